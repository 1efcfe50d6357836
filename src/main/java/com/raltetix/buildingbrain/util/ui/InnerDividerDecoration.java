/*
 * A RecyclerView decoration that draws grid lines: for each attached child it paints a strip on
 * the child's right edge and one on its bottom edge, over the child's content, using the inherited
 * thickness and paint.
 */
package com.raltetix.buildingbrain.util.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines: draws each cell's right and bottom edge.
 */
public class InnerDividerDecoration extends SimpleDividerDecoration {

    public InnerDividerDecoration(Context context) {
        super(context);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached are visited, so off-screen cells cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // For a child spanning x 0 to 100 and y 0 to 50 with thickness 2, this fills x 98 to
            // 100, and the next line fills y 48 to 50.
            c.drawRect(child.getRight() - thickness, child.getTop(), child.getRight(), child.getBottom(), paint);
            c.drawRect(child.getLeft(), child.getBottom() - thickness, child.getRight(), child.getBottom(), paint);
        }
    }
}
