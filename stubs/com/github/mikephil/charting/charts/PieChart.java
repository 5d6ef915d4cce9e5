/*
 * Stand-in for the MPAndroidChart library (not served by any registry): draws the slices as plain arcs with
 * a hole and the centre text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Percent values, the transparent circle, touch rotation and the centre text typeface are
     * ignored in this stub, and no entry labels or values are drawn, so the label setters do
     * nothing; MPAndroidChart honours all of these.
     */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setCenterTextTypeface(Typeface typeface) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTypeface(Typeface typeface) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        float size = Math.min(getWidth() - offsetLeft - offsetRight, getHeight() - offsetTop - offsetBottom) - 16f;
        float cx = offsetLeft + (getWidth() - offsetLeft - offsetRight) / 2f;
        float cy = offsetTop + (getHeight() - offsetTop - offsetBottom) / 2f;
        RectF oval = new RectF(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        for (PieDataSet set : data.getDataSets()) {
            List<PieEntry> entries = set.getEntries();
            float total = 0f;
            for (PieEntry e : entries) {
                total += e.getValue();
            }
            float angle = rotationAngle;
            for (int i = 0; i < entries.size() && total > 0f; i++) {
                float sweep = entries.get(i).getValue() / total * 360f;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, size / 2f * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(32f);
            paint.setTextAlign(android.graphics.Paint.Align.CENTER);
            // The centre text sits with its baseline on the centre point rather than being centred
            // vertically in the hole as MPAndroidChart does.
            canvas.drawText(centerText.toString(), cx, cy, paint);
            paint.setTextAlign(android.graphics.Paint.Align.LEFT);
        }
    }
}
