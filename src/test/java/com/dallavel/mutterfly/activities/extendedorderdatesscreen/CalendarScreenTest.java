/*
 * Base class for booking-screen tests. Its helpers tap views one at a time with the main looper
 * idled around each tap, build toast checks that waitFor can poll, and tap a given day on the
 * calendar widget. tapDay pages forward a month at a time until the day's cell appears, reading
 * each cell's date through a private method.
 */
package com.dallavel.mutterfly.activities.extendedorderdatesscreen;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dallavel.mutterfly.AppTest;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarDay;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarPagerView;
import com.dallavel.mutterfly.sdk.datepicker.widget.DayView;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Taps for the booking screens: clicks as a user makes them, one at a time, and calendar days. */
public abstract class CalendarScreenTest extends AppTest {

    /**
     * Set once when the class loads, so every test in a run shares the same day.
     */
    protected static final LocalDate TODAY = LocalDate.now();

    protected static void click(View view) {
        // Idling before the tap runs pending posted work, and idling after lets the tap's own
        // posted effects finish before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The Callable compares the latest toast each time waitFor polls it.
     */
    protected static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(lastToast());
            }
        };
    }

    /** Taps the day on the calendar, paging forward to its month first. */
    protected static void tapDay(MaterialCalendarView calendar, LocalDate date) {
        // CalendarDay months start at zero, so month value 6 (June) becomes 5.
        CalendarDay day = CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Child 1 of the calendar is its month pager; child 0 is the top bar, whose third child is
        // the next-month arrow.
        ViewPager pager = (ViewPager) calendar.getChildAt(1);
        View future = ((ViewGroup) calendar.getChildAt(0)).getChildAt(2);
        try {
            // DayView's date getter is private, so it is called through reflection.
            Method getDate = DayView.class.getDeclaredMethod("getDate");
            getDate.setAccessible(true);
            // At most 24 turns, two years of months, before giving up.
            for (int turn = 0; turn < 24; turn++) {
                CalendarDay shown = calendar.adapter.getItem(pager.getCurrentItem());
                for (int i = 0; i < pager.getChildCount(); i++) {
                    CalendarPagerView page = (CalendarPagerView) pager.getChildAt(i);
                    // Only the page for the current month is searched, since the neighbouring
                    // pages the pager keeps show other months.
                    for (int j = 0; page.getFirstViewDay().equals(shown) && j < page.getChildCount(); j++) {
                        View cell = page.getChildAt(j);
                        if (cell instanceof DayView && getDate.invoke(cell).equals(day)) {
                            click(cell);
                            return;
                        }
                    }
                }
                // The day is not on this month's page, so the calendar moves to the next month and
                // searches again.
                click(future);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures fail the test.
            throw new AssertionError(e);
        }
        throw new AssertionError("no page shows " + date);
    }
}
