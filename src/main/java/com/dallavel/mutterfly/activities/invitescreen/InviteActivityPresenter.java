/*
 * Does the invite screen's work for its view. It fetches the user's referral code, posts a code
 * the user entered, reads the stored user's first name and starts share intents. Network calls are
 * queued, and each callback returns early if the view has been detached. Otherwise the callback
 * hides the matching loader, then either passes the result on or shows the server's message.
 * Dialog and fragment requests are forwarded straight back to the view, so the activity routes all
 * of them through the presenter.
 */
package com.dallavel.mutterfly.activities.invitescreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.referearnmodels.PostReferalCodeRequest;
import com.dallavel.mutterfly.data.network.model.referearnmodels.UserReferCodeResponse;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;

import java.util.List;

public class InviteActivityPresenter extends BasePresenter<InviteActivityContract.InviteView> implements InviteActivityContract.InvitePresenter {
    

    public InviteActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callGetReferalCodeApi() {
        try {
            // When there is no connection the request is never queued. The catch then hides
            // the loader and shows a message.
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doGetUserReferCode()
                    .enqueue(new RemoteCallback<UserReferCodeResponse>() {
                @Override
                public void onSuccess(UserReferCodeResponse responseModel) {
                    // The response can arrive after the activity is gone, so the callback stops
                    // here instead of touching a detached view.
                    if (!isViewAttached()) return;
                    view.hideLoading();
                    // The isError flag in the response body picks between filling the layout and
                    // showing the server's message.
                    if (!responseModel.isError()) {
                        view.setLayout(responseModel);
                    } else {
                        view.showMessage(responseModel.getMessage());
                    }
                }

                @Override
                public void onFailed(Throwable errorMessage) {
                    if (!isViewAttached()) return;
                    view.hideLoading();
                    // Network or parse failures show the throwable's message for longer than a
                    // normal message.
                    view.showLongMessage(errorMessage.getMessage());
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }

    }

    @Override
    public void callPostReferalCodeApi(String trim, String mfPlatformAndroid) {
        // A null or empty code shows a generic message and sends no request.
        if (trim != null && !trim.isEmpty()) {
            try {
                view.showReferalLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doPostReferalCodeApiCall(new PostReferalCodeRequest(trim,mfPlatformAndroid))
                        .enqueue(new RemoteCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse responseModel) {
                        if (!isViewAttached()) return;
                        view.hideReferalLoading();
                        if (!responseModel.isError()) {
                            // On success the view closes the entry dialog, which in turn asks for
                            // the credits dialog.
                            view.dismissReferalDialog();
                        } else {
                            view.showMessage(responseModel.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable errorMessage) {
                        if (!isViewAttached()) return;
                        view.hideReferalLoading();
                        view.showLongMessage(errorMessage.getMessage());
                    }
                });
            } catch (RetroClient.NotConnectedToInternetException e) {
                // Mirrors the fetch call: the entry dialog's loader is hidden and a message shown
                // instead of queuing a request.
                view.hideReferalLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }

        } else {
            view.showMessage("Something went wrong");
        }
    }

    @Override
    public void doFbLoginOrSignup(CallbackManager callbackManager) {
        // The view is cast to BaseActivity below, so the call is skipped while no view is
        // attached.
        if (!isViewAttached()) {
            return;
        }
        new CommonApisHelper().doFbLoginOrSignup((BaseActivity)view,context,preferences,callbackManager);
    }

    @Override
    public String getUserFirstName() {
        // Reads and deserializes the user saved under "user_data" in preferences on each call,
        // with no caching.
        User user = (User) AppUtils.deserializeAndGetFromPreference(context, "user_data", User.class);
        return user.getFirstName();
    }

    @Override
    public void openShareIntent(String shareText) {
        // Any failure to start the chooser shows a toast instead of crashing.
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.mf_invite_heading));
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
            context.startActivity(Intent.createChooser(sharingIntent, "Invite using?"));
        } catch (Exception e) {
            Toast.makeText(context, "No Application Found!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void openShareMailIntent(String shareText) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.mf_invite_heading));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
        // best ends up as the last matching entry in the list. When nothing matches, no activity
        // is started.
        ResolveInfo best = null;
        final List<ResolveInfo> matches = ((Activity)view).getPackageManager().queryIntentActivities(emailIntent, 0);
        // Mail is only sent through Gmail when it can handle the intent
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        if (best != null) {
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            context.startActivity(emailIntent);
        }
    }

    @Override
    public void requestFragment(Fragment askLoginOrSignupFragment) {
        view.setFragment(askLoginOrSignupFragment);
    }

    @Override
    public void requestKnowMoreDialog(){
        view.showKnowMoreDialog();

    }

    @Override
    public void requestReferalCodeDialog(){
        view.showReferalCodeDialog();
    }

    @Override
    public void requestCreditsEarnedDialog() {
        view.showCreditsEarnedDialog();
    }
}
