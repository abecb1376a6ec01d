/*
 * Drives the order extension flow end to end under Robolectric. A running order of the test user,
 * ending two days from today, is opened from the orders list. A new end date is tapped on the
 * calendar, the terms screen is accepted, and the checkout screen either pays or fails.
 * openExtend, openNote and openPay each build on the one before, so every test starts a fresh
 * chain up to the screen it needs. Bookings added through api before openExtend decide whether the
 * extension is offered, limited or refused.
 */
package com.dallavel.mutterfly.activities.extendedorderdatesscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.extendedaddorderscreen.ExtendedAddOrderActivity;
import com.dallavel.mutterfly.activities.extendordercheckoutscreen.ExtendOrderCheckoutActivity;
import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;
import com.dallavel.mutterfly.activities.orderscreen.OrdersActivity;
import com.dallavel.mutterfly.utils.AppUtils;
import com.razorpay.Checkout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Extending a running order of asha's (Canon DSLR, ₹450 a day) from My orders. */
public class ExtendOrderTest extends CalendarScreenTest {

    /**
     * Last day of the running order. New end dates are picked relative to it, so END.plusDays(3)
     * extends the order by three days.
     */
    static final LocalDate END = TODAY.plusDays(2);

    @Test
    public void newEndDateShowsDaysTotalGstAndNet() {
        ExtendedOrderDatesActivity dates = openExtend();
        // Three days past the current end gives 3 × 450 = 1350 rent, 18% of 1350 = 243 GST, and
        // 1350 + 243 = 1593 net, all checked below as one block of shown text.
        tapDay(dates.calendarView, END.plusDays(3));
        String shown = shownText(dates);
        // The newline-joined block pins the order of the labels as well as their values. Here the
        // net keeps its ".0", while checkout later shows it without.
        assertTrue(shown, shown.contains("₹ 450\nExtended by\n3 days\nTotal rent\n₹ 1350\nGST(@18%)\n₹ 243\nNet amount\n₹ 1593.0"));
        click(dates.findViewById(R.id.next_button));
        assertEquals(ExtendedAddOrderActivity.class, next(dates).getClass());
    }

    @Test
    public void pointsToNoteLinkTermsAndPolicyThenPay() {
        ExtendedAddOrderActivity note = openNote();
        assertTrue(note.pointsText.getText().toString().contains("Canon EOS 200D DSLR will now be picked up on "
                + AppUtils.getDate(END.plusDays(3).toString())));
        Spanned terms = (Spanned) note.termsCheckboxText.getText();
        ClickableSpan[] links = terms.getSpans(0, terms.length(), ClickableSpan.class);
        // The first clickable span opens the fragment holder with page number 8. The second span
        // opens the cancellation policy dialog.
        links[0].onClick(note.termsCheckboxText);
        Intent holder = shadowOf(note).getNextStartedActivity();
        assertEquals(FragmentHolderActivity.class.getName(), holder.getComponent().getClassName());
        assertEquals(8, holder.getIntExtra("fragment_holder_intent_data", 0));
        links[1].onClick(note.termsCheckboxText);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertEquals("Cancellation Policy", ((TextView) policy.findViewById(R.id.dialog_heading)).getText().toString());
        // The dialog's call button starts a dial intent from the terms screen itself.
        click(policy.findViewById(R.id.callus));
        assertEquals(Intent.ACTION_DIAL, shadowOf(note).getNextStartedActivity().getAction());
        // Tapping the label text is enough to tick the terms, so the pay click below is accepted
        // (compare termsMustBeTicked).
        click(note.termsCheckboxText);
        click(note.findViewById(R.id.pay_button));
        Activity pay = next(note);
        // The net from the dates screen arrives as a double extra and is shown without its decimal
        // part.
        assertEquals(1593.0, pay.getIntent().getDoubleExtra("Total payable", 0), 0);
        assertTrue(shownText(pay).contains("Total payable\n₹ 1593\n"));
    }

    @Test
    public void payingEndsInTheGatewayFailure() {
        ExtendOrderCheckoutActivity pay = openPay();
        click(pay.findViewById(R.id.card_layout));
        // No successful payment was queued, so choosing card ends in this toast and no further
        // screen starts.
        waitFor(toast("Payment cancelled: no payment gateway is available"));
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void paidExtensionIsConfirmedAndOpensTheOrder() {
        ExtendOrderCheckoutActivity pay = openPay();
        // Queues one successful payment with this id, so the next card click leads to the
        // confirmation screen.
        Checkout.succeedNextPayment("pay_test1");
        click(pay.findViewById(R.id.card_layout));
        final Activity done = next(pay);
        assertEquals(OrderConfirmedNewActivity.class, done.getClass());
        assertEquals(1, done.getIntent().getIntExtra("integer", 0));
        assertTrue(done.getIntent().getBooleanExtra("boolean", false));
        // The confirmation screen loads the order asynchronously. Its date range must end on the
        // new end date, written without the year.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shownText(done).contains(" - " + AppUtils.getDatewithoutyear(END.plusDays(3).toString()) + " (");
            }
        });
    }

    @Test
    public void paytmCancelIsShown() {
        ExtendOrderCheckoutActivity pay = openPay();
        // The second payment option ends in the same cancel toast.
        click(pay.findViewById(R.id.paytm_layout));
        waitFor(toast("Payment cancelled: no payment gateway is available"));
    }

    @Test
    public void orderWhoseNextDayIsBookedCannotBeExtended() {
        // A booking that starts the day after END leaves no free day to extend into. The dates
        // screen then shows an Oops dialog with its main layout hidden, and Okay closes the
        // screen.
        api.addOrder("neha@example.com", "mum-canon-dslr", END.plusDays(1).toString(), END.plusDays(2).toString());
        ExtendedOrderDatesActivity dates = openExtend();
        Dialog oops = ShadowDialog.getLatestDialog();
        assertEquals("Oops", ((TextView) oops.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, dates.mainLayout.getVisibility());
        click(oops.findViewById(R.id.okay));
        assertTrue(dates.isFinishing());
    }

    @Test
    public void rangeCannotPassTheNextBookingAndEndingOnItIsRefused() {
        // Another booking starts on END+3. Tapping END+4 crosses it, so Next is refused. END+3
        // itself gets past the dates screen, but the payment is then refused for that day.
        api.addOrder("neha@example.com", "mum-canon-dslr", END.plusDays(3).toString(), END.plusDays(4).toString());
        ExtendedOrderDatesActivity dates = openExtend();
        tapDay(dates.calendarView, END.plusDays(4));
        click(dates.findViewById(R.id.next_button));
        assertEquals("Please select proper end date", lastToast());
        ExtendOrderCheckoutActivity pay = pay((ExtendedAddOrderActivity) next(dates, END.plusDays(3)));
        click(pay.findViewById(R.id.card_layout));
        waitFor(toast("Sorry, the item is not free on " + END.plusDays(3)));
    }

    @Test
    public void offlineTheDatesScreenStaysEmptyAndSaysSo() {
        loginAs(USER);
        api.addOrder(USER, "mum-canon-dslr", TODAY.minusDays(1).toString(), END.toString());
        OrdersActivity orders = orders();
        // The network is removed after the list has loaded, so only the dates screen's own load
        // fails.
        shadowOf((ConnectivityManager) orders.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(((RecyclerView) orders.findViewById(R.id.orders_recyclerview)).getChildAt(0).findViewById(R.id.extend_order_button));
        ExtendedOrderDatesActivity dates = (ExtendedOrderDatesActivity) next(orders);
        assertEquals(View.GONE, dates.mainLayout.getVisibility());
        assertEquals("No Internet Connection", lastToast());
    }

    @Test
    public void termsMustBeTicked() {
        ExtendedAddOrderActivity note = openNote();
        click(note.findViewById(R.id.pay_button));
        assertEquals("Please agree to our above terms", lastToast());
        assertEquals(null, shadowOf(note).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- the way there

    /** A running order of asha's till END; My orders, its extend button; the new-end-date screen. */
    ExtendedOrderDatesActivity openExtend() {
        // The order starts yesterday and ends on END, so it is running today. The helper relies on
        // it being the first row of the list.
        loginAs(USER);
        api.addOrder(USER, "mum-canon-dslr", TODAY.minusDays(1).toString(), END.toString());
        OrdersActivity orders = orders();
        click(((RecyclerView) orders.findViewById(R.id.orders_recyclerview)).getChildAt(0).findViewById(R.id.extend_order_button));
        final ExtendedOrderDatesActivity dates = (ExtendedOrderDatesActivity) next(orders);
        // Waits for either outcome of the load: the rent per day filled in, or a dialog with an
        // okay button. That lets the refusal tests use this helper too.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog shown = ShadowDialog.getLatestDialog();
                return dates.rentPerDayValue.length() > 0 || shown != null && shown.findViewById(R.id.okay) != null;
            }
        });
        return dates;
    }

    /** My orders, its requested tab loaded. */
    static OrdersActivity orders() {
        // Returns only once the list has a row, so callers can click getChildAt(0).
        OrdersActivity orders = launch(OrdersActivity.class);
        final RecyclerView list = orders.findViewById(R.id.orders_recyclerview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        return orders;
    }

    /**
     * Taps end on the calendar, presses Next and returns the screen that starts. The caller casts
     * it to the type it expects.
     */
    static Activity next(ExtendedOrderDatesActivity dates, LocalDate end) {
        tapDay(dates.calendarView, end);
        click(dates.findViewById(R.id.next_button));
        return next(dates);
    }

    ExtendedAddOrderActivity openNote() {
        // Extends by three days, giving the 1593 total that the terms and checkout tests expect.
        return (ExtendedAddOrderActivity) next(openExtend(), END.plusDays(3));
    }

    ExtendOrderCheckoutActivity openPay() {
        return pay(openNote());
    }

    static ExtendOrderCheckoutActivity pay(ExtendedAddOrderActivity note) {
        // Ticks the box first, because paying without it only shows a toast.
        click(note.termsCheckbox);
        click(note.findViewById(R.id.pay_button));
        return (ExtendOrderCheckoutActivity) next(note);
    }
}
