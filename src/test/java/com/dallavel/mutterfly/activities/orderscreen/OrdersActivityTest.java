/*
 * Robolectric tests of My orders: which tab opens, what a row shows, and which screen a row or its
 * buttons start. They also cover the empty state, a link opened while logged out, and paying a
 * deposit from a row, including when the screen is rebuilt mid-payment. The static helpers are
 * shared with the rating tests: orders starts the screen from any intent, rows waits until a tab's
 * list has laid out a given number of rows, and row picks a row or a view inside it.
 */
package com.dallavel.mutterfly.activities.orderscreen;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.checkoutscreen.OrderFlowTest;
import com.dallavel.mutterfly.activities.extendedorderdatesscreen.ExtendedOrderDatesActivity;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;
import com.dallavel.mutterfly.fragments.ordersfragments.RequesterOrdersFragment;
import com.dallavel.mutterfly.fragments.ordersfragments.SharerOrdersFragment;
import com.razorpay.Checkout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, its two tabs and where a row leads; the deposit paid from a row. */
public class OrdersActivityTest extends OrderFlowTest {

    public static OrdersActivity orders(Intent intent) {
        // setClass retargets whatever intent is passed, so callers can hand in an empty intent,
        // one with extras, or a VIEW link.
        return launch(OrdersActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), OrdersActivity.class));
    }

    /** The list of a tab once it shows that many rows. */
    public static RecyclerView rows(OrdersActivity orders, int tab, final int count) {
        // Tab 0 is the requester list; any other value selects the sharer list.
        final RecyclerView list = tab == 0 ? ((RequesterOrdersFragment) orders.adapter.getItem(0)).requesterOrderRecyclerView
                : ((SharerOrdersFragment) orders.adapter.getItem(1)).sharerOrderRecyclerView;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The child count must match as well, because a row's views exist only once laid
                // out; row relies on this when it looks up a holder by position.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
            }
        });
        return list;
    }

    public static View row(RecyclerView list, int i, int id) {
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        // An id of 0 stands for the whole row, used for taps on the row; any other id is looked up
        // inside the row.
        return id == 0 ? row : row.findViewById(id);
    }

    @Test
    public void requestedItemsOpenByOrderType() throws Exception {
        loginAs(USER);
        bookFreeExperience();
        api.addOrder(USER, "mum-canon-dslr", today(1), today(3));
        OrdersActivity orders = orders(new Intent());
        // Both orders, the free experience and the DSLR rental, appear under the first tab, with
        // the rental as row 0.
        RecyclerView list = rows(orders, 0, 2);
        assertEquals("Requested Items", orders.ordersTabs.getTabAt(0).getText().toString());
        assertEquals("Canon EOS 200D DSLR", ((TextView) row(list, 0, R.id.resource_name)).getText().toString());

        click(row(list, 0, 0));
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderConfirmedNewActivity.class.getName(), details.getComponent().getClassName());
        // The rental row opens the details screen with role 1, while the experience row opens the
        // experience confirmation.
        assertEquals(1, details.getIntExtra("integer", -1));
        click(row(list, 1, 0));
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());

        // The rental row's extend button leads to picking new dates.
        click(row(list, 0, R.id.extend_order_button));
        assertEquals(ExtendedOrderDatesActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharedItemsShowTheLendersOrders() {
        api.addOrder(USER, "mum-canon-dslr", today(1), today(3));
        loginAs("ravi@example.com");
        // A string extra of shared selects the second tab, and its rows open the details screen
        // with role 0.
        OrdersActivity orders = orders(new Intent().putExtra("string", "shared"));
        assertEquals(1, orders.ordersTabs.getSelectedTabPosition());
        RecyclerView list = rows(orders, 1, 1);
        click(row(list, 0, 0));
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderConfirmedNewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(0, details.getIntExtra("integer", -1));
    }

    @Test
    public void linkWhenLoggedOutAsksToLogIn() {
        // Opened from a link while logged out, the screen finishes and starts login, passing on
        // the last segment of the link's path as the string extra.
        OrdersActivity orders = orders(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/orders/shared")));
        assertTrue(orders.isFinishing());
        Intent login = shadowOf(orders).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("shared", login.getStringExtra("string"));
    }

    @Test
    public void noOrdersShowsTheEmptyLayout() {
        loginAs("neha@example.com");
        OrdersActivity orders = orders(new Intent());
        final RequesterOrdersFragment requested = (RequesterOrdersFragment) orders.adapter.getItem(0);
        // With no orders, the empty layout is shown and the list hidden; the wait covers the load
        // finishing.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return requested.noOrdersLayout.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, requested.requesterOrderRecyclerView.getVisibility());
    }

    @Test
    public void depositIsPaidOnlineFromARow() throws Exception {
        strollerOrder();
        OrdersActivity orders = orders(new Intent());
        RecyclerView list = rows(orders, 0, 1);
        TextView pay = (TextView) row(list, 0, R.id.pay_security_deposit_button);
        // The pay button carries the amount of the deposit owed.
        assertEquals("Pay Deposit Online - ₹ 1200", pay.getText().toString());
        Checkout.succeedNextPayment("pay_deposit2");
        click(pay);
        assertEquals(orders.getString(R.string.deposit_paid_title), depositPaidTitle());
        // After payment the list is fetched again, and the same row's pay button must end up
        // hidden.
        final RecyclerView reloaded = rows(orders, 0, 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return row(reloaded, 0, R.id.pay_security_deposit_button).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void depositPaidWhileTheScreenIsRecreatedIsRecorded() throws Exception {
        strollerOrder();
        ActivityController<OrdersActivity> controller = Robolectric.buildActivity(OrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrdersActivity.class)).setup();
        // The tap on the first instance starts the payment; recreate then destroys that instance
        // and builds a new one.
        click(row(rows(controller.get(), 0, 1), 0, R.id.pay_security_deposit_button));
        // the screen is rebuilt while the gateway is open, and the gateway answers the new one
        controller.recreate().get().onPaymentSuccess("pay_deposit3");
        // The success reaches only the new instance, and the paid-deposit dialog must still appear
        // there.
        assertEquals(controller.get().getString(R.string.deposit_paid_title), depositPaidTitle());
    }

    /** The title of the dialog that confirms a paid deposit, once it shows. */
    private static String depositPaidTitle() {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // the loader is a dialog too: wait for the one that holds the message
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null;
            }
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
    }
}
