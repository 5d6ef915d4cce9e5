/*
 * Binds public area patrol plans into rows. Each row shows the plan name and number, a three-step
 * progress strip, check counts, a computed score, the time window, the executor and a
 * complete-task button. Most figures combine totals stored on the PubLickBean with
 * PubLickBeanModel lookups keyed by the plan's task id. The complete button goes through a fixed
 * series of checks in bindViewHolder, with checkCoverageReached supplying the coverage test. Taps
 * on the row, the patrol button and an enabled complete button are passed to the
 * OnPlanClickListener from the constructor.
 */
package tw.pelrolio.android.adapter.publicarea;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.databinding.ItemPublicBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class PublicPlanAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor sets 18dp square bounds on both drawables once; setCompoundDrawables draws
     * at those bounds. The same two instances are shared by every row.
     */
    private Drawable checkedIcon, uncheckedIcon;
    private List<PubLickBean> plans;
    private OnPlanClickListener listener;
    private PubLickBeanModel publicModel;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PublicPlanAdapter(Context context, OnPlanClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedIcon = ContextCompat.getDrawable(this.context, R.mipmap.checked);
        this.checkedIcon.setBounds(0, 0, DensityUtil.dp2px(this.context, 18.0F), DensityUtil.dp2px(this.context, 18.0F));
        this.uncheckedIcon = ContextCompat.getDrawable(this.context, R.mipmap.unchecked);
        this.uncheckedIcon.setBounds(0, 0, DensityUtil.dp2px(this.context, 18.0F), DensityUtil.dp2px(this.context, 18.0F));
        this.listener = listener;
        this.publicModel = new PubLickBeanModel();
    }

    /**
     * 设置公区任务列表
     *
     * @param plans 任务列表
     */
    public void setPlans(List<PubLickBean> plans) {
        // null becomes an empty list, so getItemCount and bindViewHolder need no null checks on
        // plans.
        this.plans = null == plans ? new ArrayList<>() : plans;
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        final ItemPublicBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_public, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(final BaseViewHolder holder, int position) {
        ItemPublicBinding binding = (ItemPublicBinding) holder.getBinding();
        final PubLickBean plan = this.plans.get(position);
        if (null != plan) {
            binding.tvPlanName.setText(CommonUtils.isBlank(plan.getPlanName()) ? "无" : plan.getPlanName());//计划名称
            binding.tvTaskNo.setText(CommonUtils.isBlank(plan.getTaskNO()) ? "无" : plan.getTaskNO());//任务单号
            // The three steps light up cumulatively: state 0 checks only received, 1 adds started,
            // and 2 adds completed. A negative state leaves all three unchecked.
            if (plan.getPlanState() >= 0) {//领取
                binding.tvStateReceived.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStateReceived.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.tvStateReceived.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStateReceived.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }
            if (plan.getPlanState() >= 1) {//开始
                binding.tvStateStarted.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStateStarted.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateStarted.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStateStarted.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStateStarted.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateStarted.setImageResource(R.mipmap.rate_uncheck);
            }
            if (plan.getPlanState() >= 2) {//完成
                binding.tvStateCompleted.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStateCompleted.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateCompleted.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStateCompleted.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStateCompleted.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateCompleted.setImageResource(R.mipmap.rate_uncheck);
            }
            // Only the value 1 shows the score area; the score below is computed either way.
            binding.layoutScore.setVisibility(1 == plan.getIsScore() ? View.VISIBLE : View.GONE);//设置评分视图显示/隐藏
            int total = plan.selective();//总数
            float other = plan.getOtherPointPercentage() / (float) 100;//机动
            int must = plan.getMustCheckPointNum();//必查
            // The checked counts come from the model by task id, while the totals come from the
            // plan itself.
            binding.tvMustCheckCount.setText("已查" + publicModel.getCompleteMustCheckPointCount(plan.getTaskId()) + "/总数" + must);
            binding.tvOtherCheckCount.setText("已查" + publicModel.getCompleteOtherCheckPointCount(plan.getTaskId()) + "/应查" + plan.getShouldCheck() + "/总数" + total);
            // The plan's own totals are the starting values. Each non-null standard from
            // loadTaskStandardList then adds its occupied score and both deductions.
            float occupied = plan.getServerStandardTotalOccupiedScore();//计划分数
            float deduction = plan.getUnqualifiedDeduction();//不合格扣分
            float item = plan.getRiskDeduction();//风险扣分
            List<PublicStandard> standardList = publicModel.loadTaskStandardList(plan.getTaskId(), true);
            for (PublicStandard standard : CommonUtils.isListEmpty(standardList) ? new ArrayList<PublicStandard>() : standardList) {
                if (null != standard) {
                    occupied += standard.getOccupiedScore();
                    deduction += standard.getUnqualifiedDeduction();
                    item += standard.getRiskDeduction();
                }
            }
            // The score is the percentage kept after deductions. For example, occupied 100,
            // unqualified 10 and risk 5 give (100 - 10 - 5) / 100 * 100 = 85, shown as 85.00. A
            // zero occupied total yields 0 instead of dividing by zero. The format always keeps
            // two decimals and at least one integer digit.
            float score = 0 != occupied ? (occupied - deduction - item) / occupied * 100 : 0;//评分
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            binding.tvScore.setText(decimalFormat.format(score));

            // This handler checks for a null listener, so a row tap does nothing without one.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PublicPlanAdapter.class);
                    if (null != listener) {
                        listener.onItemClick(plan);
                    }
                }
            });

            //时间显示
            String beginTime = plan.getBeginTime();
            // getBeginTime() and getEndTime() may be null, so contains() is only called on non-null
            // values.
            if (beginTime != null && beginTime.contains("-")) {
            }
            beginTime = DateUtils.convertDateFormat(beginTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            String endTime = plan.getEndTime();
            if (endTime != null && endTime.contains("-")) {
            }
            endTime = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            // Shown as begin 至 end, with each side passed through convertDateFormat first.
            binding.tvTime.setText(beginTime + " 至 " + endTime);
            //执行人显示
            String executor = CommonUtils.isBlank(plan.getTaskUserName()) ? CommonUtils.isBlank(plan.getTaskRoleName()) ? "" : plan.getTaskRoleName() : plan.getTaskUserName();
            binding.tvExecutor.setText(executor);

            //巡查按钮点击
            binding.btnPatrol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PublicPlanAdapter.class);
                    listener.toCurrencyPointActivity(plan.getTaskId());
                }
            });

            //完成任务按钮点击
            List<PublicPointBean> taskPoints = publicModel.loadInspectionPlanPointList(plan.getTaskId(), false);
            // Button rules in order: not yet started, already completed (state 2), any must-check
            // point, then coverage. Each blocked case returns early, so the overdue check and
            // executePendingBindings run only when the button ends up enabled. An empty point list
            // enables the button directly, unless the task is already completed (state 2).
            if (!CommonUtils.isListEmpty(taskPoints)) {
                // A blank actual begin time means the task has not started; this is tested before
                // the completed state, so an unstarted plan never shows the completed label here.
                if (CommonUtils.isBlank(plan.getDidBeginTime())) {//任务未开始
                    binding.btnComplete.setVisibility(View.VISIBLE);
                    binding.btnComplete.setText("任务未开始");
                    binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.btnComplete.setOnClickListener(null);
                    return;
                } else if (2 == plan.getPlanState()) {//表示已完成
                    binding.btnComplete.setVisibility(View.VISIBLE);
                    binding.btnComplete.setText("任务已完成");
                    binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.btnComplete.setOnClickListener(null);
                    return;
                } else {
                    boolean isMustCheckNotFinished = false;
                    // Stops at the first point whose isMustCheck is 1; a single such point in this
                    // list blocks completion.
                    for (PublicPointBean taskPoint : taskPoints) {
                        //必查点位
                        if (1 == taskPoint.getIsMustCheck()) {
                            isMustCheckNotFinished = true;
                            break;
                        }
                    }
                    if (isMustCheckNotFinished) {//必查点位存在未完成的
                        binding.btnComplete.setVisibility(View.VISIBLE);
                        binding.btnComplete.setText("必查点位未查完，无法完成");
                        binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.btnComplete.setOnClickListener(null);
                        return;
                    } else {
                        //判断点位抽查率
                        List<PublicPointBean> taskPoint = publicModel.getTaskPointList(plan.getTaskId());
                        if (!checkCoverageReached(taskPoint)) {//覆盖率未达标
                            binding.btnComplete.setVisibility(View.VISIBLE);
                            binding.btnComplete.setText("抽查点位覆盖率未达标，无法完成");
                            binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                            binding.btnComplete.setOnClickListener(null);
                            return;
                        }

                        //未完成
                        binding.btnComplete.setVisibility(View.VISIBLE);
                        binding.btnComplete.setText("完成任务");
                        binding.btnComplete.setBackgroundResource(R.drawable.fragment_btn);
                        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, PublicPlanAdapter.class);
                                listener.onCompleteClick(plan);
                            }
                        });
                    }
                }
            } else if (2 == plan.getPlanState()) {//表示已完成
                binding.btnComplete.setVisibility(View.VISIBLE);
                binding.btnComplete.setText("任务已完成");
                binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                binding.btnComplete.setOnClickListener(null);
                return;
            } else {
                //点位列表为空
                binding.btnComplete.setVisibility(View.VISIBLE);
                binding.btnComplete.setText("完成任务");
                binding.btnComplete.setBackgroundResource(R.drawable.fragment_btn);
                binding.btnComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PublicPlanAdapter.class);
                        listener.onCompleteClick(plan);
                    }
                });
            }
            //逾期
            if (-1 == CommonUtils.compareDateTime(plan.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
                binding.btnComplete.setVisibility(View.VISIBLE);
                binding.btnComplete.setText("任务已逾期");
                binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                binding.btnComplete.setOnClickListener(null);
            }

        }
        // Also reached when the plan entry is null, since that skips the whole block above.
        binding.executePendingBindings();

    }

    /**
     * Returns true when every distinct sub-point reaches its target percentage, and also for an
     * empty or all-null list. Points are de-duplicated by sysPointId, keeping the first: ids A, A,
     * B test A once and B once. Each rate is calculateRate over getSysPointList with flag 1 and
     * getSysPointNum, times 100. The first rate below getSysPointPercentage returns false.
     */
    private boolean checkCoverageReached(List<PublicPointBean> taskPoints) {
        List<PublicPointBean> distinctList = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        if (!CommonUtils.isListEmpty(taskPoints)) {
            for (PublicPointBean item : taskPoints) {
                // Set.add returns false for an id already seen, so later duplicates are dropped; a
                // null id is kept once as well, since HashSet accepts null.
                if (item != null && seen.add(item.getSysPointId())) {
                    distinctList.add(item);
                }
            }
        }
        for (PublicPointBean taskPoint : distinctList) {
            long sum = publicModel.getSysPointNum(taskPoint.getTaskId(), taskPoint.getSysPointId());
            float f = CommonUtils.calculateRate(publicModel.getSysPointList(taskPoint.getTaskId(), taskPoint.getSysPointId(), 1), sum, 4) * 100;
            if (f < taskPoint.getSysPointPercentage()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setPlans is called.
        return this.plans == null ? 0 : this.plans.size();
    }

    public interface OnPlanClickListener {
        /**
         * 独立的一条计划点击监听
         *
         * @param plan 巡查计划
         */
        void onItemClick(PubLickBean plan);

        /**
         * 完成任务点击监听
         *
         * @param plan 巡查计划
         */
        void onCompleteClick(PubLickBean plan);

        /**
         * Called from the patrol button with the plan's task id.
         */
        void toCurrencyPointActivity(String taskId);
    }
}
