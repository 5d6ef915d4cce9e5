/*
 * Shows AnnualHolidayBean rows in one of three layouts chosen by the mode fixed at construction:
 * annual leave statistics, leave records, or reward and penalty records. Every row inflates the
 * same layout, which contains all three sections, and binding shows only the section that belongs
 * to the mode while filling that section's texts. setItems replaces the list and addItems appends
 * to it, and both refresh the whole list.
 */
package tw.pelrolio.android.adapter.leaverecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.databinding.ItemLeaveRecordBinding;
import tw.pelrolio.android.util.CommonUtils;

public class LeaveRecordAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<AnnualHolidayBean> items;
    /**
     * A value other than 0, 1 or 2 binds nothing, so the sections keep the visibility the layout
     * gives them.
     */
    private int mode;//0年假统计，1请假记录，2奖惩记录
    public LeaveRecordAdapter(Context context,int mode) {
        this.context = context;
        this.mode=mode;
        items = new ArrayList<>();
    }
    public void setItems(List<AnnualHolidayBean> items) {
        // A null argument becomes an empty list; a non-null list is kept by reference, not copied.
        if (items == null)
        {
            items = new ArrayList<>();
        }
        this.items = items;
        notifyDataSetChanged();

    }

    public void addItems(List<AnnualHolidayBean> annuals) {
        if (annuals == null) {
            annuals =new ArrayList<>();
        }
        // Appending goes into whatever list setItems stored, so the list the caller passed there
        // grows as well.
        if (items==null){
            items=new ArrayList<>();
        }
        items.addAll(annuals);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }



    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // isListEmpty also covers a null list, so the count is zero in that case too.
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    /**
     * viewType is ignored because every row uses the single item_leave_record layout.
     */
    public BaseViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        ItemLeaveRecordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_leave_record, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, int position) {
        ItemLeaveRecordBinding binding = (ItemLeaveRecordBinding) holder.getBinding();
        AnnualHolidayBean annual = items.get(position);
        // A null entry leaves the recycled row exactly as it was last bound.
        if (annual == null) {
            return;
        }
        switch (mode){
            case 0:
                binding.layoutAnnual.setVisibility(View.VISIBLE);
                binding.layoutLeave.setVisibility(View.GONE);
                binding.layoutReward.setVisibility(View.GONE);
                binding.tvName.setText(annual.getName());
                binding.tvEntryDate.setText(annual.getEntryDate());
                binding.tvYears.setText("工作年限"+annual.getYears()+"年");
                // The sum of rest and remaining days is checked for zero before dividing, so a
                // record with no days shows 0%.
                binding.tvUsageRate.setText("年假使用率" + ((annual.getRestDay()+annual.getLeaveDay())==0 ? 0f : annual.getRestDay()/(annual.getRestDay()+annual.getLeaveDay())*100)+"%");
                // Days are shown as hours at 24 per day. Example: 2 rest days and 3 remaining days
                // give a total of 120, with 48 used and 72 left.
                binding.tvTotalHours.setText("可休"+(annual.getRestDay()+annual.getLeaveDay())*24+"小时");
                binding.tvRestHours.setText("已休"+annual.getRestDay()*24+"小时");
                binding.tvRemainingHours.setText("假期剩余"+annual.getLeaveDay()*24+"小时");
                break;
            case 1:
                binding.layoutAnnual.setVisibility(View.GONE);
                binding.layoutLeave.setVisibility(View.VISIBLE);
                binding.layoutReward.setVisibility(View.GONE);
                binding.tvLeaveType.setText(annual.getBType());
                binding.tvLeaveTime.setText(annual.getStartTime()+"~"+annual.getEndTime());
                binding.tvLeaveDays.setText("请假"+annual.getLeaveDay()+"天");
                break;
            case 2:
                binding.layoutAnnual.setVisibility(View.GONE);
                binding.layoutLeave.setVisibility(View.GONE);
                binding.layoutReward.setVisibility(View.VISIBLE);
                binding.tvCheckDate.setText(annual.getCheckDate());
                binding.tvDictionaryName.setText(annual.getDictionaryName());
                binding.tvCheckUser.setText("考核人  "+annual.getCheckUser());
                binding.tvSalaryMonth.setText("计入工资  "+annual.getSalaryMonth());
                // Only "score" and "money" set the three reward texts, and any other mode leaves
                // them as last bound. A null mode throws at equals.
                if (annual.getRewardsMode().equals("score")){
                    binding.tvRewardsMode.setText("奖惩方式:分数");
                    binding.tvRewardsMoney.setText("奖惩金额:"+0+"元");
                    binding.tvRewardsScore.setText("奖惩分数:"+annual.getBaseValue()+"分");
                }else if (annual.getRewardsMode().equals("money")){
                    binding.tvRewardsMode.setText("奖惩方式:金额");
                    binding.tvRewardsMoney.setText("奖惩金额:"+annual.getBaseValue()+"元");
                    binding.tvRewardsScore.setText("奖惩分数:"+0+"分");
                }
                break;
        }

    }
}
