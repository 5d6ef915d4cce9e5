/*
 * Fixed two-entry choice adapter of stock-out types, where each row shows one label and the row
 * position serves as both the item ID and the index into the labels.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemSelectBinding;

public class StockOutTypeAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    public StockOutTypeAdapter(Context context) {
        this.context = context;
        // The list is built here and never changed afterwards, so the adapter always reports two
        // rows.
        this.items = new ArrayList<>();
        this.items.add("领料出库");
        this.items.add("报损出库");
    }

    /**
     * Returns the same label getItem does, typed as a String.
     */
    public String getItemText(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSelectBinding binding;
        BaseViewHolder viewHolder;
        // The binding is kept inside a BaseViewHolder in the view's tag and recovered from it when
        // a row is reused.
        if (null == convertView) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_select, parent, false);
            viewHolder = new BaseViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
            convertView = binding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
            binding = (ItemSelectBinding) viewHolder.getBinding();
        }

        binding.tvText.setText(items.get(position));

        return convertView;
    }

}
