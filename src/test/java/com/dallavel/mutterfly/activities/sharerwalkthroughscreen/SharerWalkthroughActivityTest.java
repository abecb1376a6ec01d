/*
 * Checks the sharer walkthrough reached from Home's My Items tab through the How it works menu
 * item. The pager has six pages; Got it shows only on the last page (index 5), where Skip is
 * hidden, and tapping Got it finishes the screen.
 */
package com.dallavel.mutterfly.activities.sharerwalkthroughscreen;

import com.dallavel.mutterfly.AccountTest;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SharerWalkthroughActivityTest extends AccountTest {

    @Test
    public void sharerHowItWorksFromMyItems() {
        loginAs(USER);
        HomeActivity home = launch(HomeActivity.class);
        click(home.getWindow().getDecorView(), R.id.action_bottom_my_items);
        // clickMenuItem returns whether the item was handled, so a missing or ignored menu item
        // fails here.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_how_it_works));
        SharerWalkthroughActivity walkthrough = (SharerWalkthroughActivity) next(home);
        assertEquals(6, walkthrough.walkthroughViewpager.getAdapter().getCount());
        assertFalse(walkthrough.gotItButton.isShown());
        walkthrough.walkthroughViewpager.setCurrentItem(5);
        assertTrue(walkthrough.gotItButton.isShown());
        assertFalse(walkthrough.skip.isShown());
        click(walkthrough.getWindow().getDecorView(), R.id.got_it);
        assertTrue(walkthrough.isFinishing());
    }
}
