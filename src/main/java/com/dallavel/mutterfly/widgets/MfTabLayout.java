/*
 * Tab layout that, after the normal measure pass, widens each tab in proportion to its measured
 * width so that the tabs together fill the layout's width.
 */
package com.dallavel.mutterfly.widgets;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Custom class for all TabLayout XML elements.
 */

public class MfTabLayout extends TabLayout {

    public MfTabLayout(Context context) {
        super(context);
    }

    public MfTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MfTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Stretch each tab in proportion to its measured width so the tabs fill the layout
        ViewGroup mTabStrip = (ViewGroup) this.getChildAt(0);
        int count = mTabStrip.getChildCount();

        // The extra last slot sums all tab widths.
        int[] widths = new int[count+1];
        for (int i = 0; i < count; i++) {
            widths[i] =  mTabStrip.getChildAt(i).getMeasuredWidth();
            widths[count] += widths[i];
        }

        final int viewWidth = this.getMeasuredWidth();
        for (int i = 0; i < count; i++) {
            // Multiplying before dividing keeps integer precision. For example, tabs of 100 and
            // 300 in an 800-wide view get minimum widths of 200 and 600.
            mTabStrip.getChildAt(i).setMinimumWidth(widths[i] * viewWidth / widths[count]);
        }
    }

}
