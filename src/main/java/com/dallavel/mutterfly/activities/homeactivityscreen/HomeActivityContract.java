/*
 * Defines the two halves of the home screen's presenter pair. The activity calls the presenter's
 * request and API methods on user actions and fragment callbacks. The presenter answers through
 * the view methods, which swap fragments, fill fragment lists, toggle loading states and open
 * dialogs or screens.
 */
package com.dallavel.mutterfly.activities.homeactivityscreen;

import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedObject;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.UserProduct;

import java.util.List;

public class HomeActivityContract {
    public interface HomePresenter extends IBasePresenter {
        /**
         * HomeActivity calls this once from onCreate with the starting tab id.
         */
        void requestBottomNavigationView(int id);
        void requestFragment(Fragment fragment);
        void requestActivity(Class activity);
        void requestToolbarSearchClicked();
        void checkIfUserProfileIsMissing();
        void callHomeFeedApi();
        void callgetUserProductsApi();
        void callUserOrderStatsApi();
        void launchInviteActivity();
        void callNotificationCheckedApi(String eventId);
        void requestWhatsNewDialog();
        void requestReferalCodeDialog();
        void requestInviteFriendsClicked();
        void requestSettingsClicked();
        /**
         * The activity passes the trimmed code the user entered and the fixed platform name
         * "ANDROID".
         */
        void callPostReferalCodeApi(String invitedCode, String platformName);
        void requestCreditsEarnedDialog();
        void requestMutterflyCreditsActivity();
        /**
         * Receives the activity's callback manager, which also gets onActivityResult calls for
         * request codes the activity does not handle itself.
         */
        void doFbLoginOrSignup(CallbackManager callbackManager);
    }

    /**
     * Implemented by HomeActivity, where the methods that feed a fragment do nothing unless that
     * fragment is in the container.
     */
    public interface HomeView extends IBaseView {
        void setBottomNavigationView(int id);
        void setFragment(Fragment fragment);
        void onInviteFriendsClicked();
        void onToolbarSearchClicked();
        void onSettingsClicked();
        void setUserProductListRecyclerView(List<UserProduct> myItemsList);
        void setNoItemsText();
        void setUpHomeRecyclerView(List<FeedObject> mFeedList);
        void readFeedFromJason();
        void hideShimmerLayout();
        void showShimmerLayout();
        void showReferalLoading();
        void hideReferalLoading();
        void showOrderStatsOption();
        void showReferalCodeDialog();
        void dismissReferalDialog();
        void showCreditsEarnedDialog();
        void showWhatsNewDialog();
        void launchMutterflyCreditsActivity();
    }
}
