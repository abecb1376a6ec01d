package com.dallavel.mutterfly.sdk.datepicker.widget;

/**
 * Maps pager positions to the first day shown on each page, between a minimum and a maximum.
 */
public interface DateRangeIndex {

    int getCount();

    CalendarDay getItem(int position);

    int indexOf(CalendarDay day);
}
