/*
 * Paints dividers in onDrawOver, after the rows are drawn, across the list's width minus its left
 * and right padding. Each line fills the bottom pixels of a row rather than space reserved between
 * rows.
 */
package com.raltetix.buildingbrain.util.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a thin line under every row but the last, over the rows' own area.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint = new Paint();
    protected final int thickness;

    public SimpleDividerDecoration(Context context) {
        paint.setColor(0x1F000000);
        // Converts the screen density to whole pixels, with 1 as the floor. For example, density
        // 2.625 gives 3 px, and density 0.75 also gives 1.
        thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops one short of getChildCount, so the last attached child gets no line. That child
        // need not be the adapter's last item. With zero or one child, nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom() - thickness, right, child.getBottom(), paint);
        }
    }
}
