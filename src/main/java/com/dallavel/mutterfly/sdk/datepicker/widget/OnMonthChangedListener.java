package com.dallavel.mutterfly.sdk.datepicker.widget;

/** Listener for changes to the month being displayed */
public interface OnMonthChangedListener {

    /**
     * Called when the month is changed
     *
     * @param widget MaterialCalendarView that has changed months
     * @param date   a CalendarDay that falls within the month that is being shown
     */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
