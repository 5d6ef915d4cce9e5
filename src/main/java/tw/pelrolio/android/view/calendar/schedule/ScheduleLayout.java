/*
 * Keeps every CalendarView nested anywhere inside this layout on the same date. A date picked in
 * one is pushed to all the others and then reported to the listener.
 */
package tw.pelrolio.android.view.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import java.util.Calendar;

import tw.pelrolio.android.view.calendar.OnCalendarClickListener;

/**
 * 日历与日程：点了其中的月历或周历上的某天时回调 OnCalendarClickListener，两个日历选中同一天。
 */
public class ScheduleLayout extends LinearLayout {

    private OnCalendarClickListener listener;
    /**
     * True while select is pushing a date out, so a date-change callback raised by setDate on
     * another calendar returns early instead of recursing.
     */
    private boolean syncing;

    public ScheduleLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hooks only the calendars present at call time, so call it after the children are inflated.
     */
    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
        watch(this);
    }

    private void watch(View view) {
        if (view instanceof CalendarView) {
            ((CalendarView) view).setOnDateChangeListener((calendar, year, month, day) -> {
                if (syncing) {
                    return;
                }
                syncing = true;
                // getInstance starts at now and set replaces only year, month and day, so the
                // millis keep the current time of day.
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);
                select(this, picked.getTimeInMillis());
                syncing = false;
                if (listener != null) {
                    listener.onClickDate(year, month, day);
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void select(View view, long date) {
        if (view instanceof CalendarView) {
            // Skipping equal values avoids resetting a calendar that already holds this exact
            // instant, including the one just clicked.
            if (((CalendarView) view).getDate() != date) {
                ((CalendarView) view).setDate(date);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                select(group.getChildAt(i), date);
            }
        }
    }
}
