/*
 * Lists equipment inspection task records with the same five labelled lines and layout as the
 * maintenance record list: task number, plan name, executor, begin time and end time. Rows come
 * from the constructor, setRecords or addRecords, and every change ends in notifyDataSetChanged.
 * Tapping a row hands its EquipmentInspectionRecordsBean to the EquipmentRecordsListener given to
 * setListener, if one is set.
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
import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备巡检记录列表：任务单号、计划、执行人和时间；点一行交给监听者。
 */
public class EquipmentRecordsAdapter extends RecyclerView.Adapter<EquipmentRecordsAdapter.Holder> {
    private Context context;
    private List<EquipmentInspectionRecordsBean> items = new ArrayList<>();
    private EquipmentRecordsListener listener;

    public EquipmentRecordsAdapter(Context context, List<EquipmentInspectionRecordsBean> items) {
        this.context = context;
        // Keeps the passed list itself rather than a copy; a later setRecords replaces it with a
        // copy owned by the adapter.
        if (items != null) {
            this.items = items;
        }
    }

    public void setListener(EquipmentRecordsListener listener) {
        this.listener = listener;
    }

    /** 换成新的列表（null 为空） */
    public void setRecords(List<EquipmentInspectionRecordsBean> list) {
        // Use this for a new search or a first page; e.g. passing null after 20 rows leaves 0
        // rows.
        items = list == null ? new ArrayList<EquipmentInspectionRecordsBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** 接在已有的行后面 */
    public void addRecords(List<EquipmentInspectionRecordsBean> list) {
        // For paging: a null page adds nothing, but the rows are still redrawn.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_equipment_task_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final EquipmentInspectionRecordsBean item = items.get(position);
        TextView[] texts = holder.texts;
        texts[0].setText("任务单号：" + (CommonUtils.isBlank(item.getTaskNO()) ? "" : item.getTaskNO()));
        texts[1].setText("计划名称：" + (CommonUtils.isBlank(item.getPlanName()) ? "" : item.getPlanName()));
        texts[2].setText("执行人：" + (CommonUtils.isBlank(item.getTaskUserName()) ? "" : item.getTaskUserName()));
        texts[3].setText("开始时间：" + (CommonUtils.isBlank(item.getExecuteBeginTime()) ? "" : item.getExecuteBeginTime()));
        texts[4].setText("结束时间：" + (CommonUtils.isBlank(item.getExecuteEndTime()) ? "" : item.getExecuteEndTime()));
        // A new click listener on each bind keeps a recycled holder tied to its current record.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setListener are ignored.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View itemView) {
            super(itemView);
            // The ids come from the shared task record layout, and array order fixes the five
            // texts indices.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_task_no), (TextView) itemView.findViewById(R.id.tv_plan_name), (TextView) itemView.findViewById(R.id.tv_task_user), (TextView) itemView.findViewById(R.id.tv_begin_time), (TextView) itemView.findViewById(R.id.tv_end_time)};
        }
    }

    public interface EquipmentRecordsListener {
        void onItemClick(EquipmentInspectionRecordsBean item);
    }
}
