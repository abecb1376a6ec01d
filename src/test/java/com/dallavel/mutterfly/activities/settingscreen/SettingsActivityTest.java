/*
 * Drives the settings screen under Robolectric, reaching it through ProfileTest's helpers
 * (openSettings, open, click). It checks which rows show for different accounts, where each info
 * row leads, and what logout does online, offline and after the screen is gone. Tests that need no
 * network set the shadow ConnectivityManager's active network info to null. The test that needs a
 * failing request points RetroClient's API property at a closed port. Results are read from
 * started intents, view visibility and the stored access token, and one test calls the test server
 * directly to check that a token no longer works.
 */
package com.dallavel.mutterfly.activities.settingscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.activities.verificationwalkthroughscreen.VerificationWalkthroughActivity;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends ProfileTest {

    @Test
    public void settingsFromProfileTabOffersVerification() {
        Activity settings = openSettings(USER);
        // The two labels must sit next to each other in the visible text, so for this account
        // Change Password is shown directly above Change Address.
        assertTrue(shownText(settings).contains("Change Password\nChange Address"));
        click(settings, R.id.verification_layout);
        // the walkthrough opens above verification
        assertEquals(VerificationWalkthroughActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The started intents come back latest first, so this second read gives the verification
        // screen started beneath the walkthrough; its "boolean" extra must be true.
        Intent verification = shadowOf(settings).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), verification.getComponent().getClassName());
        assertTrue(verification.getBooleanExtra("boolean", false));
    }

    @Test
    public void verifiedUserSeesNoVerificationRow() {
        // The test relies on this account's server data leading the screen to hide the
        // verification row.
        Activity settings = openSettings("ravi@example.com");
        assertFalse(settings.findViewById(R.id.verification_layout).isShown());
    }

    @Test
    public void facebookUserHasNoPasswordToChange() throws Exception {
        // facebookUser signs the account up with a Facebook-type doAuth before login, so it has no
        // password; the password row stays hidden while the address row is shown.
        Activity settings = openSettings(facebookUser());
        assertFalse(settings.findViewById(R.id.change_password_layout).isShown());
        assertTrue(settings.findViewById(R.id.change_address_layout).isShown());
    }

    @Test
    public void faqTermsAndPrivacyPagesLoadTheirLinks() {
        Activity settings = openSettings(USER);
        // The three arrays are parallel by index: row i must open a page whose text begins with
        // titles[i] followed by a newline, and whose WebView last loaded links[i].
        int[] rows = {R.id.faq_layout, R.id.terms_layout, R.id.privacy_policy_layout};
        String[] titles = {"FAQ", "Terms", "Privacy Policy"};
        String[] links = {"https://blog.app.example/faq/", "https://stage.app.example/api/terms", "https://stage.app.example/api/privacypolicy"};
        for (int i = 0; i < rows.length; i++) {
            // Each pass clicks a row on the same settings activity and builds the screen that
            // click starts, so the three pages are checked in turn without returning to settings.
            Activity page = open(settings, rows[i]);
            waitFor(shown(page, R.id.web_view));
            assertTrue(shownText(page).startsWith(titles[i] + "\n"));
            assertEquals(links[i], shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void aboutUsShowsItsText() {
        Activity about = open(openSettings(USER), R.id.about_us_layout);
        // The About Us text lives inside the fragment container, so the test waits for the
        // container before reading the screen.
        waitFor(shown(about, R.id.fragment_container));
        assertTrue(shownText(about).startsWith("About Us\nWe help you rent"));
    }

    @Test
    public void logoutReturnsHomeLoggedOut() throws Exception {
        Activity settings = openSettings(USER);
        // The token is read before logout so the server can be asked afterwards whether it still
        // accepts it.
        String token = new PreferenceManager(settings).getAccessToken();
        Activity home = open(settings, R.id.logout_layout);
        assertTrue(home instanceof HomeActivity);
        assertTrue((home.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        PreferenceManager preferences = new PreferenceManager(home);
        assertEquals("", preferences.getAccessToken());
        assertNull(preferences.getStringForKey("user_data", null));
        // A GET to userSettings with the old token must return an error reply, showing that the
        // server also ended the session, not just the device.
        assertTrue(call("userSettings", token, null).contains("\"error\":true"));
    }

    @Test
    public void aLogoutThatFailsAfterLeavingTheScreenIsDropped() throws Exception {
        loginAs(USER);
        // A controller is built instead of calling openSettings, so that the test can drive the
        // screen through pause, stop and destroy itself.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        waitFor(shown(controller.get(), R.id.main_layout));
        // Port 0 takes a free port from the OS, and closing the socket straight away leaves a port
        // that refuses connections, so the logout request sent there fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(RetroClient.API_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        click(controller.get(), R.id.logout_layout);
        controller.pause().stop().destroy();
        // the refused connection's callback arrives on the main looper after the screen is gone
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of a 100 ms sleep followed by an idle give the failed request about
            // two seconds to post its callback and let it run.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure after the screen is destroyed must leave the stored token as it was; an
        // empty token would mean logout cleared it anyway.
        assertFalse(new PreferenceManager(controller.get()).getAccessToken().isEmpty());
    }

    @Test
    public void offlineSettingsStillShowTheirRows() {
        loginAs(USER);
        // Home is opened on the profile tab directly, so the network can be cut before the
        // settings screen loads.
        Activity home = launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("navigation_id", R.id.action_bottom_my_profile));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity settings = open(home, R.id.setting_ll);
        waitFor(shown(settings, R.id.main_layout));
        // Offline, settings shows the no-connection toast but still lays out its rows; logout is
        // visible and the verification row stays hidden.
        assertEquals("No internet connection", lastToast());
        assertTrue(settings.findViewById(R.id.logout_layout).isShown());
        assertFalse(settings.findViewById(R.id.verification_layout).isShown());
    }

    @Test
    public void logoutOfflineKeepsTheUserLoggedIn() {
        Activity settings = openSettings(USER);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Here the network is cut only after settings has loaded online.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(settings, R.id.logout_layout);
        // No screen is started, settings keeps running and the token is still stored, so an
        // offline logout changes no local state.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
        assertFalse(new PreferenceManager(settings).getAccessToken().isEmpty());
    }
}
