package com.dallavel.mutterfly.fragments.homefragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.splashscreen.SplashActivity;
import com.dallavel.mutterfly.adapters.ViewPagerAdapter;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the browse, search, my items and my profile tests: Home and its tabs as a user reaches them. */
@Config(qualifiers = "h2000dp") // tall enough to lay out every row
public abstract class BrowseTest extends AppTest {

    protected static final String RAVI = "ravi@example.com";

    protected final PreferenceManager prefs = new PreferenceManager(RuntimeEnvironment.getApplication());

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app in Mumbai: the splash stores the catalogue (product/allproducts) and opens Home. */
    protected HomeActivity startApp() {
        prefs.saveStringForKey("city_object", "{\"id\":\"MUM\",\"name\":\"Mumbai\",\"isEnabled\":true}");
        prefs.saveBooleanForKey("walkthrough", true);
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (HomeActivity) next(splash);
    }

    /** Taps a bottom tab and returns the fragment it shows. */
    protected static Fragment tab(HomeActivity home, int id) {
        click(home.bottomNavigationView.findViewById(id));
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The subcategory page of the selected category tab. */
    protected static SubCategoryFragment page(CategoryFragment categories) {
        ViewPager pager = categories.subcategoryViewpager;
        return (SubCategoryFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The next screen the activity started, checked to be of that class. */
    protected static Intent opened(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void waitForText(final View view, final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shownText(view).contains(text);
            }
        });
    }

    /** Runs the main looper for a second, for a reply that changes nothing on the screen. */
    protected static void settle() {
        final long end = System.currentTimeMillis() + 1000;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }
}
