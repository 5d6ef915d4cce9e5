/*
 * Drives the plan detail screen of one trash inspection task. handleIntent reads the task id from
 * the intent, loads the plan and sets up the tabs. start then fills the checked-point counters,
 * the percentage score and the tab totals. checkComplete applies the must-check and coverage rules
 * before showing the publish dialog, and completePlan marks the plan finished and closes the
 * screen.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashTabContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashPlanPresenter implements TrashTabContract.TrashTabPresenter{

    private TrashTabContract.TrashTabView view;
    private TrashBeanModel model;

    private TrashBean inspectionPlan;
    private String taskId;
    private int mustCheckCount;
    private int otherPointCount;


    public TrashPlanPresenter(TrashTabContract.TrashTabView view){
        this.view = view;
        this.model = new TrashBeanModel();

    }

    @Override
    public void handleIntent(Intent intent) {
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        taskId = intent.getStringExtra(TrashDetailActivity.mTaskId);
        inspectionPlan = model.getInspectionPlanBean(taskId);
        // A missing plan shows a message and closes the screen 1000 ms later; start does nothing
        // while the plan is null.
        if (inspectionPlan ==null){
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
        }
        view.setLlScoreVisible(model.isScore(taskId) ? View.VISIBLE : View.GONE);
        view.setFragment(taskId);
    }

    @Override
    public void start() {
       if (inspectionPlan!=null){
           view.setTvMustCheckPointText("已查" + model.getCompleteMustCheckPointCount(inspectionPlan.getTaskId())
                   + "/总数" + inspectionPlan.getMustCheckPointNum());
           // The required count is the rounded point total times the percentage over 100, raised
           // by one when the quotient is fractional; if the quotient comes out as 3.5, for 7
           // points at 50%, it shows 4, while 10 points at 50% show 5.
           view.setTvOtherCheckPointText("已查" + model.getCompleteOtherCheckPointCount(inspectionPlan.getTaskId())
                   + "/应查" + ((Math.round(inspectionPlan.selective()) * inspectionPlan.getOtherPointPercentage() / 100) % 1 ==
                   0 ? (int) (Math.round(inspectionPlan.selective()) * inspectionPlan.getOtherPointPercentage() / 100) : (int) (Math.round(inspectionPlan
                   .selective()) * inspectionPlan.getOtherPointPercentage() / 100) +1)
                   + "/总数" + Math.round(inspectionPlan.selective()) + "");

           // 评分结算
           float total = inspectionPlan.getServerStandardTotalOccupiedScore();
           float scoreTotal =  inspectionPlan.getUnqualifiedDeduction();
           float riskTotal = inspectionPlan.getRiskDeduction();
           // The plan's own occupied score and deductions are added to those of each non-null
           // standard; the score is the share left after deductions, so a total of 50 with 5
           // unqualified and 5 risk deduction gives (50-5-5)/50*100 = 80.00, and a zero total
           // gives 0 instead of a division.
           List<TrashStandard> trashStandardList = model.loadTaskStandardList(inspectionPlan.getTaskId(),true);
           // A null or empty standard list is replaced by an empty one so the loop runs zero
           // times.
           List<TrashStandard> securityStandards = CommonUtils.isListEmpty(trashStandardList)? new ArrayList<TrashStandard>():trashStandardList ;
           for (TrashStandard trashStandard : securityStandards) {
               if(trashStandard != null){
                   total  += trashStandard.getOccupiedScore();
                   scoreTotal +=(trashStandard.getUnqualifiedDeduction());
                   riskTotal +=(trashStandard.getRiskDeduction());
               }
           }
           float resultTotal =0;
           if ( 0 != total){
               resultTotal =  ((total - scoreTotal - riskTotal)/total*100);
           }else {
               resultTotal =0;
           }
           view.setTvScoreText(new DecimalFormat("##0.00").format(resultTotal));

           // The tab totals count the task's points loaded with false and with true separately,
           // the latter being the must-check points.
           otherPointCount = model.loadInspectionPlanPointList(inspectionPlan.getTaskId(), false).size();
           //必查点次数
           mustCheckCount = model.loadInspectionPlanPointList(inspectionPlan.getTaskId(), true).size();
           // 设置tab总数
           view.setTabSumView(otherPointCount, mustCheckCount);
       }

    }

    @Override
    public void checkComplete() {
        // Any point in this list flagged as must-check blocks completion. Otherwise the fraction
        // from selectiveRate times 100 is checked against the required percentage: 0.4 gives 40,
        // which is below 50 and blocks with two messages, while 50 or more opens the dialog. An
        // empty list goes straight to the publish dialog.
        List<TrashPoint> otherPointList = model.loadInspectionPlanPointList(inspectionPlan.getTaskId(), false);
        if(!CommonUtils.isListEmpty(otherPointList)) {
            for (TrashPoint inspectionPlanPointBean : otherPointList) {
                //检查必查点是否都检查完
                if(1 == inspectionPlanPointBean.getIsMustCheck()){
                    view.showMsg("还有必查点位没有操作完成！");
                    return;
                }
            }
            //测试其他点位的抽查点位覆盖率
            long completedPoint = model.getCompleteOtherCheckPointCount(inspectionPlan.getTaskId());
            float rate = inspectionPlan.selectiveRate(completedPoint) * 100 ;
            float standard = inspectionPlan.getOtherPointPercentage();
            Log.e("mmpgrd",inspectionPlan.selectiveRate(completedPoint)+":"+rate+":"+standard);
            if(rate  < standard){
                view.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                view.showMsg("抽查点位要求覆盖率达到" + standard + "%,当前实际达到" + rate + "%");
            }else {
                view.showDialog();
            }
            return;
        }
        //弹出发布对话框
        view.showDialog();
    }

    @Override
    public void completePlan() {
        //保存巡查结果
        String endTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // State 2, with the current time as end time, marks the plan finished; isUpdatePlanBean
        // then runs for the task before the screen closes 1000 ms later.
        model.updateInspectionPlanState(inspectionPlan.getTaskId(), 2,endTime);
        model.isUpdatePlanBean(inspectionPlan.getTaskId());
        view.showMsg("计划已完成，请及时上传");
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        },1000);

    }
}
