/*
 * Makes smoothScrollToPosition end with the target item aligned to the start edge of the list.
 * Each call builds a one-off LinearSmoothScroller whose vertical and horizontal snap preferences
 * are both SNAP_TO_START, aims it at the position and starts it.
 */
package tw.pelrolio.android.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * 平滑滚动时把目标项停在列表顶部的 LinearLayoutManager
 */
public class TopLayoutManager extends LinearLayoutManager {

    public TopLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START puts the item's top at the list's top even when it comes from
                // above, where the default snap would stop at the nearer edge.
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
