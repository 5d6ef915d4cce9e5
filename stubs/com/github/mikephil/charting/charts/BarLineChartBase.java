/*
 * Stand-in for the MPAndroidChart library (not served by any registry): a chart with x and y axes; it maps
 * the entries' range onto the view.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    protected float minX, maxX, minY, maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Drag, scale, pinch zoom, grid background and highlight settings are ignored in this stub;
     * MPAndroidChart applies them.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    /** Works out the range of all entries and returns the drawing area. */
    protected RectF computeRange(T data) {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : 0f;
        maxY = minY;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 1f;
        }
        if (maxY == minY) {
            maxY = minY + 1f;
        }
        // The drawing area is a fixed 24-pixel inset within the padding, and the axes, their
        // labels and the extra offsets take no room here, unlike MPAndroidChart.
        return new RectF(getPaddingLeft() + 24f, getPaddingTop() + 24f,
                getWidth() - getPaddingRight() - 24f, getHeight() - getPaddingBottom() - 24f);
    }

    protected float toPixelX(RectF area, float x, float extra) {
        float span = maxX - minX + extra;
        return area.left + (x - minX + extra / 2f) / (span == 0f ? 1f : span) * area.width();
    }

    protected float toPixelY(RectF area, float y) {
        return area.bottom - (y - minY) / (maxY - minY) * area.height();
    }

    @Override
    protected abstract void drawData(Canvas canvas, T data);
}
