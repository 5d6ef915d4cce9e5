/*
 * Feeds an equipment number picker through BaseAdapter, showing each EquipmentNumBean's value as
 * one line of text. It works like EquipmentNameAdapter over the same bean and layout. setData
 * swaps in a copy and notifies, getView draws one row, and getEquipmentItem returns the picked
 * bean.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备编号候选（选择框的列表）。
 */
public class EquipmentNumAdapter extends BaseAdapter {
    private Context context;
    private List<EquipmentNumBean> items = new ArrayList<>();

    public EquipmentNumAdapter(Context context) {
        this.context = context;
    }

    /** 换成新的列表（null 为空） */
    public void setData(List<EquipmentNumBean> list) {
        items = list == null ? new ArrayList<EquipmentNumBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** 第 position 项；列表为空时为 null */
    public EquipmentNumBean getEquipmentItem(int position) {
        // Returns null for an empty list, so a picker with no choices can be read without
        // throwing; a bad index on a non-empty list still throws.
        return items.isEmpty() ? null : items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not stable keys.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles convertView when given; a value that CommonUtils.isBlank reports as blank is
        // shown as empty text.
        View itemView = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_equipment_num, parent, false);
        EquipmentNumBean item = items.get(position);
        TextView[] texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_text)};
        texts[0].setText(CommonUtils.isBlank(item.getValue()) ? "" : item.getValue());
        return itemView;
    }
}
