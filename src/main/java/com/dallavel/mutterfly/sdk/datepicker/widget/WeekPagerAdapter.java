/*
 * Pages the calendar one week at a time. The adapter builds a WeekView for each position from the
 * weekly range index, and that index maps between page positions and the day that starts each
 * week. The index moves the minimum day back to the first day of its week and counts whole weeks
 * up to the maximum. It derives both positions and days by millisecond arithmetic in steps of
 * seven days.
 */
package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.support.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@Experimental
public class WeekPagerAdapter extends CalendarPagerAdapter<WeekView> {

    public WeekPagerAdapter(MaterialCalendarView mcv) {
        super(mcv);
    }

    @Override public WeekView createView(int position) {
        return new WeekView(calendarView, getItem(position), calendarView.getFirstDayOfWeek());
    }

    @Override public int getItemPosition(WeekView object) {
        CalendarDay currentDay = object.getFirstViewDay();
        return getRangeIndex().indexOf(currentDay);
    }

    @Override public boolean isViewFromObject(Object view) {
        return view instanceof WeekView;
    }

    @Override public DateRangeIndex createRangeIndex(CalendarDay min, CalendarDay max) {
        return new Weekly(min, max, calendarView.getFirstDayOfWeek());
    }

    /**
     * Simple query impl for date range used by calendar
     */
    public static class Weekly implements DateRangeIndex {

        public static final int DAYS_IN_WEEK = 7;

        public final CalendarDay min;
        public final int count;

        public Weekly(@NonNull CalendarDay min, @NonNull CalendarDay max, int firstDayOfWeek) {
            // Steps back one day at a time, so every page begins on the week's first day. For
            // example, a Wednesday minimum with a Sunday week start moves back three days.
            this.min = getFirstDayOfWeek(min, firstDayOfWeek);
            this.count = weekNumberDifference(this.min, max) + 1;
        }

        private CalendarDay getFirstDayOfWeek(@NonNull CalendarDay day, int firstDayOfWeek) {
            Calendar cal = Calendar.getInstance();
            day.copyTo(cal);
            while (cal.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
                cal.add(Calendar.DAY_OF_WEEK, -1);
            }
            return CalendarDay.from(cal);
        }

        /** Gets the number of weeks by which two week starting days differ */
        private int weekNumberDifference(@NonNull CalendarDay from,
                                         @NonNull CalendarDay to) {
            long millisDiff = to.getDate().getTime() - from.getDate().getTime();
            // Adding the change in DST offset keeps a span that crosses a clock change from losing
            // a day. For example, 13 days 23 hours plus one hour becomes 14 days, which gives 14 /
            // 7 = 2 weeks instead of 1.
            int daylightSavingsDifference =
                    to.getCalendar().get(Calendar.DST_OFFSET) - from.getCalendar().get(Calendar.DST_OFFSET);
            return (int) (TimeUnit.DAYS.convert(millisDiff + daylightSavingsDifference, TimeUnit.MILLISECONDS)
                    / DAYS_IN_WEEK);
        }

        @Override public int getCount() {
            return count;
        }

        @Override public CalendarDay getItem(int position) {
            long timeInMillis = min.getDate().getTime();
            long newTime = timeInMillis + TimeUnit.MILLISECONDS.convert(position * DAYS_IN_WEEK, TimeUnit.DAYS);
            return CalendarDay.from(new Date(newTime));
        }

        @Override
        public int indexOf(CalendarDay day) {
            // The division truncates, so a day inside a week maps to that week's page. A day 10
            // days after min gives 10 / 7 = 1.
            return weekNumberDifference(min, day);
        }
    }
}
