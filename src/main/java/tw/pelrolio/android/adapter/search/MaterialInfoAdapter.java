/*
 * Shows material stock search results, six labelled lines per row: warehouse, material number,
 * name, specification, unit and stock amount. It starts empty. setList loads a new result set from
 * a copy, and addList appends a further page; each is followed by notifyDataSetChanged. Rows are
 * display only.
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
import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 物资查询结果列表：仓库、编号、名称、规格、单位和库存。
 */
public class MaterialInfoAdapter extends RecyclerView.Adapter<MaterialInfoAdapter.Holder> {
    private Context context;
    private List<MaterialInfoBean> items = new ArrayList<>();

    public MaterialInfoAdapter(Context context) {
        this.context = context;
    }

    /** 换成新的列表（null 为空） */
    public void setList(List<MaterialInfoBean> list) {
        // After setList the adapter owns its list, so addList never changes the list the caller
        // passed.
        items = list == null ? new ArrayList<MaterialInfoBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** 接在已有的行后面 */
    public void addList(List<MaterialInfoBean> list) {
        if (list != null) {
            // E.g. 20 rows plus a page of 5 gives 25 rows; a null page adds none but still
            // redraws.
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_material_info, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MaterialInfoBean item = items.get(position);
        TextView[] texts = holder.texts;
        texts[0].setText("仓库：" + (CommonUtils.isBlank(item.getWareHouseName()) ? "" : item.getWareHouseName()));
        texts[1].setText("物资编号：" + (CommonUtils.isBlank(item.getSuppliesNum()) ? "" : item.getSuppliesNum()));
        texts[2].setText("物资名称：" + (CommonUtils.isBlank(item.getSuppliesName()) ? "" : item.getSuppliesName()));
        texts[3].setText("规格：" + (CommonUtils.isBlank(item.getSpecification()) ? "" : item.getSpecification()));
        texts[4].setText("单位：" + (CommonUtils.isBlank(item.getUnit()) ? "" : item.getUnit()));
        // Stock is printed as the bean returns it, with no number formatting; a blank value shows
        // only 库存：.
        texts[5].setText("库存：" + (CommonUtils.isBlank(item.getStockNum()) ? "" : item.getStockNum()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView[] texts;

        Holder(View itemView) {
            super(itemView);
            // Six ids in the order of texts indices 0 to 5 used above.
            texts = new TextView[]{(TextView) itemView.findViewById(R.id.tv_warehouse_name), (TextView) itemView.findViewById(R.id.tv_supplies_num), (TextView) itemView.findViewById(R.id.tv_supplies_name), (TextView) itemView.findViewById(R.id.tv_specification), (TextView) itemView.findViewById(R.id.tv_unit), (TextView) itemView.findViewById(R.id.tv_stock_num)};
        }
    }
}
