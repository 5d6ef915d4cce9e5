/*
 * Lays out a payment history as groups for BaseGroupAdapter: each PaymentHistoryBean is one group
 * whose header shows the bill date and charge mode, whose children are its CostItemBean entries,
 * and whose footer shows the bill amount. The base class asks for counts and for header, child and
 * footer holders. It then calls the matching bind methods, and each of them indexes the payments
 * list. All three row kinds use BaseViewHolder carrying its data binding, and each bind method
 * casts that binding back to the type its create method inflated.
 */
package tw.pelrolio.android.adapter.payment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseGroupAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Linepayment.CostItemBean;
import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.databinding.HistoryFooterBinding;
import tw.pelrolio.android.databinding.HistoryItemBinding;
import tw.pelrolio.android.databinding.ItemPaymentHistoryBinding;

public class PaymentHistoryAdapter extends BaseGroupAdapter {
    private final LayoutInflater inflater;
    private List<PaymentHistoryBean> payments;

    public PaymentHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        payments = new ArrayList<>();
    }

    /**
     * Stores the caller's list as is; null becomes an empty list so getGroupCount returns 0
     * instead of failing.
     */
    public void setPayments(List<PaymentHistoryBean> payments) {
        this.payments = payments != null ? payments : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return payments.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        // Requires a non-null content list in every payment; a payment with two cost items yields
        // two child rows between its header and footer.
        return payments.get(groupPosition).getContent().size();
    }

    @Override
    protected boolean hasFooter(int groupPosition) {
        // Every group gets a footer, so a payment with no cost items still shows as a header
        // followed directly by its footer.
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createPaymentHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createHistoryHolder(parent, viewType);
    }

    /**
     * The three create methods differ only in layout and binding class; the binding type inflated
     * here must match the cast in the bind method for the same row kind.
     */
    protected BaseViewHolder createPaymentHolder(ViewGroup parent, int viewType) {
        ItemPaymentHistoryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_payment_history, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        HistoryFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_history_footer, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    protected BaseViewHolder createHistoryHolder(ViewGroup parent, int viewType) {
        HistoryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_history, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPaymentItem((BaseViewHolder) holder, position);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFooter((BaseViewHolder) holder, position);
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindServiceItem((BaseViewHolder) holder, groupPosition, childPosition);
    }

    /**
     * The position is used as an index into payments, so the base class must pass the group
     * position here, not the flat adapter position.
     */
    protected void bindPaymentItem(BaseViewHolder holder, int position) {
        ItemPaymentHistoryBinding binding = (ItemPaymentHistoryBinding) holder.getBinding();
        PaymentHistoryBean paymentHistoryBean = payments.get(position);
        if (paymentHistoryBean != null) {
            binding.tvBillsDate.setText(paymentHistoryBean.getBillsDate());
            binding.tvChargeMode.setText(paymentHistoryBean.getChargeMode());
        }
    }

    /**
     * Like the header, the footer reads the group's payment by position and prints its bill amount
     * with String.valueOf, without any number formatting.
     */
    protected void bindFooter(BaseViewHolder holder, int position) {
        HistoryFooterBinding binding = (HistoryFooterBinding) holder.getBinding();
        PaymentHistoryBean paymentHistoryBean = payments.get(position);
        if (paymentHistoryBean != null) {
            binding.tvBillsAmount.setText(String.valueOf(paymentHistoryBean.getBillsAmount()));
        }
    }

    /**
     * Looks up the cost by group, then by child index; a null cost leaves the recycled row showing
     * its previous values.
     */
    protected void bindServiceItem(BaseViewHolder holder, int groupsPosition, int childPosition) {
        HistoryItemBinding binding = (HistoryItemBinding) holder.getBinding();

        CostItemBean costBean = payments.get(groupsPosition).getContent().get(childPosition);
        if (costBean != null) {
            binding.tvCostName.setText(costBean.getCostName());
            binding.tvYearMonth.setText(costBean.getYearMonth());
            binding.tvChargeAmount.setText(String.valueOf(costBean.getChargeAmount()));
        }
    }
}
