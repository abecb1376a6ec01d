/*
 * Presenter for the landing screen: navigation requests go straight back to the attached view, and
 * Facebook login is delegated to a new CommonApisHelper along with the view, context and
 * preferences from BasePresenter.
 */
package com.dallavel.mutterfly.activities.landingscreen;

import android.content.Context;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;

public class LandingActivityPresenter extends BasePresenter<LandingActivityContract.LandingView> implements LandingActivityContract.LandingPresenter {

    public LandingActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void callDoAuthFacebookApi(CallbackManager callbackManager) {

        // Returns early when no view is attached, since the helper is given the view cast to
        // BaseActivity.
        if (!isViewAttached()) {
            return;
        }
        CommonApisHelper apisHelper = new CommonApisHelper();
        apisHelper.doFbLoginOrSignup((BaseActivity) view, context, preferences, callbackManager);
    }

    @Override
    public void requestLoginSignupActivity() {
        view.launchLoginSignupActivity();
    }

    @Override
    public void requestFragmentHolderActivity(int request, String toolbarTitle) {
        view.launchFragmentHolderActivity(request, toolbarTitle);
    }


}
