/*
 * Resolves the app's launcher intent to exactly one activity, builds it from that intent and
 * checks its logo animation: a 200 ms start offset, with the animation started and ended within
 * two seconds of main-looper time.
 */
package com.dallavel.mutterfly.activities.splashscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.animation.Animation;

import com.dallavel.mutterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherOpensSplashAndAnimatesLogo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        // Any count other than one fails the test, so declaring a second launcher activity in the
        // manifest breaks it.
        assertEquals(1, found.size());

        // The class comes from the resolved ActivityInfo rather than being named, so the test
        // follows whatever the manifest declares as the launcher.
        Class<? extends Activity> launcherClass = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();

        Animation animation = splash.findViewById(R.id.mf_logo).getAnimation();
        assertNotNull(animation);
        assertEquals(200, animation.getStartOffset());
        // Two seconds of looper time cover the 200 ms offset and the animation itself; hasEnded
        // stays false if the animation runs longer than about 1.8 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(animation.hasStarted());
        assertTrue(animation.hasEnded());
    }
}
