/*
 * Binds a list of CustomerAdvance records to item_advance rows in a RecyclerView, one row per
 * record, using a single view type. setAdvances replaces the data and addAdvances appends to it,
 * and both trigger a full refresh. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder, which keep the data binding on a BaseViewHolder.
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
import tw.pelrolio.android.bean.Search.CustomerAdvance;
import tw.pelrolio.android.databinding.ItemAdvanceBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @描述 顾客-预存Adapter
 */
public class CustomerAdvanceAdapter extends RecyclerView.Adapter {
    //======================================Property===============================================
    private Context context;
    /**
     * Null until setAdvances or addAdvances first runs; getItemCount passes it through
     * CommonUtils.isListEmpty before calling size().
     */
    private List<CustomerAdvance> advances;

    //======================================Constructor============================================
    public CustomerAdvanceAdapter(Context context) {
        this.context = context;
    }

    //======================================Getter/Setter==========================================
    public void setAdvances(List<CustomerAdvance> list) {
        advances = list == null ? new ArrayList<CustomerAdvance>() : list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list already held, which may be the very list handed to setAdvances, so
     * that list grows too. A null argument adds nothing but still refreshes.
     */
    public void addAdvances(List<CustomerAdvance> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (advances == null) {
            advances = new ArrayList<>();
        }
        advances.addAll(list);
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
        return CommonUtils.isListEmpty(advances) ? 0 : advances.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is stored on the holder so bindHolder can fetch it by cast instead of
        // looking up views.
        ItemAdvanceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_advance, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        ItemAdvanceBinding binding = (ItemAdvanceBinding) holder.getBinding();
        CustomerAdvance advance = advances.get(position);
        // Null entries are skipped and their views are left as they were.
        if (advance != null) {
            binding.tvCostName.setText(CommonUtils.isBlank(advance.getCostName()) ? "" : advance.getCostName());
            binding.tvRoomSign.setText(CommonUtils.isBlank(advance.getRoomSign()) ? "" : advance.getRoomSign());
            binding.tvParkNames.setText(CommonUtils.isBlank(advance.getParkNames()) ? "" : advance.getParkNames());
            // Amounts are shown by string concatenation with the yuan sign, so a value of 12.5
            // reads 12.5元.
            binding.tvPrecAmount.setText(advance.getPrecAmount() + "元");
            binding.tvNewPrecAmount.setText(advance.getNewPrecAmount() + "元");
        }
    }
}
