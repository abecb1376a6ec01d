/*
 * Declares the splash screen's two sides: the presenter starts the splash API call and reports
 * whether the user is logged in, and the view receives a splash response to act on.
 */
package com.dallavel.mutterfly.activities.splashscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.splashmodel.SplashResponse;

public class SplashActivityContract {
    public interface SplashPresenter extends IBasePresenter {

        void callSplashApi();
        boolean isLoggedIn();

    }

    public interface SplashView extends IBaseView {

        void performAfterSplashTasks(SplashResponse response);
    }
}
