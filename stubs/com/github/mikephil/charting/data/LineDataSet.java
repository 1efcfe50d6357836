// Stand-in for MPAndroidChart's LineDataSet (chart renderer, not served): labelled entries with their colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> entries;
    private final String label;
    private int color;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Ignored here; MPAndroidChart colours each entry's circle with it.
     */
    public void setCircleColor(int circleColor) {
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
