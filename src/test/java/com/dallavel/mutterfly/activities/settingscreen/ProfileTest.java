package com.dallavel.mutterfly.activities.settingscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the settings and profile tests: reaches the settings screen as a user does, from Home's
 * profile tab, and types, clicks and waits on the screens after it.
 */
public abstract class ProfileTest extends AppTest {

    /** Logs in, opens Home on the profile tab and taps its settings row. */
    protected Activity openSettings(String email) {
        loginAs(email);
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("navigation_id", R.id.action_bottom_my_profile);
        Activity settings = open(launch(HomeActivity.class, home), R.id.setting_ll);
        waitFor(shown(settings, R.id.main_layout));
        return settings;
    }

    /** Taps the view and builds the screen that the tap starts. */
    protected static Activity open(Activity from, int id) {
        click(from, id);
        return next(from);
    }

    protected static void click(Activity activity, int id) {
        waitFor(shown(activity, id));
        // ButterKnife ignores a second tap until the looper has run
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Callable<Boolean> shown(final Activity activity, final int id) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View view = activity.findViewById(id);
                return view != null && view.isShown();
            }
        };
    }

    /** Waits for the toast with that text. */
    protected static void toast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
    }

    protected static void finished(final Activity activity) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Signs a one-word-named user up at the stand-in as the app's Facebook login does; returns the email. */
    protected String facebookUser() throws Exception {
        call("doAuth", "", "{\"loginType\":\"fb\",\"fbAccessToken\":\"fb-token\",\"email\":\"kiran@example.com\","
                + "\"fbData\":{\"id\":\"fb-77\",\"first_name\":\"Kiran\",\"email\":\"kiran@example.com\"},\"deviceName\":\"ANDROID\"}");
        return "kiran@example.com";
    }

    /** The stand-in's reply to a request of the test's own (path, token, body; GET when body is null). */
    protected String call(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + "/" + path).openConnection();
        c.setRequestProperty("x-access-token", token);
        c.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
