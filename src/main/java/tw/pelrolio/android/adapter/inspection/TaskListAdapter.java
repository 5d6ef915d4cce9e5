/*
 * Binds inspection task rows for a RecyclerView and reports row, delete and complete taps to a
 * single TaskClickListener. The type set through setType decides which buttons show and whether a
 * completion is flagged as isOther. setList replaces the rows, addList appends to them, and each
 * one redraws the whole list.
 */
package tw.pelrolio.android.adapter.inspection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;

/**
 * Inspection plan tasks. Type 0 (downloaded plans) offers completing a plan, type 1 (temporary
 * tasks) deleting and completing it on the server, type 2 (history) only shows the task.
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.Holder> {

    /**
     * Callbacks for a row tap, a delete by task id and a completion; isOther is true only when the
     * adapter's type is 1.
     */
    public interface TaskClickListener {
        void onItemClick(TaskBean bean);

        void onDelClick(String taskId);

        void onCompleteClick(TaskBean bean, boolean isOther);
    }

    private final Context context;
    private final TaskClickListener listener;
    private final List<TaskBean> list = new ArrayList<>();
    /**
     * Read while binding and when complete is tapped; setType does not redraw, so a changed type
     * shows only on the next bind.
     */
    private int type;

    public TaskListAdapter(Context context, TaskClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setList(List<TaskBean> data) {
        list.clear();
        // Null data leaves the list empty rather than failing.
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    public void addList(List<TaskBean> data) {
        // Appends after the existing rows; null adds nothing but still redraws.
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_inspection_task, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TaskBean bean = list.get(position);
        holder.name.setText(bean.getPlanName());
        // Shows the time range as begin 至 end, both values taken as they are.
        holder.time.setText(bean.getBeginTime() + " 至 " + bean.getEndTime());
        // Done over required checkpoints, for example 3/5.
        holder.count.setText(bean.getDidMustCheckPointNum() + "/" + bean.getMustCheckPointNum());
        // Delete shows only for type 1, and complete is hidden only for type 2.
        holder.delete.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.complete.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelClick(bean.getTaskId());
            }
        });
        holder.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read when the button is tapped, not when the row was bound.
                listener.onCompleteClick(bean, type == 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the five text views so each bind skips the lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, time, count, delete, complete;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_task_name);
            time = view.findViewById(R.id.tv_task_time);
            count = view.findViewById(R.id.tv_task_count);
            delete = view.findViewById(R.id.tv_task_delete);
            complete = view.findViewById(R.id.tv_task_complete);
        }
    }
}
