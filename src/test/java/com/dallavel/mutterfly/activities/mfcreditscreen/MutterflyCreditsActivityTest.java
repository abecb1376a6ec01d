/*
 * Robolectric tests for the credits screen: the balance and transaction list from the server, the
 * invite button, paging of the list ten entries at a time as the user scrolls, a page that failed
 * offline being asked for again, an empty wallet with back navigation, and a session the server no
 * longer accepts. twoPagesOfCredits builds twelve entries, eleven referrals plus the welcome
 * credit, so the list fills exactly two pages. waitForSecondPage and the paging tests read the
 * activity's creditLogsList and page fields directly.
 */
package com.dallavel.mutterfly.activities.mfcreditscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.InfoScreenTestBase;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.invitescreen.InviteActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MutterflyCreditsActivityTest extends InfoScreenTestBase {

    @Test
    public void profileCreditsShowBalanceAndReferralCredit() throws Exception {
        loginAs(USER);
        HomeActivity home = launch(HomeActivity.class);
        // A friend signs up with the user's code before the screen opens, so the first load
        // already holds the referral entry.
        friendSignsUp("kiran@example.com", "ASHA200");
        click(home.findViewById(R.id.action_bottom_my_profile));
        click(home.findViewById(R.id.credits_card));
        Activity credits = next(home);
        // 350 is the 150 welcome credit plus 200 for the one referral.
        waitForText(credits, "Balance : \u20b9 350");
        assertTrue(shownText(credits).contains("Referral: Kiran joined\n\u20b9 200 (Cr)\n"));
        // shownText joins each row's title, amount, date, expiry label and expiry date with
        // newlines.
        assertTrue(shownText(credits).contains("Welcome credits\n\u20b9 150 (Cr)\n10-01-2024\nExpires: \n31-12-2099"));

        click(credits.findViewById(R.id.invite_friends_button));
        Intent invite = shadowOf(credits).getNextStartedActivity();
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        // The invite button opens the invite screen with the integer extra 1.
        assertEquals(1, invite.getIntExtra("integer", 0));
    }

    @Test
    public void pagesUntilTheLastTransaction() throws Exception {
        final MutterflyCreditsActivity credits = twoPagesOfCredits();
        final RecyclerView list = credits.findViewById(R.id.credit_transaction_recyclerview);
        // Only the first page of ten is loaded at first.
        assertEquals(10, list.getAdapter().getItemCount());
        // Reaching the last loaded position, 9, is what asks for the next page.
        list.scrollToPosition(9);
        waitForSecondPage(credits);
        assertEquals(2, credits.page);
        // Scrolling to 11, the final entry, must not ask for a third page, because the second page
        // held only 2 of a possible 10.
        list.scrollToPosition(11);
        waitForText(credits, "Welcome credits");
        assertEquals(2, credits.page);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aPageThatFailsIsAskedForAgain() throws Exception {
        final MutterflyCreditsActivity credits = twoPagesOfCredits();
        RecyclerView list = credits.findViewById(R.id.credit_transaction_recyclerview);
        ConnectivityManager cm = (ConnectivityManager) credits.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline right when the paging trigger fires.
        shadowOf(cm).setActiveNetworkInfo(null);
        list.scrollToPosition(9);
        idle();
        assertEquals("No Internet Connection", lastToast());
        // A failed page adds nothing and leaves page at 1, so it still counts as not loaded.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(1, credits.page);

        // up to the top and down again
        shadowOf(cm).setActiveNetworkInfo(online);
        // Back near the top and down to 9 again: reaching position 9 a second time must send the
        // page 2 request again.
        for (int position : new int[]{0, 5, 9}) {
            list.scrollToPosition(position);
            idle();
        }
        waitForSecondPage(credits);
        assertEquals(2, credits.page);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyLogShowsEmptyWalletAndBackGoesHome() {
        loginAs("neha@example.com");
        Activity credits = launch(MutterflyCreditsActivity.class);
        // A user with no credit entries sees a zero balance and the empty-wallet layout instead of
        // the list.
        waitForText(credits, "Balance : \u20b9 0");
        assertEquals(View.VISIBLE, credits.findViewById(R.id.no_credit_transaction_layout).getVisibility());
        assertTrue(shownText(credits).contains("Your wallet is empty at the moment."));
        assertEquals(View.GONE, credits.findViewById(R.id.credit_transaction_recyclerview).getVisibility());

        // Back opens HomeActivity with an explicit intent and also finishes the credits screen.
        credits.onBackPressed();
        Intent home = shadowOf(credits).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(credits.isFinishing());
    }

    @Test
    public void endedSessionShowsServerMessage() {
        loginAs(USER);
        api.reset(); // the stand-in forgets the token
        Activity credits = launch(MutterflyCreditsActivity.class, intent(MutterflyCreditsActivity.class).putExtra("integer", 1));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Please log in to continue".equals(lastToast());
            }
        });
        // When the server rejects the session, the main layout stays hidden and only its message
        // shows.
        assertEquals(View.GONE, credits.findViewById(R.id.main_layout).getVisibility());
    }

    /** Asha's credits screen after 11 friends joined with her code: one page of 10 and one of 2. */
    private MutterflyCreditsActivity twoPagesOfCredits() throws Exception {
        // Eleven friends join with the user's code, each adding a 200 credit.
        for (int i = 0; i < 11; i++)
            friendSignsUp("friend" + i + "@example.com", "ASHA200");
        loginAs(USER);
        MutterflyCreditsActivity credits = launch(MutterflyCreditsActivity.class,
                intent(MutterflyCreditsActivity.class).putExtra("integer", 1));
        // 2350 is the 150 welcome credit plus 11 × 200 from the referrals.
        waitForText(credits, "Balance : \u20b9 2350");
        return credits;
    }

    private static void waitForSecondPage(final MutterflyCreditsActivity credits) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A size of 12 alone is not enough: the entry at index 11 must also be non-null
                // before the second page counts as loaded.
                return credits.creditLogsList.size() == 12 && credits.creditLogsList.get(11) != null;
            }
        });
    }
}
