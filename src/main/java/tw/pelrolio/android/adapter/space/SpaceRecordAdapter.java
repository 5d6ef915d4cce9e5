/*
 * Shows a list of space inspection records in a RecyclerView. Each row is inflated from
 * item_space_record through data binding, and the binding is kept on a BaseViewHolder so binds can
 * reuse it. setRecords replaces the list and addRecords appends to it; both treat null or empty
 * input as nothing and redraw every row with notifyDataSetChanged. onBindViewHolder copies six
 * text fields of the record into the row and routes the row click to the listener given to the
 * constructor.
 */
package tw.pelrolio.android.adapter.space;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordBean;
import tw.pelrolio.android.databinding.ItemSpaceRecordBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <p>空间巡查记录list Adapter</p>
 */
public class SpaceRecordAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private List<SpaceRecordBean> records;
    private OnItemClickListener listener;

    public SpaceRecordAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.records = new ArrayList<>();
        this.listener = listener;
    }

    public void setRecords(List<SpaceRecordBean> records) {
        // Null or empty input becomes a fresh ArrayList, so records is never null for getItemCount
        // or addRecords. A non-empty list is kept by reference, not copied.
        this.records = CommonUtils.isListEmpty(records) ? new ArrayList<SpaceRecordBean>() : records;
        notifyDataSetChanged();
    }

    public void addRecords(List<SpaceRecordBean> records) {
        // addAll changes the current list in place, and after setRecords that list may be the
        // caller's own object.
        this.records.addAll(CommonUtils.isListEmpty(records) ? new ArrayList<SpaceRecordBean>() : records);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSpaceRecordBinding binding = DataBindingUtil.
                inflate(inflater, R.layout.item_space_record, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always stores an ItemSpaceRecordBinding in a
        // BaseViewHolder.
        ItemSpaceRecordBinding binding = (ItemSpaceRecordBinding) ((BaseViewHolder) holder).getBinding();
        final SpaceRecordBean record = records.get(position);
        // A null entry still counts in getItemCount, but its row keeps the text and click handler
        // left on the recycled view.
        if (record != null) {
            binding.tvSpaceName.setText(record.getSpaceName());
            binding.tvBeginTime.setText(record.getTaskBeginTime());
            binding.tvEndTime.setText(record.getTaskEndTime());
            binding.tvUserName.setText(record.getTaskUserName());
            binding.tvContent.setText(record.getInspectionContent());
            binding.tvResult.setText(record.getResult());
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SpaceRecordAdapter.class);
                    // The record captured here is the one bound at this position. With a null
                    // listener the click only reaches CrashTrail.
                    if (listener != null) listener.onItemClick(record);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public interface OnItemClickListener {
        void onItemClick(SpaceRecordBean bean);
    }
}
