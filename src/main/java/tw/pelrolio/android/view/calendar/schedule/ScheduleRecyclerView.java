/*
 * A RecyclerView subclass with the two standard view constructors and nothing else; it lays out
 * and scrolls exactly as RecyclerView does.
 */
package tw.pelrolio.android.view.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 日程列表
 */
public class ScheduleRecyclerView extends RecyclerView {

    public ScheduleRecyclerView(Context context) {
        super(context);
    }

    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
