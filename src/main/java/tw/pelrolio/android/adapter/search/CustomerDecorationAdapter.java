/*
 * Fills item_decoration rows of a RecyclerView from CustomerDecoration records, one row each. Data
 * arrives via setDecorations, which replaces the list, or addDecorations, which appends to it;
 * both refresh all rows. bindHolder writes the text fields, two count fields, and a charge amount
 * with a unit suffix.
 */
package tw.pelrolio.android.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Search.CustomerDecoration;
import tw.pelrolio.android.databinding.ItemDecorationBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @描述 顾客-装修Adapter
 */
public class CustomerDecorationAdapter extends RecyclerView.Adapter {
    //======================================Property===============================================
    private Context context;
    /**
     * Stays null until a setter runs; getItemCount routes it through CommonUtils.isListEmpty
     * first.
     */
    private List<CustomerDecoration> decorations;

    //======================================Constructor============================================
    public CustomerDecorationAdapter(Context context) {
        this.context = context;
    }

    //======================================Getter/Setter==========================================
    public void setDecorations(List<CustomerDecoration> list) {
        decorations = list == null ? new ArrayList<CustomerDecoration>() : list;
        notifyDataSetChanged();
    }

    /**
     * The held list is extended in place, so a list passed earlier to setDecorations also receives
     * the new items.
     */
    public void addDecorations(List<CustomerDecoration> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (decorations == null) {
            decorations = new ArrayList<>();
        }
        decorations.addAll(list);
        notifyDataSetChanged();
    }

    //======================================Inherit Method=========================================
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(decorations) ? 0 : decorations.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // A single layout serves every row, so viewType is not consulted.
        ItemDecorationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_decoration, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        ItemDecorationBinding binding = (ItemDecorationBinding) holder.getBinding();
        CustomerDecoration decoration = decorations.get(position);
        // Null records are passed over without writing to the views.
        if (decoration != null) {
            // Text fields fall back to an empty string when blank, so a missing date or state
            // shows nothing.
            binding.tvRoomSign.setText(CommonUtils.isBlank(decoration.getRoomSign()) ? "" : decoration.getRoomSign());
            binding.tvStartDate.setText(CommonUtils.isBlank(decoration.getStartDate()) ? "" : decoration.getStartDate());
            binding.tvEstimateEndDate.setText(CommonUtils.isBlank(decoration.getEstimateEndDate()) ? "" : decoration.getEstimateEndDate());
            binding.tvActualCompleteDate.setText(CommonUtils.isBlank(decoration.getActualCompleteDate()) ? "" : decoration.getActualCompleteDate());
            binding.tvRenovationState.setText(CommonUtils.isBlank(decoration.getRenovationState()) ? "" : decoration.getRenovationState());
            binding.tvBuildCompany.setText(CommonUtils.isBlank(decoration.getBuildCompany()) ? "" : decoration.getBuildCompany());
            // Appending an empty string turns the count into text, because setText with a bare int
            // would be read as a string resource id. A count of 3 shows as 3.
            binding.tvHandleCertificateCount.setText(decoration.getHandleCertificateCount() + "");
            // The charge gets the yuan sign, so 200 shows as 200元.
            binding.tvChargeAmount.setText(decoration.getChargeAmount() + "元");
            binding.tvRectificationSingleCount.setText(decoration.getRectificationSingleCount() + "");
        }
    }
}
