/*
 * Drives the delivery-or-pickup screen reached through deliveryPickup, which first walks the
 * product page, the calendar (10th to 14th of next month) and the add-ons screen. Each test fills
 * the screen's fields by id, taps the preview button, and checks one of three outcomes: the toast
 * it raises, the dialog it opens, or the order details carried into OrderSummaryActivity. Slot
 * positions are spinner indices, and index 0 acts as "no slot chosen", so the missing-slot checks
 * depend on it. In the logged-out case the login screen's result reaches the delivery screen only
 * through receiveResult.
 */
package com.dallavel.mutterfly.renting;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.loginsignupscreen.LoginSignUpActivity;
import com.dallavel.mutterfly.activities.ordersummaryscreen.OrderSummaryActivity;
import com.dallavel.mutterfly.fragments.loginsignupfragments.LoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery to an address or pickup at a warehouse, logging in on the way. */
public class DeliveryPickupTest extends RentingTest {

    /**
     * Replaces the field's whole text, so passing an empty string clears a value typed in an
     * earlier step.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Selects by spinner index; position 0 counts as no slot, as selfPickupAtTheWarehouse and the
     * last row of deliveryFormChecks show.
     */
    private static void slot(Activity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner_time_slots)).setSelection(position);
    }

    @Test
    public void deliveryToEditedAddressReachesSummary() {
        loginAs(USER);
        Activity delivery = deliveryPickup("mum-canon-dslr");
        click(delivery, R.id.delivery_card);
        // The delivery card starts out on the logged-in user's saved address.
        assertTrue(text(delivery, R.id.address_text).startsWith("B-402 Sea Breeze,"));
        // Opens the saved address for editing before the new line one and pincode are typed.
        click(delivery, R.id.edit_text);
        type(delivery, R.id.line1, "C-12 Palm Court");
        type(delivery, R.id.pincode, "400050");
        // In the delivery list, index 3 is the 3PM-5PM slot checked on the summary.
        slot(delivery, 3);
        click(delivery, R.id.order_preview_button);
        OrderSummaryActivity summary = (OrderSummaryActivity) next(delivery);
        assertEquals("3PM-5PM", summary.productDetailsObject.getDeliveryTimeSlot());
        assertFalse(summary.productDetailsObject.isSelfPickup());
        // The edited line one must also appear in the user's stored JSON, so the edit is kept
        // beyond this one order.
        assertTrue(api.userJson(USER).contains("\"line1\":\"C-12 Palm Court\""));
    }

    @Test
    public void selfPickupAtTheWarehouse() {
        loginAs(USER);
        Activity pickup = deliveryPickup("mum-canon-dslr");
        // With no card tapped, a logged-in user sees the warehouse address, so pickup is the
        // starting mode.
        assertTrue(shownText(pickup).contains("12 Link Road\nAndheri West, Mumbai"));
        slot(pickup, 0);
        click(pickup, R.id.order_preview_button);
        // Index 0 is the placeholder, so the preview is refused with this toast.
        assertEquals("Please select pickup time slot", lastToast());
        // In the pickup list, index 2 is 4PM-7PM; the delivery slots form a separate list.
        slot(pickup, 2);
        click(pickup, R.id.order_preview_button);
        OrderSummaryActivity summary = (OrderSummaryActivity) next(pickup);
        assertTrue(summary.productDetailsObject.isSelfPickup());
        // The chosen warehouse's id travels to the summary along with the pickup flag.
        assertEquals("wh-mum-andheri", summary.productDetailsObject.getWarehouseId());
        assertEquals("4PM-7PM", summary.productDetailsObject.getPickupTimeSlot());
    }

    @Test
    public void loggedOutUserLogsInOnTheWay() {
        Activity delivery = deliveryPickup("mum-canon-dslr");
        // When logged out, the screen asks for a login instead of offering the order.
        assertEquals("login to proceed", text(delivery, R.id.login_title));
        click(delivery, R.id.delivery_card);
        // Even after the delivery card is tapped, the preview button is not in the view hierarchy
        // at all.
        assertNull(delivery.findViewById(R.id.order_preview_button));

        click(delivery, R.id.login_text);
        // The login screen is started for a result; its intent and code 555 are kept so that
        // receiveResult below can answer this exact request.
        ShadowActivity.IntentForResult asked = shadowOf(delivery).peekNextStartedActivityForResult();
        assertEquals(555, asked.requestCode);
        final LoginSignUpActivity login = (LoginSignUpActivity) next(delivery);
        View form = null;
        // The login activity may hold several fragments; only the LoginFragment's view has the
        // email and password fields, and form stays null if none is attached.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) if (f instanceof LoginFragment) form = f.getView();
        ((EditText) form.findViewById(R.id.etEmail)).setText(USER);
        ((EditText) form.findViewById(R.id.etPassword)).setText("asha1234");
        click(form.findViewById(R.id.btnAction));
        // Login completes asynchronously, so the test waits for the login screen to finish before
        // reading its result.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // Hands the login result back to the delivery screen by hand, with the result code and
        // data that the login screen set.
        shadowOf(delivery).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // Runs the queued main-thread work so the screen's response to the result is drawn before
        // the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shownText(delivery).contains("12 Link Road"));
        // After login, the pickup view also shows the user's phone.
        assertEquals("9876543210", text(delivery, R.id.self_pickup_phone));
    }

    @Test
    public void undeliverablePincodeOffersACall() {
        loginAs(USER);
        Activity delivery = deliveryPickup("mum-canon-dslr");
        click(delivery, R.id.delivery_card);
        click(delivery, R.id.edit_text);
        // A six-digit pincode passes the form checks but is outside the delivery area.
        type(delivery, R.id.pincode, "400099");
        slot(delivery, 1);
        click(delivery, R.id.order_preview_button);
        // Keeps the latest dialog from before the tap, so a newly shown one can be told apart from
        // it.
        final android.app.Dialog before = dialog();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return dialog() != before;
            }
        });
        View shown = dialog().getWindow().getDecorView();
        assertEquals(delivery.getString(R.string.delivery_dialog_title), text(shown, R.id.title));
        assertTrue(text(shown, R.id.message).startsWith("Sorry, we don't deliver to 400099 yet."));
        // The dialog offers a positive button, and no next screen has been started.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.positive_button).getVisibility());
        assertNull(shadowOf(delivery).getNextStartedActivity());
    }

    @Test
    public void deliveryFormChecks() {
        loginAs("neha@example.com");
        Activity delivery = deliveryPickup("mum-canon-dslr");
        click(delivery, R.id.delivery_card);
        // Each row holds line one, pincode, phone, and the expected toast. Each row fixes the
        // previous row's error so the next check in order shows: for example, 4000 has four digits
        // and fails the six-digit rule, 98200 has five and fails the phone rule, and 9820098200
        // passes, leaving only the missing slot.
        String[][] steps = {
                {"", "", "", "Line one cant be empty"},
                {"4 Hill Road", "4000", "", "Pincode cant be less than 6 digits"},
                {"4 Hill Road", "400050", "98200", "Please enter a valid mobile number"},
                {"4 Hill Road", "400050", "9820098200", "Please select delivery time slot"}};
        // All three fields are typed every round, so one row's values never carry into the next
        // check.
        for (String[] step : steps) {
            type(delivery, R.id.line1, step[0]);
            type(delivery, R.id.pincode, step[1]);
            type(delivery, R.id.phone, step[2]);
            click(delivery, R.id.order_preview_button);
            assertEquals(step[3], lastToast());
        }
    }
}
