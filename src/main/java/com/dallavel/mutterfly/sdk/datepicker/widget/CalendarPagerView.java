package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * One page of the calendar: a row of weekday labels, then the day cells in rows of seven, laid
 * out as a grid of getRows() rows.
 */
@SuppressLint("ViewConstructor")
public abstract class CalendarPagerView extends ViewGroup {

    private static final int DAYS_IN_WEEK = 7;

    private final MaterialCalendarView calendarView;
    private final CalendarDay firstViewDay;
    private final List<DayView> dayViews = new ArrayList<>();

    public CalendarPagerView(@NonNull MaterialCalendarView view, CalendarDay firstViewDay,
                             int firstDayOfWeek) {
        super(view.getContext());
        this.calendarView = view;
        this.firstViewDay = firstViewDay;

        Calendar calendar = firstViewDay.getCalendar();
        // The grid starts on the first day of the week that holds firstViewDay.
        while (CalendarUtils.getDayOfWeek(calendar) != firstDayOfWeek) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            addView(new WeekDayView(getContext(), CalendarUtils.getDayOfWeek(calendar)));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.add(Calendar.DAY_OF_MONTH, -DAYS_IN_WEEK);
        createDayViews(dayViews, calendar);
    }

    public CalendarDay getFirstViewDay() {
        return firstViewDay;
    }

    /** Adds a cell for the calendar's day, then moves the calendar on by one day. */
    public void addDayView(Collection<DayView> dayViews, Calendar calendar) {
        DayView dayView = new DayView(getContext(), CalendarDay.from(calendar));
        dayView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                calendarView.onDateClicked((DayView) v);
            }
        });
        dayViews.add(dayView);
        addView(dayView);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    /** Whether the day belongs to this page's month; other days are greyed out or hidden. */
    public abstract boolean isInMonth(CalendarDay day);

    public abstract void createDayViews(Collection<DayView> dayViews, Calendar tempWorkingCalendar);

    /** Rows of the grid, the weekday row included. */
    public abstract int getRows();

    /** Brings every cell in line with the calendar's range, decorators and selection. */
    void refresh() {
        for (DayView dayView : dayViews) {
            CalendarDay day = dayView.getDate();
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : calendarView.decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            dayView.setupState(isInMonth(day), calendarView.isInRange(day), facade.daysDisabled,
                    calendarView.adapter.selectedDates.contains(day), calendarView.showOtherDates);
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / DAYS_IN_WEEK;
        int cellHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? cellWidth : MeasureSpec.getSize(heightMeasureSpec) / getRows();
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? cellHeight * getRows() : MeasureSpec.getSize(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % DAYS_IN_WEEK) * child.getMeasuredWidth();
            int top = (i / DAYS_IN_WEEK) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
