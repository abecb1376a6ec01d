package com.dallavel.mutterfly.activities.addproductscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.splashscreen.SplashActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the listing screens: Home's "My items" as the start, taps by shown text, the gallery. */
public abstract class ListingTestBase extends AppTest {

    /** Logged in, from the launcher to Home's "My items" tab, its list loaded. */
    protected Activity myItems(String email) {
        loginAs(email);
        Activity home = next(launch(SplashActivity.class));
        tapMyItems(home);
        return home;
    }

    /** Taps the "My items" tab (again: it reloads) and waits for the list. */
    protected static void tapMyItems(final Activity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_bottom_my_items);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return home.findViewById(R.id.user_product_recylerview).getVisibility() == View.VISIBLE
                        || home.findViewById(R.id.no_items_text).getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Taps the item's row (or the add button when name is null) and opens the add screen. */
    protected static AddProductsActivity open(Activity home, String name) {
        if (name == null) click(home.findViewById(R.id.fab_add));
        else tap(home, name);
        final AddProductsActivity add = (AddProductsActivity) next(home);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() { return add.getCurrentFragment() != null; }
        });
        return add;
    }

    protected static void waitText(final Activity a, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() { return shownText(a).contains(text); }
        });
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the first shown, enabled view with exactly that text, or its nearest clickable parent
     * (a calendar day: this month's cell, or the next month's when this month's is past).
     */
    protected static void tap(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + shownText(a));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || !v.isEnabled()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The dialog on screen and its texts; its view with that id clicked when id != 0. */
    protected static String dialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return "";
        String shown = shownText(d.getWindow().getDecorView());
        if (id != 0) click(d.findViewById(id));
        return shown;
    }

    /** Answers the image picker the add screen opened with one PNG from the gallery. */
    protected static void pickPhoto(AddProductsActivity add) {
        while (shadowOf(add).peekNextStartedActivity() != null
                && Intent.ACTION_GET_CONTENT.equals(shadowOf(add).peekNextStartedActivity().getAction()))
            shadowOf(add).getNextStartedActivity();
        pickImage(add);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    protected static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the user did elsewhere (another device): a JSON POST to the stand-in as that user. */
    protected void post(String email, String path, String json) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(api.baseUrl() + "/" + path)
                .header("x-access-token", api.login(email))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }
}
