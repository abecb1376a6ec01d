/*
 * Checks the request screen in its two modes: a calendar for dated products, driven through
 * pickDates on next month's days, and a slider or date picker for subscription plans. Each test
 * reads the day count, prices and button labels the screen derives from the chosen range. It then
 * taps through and checks the dates and interval carried into AddonsActivity or
 * DeliveryPickupActivity. Dates are built with LocalDate relative to today and DAY10, so expected
 * labels are computed the same way the screen formats them.
 */
package com.dallavel.mutterfly.renting;

import android.app.Activity;
import android.view.View;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addonsscreen.AddonsActivity;
import com.dallavel.mutterfly.activities.deliverypickupscreen.DeliveryPickupActivity;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;
import com.warkiz.widget.IndicatorSeekBar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The request screen with its calendar (dates) or slider (plan). */
public class RequestScreenTest extends RentingTest {

    /**
     * Formats a two-digit day and a short English month name; for example, the 5th of March gives
     * 05 Mar, matching the button labels.
     */
    private static String dayMonth(LocalDate day) {
        return String.format("%02d %s", day.getDayOfMonth(), day.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH));
    }

    @Test
    public void datesShowRentAndGoToAddons() {
        Activity request = request("mum-canon-dslr", false);
        pickDates(request, 10, 14);
        // Days count the nights between the picks: 14 - 10 = 4 days, and 4 x 450 = 1800.
        assertEquals("4 days", text(request, R.id.no_of_days_value));
        assertEquals("\u20b9 450", text(request, R.id.price_per_day_value));
        assertEquals("\u20b9 1800", text(request, R.id.total_value));
        assertEquals("choose " + dayMonth(DAY10) + " - " + dayMonth(DAY10.plusDays(4)), text(request, R.id.choose_dates_button));
        // Extending to seven days reaches the weekly rate, 2660 / 7 = 380 a day, hence the
        // suggestion to end on DAY10 + 7.
        assertEquals("Get a discounted price of \u20b9 380/day by extending till " + dayMonth(DAY10.plusDays(7)),
                text(request, R.id.price_suggestion_text));

        click(request, R.id.choose_dates_button);
        AddonsActivity addons = (AddonsActivity) next(request);
        ProductDetails chosen = addons.productDetailsObject;
        // Start and end dates reach the add-ons screen as ISO strings.
        assertEquals(DAY10.toString(), chosen.getStartDate());
        assertEquals(DAY10.plusDays(4).toString(), chosen.getEndDate());
    }

    @Test
    public void sevenNightsOrMoreTakeTheWeeklyRate() {
        Activity request = request("mum-canon-dslr", false);
        // From the 10th to the 20th is 10 days, past seven, so the 380 rate applies to all of
        // them: 3800, with nothing left to suggest.
        pickDates(request, 10, 20);
        assertEquals("10 days", text(request, R.id.no_of_days_value));
        assertEquals("\u20b9 380", text(request, R.id.price_per_day_value));
        assertEquals("\u20b9 3800", text(request, R.id.total_value));
        assertEquals(View.GONE, request.findViewById(R.id.price_suggestion_layout).getVisibility());
    }

    @Test
    public void soldOutDaysCannotBePicked() {
        // three units (stock and one live listing), all taken on the 10th
        for (int i = 0; i < 3; i++) api.addOrder("ravi@example.com", "mum-canon-dslr", DAY10.toString(), DAY10.toString());
        // The tap on the sold-out 10th is ignored, so the 12th and 14th become the range: 2 days.
        Activity request = request("mum-canon-dslr", false);
        pickDates(request, 10, 12, 14);
        assertEquals("2 days", text(request, R.id.no_of_days_value));
        assertEquals("choose " + dayMonth(DAY10.plusDays(2)) + " - " + dayMonth(DAY10.plusDays(4)), text(request, R.id.choose_dates_button));
    }

    @Test
    public void incompleteRangeIsRefusedByAddons() {
        Activity request = request("mum-canon-dslr", false);
        // A single pick leaves the range open, so the label stays Select dates.
        pickDates(request, 10);
        assertEquals("Select dates", text(request, R.id.choose_dates_button));
        // The button still opens the add-ons screen, which rejects the range with a toast and
        // keeps its layout hidden.
        click(request, R.id.choose_dates_button);
        Activity addons = next(request);
        assertEquals("Something went wrong", lastToast());
        assertEquals(View.GONE, addons.findViewById(R.id.main_layout).getVisibility());
    }

    @Test
    public void fixedLengthProductTakesOneDate() {
        MutterflyProductNewActivity page = product("blr-camping-kit");
        // This product is priced per fixed period, 1200 for 2 days, so only one date is asked for.
        assertTrue(shownText(page).contains("\u20b9 1200\n2 days"));
        assertEquals("Select date", text(page, R.id.check_availablity_button));
        click(page, R.id.check_availablity_button);
        Activity request = next(page);
        pickDates(request, 10);
        assertEquals("Next", text(request, R.id.choose_dates_button));
        click(request, R.id.choose_dates_button);
        AddonsActivity addons = (AddonsActivity) shown(next(request), R.id.main_layout);
        assertEquals(DAY10.toString(), addons.productDetailsObject.getEndDate());
        // priced by the stand-in for the product's two days
        assertTrue(shownText(addons).contains("Sleeping bag\nAdd 240"));
    }

    @Test
    public void planSliderGoesToDelivery() {
        MutterflyProductNewActivity page = product("mum-ps4-pro");
        // A plan product shows its monthly minimum price and hides the date button.
        assertEquals("\u20b9 1800 / month", text(page, R.id.min_price_text));
        assertEquals(View.GONE, page.findViewById(R.id.check_availablity_button).getVisibility());
        click(page, R.id.confirm_next);
        final Activity request = next(page);
        assertEquals("\u20b9 1800 / month", text(request, R.id.min_price_text));
        // The request screen shows the plan's deposit.
        assertEquals("\u20b9 4000", text(request, R.id.deposit_price_view));

        ((IndicatorSeekBar) request.findViewById(R.id.seekBar)).setProgress(1f);
        // setProgress(1f) picks another interval; the price label updates afterwards, so the test
        // waits for 2100.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(request, R.id.min_price_text).equals("\u20b9 2100 / month");
            }
        });
        click(request, R.id.confirm_next);
        DeliveryPickupActivity delivery = (DeliveryPickupActivity) shown(next(request), R.id.main_layout);
        ProductInterval plan = delivery.getIntent().getParcelableExtra("parcelable_object_third");
        // The chosen three-month interval goes on as a parcelable extra.
        assertEquals("iv-ps4-3", plan.getIntervalId());
        LocalDate from = LocalDate.now().plusDays(3);
        // With no date chosen, the plan starts three days from today and ends three months later.
        assertEquals(from.toString(), delivery.productDetailsObject.getStartDate());
        assertEquals(from.plusMonths(3).toString(), delivery.productDetailsObject.getEndDate());
    }

    @Test
    public void planDeliveryDateIsPickedInTheDatePicker() {
        Activity request = request("mum-car-seat", true);
        click(request, R.id.edit_date);
        // The picker lives on the platform fragment manager under the tag DatePickerDialog, not on
        // the support one.
        DatePickerDialog picker = (DatePickerDialog) request.getFragmentManager().findFragmentByTag("DatePickerDialog");
        LocalDate day = LocalDate.now().plusDays(10);
        // The picker takes zero-based months, hence getMonthValue() - 1.
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The chosen day takes effect only once OK is tapped.
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        // This label uses an unpadded day, unlike dayMonth.
        assertEquals("Get delivery by " + day.getDayOfMonth() + " " + day.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH)
                + " " + day.getYear(), text(request, R.id.delivery_date));
        click(request, R.id.confirm_next);
        DeliveryPickupActivity delivery = (DeliveryPickupActivity) shown(next(request), R.id.main_layout);
        assertEquals(day.toString(), delivery.productDetailsObject.getStartDate());
        // This plan runs four weeks from the picked day.
        assertEquals(day.plusWeeks(4).toString(), delivery.productDetailsObject.getEndDate());
    }
}
