package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.CheckedTextView;

/**
 * One day cell. It is checked while its day is selected, and enabled only while it can be
 * picked: inside the shown month, inside the minimum/maximum dates and not disabled by a
 * decorator.
 */
@SuppressLint("ViewConstructor")
public class DayView extends CheckedTextView {

    private static final int TEXT_COLOR = Color.rgb(0x21, 0x21, 0x21);
    private static final int DISABLED_TEXT_COLOR = Color.rgb(0x75, 0x75, 0x75);
    private static final int SELECTED_COLOR = Color.rgb(0x15, 0x65, 0xC0);

    private final CalendarDay date;

    public DayView(Context context, CalendarDay date) {
        super(context);
        this.date = date;
        setGravity(Gravity.CENTER);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setText(String.valueOf(date.getDay()));
    }

    CalendarDay getDate() {
        return date;
    }

    /**
     * Days outside the month or the minimum/maximum dates are shown greyed out when showOtherDates
     * asks for them, and hidden otherwise. Days disabled by a decorator stay shown, greyed out.
     */
    void setupState(boolean inMonth, boolean inRange, boolean decoratedDisabled, boolean selected,
                    int showOtherDates) {
        boolean enabled = inMonth && inRange && !decoratedDisabled;
        boolean visible;
        if (!inMonth) {
            visible = (showOtherDates & MaterialCalendarView.SHOW_OTHER_MONTHS) != 0;
        } else if (!inRange) {
            visible = (showOtherDates & MaterialCalendarView.SHOW_OUT_OF_RANGE) != 0;
        } else {
            visible = true;
        }
        setEnabled(enabled);
        setChecked(selected);
        setVisibility(visible ? VISIBLE : INVISIBLE);
        if (selected) {
            setBackground(new ColorDrawable(SELECTED_COLOR));
            setTextColor(Color.WHITE);
        } else {
            setBackground(null);
            setTextColor(enabled ? TEXT_COLOR : DISABLED_TEXT_COLOR);
        }
    }
}
