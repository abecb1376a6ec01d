package com.dallavel.mutterfly.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallavel.mutterfly.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the information and social screens' tests. */
public abstract class InfoScreenTestBase extends AppTest {

    protected static Intent intent(Class<? extends Activity> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }

    /** Clicks as a user and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void waitForText(final Activity activity, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownText(activity).contains(text);
            }
        });
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity class name the intent names, by component or by intent filter. */
    protected static String target(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /** Builds and shows the activity the intent names. */
    protected static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(target(intent)).asSubclass(Activity.class), new Intent(intent)).setup().get();
    }

    /** A friend signs up on their own phone with the given referral code. */
    protected void friendSignsUp(String email, String referCode) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(api.baseUrl() + "/doAuth").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        OutputStream out = connection.getOutputStream();
        out.write(("{\"loginType\":\"email\",\"username\":\"Kiran Shah\",\"email\":\"" + email + "\",\"password\":\"kiran123\","
                + "\"appliedReferCode\":\"" + referCode + "\",\"deviceName\":\"ANDROID\"}").getBytes("UTF-8"));
        out.close();
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }
}
