/*
 * Robolectric tests of the profile editing screen, each reaching it from the settings screen
 * through helpers inherited from ProfileTest. A test fills fields, picks a birthday and presses
 * the done menu item, then checks the toast, that the screen closed, the user record held by the
 * test API and the stored preferences. Other tests cover a first picture upload, a refused storage
 * permission and two validation refusals that keep the screen open.
 */
package com.dallavel.mutterfly.activities.editprofilescreen;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.settingscreen.ProfileTest;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileActivityTest extends ProfileTest {

    /**
     * Opens settings as the given user, then the edit screen from its edit-profile row; the cast
     * holds only if that row starts EditProfileActivity.
     */
    private EditProfileActivity editProfile(String email) {
        return (EditProfileActivity) open(openSettings(email), R.id.edit_profile_layout);
    }

    @Test
    public void editedProfileIsSaved() {
        Activity settings = openSettings(USER);
        Activity edit = open(settings, R.id.edit_profile_layout);
        // These three values come from the stored user record, so they check that the form is
        // prefilled before anything is edited.
        assertEquals("Asha Rao", text(edit, R.id.editProfetName));
        assertEquals("9876543210", text(edit, R.id.editprofphoneno));
        assertEquals("Female", ((EditProfileActivity) edit).gender.getSelectedItem());
        type(edit, R.id.work, "Architect");
        click(edit, R.id.editProfbirhtday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // no birthday after today
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // DatePicker months count from zero, so month 5 is June: 1995, 5, 15 shows below as
        // 1995-06-15.
        picker.updateDate(1995, 5, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posts, so the birthday field is
        // updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-06-15", text(edit, R.id.editProfbirhtday));
        shadowOf(edit).clickMenuItem(((EditProfileActivity) edit).MENU_ITEM_DONE);
        toast("Profile updated successfully");
        finished(edit);
        // Reopening the edit screen from the same settings activity shows the saved work value, so
        // the value was kept and not only left in the closed form.
        assertEquals("Architect", text(open(settings, R.id.edit_profile_layout), R.id.work));
        String user = api.userJson(USER);
        // The server-side record must hold the new birthday and work next to the unchanged
        // education, with the keys in this order.
        assertTrue(user.contains("\"dob\":\"1995-06-15\",\"work\":\"Architect\",\"edu\":\"NID Ahmedabad\""));
        assertTrue(new PreferenceManager(edit).getStringForKey("user_data", "").contains("Architect"));
    }

    @Test
    public void firstProfilePictureIsUploadedAndShown() {
        // Granting the permission first lets the picture tap go to the image picker instead of
        // asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // a first picture: the user has none yet
        final EditProfileActivity edit = editProfile("neha@example.com");
        click(edit, R.id.imguserdet);
        pickImage(edit);
        toast("Profile picture updated");
        // the uploaded picture fades in over the placeholder
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.userProfileImage.getDrawable() instanceof TransitionDrawable;
            }
        });
        String url = new PreferenceManager(edit).getStringForKey("u_prof_pic", "");
        // The stored picture URL must point into the test API's uploads path, and the same URL
        // must be the first entry of the user's profile_pic list.
        assertTrue(url.startsWith(api.baseUrl() + "/uploads/"));
        assertTrue(api.userJson("neha@example.com").contains("\"profile_pic\":[{\"image_url\":\"" + url + "\"}"));
    }

    @Test
    public void refusedPermissionIsExplained() {
        EditProfileActivity edit = editProfile(USER);
        click(edit, R.id.imguserdet);
        // Storage access is not granted in this test, so the tap requests it; the answer is then
        // fed back by hand as a denial.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(edit).getLastRequestedPermission().requestedPermissions[0]);
        edit.onRequestPermissionsResult(edit.REQUEST_READ_EXTERNAL_STORAGE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(lastToast().startsWith("Permission required for uploading image"));
    }

    @Test
    public void oneWordNameIsRefused() throws Exception {
        // This account's name is a single word, which the done action refuses.
        EditProfileActivity edit = editProfile(facebookUser());
        shadowOf(edit).clickMenuItem(edit.MENU_ITEM_DONE);
        toast("Please enter your full name");
        // The refused save leaves the activity open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void userWithoutMobileIsAskedForIt() {
        EditProfileActivity edit = editProfile("neha@example.com");
        shadowOf(edit).clickMenuItem(edit.MENU_ITEM_DONE);
        toast("Please enter your phone number");
        assertFalse(edit.isFinishing());
    }
}
