/*
 * A RecyclerView adapter that lists check-state entries. RecyclerView's create and bind callbacks
 * forward to the public createHolder and bindViewHolder. These inflate item_check_state through
 * data binding and fill its audit state, title, user name and work start date. setCheckStates
 * swaps in a new list and refreshes, and a tap on a row hands that row's bean to the listener.
 */
package tw.pelrolio.android.adapter.report;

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
import tw.pelrolio.android.bean.Report.CheckStateBean;
import tw.pelrolio.android.databinding.ItemCheckStateBinding;
import tw.pelrolio.android.util.CommonUtils;

public class CheckStateAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private List<CheckStateBean> checkStates;
    private CheckStateClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns holders built by createHolder.
        bindViewHolder((BaseViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public interface CheckStateClickListener{
        void onclick(CheckStateBean checkState);
    }

    public CheckStateAdapter(Context context, CheckStateClickListener listener){
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        checkStates = new ArrayList<>();
    }

    public void setCheckStates(List<CheckStateBean> bases){
        // A null or empty input is replaced by a fresh empty list, so getItemCount can call size
        // directly.
        checkStates = CommonUtils.isListEmpty(bases)?new ArrayList<CheckStateBean>():bases;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCheckStateBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_check_state, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * The click listener is set again on every bind, so a recycled holder reports the bean at its
     * current position. A null bean leaves the holder's earlier text and listener unchanged.
     */
    public void bindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemCheckStateBinding binding = (ItemCheckStateBinding) holder.getBinding();
        final CheckStateBean checkState = checkStates.get(position);
        if(checkState != null){
            binding.tvAuditState.setText(checkState.getAuditState());
            binding.tvTitle.setText(checkState.getTitle());
            binding.tvUserName.setText(checkState.getUserName());
            binding.tvWorkStartDate.setText(checkState.getWorkStartDate());
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CheckStateAdapter.class);
                    // The listener is called without a null check, so the constructor must receive
                    // a non-null listener before any row is tapped.
                    listener.onclick(checkState);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Safe to call size here because setCheckStates and the constructor never leave
        // checkStates null.
        return checkStates.size();
    }
}
