/*
 * Robolectric tests of booking an experience: choosing a day and time slot, adding guests,
 * reviewing the price with credits, a coupon and GST, and paying. Each test gets there through the
 * helpers at the end, which open an experience by id, tap its first available day with the
 * inherited tapDay, pick a slot and return the screen that follows. Per-person experiences lead to
 * the guest list; the group walk leads straight to the review. Money checks read the amounts as
 * the screens display them, and the credit balance on the test API is raised where a test needs
 * more credit.
 */
package com.dallavel.mutterfly.activities.experiencedatesscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addguestscreen.AddGuestActivity;
import com.dallavel.mutterfly.activities.experiencecheckoutscreen.ExperienceCheckoutActivity;
import com.dallavel.mutterfly.activities.experiencerevieworderscreen.ExperienceReviewOrderActivity;
import com.dallavel.mutterfly.activities.experiencescreen.ExperienceActivity;
import com.dallavel.mutterfly.activities.extendedorderdatesscreen.CalendarScreenTest;
import com.dallavel.mutterfly.activities.gstdetailsscreen.GstDetailsActivity;
import com.dallavel.mutterfly.activities.orderconfirmscreen.OrderConfirmActivity;
import com.dallavel.mutterfly.activities.promocodescreen.PromoCodeActivity;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceOrderModel;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.utils.AppUtils;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Date and slot, guests, the order review and paying, as asha (150 credits). */
@Config(qualifiers = "h2000dp") // tall enough for every guest row
public class BookExperienceTest extends CalendarScreenTest {

    @Test
    public void dateAndSlotLeadToGuests() {
        // Pottery is booked per person, so after the slot the dates screen opens the guest list.
        ExperienceDatesActivity dates = dates("exp-pottery-mum");
        LocalDate day = firstDay(dates);
        tapDay(dates.experienceCalender, day);
        waitForSlots(dates);
        // Slots appear only after the day's data loads; the shown text lists both slots of the
        // first available day, in order.
        assertTrue(shownText(dates).contains("10AM-12PM\n4PM-6PM\n"));
        click(dates.timeSlotTwo);
        // The button label names the day without its year and the last slot tapped.
        assertEquals("Select " + AppUtils.getDatewithoutyear(day.toString()) + " (4PM-6PM)", dates.chooseDate.getText().toString());
        click(dates.chooseDate);
        Activity guests = next(dates);
        assertEquals(AddGuestActivity.class, guests.getClass());
        // The order model reaches the guest screen as a parcelable extra and must carry the ISO
        // day string and the chosen slot.
        ExperienceOrderModel order = guests.getIntent().getParcelableExtra("parcelable_object_second");
        assertEquals(day.toString(), order.getSelectDates());
        assertEquals("4PM-6PM", order.getTimeSlot());
    }

    @Test
    public void dateAndSlotMustBeChosen() {
        ExperienceDatesActivity dates = dates("exp-pottery-mum");
        // With no day chosen, the button only shows a toast and opens nothing.
        click(dates.chooseDate);
        assertEquals("Please select a date", lastToast());
        tapDay(dates.experienceCalender, firstDay(dates));
        waitForSlots(dates);
        click(dates.chooseDate);
        assertEquals("Please select a time slot", lastToast());
        // a slot chosen for one day is dropped when another day is picked
        click(dates.timeSlotOne);
        // Clearing toasts means the next lastToast check can pass only if the same message is
        // shown again.
        ShadowToast.reset();
        // The second available date is a different day from firstDay, so picking it must clear the
        // slot tapped above.
        tapDay(dates.experienceCalender, LocalDate.parse(dates.experienceModel.getAvailableDates().get(1)));
        waitForSlots(dates);
        click(dates.chooseDate);
        assertEquals("Please select a time slot", lastToast());
    }

    @Test
    public void guestsAreAddedEditedAndRemoved() {
        AddGuestActivity guests = guests("exp-pottery-mum");
        RecyclerView rows = guests.guestRecyclerView;
        // Row 0 is the booking user; row 1 is the footer that adds a guest.
        assertTrue(shownText(guests).startsWith("Guests Details\nNext\nAsha "));
        // An empty email is accepted when adding.
        guestDialog(rows, 1, "Meera", "Rao", "", "Add Guest");
        assertEquals("Meera Rao", name(rows, 1));
        // Tapping an existing guest row reopens the dialog to edit it, labelled with the 1-based
        // guest number and a Save button.
        Dialog edit = guestDialog(rows, 1, "Meera", "Iyer", "meera@example.com", "Save Guest");
        assertEquals("Guest 2", ((TextView) edit.findViewById(R.id.guest_number_text)).getText().toString());
        assertEquals("Meera Iyer", name(rows, 1));
        click(rows.getChildAt(1));
        // The remove link in the edit dialog drops the guest, leaving only the booking user.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.remove_guest_text));
        assertEquals(1, guests.guestList.size());
        guestDialog(rows, 1, "Kabir", "Shah", "", "Add Guest");
        click(guests.findViewById(R.id.next_button));
        Activity review = next(guests);
        waitForShown(review, "2 guests");
        assertTrue(shownText(review).contains("₹ 1200 x 2person\n₹ 2400\n"));
    }

    @Test
    public void guestNeedsBothNamesAndAnEmailOnEdit() {
        AddGuestActivity guests = guests("exp-pottery-mum");
        // Without a last name the add is refused and the list keeps only the booking user; the
        // dialog stays open, so it is closed by hand.
        guestDialog(guests.guestRecyclerView, 1, "Meera", "", "", "Add Guest");
        assertEquals("Please enter first and last name of guest", lastToast());
        assertEquals(1, guests.guestList.size());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        guestDialog(guests.guestRecyclerView, 1, "Meera", "Rao", "", "Add Guest");
        ShadowToast.reset();
        // Editing the same guest while the email is still empty brings the same refusal, although
        // adding without an email passed.
        guestDialog(guests.guestRecyclerView, 1, "Meera", "Rao", "", "Save Guest");
        assertEquals("Please enter first and last name of guest", lastToast());
    }

    @Test
    public void noMoreGuestsThanTheSlotsPlaces() {
        AddGuestActivity guests = guests("exp-pottery-mum");
        // Five added guests plus the booking user fill the slot's six places.
        for (int i = 1; i < 6; i++)
            guestDialog(guests.guestRecyclerView, i, "Guest", "No" + i, "", "Add Guest");
        assertEquals(6, guests.guestList.size());
        // Child 6 is the add footer, which is hidden once the list is full; the tall screen
        // qualifier keeps it laid out, so getChildAt(6) exists.
        assertEquals(View.GONE, guests.guestRecyclerView.getChildAt(6).getVisibility());
    }

    @Test
    public void reviewAppliesCreditsCouponAndGst() {
        ExperienceReviewOrderActivity review = review();
        // The group walk is priced per group: 2500 for the whole booking.
        assertTrue(shownText(review).contains("2500 group\n₹ 2500\n"));
        // Credits are applied by default, here the user's full 150.
        assertTrue(review.creditsCheckbox.isChecked());
        assertEquals("₹ 150", review.creditsValue.getText().toString());
        applyCoupon(review, "EXPLORE20");
        String shown = shownText(review);
        // 2500, less the 300 coupon and the 150 credits, leaves a total of 2050.
        assertTrue(shown, shown.contains("Coupon (EXPLORE20)\n₹ 300\nTotal\n₹ 2050\nUse my credits\n₹ 150\n"));
        // 9% of 2050 is 184.5 for each tax; 2050 + 184.5 + 184.5 = 2419, the net amount checked
        // next.
        assertTrue(shown, shown.contains("CGST(@9%)\n₹ 184.5\nSGST(@9%)\n₹ 184.5\n"));
        assertEquals("₹ 2419", ((TextView) review.findViewById(R.id.net_amount_value)).getText().toString());
        click(review.findViewById(R.id.gstin_number_layout));
        // The GSTIN row only starts the GST details screen; that screen is not run here.
        assertEquals(GstDetailsActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        click(review.findViewById(R.id.proceed_payment_button));
        Activity pay = next(review);
        // The checkout receives the net amount as a double extra.
        assertEquals(2419.0, pay.getIntent().getDoubleExtra("Total payable", 0), 0);
    }

    @Test
    public void creditsOverTheAmountLeftAfterTheCouponLeaveNothingToPay() {
        // addCredit raises USER's balance on the test API; with the starting 150 it becomes 2300.
        api.addCredit(USER, 2150);
        ExperienceReviewOrderActivity review = review();
        // the coupon is taken on the whole amount, with credits off
        click(review.creditsCheckbox);
        applyCoupon(review, "EXPLORE20");
        click(review.creditsCheckbox);
        // 2500 less the 300 coupon is 2200, under asha's 2300 credits
        assertTrue(shownText(review).contains("Coupon (EXPLORE20)\n₹ 300\nTotal\n₹ 0\n"));
        // Nothing is left to tax, so the net amount is 0 as well.
        assertEquals("₹ 0", ((TextView) review.findViewById(R.id.net_amount_value)).getText().toString());
    }

    @Test
    public void paymentEndsInTheGatewayFailureAndAReminder() {
        ExperienceReviewOrderActivity review = review();
        click(review.findViewById(R.id.proceed_payment_button));
        ExperienceCheckoutActivity pay = (ExperienceCheckoutActivity) next(review);
        // waitFor polls the Callable that toast() builds until the latest toast matches this
        // cancellation text.
        click(pay.findViewById(R.id.card_layout));
        waitFor(toast("Payment cancelled: no payment gateway is available"));
        PreferenceManager prefs = new PreferenceManager(pay);
        // The booked experience's id is stored under profile_id by the time payment is attempted.
        assertEquals("exp-heritage-walk-mum", prefs.getStringForKey("profile_id", ""));
        ShadowToast.reset();
        click(pay.findViewById(R.id.paytm_layout));
        waitFor(toast("Payment cancelled: no payment gateway is available"));
        // Neither payment option started another screen.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void creditsOverHalfTheAmountLeaveTheRestToPay() {
        // The extra 1000 plus the starting 150 gives 1150 credits, below the 1200 for one person,
        // so credits cover only part of it.
        api.addCredit(USER, 1000);
        AddGuestActivity guests = guests("exp-pottery-mum");
        click(guests.findViewById(R.id.next_button));
        ExperienceReviewOrderActivity review = (ExperienceReviewOrderActivity) next(guests);
        waitForShown(review, "Net amount");
        assertEquals("₹ 1150", review.creditsValue.getText().toString());
        // 1200 less 1150 credits, with 9% CGST and 9% SGST
        assertEquals("₹ 59", ((TextView) review.findViewById(R.id.net_amount_value)).getText().toString());
        click(review.findViewById(R.id.proceed_payment_button));
        ExperienceOrderModel order = next(review).getIntent().getParcelableExtra("parcelable_object_second");
        // The credits used are carried on in the order model as 1150.
        assertEquals(1150, order.getCreditAmount());
    }

    @Test
    public void paytmPaymentConfirmsTheBooking() {
        ExperienceReviewOrderActivity review = review();
        click(review.findViewById(R.id.proceed_payment_button));
        ExperienceCheckoutActivity pay = (ExperienceCheckoutActivity) next(review);
        // Primes the payment service so that the Paytm tap below completes and leads to the
        // confirmation screen.
        PaytmPGService.succeedNextTransaction("txn_exp1");
        click(pay.findViewById(R.id.paytm_layout));
        Activity done = next(pay);
        assertEquals(OrderConfirmActivity.class, done.getClass());
        waitForShown(done, "Fort heritage walk");
    }

    @Test
    public void freeExperienceConfirmsWithoutPaying() {
        // This experience costs nothing, so the review shows a zero net amount.
        AddGuestActivity guests = guests("exp-beach-cleanup-mum");
        click(guests.findViewById(R.id.next_button));
        ExperienceReviewOrderActivity review = (ExperienceReviewOrderActivity) next(guests);
        waitForShown(review, "Net amount");
        assertEquals("₹ 0", ((TextView) review.findViewById(R.id.net_amount_value)).getText().toString());
        click(review.findViewById(R.id.proceed_payment_button));
        ExperienceCheckoutActivity pay = (ExperienceCheckoutActivity) next(review);
        // With nothing to pay, the card option skips the gateway and opens the confirmation
        // directly.
        click(pay.findViewById(R.id.card_layout));
        Activity done = next(pay);
        assertEquals(OrderConfirmActivity.class, done.getClass());
        // The confirmation receives 1 under the integer key.
        assertEquals(1, done.getIntent().getIntExtra("integer", 0));
        waitForShown(done, "Beach clean-up morning");
    }

    // ---------------------------------------------------------------- the way there

    /** Logged in, the experience's dates screen as its check-dates button opens it. */
    ExperienceDatesActivity dates(String experienceId) {
        // Logs in first, since a check-dates tap without a user shows a login sheet instead of the
        // dates screen.
        loginAs(USER);
        final ExperienceActivity exp = launch(ExperienceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExperienceActivity.class).putExtra("experienceId", experienceId));
        // The experience loads asynchronously, so the check-dates button is tapped only once its
        // model is set.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return exp.experienceModel != null;
            }
        });
        click(exp.findViewById(R.id.check_dates_button));
        return (ExperienceDatesActivity) next(exp);
    }

    static LocalDate firstDay(ExperienceDatesActivity dates) {
        // Available dates are yyyy-MM-dd strings, which LocalDate.parse reads directly.
        return LocalDate.parse(dates.experienceModel.getAvailableDates().get(0));
    }

    static void waitForSlots(final ExperienceDatesActivity dates) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both conditions are needed: the slot text is filled in and the row made visible
                // once the day's slots arrive.
                return dates.timeSlotOne.length() > 0 && dates.timeSlotsRowOne.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** The first day and slot of a per-person experience: its guests screen. */
    AddGuestActivity guests(String experienceId) {
        // The cast to AddGuestActivity holds only for per-person experiences; a group experience
        // goes to the review and would fail here.
        ExperienceDatesActivity dates = dates(experienceId);
        tapDay(dates.experienceCalender, firstDay(dates));
        waitForSlots(dates);
        click(dates.timeSlotOne);
        click(dates.chooseDate);
        return (AddGuestActivity) next(dates);
    }

    /** The group walk on its first day: straight to the review (no guests). */
    ExperienceReviewOrderActivity review() {
        ExperienceDatesActivity dates = dates("exp-heritage-walk-mum");
        tapDay(dates.experienceCalender, firstDay(dates));
        waitForSlots(dates);
        // Review tests do not depend on the slot, so the first one is taken.
        click(dates.timeSlotOne);
        click(dates.chooseDate);
        ExperienceReviewOrderActivity review = (ExperienceReviewOrderActivity) next(dates);
        // The review is ready once its net amount row is shown.
        waitForShown(review, "Net amount");
        return review;
    }

    /** Applies a typed coupon on the promo code screen the review opens, and hands its answer back. */
    static void applyCoupon(ExperienceReviewOrderActivity review, String code) {
        click(review.promocodeLayout);
        ShadowActivity.IntentForResult forCoupon = shadowOf(review).getNextStartedActivityForResult();
        // 1000 is the request code the review uses for the promo code screen.
        assertEquals(1000, forCoupon.requestCode);
        // The promo screen is built from the same intent the review started, so it gets the same
        // extras.
        final PromoCodeActivity promo = Robolectric.buildActivity(PromoCodeActivity.class, forCoupon.intent).setup().get();
        promo.promocodeEditText.setText(code);
        click(promo.applyPromocodeButton);
        // The code is checked asynchronously; the screen finishes with its result once the code is
        // accepted.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return promo.isFinishing();
            }
        });
        // The promo screen's result intent goes back to the review as a RESULT_OK answer to that
        // request.
        shadowOf(review).receiveResult(forCoupon.intent, Activity.RESULT_OK, shadowOf(promo).getResultIntent());
    }

    /** Taps the row (the footer adds), fills the dialog and presses its button. */
    static Dialog guestDialog(RecyclerView rows, int row, String first, String last, String email, String button) {
        // Tapping the footer opens an empty add dialog; tapping a guest row opens it filled in for
        // editing.
        click(rows.getChildAt(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.guest_first_name)).setText(first);
        ((TextView) dialog.findViewById(R.id.guest_last_name)).setText(last);
        ((TextView) dialog.findViewById(R.id.guest_email)).setText(email);
        TextView add = dialog.findViewById(R.id.add_guest_button);
        // The button text tells add mode from edit mode, so a tap in the wrong mode fails here.
        assertEquals(button, add.getText().toString());
        click(add);
        // The dialog is returned so callers can read its labels, or close it after refused input.
        return dialog;
    }

    static String name(RecyclerView rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.guest_name)).getText().toString();
    }

    static void waitForShown(final Activity activity, final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Polls until the text appears anywhere in the activity's shown text.
                return shownText(activity).contains(text);
            }
        });
    }
}
