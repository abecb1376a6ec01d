/*
 * Drives the renting checkout end to end against the test API server and checks toasts, the
 * fragment shown, saved preferences, scheduled alarms and the confirmation screen. Each test logs
 * in, builds a product with dates and a delivery slot through product(), and opens checkout
 * through the order summary; the COD and subscription paths have their own starting helpers here.
 * Gateway outcomes are set before the tap with the gateway classes' succeedNext calls; without
 * them, card and wallet taps end in the cancellation toast. A test that redirects
 * RetroClient.API_PROPERTY restores it before going on, because later requests read it.
 */
package com.dallavel.mutterfly.activities.checkoutscreen;

import android.app.AlarmManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmedNewActivity;
import com.dallavel.mutterfly.activities.verificationscreen.VerificationActivity;
import com.dallavel.mutterfly.activities.verificationwalkthroughscreen.VerificationWalkthroughActivity;
import com.dallavel.mutterfly.activities.ordersummaryscreen.OrderSummaryActivity;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;
import com.dallavel.mutterfly.fragments.checkoutfragments.PaymentConnectionErrorFragment;
import com.dallavel.mutterfly.fragments.checkoutfragments.PaymentsFragment;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import apistub.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the order summary through payment to the confirmation screen. */
public class CheckoutActivityTest extends OrderFlowTest {

    /**
     * The number the COD dialog's OTP is sent to; ApiServer.lastOtp reads the code back by this
     * key.
     */
    static final String MOBILE = "9876543210";

    static Fragment shownFragment(CheckoutActivity checkout) {
        // Null until the checkout screen has put a fragment in fragment_container.
        return checkout.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Checkout with the COD option tapped, once the dialog is open and its OTP has gone out. */
    static CheckoutActivity codCheckout() throws Exception {
        CheckoutActivity checkout = checkout(product("mum-canon-dslr", 2, "10AM-12PM", null));
        // The checkout intent must carry the "Cod" flag for this product, or the COD option the
        // next step taps would not lead to an OTP dialog.
        assertTrue(checkout.getIntent().getBooleanExtra("Cod", false));
        click(checkout, R.id.cod_layout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // the send's reply is in, so that it cannot come after a later reply's message
                return ShadowDialog.getLatestDialog() != null && ("We have sent an OTP to " + MOBILE).equals(lastToast());
            }
        });
        return checkout;
    }

    @Test
    public void cardPaymentEndsInTheGatewayErrorAndAReminder() throws Exception {
        loginAs(USER);
        final CheckoutActivity checkout = checkout(product("mum-canon-dslr", 2, "10AM-12PM", null));
        // The card total has no 5000 deposit, unlike the COD dialog's 6062: 900 of rent and
        // delivery after credits, plus 18% GST, gives 1062.
        assertEquals("₹ 1062", ((TextView) checkout.findViewById(R.id.total_payable_value)).getText().toString());
        click(checkout, R.id.card_layout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lastToast() != null;
            }
        });
        // No success was set up, so the card attempt cancels, while the screen stays on
        // PaymentsFragment.
        assertEquals("Payment cancelled: no payment gateway is available", lastToast());
        assertTrue(shownFragment(checkout) instanceof PaymentsFragment);
        PreferenceManager preferences = new PreferenceManager(checkout);
        // Even a cancelled payment leaves an "ORDER" reminder for this product in preferences,
        // with an alarm set for it.
        assertEquals("ORDER", preferences.getStringForKey("scheduled_notification_type", ""));
        assertEquals("mum-canon-dslr", preferences.getStringForKey("profile_id", ""));
        assertTrue(shadowOf((AlarmManager) checkout.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm() != null);
    }

    @Test
    public void paytmCancelsUnlessTheTransactionSucceeds() throws Exception {
        loginAs(USER);
        CheckoutActivity checkout = checkout(product("mum-canon-dslr", 2, "10AM-12PM", null));
        click(checkout, R.id.paytm_layout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lastToast() != null;
            }
        });
        // The first wallet tap cancels as well; the second reaches the confirmation only because a
        // successful transaction is set up between the taps.
        assertEquals("Payment cancelled: no payment gateway is available", lastToast());
        PaytmPGService.succeedNextTransaction("txn_1");
        click(checkout, R.id.paytm_layout);
        OrderConfirmedNewActivity shown = confirmation(checkout);
        assertTrue(shownText(shown).contains("Canon EOS 200D DSLR"));
    }

    @Test
    public void orderWithoutAnAddressIsRefused() throws Exception {
        // The test expects this account to have no address, so the order fails with the generic
        // toast.
        loginAs("neha@example.com");
        CheckoutActivity checkout = checkout(product("mum-canon-dslr", 2, "10AM-12PM", null));
        click(checkout, R.id.card_layout);
        assertEquals("Something went wrong", lastToast());
    }

    @Test
    public void zeroAmountOrderIsConfirmedWithoutPayment() throws Exception {
        loginAs(USER);
        // The stroller is priced in the DEL city, so the city is set before the product and
        // summary load.
        city("DEL");
        CheckoutActivity checkout = checkout(product("del-baby-stroller", 1, "11AM-1PM", "wh-del-saket"));
        // The summary must pass a total of exactly 0 (the -1 default would show a missing extra)
        // for the card tap to confirm without any gateway.
        assertEquals(0, checkout.getIntent().getDoubleExtra("Total payable", -1), 0);
        click(checkout, R.id.card_layout);
        OrderConfirmedNewActivity shown = confirmation(checkout);
        // The confirmation must carry 1 under the "integer" extra.
        assertEquals(1, shown.getIntent().getIntExtra("integer", -1));
        assertTrue(shownText(shown), shownText(shown).contains("Baby"));
    }

    @Test
    public void cashOnDeliveryOrderIsPlacedWithTheOtp() throws Exception {
        loginAs(USER);
        CheckoutActivity checkout = codCheckout();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // rent 2 x 450 + delivery 150, less 150 credits, with 18% GST; and the 5000 deposit in cash
        assertEquals("Amount payable ₹ 6062", ((TextView) dialog.findViewById(R.id.amount_payable_view)).getText().toString());
        ((TextView) dialog.findViewById(R.id.otp_edit_view)).setText(ApiServer.lastOtp(MOBILE));
        dialog.findViewById(R.id.place_order_view).performClick();
        OrderConfirmedNewActivity shown = confirmation(checkout);
        assertTrue(shownText(shown), shownText(shown).contains("to be paid in cash on delivery"));
        // After a cash order the confirmation's button leads to profile verification instead of
        // browsing.
        assertEquals("Verify my profile", shown.exploreMoreButton.getText().toString());
        click(shown, R.id.explore_more_button);
        // the verification screen, with its walkthrough on top the first time
        assertEquals(VerificationWalkthroughActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        assertEquals(VerificationActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codDialogChecksTheNumberAndTheOtp() throws Exception {
        loginAs(USER);
        CheckoutActivity checkout = codCheckout();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView mobile = (TextView) dialog.findViewById(R.id.mobile_no_editText);
        TextView otp = (TextView) dialog.findViewById(R.id.otp_edit_view);
        // A five-digit number fails the mobile check, so no resend goes out and the valid-number
        // toast shows.
        mobile.setText("98765");
        dialog.findViewById(R.id.resend_otp_view).performClick();
        assertEquals(checkout.getString(R.string.cod_enter_valid_mobile_no_text), lastToast());
        // An empty OTP is refused on the spot, before any request.
        dialog.findViewById(R.id.place_order_view).performClick();
        assertEquals("Please enter the otp sent to your number", lastToast());
        // A code sure to differ from the one sent: if it was "1111" this gives "2222", otherwise
        // "1111".
        otp.setText(ApiServer.lastOtp(MOBILE).equals("1111") ? "2222" : "1111");
        dialog.findViewById(R.id.place_order_view).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Incorrect OTP. Please try again".equals(lastToast());
            }
        });
        // No activity was started, so the wrong OTP did not place the order.
        assertTrue(shadowOf(checkout).getNextStartedActivity() == null);
    }

    /** Order summary and checkout of the PS4 on its 3-month plan. */
    static CheckoutActivity subscriptionCheckout() throws Exception {
        // 91 nights under the 3-month plan; the loop keeps the last interval whose id matches, and
        // plan stays null when none does.
        ProductDetails p = product("mum-ps4-pro", 91, "3PM-5PM", null);
        ProductInterval plan = null;
        for (ProductInterval interval : p.getIntervals())
            if ("iv-ps4-3".equals(interval.intervalId))
                plan = interval;
        // The same intent checkout() builds, plus the plan under "parcelable_object_third", which
        // makes this a subscription order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSummaryActivity.class).putExtra("parcelable_object", p)
                .putStringArrayListExtra("string_list", new ArrayList<String>()).putExtra("parcelable_object_third", plan);
        final OrderSummaryActivity summary = launch(OrderSummaryActivity.class, intent);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return summary.mainLayout.getVisibility() == View.VISIBLE;
            }
        });
        summary.termsCheckbox.setChecked(true);
        click(summary, R.id.next_button);
        return (CheckoutActivity) next(summary);
    }

    @Test
    public void subscriptionEndsInTheGatewayErrorAndClosesTheScreen() throws Exception {
        loginAs(USER);
        final CheckoutActivity checkout = subscriptionCheckout();
        // No tap is made: the subscription screen goes to payment on its own and closes itself
        // once the gateway fails.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return checkout.isFinishing();
            }
        });
        assertEquals("Payment cancelled: no payment gateway is available", lastToast());
        // The subscription was created on the server before the payment was tried.
        assertTrue(checkout.subscriptionId.startsWith("sub_"));
        // the deposit alone, as the summary showed
        assertEquals(checkout.orderSummaryObject.getSecurityDeposit(), checkout.totalPayableAmount, 0);
    }

    @Test
    public void paidSubscriptionOpensItsConfirmation() throws Exception {
        loginAs(USER);
        // Set before the checkout opens, since payment starts without a tap.
        Checkout.succeedNextPayment("pay_sub1");
        CheckoutActivity checkout = subscriptionCheckout();
        OrderConfirmedNewActivity shown = confirmation(checkout);
        assertTrue(shown.getIntent().getBooleanExtra("is_subscription", false));
        assertEquals("Next Due Date", shown.netAmountText.getText().toString());
    }

    @Test
    public void lostConfirmationIsRetriedFromTheErrorScreen() throws Exception {
        loginAs(USER);
        final CheckoutActivity checkout = checkout(product("mum-canon-dslr", 2, "10AM-12PM", null));
        Checkout.succeedNextPayment("pay_retry1");
        // performClick here, not click(), so the main looper is not idled before the server
        // address is redirected, and the confirmation request meets the closed port.
        checkout.findViewById(R.id.card_layout).performClick();
        // the confirmation's connection fails: the stand-in's address now points at a closed port
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(RetroClient.API_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shownFragment(checkout) instanceof PaymentConnectionErrorFragment && checkout.findViewById(R.id.try_again_button) != null;
            }
        });
        assertEquals("Connection Error", checkout.getSupportActionBar().getTitle());
        // The real address is restored before "try again", so the retried confirmation reaches the
        // server and opens the confirmation screen.
        System.setProperty(RetroClient.API_PROPERTY, api.baseUrl());
        click(checkout, R.id.try_again_button);
        OrderConfirmedNewActivity shown = confirmation(checkout);
        assertTrue(shownText(shown), shownText(shown).contains("Canon"));
    }
}
