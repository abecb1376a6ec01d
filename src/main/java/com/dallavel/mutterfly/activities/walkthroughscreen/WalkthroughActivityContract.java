/*
 * Pairs the walkthrough's view and presenter interfaces. Each presenter request either changes a
 * preference or calls back into one of the view's two methods, setupViewPager or moveToNextPage.
 */
package com.dallavel.mutterfly.activities.walkthroughscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class WalkthroughActivityContract {

    public interface WalkthroughView extends IBaseView {

        void setupViewPager();

        void moveToNextPage();
    }

    public interface WalkthroughPresenter extends IBasePresenter {

        void requestSetupViewPager();

        void requestFinishActivity();

        void requestNextPage();

        void storeInPreference();
    }
}
