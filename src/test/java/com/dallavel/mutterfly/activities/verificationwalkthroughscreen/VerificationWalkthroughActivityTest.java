/*
 * Checks that a logged-in user who taps the verification row in Settings first gets a three-page
 * walkthrough, and that a second tap goes straight to the verification screen. The walkthrough
 * sets the "verification_walkthrough" preference as soon as it opens, and that flag decides where
 * the row leads.
 */
package com.dallavel.mutterfly.activities.verificationwalkthroughscreen;

import android.view.View;

import com.dallavel.mutterfly.AccountTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.settingscreen.SettingsActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerificationWalkthroughActivityTest extends AccountTest {

    @Test
    public void verificationWalkthroughOverVerification() {
        loginAs(USER);
        final SettingsActivity settings = launch(SettingsActivity.class);
        // The click below goes through the decor view, so the row must be laid out and shown
        // first; the test goes on only once isShown returns true.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return settings.verificationLayout.isShown();
            }
        });
        click(settings.getWindow().getDecorView(), R.id.verification_layout);
        VerificationWalkthroughActivity walkthrough = (VerificationWalkthroughActivity) next(settings);
        // The flag is already true before the walkthrough is finished, so merely opening it once
        // is enough to skip it next time.
        assertTrue(new PreferenceManager(settings).getBooleanForKey("verification_walkthrough", false));
        assertEquals(3, walkthrough.verificationViewPager.getAdapter().getCount());
        // Index 2 is the last of the three pages; there the verify button takes the place of skip.
        walkthrough.verificationViewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, walkthrough.verifyButton.getVisibility());
        assertEquals(View.INVISIBLE, walkthrough.skip.getVisibility());
        click(walkthrough.getWindow().getDecorView(), R.id.verify_button);
        assertTrue(walkthrough.isFinishing());

        // Drops the recorded walkthrough start, so the next read sees only what the second tap
        // started.
        shadowOf(settings).clearNextStartedActivities();
        click(settings.getWindow().getDecorView(), R.id.verification_layout);
        assertEquals(VerificationActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Nothing else was queued, so the second tap started exactly one screen and no
        // walkthrough.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
