package com.dallavel.mutterfly.sdk.datepicker.format;

import java.text.DateFormatSymbols;

/**
 * Gives the label of a weekday column.
 */
public interface WeekDayFormatter {

    /** The locale's short weekday name, e.g. "Mon". */
    WeekDayFormatter DEFAULT = new WeekDayFormatter() {
        @Override public CharSequence format(int dayOfWeek) {
            // The array is indexed by the Calendar constants, SUNDAY (1) to SATURDAY (7).
            return DateFormatSymbols.getInstance().getShortWeekdays()[dayOfWeek];
        }
    };

    /**
     * @param dayOfWeek a Calendar day constant, Calendar.SUNDAY to Calendar.SATURDAY
     */
    CharSequence format(int dayOfWeek);
}
