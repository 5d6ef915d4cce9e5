/*
 * Lists visit tasks in the shared visit row and reports a tap on a row to the ItemClickListener
 * with that row's task. setData takes the caller's list, reading null as empty, and redraws all
 * rows. Each bind fills in the task name, its begin and end time and its state, and hides the
 * action buttons. It also sets the click handler again, so a recycled row reports the task it now
 * shows.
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
import tw.pelrolio.android.bean.Visit.VisitBean;

/**
 * The visit tasks; a tap opens the task.
 */
public class VisitListAdapter extends RecyclerView.Adapter<VisitRowHolder> {
    private final LayoutInflater inflater;
    private final ItemClickListener listener;
    private List<VisitBean> data = new ArrayList<>();

    public VisitListAdapter(Context context, ItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setData(List<VisitBean> data) {
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        this.data = data == null ? new ArrayList<VisitBean>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VisitRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VisitRowHolder(inflater.inflate(R.layout.item_visit_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VisitRowHolder holder, int position) {
        final VisitBean bean = data.get(position);
        holder.line1.setText(bean.getTaskName());
        holder.line2.setText(bean.getBeginTime() + " ~ " + bean.getEndTime());
        holder.line3.setText(bean.getTaskState());
        holder.actions.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the whole task bean of the tapped row, not its position.
     */
    public interface ItemClickListener {
        void onItemClick(VisitBean data);
    }
}
