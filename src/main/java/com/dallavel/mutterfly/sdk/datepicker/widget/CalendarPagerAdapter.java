/*
 * Pages the calendar by a DateRangeIndex that subclasses build, creating one view per position and
 * keeping the attached ones in currentViews so that range and selection changes reach them.
 * setRangeDates must run before getCount or getItem, since the index starts null. The selection
 * lives in the shared selectedDates list, which each page reads when it is refreshed.
 */
package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the calendar between the minimum and maximum dates. It holds the selected days, which
 * every page shows.
 */
public abstract class CalendarPagerAdapter<V extends CalendarPagerView> extends PagerAdapter {

    public final MaterialCalendarView calendarView;

    /** The selected days, in no set order. */
    public List<CalendarDay> selectedDates = new ArrayList<>();

    private final List<V> currentViews = new ArrayList<>();
    /**
     * Null until setRangeDates.
     */
    private DateRangeIndex rangeIndex;

    public CalendarPagerAdapter(MaterialCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    public abstract V createView(int position);

    /** The page's position in the current range, or a value outside 0..getCount()-1. */
    public abstract int getItemPosition(V view);

    public abstract boolean isViewFromObject(Object object);

    public abstract DateRangeIndex createRangeIndex(CalendarDay min, CalendarDay max);

    public DateRangeIndex getRangeIndex() {
        return rangeIndex;
    }

    public CalendarDay getItem(int position) {
        return rangeIndex.getItem(position);
    }

    @Override public int getCount() {
        return rangeIndex.getCount();
    }

    @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
        V view = createView(position);
        // Filled in before the page is attached, so it shows the current selection and decorators.
        view.refresh();
        container.addView(view);
        // destroyItem drops the view again, so refreshViews touches only attached pages.
        currentViews.add(view);
        return view;
    }

    @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        currentViews.remove(object);
    }

    @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @SuppressWarnings("unchecked")
    @Override public int getItemPosition(@NonNull Object object) {
        if (!isViewFromObject(object)) {
            return POSITION_NONE;
        }
        int position = getItemPosition((V) object);
        // A page whose position fell outside the range, say after the minimum moved later, becomes
        // POSITION_NONE, so the pager discards it.
        return position < 0 || position >= getCount() ? POSITION_NONE : position;
    }

    /** Replaces the range; the pager is told, and the open pages are refreshed. */
    void setRangeDates(CalendarDay min, CalendarDay max) {
        rangeIndex = createRangeIndex(min, max);
        // Makes the pager ask getItemPosition again for each page before the open pages are
        // refreshed.
        notifyDataSetChanged();
        refreshViews();
    }

    void setDateSelected(CalendarDay day, boolean selected) {
        if (selected) {
            // The contains check keeps each day listed once, which lets remove clear it in one
            // call.
            if (!selectedDates.contains(day)) {
                selectedDates.add(day);
            }
        } else {
            selectedDates.remove(day);
        }
        refreshViews();
    }

    void clearSelections() {
        selectedDates.clear();
        refreshViews();
    }

    void refreshViews() {
        for (V view : currentViews) {
            view.refresh();
        }
    }
}
