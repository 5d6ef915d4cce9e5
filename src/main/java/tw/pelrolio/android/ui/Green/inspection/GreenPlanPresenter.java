/*
 * Backs the tabbed plan detail screen. parseIntent reads the task id and loads the plan; initTabs
 * fills the point counters, the score and the tab totals; checkComplete decides whether the plan
 * may be finished; and completePlan writes the finished state and closes the screen. taskId and
 * plan are set in parseIntent and read by every later method, so it must run first. initTabs skips
 * its work when plan is null, but checkComplete and completePlan use plan directly. checkComplete
 * shows the view's dialog only when its rules pass, and completePlan sets state 2.
 */
package tw.pelrolio.android.ui.Green.inspection;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.ui.Green.contract.GreenTabContract.GreenTabPresenter;
import tw.pelrolio.android.ui.Green.contract.GreenTabContract.GreenTabView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class GreenPlanPresenter implements GreenTabPresenter {
    private GreenTabView view;

    private GreenBeanModel model;
    private String taskId;
    private GreenBean plan;

    private int otherPointCount;

    private int mustCheckPointCount;


    public GreenPlanPresenter(GreenTabView view) {
        this.view = view;
        this.model = new GreenBeanModel();
    }

    @Override
    public void parseIntent(Intent intent) {
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        taskId = intent.getStringExtra(GreenDetailActivity.mTaskId);
        plan = model.getInspectionPlanBean(taskId);
        // A missing plan shows a message and schedules an exit after one second. The method still
        // goes on to set the score row and the fragment for the same task id.
        if (plan == null) {
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
        // The score row is shown or hidden according to model.isScore for this task.
        boolean isScore = model.isScore(taskId);
        view.setLlScoreVisible(isScore ? View.VISIBLE : View.GONE);
        view.setFragment(taskId);
    }

    @Override
    public void initTabs() {
        if (plan != null) {
            // The must-check counter shows the completed count over the plan's stored total. The
            // next call's required count is the rounded total times the percentage over 100,
            // raised to the next whole number when there is a fraction. For example, 7 points at
            // 30% give 2.1, so 3 are required; 10 points at 30% give exactly 3.0, so 3 are
            // required.
            view.setTvMustCheckPointText("已查"
                    +model.getCompleteMustCheckPointCount(plan.getTaskId())+"/总数"+plan.getMustCheckPointNum());
            // required spot-check count, rounded up
            view.setTvOtherCheckPointText("已查"
                    +model.getCompleteOtherCheckPointCount(plan.getTaskId())+
                    "/应查"+ ((Math.round(plan.selective())*plan.getOtherPointPercentage()/100f%1)==0?(int)(Math.round(plan.selective())*plan.getOtherPointPercentage()/100f):(int)(Math.round(plan.selective())*plan.getOtherPointPercentage()/100f)+1)
                    +"/总数"+Math.round(plan.selective())+"");

            // The three sums start from the plan's own values, and then each non-null standard
            // returned for the task adds its occupied score and its two deductions.
            float serverStandardTotalOccupiedScore = plan.getServerStandardTotalOccupiedScore();
            float unqualifiedDeduction = plan.getUnqualifiedDeduction();
            float riskDeduction = plan.getRiskDeduction();
            List<GreenStandard> taskStandardList = model.loadTaskStandardList(plan.getTaskId(), true);
            if (CommonUtils.isListEmpty(taskStandardList)) {
                taskStandardList = new ArrayList<>();
            }
            for(GreenStandard s : taskStandardList){
                if(s != null){
                    serverStandardTotalOccupiedScore += s.getOccupiedScore();
                    unqualifiedDeduction += s.getUnqualifiedDeduction();
                    riskDeduction += s.getRiskDeduction();
                }
            }
            // The score is the share left after deductions, as a percentage. For example, occupied
            // 100, unqualified 10 and risk 5 give 85. A zero total gives 0 instead of dividing by
            // zero.
            float scorePercent = 0 != serverStandardTotalOccupiedScore ?
                    (serverStandardTotalOccupiedScore - unqualifiedDeduction - riskDeduction)
                            /serverStandardTotalOccupiedScore * 100 : 0;
            // The pattern always prints two decimals and at least one integer digit, so 85 becomes
            // "85.00" and 0.5 becomes "0.50".
            DecimalFormat format = new DecimalFormat("##0.00");
            view.setTvScoreText(format.format(scorePercent));

            // The size of the false-flag list is passed as the first tab total and the size of the
            // true-flag list as the second.
            otherPointCount = model.loadInspectionPlanPointList(plan.getTaskId(), false).size();
            mustCheckPointCount = model.loadInspectionPlanPointList(plan.getTaskId(), true).size();

            view.setTabSumView(otherPointCount, mustCheckPointCount);
        }
    }

    @Override
    public void checkComplete() {
        boolean state = false;
        //判断必查点位是否操作完
        List<GreenPoint> mPoints = model.loadInspectionPlanPointList(plan.getTaskId(), false);

        // An empty false-flag list opens the completion dialog at once and skips the coverage
        // check below.
        if (!CommonUtils.isListEmpty(mPoints)) {
            for (GreenPoint p : mPoints) {
                // The first point in this list with isMustCheck equal to 1 shows the message and
                // stops the check.
                if (1 == p.getIsMustCheck()) {
                    view.showMsg("还有必查点位没有操作完成！");
                    state = true;
                    break;
                }
            }
        } else {
            view.showDialog();
            return;
        }

        if (state) {
            return;
        }

        long completeOtherCheckPointCount = model.getCompleteOtherCheckPointCount(plan.getTaskId());
        // The rate is scaled to a percentage before the comparison. For example, a rate of 0.25
        // gives 25, which is below a required 30, so the two messages appear and the dialog does
        // not open.
        float v = plan.selectiveRate(completeOtherCheckPointCount) * 100;
        float otherPointPercentage = plan.getOtherPointPercentage();

        Log.e("mmpgrd", plan.selectiveRate(completeOtherCheckPointCount) + ":" + v + ":" + otherPointPercentage);
        if (v < otherPointPercentage) {
            view.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
            view.showMsg("抽查点位要求覆盖率达到" + otherPointPercentage + "%,当前实际达到" + v + "%");
        } else {
            // 完成
            view.showDialog();
        }

    }

    @Override
    public void completePlan() {
        // The finish time is written together with state 2, isUpdatePlanBean is called for the
        // task, and the screen closes one second after the message.
        String finishTime = DateUtils.formatMillis(System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss");
        model.updateInspectionPlanState(plan.getTaskId(), 2, finishTime);
        model.isUpdatePlanBean(plan.getTaskId());
        view.showMsg("计划已完成，请及时上传");
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000L);

    }
}
