/*
 * Presenter for the verification walkthrough. It passes each request straight to the view and
 * stores the shown flag, keeping no state of its own beyond what BasePresenter holds.
 */
package com.dallavel.mutterfly.activities.verificationwalkthroughscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;

public class VerificationWalkthroughActivityPresenter extends BasePresenter<VerificationWalkthroughActivityContract.VerificationWalkthroughView> implements VerificationWalkthroughActivityContract.VerificationWalkthroughPresenter {

    public VerificationWalkthroughActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestVerificationViewPager() {
        view.setVerificationViewPager();
    }

    @Override
    public void requestFinishActivity() {
        view.finishActivity();
    }

    @Override
    public void storeWalkthroughShownInPreference() {
        // Saves true under the verification_walkthrough key. Each call from onCreate rewrites the
        // same value, so repeat visits are harmless.
        preferences.saveBooleanForKey("verification_walkthrough", true);
    }
}
