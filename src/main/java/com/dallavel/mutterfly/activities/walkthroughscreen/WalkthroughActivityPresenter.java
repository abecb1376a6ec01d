/*
 * Presenter for the intro walkthrough. It forwards pager setup and page advancing to the view,
 * stores a shown flag, and on finish asks the view to close the screen and launch the next
 * activities.
 */
package com.dallavel.mutterfly.activities.walkthroughscreen;

import android.content.Context;

import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.landingscreen.LandingActivity;
import com.dallavel.mutterfly.base.BasePresenter;

public class WalkthroughActivityPresenter extends BasePresenter<WalkthroughActivityContract.WalkthroughView> implements WalkthroughActivityContract.WalkthroughPresenter {

    public WalkthroughActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestSetupViewPager() {
        view.setupViewPager();
    }

    @Override
    public void requestFinishActivity() {
        // Asks the view to finish and launch HomeActivity, then to launch LandingActivity. If both
        // calls start activities, LandingActivity, started second, ends up in front of
        // HomeActivity.
        view.finishAndLaunchOtherActivity(HomeActivity.class);
        view.launchActivity(LandingActivity.class);
    }

    @Override
    public void requestNextPage() {
        view.moveToNextPage();
    }

    @Override
    public void storeInPreference() {
        // Saves true under the walkthrough key every time onCreate runs.
        preferences.saveBooleanForKey("walkthrough", true);
    }
}
