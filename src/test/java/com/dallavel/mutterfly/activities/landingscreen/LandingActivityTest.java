/*
 * Robolectric test that walks from the walkthrough's skip button to the landing screen and checks
 * where each landing link leads. Email sign-in opens the login/sign-up screen, the terms and
 * privacy links open the fragment holder with different integer extras, and the Facebook button
 * starts Facebook's activity for a result. Each target is taken from the shadow's queue of started
 * intents, so each check uses up one intent in the order of the clicks.
 */
package com.dallavel.mutterfly.activities.landingscreen;

import android.content.Intent;
import android.view.View;

import com.dallavel.mutterfly.AccountTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.activities.walkthroughscreen.WalkthroughActivity;
import com.facebook.FacebookActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LandingActivityTest extends AccountTest {

    @Test
    public void introEndsOnSignInChoices() {
        WalkthroughActivity intro = launch(WalkthroughActivity.class);
        click(intro.getWindow().getDecorView(), R.id.skip);
        // Skip must lead straight to the landing screen; the cast fails if another activity was
        // started.
        LandingActivity landing = (LandingActivity) next(intro);
        assertTrue(shownText(landing).contains("Continue with Facebook"));

        View root = landing.getWindow().getDecorView();
        click(root, R.id.email_text);
        assertEquals(LoginSignUpActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        click(root, R.id.terms_text);
        Intent terms = shadowOf(landing).getNextStartedActivity();
        assertEquals(FragmentHolderActivity.class.getName(), terms.getComponent().getClassName());
        // The terms link passes 8 and the privacy link passes 9 under the same key. The test pins
        // only these values and the terms toolbar title.
        assertEquals(8, terms.getIntExtra("fragment_holder_intent_data", 0));
        assertEquals("Terms", terms.getStringExtra("toolbar_title"));
        click(root, R.id.privacy_policy_text);
        assertEquals(9, shadowOf(landing).getNextStartedActivity().getIntExtra("fragment_holder_intent_data", 0));
        click(root, R.id.loging_with_fb);
        // Facebook sign-in is started for a result, so it is read from the for-result queue rather
        // than the plain one.
        assertEquals(FacebookActivity.class.getName(), shadowOf(landing).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
