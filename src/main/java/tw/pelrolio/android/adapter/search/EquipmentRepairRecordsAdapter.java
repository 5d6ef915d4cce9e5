/*
 * Lists the repair incidents of a piece of equipment, five labelled lines per row from an
 * EquipmentRepairRecordsBean: incident number, content, handler, date and state name. The list is
 * set in the constructor, replaced by setList or extended by addList for further pages, and each
 * change is followed by a full refresh. Rows are display only.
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
import tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备维修记录列表：报事单号、内容、处理人、时间和状态。
 */
public class EquipmentRepairRecordsAdapter extends RecyclerView.Adapter<EquipmentRepairRecordsAdapter.Holder> {
    private Context context;
    private List<EquipmentRepairRecordsBean> items = new ArrayList<>();

    public EquipmentRepairRecordsAdapter(Context context, List<EquipmentRepairRecordsBean> items) {
        this.context = context;
        // A null argument keeps the empty default list, so getItemCount returns 0 rather than
        // failing.
        if (items != null) {
            this.items = items;
        }
    }

    /** 换成新的列表（null 为空） */
    public void setList(List<EquipmentRepairRecordsBean> list) {
        // Replaces rather than merges: the old rows are dropped.
        items = list == null ? new ArrayList<EquipmentRepairRecordsBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** 接在已有的行后面 */
    public void addList(List<EquipmentRepairRecordsBean> list) {
        // Appends in place; if the constructor's list was kept, that list is the one that grows.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_equipment_repair_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final EquipmentRepairRecordsBean item = items.get(position);
        TextView[] texts = holder.texts;
        // A blank field prints only its label, so each row keeps all five lines.
        texts[0].setText("单号：" + (CommonUtils.isBlank(item.getIncidentNum()) ? "" : item.getIncidentNum()));
        texts[1].setText("内容：" + (CommonUtils.isBlank(item.getIncidentContent()) ? "" : item.getIncidentContent()));
        texts[2].setText("处理人：" + (CommonUtils.isBlank(item.getDealMan()) ? "" : item.getDealMan()));
        texts[3].setText("时间：" + (CommonUtils.isBlank(item.getIncidentDate()) ? "" : item.getIncidentDate()));
        texts[4].setText("状态：" + (CommonUtils.isBlank(item.getDealStateName()) ? "" : item.getDealStateName()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View itemView) {
            super(itemView);
            // Order here is the order of the texts indices in onBindViewHolder: 0 is the number
            // and 4 is the state.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_incident_num), (TextView) itemView.findViewById(R.id.tv_incident_content), (TextView) itemView.findViewById(R.id.tv_deal_man), (TextView) itemView.findViewById(R.id.tv_incident_date), (TextView) itemView.findViewById(R.id.tv_deal_state)};
        }
    }
}
