package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.support.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * One calendar day as year, zero-based month (as java.util.Calendar) and day of month. Values are
 * compared by those three fields.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Lenient, as Calendar.set: day 31 of a 30-day month gives the 1st of the next month, and
     * month 12 gives January of the next year.
     */
    @NonNull public static CalendarDay from(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return from(calendar);
    }

    @NonNull public static CalendarDay from(@NonNull Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    @NonNull public static CalendarDay from(@NonNull Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    public int getYear() {
        return year;
    }

    /** Zero-based: January is 0. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Midnight of this day, local time. */
    @NonNull public Date getDate() {
        return getCalendar().getTime();
    }

    @NonNull public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        copyTo(calendar);
        return calendar;
    }

    /** Sets the calendar to midnight of this day. */
    public void copyTo(@NonNull Calendar calendar) {
        calendar.clear();
        calendar.set(year, month, day);
    }

    boolean isBefore(CalendarDay other) {
        return key() < other.key();
    }

    boolean isAfter(CalendarDay other) {
        return key() > other.key();
    }

    private int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
    }

    @Override public int hashCode() {
        return key();
    }
}
