package com.dallavel.mutterfly.activities.walkthroughscreen;

import android.view.View;

import com.dallavel.mutterfly.AccountTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.settingscreen.SettingsActivity;
import com.dallavel.mutterfly.activities.sharerwalkthroughscreen.SharerWalkthroughActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.activities.verificationwalkthroughscreen.VerificationWalkthroughActivity;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The verification walkthrough (A15) and the sharer's "How it works" (A16). */
public class WalkthroughsTest extends AccountTest {

    @Test
    public void verificationWalkthroughOverVerification() {
        loginAs(USER);
        final SettingsActivity settings = launch(SettingsActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return settings.verificationLayout.isShown();
            }
        });
        click(settings.getWindow().getDecorView(), R.id.verification_layout);
        VerificationWalkthroughActivity walkthrough = (VerificationWalkthroughActivity) next(settings);
        assertTrue(new PreferenceManager(settings).getBooleanForKey("verification_walkthrough", false));
        assertEquals(3, walkthrough.verificationViewPager.getAdapter().getCount());
        walkthrough.verificationViewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, walkthrough.verifyButton.getVisibility());
        assertEquals(View.INVISIBLE, walkthrough.skip.getVisibility());
        click(walkthrough.getWindow().getDecorView(), R.id.verify_button);
        assertTrue(walkthrough.isFinishing());

        shadowOf(settings).clearNextStartedActivities();
        click(settings.getWindow().getDecorView(), R.id.verification_layout);
        assertEquals(VerificationActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void sharerHowItWorksFromMyItems() {
        loginAs(USER);
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.action_bottom_my_items);
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_how_it_works));
        SharerWalkthroughActivity walkthrough = (SharerWalkthroughActivity) next(home);
        assertEquals(6, walkthrough.walkthroughViewpager.getAdapter().getCount());
        assertFalse(walkthrough.gotItButton.isShown());
        walkthrough.walkthroughViewpager.setCurrentItem(5);
        assertTrue(walkthrough.gotItButton.isShown());
        assertFalse(walkthrough.skip.isShown());
        click(walkthrough.getWindow().getDecorView(), R.id.got_it);
        assertTrue(walkthrough.isFinishing());
    }
}
