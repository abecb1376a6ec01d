package com.dallavel.mutterfly.activities.updateappscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.splashscreen.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A compulsory newer version sends the splash to the update screen, which opens the store. */
public class UpdateAppTest extends AppTest {

    /** Clicks as a user does; the bindings' click debounce is lifted on the next looper turn. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void compulsoryNewerVersionForcesUpdate() {
        api.setAppVersion(202, true);
        SplashActivity splash = launch(SplashActivity.class);
        Activity update = next(splash);
        assertTrue(update instanceof UpdateAppActivity);
        assertTrue(splash.isFinishing());
        assertTrue(shownText(update).contains("Update"));

        click(update.findViewById(R.id.update_button));
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dallavel.mutterfly", store.getDataString());
    }
}
