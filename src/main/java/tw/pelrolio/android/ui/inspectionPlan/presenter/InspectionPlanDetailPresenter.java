/*
 * Drives the inspection plan detail screen for two kinds of task: stored plans loaded from the
 * local model by task id, and temporary tasks whose figures reach this presenter as a
 * PointExecutionBean. handleIntent must run before init, because it reads the intent flags, loads
 * taskBean and decides whether the score row shows. init then fills the counters, score and tabs
 * from that state. For stored plans these values are computed locally from the task and its
 * standards; for temporary tasks the view requests execution info and setExecutionBean fills the
 * texts. submit either marks a stored plan complete after its checks or hands a temporary task to
 * the view.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointExecutionDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskPointExecutionView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡检计划详情Presenter
 *
 */
public class InspectionPlanDetailPresenter implements PointExecutionDetailPresenter {
    private InspectionPlanModel model;
    private TaskPointExecutionView view;
    private TaskBean taskBean;
    /**
     * Tab sums passed to setTabSumView; init sets them from the local point lists and
     * setExecutionBean recomputes them from the execution bean.
     */
    private int otherPointCount;
    private int mustPointCount;
    private boolean scoreEnabled;

    /**
     * isTemporary picks the branch in handleIntent, init and submit, while isHistory switches
     * titles, fragments and labels to the history layout.
     */
    private boolean isTemporary = false;
    private boolean isHistory = false;

    /**
     * Intent task id, used directly on the temporary paths, which never read taskBean.
     */
    private String taskId;
    // 此计划是否需要扫码
    private boolean shouldScan = false;

    public InspectionPlanDetailPresenter(TaskPointExecutionView taskPointExecutionView) {
        this.view = taskPointExecutionView;
        this.model = new InspectionPlanModel();
        this.otherPointCount = 0;
        this.mustPointCount = 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Listeners and bars are set up before any exit decision, so the screen is drawn even when
        // the task is missing and delayExit closes it one second later.
        view.initListener();
        taskId = intent.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id);
        taskBean = model.getInspectionPlanBean(taskId);

        isTemporary = intent.getBooleanExtra(InspectionPlanDetailActivity.param_inspection_plan_is_temporary, false);
        isHistory = intent.getBooleanExtra(InspectionPlanDetailActivity.param_inspection_plan_is_history, false);
        shouldScan = intent.getBooleanExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_should_scan, false);
        scoreEnabled = intent.getBooleanExtra(InspectionPlanDetailActivity.IsScore, false);
        view.initActionBar(isHistory);
        view.initTabLayoutBar(isHistory);
        // Stored plans need a local TaskBean and show the score row only when the model reports
        // the task as scored; temporary tasks need only a non-blank id, and history always shows
        // the score.
        if (!isTemporary) {
            if (taskBean == null) {
                view.showMsg("没有找到该任务");
                view.delayExit(1000);
            } else {
                view.setLlScoreVisible(model.isScore(taskBean.getTaskId()) ? View.VISIBLE : View.GONE);
            }
        } else {
            if (CommonUtils.isBlank(taskId)) {
                view.showMsg("没有找到该任务");
                view.delayExit(1000);
            } else {
                if (isHistory) {
                    view.setLlScoreVisible(View.VISIBLE);
                } else {
                    view.setLlScoreVisible(scoreEnabled ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    public void init() {
        if (!isTemporary) {
            if (taskBean != null) {
                view.setTvMustCheckPointText("已查" + model.getCompleteMustCheckPointCount(taskBean.getTaskId()) + "/总数" + taskBean.getMustCheckPointNum());
                // The due count is a ceiling of total times percentage: e.g. 7 points at 30% gives
                // 2.1, which has a fraction, so (int) 2.1 + 1 = 3; 10 points at 30% gives exactly
                // 3.0 and stays 3.
                view.setTvOtherCheckPointText("已查" + model.getCompleteOtherCheckPointCount(taskBean.getTaskId()) + "/应查" + ((Math.round(taskBean.selective()) * taskBean.getOtherPointPercentage() / 100f % 1 == 0f) ? (int) (Math.round(taskBean.selective()) * taskBean.getOtherPointPercentage() / 100f) : (int) (Math.round(taskBean.selective()) * taskBean.getOtherPointPercentage() / 100f) + 1) + "/总数" + Math.round(taskBean.selective()) + "");
                // Starts from the server totals stored on the task and adds each local standard's
                // occupied score and deductions; null entries are skipped.
                float initScore = taskBean.getServerStandardTotalOccupiedScore();
                float initUnqualifiedDeduction = taskBean.getUnqualifiedDeduction();
                float initRiskDeduction = taskBean.getRiskDeduction();
                List<TaskStandard> dataList = model.loadTaskStandardList(taskBean.getTaskId(), true);
                // A null or empty list becomes an empty list, so the loop simply runs zero times.
                dataList = CommonUtils.isListEmpty(dataList) ? new ArrayList<TaskStandard>() : dataList;
                for (TaskStandard standard : dataList) {
                    if (standard != null) {
                        initScore = standard.getOccupiedScore() + initScore;
                        initUnqualifiedDeduction = standard.getUnqualifiedDeduction() + initUnqualifiedDeduction;
                        initRiskDeduction = standard.getRiskDeduction() + initRiskDeduction;
                    }
                }

                // Percentage of the occupied score that is left after deductions: e.g. 50 occupied
                // with 5 unqualified and 5 risk gives (50 - 5 - 5) / 50 * 100 = 80; a zero total
                // yields 0 instead of dividing by zero.
                float lastScore = (0 != initScore) ? (initScore - initUnqualifiedDeduction - initRiskDeduction) / initScore * 100 : 0;
                // The pattern gives two decimals and at least one integer digit, e.g. 80 becomes
                // 80.00 and 0.5 becomes 0.50.
                view.setTvScoreText(new DecimalFormat("##0.00").format(lastScore));
                view.setTvTitleRight("");
                // The false and true queries load two separate point lists, and their sizes label
                // the two tabs.
                otherPointCount = model.loadInspectionPlanPointList(taskBean.getTaskId(), false).size();
                mustPointCount = model.loadInspectionPlanPointList(taskBean.getTaskId(), true).size();
                view.setTabSumView(otherPointCount, mustPointCount);
            }
        } else {
            // No figures are computed here for temporary tasks; the view is asked to fetch
            // execution info for taskId.
            if (!isHistory) {
                view.setFragmentData(taskId, isTemporary, shouldScan);
                view.setTvTitleRight("添加点位");
                view.getTaskPointExecutionInfo(taskId);
            } else {
                view.setHistoryFragmentData(isTemporary, taskId, isHistory);
                view.setTvTitleRight("");
                view.getTaskPointExecutionInfo(taskId);
            }
        }
    }

    @Override
    public void selectInquiry() {
        if (!CommonUtils.isBlank(taskId)) {
            view.toSelectInquiryActivity(taskId);
        }
    }

    @Override
    public TaskBean getTask() {
        return this.taskBean;
    }

    @Override
    public boolean isScoreEnabled() {
        return scoreEnabled;
    }

    @Override
    public void openCurrencyPoint() {
        // Falls back to the intent id when no local TaskBean was loaded.
        view.toCurrencyPointActivity(taskBean != null ? taskBean.getTaskId() : taskId);
    }

    @Override
    public void submit() {
        // This branch dereferences taskBean without a check, so it relies on handleIntent having
        // found the task.
        if (!isTemporary) {
            List<TaskPoint> taskPointList = model.loadInspectionPlanPointList(taskBean.getTaskId(), false);
            if (!CommonUtils.isListEmpty(taskPointList)) {
                // Any point in this list with IsMustCheck equal to 1 stops the submit with a
                // message.
                for (TaskPoint taskPoint : taskPointList) {
                    if (1 == taskPoint.getIsMustCheck()) {
                        view.showMsg("还有必查点位没有操作完成！");
                        return;
                    }
                }
                // The task turns the completed count into a rate, scaled by 100 to compare with
                // the configured percentage: a rate of 0.25 gives 25, which fails a setting of 30.
                // An empty point list skips both checks.
                long completeOtherCheckPointCount = model.getCompleteOtherCheckPointCount(taskBean.getTaskId());
                float otherPointExpectPercent = 100 * taskBean.selectiveRate(completeOtherCheckPointCount);
                float otherPointSettingPercent = taskBean.getOtherPointPercentage();
                Log.e("mmpgrd", taskBean.selectiveRate(completeOtherCheckPointCount) + ":" + otherPointExpectPercent + ":" + otherPointSettingPercent);
                if (otherPointExpectPercent < otherPointSettingPercent) {
                    view.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                    view.showMsg("抽查点位要求覆盖率达到" + otherPointSettingPercent + "%,当前实际达到" + otherPointExpectPercent + "%");
                    return;
                }
            }
            // State 2 with the stop timestamp marks the plan complete locally; it still has to be
            // uploaded, and the screen closes one second later.
            String stopTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");//终止时间
            model.updateInspectionPlanState(taskBean.getTaskId(), 2, stopTime);//更新任务状态为完成
            model.isUpdatePlanBean(taskBean.getTaskId());
            view.showMsg("计划已完成，请及时上传");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            view.temporaryTaskComplete(taskId);
        }
    }

    @Override
    public void setExecutionBean(PointExecutionBean pointExecutionBean) {
        // Counts are reset first, so a null bean leaves both at zero and leaves the text views
        // untouched.
        otherPointCount = 0;
        mustPointCount = 0;
        if (pointExecutionBean != null) {
            // Spot-check total is all points minus must-check points, e.g. 20 points with 5
            // must-check gives 15.
            int allCheckPointCount = pointExecutionBean.getPointCount() - pointExecutionBean.getMustCheckPointCount();
            int otherCheckPointCount = pointExecutionBean.getShouldCheckCount();
            int mustCheckPointCount = pointExecutionBean.getMustCheckPointCount();
            int mustCheckPointCheckedCount = pointExecutionBean.getMustCheckPointCheckedCount();
            int otherCheckPointCheckedCount = pointExecutionBean.getCheckedCount();
            mustPointCount = otherCheckPointCheckedCount;
            otherPointCount = allCheckPointCount - otherCheckPointCheckedCount;

            view.setTvMustCheckPointText("已查" + mustCheckPointCheckedCount + "/总数" + mustCheckPointCount);
            view.setTvOtherCheckPointText("已查" + otherCheckPointCheckedCount + "/应查" + otherCheckPointCount + "/总数" + allCheckPointCount);

            // Live tasks keep the counter texts and update the tab sums; history overwrites both
            // counter texts set above with the occupied score and the earned score.
            if (!isHistory) {
                view.setTvScoreText(new DecimalFormat("##0.00").format(pointExecutionBean.getCompositeScore()));
                view.setTabSumView(otherPointCount, mustPointCount);
                view.setTvMustTitleText("必查：");
                view.setTvunMustTitleText("抽查：");
            } else {
                view.setTvScoreText(new DecimalFormat("##0.00").format(pointExecutionBean.getCompositeScore()));
                view.setTvMustTitleText("已完成点位总分：");
                view.setTvunMustTitleText("已完成点位得分：");
                view.setTvMustCheckPointText(pointExecutionBean.getOccupiedScore() + "");
                view.setTvOtherCheckPointText(pointExecutionBean.getScore() + "");
            }
        }
    }

    @Override
    public void confirmComplete() {
        // Completion is not done here; it only asks the view to show its save dialog.
        view.saveDialog();
    }
}
