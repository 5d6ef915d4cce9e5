/*
 * Backs the tabbed plan detail screen. init reads the task id from the intent, loads the plan,
 * shows or hides the score row and passes the task id to the fragments; a missing plan schedules
 * an exit but setup still continues. refreshSummary recomputes the point counts, a percentage
 * score and the tab counters. checkPlanComplete decides whether to show the completion dialog, and
 * completePlan marks the plan as state 2 with a finish time and leaves the page.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.contract.TabContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class AmbientPlanPresenterImpl implements TabContract.TabPresenter {

    private String taskId;

    private TabContract.TabView view;
    private AmbientBeanModel model;

    private AmbientBean plan;
    private int otherPointCount;
    private int totalPointCount;

    public AmbientPlanPresenterImpl(TabContract.TabView view) {
        this.view = view;
        this.model = new AmbientBeanModel();
    }

    @Override
    public void init(Intent intent) {
        //初始界面
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();

        //获取参数
        taskId = intent.getStringExtra(AmbientDetailActivity.mTaskId);
        plan = model.getInspectionPlanBean(taskId);

        //展示数据异常
        if (plan == null) {
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

        //显示/隐藏扣分
        view.setLlScoreVisible(model.isScore(taskId) ? View.VISIBLE : View.GONE);

        //设置加载器
        view.setFragment(taskId);
    }

    /**
     * 刷新数量统计
     */
    @Override
    public void refreshSummary() {
        //空数据
        if (plan == null) return;

        //设置数量统计
        view.setTvMustCheckPointText("已查" + model.getCompleteMustCheckPointCount(plan.getTaskId()) + "/总数" + plan.getMustCheckPointNum());

        // Expected spot-check count: the rounded selective() total times the percentage over 100,
        // e.g. 23.4 rounds to 23, and at 30 percent gives 6.9.
        float value = Math.round(plan.selective()) * plan.getOtherPointPercentage() / 100.0f;
        // Any fraction is rounded up, so 6.9 shows as 7 while an exact 6.0 stays 6.
        view.setTvOtherCheckPointText("已查" + model.getCompleteOtherCheckPointCount(plan.getTaskId()) + "/应查" + (value % 1 == 0 ? (int) value : (int) value + 1) + "/总数" + Math.round(plan.selective()) + "");

        //设置分数
        float totalScore = plan.getServerStandardTotalOccupiedScore();
        float totalDeduct = plan.getUnqualifiedDeduction();
        float totalRisk = plan.getRiskDeduction();

        // Each standard's scores are added on top of the plan-level totals read just above.
        List<AmbientStandard> standardList = model.loadTaskStandardList(plan.getTaskId(), true);
        if (CommonUtils.isListEmpty(standardList)) standardList = new ArrayList<>();

        for (AmbientStandard standard : standardList) {
            if (standard == null) continue;
            totalScore += standard.getOccupiedScore();
            totalDeduct += standard.getUnqualifiedDeduction();
            totalRisk += standard.getRiskDeduction();
        }

        // Score is the remaining share of the total as a percentage, e.g. total 100, deduction 5,
        // risk 3 gives 92.00; a zero total yields 0 instead of dividing by zero.
        float score = 0.0f != totalScore ? (totalScore - totalDeduct - totalRisk) / totalScore * 100.0f : 0.0f;
        // Always two decimals with at least one integer digit, e.g. 0.5 becomes "0.50".
        DecimalFormat format = new DecimalFormat("##0.00");
        view.setTvScoreText(format.format(score));

        //设置任务选项卡
        otherPointCount = model.loadInspectionPlanPointList(plan.getTaskId(), false).size();
        totalPointCount = model.loadInspectionPlanPointList(plan.getTaskId(), true).size();
        view.setTabSumView(otherPointCount, totalPointCount);
    }

    @Override
    public void checkPlanComplete() {
        List<AmbientPoint> pointList = model.loadInspectionPlanPointList(plan.getTaskId(), false);
        // An empty list opens the completion dialog at once, skipping the coverage check.
        if (CommonUtils.isListEmpty(pointList)) {
            view.showDialog();
            return;
        }

        for (AmbientPoint point : pointList) {
            // Any point in this list with isMustCheck equal to 1 blocks completion.
            if (1 != point.getIsMustCheck()) continue;
            view.showMsg("还有必查点位没有操作完成！");
            return;
        }
        long otherPoint = model.getCompleteOtherCheckPointCount(plan.getTaskId());
        // The rate is scaled to a percentage to compare with the plan's required percentage, e.g.
        // 0.25 becomes 25, which fails against a requirement of 30.
        float selectiveRate = plan.selectiveRate(otherPoint) * 100;

        float selective=plan.getOtherPointPercentage();
        Log.e("mmpgrd",plan.selectiveRate(otherPoint)+":"+selectiveRate+":"+selective);
        if(selectiveRate<selective){
            view.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
            view.showMsg("抽查点位要求覆盖率达到"+selective+"%,当前实际达到"+selectiveRate+"%");
            return;
        }
        view.showDialog();
    }

    /**
     * 完成计划并退出主页面
     */
    @Override
    public void completePlan() {
        //设置计划状态 & 完成时间
        String finishTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // State 2 and the finish time are written before isUpdatePlanBean runs.
        model.updateInspectionPlanState(plan.getTaskId(), 2, finishTime);
        model.isUpdatePlanBean(plan.getTaskId()); //更新计划状态

        //退出页面
        view.showMsg("计划已完成，请及时上传");
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }
}
