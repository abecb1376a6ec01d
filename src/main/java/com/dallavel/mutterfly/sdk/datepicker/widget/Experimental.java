package com.dallavel.mutterfly.sdk.datepicker.widget;

/**
 * Marks calendar parts that no screen uses yet (the week mode).
 */
public @interface Experimental {
}
