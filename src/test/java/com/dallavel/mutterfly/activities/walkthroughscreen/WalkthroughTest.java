/*
 * Drives the intro walkthrough through Robolectric: a splash launch with a stored city leads to
 * it, the next button pages to the end, and get started or skip both leave for Home. The
 * "walkthrough" preference is set as soon as the walkthrough shows, and each exit is checked by
 * the order of the screens it starts.
 */
package com.dallavel.mutterfly.activities.walkthroughscreen;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.landingscreen.LandingActivity;
import com.dallavel.mutterfly.activities.splashscreen.SplashActivity;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intro walkthrough, shown once on a logged-out start with a stored city. */
public class WalkthroughTest extends AppTest {

    /**
     * Built on the same application context the app uses, so values saved here are the ones the
     * splash and walkthrough read.
     */
    private final PreferenceManager prefs = new PreferenceManager(RuntimeEnvironment.getApplication());

    /**
     * getNextStartedActivity hands back starts oldest first, so Landing must have been started
     * before Home, and the walkthrough then finishes itself.
     */
    private void assertOpensHome(Activity walkthrough) {
        // Home opens, with the sign-in choices on top of it.
        assertEquals(LandingActivity.class.getName(), shadowOf(walkthrough).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), shadowOf(walkthrough).getNextStartedActivity().getComponent().getClassName());
        assertTrue(walkthrough.isFinishing());
    }

    /** Clicks as a user does; the bindings' click debounce is lifted on the next looper turn. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void introPagesThenGetStartedOpensHome() {
        // Without this stored city the splash would not route to the walkthrough.
        prefs.saveStringForKey("city_object", "{\"id\":\"MUM\",\"name\":\"Mumbai\",\"isEnabled\":true}");
        Activity walkthrough = next(launch(SplashActivity.class));
        assertTrue(walkthrough instanceof WalkthroughActivity);
        assertTrue(prefs.getBooleanForKey("walkthrough", false));
        assertTrue(shownText(walkthrough).contains("Rent what you need"));

        View next = walkthrough.findViewById(R.id.next);
        View getStarted = walkthrough.findViewById(R.id.get_started);
        // The get started button stays hidden before each of three next taps, which moves from the
        // first page to the fourth, where it finally appears.
        for (int page = 0; page < 3; page++) {
            assertEquals(View.INVISIBLE, getStarted.getVisibility());
            click(next);
        }
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, walkthrough.findViewById(R.id.skip).getVisibility());
        assertTrue(shownText(walkthrough).contains("Book experiences"));

        click(getStarted);
        assertOpensHome(walkthrough);
    }

    @Test
    public void skipOpensHome() {
        // Launched directly, with no city and no splash, skip still ends in the same two starts.
        Activity walkthrough = launch(WalkthroughActivity.class);
        click(walkthrough.findViewById(R.id.skip));
        assertOpensHome(walkthrough);
    }
}
