/*
 * Reads a Calendar's weekday, which page construction uses to find the week's first day.
 */
package com.dallavel.mutterfly.sdk.datepicker.widget;

import java.util.Calendar;

public class CalendarUtils {

    /** Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    public static int getDayOfWeek(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
