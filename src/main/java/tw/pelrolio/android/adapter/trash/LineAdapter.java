/*
 * Draws every TrashPoint of the list passed to setGroupPoints as a numbered row in list order. A
 * row is marked when the same point id appears in the list passed to setPoints. Either setter
 * rebinds everything, so the marks follow whichever list changed last.
 */
package tw.pelrolio.android.adapter.trash;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.databinding.ItemTaskLineBinding;

/**
 * 垃圾清运任务线路图：按顺序横排任务点位（setData），已在对照列表（setCompareData，已巡点位）中的点带标记。
 */
public class LineAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    /**
     * Rows, in display order.
     */
    private List<TrashPoint> points = new ArrayList<>();
    /**
     * Consulted only for marks; it adds no rows.
     */
    private List<TrashPoint> compare = new ArrayList<>();

    public LineAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setGroupPoints(List<TrashPoint> data) {
        points = null == data ? new ArrayList<TrashPoint>() : data;
        notifyDataSetChanged();
    }

    public void setPoints(List<TrashPoint> data) {
        compare = null == data ? new ArrayList<TrashPoint>() : data;
        notifyDataSetChanged();
    }

    private boolean walked(TrashPoint point) {
        for (TrashPoint p : compare) {
            // A linear scan for each bound row. A match needs a non-null id equal to the shown
            // point's id, so a point without an id is never marked.
            if (p != null && p.getPointId() != null && p.getPointId().equals(point.getPointId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTaskLineBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_task_line, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemTaskLineBinding binding = (ItemTaskLineBinding) ((BaseViewHolder) holder).getBinding();
        TrashPoint point = points.get(position);
        if (point != null) {
            // The number is the 1-based list position, not an id, so reordering the list renumbers
            // the rows.
            binding.tvIndex.setText(String.valueOf(position + 1));
            binding.tvPointName.setText(point.getPointName());
            binding.viewMark.setVisibility(walked(point) ? View.VISIBLE : View.INVISIBLE);
            // The connector choice: a lone row gets blue_un, the first blue_left, the last
            // blue_right and the rest blue; with two points only left and right are used.
            binding.viewLine.setBackgroundResource(points.size() == 1 ? R.drawable.blue_un
                    : position == 0 ? R.drawable.blue_left : position == points.size() - 1 ? R.drawable.blue_right : R.drawable.blue);
        }
    }

    @Override
    public int getItemCount() {
        return points.size();
    }
}
