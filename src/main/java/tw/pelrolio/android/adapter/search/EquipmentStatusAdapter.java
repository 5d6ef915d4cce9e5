/*
 * Lists the status history of a piece of equipment, four labelled lines per row: status, begin
 * time, end time and remark. The list comes from the constructor or from setList, which copies it
 * and redraws all rows. There is no append and no click handling.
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
import tw.pelrolio.android.bean.Search.EquipmentStatusBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备状态记录列表。
 */
public class EquipmentStatusAdapter extends RecyclerView.Adapter<EquipmentStatusAdapter.Holder> {
    private Context context;
    private List<EquipmentStatusBean> items = new ArrayList<>();

    public EquipmentStatusAdapter(Context context, List<EquipmentStatusBean> items) {
        this.context = context;
        // A non-null list is used as is, so the caller's later edits to it show after a refresh.
        if (items != null) {
            this.items = items;
        }
    }

    /** 换成新的列表（null 为空） */
    public void setList(List<EquipmentStatusBean> list) {
        // Passing null clears the list.
        items = list == null ? new ArrayList<EquipmentStatusBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_equipment_status, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final EquipmentStatusBean item = items.get(position);
        TextView[] texts = holder.texts;
        // Every value goes through the same blank check, so a missing end time shows as 结束时间： with
        // nothing after it.
        texts[0].setText("设备状态：" + (CommonUtils.isBlank(item.getEquipmentStatus()) ? "" : item.getEquipmentStatus()));
        texts[1].setText("开始时间：" + (CommonUtils.isBlank(item.getBeginTime()) ? "" : item.getBeginTime()));
        texts[2].setText("结束时间：" + (CommonUtils.isBlank(item.getEndTime()) ? "" : item.getEndTime()));
        texts[3].setText("备注：" + (CommonUtils.isBlank(item.getRemark()) ? "" : item.getRemark()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View itemView) {
            super(itemView);
            // The four ids line up with texts indices 0 to 3 in onBindViewHolder.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_equipment_status), (TextView) itemView.findViewById(R.id.tv_begin_time), (TextView) itemView.findViewById(R.id.tv_end_time), (TextView) itemView.findViewById(R.id.tv_remark)};
        }
    }
}
