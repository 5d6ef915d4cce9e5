package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat bar that fills from the left by a percentage (0 to 100), green while under half,
 * orange up to 100, red when full: the work-order list shows how much of an order's time
 * limit has elapsed with it.
 */
public class HorizontalProgressView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percentage;

    public HorizontalProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.parseColor("#E0E0E0"));
    }

    public void setPercentage(float percentage) {
        this.percentage = Math.max(0f, Math.min(100f, percentage));
        invalidate();
    }

    public float getPercentage() {
        return percentage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), track);
        bar.setColor(percentage >= 100f ? Color.parseColor("#E53935")
                : percentage >= 50f ? Color.parseColor("#FB8C00") : Color.parseColor("#43A047"));
        canvas.drawRect(0, 0, getWidth() * percentage / 100f, getHeight(), bar);
    }
}
