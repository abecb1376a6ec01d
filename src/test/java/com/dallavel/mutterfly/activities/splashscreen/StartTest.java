/*
 * Checks where the splash sends the user under different stored states and server settings. A new
 * user goes to the city picker and then Home, a stored token goes straight to Home, and pending
 * order work opens extra screens above Home. A stored city skips the picker, while an offline
 * start, a city that is no longer served and a compulsory version each either stay on the splash
 * or route as shown. splash() launches the screen and runs the looper past the logo animation,
 * started() gathers the intents it fires in start order, and prefs writes the same preferences the
 * app reads.
 */
package com.dallavel.mutterfly.activities.splashscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.ratingreviewscreen.RatingReviewActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.data.network.model.ordersmodel.Order;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash routes (logged out / logged in) and the rules they rest on. */
public class StartTest extends AppTest {

    /**
     * Built on the application context, so values saved here before a test launches the splash are
     * the ones the splash reads.
     */
    private final PreferenceManager prefs = new PreferenceManager(RuntimeEnvironment.getApplication());

    /** Waits for the splash to start that many activities and returns their intents, in order. */
    private static List<Intent> started(final Activity from, final int count) {
        // The list is shared across polls; each poll drains every start recorded so far.
        final List<Intent> out = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Robolectric hands back the latest start first.
                for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity())
                    out.add(0, i);
                // Each intent is put at the front, so with reads coming latest first the list ends
                // up oldest first; the wait ends once at least count intents are held, and any
                // extra ones stay in the list.
                return out.size() >= count;
            }
        });
        return out;
    }

    /** Launches the splash and lets its logo animation (1 s) run out. */
    private static SplashActivity splash() {
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void newUserPicksCityAndLandsOnItsFeed() {
        final Activity picker = next(splash());
        assertTrue(picker instanceof FragmentHolderActivity);
        // The defaults of 0 and true make a missing extra fail both checks: the picker must be
        // fragment type 3 with "boolean" false.
        assertEquals(3, picker.getIntent().getIntExtra("fragment_holder_intent_data", 0));
        assertFalse(picker.getIntent().getBooleanExtra("boolean", true));
        final RecyclerView cities = picker.findViewById(R.id.city_recyclerview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The city list arrives asynchronously, so the test waits until a later city is
                // shown before checking the full order.
                return shownText(picker).contains("Bangalore");
            }
        });
        assertTrue(shownText(picker).startsWith("Choose City\nMumbai\nBangalore\nDelhi\nPune\n"));

        // Given the order asserted above, child 1 is the Bangalore row.
        cities.getChildAt(1).performClick();
        final Activity home = next(picker);
        assertTrue(home instanceof HomeActivity);
        assertTrue(picker.isFinishing());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shownText(home).contains("Popular in Bangalore\nGoPro Hero 8 Black");
            }
        });
        // Home's visible text must start with the chosen city's name.
        assertTrue(shownText(home).startsWith("Bangalore\n"));
    }

    @Test
    public void storedTokenGoesStraightToHome() {
        loginAs("ravi@example.com");
        SplashActivity splash = splash();
        Intent home = started(splash, 1).get(0);
        assertEquals(HomeActivity.class.getName(), target(home));
        // The flags are compared for equality, so any extra flag on the Home intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        // With nothing pending, Home carries no order and no second screen is started.
        assertFalse(home.hasExtra("parcelable_object"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void replyOpensVerificationAndRatingOverHome() {
        // Dates are relative to today: the first order runs from yesterday to two days ahead, so
        // it is in progress, and the second ended three days ago, so it is past.
        LocalDate today = LocalDate.now();
        String running = api.addOrder(USER, "mum-canon-dslr", today.minusDays(1).toString(), today.plusDays(2).toString());
        String past = api.addOrder(USER, "mum-car-seat", today.minusDays(9).toString(), today.minusDays(3).toString());
        api.setVerificationRemaining(USER, true);
        loginAs(USER);

        SplashActivity splash = splash();
        // The three starts come back oldest first: Home with the running order, then verification
        // marked from_splash, then rating for the past order with "boolean" true.
        List<Intent> intents = started(splash, 3);
        assertEquals(HomeActivity.class.getName(), target(intents.get(0)));
        assertEquals(running, ((Order) intents.get(0).getParcelableExtra("parcelable_object")).getOrderId());
        assertEquals(VerificationActivity.class.getName(), target(intents.get(1)));
        assertTrue(intents.get(1).getBooleanExtra("from_splash", false));
        assertEquals(RatingReviewActivity.class.getName(), target(intents.get(2)));
        assertEquals(past, ((Order) intents.get(2).getParcelableExtra("parcelable_object")).getOrderId());
        assertTrue(intents.get(2).getBooleanExtra("boolean", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedOutUserWithStoredCityGoesHome() {
        // A stored city together with the walkthrough flag stands for a logged-out user who has
        // already chosen a city, so the picker is skipped.
        prefs.saveStringForKey("city_object", "{\"id\":\"DEL\",\"name\":\"Delhi\",\"isEnabled\":true}");
        prefs.saveBooleanForKey("walkthrough", true);
        SplashActivity splash = splash();
        assertEquals(HomeActivity.class.getName(), target(started(splash, 1).get(0)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineStartStaysOnSplash() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = splash();
        // A further five seconds of looper time show that the splash does not start anything later
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals("No internet connection", lastToast());
    }

    @Test
    public void storedCityNoLongerServedShowsServerMessageAndStays() {
        // The stored city is marked enabled; the test still expects a refusal toast and no started
        // screen.
        prefs.saveStringForKey("city_object", "{\"id\":\"PUN\",\"name\":\"Pune\",\"isEnabled\":true}");
        SplashActivity splash = splash();
        // Any toast ends the wait, and the exact text is checked afterwards, so a different
        // message fails as a mismatch rather than a timeout.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lastToast() != null;
            }
        });
        assertEquals("We are not in Pune yet", lastToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void compulsoryVersionNotAboveInstalledDoesNotForceUpdate() {
        // With the compulsory flag, 201 must still lead to the picker; only a higher number, such
        // as UpdateAppTest's 202, sends the splash to the update screen.
        api.setAppVersion(201, true);
        assertEquals(FragmentHolderActivity.class.getName(), target(started(splash(), 1).get(0)));
    }

    @Test
    public void currentProductCacheIsNotFetchedAgain() {
        next(splash());
        // The first start stores product version 3 along with the product list.
        assertEquals(3, prefs.getIntForKey("product_version", -1));
        String cached = "[{\"_id\":\"cached\",\"name\":\"Cached\",\"child\":[]}]";
        // The cached list is replaced with a marker; if the second start fetched the list again,
        // the marker would be overwritten.
        prefs.saveStringForKey("product_list", cached);
        next(splash());
        assertEquals(cached, prefs.getStringForKey("product_list", ""));
    }
}
