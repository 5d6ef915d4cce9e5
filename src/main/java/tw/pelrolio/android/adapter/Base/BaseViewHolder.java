/*
 * A RecyclerView holder that also carries its item view's data-binding object, which the adapter
 * sets after construction.
 */
package tw.pelrolio.android.adapter.Base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 持有 item 的数据绑定对象的 ViewHolder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getBinding() {
        // Unchecked cast to the caller's binding type; null until setBinding runs.
        return (T) binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
