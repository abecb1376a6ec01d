/*
 * Checks that a lender reaches the stats screen from the profile tab's stats card and sees the
 * total and per-product earnings. An order placed by USER on the lender's camera provides the
 * earnings, and the card is clicked only after it becomes visible.
 */
package com.dallavel.mutterfly.activities.statsscreen;

import android.app.Activity;
import android.view.View;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.InfoScreenTestBase;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

public class StatsActivityTest extends InfoScreenTestBase {

    @Test
    public void lenderSeesEarningsPerProduct() {
        // Asha rents Ravi's live camera
        api.addOrder(USER, "mum-canon-dslr", "2030-01-10", "2030-01-12");
        loginAs("ravi@example.com");
        final HomeActivity home = launch(HomeActivity.class);
        click(home.findViewById(R.id.action_bottom_my_profile));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.findViewById(R.id.stats_card).getVisibility() == View.VISIBLE;
            }
        });
        click(home.findViewById(R.id.stats_card));
        Activity stats = next(home);
        waitForText(stats, "Canon EOS 200D DSLR");
        // The visible text is passed as the assertion message, so a failure shows what was on
        // screen.
        assertTrue(shownText(stats), shownText(stats).contains("Total earning\n\u20b9 561\nCanon EOS 200D DSLR\n\u20b9 561\n"));
    }
}
