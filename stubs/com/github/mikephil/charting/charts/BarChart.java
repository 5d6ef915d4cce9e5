/*
 * Stand-in for the MPAndroidChart library (not served by any registry): draws each entry as a plain bar.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These two setters ignore their argument in this stub, and no bar shadows or value labels are
     * drawn; MPAndroidChart honours both.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        RectF area = computeRange(data);
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(toPixelX(area, e.getX() - half, 1f), toPixelY(area, e.getY()),
                        toPixelX(area, e.getX() + half, 1f), toPixelY(area, minY), paint);
            }
        }
    }
}
