/*
 * Shows a customer's incident reports page by page. setData and setReportings do the same thing,
 * as do addData and addReportings. All four work on the one items list, so the pairs can be mixed:
 * a replace copies the page and an append adds to that copy. Each row writes the number, time,
 * content and state name behind fixed labels, and rows do not respond to clicks.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 客户报事/投诉列表：单号、时间、内容和处理状态。
 */
public class CustomerReportingAdapter extends RecyclerView.Adapter<CustomerReportingAdapter.Holder> {
    private Context context;
    private List<CustomerReporting> items = new ArrayList<>();

    public CustomerReportingAdapter(Context context) {
        this.context = context;
    }

    /** 换成新的一页（null 为空） */
    public void setData(List<CustomerReporting> list) {
        // Copying the page means later appends never touch the caller's list, and null gives an
        // empty list.
        items = list == null ? new ArrayList<CustomerReporting>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** 接在已有的行后面 */
    public void addData(List<CustomerReporting> list) {
        if (list != null) {
            items.addAll(list);
        }
        // Redraws all rows even when list is null and nothing was added.
        notifyDataSetChanged();
    }

    /** 换成新的一页（null 为空） */
    public void setReportings(List<CustomerReporting> list) {
        items = list == null ? new ArrayList<CustomerReporting>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** 接在已有的行后面 */
    public void addReportings(List<CustomerReporting> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_customer_reporting, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CustomerReporting item = items.get(position);
        // A value that CommonUtils.isBlank rejects shows as nothing after its label, so all four
        // labels always appear.
        holder.texts[0].setText("单号：" + (CommonUtils.isBlank(item.getIncidentNum()) ? "" : item.getIncidentNum()));
        holder.texts[1].setText("报事时间：" + (CommonUtils.isBlank(item.getIncidentDate()) ? "" : item.getIncidentDate()));
        holder.texts[2].setText("内容：" + (CommonUtils.isBlank(item.getIncidentContent()) ? "" : item.getIncidentContent()));
        holder.texts[3].setText("状态：" + (CommonUtils.isBlank(item.getIncidentDealStateName()) ? "" : item.getIncidentDealStateName()));
    }

    @Override
    public int getItemCount() {
        // Zero until the first page arrives, because items starts as an empty list.
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View itemView) {
            super(itemView);
            // The array order sets the indexes that onBindViewHolder uses: 0 for number, 1 for
            // time, 2 for content, 3 for state.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_incident_num), (TextView) itemView.findViewById(R.id.tv_incident_date), (TextView) itemView.findViewById(R.id.tv_incident_content), (TextView) itemView.findViewById(R.id.tv_deal_state)};
        }
    }
}
