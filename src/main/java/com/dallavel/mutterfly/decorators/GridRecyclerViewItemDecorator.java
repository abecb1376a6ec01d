/*
 * Adds an equal margin on all four sides of each item in a RecyclerView grid. The dp amount is
 * converted to pixels once, at construction, using the display density.
 */
package com.dallavel.mutterfly.decorators;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class GridRecyclerViewItemDecorator extends RecyclerView.ItemDecoration {

    public int offsetInDp;

    public GridRecyclerViewItemDecorator(Context context) {
        // this method is fine if you have static offset or no offset
        offsetInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
    }

    public GridRecyclerViewItemDecorator(Context context, int numberOfColumns) {
        // numberOfColumns is used directly as the dp amount, so 3 gives a 3 dp margin, which is 9
        // px at density 3.
        offsetInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, numberOfColumns, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The cast needs the RecyclerView to use a GridLayoutManager; other layout params throw
        // ClassCastException.
        int position = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // An item with no adapter position, such as one being removed, gets no margin.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(offsetInDp, offsetInDp, offsetInDp, offsetInDp);
        }
    }
}
