/*
 * Shows the customers returned by a name search as single text rows, each bound through a
 * TextFrameBinding in a BaseViewHolder. setItems replaces the list and redraws, and a tap on a
 * row's text hands that customer to the listener.
 */
package tw.pelrolio.android.adapter.arrears;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.databinding.TextFrameBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * The customers found for a name; a tap hands the customer to the listener.
 */
public class SelectCustAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final LayoutInflater inflater;
    private final SelectCustAdapterListener listener;
    /**
     * Never null: it starts empty and setItems always replaces it with a list.
     */
    private List<ArrearsCustBean> items;

    public SelectCustAdapter(Context context, SelectCustAdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public void setItems(List<ArrearsCustBean> items) {
        // A null or empty list, as judged by CommonUtils.isListEmpty, is replaced by a new empty
        // list; any other list is kept as given, not copied.
        this.items = CommonUtils.isListEmpty(items) ? new ArrayList<ArrearsCustBean>() : items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder casts the stored binding back to TextFrameBinding, so both places must
        // use the same type.
        TextFrameBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_room, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextFrameBinding binding = (TextFrameBinding) holder.getBinding();
        final ArrearsCustBean cust = items.get(position);
        // The phone is appended after two spaces only when it is not blank: name "A" with phone
        // "123" shows "A  123", and with a blank phone just "A".
        binding.text.setText(CommonUtils.isBlank(cust.getMobilePhone())
                ? cust.getCustName() : cust.getCustName() + "  " + cust.getMobilePhone());
        // Only the text view takes the tap, not the whole item view.
        binding.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(cust);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface SelectCustAdapterListener {
        void onSelect(ArrearsCustBean bean);
    }
}
