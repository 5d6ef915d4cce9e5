/*
 * Shows point-check standard details in a RecyclerView through data binding: object name, check
 * standard and task result for each row. The LayoutInflater is taken from the context once, in the
 * constructor, and createHolder uses it to inflate each row and store the binding on a
 * BaseViewHolder. bindHolder reads that binding back to fill the row. setList replaces the data
 * and refreshes all rows.
 */
package tw.pelrolio.android.adapter.search;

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
import tw.pelrolio.android.bean.Search.PointSearchStandardDetailBean;
import tw.pelrolio.android.databinding.ItemPointSearchStandardBinding;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位核查的时候点位标准适配器
 */

public class PointStandardAdapter extends RecyclerView.Adapter {
    /**
     * Created once from the context and reused for every row instead of looking it up per holder.
     */
    private final LayoutInflater inflater;
    private List<PointSearchStandardDetailBean> list;

    public PointStandardAdapter(Context context){
        inflater=LayoutInflater.from(context);
        // Starts empty, so getItemCount can call size without a null check.
        list=new ArrayList<>();
    }

    /**
     * 设置列表
     * @param list 列表
     */
    public void setList(List<PointSearchStandardDetailBean>list){
        // Both null and empty input become a fresh empty list, so the field is never null.
        if (CommonUtils.isListEmpty(list)){
            list=new ArrayList<>();
        }
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only BaseViewHolder instances.
        bindHolder((BaseViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is attached to the holder so bindHolder can fetch it back by casting.
        ItemPointSearchStandardBinding binding= DataBindingUtil.inflate(inflater,R.layout.item_point_search_standard,parent,false);
        BaseViewHolder holder=new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        ItemPointSearchStandardBinding binding = (ItemPointSearchStandardBinding) holder.getBinding();
        PointSearchStandardDetailBean bean = list.get(position);
        if (bean!=null){
            // Object name and check standard are set as given, while a blank task result is shown
            // as an empty string instead of a placeholder.
            binding.tvObjName.setText(bean.getObjName());
            binding.tvCheckStandard.setText(bean.getCheckStandard());
            binding.tvTaskResult.setText(CommonUtils.isBlank(bean.getTaskResult())?"":bean.getTaskResult());
        }
    }

    @Override
    public int getItemCount() {
        // No empty check is needed, since the constructor and setList never leave the list null.
        return list.size();
    }
}
