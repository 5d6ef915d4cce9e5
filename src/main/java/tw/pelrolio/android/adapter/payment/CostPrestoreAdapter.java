/*
 * Shows a list of prestore cost entries in a RecyclerView and reports a delete tap on any row to
 * the CostDeleteListener given to the constructor. Each row's labels are fixed Chinese prefixes
 * joined to the bean's name, month count, monthly amount and total. The adapter only reports the
 * tapped bean; removing it from the data and calling setCosts again is left to the listener.
 */
package tw.pelrolio.android.adapter.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.CostAmountBean;
import tw.pelrolio.android.databinding.CostPrestoreItemBinding;

public class CostPrestoreAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private List<CostAmountBean> costs;
    private CostDeleteListener listener;

    public CostPrestoreAdapter(Context context, CostDeleteListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        costs = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later outside changes show up on the
     * next redraw; null becomes an empty list so getItemCount never dereferences null.
     */
    public void setCosts(List<CostAmountBean> costs) {
        this.costs = costs != null ? costs : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCostHolder(parent, viewType);
    }

    /**
     * The binding is stored on the holder so bindCostItem can read it back and cast it without
     * looking views up again.
     */
    public BaseViewHolder createCostHolder(ViewGroup parent, int viewType) {
        CostPrestoreItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_cost_prestore, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCostItem((BaseViewHolder) holder, position);
    }

    /**
     * A null entry skips all setters, so a recycled holder keeps the text and click listener from
     * whatever row it showed last.
     */
    @SuppressLint("SetTextI18n")
    public void bindCostItem(BaseViewHolder holder, int position) {
        CostPrestoreItemBinding binding = (CostPrestoreItemBinding) holder.getBinding();
        final CostAmountBean cost = costs.get(position);
        if (cost != null) {
            binding.tvCostName.setText("预存费项：" + cost.getCostName());
            binding.tvMonths.setText("预存月数：" + cost.getMouth());
            binding.tvMonthlyAmount.setText("每月需存：" + cost.getMonthlyAmount());
            binding.tvTotalAmount.setText("预存总金额：￥" + cost.getTotalAmount());
            // The listener captures the final bean of this bind, so a tap always reports the cost
            // shown at bind time even after the holder is reused.
            binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the click with the CrashTrail tracker before the delete callback runs.
                    CrashTrail.getInstance().onClickEventEnter(v, CostPrestoreAdapter.class);
                    listener.onCostDelete(cost);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, null ones included, so each position up to size minus one reaches
        // bindCostItem.
        return costs.size();
    }

    public interface CostDeleteListener {
        void onCostDelete(CostAmountBean cost);
    }
}
