/*
 * Shows inspection tasks as list rows with name, number, time range, executor, a three-step
 * progress display, must-check and spot-check counts, a score, and a complete button whose label
 * and handler depend on the task's points, state and end time. On every bind it queries a
 * GreenBeanModel, created in the constructor, by task id for completed counts, standards and
 * remaining points. Row taps and enabled complete taps go to the listener passed in at
 * construction. setData replaces the list and uses an empty one for null.
 */
package tw.pelrolio.android.adapter.green;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.databinding.AmbientItemBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class GreenPlanAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<GreenBean> plans;
    private OnPlanActionListener listener;

    /**
     * Loaded once in the constructor and reused for every row's step labels.
     */
    private Drawable checkedIcon, uncheckedIcon;

    /**
     * Queried several times on each bind, so bind cost grows with the data behind each task.
     */
    private GreenBeanModel model;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    public GreenPlanAdapter(Context context, OnPlanActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        // setCompoundDrawables draws the drawable with its own bounds, so each icon is sized here
        // to 18dp square; without bounds it would not appear.
        checkedIcon = ContextCompat.getDrawable(this.context, R.mipmap.checked);
        checkedIcon.setBounds(0, 0, DensityUtil.dip2px(this.context, 18.0F), DensityUtil.dip2px(this.context, 18.0F));

        uncheckedIcon = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0, 0, DensityUtil.dip2px(this.context, 18.0F), DensityUtil.dip2px(this.context, 18.0F));

        this.listener = listener;

        model = new GreenBeanModel();
    }

    public void setData(List<GreenBean> plans) {
        // The list passed in is kept as is, not copied.
        this.plans = plans == null ? new ArrayList<GreenBean>() : plans;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        AmbientItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_ambient, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        AmbientItemBinding binding = (AmbientItemBinding) holder.getBinding();
        final GreenBean bean = plans.get(position);
        if (bean != null) {
            // A blank plan name or task number is shown as 无.
            binding.tvPlanName.setText(CommonUtils.isBlank(bean.getPlanName()) ? "无" : bean.getPlanName());
            binding.tvTaskNo.setText(CommonUtils.isBlank(bean.getTaskNO()) ? "无" : bean.getTaskNO());

            String beginTime = bean.getBeginTime();
            // Begin and end times may be null, so contains() is only called on non-null values.
            if (beginTime != null && beginTime.contains("-")) {
            }
            beginTime = DateUtils.convertDateFormat(beginTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");

            String endTime = bean.getEndTime();
            if (endTime != null && endTime.contains("-")) {
            }
            endTime = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");

            binding.tvTaskTime.setText(beginTime + " 至 " + endTime);

            // The executor shows the user name, then the role name, then empty text, in that order
            // of preference.
            binding.tvExecutor.setText(CommonUtils.isBlank(bean.getTaskUserName()) ? (CommonUtils.isBlank(bean.getTaskRoleName()) ? "" : bean.getTaskRoleName()) : bean.getTaskUserName());

            // The three steps light up cumulatively: state 0 lights step one, 1 adds step two and
            // the first connector, 2 adds step three and the second; a negative state lights none.
            if (bean.getPlanState() >= 0) {
                binding.tvStepOne.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepOne.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.tvStepOne.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepOne.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }

            if (bean.getPlanState() >= 1) {
                binding.tvStepTwo.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepTwo.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateOne.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepTwo.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepTwo.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateOne.setImageResource(R.mipmap.rate_uncheck);
            }

            if (bean.getPlanState() >= 2) {
                binding.tvStepThree.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepThree.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateTwo.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepThree.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepThree.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateTwo.setImageResource(R.mipmap.rate_uncheck);
            }

            // The score block is shown only when isScore is 1.
            binding.layoutScore.setVisibility(bean.getIsScore() == 1 ? View.VISIBLE : View.GONE);

            int selective = bean.selective();
            // getOtherPointPercentage is a percent, such as 50; the products below divide it by 100.
            float otherPointPercentage = bean.getOtherPointPercentage();//抽查点位占比
            int mustCheckPoint = bean.getMustCheckPointNum();
            // In the spot-check text, the required count rounds up: selective 7 at 50 gives 3.5,
            // which is shown as 4, while selective 8 gives exactly 4.
            binding.tvMustCheck.setText("已查" + model.getCompleteMustCheckPointCount(bean.getTaskId()) +
                    "/总数" + mustCheckPoint);
            // 应查数量不为整数时向上取整
            binding.tvOtherCheck.setText("已查" + model.getCompleteOtherCheckPointCount(bean.getTaskId()) + "/应查" + (int) (selective *otherPointPercentage / 100 % 1 == 0 ? (selective * otherPointPercentage / 100):(1+(int) (selective * otherPointPercentage / 100))) + "/总数" + selective + "" );

            // The bean's totals are the starting values; the occupied score and deductions of each
            // non-null standard from the model are added to them.
            float totalAll = bean.getServerStandardTotalOccupiedScore();//标准项总分数
            float totalUnQualify = bean.getUnqualifiedDeduction();//总不合格扣分
            float totalRisk = bean.getRiskDeduction();//总风险扣分

            List<GreenStandard> list = model.loadTaskStandardList(bean.getTaskId(), true);
            if (CommonUtils.isListEmpty(list))
            {
                list = new ArrayList<>();
            }
            for (GreenStandard standard : list) {
                if (standard != null) {
                    totalAll += standard.getOccupiedScore();
                    totalUnQualify += standard.getUnqualifiedDeduction();
                    totalRisk += standard.getRiskDeduction();
                }
            }

            // The score is the percent left after deductions: total 100, unqualified 10 and risk 5
            // give 85.00. A zero total gives 0.00 and avoids dividing by zero.
            float percent = 0;
            if (0 != totalAll) {
                percent = (totalAll - totalUnQualify - totalRisk) / totalAll * 100;
            }
            //设置评分文字,保留到小数点后2位
            DecimalFormat df = new DecimalFormat("##0.00");
            binding.tvScore.setText(df.format(percent));
            // Row taps reach onItemClick only when a listener is set.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, GreenPlanAdapter.class);
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });

            List<GreenPoint> points = model.loadInspectionPlanPointList(bean.getTaskId(), false);
            // With no open points left, a completed task shows 任务已完成 and any other can be
            // completed directly.
            if (CommonUtils.isListEmpty(points)) {
                if (bean.getPlanState() == 2) {
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("任务已完成");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.tvComplete.setOnClickListener(null);
                    // Returning here also skips the overdue check below, so a completed task never
                    // shows 任务已逾期.
                    return;
                }
                binding.tvComplete.setVisibility(View.VISIBLE);
                binding.tvComplete.setText("完成任务");
                binding.tvComplete.setBackgroundResource(R.drawable.fragment_btn);
                binding.tvComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, GreenPlanAdapter.class);
                        listener.onCompleteClick(bean);
                    }
                });
            } else {
                // When points remain, a task with a blank actual start time shows 任务未开始 and cannot
                // be completed.
                if (CommonUtils.isBlank(bean.getDidBeginTime())) {
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("任务未开始");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.tvComplete.setOnClickListener(null);
                    return;
                }

                if (bean.getPlanState() == 2) {
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("任务已完成");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.tvComplete.setOnClickListener(null);
                    return;
                }

                // Any remaining point flagged as must-check (value 1) blocks completion.
                boolean needSubmit = false;
                for (GreenPoint point : points) {
                    if (1 == point.getIsMustCheck()) {
                        needSubmit = true;
                        break;
                    }
                }
                if (needSubmit) {
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("必查点位未查完，无法完成");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.tvComplete.setOnClickListener(null);
                    return;
                }

                long completeOtherCheckPointCount = model.getCompleteOtherCheckPointCount(bean.getTaskId());
                // The rate is multiplied by 100 so it can be compared with the required
                // percentage; for example, a rate of 0.4 gives 40, which is below a required 50,
                // so completion is blocked.
                float selectiveRate = bean.selectiveRate(completeOtherCheckPointCount) * 100;// 抽查点位完成比例（百分数）
                float othreCheckPointPercentage = bean.getOtherPointPercentage();//抽查点位占比（百分数）
                Log.e("mmpgrd", bean.selectiveRate(completeOtherCheckPointCount) + ":" + selectiveRate + ":" + othreCheckPointPercentage);
                if (selectiveRate < othreCheckPointPercentage) {
                    binding.tvComplete.setVisibility(View.VISIBLE);
                    binding.tvComplete.setText("抽查点位覆盖率未达标，无法完成");
                    binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.tvComplete.setOnClickListener(null);
                    return;
                }

                // All checks have passed, so the button completes the task through the listener.
                binding.tvComplete.setVisibility(View.VISIBLE);
                binding.tvComplete.setText("完成任务");
                binding.tvComplete.setBackgroundResource(R.drawable.fragment_btn);
                binding.tvComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, GreenPlanAdapter.class);
                        listener.onCompleteClick(bean);
                    }
                });
            }

            // 超过截止时间
            String nowtime = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm");
            // Reached only after one of the two 完成任务 branches, because every other branch returns;
            // a result of -1 for the end time against the current time replaces the button with
            // 任务已逾期 and removes its handler.
            int compareInt = CommonUtils.compareDateTime(bean.getEndTime(), nowtime);

            if (-1 == compareInt) {
                binding.tvComplete.setVisibility(View.VISIBLE);
                binding.tvComplete.setText("任务已逾期");
                binding.tvComplete.setBackgroundResource(R.drawable.fragment_ban);
                binding.tvComplete.setOnClickListener(null);
            }
        }

        // Applies the pending binding changes right away instead of on the next frame; it also
        // runs for a null bean, but the early returns above skip it.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    /**
     * onItemClick handles row taps, and onCompleteClick handles taps on the complete button while
     * it is enabled.
     */
    public interface OnPlanActionListener {
        void onItemClick(GreenBean plan);

        void onCompleteClick(GreenBean plan);
    }
}
