package com.dallavel.mutterfly.sdk.datepicker.widget;

/**
 * What a decorator may change on a day. A disabled day is greyed out and can't be picked.
 */
public class DayViewFacade {

    boolean daysDisabled;

    DayViewFacade() {
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
