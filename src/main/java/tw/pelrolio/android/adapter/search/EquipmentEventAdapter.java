/*
 * Lists the event entries of an equipment search result, each row showing labelled time, content
 * and user name. The adapter starts empty and is filled by setList, which copies the given list
 * and redraws every row. Rows take no clicks.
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
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备事迹列表：时间、内容和人员。
 */
public class EquipmentEventAdapter extends RecyclerView.Adapter<EquipmentEventAdapter.Holder> {
    private Context context;
    private List<EquipmentSearchBean.EquipmentSearchEventBean> items = new ArrayList<>();

    public EquipmentEventAdapter(Context context) {
        this.context = context;
    }

    /** 换成新的列表（null 为空） */
    public void setList(List<EquipmentSearchBean.EquipmentSearchEventBean> list) {
        // Because of the copy, the rows change only through setList, never through the caller's
        // list.
        items = list == null ? new ArrayList<EquipmentSearchBean.EquipmentSearchEventBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_equipment_event, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final EquipmentSearchBean.EquipmentSearchEventBean item = items.get(position);
        TextView[] texts = holder.texts;
        // Each line is a label plus a value; a blank value still prints the label, so every row
        // keeps three lines.
        texts[0].setText("时间：" + (CommonUtils.isBlank(item.getEventTime()) ? "" : item.getEventTime()));
        texts[1].setText("内容：" + (CommonUtils.isBlank(item.getEventContent()) ? "" : item.getEventContent()));
        texts[2].setText("人员：" + (CommonUtils.isBlank(item.getUserName()) ? "" : item.getUserName()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View itemView) {
            super(itemView);
            // Index order matches onBindViewHolder: 0 is time, 1 is content, 2 is user name.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_event_time), (TextView) itemView.findViewById(R.id.tv_event_content), (TextView) itemView.findViewById(R.id.tv_user_name)};
        }
    }
}
