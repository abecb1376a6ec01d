/*
 * Pairs the calls the landing view makes into its presenter with the navigation callbacks the
 * presenter makes back; LandingActivity implements LandingView and LandingActivityPresenter
 * implements LandingPresenter.
 */
package com.dallavel.mutterfly.activities.landingscreen;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class LandingActivityContract {

    /**
     * Presenter contracts
     */
    public interface LandingPresenter extends IBasePresenter {
        void callDoAuthFacebookApi(CallbackManager callbackManager);

        void requestLoginSignupActivity();

        /**
         * request is forwarded unchanged as the fragment type of the launched screen.
         */
        void requestFragmentHolderActivity(int request, String toolbarTitle);
    }

    /**
     * View contracts
     */
    public interface LandingView extends IBaseView {
        void launchLoginSignupActivity();

        void launchFragmentHolderActivity(int fragmentType, String title);
    }
}
