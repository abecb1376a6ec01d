package com.dallavel.mutterfly;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The start command (see the README): starts the API stand-in, points the app at it, launches the
 * manifest's launcher activity under Robolectric and prints each screen it passes through with
 * the texts it shows. On the city list it picks -Dcity (default Mumbai; a city that is not open yet
 * ends the run on the app's message); with -Dlogin=<email> of a stand-in user it starts logged
 * in. Not part of the test suite (its name is not a test's).
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String login = System.getProperty("login", "");
        if (!login.isEmpty())
            loginAs(login);
        System.out.println("API stand-in: " + api.baseUrl() + (login.isEmpty() ? "" : ", logged in as " + login));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Activity screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        print(screen);

        while (true) {
            screen = next(screen);
            if (screen instanceof HomeActivity)
                break;
            final Activity shown = screen;
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shownText(shown).split("\n").length > 2;
                }
            });
            print(screen);
            RecyclerView cities = findList(screen.getWindow().getDecorView());
            if (cities != null) {
                View city = findRow(cities, System.getProperty("city", "Mumbai"));
                System.out.println(">> tap " + ((TextView) city.findViewById(R.id.city_name)).getText());
                int toasts = ShadowToast.shownToastCount();
                city.performClick();
                if (ShadowToast.shownToastCount() > toasts) {
                    // a city that the list shows but refuses: the app says so and stays
                    System.out.println("<< " + lastToast());
                    return;
                }
            }
        }
        final Activity home = screen;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownText(home).split("\n").length > 8;
            }
        });
        print(home);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(shownText(screen));
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView)
            return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    private static View findRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.city_name);
            if (label != null && label.getText().toString().equalsIgnoreCase(name))
                return list.getChildAt(i);
        }
        throw new AssertionError("No city " + name);
    }
}
