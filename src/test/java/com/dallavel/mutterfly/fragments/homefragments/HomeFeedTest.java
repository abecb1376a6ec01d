/*
 * Launches Home with Delhi stored and reads the feed once it has loaded: the city's seven rows on
 * success, or a bundled feed when the request cannot reach the server.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home feed of the stored city, and the bundled feed when the request fails. */
@Config(qualifiers = "h2000dp") // tall enough to lay out every feed row
public class HomeFeedTest extends AppTest {

    /**
     * Runs before each test, so both launches start with the same city.
     */
    @Before
    public void storeCity() {
        new PreferenceManager(RuntimeEnvironment.getApplication())
                .saveStringForKey("city_object", "{\"id\":\"DEL\",\"name\":\"Delhi\",\"isEnabled\":true}");
    }

    /**
     * Waits until the shimmer placeholder is gone and the "Browse" title is on screen, then
     * returns every text shown.
     */
    private static String feedOf(final Activity home) {
        final View shimmer = home.findViewById(R.id.shimmer_layout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shimmer.getVisibility() == View.GONE && shownText(home).contains("Browse");
            }
        });
        return shownText(home);
    }

    @Test
    public void homeTabShowsTheCityFeed() {
        Activity home = launch(HomeActivity.class);
        String shown = feedOf(home);
        // One row per feed array: viewpager_big, category, horizontal, viewpager_small, grid_big, banner, grid_small.
        assertEquals(7, ((RecyclerView) home.findViewById(R.id.home_feed_main_recyclerview)).getChildCount());
        assertTrue(shown.contains("Browse\nPick a category\nCameras\nCamping\nBaby gear\nPopular near you\n"));
        assertTrue(shown.contains("Monthly plans\nSubscribe and save\nPlayStation 4 Pro\nStarting at ₹ 1800\n"));
        assertTrue(shown.contains("More to rent\nTents\n"));
    }

    @Test
    public void failedFeedRequestShowsTheBundledFeed() {
        // Port 1 on the loopback address refuses connections, so the feed request fails quickly.
        System.setProperty(RetroClient.API_PROPERTY, "http://127.0.0.1:1");
        String shown = feedOf(launch(HomeActivity.class));
        assertTrue(shown.contains("Popular items"));
        // The bundled feed's title replaces the city one; finding neither would make feedOf time
        // out first.
        assertFalse(shown.contains("Popular near you"));
    }
}
