package com.dallavel.mutterfly.widgets;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

/**
 * Behavior for the bottom navigation bar. Holds no logic yet.
 */

public class BottomNavigationBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Public and never set here, so it reads 0 until a caller assigns it.
     */
    public int lastStartedType;

}
