/*
 * Runs HomeActivity under Robolectric, with a Mumbai city object stored before each test. tab
 * clicks a bottom navigation item, idles the main looper and reads the fragment now in the
 * container. That is how the tests check which fragment each tab shows for logged-out and
 * logged-in users. The city test walks a full activity-for-result round trip: home starts the
 * picker, the picker finishes with RESULT_OK, and the result reaches home before it resumes. The
 * back test advances the looper clock past the two-second window.
 */
package com.dallavel.mutterfly.activities.homeactivityscreen;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.inappnotificationscreen.InAppNotificationActivity;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.fragments.homefragments.CategoryFragment;
import com.dallavel.mutterfly.fragments.homefragments.HomeFeedNewFragment;
import com.dallavel.mutterfly.fragments.homefragments.MyProfileFragment;
import com.dallavel.mutterfly.fragments.homefragments.UserProductListFragment;
import com.dallavel.mutterfly.fragments.loginsignupfragments.AskLoginOrSignupFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's tabs, bell, toolbar city and back-twice-to-exit. */
@Config(qualifiers = "h2000dp") // tall enough to lay out every feed row
public class HomeTest extends AppTest {

    /**
     * Shared by the setup and by the assertions on stored flags.
     */
    private final PreferenceManager prefs = new PreferenceManager(RuntimeEnvironment.getApplication());

    @Before
    public void storeCity() {
        // Stored before launch, so the toolbar shows Mumbai.
        prefs.saveStringForKey("city_object", "{\"id\":\"MUM\",\"name\":\"Mumbai\",\"isEnabled\":true}");
    }

    /**
     * A local click that idles the main looper afterwards, so fragment transactions and posted
     * work finish before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment tab(HomeActivity home, int id) {
        click(home.bottomNavigationView.findViewById(id));
        // After the transaction has run, the container holds the chosen tab's fragment.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void waitForText(final Activity activity, final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shownText(activity).contains(text);
            }
        });
    }

    @Test
    public void tabsOfLoggedOutUser() {
        HomeActivity home = launch(HomeActivity.class);
        assertEquals("Mumbai", home.toolbarCurrentCity.getText().toString());
        // The bell is hidden while nobody is logged in.
        assertEquals(View.GONE, home.notificationIcon.getVisibility());
        waitForText(home, "Popular near you");

        assertTrue(tab(home, R.id.action_bottom_search) instanceof CategoryFragment);
        assertEquals(View.VISIBLE, home.searchIcon.getVisibility());
        // Both my items and my profile ask a logged-out user to log in or sign up.
        assertTrue(tab(home, R.id.action_bottom_my_items) instanceof AskLoginOrSignupFragment);
        assertTrue(tab(home, R.id.action_bottom_my_profile) instanceof AskLoginOrSignupFragment);
        assertTrue(tab(home, R.id.action_bottom_home) instanceof HomeFeedNewFragment);
    }

    @Test
    public void loggedInUserGetsOwnTabsAndBell() {
        loginAs(USER);
        // The navigation_id extra opens home straight on the my-items tab, where the toolbar is
        // hidden.
        HomeActivity home = launch(HomeActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("navigation_id", R.id.action_bottom_my_items));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof UserProductListFragment);
        assertEquals(View.GONE, home.toolbarLayout.getVisibility());
        assertTrue(tab(home, R.id.action_bottom_my_profile) instanceof MyProfileFragment);

        assertEquals(View.VISIBLE, home.notificationIcon.getVisibility());
        click(home.notificationIcon);
        assertEquals(InAppNotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Opening the notifications also sets the read flag in preferences.
        assertTrue(prefs.getBooleanForKey("is_notification_read", false));
    }

    @Test
    public void toolbarCityPicksAnotherCityAndRebuildsTheFeed() {
        // Built with a controller rather than launch, so home can be paused and resumed around the
        // picker.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        waitForText(home, "Popular near you");
        click(home.toolbarLocationLayout);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The picker is requested for a result with code 1000. The same intent is later used to
        // build the picker.
        assertEquals(1000, request.requestCode);
        assertEquals(FragmentHolderActivity.class.getName(), request.intent.getComponent().getClassName());

        controller.pause();
        final Activity picker = Robolectric.buildActivity(FragmentHolderActivity.class, request.intent).setup().get();
        final RecyclerView cities = picker.findViewById(R.id.city_recyclerview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cities.getChildCount() > 1;
            }
        });
        // Index 1 is the city asserted below as Bangalore.
        click(cities.getChildAt(1));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return picker.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Delivers the picker's OK to home with no data. Resuming then shows the new city and its
        // feed.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        controller.resume();
        assertEquals("Bangalore", home.toolbarCurrentCity.getText().toString());
        waitForText(home, "Popular in Bangalore");
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = launch(HomeActivity.class);
        // The first back press only shows the toast and opens a two-second window.
        home.onBackPressed();
        assertEquals("Press back again to exit", lastToast());
        // 2100 ms lets the window lapse, so the next press counts as a first press again and does
        // not exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // This press comes straight after, inside the new window, so it finishes home.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
