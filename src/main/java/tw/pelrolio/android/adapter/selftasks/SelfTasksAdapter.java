/*
 * Binds SelfTasksBean rows that show plan name, task number, time span and assignee, plus a
 * three-step progress strip driven by the task's state value. The checked and unchecked icons are
 * loaded and sized once in the constructor and shared by every row. setTasks replaces the list;
 * until it is first called the list is null and getItemCount reports zero.
 */
package tw.pelrolio.android.adapter.selftasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.selfTasks.SelfTasksBean;
import tw.pelrolio.android.databinding.ItemSelfTasksBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class SelfTasksAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SelfTasksBean> tasks;
    /**
     * These drawable instances are shared by all rows. They need explicit bounds because
     * setCompoundDrawables draws a drawable at its bounds.
     */
    private Drawable checkedIcon, uncheckedIcon;

    public SelfTasksAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        checkedIcon = ContextCompat.getDrawable(context, R.mipmap.checked);
        // Both icons are sized to 18dp, converted to pixels for the current screen density.
        checkedIcon.setBounds(0, 0, DensityUtil.dpToPx(context, 18.0F), DensityUtil.dpToPx(context, 18.0F));
        uncheckedIcon = ContextCompat.getDrawable(context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dpToPx(context, 18.0F), DensityUtil.dpToPx(context, 18.0F));
    }

    public void setTasks(List<SelfTasksBean> tasks) {
        this.tasks = tasks == null ? new ArrayList<SelfTasksBean>() : tasks;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Null until setTasks runs, so the count falls back to zero.
        return tasks == null ? 0 : tasks.size();
    }

    public BaseViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        ItemSelfTasksBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_self_tasks, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder holder, int position) {
        ItemSelfTasksBinding binding = (ItemSelfTasksBinding) holder.getBinding();
        SelfTasksBean task = tasks.get(position);
        if (task != null) {
            // A blank plan name or task number is shown as "无" rather than left empty.
            binding.tvPlanName.setText(CommonUtils.isBlank(task.getPlanName()) ? "无" : task.getPlanName());
            binding.tvTaskNo.setText(CommonUtils.isBlank(task.getTaskNO()) ? "无" : task.getTaskNO());
            String beginTime = task.getBeginTime();
            String endTime = task.getEndTime();
            // The times are not checked for blanks, so a null value is printed as the text "null".
            binding.tvTaskTime.setText(beginTime + " 至 " + endTime);
            // Shows the user name if present, otherwise the role name, otherwise an empty string.
            binding.tvTaskUser.setText(CommonUtils.isBlank(task.getTaskUserName()) ? (CommonUtils.isBlank(task.getTaskRoleName()) ? "" : task.getTaskRoleName()) : task.getTaskUserName());
            // Each step lights up once state reaches its threshold: 0, 1 and 2. Steps two and
            // three also light the connector before them. Example: state 1 checks steps one and
            // two and the first connector, and leaves step three and the second connector
            // unchecked. A negative state checks nothing.
            if (task.getState() >= 0) {
                binding.tvStepFirst.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepFirst.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.tvStepFirst.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepFirst.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }
            if (task.getState() >= 1) {
                binding.tvStepSecond.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepSecond.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateFirst.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepSecond.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepSecond.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateFirst.setImageResource(R.mipmap.rate_uncheck);
            }
            if (task.getState() >= 2) {
                binding.tvStepThird.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepThird.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateSecond.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepThird.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepThird.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateSecond.setImageResource(R.mipmap.rate_uncheck);
            }
        }
        // Applies the binding now instead of on the next frame, so the row is measured with the
        // data just set.
        binding.executePendingBindings();
    }
}
