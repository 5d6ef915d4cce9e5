/*
 * Gives header and footer rows of a BaseGroupAdapter a whole grid row and every other row one
 * span; rows of any other adapter always take one span.
 */
package tw.pelrolio.android.adapter.Base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 网格列表的跨列：分组列表的组头、组尾占满一行，其余每项占一格
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final RecyclerView.Adapter<?> adapter;
    private final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(RecyclerView.Adapter<?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter instanceof BaseGroupAdapter
                && adapter.getItemViewType(position) != BaseGroupAdapter.TYPE_CHILD) {
            // With a span count of 3, a header or footer takes all 3 spans.
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
