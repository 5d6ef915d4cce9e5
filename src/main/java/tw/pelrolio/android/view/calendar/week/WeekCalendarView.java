/*
 * A CalendarView whose measured height is capped, leaving the width as the framework measured it.
 */
package tw.pelrolio.android.view.calendar.week;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

/**
 * 周历：只显示选中日期所在的一周
 */
public class WeekCalendarView extends CalendarView {

    public WeekCalendarView(Context context) {
        super(context);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is 56 dp in pixels: at density 3 it is 168 px, and a taller measured height is cut
        // down to it.
        int oneWeek = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), oneWeek));
    }
}
