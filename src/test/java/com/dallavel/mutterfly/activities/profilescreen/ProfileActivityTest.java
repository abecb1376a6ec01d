/*
 * Tests that an experience's host name opens that person's public profile, and that a profile
 * opened with no id or an unknown id ends in an error toast.
 */
package com.dallavel.mutterfly.activities.profilescreen;

import android.app.Activity;
import android.view.View;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.InfoScreenTestBase;
import com.dallavel.mutterfly.activities.experiencescreen.ExperienceActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileActivityTest extends InfoScreenTestBase {

    @Test
    public void experienceHostOpensPublicProfile() {
        Activity experience = launch(ExperienceActivity.class, intent(ExperienceActivity.class).putExtra("experienceId", "exp-pottery-mum"));
        waitForText(experience, "Hosted by");
        click(experience.findViewById(R.id.by_user_name));
        Activity profile = next(experience);
        // The profile loads after opening, so the test waits for the work entry before checking
        // the full text, where a private education shows as a fixed line.
        waitForText(profile, "Photographer");
        assertTrue(shownText(profile).contains("Ravi\nWork\nPhotographer\nEducation\nEducation is private\n"));
    }

    @Test
    public void missingOrUnknownIdShowsMessage() {
        // Without a profile_id, the error appears at once and the main layout stays hidden; an
        // unknown id fails only after the lookup, hence the wait below.
        Activity none = launch(ProfileActivity.class);
        assertEquals("Something went wrong", lastToast());
        assertEquals(View.GONE, none.findViewById(R.id.main_layout).getVisibility());

        launch(ProfileActivity.class, intent(ProfileActivity.class).putExtra("profile_id", "u-nobody"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Profile not found".equals(lastToast());
            }
        });
    }
}
