package com.dallavel.mutterfly;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavel.mutterfly.data.db.DatabaseHelper;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import apistub.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API stand-in (one per JVM) with its seed state, the app pointed at
 * it, and helpers that run the main looper while replies come in on the network threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** A seeded user of the API stand-in (stubs/apidata/apistub/users.json). */
    protected static final String USER = "asha@example.com";

    protected ApiServer api;

    @Before
    public void startApi() {
        api = ApiServer.start();
        api.reset();
        System.setProperty(RetroClient.API_PROPERTY, api.baseUrl());
        // The helper keeps the context of the test that first opened it.
        DatabaseHelper.mInstance = null;
        // Bound clicks are shut off until a posted task turns them on again; a test that ended
        // before that task ran would leave them off for the next one.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the token and user as a login through the app does. */
    protected void loginAs(String email) {
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferences.saveStringForKey("user_data", api.userJson(email));
        preferences.setAccessToken(api.login(email));
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds, for at
     * most 30 seconds.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (condition.call())
                    return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 30 s");
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** Waits until the activity starts another one, then builds and shows that one. */
    protected static Activity next(final Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        try {
            Class<? extends Activity> target = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(target, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every shown text of the activity's views, one per line. */
    protected static String shownText(Activity activity) {
        return shownText(activity.getWindow().getDecorView());
    }

    /** Every shown text under the view, one per line. */
    protected static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collectText(view, out);
        return out.toString();
    }

    /** Answers the image picker that the activity started with one PNG the system hands back. */
    protected static void pickImage(Activity activity) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri photo = Uri.parse("content://test.images/photo.png");
        Robolectric.setupContentProvider(Images.class, photo.getAuthority());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** The picked image's type, as the system's provider tells it (its bytes are registered above). */
    public static class Images extends ContentProvider {
        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectText(((ViewGroup) view).getChildAt(i), out);
    }
}
