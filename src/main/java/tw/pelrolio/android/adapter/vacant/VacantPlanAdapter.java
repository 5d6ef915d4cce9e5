/*
 * Shows a list of vacant-room inspection plans in a RecyclerView and turns taps into listener
 * calls. setList replaces the adapter's own copy of the plans and redraws everything.
 * onCreateViewHolder inflates a plan row, and PlanHolder looks up that row's views once.
 * onBindViewHolder fills the row from the plan at its position and sets both click handlers again
 * each time, so a recycled row always reports the plan it now shows.
 */
package tw.pelrolio.android.adapter.vacant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Vacant.VacantBean;

/**
 * Vacant-room inspection plans: name, number, time span and checked points of each. A tap on a
 * row opens the plan's rooms; the complete button asks to complete the task.
 */
public class VacantPlanAdapter extends RecyclerView.Adapter<VacantPlanAdapter.PlanHolder> {

    public interface OnItemClickListener {
        void onItemClick(VacantBean vacantBean);

        void onCompleteClick(String taskId);
    }

    private final LayoutInflater inflater;
    private final OnItemClickListener listener;
    /**
     * The adapter's own list of plans. setList copies the entries into it instead of keeping the
     * caller's list, so later changes to that list only show after setList is called again.
     */
    private final List<VacantBean> plans = new ArrayList<>();

    public VacantPlanAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setList(List<VacantBean> list) {
        plans.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            plans.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanHolder(inflater.inflate(R.layout.item_decorate_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        final VacantBean plan = plans.get(position);
        holder.name.setText(plan.getPlanName());
        holder.number.setText(plan.getTaskNO());
        holder.time.setText(plan.getBeginTime() + " - " + plan.getEndTime());
        // Progress is the number of checked points over all points, so 3 of 10 points checked
        // shows as "3/10".
        holder.points.setText(plan.getDidAllPointNum() + "/" + plan.getPointNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads the plan that was bound last, because each bind replaces both
                // listeners on the reused views.
                listener.onItemClick(plan);
            }
        });
        holder.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the task id goes to the listener, not the whole plan.
                listener.onCompleteClick(plan.getTaskId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class PlanHolder extends RecyclerView.ViewHolder {
        final TextView name, number, time, points;
        final View complete;

        PlanHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_plan_name);
            number = itemView.findViewById(R.id.tv_task_no);
            time = itemView.findViewById(R.id.tv_task_time);
            points = itemView.findViewById(R.id.tv_point_num);
            complete = itemView.findViewById(R.id.btn_complete);
        }
    }
}
