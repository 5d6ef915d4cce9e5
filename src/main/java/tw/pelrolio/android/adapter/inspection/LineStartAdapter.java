/*
 * Lists a route's start points by name and address, with no selection and no click handling.
 * setList copies the given points into the adapter's own list, treats null as empty and refreshes
 * the whole list.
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
 * Start points of a route.
 */
public class LineStartAdapter extends RecyclerView.Adapter<LineStartAdapter.Holder> {
    private final Context context;
    private final List<TaskPoint> list = new ArrayList<>();

    public LineStartAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<TaskPoint> data) {
        list.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TaskPoint point = list.get(position);
        // The shared row layout's checkbox is hidden because start points are not selected here.
        holder.check.setVisibility(View.GONE);
        holder.title.setText(point.getPointName());
        // The address goes in the info line under the name.
        holder.info.setText(point.getAddr());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_inspection_row, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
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
