package com.dallavel.mutterfly.sdk.datepicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar: a title with the month and arrows to the previous and next month, above a
 * pager of MonthViews running from the minimum to the maximum date. Days are picked singly
 * (selection mode 1) or as a range (mode 3).
 */
public class MaterialCalendarView extends ViewGroup {

    public static final int SELECTION_MODE_SINGLE = 1;
    /** Selection mode 3: two taps pick a range, a further tap starts a new one. */
    static final int SELECTION_MODE_RANGE = 3;

    /** Show the days of the month before the minimum or after the maximum date, greyed out. */
    public static final int SHOW_OUT_OF_RANGE = 2;
    /** Show the days of the neighbouring months that fill the first and last week, greyed out. */
    static final int SHOW_OTHER_MONTHS = 4;

    /** Title row plus the seven rows of a MonthView. */
    private static final int ROWS = 8;
    private static final int DEFAULT_CELL_DP = 44;
    /** Without a minimum or maximum the pager spans this many years each side of today. */
    private static final int DEFAULT_YEARS = 100;

    public CalendarPagerAdapter<?> adapter;

    final List<DayViewDecorator> decorators = new ArrayList<>();
    int showOtherDates = SHOW_OUT_OF_RANGE;

    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private final LinearLayout topBar;
    private final TextView buttonPast;
    private final TextView title;
    final TextView buttonFuture;
    final ViewPager pager;
    private final SimpleDateFormat titleFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    private int selectionMode = SELECTION_MODE_SINGLE;
    private State state = new State(null, null);
    private CalendarDay currentMonth = CalendarDay.from(Calendar.getInstance());
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonPast = createTopBarText(context, "\u2039");
        title = createTopBarText(context, null);
        buttonFuture = createTopBarText(context, "\u203A");
        topBar.addView(buttonPast, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        topBar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 5));
        topBar.addView(buttonFuture, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(topBar);

        buttonPast.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        });
        buttonFuture.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });

        pager = new ViewPager(context);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                currentMonth = adapter.getItem(position);
                updateTopBar();
            }
        });
        addView(pager);

        adapter = new MonthPagerAdapter(this);
        applyRange();
        pager.setAdapter(adapter);
        showMonth(currentMonth);
    }

    private static TextView createTopBarText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        textView.setText(text);
        return textView;
    }

    /** The minimum and maximum dates; change them with state().edit()...commit(). */
    public State state() {
        return state;
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
    }

    /** SHOW_OUT_OF_RANGE shows the month's days outside the minimum/maximum, greyed out. */
    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        adapter.refreshViews();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    /** The listener gets every day of a picked range, in ascending order, both ends included. */
    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        adapter.refreshViews();
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    /** Deselects every day; no listener is called. */
    public void clearSelection() {
        adapter.clearSelections();
    }

    /** Selects or deselects one day; no listener is called. */
    public void setDateSelected(Date date, boolean selected) {
        adapter.setDateSelected(CalendarDay.from(date), selected);
    }

    /** Makes the day the only selected one; no listener is called. */
    public void setSelectedDate(CalendarDay date) {
        clearSelection();
        adapter.setDateSelected(date, true);
    }

    /** Selects the days from one end to the other, in either order, and tells the range listener. */
    public void selectRange(CalendarDay firstDay, CalendarDay lastDay) {
        clearSelection();
        dispatchRange(firstDay, lastDay);
    }

    /** A tap on a day cell. Days that can't be picked are ignored. */
    void onDateClicked(DayView dayView) {
        if (!dayView.isEnabled()) {
            return;
        }
        CalendarDay date = dayView.getDate();
        boolean nowSelected = !adapter.selectedDates.contains(date);

        if (selectionMode == SELECTION_MODE_RANGE) {
            int selectedBefore = adapter.selectedDates.size();
            if (selectedBefore == 1 && nowSelected) {
                // The second end: the range runs between the two days, in whichever order.
                dispatchRange(adapter.selectedDates.get(0), date);
            } else {
                // A first tap, a tap undoing the first, or a tap once a range is complete: the
                // selection starts over from the tapped day.
                adapter.clearSelections();
                adapter.setDateSelected(date, nowSelected);
                dispatchDate(date, nowSelected);
            }
        } else {
            adapter.clearSelections();
            adapter.setDateSelected(date, true);
            dispatchDate(date, true);
        }
    }

    private void dispatchDate(CalendarDay date, boolean selected) {
        if (dateListener != null) {
            dateListener.onDateSelected(this, date, selected);
        }
    }

    /** Selects every day between the two ends and gives them, ascending, to the range listener. */
    private void dispatchRange(CalendarDay first, CalendarDay last) {
        if (first.isAfter(last)) {
            CalendarDay swap = first;
            first = last;
            last = swap;
        }
        List<CalendarDay> days = new ArrayList<>();
        for (CalendarDay day = first; !day.isAfter(last);
             day = CalendarDay.from(day.getYear(), day.getMonth(), day.getDay() + 1)) {
            days.add(day);
            if (!adapter.selectedDates.contains(day)) {
                adapter.selectedDates.add(day);
            }
        }
        adapter.refreshViews();
        if (rangeListener != null) {
            rangeListener.onRangeSelected(this, days);
        }
    }

    boolean isInRange(CalendarDay day) {
        return (state.minimumDate == null || !day.isBefore(state.minimumDate))
                && (state.maximumDate == null || !day.isAfter(state.maximumDate));
    }

    private void applyRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -DEFAULT_YEARS);
        CalendarDay min = state.minimumDate != null ? state.minimumDate : CalendarDay.from(calendar);
        calendar.add(Calendar.YEAR, 2 * DEFAULT_YEARS);
        CalendarDay max = state.maximumDate != null ? state.maximumDate : CalendarDay.from(calendar);
        adapter.setRangeDates(min, max);
    }

    /** Moves the pager to the month, or the nearest month inside the range. */
    private void showMonth(CalendarDay month) {
        int position = Math.max(0, Math.min(adapter.getCount() - 1,
                adapter.getRangeIndex().indexOf(month)));
        currentMonth = adapter.getItem(position);
        pager.setCurrentItem(position, false);
        updateTopBar();
    }

    private void updateTopBar() {
        title.setText(titleFormat.format(currentMonth.getDate()));
        int position = pager.getCurrentItem();
        buttonPast.setEnabled(position > 0);
        buttonPast.setVisibility(position > 0 ? VISIBLE : INVISIBLE);
        buttonFuture.setEnabled(position < adapter.getCount() - 1);
        buttonFuture.setVisibility(position < adapter.getCount() - 1 ? VISIBLE : INVISIBLE);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int defaultCell = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_CELL_DP, getResources().getDisplayMetrics());

        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? defaultCell * 7 + padH : MeasureSpec.getSize(widthMeasureSpec);
        int cellHeight = (width - padH) / 7;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY
                || (heightMode == MeasureSpec.AT_MOST && cellHeight * ROWS + padV > heightSize)) {
            cellHeight = (heightSize - padV) / ROWS;
        }
        cellHeight = Math.max(cellHeight, 0);
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : cellHeight * ROWS + padV;
        setMeasuredDimension(width, height);

        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(width - padH, 0), MeasureSpec.EXACTLY);
        topBar.measure(childWidth, MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        pager.measure(childWidth, MeasureSpec.makeMeasureSpec(cellHeight * (ROWS - 1), MeasureSpec.EXACTLY));
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        topBar.layout(left, top, left + topBar.getMeasuredWidth(), top + topBar.getMeasuredHeight());
        top += topBar.getMeasuredHeight();
        pager.layout(left, top, left + pager.getMeasuredWidth(), top + pager.getMeasuredHeight());
    }

    /** The minimum and maximum dates the calendar shows and lets pick. */
    public class State {

        final CalendarDay minimumDate;
        final CalendarDay maximumDate;

        State(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(minimumDate, maximumDate);
        }
    }

    public class StateBuilder {

        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        StateBuilder(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder setMinimumDate(@NonNull CalendarDay date) {
            minimumDate = date;
            return this;
        }

        public StateBuilder setMaximumDate(@NonNull CalendarDay date) {
            maximumDate = date;
            return this;
        }

        /** Applies the dates: the pages run from the minimum's month to the maximum's month. */
        public void commit() {
            state = new State(minimumDate, maximumDate);
            // Kept first: the pager may turn to another page while it takes in the new range.
            CalendarDay month = currentMonth;
            applyRange();
            showMonth(month);
        }
    }
}
