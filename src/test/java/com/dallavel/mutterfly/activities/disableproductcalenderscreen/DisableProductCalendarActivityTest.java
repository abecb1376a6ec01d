/*
 * Checks that the deactivate-dates screen asks for a whole range and refuses one that covers a
 * booked day.
 */
package com.dallavel.mutterfly.activities.disableproductcalenderscreen;

import android.app.Activity;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addproductscreen.ListingTestBase;

import org.junit.Test;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Rules of the deactivate-dates screen: a whole range is needed, booked days can't be switched off. */
public class DisableProductCalendarActivityTest extends ListingTestBase {

    @Test
    public void needsRangeAndRefusesRangeOverBooking() {
        final LocalDate start = LocalDate.now().plusDays(1);
        // A booking from start+2 to start+3, so a range from start to start+4 covers it.
        api.addOrder(USER, "mum-canon-dslr", start.plusDays(2).toString(), start.plusDays(3).toString());
        Activity add = open(myItems("ravi@example.com"), "My Canon 200D");
        tap(add, "Deactivate");
        final Activity calendar = next(add);
        // A single day is only one end of a range, so Disable refuses it with a toast.
        tap(calendar, String.valueOf(start.getDayOfMonth()));
        tap(calendar, "Disable");
        assertEquals("Please select dates", lastToast());
        tap(calendar, String.valueOf(start.plusDays(4).getDayOfMonth()));
        tap(calendar, "Disable");
        dialog(R.id.positive_button);
        waitFor(new Callable<Boolean>() {
            // String.valueOf turns a null toast into "null", so the wait keeps polling instead of
            // failing.
            @Override public Boolean call() { return String.valueOf(lastToast()).startsWith("Your item is booked from " + start.plusDays(2)); }
        });
        // The refused range leaves the calendar open.
        assertFalse(calendar.isFinishing());
    }
}
