package com.dallavel.mutterfly.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Custom view pager implementation to enable/disable the paging of view pager.
 */

public class MfViewPager extends ViewPager {

    public boolean isEnabled = true;

    public MfViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While paging is disabled, touches are never intercepted, so child views still get them.
        return this.isEnabled && super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.isEnabled) {
            return super.onTouchEvent(event);
        }
        // Returns false while paging is disabled, so the event is reported as not handled.
        return false;
    }

    public void setPagingEnabled(boolean b) {
        this.isEnabled = b;
    }
}
