/*
 * Lists follow-up records in a RecyclerView. The constructor starts with an empty list, and
 * setItems replaces it and redraws every row. createItemHolder inflates the item layout through
 * data binding and keeps the binding in the holder, and bindItemHolder reads that binding back to
 * copy seven text fields from the record at the bound position. Because items is never null,
 * getItemCount can read its size before any data arrives.
 */
package tw.pelrolio.android.adapter.arrears;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.databinding.ArrearsHurryItemBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 催缴
 *
 */
public class ArrearsHurryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private LayoutInflater inflater;
    private List<ArrearsHurryBean> items;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ArrearsHurryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        //创建容器
        this.items = new ArrayList<>();
    }

    /**
     * 设置数据集合
     *
     * @param members 催缴记录集合
     */
    public void setItems(List<ArrearsHurryBean> members) {
        // A null or empty list becomes a new empty list, so items never holds null. A non-empty
        // list is kept by reference, so later changes the caller makes to it appear after the next
        // redraw.
        this.items = CommonUtils.isListEmpty(members) ? new ArrayList<>() : members;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        ArrearsHurryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_hurry, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);

        return viewHolder;
    }


    public void bindItemHolder(@NonNull BaseViewHolder holder, int position) {
        // The cast holds because createItemHolder stores an ArrearsHurryItemBinding in each holder
        // this adapter makes.
        ArrearsHurryItemBinding binding = (ArrearsHurryItemBinding) holder.getBinding();
        final ArrearsHurryBean arrearsHurryBean = items.get(position);
        // A null record skips every setText call, so the reused row keeps the text it last showed.
        if (arrearsHurryBean != null) {
            binding.followUser.setText(arrearsHurryBean.getFollowUser());
            binding.followDate.setText(arrearsHurryBean.getFollowDate());
            binding.arrearsType.setText(arrearsHurryBean.getArrearsTypeName());
            binding.planYear.setText(arrearsHurryBean.getPlanYear());
            binding.followContent.setText(arrearsHurryBean.getFollowContent());
            binding.measures.setText(arrearsHurryBean.getMeasures());
            binding.remark.setText(arrearsHurryBean.getRemark());
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
