/*
 * Opens My profile for two users and checks the name, the earnings card and where each row leads.
 * Ravi has an order on his camera, so his stats card turns visible once loaded; Neha has neither
 * earnings nor a picture, so her card stays gone and she is sent once to add a picture.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.invitescreen.InviteActivity;
import com.dallavel.mutterfly.activities.mfcreditscreen.MutterflyCreditsActivity;
import com.dallavel.mutterfly.activities.missingprofilepicscreen.MissingProfilePicActivity;
import com.dallavel.mutterfly.activities.orderscreen.OrdersActivity;
import com.dallavel.mutterfly.activities.settingscreen.SettingsActivity;
import com.dallavel.mutterfly.activities.statsscreen.StatsActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My profile - the user's name, the earnings card, and the screens its rows open. */
public class MyProfileTest extends BrowseTest {

    @Test
    public void profileShowsNameAndEarningsAndOpensEachRow() {
        LocalDate today = LocalDate.now();
        // An order by USER on Ravi's camera, from today for two days, gives Ravi earnings to show.
        api.addOrder(USER, "mum-canon-dslr", today.toString(), today.plusDays(2).toString()); // rents Ravi's camera
        loginAs(RAVI);
        HomeActivity home = launch(HomeActivity.class);
        final MyProfileFragment profile = (MyProfileFragment) tab(home, R.id.action_bottom_my_profile);
        assertEquals("Ravi Menon", profile.userName.getText().toString());
        // The stats card appears only after an asynchronous load.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return profile.statsCard.getVisibility() == View.VISIBLE;
            }
        });

        // Rows and screens are parallel arrays: row i must open screen i.
        int[] rows = {R.id.orders_card, R.id.stats_card, R.id.setting_ll, R.id.credits_card, R.id.invite_ll};
        Class<?>[] screens = {OrdersActivity.class, StatsActivity.class, SettingsActivity.class, MutterflyCreditsActivity.class, InviteActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(home.findViewById(rows[i]));
            Intent opened = opened(home, screens[i].asSubclass(Activity.class));
            // The first three rows start their screens with "integer" 0 or absent; credits and
            // invite pass 1.
            assertEquals(i < 3 ? 0 : 1, opened.getIntExtra("integer", 0));
        }
    }

    @Test
    public void userWithoutEarningsOrPictureGetsNoStatsCardAndIsAskedForAPictureOnce() {
        loginAs("neha@example.com");
        HomeActivity home = launch(HomeActivity.class);
        MyProfileFragment profile = (MyProfileFragment) tab(home, R.id.action_bottom_my_profile);
        // Opening the tab alone starts the missing picture prompt.
        opened(home, MissingProfilePicActivity.class);
        // The stats reply changes nothing visible, so a fixed second of looper time stands in for
        // a visible sign.
        settle();
        assertEquals(View.GONE, profile.statsCard.getVisibility());

        tab(home, R.id.action_bottom_home);
        tab(home, R.id.action_bottom_my_profile);
        // Leaving and reopening the tab starts no second prompt.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
