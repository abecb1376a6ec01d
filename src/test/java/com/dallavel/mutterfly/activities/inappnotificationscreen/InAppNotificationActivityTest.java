/*
 * Exercises the notification list against the stub API: the order and read state of rows, where a
 * tap leads, paging, and the empty state. background judges read state from each row's colour,
 * white for unread and the activity background for read. It is checked after a tap and again on a
 * freshly launched list. The paging tests create eleven referral sign-ups and scroll past the
 * tenth row to trigger the next load.
 */
package com.dallavel.mutterfly.activities.inappnotificationscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.InfoScreenTestBase;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InAppNotificationActivityTest extends InfoScreenTestBase {

    @Test
    public void bellListsOrderNotificationThatOpensTheOrderAndIsMarkedRead() throws Exception {
        // Added before login, so the confirmation is already among the user's notifications when
        // home opens.
        String orderId = api.addOrder(USER, "mum-canon-dslr", "2030-01-10", "2030-01-12");
        loginAs(USER);
        HomeActivity home = launch(HomeActivity.class);
        click(home.findViewById(R.id.notification_icon));
        Activity list = next(home);
        waitForText(list, "Order confirmed");
        assertTrue(shownText(list).contains("for Canon EOS 200D DSLR is confirmed.\n"));
        // The order notification is listed above the welcome one.
        assertTrue(shownText(list).indexOf("Order confirmed") < shownText(list).indexOf("Welcome!"));
        View row = ((RecyclerView) list.findViewById(R.id.notification_recyclerview)).getChildAt(0);
        // A fresh row is unread and painted white.
        assertEquals(R.color.color_white, background(list, row));

        click(row);
        // Rows open the order for a result, and the row is repainted when that result comes back.
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(OrderConfirmedNewActivity.class.getName(), target(opened.intent));
        assertEquals(orderId, opened.intent.getStringExtra("order_id"));
        assertEquals(1, opened.intent.getIntExtra("integer", -1));
        assertTrue(opened.intent.getBooleanExtra("is_from_in_app_notification", false));
        // Opening the started intent checks that it really loads the order.
        Activity order = open(opened.intent);
        waitForText(order, "Canon EOS 200D DSLR");
        // Even a CANCELED result repaints the row as read.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertEquals(R.color.color_activity_bg, background(list, row));

        // the server has it as read: a new list paints it so
        final Activity again = launch(InAppNotificationActivity.class);
        waitForText(again, "Order confirmed");
        assertEquals(R.color.color_activity_bg, background(again,
                ((RecyclerView) again.findViewById(R.id.notification_recyclerview)).getChildAt(0)));
    }

    @Test
    public void homeNotificationOpensTheTabItNames() throws Exception {
        loginAs(USER);
        Activity list = launch(InAppNotificationActivity.class);
        waitForText(list, "Welcome!");
        // For this user the first row is the welcome notification, which names the search tab.
        click(((RecyclerView) list.findViewById(R.id.notification_recyclerview)).getChildAt(0));
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), target(home));
        assertEquals(R.id.action_bottom_search, home.getIntExtra("navigation_id", 0));
        // Only these two flags are compared; any other flags on the intent are masked out.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void loadsPagesUntilTheLastOne() throws Exception {
        final InAppNotificationActivity list = twoPagesOfNotifications();
        RecyclerView rows = list.findViewById(R.id.notification_recyclerview);
        // Before any scrolling, the first page holds 10 rows.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Reaching row 9, the last of the first page, asks for the next page.
        rows.scrollToPosition(9);
        waitForSecondPage(list);
        rows.scrollToPosition(11);
        waitForText(list, "Welcome!");
        // After scrolling to the last row, page is still 2 and there are still 12 rows.
        assertEquals(2, list.page);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void aPageThatFailsIsAskedForAgain() throws Exception {
        final InAppNotificationActivity list = twoPagesOfNotifications();
        RecyclerView rows = list.findViewById(R.id.notification_recyclerview);
        ConnectivityManager cm = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline at the bottom, the second page request fails with a toast and the count stays
        // 10.
        shadowOf(cm).setActiveNetworkInfo(null);
        rows.scrollToPosition(9);
        idle();
        assertEquals("No internet connection", lastToast());
        assertEquals(10, rows.getAdapter().getItemCount());

        // up to the top and down again
        shadowOf(cm).setActiveNetworkInfo(online);
        // Coming back down to row 9 asks for the failed page again, and now it succeeds.
        for (int position : new int[]{0, 5, 9}) {
            rows.scrollToPosition(position);
            idle();
        }
        waitForSecondPage(list);
        assertEquals(2, list.page);
    }

    @Test
    public void noNotificationsOffersLinksToHomeTabs() {
        loginAs("neha@example.com");
        Activity list = launch(InAppNotificationActivity.class);
        waitForText(list, "You have no notifications yet");
        // The empty state's link opens home on the my-items tab.
        click(list.findViewById(R.id.list_new_item_link));
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(R.id.action_bottom_my_items, home.getIntExtra("navigation_id", 0));
    }


    /** Asha's notifications after 11 friends joined with her code: one page of 10 and one of 2. */
    private InAppNotificationActivity twoPagesOfNotifications() throws Exception {
        // Each sign-up with the code adds a credit notification. Eleven of them plus the welcome
        // one make the 12 rows the paging tests expect.
        for (int i = 0; i < 11; i++)
            friendSignsUp("friend" + i + "@example.com", "ASHA200");
        loginAs(USER);
        InAppNotificationActivity list = launch(InAppNotificationActivity.class);
        // Waits for a credit row, so the first page is loaded before the list is returned.
        waitForText(list, "You earned credits");
        return list;
    }

    private static void waitForSecondPage(final InAppNotificationActivity list) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts the second page as loaded only when there are 12 entries and the last one
                // is a real model, not null.
                return list.notificationModels.size() == 12 && list.notificationModels.get(11) != null;
            }
        });
    }

    /** The colour resource (white: unread, activity background: read) the row is painted with. */
    private static int background(Activity activity, View row) {
        // Maps the row's colour back to the white or activity-background resource id. Any other
        // colour is returned raw, so the caller's assertEquals fails.
        int color = ((ColorDrawable) row.findViewById(R.id.main_notif_layout).getBackground()).getColor();
        return color == ContextCompat.getColor(activity, R.color.color_white) ? R.color.color_white
                : color == ContextCompat.getColor(activity, R.color.color_activity_bg) ? R.color.color_activity_bg : color;
    }
}
