/*
 * Lists the points of a check task with each point's name and state. A blank add time shows as
 * "未核查"; otherwise the row shows "已核查" followed by the time. setList copies the points into a list
 * owned by the adapter, treats null as empty and refreshes all rows.
 */
package tw.pelrolio.android.adapter.file;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 核查任务的点位：名称与是否已核查
 */
public class PointAdapter extends RecyclerView.Adapter<PointAdapter.Holder> {
    private final Context context;
    /**
     * Owned by the adapter: setList copies entries in, so the caller's later changes to its list
     * are not seen here.
     */
    private final List<QualityDetailPoint> list = new ArrayList<>();

    public PointAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<QualityDetailPoint> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_quality_check_line, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        QualityDetailPoint point = list.get(position);
        holder.tvName.setText(point.getPointName());
        // The add time alone decides the state. For example, addTime "T" shows "已核查 T", while a
        // blank or null time shows "未核查".
        holder.tvState.setText(CommonUtils.isBlank(point.getAddTime()) ? "未核查" : "已核查 " + point.getAddTime());
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName, tvState;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
