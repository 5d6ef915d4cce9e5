/*
 * Stand-in for the MPAndroidChart library (not served by any registry): draws each data set as a plain line.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        RectF area = computeRange(data);
        paint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            // The width is doubled as raw pixels, not converted from dp as in MPAndroidChart;
            // circles, fill and value labels are not drawn here.
            paint.setStrokeWidth(set.getLineWidth() * 2f);
            List<Entry> entries = set.getEntries();
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1);
                Entry b = entries.get(i);
                canvas.drawLine(toPixelX(area, a.getX(), 0f), toPixelY(area, a.getY()),
                        toPixelX(area, b.getX(), 0f), toPixelY(area, b.getY()), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
