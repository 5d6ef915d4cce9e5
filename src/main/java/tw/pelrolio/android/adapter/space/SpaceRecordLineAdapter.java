/*
 * Lists the lines of one space inspection record, one row per LinesBean inflated from
 * item_space_record_line through data binding. setLines swaps in a new list, with null or empty
 * input mapped to an empty list, and redraws all rows. onBindViewHolder writes the line's content,
 * check type and result into the row. Rows have no click handling.
 */
package tw.pelrolio.android.adapter.space;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordDetailBean;
import tw.pelrolio.android.databinding.ItemSpaceRecordLineBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <p>空间巡查记录详情 list Adapter</p>
 */
public class SpaceRecordLineAdapter extends RecyclerView.Adapter {

    private List<SpaceRecordDetailBean.LinesBean> lines;
    private final LayoutInflater inflater;

    public SpaceRecordLineAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.lines = new ArrayList<>();
    }

    public void setLines(List<SpaceRecordDetailBean.LinesBean> lines) {
        // Mapping empty input to a new list keeps lines non-null for getItemCount and get. A
        // non-empty list is held by reference.
        this.lines = CommonUtils.isListEmpty(lines) ? new ArrayList<SpaceRecordDetailBean.LinesBean>() : lines;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSpaceRecordLineBinding binding = DataBindingUtil.
                inflate(inflater, R.layout.item_space_record_line, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemSpaceRecordLineBinding binding = (ItemSpaceRecordLineBinding) ((BaseViewHolder) holder).getBinding();
        SpaceRecordDetailBean.LinesBean line = lines.get(position);
        // A null line still takes a position, but its row keeps whatever text the recycled view
        // last showed.
        if (line != null) {
            binding.tvContent.setText(line.getInspectionContent());
            binding.tvCheckType.setText(line.getCheckType());
            // A result that CommonUtils.isBlank reports as blank is shown as an empty string. Any
            // other value is set exactly as the bean returns it.
            binding.tvResult.setText(CommonUtils.isBlank(line.getResult()) ?
                    "" : line.getResult());
        }
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
