/*
 * Handles settings-screen actions for SettingsActivity. Most taps go straight back to the view's
 * launch methods, while invite is started here from the stored context. Two network requests go
 * through RetroClient and report through RemoteCallback; each callback first checks that the view
 * is still attached, then hides the loading indicator. The settings result decides whether the
 * verification row appears, and a logout clears the Facebook session, stored user preferences and
 * Razorpay checkout data before restarting at HomeActivity. A missing connection surfaces as an
 * exception while the request is built and is handled in a catch block rather than in a callback.
 */
package com.dallavel.mutterfly.activities.settingscreen;

import android.content.Context;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.razorpay.Checkout;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.invitescreen.InviteActivity;
import com.dallavel.mutterfly.activities.verificationwalkthroughscreen.VerificationWalkthroughActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.LogoutRequest;
import com.dallavel.mutterfly.data.network.model.settingsmodel.SettingsResponse;
import com.dallavel.mutterfly.utils.AppUtils;

public class SettingsActivityPresenter extends BasePresenter<SettingsActivityContract.SettingsView> implements SettingsActivityContract.SettingsPresenter {

    public SettingsActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void onEditProfiledClicked() {
        view.lauchEditProfileActivity();
    }

    @Override
    public void onAddPayoutClicked() {
        view.lauchAddPayoutActivity();
    }

    @Override
    public void onInviteClicked() {
        // Started from the presenter's context instead of through the view, with 1 under the
        // "integer" key.
        Intent i = new Intent(context, InviteActivity.class);
        i.putExtra("integer", 1);
        context.startActivity(i);
    }

    @Override
    public void onSettingsOptionsClicked(int type, String title) {
        view.lauchSettingHolderActivity(type, title);
    }

    @Override
    public void onVerificationClicked() {
        // The verification screen is started first; if the "verification_walkthrough" flag is
        // still false, the walkthrough is started after it and so appears on top.
        view.launchVerificationActivity();

        // The walkthrough is only shown until it has been seen once
        if(!preferences.getBooleanForKey("verification_walkthrough", false))
            view.launchActivity(VerificationWalkthroughActivity.class);
    }

    @Override
    public void callLogoutApi(String deviceId) {
        try {
            // The loading indicator is shown before the request is built, so the catch block and
            // both callbacks each have to hide it.
            view.showLoading();
            // This chain can throw NotConnectedToInternetException, in which case nothing is
            // enqueued and the catch block runs.
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doLogoutApiCall(new LogoutRequest(deviceId))
                    .enqueue(new RemoteCallback<BaseResponse>() {

                        @Override
                        public void onFailed(Throwable throwable) {
                            // A callback can arrive after the activity has gone; with no attached
                            // view it does nothing.
                            if (!isViewAttached()) {
                                return;
                            }
                            view.hideLoading();
                            view.showLongMessage(throwable.getMessage());
                        }

                        @Override
                        public void onSuccess(BaseResponse response) {
                            if (!isViewAttached()) {
                                return;
                            }
                            view.hideLoading();

                            // Both branches run the same teardown, so the user is logged out
                            // locally whether or not the server reports an error.
                            if (!response.isError()) {
                                LoginManager.getInstance().logOut();
                                preferences.clearUserPreference();
                                Checkout.clearUserData(context);
                                CommonApisHelper commonApisHelper = new CommonApisHelper();
                                commonApisHelper.callRefreshAndUpdateFcmToken(context, AppUtils.getDeviceID(context.getApplicationContext()),preferences.getStringForKey("FCM_TOKEN",""), false);
                                view.finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
                            } else {
                                LoginManager.getInstance().logOut();
                                preferences.clearUserPreference();
                                Checkout.clearUserData(context);
                                CommonApisHelper commonApisHelper = new CommonApisHelper();
                                commonApisHelper.callRefreshAndUpdateFcmToken(context, AppUtils.getDeviceID(context.getApplicationContext()),preferences.getStringForKey("FCM_TOKEN",""), false);
                                view.finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
                            }

                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            // Offline, only a message is shown and the local session is left in place.
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void callSettingsApi() {
        try {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doSettingsApiCall()
                    .enqueue(new RemoteCallback<SettingsResponse>() {

                        @Override
                        public void onFailed(Throwable throwable) {

                            if (!isViewAttached()) {
                                return;
                            }
                            view.hideLoading();
                            // A failed request still reveals the screen, with the verification row
                            // hidden.
                            view.setSettingsData(false);
                        }

                        @Override
                        public void onSuccess(SettingsResponse response) {
                            if (!isViewAttached()) {
                                return;
                            }
                            view.hideLoading();
                            // From the whole response, only the show-verification flag is used.
                            view.setSettingsData(response.isShowVerificationOption());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            // With no connection the rest of the screen is shown without the verification row, as
            // after a failed call.
            view.hideLoading();
            view.showMessage("No internet connection");
            view.setSettingsData(false);
            e.printStackTrace();
        }
    }
}
