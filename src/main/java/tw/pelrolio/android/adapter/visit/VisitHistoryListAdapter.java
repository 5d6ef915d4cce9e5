/*
 * Lists a room's past visits, read only. setData replaces the list, reading null as empty, and
 * redraws. Each row shows the visit time and visitor, the way of visiting and the content, with
 * the action buttons hidden and no click handler.
 */
package tw.pelrolio.android.adapter.visit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Visit.VisitHistoryBean;

/**
 * The past visits of a room, read only.
 */
public class VisitHistoryListAdapter extends RecyclerView.Adapter<VisitRowHolder> {
    private final LayoutInflater inflater;
    /**
     * This is the caller's list as given, and it is never null after setData.
     */
    private List<VisitHistoryBean> data = new ArrayList<>();

    public VisitHistoryListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<VisitHistoryBean> data) {
        this.data = data == null ? new ArrayList<VisitHistoryBean>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VisitRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VisitRowHolder(inflater.inflate(R.layout.item_visit_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VisitRowHolder holder, int position) {
        VisitHistoryBean bean = data.get(position);
        holder.line1.setText(bean.getVisitTime() + "  " + bean.getVisitUserName());
        holder.line2.setText(bean.getVisitWay());
        holder.line3.setText(bean.getContent());
        // The shared row layout has edit and cancel buttons that this list does not use.
        holder.actions.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
