/*
 * Lists the times a return visit was sent back. setList replaces the rows and redraws them, and
 * each bind writes the user, time and reason behind fixed labels through Holder.bind. Rows do not
 * respond to clicks.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;

/**
 * List of the times a work order's return visit was sent back: who, when and why.
 */
public class RetreatVisitAdapter extends RecyclerView.Adapter<RetreatVisitAdapter.Holder> {
    private final Context context;
    private List<RetreatVisitBean> list = new ArrayList<>();

    public RetreatVisitAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null becomes a new empty list; a given list is kept by reference, so the caller's later
     * edits show after the next notify.
     */
    public void setList(List<RetreatVisitBean> list) {
        this.list = list == null ? new ArrayList<RetreatVisitBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same item_report_retreat layout that RetreatCloseAdapter uses, so both
        // adapters read the same view ids.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_retreat, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RetreatVisitBean bean = list.get(position);
        holder.bind(bean.getUserName(), bean.getBackTime(), bean.getBackReason());
    }

    @Override
    public int getItemCount() {
        // Zero before the first setList, because the field starts as an empty list.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        private final TextView userText;
        private final TextView timeText;
        private final TextView reasonText;

        Holder(View itemView) {
            super(itemView);
            userText = itemView.findViewById(R.id.tv_retreat_user);
            timeText = itemView.findViewById(R.id.tv_retreat_time);
            reasonText = itemView.findViewById(R.id.tv_retreat_reason);
        }

        /**
         * Nulls become empty strings after each label, so all three labels always show and no text
         * is left over from a recycled row.
         */
        void bind(String user, String time, String reason) {
            userText.setText("退回人：" + (user == null ? "" : user));
            timeText.setText("退回时间：" + (time == null ? "" : time));
            reasonText.setText("退回原因：" + (reason == null ? "" : reason));
        }
    }
}
