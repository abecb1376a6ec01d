// Stand-in for the IndicatorSeekBar widget: a SeekBar that stops only on ticks. setTickCount(n)
// gives ticks 0..n-1 (getMax() = n-1, progress = tick index), customTickTexts labels them under the
// track, and OnSeekChangeListener hears every change with SeekParams.thumbPosition = tick index.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * Extends SeekBar, so the thumb snaps to the tick index and tick labels are painted under the
 * track; the library's IndicatorSeekBar extends View and also draws its ticks and an indicator
 * bubble, which this stub never shows.
 */
public class IndicatorSeekBar extends SeekBar {

    private final Paint tickTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] tickTexts;
    private OnSeekChangeListener onSeekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickTextPaint.setColor(Color.GRAY);
        tickTextPaint.setTextAlign(Paint.Align.CENTER);
        tickTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onSeekChangeListener != null) {
                    // Only the tick index is passed; the library's SeekParams also carries
                    // fromUser, progress and the tick text, which this stub drops.
                    onSeekChangeListener.onSeeking(new SeekParams(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    /**
     * Labels for the ticks, first to last; room for them is added below the track.
     */
    public void customTickTexts(String[] tickTexts) {
        boolean hadTexts = this.tickTexts != null;
        this.tickTexts = tickTexts;
        if (!hadTexts && tickTexts != null) {
            Paint.FontMetrics metrics = tickTextPaint.getFontMetrics();
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                    getPaddingBottom() + (int) Math.ceil(metrics.descent - metrics.ascent));
        }
        invalidate();
    }

    public void setTickCount(int tickCount) {
        setMax(Math.max(tickCount - 1, 0));
    }

    /**
     * Moves the thumb to the nearest tick.
     */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        onSeekChangeListener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tickTexts == null || tickTexts.length == 0) {
            return;
        }
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        float baseline = getHeight() - tickTextPaint.getFontMetrics().descent;
        int last = tickTexts.length - 1;
        for (int i = 0; i <= last; i++) {
            float x = last == 0 ? left + width / 2f : left + width * (float) i / last;
            canvas.drawText(tickTexts[i], x, baseline, tickTextPaint);
        }
    }
}
