// Stand-in for IndicatorSeekBar's SeekParams: where the thumb is during a seek.
package com.warkiz.widget;

public class SeekParams {

    /**
     * Index of the tick the thumb is on (0 = first tick).
     */
    public int thumbPosition;

    SeekParams(int thumbPosition) {
        this.thumbPosition = thumbPosition;
    }
}
