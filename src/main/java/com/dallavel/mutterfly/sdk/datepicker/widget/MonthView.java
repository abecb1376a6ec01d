/*
 * Lays out one month page of the calendar pager as a fixed grid of 6 by 7 day cells, reports 7
 * rows, and judges month membership against the page's first view day.
 */
package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import java.util.Calendar;
import java.util.Collection;

@SuppressLint("ViewConstructor")
public class MonthView extends CalendarPagerView {

    public MonthView(@NonNull MaterialCalendarView view, CalendarDay month, int firstDayOfWeek) {
        super(view, month, firstDayOfWeek);
    }

    /**
     * Compares only the month field of the day with the month of the first view day.
     */
    @Override public boolean isInMonth(CalendarDay day) {
        return day.getMonth() == getFirstViewDay().getMonth();
    }

    @Override public void createDayViews(Collection<DayView> dayViews, Calendar tempWorkingCalendar) {
        for (int r = 0; r < 6; r++) {
            for (int c = 0; c < 7; c++) {
                addDayView(dayViews, tempWorkingCalendar);
            }
        }
    }

    public CalendarDay getMonth() {
        return getFirstViewDay();
    }

    @Override public int getRows() {
        return 7;
    }
}
