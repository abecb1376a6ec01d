/*
 * Loads a user profile over the network and reports the outcome to the profile view, showing a
 * loading indicator while the request runs.
 */
package com.dallavel.mutterfly.activities.profilescreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.userinfomodel.UserInfoResponse;

public class ProfileActivityPresenter extends BasePresenter<ProfileActivityContract.ProfileView> implements ProfileActivityContract.ProfilePresenter {
    public ProfileActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callGetUserProfileApi(String profile_id) {
        // A null or empty id skips the request. No loading indicator has been shown at that point,
        // so only the message is needed.
        if (profile_id!=null && !profile_id.isEmpty()){
            try{
                // Loading starts before the client is built, so every exit path below hides it
                // again: failure, error response, success and no connection.
                view.showLoading();
                // Building the client can throw NotConnectedToInternetException, which is caught
                // below. Otherwise the call is queued and answered later through the callback.
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                        .doGetUserProfileApiCall(profile_id)
                        .enqueue(new RemoteCallback<UserInfoResponse>() {
                            @Override
                            public void onFailed(Throwable e) {
                                // The answer can arrive after the screen is gone, and returning
                                // when no view is attached avoids touching a destroyed activity.
                                if (!isViewAttached())return;
                                view.hideLoading();
                                view.showLongMessage(e.getMessage());
                            }

                            @Override
                            public void onSuccess(UserInfoResponse response) {
                                if (!isViewAttached())return;
                                // The server can answer at the transport level yet flag an error,
                                // and its message is then shown instead of the profile.
                                if (!response.isError()){
                                    view.hideLoading();
                                    view.setUserProfile(response.getUserInfo());
                                }else {
                                    view.hideLoading();
                                    view.showMessage(response.getMessage());
                                }
                            }
                        });

            }catch (RetroClient.NotConnectedToInternetException e){
                view.hideLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        }else {
            view.showMessage("Something went wrong");
        }
    }
}
