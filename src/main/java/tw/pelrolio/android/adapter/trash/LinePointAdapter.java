/*
 * Shows the TrashPoint list from setList as numbered line rows in list order. It reuses
 * item_task_line but always hides the mark, so no point is shown as done.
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
 * 垃圾清运任务点位：按顺序横排任务的全部点位（线路图的点位行）。
 */
public class LinePointAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private List<TrashPoint> points = new ArrayList<>();

    public LinePointAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<TrashPoint> data) {
        // Null becomes an empty list; other lists are kept by reference and every call rebinds all
        // rows.
        points = null == data ? new ArrayList<TrashPoint>() : data;
        notifyDataSetChanged();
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
        // Null entries are skipped without changing the row.
        TrashPoint point = points.get(position);
        if (point != null) {
            // The number shown is position + 1, so the third point reads 3.
            binding.tvIndex.setText(String.valueOf(position + 1));
            binding.tvPointName.setText(point.getPointName());
            // Hidden on every bind, regardless of the point's own state.
            binding.viewMark.setVisibility(View.INVISIBLE);
            // The connector is blue_un for a lone point, blue_left for the first, blue_right for
            // the last and blue for those between.
            binding.viewLine.setBackgroundResource(points.size() == 1 ? R.drawable.blue_un
                    : position == 0 ? R.drawable.blue_left : position == points.size() - 1 ? R.drawable.blue_right : R.drawable.blue);
        }
    }

    @Override
    public int getItemCount() {
        return points.size();
    }
}
