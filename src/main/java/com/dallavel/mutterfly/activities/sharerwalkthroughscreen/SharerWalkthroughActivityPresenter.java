/*
 * Forwards each request from the sharer walkthrough screen straight to the matching view method,
 * so next page, view pager setup and finishing all end in the activity, while storeInPreference
 * does nothing.
 */
package com.dallavel.mutterfly.activities.sharerwalkthroughscreen;

import android.content.Context;

import com.dallavel.mutterfly.activities.walkthroughscreen.WalkthroughActivityContract;
import com.dallavel.mutterfly.base.BasePresenter;

public class SharerWalkthroughActivityPresenter extends BasePresenter<WalkthroughActivityContract.WalkthroughView> implements WalkthroughActivityContract.WalkthroughPresenter {
    public SharerWalkthroughActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestNextPage() {
        view.moveToNextPage();
    }

    @Override
    public void requestSetupViewPager() {
        view.setupViewPager();
    }

    @Override
    public void requestFinishActivity() {
        view.finishActivity();
    }

    @Override
    public void storeInPreference() {

    }
}
