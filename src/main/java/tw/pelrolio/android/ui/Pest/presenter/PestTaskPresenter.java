/*
 * Backs the task detail screen of a pest-control plan. handleIntent reads the task id, loads the
 * plan, sets up the view and fragments, and schedules an exit if no plan exists. load writes
 * progress texts, computes a percentage score from the plan totals plus per-standard scores, and
 * updates tab counts. checkComplete blocks completion while any point in the false list is flagged
 * must-check, or while spot-check coverage is below the plan percentage; otherwise it asks for a
 * dialog. completePlan then sets state 2 with a completion time and exits.
 */
package tw.pelrolio.android.ui.Pest.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.ui.Pest.contract.TabContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 公区任务页面展示相关逻辑
 */
public class PestTaskPresenter implements TabContract.TabPresenter {
    private TabContract.TabView view;
    private PestBeanModel model;
    private String taskId;
    private PestBean plan;
    /**
     * Point counts from the last load for flag false and flag true, passed to the tab view.
     */
    private int otherPointTotal;
    private int mustPointTotal;

    public PestTaskPresenter(TabContract.TabView view) {
        this.view = view;
        model=new PestBeanModel();
    }

    @Override
    public void handleIntent(Intent intent) {
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        taskId=intent.getStringExtra(PestDetailActivity.mTaskId);
        plan=model.getInspectionPlanBean(taskId);
        if (plan == null) {
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        // These calls follow the null branch without returning, so the score area and fragments
        // are set up even when no plan was found.
        view.setLlScoreVisible(model.isScore(taskId) ? View.VISIBLE : View.GONE);
        view.setFragment(taskId);
    }

    @Override
    public void load() {
        if (plan!=null){
            view.setTvMustCheckPointText("已查" + model.getCompleteMustCheckPointCount(plan.getTaskId()) + "/总数" + plan.getMustCheckPointNum());
            // The required count is round(selective()) × percentage / 100, rounded up when
            // fractional: 7 points at 30% give 2.1, shown as 3, and 10 at 30% give 3.0, shown as
            // 3.
            view.setTvOtherCheckPointText("已查" + model.getCompleteOtherCheckPointCount(plan.getTaskId()) + "/应查"
                    + (Math.round(plan.selective() )*plan.getOtherPointPercentage()/100F%1F==0?((int)(Math.round(plan.selective() )*plan.getOtherPointPercentage()/100F)):(int)(Math.round(plan.selective() )*plan.getOtherPointPercentage()/100F)+1) + "/总数" + Math.round(plan.selective()) + "");

            // Totals start from the plan's own values; the per-standard values are added below.
            float totalOccupiedScore = plan.getServerStandardTotalOccupiedScore();//总分
            float totalUnqualifiedDeduction = plan.getUnqualifiedDeduction();//总不合格扣分
            float totalRiskDeduction = plan.getRiskDeduction();//总风险点扣分

            List<PestStandard> itemList = model.loadTaskStandardList(plan.getTaskId(), true);
            // An empty or missing list becomes an empty list, so the score uses only the plan
            // totals.
            if (CommonUtils.isListEmpty(itemList)) {//如果检查项为空，创建一个空数组方便后面计算
                itemList = new ArrayList<>();
            }
            //遍历每个检查项的分数
            for (PestStandard item : itemList) {
                if (item == null)
                    continue;
                totalOccupiedScore += item.getOccupiedScore();
                totalUnqualifiedDeduction += item.getUnqualifiedDeduction();
                totalRiskDeduction += item.getRiskDeduction();
            }
            // Score is (total − unqualified − risk) / total × 100, e.g. total 50 with deductions 5
            // and 5 gives 80; a zero total gives 0 instead of dividing by zero.
            float score = totalOccupiedScore == 0 ? 0f : (((totalOccupiedScore - totalUnqualifiedDeduction - totalRiskDeduction) / totalOccupiedScore)) * 100;
            // Always two decimals, e.g. 80 becomes "80.00".
            view.setTvScoreText(new DecimalFormat("##0.00").format(score));
            otherPointTotal= model.loadInspectionPlanPointList(plan.getTaskId(), false).size();
            mustPointTotal= model.loadInspectionPlanPointList(plan.getTaskId(), true).size();
            view.setTabSumView(otherPointTotal,mustPointTotal);
        }
    }

    @Override
    public void checkComplete() {
        List<PestPoint> otherCheckPoints = model.loadInspectionPlanPointList(plan.getTaskId(), false);
        // An empty list skips both checks and goes straight to the confirmation dialog.
        if (!CommonUtils.isListEmpty(otherCheckPoints)) {
            for (PestPoint pestPoint : otherCheckPoints) {
                // Any point in this list with isMustCheck equal to 1 stops completion.
                if (1==pestPoint.getIsMustCheck()){
                    //还有未完成的巡查点位
                    view.showMsg("还有必查点位没有操作完成！");
                    return;
                }
            }
            //检查抽查覆盖率是否达标
            long completeOtherCheckPointCount = model.getCompleteOtherCheckPointCount(plan.getTaskId());
            // The rate is scaled by 100 and compared with the percentage, e.g. a rate of 0.25
            // against 30 fails.
            float coverage = plan.selectiveRate(completeOtherCheckPointCount) * 100;
            float otherPointPercentage = plan.getOtherPointPercentage();
            Log.e("mmpgrd",plan.selectiveRate(completeOtherCheckPointCount)+":"+coverage+":"+otherPointPercentage);
            if (coverage < otherPointPercentage) {
                view.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                view.showMsg("抽查点位要求覆盖率达到" + otherPointPercentage + "%,当前实际达到" + coverage + "%");
                return;
            }
        }
        view.showDialog();
    }

    @Override
    public void completePlan() {
        String completeTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // State 2 is written together with the current time in yyyy-MM-dd HH:mm:ss.
        model.updateInspectionPlanState(plan.getTaskId(), 2, completeTime);
        model.isUpdatePlanBean(plan.getTaskId());
        view.showMsg("计划已完成，请及时上传");
        // The page exits 1000 ms after the message.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }
}
