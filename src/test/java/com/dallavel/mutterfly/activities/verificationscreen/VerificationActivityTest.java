/*
 * Tests the verification screen's status view, image uploads, social linking, profession form and
 * back handling against the test server. Most tests go through open(), which logs in, launches the
 * screen with an optional extra set to true, and uses shown() to wait until the main layout is
 * visible. Uploads go through pickImage and are confirmed by waiting for their toast, and some
 * tests reopen the screen to check that the server kept what was sent.
 */
package com.dallavel.mutterfly.activities.verificationscreen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.dallavel.mutterfly.AccountTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.settingscreen.SettingsActivity;
import com.dallavel.mutterfly.activities.verificationwalkthroughscreen.VerificationWalkthroughActivity;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.facebook.FacebookActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerificationActivityTest extends AccountTest {

    /**
     * The single permission that picking an image asks for, reused when granting it and when
     * delivering the result.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Waits until the main layout is shown and returns the same screen, so calls can be chained.
     */
    private static VerificationActivity shown(final VerificationActivity screen) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.mainLayout.isShown();
            }
        });
        return screen;
    }

    /** Opened from the Settings row. */
    private VerificationActivity open(String email, String extra) {
        loginAs(email);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class);
        // With a null extra the intent is left bare; otherwise the named extra is set to true.
        return shown(launch(VerificationActivity.class, extra == null ? intent : intent.putExtra(extra, true)));
    }

    private static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
    }

    @Test
    public void settingsRowOpensVerificationStatus() {
        loginAs(USER);
        final SettingsActivity settings = launch(SettingsActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The row becomes visible only after the screen has loaded, so clicking earlier
                // would find it hidden.
                return settings.verificationLayout.isShown();
            }
        });
        click(settings.getWindow().getDecorView(), R.id.verification_layout);
        // The walkthrough was started last and is read first, which leaves the verification intent
        // for next to build.
        assertEquals(VerificationWalkthroughActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        VerificationActivity screen = shown((VerificationActivity) next(settings));

        // The expected text gives the profession choices, then each field's status and value in
        // screen order, ending on the still unselected government ID.
        assertTrue(shownText(screen).contains("Working\nStudent\nSelf employed\nCompany name\nPending\nStudio Nine\nWork email\nPending\nasha@studionine.example\nGovernment ID\nSelect ID"));
        assertEquals(View.VISIBLE, screen.verifyButton.getVisibility());
        // Menu item 0 opens the help dialog, whose call button must start a dial intent.
        shadowOf(screen).clickMenuItem(0);
        assertTrue(dialogText(latestDialog()).startsWith("Verification\n"));
        click(latestDialog().getWindow().getDecorView(), R.id.callus);
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void firstProfilePictureIsUploadedAndShown() {
        VerificationActivity screen = open("neha@example.com", "boolean");
        assertEquals("Add profile image to help us know you better", screen.profileImageText.getText().toString());
        click(screen.getWindow().getDecorView(), R.id.profile_image);
        // Tapping the image first asks for storage permission; the test then grants it and
        // delivers the result by hand.
        assertEquals(STORAGE[0], shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(screen.getApplication()).grantPermissions(STORAGE);
        screen.onRequestPermissionsResult(VerificationActivity.REQUEST_READ_EXTERNAL_STORAGE, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        pickImage(screen);
        // The toast marks the upload reply as handled, and only then are the preferences and
        // server record read.
        waitForToast("Profile picture updated");

        String url = new PreferenceManager(screen).getStringForKey("u_prof_pic", "");
        assertTrue(url.startsWith(api.baseUrl() + "/uploads/"));
        // The server's user record must list the same URL as its profile picture.
        assertTrue(api.userJson("neha@example.com").contains("\"profile_pic\":[{\"image_url\":\"" + url + "\"}"));
        assertEquals("Neha, You look great !", screen.profileImageText.getText().toString());
    }

    @Test
    public void profilePictureNeedsStoragePermission() {
        VerificationActivity screen = open(USER, "boolean");
        click(screen.getWindow().getDecorView(), R.id.profile_image);
        screen.onRequestPermissionsResult(VerificationActivity.REQUEST_READ_EXTERNAL_STORAGE, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        // startsWith lets the denial toast carry more text after this prefix.
        assertTrue(lastToast().startsWith("Permission required for uploading image."));
    }

    @Test
    public void governmentIdAndAddressProofUpload() {
        VerificationActivity screen = open(USER, "boolean");
        shadowOf(screen.getApplication()).grantPermissions(STORAGE);
        View root = screen.getWindow().getDecorView();
        // Position 3 is Driving licence, as the text check confirms; idling lets the selection
        // listener relabel the fields before they are read.
        screen.spinnerGovenment.setSelection(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shownText(screen).contains("Driving licence\nFront of your driving licence\nFront side\nMy current address is the one on this ID"));
        click(root, R.id.govt_id_image_front);
        pickImage(screen);
        waitForToast("Front side of your Driving licence uploaded");

        // Tapping the checkbox row unchecks the same-address option, which makes the separate
        // address proof pickers usable.
        click(root, R.id.govt_checkbox_layout);
        assertFalse(screen.addressSameCheckbox.isChecked());
        // Position 2 picks Rent agreement, whose back side is titled Signature page.
        screen.spinnerAddress.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Signature page", screen.addressBackTitle.getText().toString());
        click(root, R.id.address_proof_image_back);
        pickImage(screen);
        waitForToast("Signature page of your Rent agreement uploaded");

        // The reopened screen loads from the server, so both spinners must come back set to the
        // uploaded document types and the address proof section must be shown.
        VerificationActivity again = open(USER, "boolean");
        assertEquals("Driving licence", again.spinnerGovenment.getSelectedItem().toString());
        assertEquals("Rent agreement", again.spinnerAddress.getSelectedItem().toString());
        assertTrue(again.addressProofLayout.isShown());
    }

    @Test
    public void socialAccountsWithoutLinkedInOrFacebook() {
        VerificationActivity screen = open(USER, "boolean");
        click(screen.getWindow().getDecorView(), R.id.linkedin_button);
        // Linking LinkedIn must end in the generic error toast in this test setup.
        waitForToast("Something went wrong");

        click(screen.getWindow().getDecorView(), R.id.facebook_button);
        ShadowActivity.IntentForResult facebook = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
        // An OK result with an empty intent carries no login data, so linking ends in the
        // cannot-connect toast.
        shadowOf(screen).receiveResult(facebook.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Cannot connect your account with facebook", lastToast());
    }

    @Test
    public void submitProfessionDetails() {
        VerificationActivity screen = open(USER, "boolean");
        // Profession buttons are found by tag; tag 1 relabels the name field to College name and
        // hides the work email field.
        screen.professionLayout.findViewWithTag(1).performClick();
        assertEquals("College name", screen.workNameTitle.getText().toString());
        assertFalse(screen.workEmailLayout.isShown());
        type(screen.getWindow().getDecorView(), R.id.work_name_edit_text, "IIT Bombay");
        click(screen.getWindow().getDecorView(), R.id.verify_button_text);
        // Sending only the profession and a name is accepted: the reminder toast shows and the
        // screen finishes.
        waitForToast("Kindly complete the remaining fields to complete verification");
        assertTrue(screen.isFinishing());

        VerificationActivity again = open(USER, "boolean");
        // The reopened screen shows the submitted college name as pending.
        assertTrue(shownText(again).contains("College name\nPending\nIIT Bombay"));
    }

    @Test
    public void submitChecks() {
        // Each tap of verify checks one thing in order (profession, then company name, then email
        // format) and shows its toast, and the screen stays open while any check fails.
        VerificationActivity screen = open("neha@example.com", "boolean");
        View root = screen.getWindow().getDecorView();
        click(root, R.id.verify_button_text);
        assertEquals("Please select your Profession", lastToast());
        screen.professionLayout.findViewWithTag(0).performClick();
        click(root, R.id.verify_button_text);
        assertEquals("Please enter your Company name", lastToast());
        type(root, R.id.work_name_edit_text, "Acme");
        // This work email must be rejected as invalid.
        type(root, R.id.work_email_edit_text, "neha@acme");
        click(root, R.id.verify_button_text);
        assertEquals("Please enter a valid email address", lastToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backFromSplashIsIgnoredElsewhereSubmits() {
        VerificationActivity fromSplash = open("neha@example.com", "from_splash");
        // Opened with from_splash, back is swallowed and the screen keeps running.
        fromSplash.onBackPressed();
        assertFalse(fromSplash.isFinishing());

        // Opened with no extra, back submits the filled form, shows the reminder toast and starts
        // Home with the task cleared.
        VerificationActivity fromOrder = open("neha@example.com", null);
        fromOrder.professionLayout.findViewWithTag(2).performClick();
        type(fromOrder.getWindow().getDecorView(), R.id.work_name_edit_text, "Neha Prints");
        fromOrder.onBackPressed();
        waitForToast("Kindly complete the remaining fields to complete verification");
        Intent home = shadowOf(fromOrder).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
