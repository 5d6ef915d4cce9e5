/*
 * Runs the detail screen of one plan, which holds point tabs. init reads the task id from the
 * Intent, loads the plan, toggles the score panel and hands the id to the fragments. refreshScore
 * recomputes the checked counters, a percentage score and the tab counts. complete applies the
 * same must-check and coverage rules as the plan list, marks the plan done and closes the screen.
 * The plan loaded in init is shared by all later calls.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicTabContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Description: 计划
 */

public class PubLickPlanPresenter implements PublicTabContract.Presenter {
    private PublicTabContract.View2 view;
    private PubLickBeanModel pubLickModel;
    private String taskId; //计划的任务编码
    private int mustCheckCount; //必检点
    private int otherCheckCount; //抽检点
    /**
     * Null when no plan matches the id. refreshScore then does nothing, and complete and
     * openCurrencyPoint need it to be set.
     */
    private PubLickBean inspectionPlanBean;

    public PubLickPlanPresenter(PublicTabContract.View2 view) {
        this.view = view;
        pubLickModel = new PubLickBeanModel();
        mustCheckCount = 0;
        otherCheckCount = 0;
    }

    @Override
    public void init(Intent intent) {
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        taskId = intent.getStringExtra(PubLickDetailActivity.mTaskId);
        inspectionPlanBean = pubLickModel.getInspectionPlanBean(taskId);
        // The screen closes after 1000 ms, but execution continues, so the score panel and
        // fragments are still set up for this id.
        if(inspectionPlanBean == null){
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
        }
        view.setLlScoreVisible(pubLickModel.isScore(taskId) ? View.VISIBLE : View.GONE);
        view.setFragment(taskId);
    }

    /**
     * 刷新计分
     */
    @Override
    public void refreshScore() {
        if(inspectionPlanBean != null){
            view.setTvMustCheckPointText("已查" + pubLickModel.getCompleteMustCheckPointCount(inspectionPlanBean.getTaskId()) + "/总数" + inspectionPlanBean.getMustCheckPointNum());
            // The required spot-check count is the rounded selective() times the percentage over
            // 100, rounded up when it has a fraction. For example, 7 at 30% gives 2.1, which
            // becomes 3, while 10 at 50% stays 5.
            view.setTvOtherCheckPointText("已查" + pubLickModel.getCompleteOtherCheckPointCount(inspectionPlanBean.getTaskId()) + "/应查" +
                    (int) ((Math.round(inspectionPlanBean.selective()) * inspectionPlanBean.getOtherPointPercentage() / 100f) % 1f == 0 ?
                            (Math.round(inspectionPlanBean.selective()) * inspectionPlanBean.getOtherPointPercentage() / 100f) : (int) (Math.round(inspectionPlanBean.selective()) * inspectionPlanBean.getOtherPointPercentage() / 100f) + 1) + "/总数" +
                    Math.round(inspectionPlanBean.selective()) + "" ) ;

            // The plan's own totals are the starting point, and the occupied scores and deductions
            // of the standards loaded with true are added to them.
            float totalStandardScore = inspectionPlanBean.getServerStandardTotalOccupiedScore();
            float totalUnqualifiedDeduction = inspectionPlanBean.getUnqualifiedDeduction();
            float totalRiskDeduction = inspectionPlanBean.getRiskDeduction();

            List<PublicStandard> other = pubLickModel.loadTaskStandardList(inspectionPlanBean.getTaskId(),true);
            if (CommonUtils.isListEmpty(other)) {
                other = new ArrayList<>();
            }
            for(PublicStandard standard : other){
                if(standard != null){
                    totalStandardScore += standard.getOccupiedScore();
                    totalUnqualifiedDeduction += standard.getUnqualifiedDeduction();
                    totalRiskDeduction += standard.getRiskDeduction();
                }
            }
            // The score is (total minus both deductions) divided by total, times 100. A total of
            // 20 with deductions of 3 and 1 gives 80.00, and a zero total gives 0 instead of
            // dividing.
            float score = (0f == totalStandardScore ? 0f : (totalStandardScore - totalUnqualifiedDeduction - totalRiskDeduction) / totalStandardScore * 100);
            view.setTvScoreText(new DecimalFormat("##0.00").format(score));

            // The sizes of the two point lists, loaded with false and with true, become the tab
            // badge counts.
            mustCheckCount = pubLickModel.loadInspectionPlanPointList(inspectionPlanBean.getTaskId(),false).size();
            otherCheckCount = pubLickModel.loadInspectionPlanPointList(inspectionPlanBean.getTaskId(),true).size();
            view.setTabSumView(mustCheckCount,otherCheckCount);
        }
    }

    /**
     * 完成计划
     */
    @Override
    public void complete() {
        // Any point with must-check flag 1 in the list loaded with false blocks completion. A null
        // or empty list skips the coverage check.
        List<PublicPointBean> mustPoints = pubLickModel.loadInspectionPlanPointList(inspectionPlanBean.getTaskId(),false);
        if(!CommonUtils.isListEmpty(mustPoints)){
            for (PublicPointBean point : mustPoints){
                if(1 == point.getIsMustCheck()){
                    view.showMsg("还有必查点位没有操作完成！");
                    return;
                }
            }

            long plan = pubLickModel.getCompleteOtherCheckPointCount(inspectionPlanBean.getTaskId());
            float planRate = inspectionPlanBean.selectiveRate(plan)*100;
            float countRate = inspectionPlanBean.getOtherPointPercentage();
            Log.e("mmpgrd",inspectionPlanBean.selectiveRate(plan)+":"+planRate+":"+countRate);
            // The actual coverage percentage must reach the plan's required percentage, otherwise
            // both messages show and nothing is stored.
            if(planRate < countRate){
                view.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                view.showMsg("抽查点位要求覆盖率达到" + countRate + "%,当前实际达到" + planRate + "%");
                return;
            }
        }

        String completeTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        pubLickModel.updateInspectionPlanState(inspectionPlanBean.getTaskId(), 2,completeTime);
        pubLickModel.isUpdatePlanBean(inspectionPlanBean.getTaskId());
        view.showMsg("计划已完成，请及时上传");
        // After the completion message the screen closes with a 1000 ms delay.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        },1000);
    }

    @Override
    public void openCurrencyPoint() {
        view.toCurrencyPointActivity(inspectionPlanBean.getTaskId());
    }
}
