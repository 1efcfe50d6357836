/*
 * A RecyclerView decoration that paints one strip, with the inherited thickness and paint, along
 * the list's bottom edge over the children.
 */
package com.raltetix.buildingbrain.util.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Draws a line along the list's bottom edge.
 */
public class BottomDividerDecoration extends SimpleDividerDecoration {

    public BottomDividerDecoration(Context context) {
        super(context);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int bottom = parent.getHeight();
        // For a height of 800 and thickness 2, this fills y from 798 to 800 across the full width,
        // whatever items are shown.
        c.drawRect(0, bottom - thickness, parent.getWidth(), bottom, paint);
    }
}
