/*
 * Shows CustomerCard records in item_card rows of a RecyclerView. setCards swaps in a new list and
 * addCards adds to the current one; each calls notifyDataSetChanged so rows rebind through
 * bindHolder.
 */
package tw.pelrolio.android.adapter.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.CustomerCard;
import tw.pelrolio.android.databinding.ItemCardBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @描述 业主卡片Adapter
 */
public class CustomerCardAdapter extends RecyclerView.Adapter {
    //======================================Property===============================================
    private Context context;
    /**
     * Null until the first setCards or addCards; getItemCount checks it with
     * CommonUtils.isListEmpty before taking its size.
     */
    private List<CustomerCard> cards;

    //======================================Constructor============================================
    public CustomerCardAdapter(Context context) {
        this.context = context;
    }

    //======================================Getter/Setter==========================================
    public void setCards(List<CustomerCard> list) {
        cards = list == null ? new ArrayList<CustomerCard>() : list;
        notifyDataSetChanged();
    }

    /**
     * Mutates the held list in place. A null argument is treated as empty, and a null held list is
     * replaced by a new one before the append.
     */
    public void addCards(List<CustomerCard> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (cards == null) {
            cards = new ArrayList<>();
        }
        cards.addAll(list);
        notifyDataSetChanged();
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
        return CommonUtils.isListEmpty(cards) ? 0 : cards.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the item_card layout.
        ItemCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_card, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        ItemCardBinding binding = (ItemCardBinding) holder.getBinding();
        CustomerCard card = cards.get(position);
        // A null card leaves the row's views unchanged.
        if (card != null) {
            // Each of the five text fields shows an empty string when its value is blank and the
            // value itself otherwise. The room sign field is filled from getCyRoomSign.
            binding.tvCustName.setText(CommonUtils.isBlank(card.getCustName()) ? "" : card.getCustName());
            binding.tvRoomSign.setText(CommonUtils.isBlank(card.getCyRoomSign()) ? "" : card.getCyRoomSign());
            binding.tvCardDate.setText(CommonUtils.isBlank(card.getCardDate()) ? "" : card.getCardDate());
            binding.tvCardNum.setText(CommonUtils.isBlank(card.getCardNum()) ? "" : card.getCardNum());
            binding.tvCardState.setText(CommonUtils.isBlank(card.getCardState()) ? "" : card.getCardState());
        }
    }
}
