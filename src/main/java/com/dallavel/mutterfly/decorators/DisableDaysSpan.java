/*
 * Custom view tied to a calendar day that paints its whole area blue and draws a gray square on
 * top.
 */
package com.dallavel.mutterfly.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarDay;

public class DisableDaysSpan extends View {


    public CalendarDay day;
    public Rect rectangle;
    public Paint paint;



    public DisableDaysSpan(Context context, CalendarDay day) {
        super(context);
        this.day = day;
        // Fixed pixel bounds from (50,50) to (200,200), a 150 by 150 square, whatever the view
        // size or day.
        rectangle = new Rect(50, 50, 200, 200);
        paint = new Paint();
        paint.setColor(Color.GRAY);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background fill comes first, so the gray rectangle stays visible over it.
        canvas.drawColor(Color.BLUE);
        canvas.drawRect(rectangle, paint);
    }
}
