/*
 * Fills the summary header of an inspection task and completes the task. handleIntent reads the
 * task id and loads the plan, exiting after a second when no plan exists; it also toggles the
 * score area and sets the fragments. startTabs then builds the must-check and spot-check progress
 * texts, the percentage score and the tab counts from the stored plan. completeTask refuses while
 * a must-check point remains in the point loader's false-flag list, or while spot-check coverage
 * is below the plan's percentage. Otherwise it marks the plan state 2 with a finish time and
 * exits.
 */
package tw.pelrolio.android.ui.secure.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.ui.secure.contract.SecureTabContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 安防巡检-概要-Presenter
 */
public class SecureSummaryPresenter implements SecureTabContract.TabPresenter {
    /**
     * 通过 view 与 UI 交互
     */
    private final SecureTabContract.TabView view;
    /**
     * 通过 model 处理业务
     */
    private final SecureBeanModel model;
    private String taskId;
    private SecureBean inspectionPlan;
    /**
     * Filled by startTabs from the point loader with flag false (this field) and flag true
     * (totalPointCount), and passed to setTabSumView.
     */
    private int otherPointCount;
    private int totalPointCount;

    public SecureSummaryPresenter(SecureTabContract.TabView view) {
        this.view = view;
        this.model = new SecureBeanModel();
        this.otherPointCount = 0;
        this.totalPointCount = 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();

        taskId = intent.getStringExtra(SecureDetailActivity.mTaskId);

        inspectionPlan = model.getInspectionPlanBean(taskId);

        if (inspectionPlan == null) {
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }

        // These calls run even when no plan was found, because the exit above is only scheduled.
        final boolean visible = model.isScore(taskId);
        view.setLlScoreVisible(visible ? View.VISIBLE : View.GONE);

        view.setFragment(taskId);
    }

    @Override
    public void startTabs() {
        if (inspectionPlan != null) {
            view.setTvMustCheckPointText("" + model.getCompleteMustCheckPointCount(inspectionPlan.getTaskId()) + "" + inspectionPlan.getMustCheckPointNum() + "");

            // The required spot-check count is round(selective()) times the percentage over 100,
            // rounded up when it has a fraction. For example, selective 9.6 rounds to 10, and at
            // 35 percent 3.5 becomes 4; at 30 percent, 3.0 stays 3.
            view.setTvOtherCheckPointText("" + model.getCompleteOtherCheckPointCount(inspectionPlan.getTaskId()) + "" + (Math.round(inspectionPlan.selective()) * inspectionPlan.getOtherPointPercentage() / 100.00f % 1 == 0 ? (int) (Math.round(inspectionPlan.selective()) * inspectionPlan.getOtherPointPercentage() / 100.00f) : (int) (Math.round(inspectionPlan.selective()) * inspectionPlan.getOtherPointPercentage() / 100.00f) + 1) + "" + Math.round(inspectionPlan.selective()) + "");

            // The totals start from the plan-level values, and each non-null standard below adds
            // its occupied score and both deductions.
            float totalScore = inspectionPlan.getServerStandardTotalOccupiedScore(); // 总计
            float totalDeductScore = inspectionPlan.getUnqualifiedDeduction(); // 不合格
            float riskDeductScore = inspectionPlan.getRiskDeduction(); // 不安全

            List<SecureStandard> standardList = model.loadTaskStandardList(inspectionPlan.getTaskId(), true);

            List<SecureStandard> recordStandards = CommonUtils.isListEmpty(standardList) ? new ArrayList<>() : standardList;

            for (SecureStandard bean : recordStandards) {
                if (bean != null) {
                    totalScore += bean.getOccupiedScore();

                    totalDeductScore += bean.getUnqualifiedDeduction();
                    riskDeductScore += bean.getRiskDeduction();
                }
            }

            // The score is what remains after both deductions, as a percentage of the total: a
            // total of 50 with deductions of 5 and 2.5 gives 85.00. A zero total yields 0 instead
            // of a division by zero.
            float actualScore = 0 == totalScore ? 0F : (totalScore - totalDeductScore - riskDeductScore) / totalScore * 100;

            DecimalFormat df = new DecimalFormat("##0.00");
            view.setTvScoreText(df.format(actualScore));

            otherPointCount = model.loadInspectionPlanPointList(inspectionPlan.getTaskId(), false).size();
            totalPointCount = model.loadInspectionPlanPointList(inspectionPlan.getTaskId(), true).size();

            view.setTabSumView(otherPointCount, totalPointCount);
        }

    }

    @Override
    public void completeTask() {

        // Needs handleIntent to have found a plan, since inspectionPlan is used here without a
        // check.
        List<SecurePoint> otherPoints = model.loadInspectionPlanPointList(inspectionPlan.getTaskId(), false);
        if (!CommonUtils.isListEmpty(otherPoints)) {
            // Any point in this list with isMustCheck equal to 1 blocks completion.
            for (SecurePoint item : otherPoints) {
                // 必查点位未完成
                if (1 == item.getIsMustCheck()) {
                    view.showMsg("还有必查点位没有操作完成！");
                    return;
                }
            }

            // The coverage check runs only when this list is non-empty; an empty list goes
            // straight to completion.
            long completeCount = model.getCompleteOtherCheckPointCount(inspectionPlan.getTaskId());

            // selectiveRate gives a fraction, scaled here to a percent for comparison with
            // getOtherPointPercentage: 0.25 becomes 25, which is below a target of 30, so
            // completion is refused.
            float realValue = inspectionPlan.selectiveRate(completeCount) * 100;

            float stardValue = inspectionPlan.getOtherPointPercentage();

            Log.e("", inspectionPlan.selectiveRate(completeCount) + ":" + realValue + ":" + stardValue);

            // 抽查点位覆盖率
            if (realValue < stardValue) {
                view.showMsg("");
                view.showMsg("抽查点位要求覆盖率达到" + stardValue + "%,当前实际达到" + realValue + "%");
                return;
            }

        }

        // 任务完成时间
        String tempTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        // Marks the plan state 2 with the finish time, then calls isUpdatePlanBean before the
        // upload reminder and the delayed exit.
        model.updateInspectionPlanState(inspectionPlan.getTaskId(), 2, tempTime);

        model.isUpdatePlanBean(inspectionPlan.getTaskId());

        view.showMsg("计划已完成，请及时上传");
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000L);
    }
}
