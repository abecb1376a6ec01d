/*
 * Runs the experience screen's network calls through RetroClient and routes each result to the
 * attached ExperienceView. Each API method checks its input, turns on a loading state, and
 * enqueues a call. The callback returns early if the view is gone; otherwise it clears the loading
 * state and either passes data on or shows the server's message. An offline condition is reported
 * synchronously as NotConnectedToInternetException and handled in each catch block. The request
 * methods forward straight to the view, and all methods use the view, context and preferences
 * inherited from BasePresenter.
 */
package com.dallavel.mutterfly.activities.experiencescreen;

import android.app.Activity;
import android.content.Context;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceResponse;
import com.dallavel.mutterfly.data.network.model.ratingreviewmodel.GetAllRatingReviewResponse;
import com.dallavel.mutterfly.data.network.model.referearnmodels.PostReferalCodeRequest;
import com.dallavel.mutterfly.utils.AppUtils;

public class ExperienceActivityPresenter extends BasePresenter<ExperienceActivityContract.ExperienceView>
        implements ExperienceActivityContract.ExperiencePresenter {

    public ExperienceActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callGetAllRatingReviewsApi(String experienceId) {
        // A null or empty id stops here with a generic message, before any loading state is shown.
        if (experienceId == null || experienceId.isEmpty()) {
            view.showMessage("Something went wrong");
            return;
        }
        try {
            // A call in this chain can throw NotConnectedToInternetException before anything is
            // enqueued; the catch below handles it.
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doGetAllRatingReviewApiCall(experienceId)
                    .enqueue(new RemoteCallback<GetAllRatingReviewResponse>() {
                @Override
                public void onSuccess(GetAllRatingReviewResponse ratingReviewResponse) {
                    // The response can arrive after the view has detached, so the callback skips
                    // all UI work in that case.
                    if (!isViewAttached()) {
                        return;
                    }
                    // A successful HTTP reply can still carry isError; only when it is false is
                    // the list shown.
                    if (!ratingReviewResponse.isError()) {
                        view.showRatingReviewRecyclerDialog(ratingReviewResponse.getRatingReviewList());
                    } else {
                        view.showMessage(ratingReviewResponse.getMessage());
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.showLongMessage(throwable.getMessage());
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callGetExperienceApi(String experienceId) {
        try {
            // The shimmer goes up before the request, and each outcome below takes it down again:
            // success, server error, network failure and offline.
            view.showShimmerLayout();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doGetExperienceApiCall(experienceId)
                    .enqueue(new RemoteCallback<ExperienceResponse>() {
                @Override
                public void onSuccess(ExperienceResponse response) {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (!response.isError()) {
                        // Data is set before the shimmer is hidden; on a server error only the
                        // shimmer is removed and the message shown.
                        view.setExperienceData(response.getExperienceModel());
                        view.hideShimmerLayout();
                    } else {
                        view.hideShimmerLayout();
                        view.showMessage(response.getMessage());
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideShimmerLayout();
                    view.showLongMessage(throwable.getMessage());
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideShimmerLayout();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callPostReferalCodeApi(String referalCode, String experienceId) {
        // Only the referral code is checked; experienceId is passed into the request as given.
        if (referalCode == null || referalCode.isEmpty()) {
            view.showMessage("Something went wrong");
            return;
        }
        try {
            // Every outcome below hides the referral loading indicator again.
            view.showReferalLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doPostReferalCodeApiCall(new PostReferalCodeRequest(referalCode, experienceId))
                    .enqueue(new RemoteCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideReferalLoading();
                    if (!baseResponse.isError()) {
                        // The referral dialog is dismissed only on success; on a server error it
                        // stays open and the message is shown.
                        view.dismissReferalDialog();
                    } else {
                        view.showMessage(baseResponse.getMessage());
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.hideReferalLoading();
                    view.showLongMessage(throwable.getMessage());
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e) {
            view.hideReferalLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void doFbLoginOrSignup(CallbackManager callbackManager) {
        if (!isViewAttached()) {
            return;
        }
        // The guard makes sure view is set; the cast then requires the attached view to be a
        // BaseActivity.
        new CommonApisHelper().doFbLoginOrSignup((BaseActivity) view, context, preferences, callbackManager);
    }

    @Override
    public void lauchCallusIntent(Activity activity) {
        // The city saved in preferences is passed along to the call-us helper.
        AppUtils.openCallUsIntent(activity, preferences.getCity());
    }

    @Override
    public void requestBottomUpDialog(String title, String description) {
        // This and the other request methods call the view without an attachment check, so they
        // assume a view is attached.
        view.showBottomUpDialog(title, description);
    }

    @Override
    public void requestCreditsEarnedDialog() {
        view.showCreditsEarnedDialog();
    }

    @Override
    public void requestExperienceDatesActivity() {
        view.launchExperienceDatesActivity();
    }

    @Override
    public void requestMapActivity() {
        view.launchMapActivity();
    }

    @Override
    public void requestProfileActivity() {
        view.launchProfileActivity();
    }

    @Override
    public void requestReferalCodeDialog() {
        view.showReferalCodeDialog();
    }

}
