/*
 * Pairs the view and presenter interfaces for the verification walkthrough. The activity
 * implements the view, and the presenter answers requestVerificationViewPager by calling
 * setVerificationViewPager on it.
 */
package com.dallavel.mutterfly.activities.verificationwalkthroughscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class VerificationWalkthroughActivityContract {

    public interface VerificationWalkthroughView extends IBaseView {

        void setVerificationViewPager();
    }

    public interface VerificationWalkthroughPresenter extends IBasePresenter {

        void requestVerificationViewPager();
        void requestFinishActivity();
        void storeWalkthroughShownInPreference();
    }
}
