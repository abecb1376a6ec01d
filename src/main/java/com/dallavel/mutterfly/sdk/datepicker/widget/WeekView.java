/*
 * Shows a single week as one row of seven day cells. It reports 2 rows to its base view and treats
 * every day as in-month, whichever month the day falls in.
 */
package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import java.util.Calendar;
import java.util.Collection;

@SuppressLint("ViewConstructor")
@Experimental
public class WeekView extends CalendarPagerView {

    public WeekView(@NonNull MaterialCalendarView mcv, CalendarDay firstViewDay, int firstDayOfWeek) {
        super(mcv, firstViewDay, firstDayOfWeek);
    }

    @Override public void createDayViews(Collection<DayView> dayViews, Calendar tempWorkingCalendar) {
        for (int c = 0; c < 7; c++) {
            addDayView(dayViews, tempWorkingCalendar);
        }
    }

    @Override public boolean isInMonth(CalendarDay day) {
        return true;
    }

    @Override public int getRows() {
        return 2;
    }
}
