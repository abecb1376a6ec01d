package com.dallavel.mutterfly.sdk.datepicker.widget;

/**
 * Changes how chosen days look and act. Every day is offered to shouldDecorate; decorate is
 * called for the days it accepts.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
