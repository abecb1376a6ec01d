package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.support.annotation.NonNull;

/** Function interface for responding to dates being selected */
public interface OnDateSelectedListener {

    /**
     * Called when a day is selected or deselected by the user.
     *
     * @param widget The MaterialCalendarView where the date was selected.
     * @param date The {@link CalendarDay} for the date that was selected or de-selected.
     * @param selected Boolean indicating if the day is selected.
     */
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
