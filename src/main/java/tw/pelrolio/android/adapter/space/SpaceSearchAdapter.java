/*
 * Shows space search results, one row per SpaceSearchBean inflated from item_space_search, with
 * the space name, number, rank name and address. setItems replaces the list, mapping null or empty
 * input to an empty list, and redraws every row. Each row click is first logged through
 * CrashTrail. The bound bean is then handed to the SpaceSearchClickListener supplied to the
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
import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchBean;
import tw.pelrolio.android.databinding.ItemSpaceSearchBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <p>空间搜素结果list Adapter</p>
 */
public class SpaceSearchAdapter extends RecyclerView.Adapter {
    private List<SpaceSearchBean> items;
    /**
     * Called in the row click handler with no null check, so a listener must be supplied whenever
     * rows can be tapped.
     */
    private final SpaceSearchClickListener listener;
    private final LayoutInflater inflater;

    public SpaceSearchAdapter(Context context, SpaceSearchClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public void setItems(List<SpaceSearchBean> items) {
        // items never becomes null, which getItemCount and onBindViewHolder rely on. A non-empty
        // list is kept by reference.
        this.items = CommonUtils.isListEmpty(items) ? new ArrayList<SpaceSearchBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSpaceSearchBinding binding = DataBindingUtil.
                inflate(inflater, R.layout.item_space_search, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemSpaceSearchBinding binding = (ItemSpaceSearchBinding) ((BaseViewHolder) holder).getBinding();
        final SpaceSearchBean item = items.get(position);
        // A null bean leaves the recycled row's text and old click handler in place.
        if (item != null) {
            binding.tvSpaceName.setText(item.getSpaceName());
            binding.tvSpaceNo.setText(item.getSpaceNo());
            binding.tvRankName.setText(item.getRankName());
            binding.tvSpaceAddress.setText(item.getSpaceAddress());
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, SpaceSearchAdapter.class);
                    // item is final so the anonymous handler captures the bean bound at this
                    // position, not one read later from the list.
                    listener.onclick(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface SpaceSearchClickListener {
        void onclick(SpaceSearchBean bean);
    }
}
