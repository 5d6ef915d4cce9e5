/*
 * Shows a route's points as one list built from two lists: completed points come first with a
 * ticked box and "已完成", then uncompleted ones with "未完成". The host fills each part with its own
 * setter, and both setters copy the items and refresh everything.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Route points: the completed ones (ticked) first, then the uncompleted ones.
 */
public class LinePointAdapter extends RecyclerView.Adapter<LinePointAdapter.Holder> {
    private final Context context;
    /**
     * Filled only by setCompleteList; its size marks where the uncompleted rows begin.
     */
    private final List<TaskPoint> complete = new ArrayList<>();
    private final List<TaskPoint> uncomplete = new ArrayList<>();

    public LinePointAdapter(Context context) {
        this.context = context;
    }

    public void setCompleteList(List<TaskPoint> data) {
        complete.clear();
        if (data != null) complete.addAll(data);
        notifyDataSetChanged();
    }

    public void setUncompleteList(List<TaskPoint> data) {
        uncomplete.clear();
        if (data != null) uncomplete.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Positions below the completed count read from complete, and the rest are shifted down by
        // that count. With 3 completed and 2 uncompleted points, position 4 reads
        // uncomplete.get(1).
        boolean done = position < complete.size();
        TaskPoint point = done ? complete.get(position) : uncomplete.get(position - complete.size());
        holder.check.setChecked(done);
        holder.title.setText(point.getPointName());
        holder.info.setText(done ? "已完成" : "未完成");
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_inspection_row, parent, false));
    }

    @Override
    public int getItemCount() {
        // The row count is the sum of both parts, which keeps the offset in onBindViewHolder
        // inside uncomplete.
        return complete.size() + uncomplete.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView title, info;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.cb_row);
            title = view.findViewById(R.id.tv_row_title);
            info = view.findViewById(R.id.tv_row_info);
        }
    }
}
