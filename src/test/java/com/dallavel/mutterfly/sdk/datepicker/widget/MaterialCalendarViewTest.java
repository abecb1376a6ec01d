/*
 * Robolectric tests that put a MaterialCalendarView in a bare Activity, limit it to the year 2030
 * and tap its day cells as a user would. setUp records every date-selected callback in events as
 * the day number plus "+" or "-", and keeps the last range-selected list in range, so each test
 * checks what those two listeners saw. Taps go through dayView, which only finds cells on the page
 * the pager currently shows, so a test must page forward with buttonFuture before tapping a day of
 * a later month. The last test checks CalendarDay.from on its own: its months count from 0 and
 * overflowing days and months roll forward.
 */
package com.dallavel.mutterfly.sdk.datepicker.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dallavel.mutterfly.decorators.DisableDaysDecorator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The calendar driven as the date screens drive it: bounds, selection mode, listeners, taps. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCalendarViewTest {

    private Activity activity;
    private MaterialCalendarView calendar;
    private final List<String> events = new ArrayList<>();
    private List<CalendarDay> range;

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume, so the calendar set as its
        // content view below is attached to a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendar = new MaterialCalendarView(activity);
        activity.setContentView(calendar);
        calendar.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);
        // January 2030 to December 2030, so the first page is January 2030.
        calendar.state().edit()
                .setMinimumDate(CalendarDay.from(2030, 0, 1))
                .setMaximumDate(CalendarDay.from(2030, 11, 31))
                .commit();
        calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Example: selecting 20 January adds "20+"; deselecting it would add "20-".
                events.add(date.getDay() + (selected ? "+" : "-"));
            }
        });
        calendar.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates) {
                range = dates;
            }
        });
        // Runs the work queued on the main looper, so the pager's month pages exist as children
        // before any test looks up a cell.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rangeByTapsGivesEveryDayAscendingWithBothEnds() {
        calendar.setSelectionMode(3);

        tap(CalendarDay.from(2030, 0, 20));
        // The second tap is earlier than the first. events still holds only "20+", and the
        // reported range runs upward from 18 to 20 with both ends included.
        tap(CalendarDay.from(2030, 0, 18));

        assertEquals(Collections.singletonList("20+"), events);
        assertEquals(Arrays.asList(CalendarDay.from(2030, 0, 18), CalendarDay.from(2030, 0, 19),
                CalendarDay.from(2030, 0, 20)), range);
    }

    @Test
    public void tapAfterFixedStartReportsRangeSetBySelectRange() {
        // As the extend-order screen: the start is preselected and every tap makes a range from it.
        final CalendarDay start = CalendarDay.from(2030, 0, 30);
        calendar.setSelectionMode(3);
        calendar.setSelectedDate(start);
        // Replaces the listener from setUp, so events stays empty in this test. Each tapped day
        // becomes the end of a range from start, and range keeps the last one reported.
        calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                calendar.selectRange(start, date);
            }
        });

        tap(CalendarDay.from(2030, 0, 31));
        // dayView only searches the page on screen, so February must be paged to before its 2nd
        // can be tapped. The final range is the four days from 30 January to 2 February.
        calendar.buttonFuture.performClick();
        tap(CalendarDay.from(2030, 1, 2));

        assertEquals(Arrays.asList(start, CalendarDay.from(2030, 0, 31), CalendarDay.from(2030, 1, 1),
                CalendarDay.from(2030, 1, 2)), range);
    }

    @Test
    public void dayDisabledByDecoratorCannotBePicked() {
        calendar.setSelectionMode(1);
        calendar.addDecorator(new DisableDaysDecorator(activity,
                Collections.singletonList(CalendarDay.from(2030, 0, 15))));

        // The disabled cell takes the click but gives neither a callback nor a checked state. The
        // tap on the 16th afterwards shows that the tap path itself still works.
        tap(CalendarDay.from(2030, 0, 15));
        assertTrue(events.isEmpty());
        assertFalse(dayView(CalendarDay.from(2030, 0, 15)).isChecked());

        tap(CalendarDay.from(2030, 0, 16));
        assertEquals(Collections.singletonList("16+"), events);
    }

    @Test
    public void fromRollsOverDaysAndMonthsLikeCalendar() {
        // Months start at 0, so 3 is April, which has 30 days: day 31 becomes 1 May. 2030 is not a
        // leap year, so 31 February is 28 + 3 days, which is 3 March.
        assertEquals(CalendarDay.from(2030, 4, 1), CalendarDay.from(2030, 3, 31));
        assertEquals(CalendarDay.from(2030, 2, 3), CalendarDay.from(2030, 1, 31));
        CalendarDay month12 = CalendarDay.from(2030, 12, 5);
        // Month 12 is one past December (11), so it rolls into January of 2031.
        assertEquals(CalendarDay.from(2031, 0, 5), month12);
        assertEquals(2031, month12.getYear());
        assertEquals(0, month12.getMonth());
    }

    private void tap(CalendarDay day) {
        dayView(day).performClick();
    }

    /** The day's cell on the page the calendar shows. */
    private DayView dayView(CalendarDay day) {
        // The CalendarDay of the page on screen. The pager also holds neighbouring month pages as
        // children.
        CalendarDay shown = calendar.adapter.getItem(calendar.pager.getCurrentItem());
        for (int i = 0; i < calendar.pager.getChildCount(); i++) {
            CalendarPagerView page = (CalendarPagerView) calendar.pager.getChildAt(i);
            // The page check sits in the loop condition, so pages other than the shown one are
            // skipped without looking at their cells.
            for (int j = 0; page.getFirstViewDay().equals(shown) && j < page.getChildCount(); j++) {
                View cell = page.getChildAt(j);
                if (cell instanceof DayView && ((DayView) cell).getDate().equals(day)) {
                    return (DayView) cell;
                }
            }
        }
        // Reached for a day that is not on the shown month, for example a February day before
        // paging forward.
        throw new AssertionError("the page shown lacks " + day.getDate());
    }
}
