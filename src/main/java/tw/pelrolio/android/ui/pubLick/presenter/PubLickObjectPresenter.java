/*
 * Runs the screen that lists the check standards of a single inspection point. initData takes the
 * point from the Bundle, then looks up its plan and whether editing counts as scanned. start loads
 * that point's standards, totals their deductions, sorts them and shows them. The view reports
 * checkbox changes through handleStandardClick, which replaces the shared standards list.
 * submitCheck writes a pass or fail result to each checked standard, marks an unstarted plan as
 * started and calls start again, so the screen reloads from storage.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicStandardContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Description: 处理对象activity的逻辑
 */

public class PubLickObjectPresenter implements PublicStandardContract.Presenter {
    private PublicStandardContract.View2 view;
    private PubLickBeanModel pubLickModel;
    private PublicPointBean pointBean; //标准表参数
    private List<PublicStandard> standards;
    private PubLickBean planBean; //计划参数
    /**
     * True when the point was already scanned or the task does not require scanning. It is handed
     * to the view along with the standard list.
     */
    private boolean isScanMode; //已扫描或无需扫描
    public PubLickObjectPresenter(PublicStandardContract.View2 view) {
        this.view = view;
        pubLickModel = new PubLickBeanModel();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        view.initAdapter();
        view.initListener();
        view.initDrawables();
        // The Bundle must be non-null here, because getSerializable is called on it directly.
        pointBean = (PublicPointBean) savedInstanceState.getSerializable(PubLickObjectActivity.mPublicPointBean);
        if(pointBean != null){
            planBean = pubLickModel.getInspectionPlanBean(pointBean.getTaskId());

            isScanMode = pointBean.isScan() || !pubLickModel.isScan(pointBean.getTaskId());
        }
        // Without a point the screen shows an error and closes after 1000 ms. planBean stays null
        // and start does nothing in this case.
        if(pointBean == null){
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.finishActivity();
                }
            },1000);
        }
    }

    @Override
    public void start() {
        if(pointBean != null){
            view.setSelectAllIcon(false);
            standards = pubLickModel.loadPointStandardList(pointBean.getTaskId(),pointBean.getPointId()); //拿出当前点的标准
            // A null result becomes an empty list so that scoring, sorting and later clicks can
            // iterate it.
            if(standards == null){
                standards = new ArrayList<>();
            }
            showScore(standards);

            // Sorts by getSort in ascending order. A null entry is placed before the element it is
            // compared with.
            Collections.sort(standards, new Comparator<PublicStandard>() {
                @Override
                public int compare(PublicStandard lhs, PublicStandard rhs) {
                    if(lhs == null){
                        return -1;
                    }
                    if(rhs == null){
                        return 1;
                    }
                    return lhs.getSort() - rhs.getSort();
                }
            });
            view.showStandardList(standards,isScanMode,pubLickModel.isScore(pointBean.getTaskId()));
        }
    }

    @Override
    public void handleStandardClick(List<PublicStandard> standards){
        // The list the view passes in becomes the presenter's working list, and submitCheck later
        // reads its checked flags.
        if(standards == null){
            standards = new ArrayList<>();
        }
        this.standards = standards;
        // Select-all turns on only when every non-null standard is checked. An empty list, or a
        // list of only nulls, also yields true.
        boolean result = true;
        for(PublicStandard s : standards){
            if(s == null){
                continue;
            }
            if(!s.isChecked()){
                result = false;
                break;
            }
        }
        view.setSelectAllIcon(result);
    }

    @Override
    public void showScore(List<PublicStandard> list) {
        // An empty or null list leaves the score text and its visibility as they were.
        if(!CommonUtils.isListEmpty(list)){
            float fengXianTotalScore = 0f; //风险性扣分动态值
            float buHefeTotalScore = 0f; //不合格扣分动态值
            float wushuiTotalScore = 0f; //总扣分动态值
            for(PublicStandard s : list){
                // A standard counts as failed when its result is any of the three failure markers,
                // including "0". For example, failures with (unqualified 2.5, risk 1) and (1.5, 0)
                // give 4.00 unqualified, 1.00 risk and 5.00 in total.
                if("不正常".equals(s.getTaskResult()) || "不合格".equals(s.getTaskResult())
                        || "0".equals(s.getTaskResult())){
                    buHefeTotalScore += s.getUnqualifiedDeduction();
                    fengXianTotalScore += s.getRiskDeduction();
                }
                wushuiTotalScore = buHefeTotalScore + fengXianTotalScore;
                // The text is rewritten on each pass, so the last write shows totals over the
                // whole list. "##0.00" always prints two decimals, so 5 becomes "5.00".
                view.setScoreText("总扣分: " + new DecimalFormat("##0.00").format(wushuiTotalScore)
                        + "（不合格：" + new DecimalFormat("##0.00").format(buHefeTotalScore)
                        + "分， 风险性：" + new DecimalFormat("##0.00").format(fengXianTotalScore)
                        + "分）");
            }
            // The score line appears only when there is a positive deduction and the task is
            // scored.
            view.setScoreVisibility(wushuiTotalScore > 0 && pubLickModel.isScore(pointBean.getTaskId()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void submitCheck(boolean isPass, List<PublicStandard> list) {
        // Works on the stored standards from the last start or click report, not on the list
        // argument.
        List<PublicStandard> temp = new ArrayList<>();
        if(standards == null){
            standards = new ArrayList<>();
        }
        for(PublicStandard s : standards){
            if(s == null){
                continue;
            }
            if(s.isChecked()){
                temp.add(s);
            }
        }
        // If nothing is checked, the user is prompted and nothing is written.
        if(temp.size() == 0){
            view.showMsg("请选择巡查对象");
            return;
        }

        for(PublicStandard s : temp){
            // Discarded standards keep both their checked state and their previous result.
            if(!s.getIsDiscard()){
                s.setChecked(false);
                // A pass gives the full occupied score and zero deductions. A fail gives zero
                // score and moves the whole occupied score into the unqualified deduction, so
                // occupied 5 becomes a deduction of 5.
                if(isPass){
                    s.setTaskResult("合格");
                    s.setRiskLevel("");
                    s.setRiskLevelName("");
                    s.setScore(s.getOccupiedScore());
                    s.setUnqualifiedDeduction(0f);
                    s.setRiskDeduction(0f);
                } else {
                    s.setTaskResult("不合格");
                    s.setRiskLevel("");
                    s.setRiskLevelName("");
                    s.setScore(0f);
                    s.setUnqualifiedDeduction(s.getOccupiedScore());
                    s.setRiskDeduction(0f);
                }
                pubLickModel.updateTaskStandard(s);
            }
        }

        // The first submission on a plan in state 0 moves it to state 1 and records the start
        // time. planBean must be loaded for this step.
        if(planBean.getPlanState() == 0){
            pubLickModel.updateInspectionPlanState(planBean.getTaskId(), 1);
            pubLickModel.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        // Reloads from storage, which clears the select-all icon and recomputes the score.
        start();
    }
}
