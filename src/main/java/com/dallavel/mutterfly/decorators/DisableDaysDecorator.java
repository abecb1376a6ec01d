/*
 * Marks calendar days as disabled in the date picker: shouldDecorate reports whether a day is in
 * the given list, and decorate then disables the matching days.
 */
package com.dallavel.mutterfly.decorators;

import android.content.Context;

import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarDay;
import com.dallavel.mutterfly.sdk.datepicker.widget.DayViewDecorator;
import com.dallavel.mutterfly.sdk.datepicker.widget.DayViewFacade;

import java.util.List;

public class DisableDaysDecorator implements DayViewDecorator {

    public Context context;
    public List<CalendarDay> calendarDays;
    public CalendarDay day;

    public DisableDaysDecorator(Context context, List<CalendarDay> calendarDays) {
        this.context = context;
        this.calendarDays = calendarDays;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        this.day = day;
        // Matching depends on CalendarDay equality, and the last day checked is kept in the day
        // field.
        return calendarDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade daysDisabled) {

        daysDisabled.setDaysDisabled(true);
    }
}
