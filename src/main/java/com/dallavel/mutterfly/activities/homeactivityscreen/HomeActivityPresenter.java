/*
 * Presenter for the home screen. Most requests are passed straight to the attached view, while a
 * few methods start asynchronous RetroClient calls and report their results back to that view.
 * Every network callback first checks isViewAttached() and returns early when it is false, so a
 * late response never touches a detached view. The feed and referral calls show a loading state
 * before enqueueing, hide it on success, failure or the no-connection exception, and then fall
 * back or show a message. Saved preferences supply the city, which picks the feed file, and the
 * user, whose pictures decide whether the missing-profile-picture screen is shown.
 */
package com.dallavel.mutterfly.activities.homeactivityscreen;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.activities.invitescreen.InviteActivity;
import com.dallavel.mutterfly.activities.missingprofilepicscreen.MissingProfilePicActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.citymodels.City;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedModel;
import com.dallavel.mutterfly.data.network.model.referearnmodels.PostReferalCodeRequest;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.GetUserProductsResponse;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;

public class HomeActivityPresenter extends BasePresenter<HomeActivityContract.HomeView>
        implements HomeActivityContract.HomePresenter
{

    public HomeActivityPresenter(Context mcontext)
    {
        super(mcontext);
    }

    @Override
    public void requestToolbarSearchClicked() {
        view.onToolbarSearchClicked();
    }

    @Override
    public void requestActivity(Class c){
        view.launchActivity(c);
    }

    @Override
    public void requestSettingsClicked()
    {
        view.onSettingsClicked();
    }

    @Override
    public void requestFragment(Fragment fragment)
    {
        view.setFragment(fragment);
    }

    @Override
    public void requestMutterflyCreditsActivity() {
        view.launchMutterflyCreditsActivity();
    }

    @Override
    public void requestCreditsEarnedDialog(){
        view.showCreditsEarnedDialog();
    }

    @Override
    public void checkIfUserProfileIsMissing() {
        // The flag acts as a one-time gate: once it is true, this check never runs again. It is
        // only saved when the screen is actually launched, so a user who already has a picture is
        // checked again on every call.
        if (!preferences.getBooleanForKey("is_profile_activity_shown", false)) {
            // If no user is stored, nothing happens and the flag stays unset, so a later call can
            // still launch the screen.
            User user = (User) AppUtils.deserializeAndGetFromPreference(context, "user_data", User.class);
            if (user != null) {
                // The checks short-circuit, so each getter is only reached when the earlier parts
                // are non-null and non-empty. Only the first picture counts: a list whose first
                // entry is null is treated as missing even if a later entry has a URL.
                if (user.getProfilePicList() == null || user.getProfilePicList().isEmpty() || user.getProfilePicList().get(0) == null || user.getProfilePicList().get(0).getImageUrl() == null || user.getProfilePicList().get(0).getImageUrl().isEmpty()) {
                    view.launchActivity(MissingProfilePicActivity.class);
                    preferences.saveBooleanForKey("is_profile_activity_shown", true);
                }
            }
        }
    }

    @Override
    public void callHomeFeedApi(){
        final City city = (City) AppUtils.deserializeAndGetFromPreference(context, "city_object", City.class);
        String fileName = "android_feed_new_live.json";
        // The match is exact and case-sensitive. For example, a city id of "BLR" loads
        // android_feed_blr.json, while "blr", an empty id or no saved city keeps the default file.
        if (city != null && city.getCityId() != null && !city.getCityId().isEmpty() && city.getCityId().equals("BLR")) {
            fileName = "android_feed_blr.json";
        }
        try {

            // The shimmer is shown before the request is built, so the offline catch below must
            // hide it too.
            view.showShimmerLayout();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context))
                    .doHomeFeedApiCall(fileName)
                    .enqueue(new RemoteCallback<FeedModel>() {
                        @Override
                        public void onFailed(Throwable t) {
                            if(!isViewAttached())
                            {
                                return;
                            }
                            view.hideShimmerLayout();
                            // A failed call falls back to the same readFeedFromJason() path as the
                            // offline case, so the screen still gets a feed.
                            view.readFeedFromJason();
                        }

                        @Override
                        public void onSuccess(FeedModel response) {

                            if(!isViewAttached())
                            {
                                return;
                            }
                            view.hideShimmerLayout();
                            view.setUpHomeRecyclerView(response.getFeedObjectList());
                        }
                    });
        } catch (RetroClient.NotConnectedToInternetException e) {
            // The exception is thrown before anything is enqueued, so no callback runs. This
            // branch therefore does the fallback itself.
            view.hideShimmerLayout();
            view.readFeedFromJason();
            e.printStackTrace();
        }

    }

    @Override
    public void requestWhatsNewDialog(){
        view.showWhatsNewDialog();
    }

    @Override
    public void requestReferalCodeDialog(){
        view.showReferalCodeDialog();
    }

    @Override
    public void requestInviteFriendsClicked(){
        view.onInviteFriendsClicked();
    }

    @Override
    public void callPostReferalCodeApi(String code, String source)
    {
        // A null or empty code never reaches the network and only shows a generic message.
        if(code != null && !code.isEmpty())
        {
            try{
                view.showReferalLoading();
                RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doPostReferalCodeApiCall(
                        new PostReferalCodeRequest(code,source)).enqueue(new RemoteCallback<BaseResponse>() {
                    @Override
                    public void onFailed(Throwable t)
                    {
                        if(!isViewAttached())
                        {
                            return;
                        }
                        view.hideReferalLoading();
                        // Transport failures show the throwable's text as a long message. Error
                        // responses from the server, below, show the server's message as a short
                        // one.
                        view.showLongMessage(t.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseResponse response)
                    {
                        if(!isViewAttached())
                        {
                            return;
                        }
                        view.hideReferalLoading();
                        // The dialog is dismissed only on a non-error response, so after an error
                        // it stays open and the user can retry.
                        if(!response.isError())
                        {
                            view.dismissReferalDialog();
                        }
                        else{
                            view.showMessage(response.getMessage());
                        }

                    }
                });



            }catch (RetroClient.NotConnectedToInternetException e)
            {
                view.hideReferalLoading();
                view.showMessage("No internet connection");
                e.printStackTrace();
            }
        }
        else{
            view.showMessage("Something went wrong");
        }
    }

    @Override
    public void requestBottomNavigationView(int position)
    {
        view.setBottomNavigationView(position);
    }

    @Override
    public void callgetUserProductsApi(){
        // Unlike the feed and referral calls, this one shows no loading state, so there is nothing
        // to hide on any path.
        try{
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doGetUserProductsApiCall()
                    .enqueue(new RemoteCallback<GetUserProductsResponse>(){

                        @Override
                        public void onFailed(Throwable t) {

                            if(!isViewAttached())
                            {
                                return;
                            }
                            view.showLongMessage(t.getMessage());
                        }

                        @Override
                        public void onSuccess(GetUserProductsResponse response) {
                            if(!isViewAttached())
                            {
                                return;
                            }
                            // Only a non-error response is inspected. Within it, a null or empty
                            // list shows the no-items text instead of an empty recycler view.
                            if(!response.isError())
                            {
                                if(response.getUserProductList() != null && !response.getUserProductList().isEmpty()){
                                    view.setUserProductListRecyclerView(response.getUserProductList());
                                }
                                else{
                                    view.setNoItemsText();
                                }
                            }
                            else{
                                view.showMessage(response.getMessage());
                            }
                        }
                    });
        }catch (RetroClient.NotConnectedToInternetException e){
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void doFbLoginOrSignup(CallbackManager callbackManager) {
        if(!isViewAttached())
        {
            return;
        }
        // The cast requires the attached view to be a BaseActivity. Any other view implementation
        // would throw ClassCastException here.
        new CommonApisHelper().doFbLoginOrSignup((BaseActivity) view, context, preferences, callbackManager);
    }

    @Override
    public void launchInviteActivity(){
        // This starts the activity through the presenter's context, not through the view, so it
        // does not depend on a view being attached.
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("integer", 1);
        context.startActivity(intent);
    }

    @Override
    public void callNotificationCheckedApi(String time){
        if(!isViewAttached())
        {
            return;
        }
        new CommonApisHelper().callNotificationCheckedApi(context, time);
    }

    @Override
    public void callUserOrderStatsApi(){
        if(!isViewAttached())
        {
            return;
        }
        // Like the Facebook login above, this relies on the attached view being a BaseActivity.
        new CommonApisHelper().callOrderStatsApi((BaseActivity) view, false);
    }
}
