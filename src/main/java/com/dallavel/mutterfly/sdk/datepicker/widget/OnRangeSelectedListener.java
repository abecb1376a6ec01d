package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.support.annotation.NonNull;

import java.util.List;

/** Function interface for responding to a selected range */
public interface OnRangeSelectedListener {

    /**
     * Called when a range has been selected
     *  @param widget The MaterialCalendarView where the date was selected.
     * @param dates The currently selected dates
     */
    void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates);
}
