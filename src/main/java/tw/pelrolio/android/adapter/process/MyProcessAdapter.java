/*
 * Lists process records as rows of title, type, start date, current handler and days used. setList
 * replaces the rows and addList appends a further page; both copy the beans into the adapter's own
 * list and redraw every row.
 */
package tw.pelrolio.android.adapter.process;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.MyProcess.MyProcessBean;

/**
 * 我发起的流程：类别、标题、发起日期、当前处理、已用天数
 */
public class MyProcessAdapter extends RecyclerView.Adapter<MyProcessAdapter.Holder> {
    private final Context context;
    /**
     * Owned by the adapter: callers' lists are copied in, so they can change later without
     * affecting the rows.
     */
    private final List<MyProcessBean> list = new ArrayList<>();

    public MyProcessAdapter(@NonNull Context context) {
        this.context = context;
    }

    /** null empties the list (a refresh starts with it) */
    public void setList(@Nullable List<MyProcessBean> beans) {
        list.clear();
        if (beans != null) {
            list.addAll(beans);
        }
        notifyDataSetChanged();
    }

    public void addList(@NonNull List<MyProcessBean> beans) {
        // beans must not be null, because addAll throws on null. New beans go after the rows
        // already shown.
        list.addAll(beans);
        // The whole list is redrawn, not only the new range.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_my_process, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MyProcessBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTypeName.setText(bean.getTypeName());
        holder.tvStartDate.setText(bean.getWorkStartDate());
        holder.tvCompleteName.setText(bean.getCompleteName());
        holder.tvWorkDays.setText(bean.getWorkDays());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the five text views once per holder, so binding only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTypeName;
        final TextView tvStartDate;
        final TextView tvCompleteName;
        final TextView tvWorkDays;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTypeName = itemView.findViewById(R.id.tv_type_name);
            tvStartDate = itemView.findViewById(R.id.tv_start_date);
            tvCompleteName = itemView.findViewById(R.id.tv_complete_name);
            tvWorkDays = itemView.findViewById(R.id.tv_work_days);
        }
    }
}
