/*
 * Lists equipment chronicle events, each row showing labelled time, type and content from an
 * EquipmentChronicleBean. The list comes from the constructor or from setData, which replaces it
 * and refreshes all rows. Rows are display only, with no click handling.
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
import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备大事记列表。
 */
public class EquipmentChronicleAdapter extends RecyclerView.Adapter<EquipmentChronicleAdapter.Holder> {
    private Context context;
    private List<EquipmentChronicleBean> items = new ArrayList<>();

    public EquipmentChronicleAdapter(Context context, List<EquipmentChronicleBean> items) {
        this.context = context;
        // A null list keeps the empty default; a non-null one is held as given, not copied, so the
        // caller's later edits to it appear after the next refresh.
        if (items != null) {
            this.items = items;
        }
    }

    /** 换成新的列表（null 为空） */
    public void setData(List<EquipmentChronicleBean> list) {
        items = list == null ? new ArrayList<EquipmentChronicleBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_equipment_chronicle, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final EquipmentChronicleBean item = items.get(position);
        TextView[] texts = holder.texts;
        // The label is always shown; a value that CommonUtils.isBlank reports as blank leaves only
        // the label, e.g. 时间： with nothing after it.
        texts[0].setText("时间：" + (CommonUtils.isBlank(item.getEventTime()) ? "" : item.getEventTime()));
        texts[1].setText("类型：" + (CommonUtils.isBlank(item.getEventType()) ? "" : item.getEventType()));
        texts[2].setText("内容：" + (CommonUtils.isBlank(item.getEventContent()) ? "" : item.getEventContent()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View itemView) {
            super(itemView);
            // Array order fixes which field goes where in onBindViewHolder: index 0 is time, 1 is
            // type, 2 is content.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_event_time), (TextView) itemView.findViewById(R.id.tv_event_type), (TextView) itemView.findViewById(R.id.tv_event_content)};
        }
    }
}
