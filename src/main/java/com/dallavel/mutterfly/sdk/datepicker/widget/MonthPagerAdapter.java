package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.support.annotation.NonNull;

/**
 * One MonthView per month from the minimum date's month to the maximum date's month.
 */
public class MonthPagerAdapter extends CalendarPagerAdapter<MonthView> {

    public MonthPagerAdapter(MaterialCalendarView calendarView) {
        super(calendarView);
    }

    @Override public MonthView createView(int position) {
        return new MonthView(calendarView, getItem(position), calendarView.getFirstDayOfWeek());
    }

    @Override public int getItemPosition(MonthView view) {
        return getRangeIndex().indexOf(view.getMonth());
    }

    @Override public boolean isViewFromObject(Object object) {
        return object instanceof MonthView;
    }

    @Override public DateRangeIndex createRangeIndex(CalendarDay min, CalendarDay max) {
        return new Monthly(min, max);
    }

    /** Month positions counted from the minimum date's month. */
    public static class Monthly implements DateRangeIndex {

        private final CalendarDay min;
        private final int count;

        public Monthly(@NonNull CalendarDay min, @NonNull CalendarDay max) {
            this.min = CalendarDay.from(min.getYear(), min.getMonth(), 1);
            this.count = indexOf(max) + 1;
        }

        @Override public int getCount() {
            return count;
        }

        /** The first day of the month at that position. */
        @Override public CalendarDay getItem(int position) {
            return CalendarDay.from(min.getYear(), min.getMonth() + position, 1);
        }

        @Override public int indexOf(CalendarDay day) {
            return (day.getYear() - min.getYear()) * 12 + day.getMonth() - min.getMonth();
        }
    }
}
