/*
 * Presenter for a point's standard list. restoreState reads the point from the bundle and resolves
 * its plan and scan flag. start loads the point's standards, totals their deductions and shows
 * them sorted by sort. filterStandards applies a pass or fail result to the checked standards and
 * reloads. The standards field is shared: start and saveStandards replace it, and filterStandards
 * acts on whatever it holds.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashStandardContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashStandardPresenterImpl implements TrashStandardContract.TrashStandardPresenter {

    private TrashStandardContract.TrashStandardView view;
    private TrashBeanModel model;
    private TrashPoint point;
    private List<TrashStandard> standards;
    private TrashBean inspectionPlan;
    private boolean scan;

    public TrashStandardPresenterImpl(TrashStandardContract.TrashStandardView view) {
        this.view = view;
        model = new TrashBeanModel();
    }

    @Override
    public void restoreState(Bundle bundle) {
        view.initListView();
        view.initListener();
        view.initSelectIcons();

        point = (TrashPoint) bundle.getSerializable(TrashObjectActivity.mTrashPointBean);
        // Without a point, the plan and scan flag stay unset and start() does nothing; the screen
        // closes after 1000 ms.
        if (point == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        // The plan is kept so filterStandards can move it from state 0 to 1.
        inspectionPlan = model.getInspectionPlanBean(point.getTaskId());
        // scan is true when the point has been scanned or the task needs no scan; an unscanned
        // point on a scan-required task gives false.
        scan = point.isScan() || !model.isScan(point.getTaskId());
    }


    @Override
    public void start() {
        if (point != null) {
            // The select-all icon starts off on every reload; saveStandards turns it back on.
            view.setAllSelected(false);
            standards = model.loadPointStandardList(point.getTaskId(), point.getPointId());
            if (standards == null) {
                standards = new ArrayList<>();
            }
            // Deductions are totalled before the sort, on the freshly loaded list.
            updateStandards(standards);

            Collections.sort(standards, new Comparator<TrashStandard>() {
                @Override
                public int compare(TrashStandard lhs, TrashStandard rhs) {
                    return lhs == null ? -1
                            : rhs == null ? 1
                            : lhs.getSort() - rhs.getSort();
                }
            });

            // The scan flag and the task's score setting are passed along with the sorted list.
            view.showStandards(standards, scan, model.isScore(point.getTaskId()));
        }
    }

    @Override
    public void saveStandards(List<TrashStandard> standards) {
        // The list from the view replaces the shared field, so a later filterStandards acts on the
        // view's checked state.
        if (standards == null) {
            standards = new ArrayList<>();
        }
        this.standards = standards;
        boolean allChecked = true;
        // True only if every non-null standard is checked, so an empty list leaves it true.
        for (TrashStandard obj : standards) {
            if (obj != null && !obj.isChecked()) {
                allChecked = false;
                break;
            }
        }
        view.setAllSelected(allChecked);
    }

    @Override
    public void updateStandards(List<TrashStandard> standards) {
        if (!CommonUtils.isListEmpty(standards)) {
            float riskDeduction = 0;
            float unqualifiedDeduction = 0;
            float totalScoring = 0;

            for (TrashStandard obj : standards) {
                // A standard counts as failing when its result is "不正常", "不合格" or "0"; other
                // results add nothing.
                if ("不正常".equals(obj.getTaskResult()) || "不合格".equals(obj.getTaskResult()) || "0".equals(obj.getTaskResult())) {
                    unqualifiedDeduction += obj.getUnqualifiedDeduction();
                    riskDeduction += obj.getRiskDeduction();
                }
                totalScoring = unqualifiedDeduction + riskDeduction;
                // The tip is rewritten on each pass, so the last call carries the full totals.
                // "##0.00" keeps two decimals: failing standards with unqualified 2 and 3 and risk
                // 1 show total 6.00 (unqualified 5.00, risk 1.00).
                view.showTip("总扣分: " + new DecimalFormat("##0.00").format(totalScoring) + "（不合格：" + new DecimalFormat("##0.00").format
                        (unqualifiedDeduction) + "分， 风险性：" + new DecimalFormat("##0.00").format(riskDeduction) + "分）");
            }
            // The deduction area shows only when the total is above zero and scoring is on for the
            // task. An empty list skips all of this and leaves the tip and visibility unchanged.
            view.setDeductionVisibility(totalScoring > 0 && model.isScore(point.getTaskId()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void filterStandards(boolean isAllNormal, List<TrashStandard> originStandards) {
        List<TrashStandard> list = new ArrayList<>();
        if (standards == null) {
            standards = new ArrayList<>();
        }

        for (TrashStandard t : standards) {
            if (t != null && t.isChecked()) {
                list.add(t);
            }
        }
        // With nothing checked, nothing is written and the plan state is left as it is.
        if (list.size() == 0) {
            view.showMsg("请选择巡查对象");
            return;
        }
        for (TrashStandard t : list) {
            // Each checked standard is unchecked before it is saved, so the reload by start shows
            // no selection.
            t.setChecked(false);
            if (isAllNormal) {
                t.setTaskResult("合格");
                t.setRiskLevel("");
                t.setRiskLevelName("");
                // Pass gives the full occupied score and clears both deductions; with occupied 5
                // that is score 5 and deduction 0.
                t.setScore(t.getOccupiedScore());
                t.setUnqualifiedDeduction(0);
                t.setRiskDeduction(0);
            } else {
                t.setTaskResult("不合格");
                t.setRiskLevel("");
                t.setRiskLevelName("");
                // Fail moves the whole occupied score into the unqualified deduction; occupied 5
                // becomes score 0 and unqualified deduction 5.
                t.setScore(0);
                t.setUnqualifiedDeduction(t.getOccupiedScore());
                t.setRiskDeduction(0);
            }

            model.updateTaskStandard(t);
        }

        if (inspectionPlan.getPlanState() == 0) {
            model.updateInspectionPlanState(inspectionPlan.getTaskId(), 1);
            model.updateInspectionPlanStartTime(inspectionPlan.getTaskId(),  DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        // start reloads from the model, so the new results, tip and select-all state come from
        // what was just saved.
        start();
    }

}
