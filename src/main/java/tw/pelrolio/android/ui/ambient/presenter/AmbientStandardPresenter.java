/*
 * Manages the object standards of one inspection point. initData stores the point, its plan and
 * whether scanning is satisfied. loadStandardList reads, scores, sorts and shows the standards,
 * and submitResults marks each checked standard as passed or failed, saves it and reloads. The
 * standards field is shared: loadStandardList fills it from the model, updateSelectAllState
 * replaces it with the view's list, and submitResults reads checked flags from whichever list it
 * holds. loadStandardList and submitResults rely on initData having set point and plan.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.contract.StandardContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class AmbientStandardPresenter implements StandardContract.StandardPresenter{

    private StandardContract.StandardView view;

    private AmbientBeanModel model;
    private List<AmbientStandard> standards;
    private AmbientPoint point;
    private AmbientBean plan;
    private boolean scanned;

    public AmbientStandardPresenter(StandardContract.StandardView view) {
        this.view = view;
        model = new AmbientBeanModel();
    }

    @Override
    public void initData(Bundle bundle) {
        view.loadIcons();
        view.initAdapter();
        view.bindClickListeners();
        point = (AmbientPoint) bundle.getSerializable(AmbientObjectActivity.mAmbientPointBean);
        plan =  point == null ? null : model.getInspectionPlanBean(point.getTaskId());
        // Scanning counts as satisfied when the point was scanned or when the task does not
        // require a scan; a null point gives false.
        scanned = point != null && (point.isScan() || !model.isScan(point.getTaskId()));
        if (point == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AmbientStandardPresenter.this.view.closePage();
                }
            }, 1000);
        }
    }

    @Override
    public void loadStandardList() {
        if (point != null) {
            view.setSelectAllIcon(false);
            standards = model.loadPointStandardList(point.getTaskId(),point.getPointId());

            if (standards == null) {
                standards = new ArrayList<>();
            }

            // Scoring runs before sorting, but the totals are plain sums, so the order of the list
            // does not change them.
            showScore(standards);

            Collections.sort(standards, new Comparator() {
                @Override
                public int compare(Object o, Object o2) {
                    return compareStandards((AmbientStandard) o, (AmbientStandard) o2);
                }

                public int compareStandards(AmbientStandard o1, AmbientStandard o2) {
                    int result = 0;
                    if (o1 == null) {
                        return -1;
                    }

                    if (o2 == null) {
                        return 1;
                    }

                    // Standards are ordered by ascending sort value, with null entries placed
                    // first.
                    result = o1.getSort() - o2.getSort();
                    return result;
                }
            });
            view.showStandards(standards, scanned, model.isScore(point.getTaskId()));

        }
    }

    @Override
    public void updateSelectAllState(List<AmbientStandard> os ) {
        if (os == null) {
            os = new ArrayList<>();
        }
        // The list from the view becomes the shared list that submitResults reads later.
        // Select-all stays true unless some non-null standard is unchecked, so an empty list also
        // shows as fully selected.
        standards = os;
        boolean selectAll = true;
        for (AmbientStandard standard : standards) {
            if (standard != null) {
                if (!standard.isChecked()) {
                    selectAll = false;
                    break;
                }
            }
        }
        view.setSelectAllIcon(selectAll);
    }

    @Override
    public void showScore(List<AmbientStandard> standardList) {
        if (!CommonUtils.isListEmpty(standardList)) {
            float allScore = 0f; // 总扣分
            float inFactScore = 0f;//不合格扣分
            float riskScore = 0f; //风险性扣分
            for (AmbientStandard standard : standardList) {
                // Only standards whose result equals one of the two listed strings or "0" add to
                // the totals. The text is rewritten on every iteration, so the last write holds
                // the full sums. For example, standards with deductions 2 and 0.5, and 1 and 0,
                // show 3.50 in total, 3.00 unqualified and 0.50 risk. An empty list leaves the
                // text and progress view unchanged.
                if ("不正常".equals(standard.getTaskResult()) || "不合格".equals(standard.getTaskResult()) || "0".equals(standard.getTaskResult())) {
                    inFactScore = inFactScore + standard.getUnqualifiedDeduction();
                    riskScore = riskScore + standard.getRiskDeduction();
                }
                allScore = inFactScore + riskScore;
                view.setCountText("总扣分: " + new DecimalFormat("##0.00").format(allScore)+"（不合格："+new DecimalFormat("##0.00").format(inFactScore)+"分，"+" 风险性："+new DecimalFormat("##0.00").format(riskScore)+"分）");
            }
            // The progress view is shown only when the total deduction is above zero and the task
            // is scored.
            view.setProgressVisibility(allScore > 0 && model.isScore(point.getTaskId()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void submitResults(boolean isAllRight, List<AmbientStandard> os) {

        List<AmbientStandard> selectedStandardLst = new ArrayList<>();
        if(standards == null)standards=new ArrayList<>();
        for (AmbientStandard standard : standards) {
            if (standard != null) {
                if (standard.isChecked()) {
                    selectedStandardLst.add(standard);
                }
            }
        }
        // When nothing is checked, nothing is written and the plan state is left as it was.
        if (selectedStandardLst.size() == 0) {
            view.showMsg("请选择巡查对象");
            return;
        }

        for (AmbientStandard standard : selectedStandardLst) {
            // Each submitted standard is unchecked and its score is reset. A pass gives the
            // occupied score with no deductions; a fail gives zero and deducts the full occupied
            // score as unqualified. For example, an occupied score of 5 yields score 5 or a
            // deduction of 5.
            standard.setChecked(false);
            if (isAllRight) {
                //标准正常
                standard.setTaskResult("合格");
                standard.setRiskLevel("");
                standard.setRiskLevelName("");
                standard.setScore(standard.getOccupiedScore());
                standard.setUnqualifiedDeduction(0f);
                standard.setRiskDeduction(0f);
            } else {
                //标准不正常
                standard.setTaskResult("不合格");
                standard.setRiskLevel("");
                standard.setRiskLevelName("");
                standard.setScore(0f);
                standard.setUnqualifiedDeduction(standard.getOccupiedScore());
                standard.setRiskDeduction(0f);
            }

            model.updateTaskStandard(standard);

        }

        // As in completePoint, the first submission moves a state-0 plan to state 1 with a start
        // time. loadStandardList then re-reads the saved results, rescores them and clears the
        // select-all icon.
        if (plan.getPlanState() == 0){
            model.updateInspectionPlanState(plan.getTaskId(), 1);
            String time = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
            model.updateInspectionPlanStartTime(plan.getTaskId(), time);
        }

        loadStandardList();

    }
}
