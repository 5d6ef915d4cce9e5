/*
 * Lists the points of an inspection plan's route, each row showing the point name and its scan
 * time, and hands a tapped bean to OnPointClickListener. setList copies the given items into the
 * adapter's own list, so later changes to the caller's list don't affect the rows until setList is
 * called again.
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
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

/**
 * Points of a plan's route, with their scan time; a tap opens the point.
 */
public class InspectionPlanPointAdapter extends RecyclerView.Adapter<InspectionPlanPointAdapter.Holder> {
    public interface OnPointClickListener {
        void onItemClick(InspectionPlanPointBean item);
    }

    private final Context context;
    private final OnPointClickListener listener;
    /**
     * Owned by the adapter: setList clears and refills it rather than replacing it.
     */
    private final List<InspectionPlanPointBean> list = new ArrayList<>();

    public InspectionPlanPointAdapter(Context context, OnPointClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<InspectionPlanPointBean> data) {
        list.clear();
        // A null list leaves the adapter empty.
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final InspectionPlanPointBean bean = list.get(position);
        // The shared row layout has a checkbox, which is hidden here.
        holder.check.setVisibility(View.GONE);
        holder.title.setText(bean.getPointName());
        holder.info.setText(bean.getScanTime());
        // The click listener is replaced on each bind, so a recycled row reports the bean it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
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
