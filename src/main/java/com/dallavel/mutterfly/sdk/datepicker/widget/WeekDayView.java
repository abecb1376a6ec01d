/*
 * Header label for one day of the week. It stores the day number and shows the text the current
 * formatter produces for it, and it refreshes that text whenever the day or the formatter changes.
 */
package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dallavel.mutterfly.sdk.datepicker.format.WeekDayFormatter;

import java.util.Calendar;

@SuppressLint("ViewConstructor")
public class WeekDayView extends TextView {

    public int dayOfWeek;

    public WeekDayFormatter formatter = WeekDayFormatter.DEFAULT;

    public WeekDayView(Context context, int dayOfWeek) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setDayOfWeek(dayOfWeek);
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
        setText(formatter.format(this.dayOfWeek));
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        // A null formatter falls back to the default. The text is then rendered again, because the
        // old text came from the previous formatter.
        this.formatter = formatter == null ? WeekDayFormatter.DEFAULT : formatter;
        setDayOfWeek(dayOfWeek);
    }

    public void setDayOfWeek(Calendar calendar) {
        setDayOfWeek(CalendarUtils.getDayOfWeek(calendar));
    }
}
