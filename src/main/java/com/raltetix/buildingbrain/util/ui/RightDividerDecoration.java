/*
 * A RecyclerView decoration that paints one strip, with the inherited thickness and paint, down
 * the list's right edge over the children.
 */
package com.raltetix.buildingbrain.util.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Draws a line along the list's right edge.
 */
public class RightDividerDecoration extends SimpleDividerDecoration {

    public RightDividerDecoration(Context context) {
        super(context);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int right = parent.getWidth();
        // For a width of 600 and thickness 2, this fills x from 598 to 600 over the full height,
        // independent of the items.
        c.drawRect(right - thickness, 0, right, parent.getHeight(), paint);
    }
}
