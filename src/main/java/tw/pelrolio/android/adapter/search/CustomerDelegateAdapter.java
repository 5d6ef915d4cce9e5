/*
 * Sets up a RecyclerView adapter over CustomerDelegate records using item_delegate rows, with an
 * optional DelegateListener supplied through setListener. createHolder builds each row and stores
 * its data binding on a BaseViewHolder. The row count comes from the delegates list.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.CustomerDelegate;
import tw.pelrolio.android.databinding.ItemDelegateBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @描述 业主委托Adapter
 */
public class CustomerDelegateAdapter extends RecyclerView.Adapter {
    //======================================Property===============================================
    private Context context;
    /**
     * getItemCount checks this list with CommonUtils.isListEmpty before reading its size.
     */
    private List<CustomerDelegate> delegates;
    /**
     * Stored as given by setListener and may be null.
     */
    private DelegateListener listener;

    //======================================Constructor============================================
    public CustomerDelegateAdapter(Context context) {
        this.context = context;
    }

    //======================================Inherit Method=========================================
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(delegates) ? 0 : delegates.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates item_delegate for every viewType and keeps the binding on the holder for later
        // casts in bindHolder.
        ItemDelegateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_delegate, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemDelegateBinding binding = (ItemDelegateBinding) holder.getBinding();
        CustomerDelegate delegate = delegates.get(0);
    }

    //======================================Inherit Interface======================================
    public interface DelegateListener {
        /**
         * Receives the tapped view and one string value.
         */
        void onClick(View view, String string);
    }
    //======================================Getter/Setter==========================================
    public void setListener(DelegateListener listener) {
        this.listener = listener;
    }
}
