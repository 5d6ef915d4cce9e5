/*
 * Lists sent-letter records in a RecyclerView. It starts with an empty list, setItems replaces the
 * list and redraws, createItemHolder inflates each row through data binding, and bindItemHolder
 * copies the send date, letter content and result of the record at each position.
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
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.databinding.ArrearsSendItemBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 发函记录
 *
 */
public class ArrearsSendAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private LayoutInflater inflater;
    private List<ArrearsSendBean> items;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ArrearsSendAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        //创建容器
        this.items = new ArrayList<>();
    }

    /**
     * 设置数据集合
     *
     * @param members 发函记录集合
     */
    public void setItems(List<ArrearsSendBean> members) {
        // Null or empty input is replaced by a new empty list, which keeps items non-null for
        // getItemCount. Other lists are used as given, not copied.
        this.items = CommonUtils.isListEmpty(members) ? new ArrayList<>() : members;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        ArrearsSendItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_send, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);

        return viewHolder;
    }


    public void bindItemHolder(@NonNull BaseViewHolder holder, int position) {
        // The cast works only for holders made by createItemHolder, which stores an
        // ArrearsSendItemBinding in each.
        ArrearsSendItemBinding binding = (ArrearsSendItemBinding) holder.getBinding();
        final ArrearsSendBean arrearsSendBean = items.get(position);
        // A null entry leaves the recycled row's old text in place.
        if (arrearsSendBean != null) {
            binding.sendDate.setText(arrearsSendBean.getSendDate());
            binding.letterContent.setText(arrearsSendBean.getLetterContent());
            binding.result.setText(arrearsSendBean.getResult());
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
