/*
 * Shows who visited a point, with phone and visit time, one page at a time. setList or setData
 * clears the rows and then appends through addList. addList or addData puts the next page after
 * the rows already shown. Both paths refresh the whole list.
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
import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;

/**
 * 点位的巡检人记录（分页）：巡检人、电话、时间。setList/setData 换掉列表，addList/addData 接上一页。
 */
public class PlanVisitorAdapter extends RecyclerView.Adapter<PlanVisitorAdapter.Holder> {

    private final LayoutInflater inflater;
    private final List<PlanVisitorBean> list = new ArrayList<>();

    public PlanVisitorAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<PlanVisitorBean> visitors) {
        list.clear();
        // Clearing first and then reusing addList lets both paths share the null handling and the
        // refresh.
        addList(visitors);
    }

    public void addList(List<PlanVisitorBean> visitors) {
        // A null page adds nothing, but the list is still refreshed.
        if (visitors != null) {
            list.addAll(visitors);
        }
        notifyDataSetChanged();
    }

    /**
     * Same as setList.
     */
    public void setData(List<PlanVisitorBean> visitors) {
        setList(visitors);
    }

    /**
     * Same as addList.
     */
    public void addData(List<PlanVisitorBean> visitors) {
        addList(visitors);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_plan_visitor, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PlanVisitorBean visitor = list.get(position);
        holder.name.setText(visitor.getUserName());
        holder.phone.setText(visitor.getMobileTel());
        holder.time.setText(visitor.getVisitTime());
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phone;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_visitor_name);
            phone = itemView.findViewById(R.id.tv_visitor_phone);
            time = itemView.findViewById(R.id.tv_visit_time);
        }
    }
}
