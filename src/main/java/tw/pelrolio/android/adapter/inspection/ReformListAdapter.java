/*
 * Lists rectification records, each titled with its point name and incident number and showing the
 * incident content, and hands a tapped record to OnItemClickListener. setList replaces the rows
 * and addList appends more for paging. Both copy the items into the adapter's own list and refresh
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
import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;

/**
 * Rectification (reform) records; a tap opens the record.
 */
public class ReformListAdapter extends RecyclerView.Adapter<ReformListAdapter.Holder> {
    public interface OnItemClickListener {
        void onclick(InspectionReformBean bean);
    }

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Owned by the adapter; it is cleared and refilled, never replaced.
     */
    private final List<InspectionReformBean> list = new ArrayList<>();

    public ReformListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<InspectionReformBean> data) {
        list.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    public void addList(List<InspectionReformBean> data) {
        // A null page adds nothing, but the list is still refreshed.
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final InspectionReformBean bean = list.get(position);
        // The shared row layout's checkbox is hidden; a row only opens its record.
        holder.check.setVisibility(View.GONE);
        // The name and number are joined with one space: point "A" with number "7" gives "A 7".
        holder.title.setText(bean.getPointName() + " " + bean.getIncidentNum());
        holder.info.setText(bean.getIncidentContent());
        // The listener is replaced on each bind, so a recycled row opens the record it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onclick(bean);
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
