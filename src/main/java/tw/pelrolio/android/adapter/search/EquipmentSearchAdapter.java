/*
 * Shows equipment search results, four labelled lines per row: equipment number, name, space and
 * system. setData starts a new result set from a copy, and addData appends the next page; both
 * redraw all rows. Clicking a row sends its NewEquipmentSearchBean to the OnItemClickListener set
 * through setOnItemClickListener.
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
import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备查询结果列表：编号、名称、空间和系统；点一行交给监听者。
 */
public class EquipmentSearchAdapter extends RecyclerView.Adapter<EquipmentSearchAdapter.Holder> {
    private Context context;
    /**
     * Starts empty because the constructor takes no list; rows appear only after setData or
     * addData.
     */
    private List<NewEquipmentSearchBean> items = new ArrayList<>();
    private OnItemClickListener listener;

    public EquipmentSearchAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** 换成新的列表（null 为空） */
    public void setData(List<NewEquipmentSearchBean> list) {
        // The copy makes the adapter the owner of its rows, so addData never touches the caller's
        // list.
        items = list == null ? new ArrayList<NewEquipmentSearchBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** 接在已有的行后面 */
    public void addData(List<NewEquipmentSearchBean> list) {
        if (list != null) {
            // E.g. 15 rows plus a page of 15 gives 30 rows; an empty page leaves 15.
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_equipment_search, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NewEquipmentSearchBean item = items.get(position);
        TextView[] texts = holder.texts;
        texts[0].setText("设备编号：" + (CommonUtils.isBlank(item.getEquipmentNO()) ? "" : item.getEquipmentNO()));
        texts[1].setText("设备名称：" + (CommonUtils.isBlank(item.getEquipmentName()) ? "" : item.getEquipmentName()));
        texts[2].setText("所在空间：" + (CommonUtils.isBlank(item.getSpaceName()) ? "" : item.getSpaceName()));
        texts[3].setText("所属系统：" + (CommonUtils.isBlank(item.getSystemName()) ? "" : item.getSystemName()));
        // Captures this row's bean; rebinding a recycled holder replaces the listener with one for
        // the new bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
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
            // Index order 0 to 3 is number, name, space and system, as onBindViewHolder expects.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_equipment_no), (TextView) itemView.findViewById(R.id.tv_equipment_name), (TextView) itemView.findViewById(R.id.tv_space_name), (TextView) itemView.findViewById(R.id.tv_system_name)};
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NewEquipmentSearchBean item);
    }
}
