/*
 * Lists equipment state records, one display-only row per bean, showing start time, end time,
 * equipment status and remark, each after a fixed Chinese label. setBeans replaces the list,
 * turning null into an empty list, and refreshes everything; rows have no listeners.
 */
package tw.pelrolio.android.adapter.equipment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.databinding.EquipmentStateItemBinding;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentStateAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Starts empty. After setBeans it is the caller's list object itself, not a copy.
     */
    private List<EqimentStateBean> beans;
    private LayoutInflater inflater;

    public EquipmentStateAdapter(Context context) {
        this.context=context;
        beans=new ArrayList<>();
        inflater=LayoutInflater.from(context);
    }

    public void setBeans(final List<EqimentStateBean> beans) {
        this.beans = beans==null ? new ArrayList<EqimentStateBean>(): beans ;
        this.notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // One layout serves every row, so viewType is not used.
        final EquipmentStateItemBinding binding= DataBindingUtil.inflate(inflater, R.layout.item_equipmentstate,parent,false);
        BaseViewHolder holder=new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final EquipmentStateItemBinding binding= (EquipmentStateItemBinding) holder.getBinding();
        final EqimentStateBean bean=beans.get(position);
        if(bean !=null){
             // Each blank field still prints its label with an empty value, so a bean with a blank
             // remark shows just "备注 : ".
             binding.tvBeginTime.setText("开始时间 : "+ (CommonUtils.isBlank(bean.getBeginTime()) ? "" :bean.getBeginTime()));
            binding.tvEndTime.setText("结束时间 : "+(CommonUtils.isBlank(bean.getEndTime()) ? "" :bean.getEndTime()));
            binding.tvEquipmentStatus.setText("设备状态 : "+(CommonUtils.isBlank(bean.getEquipmentStatus()) ? "" :bean.getEquipmentStatus()));
            binding.tvRemark.setText("备注 : "+(CommonUtils.isBlank(bean.getRemark()) ? "" :bean.getRemark()));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CommonUtils.isListEmpty reports the list empty, otherwise the list
        // size.
        return CommonUtils.isListEmpty(beans) ? 0 :beans.size();
    }
}
