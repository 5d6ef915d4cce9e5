/*
 * Presenter for the standards of one inspection point. initArguments reads the point from the
 * bundle, looks up its plan and decides the scan flag. loadStandards fetches the point's
 * standards, shows the deduction totals, sorts the standards and hands them to the view.
 * saveStandards takes the view's edited list back and updates the select-all icon. filterStandards
 * marks every checked standard as pass or fail in one step, saves each one, advances the plan
 * state and reloads. The standards list is shared by these methods: filterStandards acts on
 * whatever list was last loaded or saved.
 */
package tw.pelrolio.android.ui.Green.inspection;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.ui.Green.contract.GreenStandardContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 绿化巡查标准项 Presenter
 */
public class GreenStandardPresenter implements GreenStandardContract.GreenStandardPresenter {


    /**
     * Loaded in initArguments; filterStandards reads its plan state, so a point must have been
     * found first.
     */
    private GreenBean inspectionPlan;
    private GreenPoint point;
    private GreenBeanModel model;
    /**
     * Replaced by both loadStandards and saveStandards; filterStandards reads the checked flags
     * from this list.
     */
    private List<GreenStandard> standards;
    private GreenStandardContract.GreenStandardView view;
    private boolean isScan;

    public GreenStandardPresenter(GreenStandardContract.GreenStandardView view) {
        this.view = view;
        this.model = new GreenBeanModel();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        view.initListView();
        view.initListener();
        view.initSelectIcons();
        // The bundle is used directly, so it must be non-null.
        point = (GreenPoint) savedInstanceState.getSerializable(GreenObjectActivity.mGreenPointBean);
        if (point == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
            return;
        }
        inspectionPlan = model.getInspectionPlanBean(point.getTaskId());
        // Example: an unscanned point on a task that requires scanning gives false; a scanned
        // point, or any task without that requirement, gives true.
        isScan = point.isScan() || !model.isScan(point.getTaskId());
    }

    /**
     * 加载标准项信息
     */
    @Override
    public void loadStandards() {
        // 如果当前点位不为空
        if (point != null) {
            // The select-all icon stays off until saveStandards finds every standard checked.
            view.setAllSelected(false);
            // 加载当前点位的标准项集合
            standards = model.loadPointStandardList(point.getTaskId(), point.getPointId());
            // A null result becomes an empty list, so the sort and setStandardList always receive
            // a list.
            if (standards == null) {
                standards = new ArrayList<>();
            }
            // 更新标准项UI信息
            updateStandards(standards);
            // 做排序
            Collections.sort(standards, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareStandards((GreenStandard) o, (GreenStandard) t1);
                }

                public int compareStandards(GreenStandard o1, GreenStandard o2) {
                    // A null first argument returns -1 before the second is looked at, so nulls
                    // move toward the front. Otherwise the sort values are subtracted: 3 and 5
                    // give -2, which yields ascending order.
                    return o1 == null ? -1 : o2 == null ? 1 : o1.getSort() - o2.getSort();
                }
            });

            // 标准项 标准界面展示
            view.setStandardList(standards, isScan, model.isScore(point.getTaskId()));
        }
    }

    @Override
    public void saveStandards(List<GreenStandard> standardList) {
        // 标准项集合赋值
        if (standardList == null) {
            // Null is treated as an empty list, so the loop below finds nothing unchecked.
            standardList = new ArrayList<>();
        }
        this.standards = standardList;

        // 判断当前标准项集合中是否都以巡查过(true表示都有进行巡查记录)
        boolean isFinish = true;
        // Null items are skipped, and an empty list leaves isFinish true, which shows all as selected.
        for (GreenStandard item : standards
                ) {
            // The first non-null unchecked item is enough to clear the icon, so the loop stops
            // there.
            if (item != null && !item.isChecked()) {
                isFinish = false;
                break;
            }
        }
        view.setAllSelected(isFinish);
    }

    /**
     * 更新标准项UI信息
     *
     * @param standardList 当前点位的标准项集合
     */
    @Override
    public void updateStandards(List<GreenStandard> standardList) {

        // For a null or empty list nothing is shown and the deduction visibility is left as it
        // was.
        if (!CommonUtils.isListEmpty(standardList)) {

            float unqualifiedScore = 0.00f;
            float riskScore = 0.00f;
            float deduction = 0.00f;
            for (GreenStandard standard : standardList) {
                // Only these three result values count as failing. Example: two failing standards
                // with unqualified deductions 2 and 1.5 and risk deductions 0 and 1 give 3.50,
                // 1.00 and a total of 4.50. "##0.00" always prints two decimals.
                if ("不正常".equals(standard.getTaskResult()) ||
                        "不合格".equals(standard.getTaskResult()) ||
                        "0".equals(standard.getTaskResult())) {
                    unqualifiedScore += standard.getUnqualifiedDeduction();
                    riskScore += standard.getRiskDeduction();
                }
                // The tip is rebuilt on each pass with the running totals, so the last call
                // carries the full sums.
                deduction = unqualifiedScore + riskScore;
                view.showTip("总扣分: " + new DecimalFormat("##0.00").format(deduction) +
                        "（不合格：" + new DecimalFormat("##0.00").format(unqualifiedScore) +
                        "分， 风险性：" + new DecimalFormat("##0.00").format(riskScore) + "分）");
            }
            // The deduction is shown only for a positive total on a scored task. The point must be
            // non-null here.
            view.setDeductionVisibility(deduction > 0 && model.isScore(point.getTaskId()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void filterStandards(boolean isAllNormal, List<GreenStandard> standardList) {
        // Uses the stored standards rather than the argument, collecting only the non-null checked
        // items.
        List<GreenStandard> normalStandards = new ArrayList<>();
        if (standards == null) {
            standards = new ArrayList<>();
        }
        for (GreenStandard item : standards
                ) {
            if (item != null && item.isChecked()) {
                normalStandards.add(item);
            }
        }
        if (normalStandards.size() == 0) {
            view.showMsg("请选择巡查对象");
        } else {
            for (GreenStandard standard : normalStandards) {
                // Each item is unchecked, so nothing stays selected after the reload.
                standard.setChecked(false);
                // A pass gets the full occupied score and no deductions. A fail gets score 0 and
                // an unqualified deduction equal to the occupied score; for example, occupied 5
                // gives a deduction of 5. The risk level is cleared in both cases.
                if (isAllNormal) {
                    standard.setTaskResult("合格");
                    standard.setRiskLevel("");
                    standard.setRiskLevelName("");
                    standard.setScore(standard.getOccupiedScore());
                    standard.setUnqualifiedDeduction(0);
                    standard.setRiskDeduction(0);
                } else {
                    standard.setTaskResult("不合格");
                    standard.setRiskLevel("");
                    standard.setRiskLevelName("");
                    standard.setScore(0);
                    standard.setUnqualifiedDeduction(standard.getOccupiedScore());
                    standard.setRiskDeduction(0);
                }
                // Each standard is saved on its own, before the plan state changes.
                model.updateTaskStandard(standard);
            }
            //修改巡查计划状态
            if (inspectionPlan.getPlanState() == 0) {
                model.updateInspectionPlanState(inspectionPlan.getTaskId(), 1);
                model.updateInspectionPlanStartTime(inspectionPlan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));//修改任务的开始时间
            }
            // Reloading re-reads the model, re-sorts the list, recomputes the totals and turns the
            // select-all icon off.
            loadStandards();
        }
    }
}
