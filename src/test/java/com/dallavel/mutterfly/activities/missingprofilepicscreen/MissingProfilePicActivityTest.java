/*
 * Robolectric tests of the prompt that asks a logged-in user with no profile picture to add one,
 * reached from Home's My profile tab. Each test logs in, launches Home and goes through
 * openFromMyProfile. One test uploads a picked image and checks the stored picture URL; the other
 * skips the prompt and checks that it does not come back.
 */
package com.dallavel.mutterfly.activities.missingprofilepicscreen;

import android.Manifest;
import android.app.Activity;

import com.dallavel.mutterfly.AccountTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MissingProfilePicActivityTest extends AccountTest {

    /**
     * Taps My profile in Home's bottom bar and takes the screen Home starts next; the cast fails
     * the test if that screen is not the prompt, and the greeting must name the logged-in user.
     */
    private MissingProfilePicActivity openFromMyProfile(HomeActivity home) {
        click(home.getWindow().getDecorView(), R.id.action_bottom_my_profile);
        MissingProfilePicActivity prompt = (MissingProfilePicActivity) next(home);
        assertTrue(shownText(prompt).contains("Hello Neha"));
        return prompt;
    }

    @Test
    public void myProfileAsksForPictureAndUploadCloses() {
        loginAs("neha@example.com");
        final MissingProfilePicActivity prompt = openFromMyProfile(launch(HomeActivity.class));
        // Read access to storage is granted before the picture is tapped, since picking an image
        // follows that tap.
        shadowOf(prompt.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(prompt.getWindow().getDecorView(), R.id.profile_image);
        pickImage(prompt);
        // The test waits for the prompt to finish, then expects a toast and a stored picture URL
        // under the test server's /uploads/ path.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return prompt.isFinishing();
            }
        });
        assertEquals("Profile picture updated", lastToast());
        assertTrue(new PreferenceManager(prompt).getStringForKey("u_prof_pic", "").startsWith(api.baseUrl() + "/uploads/"));
    }

    @Test
    public void skipClosesAndThePromptIsShownOnce() {
        loginAs("neha@example.com");
        HomeActivity home = launch(HomeActivity.class);
        Activity prompt = openFromMyProfile(home);
        click(prompt.getWindow().getDecorView(), R.id.skip);
        assertTrue(prompt.isFinishing());

        // Leaving My profile and tapping it again must start nothing: once skipped, the prompt is
        // not opened a second time.
        click(home.getWindow().getDecorView(), R.id.action_bottom_home);
        click(home.getWindow().getDecorView(), R.id.action_bottom_my_profile);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
