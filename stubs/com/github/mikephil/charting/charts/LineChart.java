// Stand-in for MPAndroidChart's LineChart (chart renderer, not served): a plain view that holds its data and draws the line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class LineChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float visibleXRangeMaximum;
    private String description;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void setVisibleXRangeMaximum(float maximum) {
        visibleXRangeMaximum = maximum;
    }

    public float getVisibleXRangeMaximum() {
        return visibleXRangeMaximum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Draws the first visible x positions, scaled to the largest value. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, while MPAndroidChart writes its no-data text in the
        // view's centre.
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        List<Entry> entries = data.getDataSet().getEntries();
        float range = visibleXRangeMaximum > 0 ? visibleXRangeMaximum : data.getXVals().size();
        float max = 0;
        for (Entry e : entries) {
            max = Math.max(max, e.getVal());
        }
        float stepX = getWidth() / Math.max(1f, range);
        float scaleY = max > 0 ? getHeight() / max : 0;
        paint.setColor(data.getDataSet().getColor());
        paint.setStrokeWidth(3f);
        Entry prev = null;
        // Only segments are drawn; MPAndroidChart also draws axes, a legend and entry circles.
        for (Entry e : entries) {
            if (prev != null) {
                canvas.drawLine(prev.getXIndex() * stepX, getHeight() - prev.getVal() * scaleY,
                        e.getXIndex() * stepX, getHeight() - e.getVal() * scaleY, paint);
            }
            prev = e;
        }
        if (description != null) {
            paint.setTextSize(getResources().getDisplayMetrics().density * 12);
            // Drawn bottom left; MPAndroidChart puts it bottom right.
            canvas.drawText(description, 0, getHeight() - paint.descent(), paint);
        }
    }
}
