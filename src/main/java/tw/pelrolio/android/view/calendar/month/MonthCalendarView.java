/*
 * A CalendarView subclass whose two constructors pass straight to the framework, adding no
 * behaviour of its own.
 */
package tw.pelrolio.android.view.calendar.month;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

/**
 * 月历
 */
public class MonthCalendarView extends CalendarView {

    public MonthCalendarView(Context context) {
        super(context);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
