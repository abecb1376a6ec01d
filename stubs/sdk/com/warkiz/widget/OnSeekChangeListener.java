// Stand-in for IndicatorSeekBar's seek listener.
package com.warkiz.widget;

/**
 * Receives each progress change and each touch start and stop.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
