/*
 * Stand-in for the MPAndroidChart library (not served by any registry): the chart view; it keeps the data it
 * is given and draws it plainly, without animation or touch handling.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private T data;
    private boolean touchEnabled = true;
    protected float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /**
     * Highlighting and the tap, drag and touch settings are ignored, and no touch is handled in
     * this stub; MPAndroidChart reacts to them.
     */
    public void highlightValues(Object[] highlights) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /**
     * The animate methods only redraw at once, ignoring duration and easing, whereas
     * MPAndroidChart animates the values in over the given time.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(36f);
            canvas.drawText("No chart data available", getPaddingLeft() + 16f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas, data);
    }

    protected abstract void drawData(Canvas canvas, T data);
}
