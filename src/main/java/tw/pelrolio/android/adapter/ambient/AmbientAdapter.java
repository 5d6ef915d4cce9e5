/*
 * Binds inspection-task entries into RecyclerView rows. Each row shows plan name, task number,
 * time range, assignee, a three-step progress bar driven by planState, check-point counts, a
 * percentage score and a completion button. Rows come from setData. On each bind the adapter also
 * queries its AmbientBeanModel by task id for completed check counts, scoring standards and the
 * task's point list, so the row reflects the model at bind time. The button's look and handler are
 * chosen by a chain of early returns in bindItem, and row taps and enabled completion taps go to
 * the AmbientItemListener.
 */
package tw.pelrolio.android.adapter.ambient;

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
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.databinding.AmbientItemBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

public class AmbientAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AmbientBean> ambientList;
    private LayoutInflater inflater;
    /**
     * Shared by every row's step labels; the bounds set in the constructor are what
     * setCompoundDrawables draws with.
     */
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;

    private AmbientItemListener listener;

    /**
     * Created by the adapter itself and queried on every bind for per-task counts and lists.
     */
    private AmbientBeanModel model;

    public AmbientAdapter(Context context, AmbientItemListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.checkedIcon= ContextCompat.getDrawable(context, R.mipmap.checked);
        // setCompoundDrawables uses the drawable's own bounds, so without this 18dp square the
        // icon would have empty bounds and not show.
        checkedIcon.setBounds(0 ,0 , DensityUtil.dpToPx(context ,18.0F), DensityUtil.dpToPx(context ,18.0F)); //手动设置值

        this . uncheckedIcon= ContextCompat.getDrawable(context, R.mipmap.unchecked);
        uncheckedIcon.setBounds(0 ,0 , DensityUtil.dpToPx(context ,18.0F), DensityUtil.dpToPx(context ,18.0F)); //手动设置值

        this.listener = listener;

        model = new AmbientBeanModel();
    }

    public void setData(List<AmbientBean> ambientList) {
        // A null list becomes empty; otherwise the caller's list is kept as is, not copied.
        this.ambientList = (ambientList == null ? new ArrayList<AmbientBean>() : ambientList);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        AmbientItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_ambient, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        final AmbientItemBinding binding = (AmbientItemBinding) holder.getBinding();
        // A null entry skips everything below except executePendingBindings, so the row keeps
        // whatever the recycled views last showed.
        final AmbientBean bean = ambientList.get(position);

        if (bean != null) {
            // A blank name or number falls back to one fixed placeholder text.
            binding.tvPlanName.setText(CommonUtils.isBlank(bean.getPlanName()) ? "\u65e0": bean.getPlanName());
            binding.tvTaskNo.setText(CommonUtils.isBlank(bean.getTaskNO()) ? "\u65e0": bean.getTaskNO());

            String startTime = bean.getBeginTime();
            if (startTime != null && startTime.contains("-")){
            }
            startTime = DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");

            String endTime = bean.getEndTime();
            if (endTime != null && endTime.contains("-")){
            }
            endTime = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
            binding.tvTime.setText(startTime + " \u81f3 " + endTime);

            // Assignee shows the user name, else the role name, else nothing.
            binding.tvTaskUser.setText(CommonUtils.isBlank(bean.getTaskUserName())?
                    (CommonUtils.isBlank(bean.getTaskRoleName()) ? "" : bean.getTaskRoleName()):
                    bean.getTaskUserName());

            // The three checks are cumulative. For example, planState 1 marks the first two steps
            // blue with checked icons and the first connector image, while the third step and the
            // second connector stay unchecked. Any negative state leaves all three unchecked.
            if (bean.getPlanState() >= 0) {
                binding.tvStepFirst.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepFirst.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
            } else {
                binding.tvStepFirst.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepFirst.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
            }
            if (bean.getPlanState() >= 1) {
                binding.tvStepSecond.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepSecond.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateFirst.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepSecond.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepSecond.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateFirst.setImageResource(R.mipmap.rate_uncheck);
            }
            if (bean.getPlanState() >= 2) {
                binding.tvStepThird.setCompoundDrawables(null, null, checkedIcon, null);
                binding.tvStepThird.setTextColor(ContextCompat.getColor(context, R.color.text_blue_4e));
                binding.ivRateSecond.setImageResource(R.mipmap.rate_check);
            } else {
                binding.tvStepThird.setCompoundDrawables(null, null, uncheckedIcon, null);
                binding.tvStepThird.setTextColor(ContextCompat.getColor(context, R.color.text_color_4));
                binding.ivRateSecond.setImageResource(R.mipmap.rate_uncheck);
            }

            // The score block is shown only for isScore 1; the score below is still computed
            // either way.
            binding.layoutScore.setVisibility(bean.getIsScore() == 1 ? View.VISIBLE : View.GONE);

            // allCount is the total from selective(); it feeds both the required spot-check count
            // and the total shown.
            int allCount = bean.selective();
            float otherPoint = bean.getOtherPointPercentage() / 100f;
            int mustCount = bean.getMustCheckPointNum();
            // Completed must-check points come from the model; the total comes from the bean.
            binding.tvMustCheckCount.setText("\u5df2\u67e5"+model.getCompleteMustCheckPointCount(bean.getTaskId())+"/\u603b\u6570" + mustCount);

            int displayOtherCount;
            // Required spot checks are the percentage of allCount rounded up, tested on the float
            // remainder. For example, 30 percent of 7 gives 2.1 and shows 3, while 50 percent of 8
            // gives exactly 4 and shows 4.
            float otherCount = bean.getOtherPointPercentage() * allCount / 100f;
            if (otherCount%1f==0f){
                displayOtherCount = (int) otherCount;
            } else {
                displayOtherCount = (int) otherCount + 1;
            }

            binding.tvOtherCheckCount.setText("\u5df2\u67e5"+model.getCompleteOtherCheckPointCount(bean.getTaskId())+"/\u5e94\u67e5"+displayOtherCount+"/\u603b\u6570"+ allCount+"");

            //	查专任务分数
            float totalOccupiedScore = bean.getServerStandardTotalOccupiedScore();
            float unqualifiedDeduction = bean.getUnqualifiedDeduction();
            float riskDeduction = bean.getRiskDeduction();

            // When isListEmpty reports the list empty, it is replaced by a new empty list and the
            // bean's totals stand alone. Null standards are skipped in the loop.
            List<AmbientStandard> standardList = model.loadTaskStandardList(bean.getTaskId(), true);
            if (CommonUtils.isListEmpty(standardList))
                standardList = new ArrayList<>();
            for (AmbientStandard standard : standardList) {
                if (standard != null) {
                    totalOccupiedScore += standard.getOccupiedScore();
                    unqualifiedDeduction += standard.getUnqualifiedDeduction();
                    riskDeduction += standard.getRiskDeduction();
                }
            }

            // Score is the share left after deductions: a total of 50 with deductions of 5 and 5
            // gives 40/50*100 = 80, shown as "80.00". A zero total yields 0 instead of dividing by
            // zero.
            float score = 0f != totalOccupiedScore ? ((totalOccupiedScore - unqualifiedDeduction - riskDeduction) / totalOccupiedScore) * 100 : 0f;

            // The pattern keeps two decimals and at least one integer digit, so 0.5 prints as
            // "0.50".
            DecimalFormat df = new DecimalFormat("##0.00");
            String scoreStr = df.format(score);
            binding.tvScore.setText(scoreStr);

            // Replaces any listener left by a previous bind; a null AmbientItemListener makes the
            // tap do nothing.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, AmbientAdapter.class);
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });


            List<AmbientPoint> list = model.loadInspectionPlanPointList(bean.getTaskId(), false);

            // With points loaded, completion is blocked in this order: task not begun, planState
            // 2, any point with isMustCheck 1, then spot-check coverage below the required
            // percentage. With no points, a completed task (planState 2) shows it as done and
            // any other is offered completion.
            if (!CommonUtils.isListEmpty(list)) {
                // Each non-clickable state sets fragment_ban, clears the click listener and
                // returns. That also skips the end-time check and executePendingBindings at the
                // end of the method.
                if (CommonUtils.isBlank(bean.getDidBeginTime())) {
                    binding.btnComplete.setVisibility(View.VISIBLE);
                    binding.btnComplete.setText("\u4efb\u52a1\u672a\u5f00\u59cb");
                    binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.btnComplete.setOnClickListener(null);
                    return;
                } else if (bean.getPlanState() == 2) {
                    binding.btnComplete.setVisibility(View.VISIBLE);
                    binding.btnComplete.setText("\u4efb\u52a1\u5df2\u5b8c\u6210");
                    binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.btnComplete.setOnClickListener(null);
                    return;
                } else {
                    boolean flag = false;
                    // Stops at the first match; the completed must-check count shown above plays
                    // no part in this test.
                    for (AmbientPoint ambientPoint : list) {
                        if (1 == ambientPoint.getIsMustCheck()) {
                            flag = true;
                            break;
                        }
                    }

                    if (flag) {
                        binding.btnComplete.setVisibility(View.VISIBLE);
                        binding.btnComplete.setText("\u5fc5\u67e5\u70b9\u4f4d\u672a\u67e5\u5b8c\uff0c\u65e0\u6cd5\u5b8c\u6210");
                        binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                        binding.btnComplete.setOnClickListener(null);
                        return;
                    } else {
                        //否则进行抽查点位判断
                        long otherCount2 = model.getCompleteOtherCheckPointCount(bean.getTaskId());
                        // The rate is scaled by 100 to compare with the stored percentage. A rate
                        // of 0.25 gives 25, which is under a standard of 30 and blocks completion;
                        // equal values pass.
                        float otherRate = bean.selectiveRate(otherCount2) * 100f;
                        float standardRate = bean.getOtherPointPercentage();

                        Log.e("mmpgrd", bean.selectiveRate(otherCount2) + ":" +otherRate + ":" + standardRate);

                        if (otherRate < standardRate) {
                            binding.btnComplete.setVisibility(View.VISIBLE);
                            binding.btnComplete.setText("\u62bd\u67e5\u70b9\u4f4d\u8986\u76d6\u7387\u672a\u8fbe\u6807\uff0c\u65e0\u6cd5\u5b8c\u6210");
                            binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                            binding.btnComplete.setOnClickListener(null);
                            return;
                        } else {
                            binding.btnComplete.setVisibility(View.VISIBLE);
                            binding.btnComplete.setText("\u5b8c\u6210\u4efb\u52a1");
                            binding.btnComplete.setBackgroundResource(R.drawable.fragment_btn);
                            // Only this branch and the no-points branch install a click handler,
                            // and only they fall through to the end-time check.
                            binding.btnComplete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CrashTrail.getInstance().onClickEventEnter(v, AmbientAdapter.class);
                                    listener.onCompleteClick(bean);
                                }
                            });
                        }
                    }
                }
            } else {
                // didBeginTime is not checked on this path.
                if (bean.getPlanState() == 2) {
                    binding.btnComplete.setVisibility(View.VISIBLE);
                    binding.btnComplete.setText("\u4efb\u52a1\u5df2\u5b8c\u6210");
                    binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                    binding.btnComplete.setOnClickListener(null);
                    return;
                }
                binding.btnComplete.setVisibility(View.VISIBLE);
                binding.btnComplete.setText("\u5b8c\u6210\u4efb\u52a1");
                binding.btnComplete.setBackgroundResource(R.drawable.fragment_btn);

                binding.btnComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, AmbientAdapter.class);
                        listener.onCompleteClick(bean);
                    }
                });
            }

            // Reached only with a clickable button. If compareDateTime gives -1 for the end time
            // against the current minute-precision time, the button is switched to a fragment_ban
            // label with no listener.
            if (-1 == CommonUtils.compareDateTime(bean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
                binding.btnComplete.setVisibility(View.VISIBLE);
                binding.btnComplete.setText("\u4efb\u52a1\u5df2\u903e\u671f");
                binding.btnComplete.setBackgroundResource(R.drawable.fragment_ban);
                binding.btnComplete.setOnClickListener(null);
            }
        }

        // Applies the binding changes now instead of on the next frame, so the row is measured
        // with its new content.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData is first called.
        return ambientList == null ? 0 : ambientList.size();
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        bindItem((BaseViewHolder) viewHolder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {

        return createHolder(parent, viewType);
    }


    /**
     * Receives row taps and taps on the clickable completion button, each with the bound bean.
     */
    public interface AmbientItemListener {
        void onItemClick(AmbientBean bean);

        void onCompleteClick(AmbientBean bean);
    }
}
