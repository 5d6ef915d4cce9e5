/*
 * Lists and edits the check standards of one patrol point. restoreState runs first: it reads the
 * point from the Bundle, loads its plan and works out the scan mode, and if no point is present it
 * closes the screen after a second. loadStandards reads the standards from the model, totals their
 * deductions through updateScore, sorts them by sort number and hands them to the view. The view
 * reports checkbox changes through saveStandards. That method keeps the list which applyResult
 * later marks qualified or unqualified in bulk, writes back and reloads.
 */
package tw.pelrolio.android.ui.secure.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.ui.secure.contract.SecureStandardContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class StandardCheckPresenterImpl implements SecureStandardContract.StandardPresenter {
    private SecureStandardContract.StandardView view;
    private SecureBeanModel model;
    private SecurePoint point;
    private SecureBean planBean;
    /**
     * True when the point was scanned or its task needs no scanning; it is passed to the view with
     * the standards.
     */
    private boolean scanMode; // 扫描模式
    /**
     * Last list set by loadStandards or saveStandards; applyResult takes the checked items from
     * here.
     */
    private List<SecureStandard> standards;

    public StandardCheckPresenterImpl(SecureStandardContract.StandardView view) {
        this.view = view;
        model = new SecureBeanModel();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        view.initView();
        view.initListener();
        view.initIcons();
        // Only the point comes from the Bundle. planBean and scanMode keep their defaults when the
        // point is missing.
        point = (SecurePoint) savedInstanceState.getSerializable(SecureObjectActivity.mSecurePointBean);
        if(point != null){
            planBean = model.getInspectionPlanBean(point.getTaskId());
            scanMode = point.isScan() || !model.isScan(point.getTaskId());  // 点位scan或者task的is_scan为false
        }
        if(point == null){
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
        }
    }

    @Override
    public void loadStandards() {
        if(point != null){
            // Select-all starts unchecked. saveStandards checks it again only when every non-null
            // standard is checked.
            view.showAllChecked(false);

            standards = model.loadPointStandardList(point.getTaskId(), point.getPointId());
            if(standards == null)
                standards = new ArrayList<SecureStandard>();
            updateScore(standards);

            //sort
            Collections.sort(standards, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    SecureStandard sl = (SecureStandard) lhs;
                    SecureStandard sr = (SecureStandard) rhs;
                    // Orders standards by ascending sort number. A null on the left goes first and
                    // a null on the right goes last. Example: sort values 3 and 1 give 2, so the
                    // second item comes first.
                    return sl == null?-1:sr == null?1:sl.getSort() - sr.getSort();
                }

            });

            // isScore tells the view whether the task is scored.
            view.showStandards(standards, scanMode, model.isScore(point.getTaskId()));
        }
    }

    @Override
    public void saveStandards(List<SecureStandard> standards) {
        if(standards == null){
            standards = new ArrayList<SecureStandard>();
        }
        // Stored so that applyResult acts on the view's current selection.
        this.standards = standards;

        // Select-all shows checked only if no non-null standard is unchecked, so an empty list
        // shows it checked.
        boolean enable = true;
        for(SecureStandard standard : standards) {
            if(standard != null && !standard.isChecked()) {
                enable = false;
                break;
            }
        }
        view.showAllChecked(enable);
    }

    @Override
    public void updateScore(List<SecureStandard> standards) {
        if(!CommonUtils.isListEmpty(standards)) {
            float unqualifiedScore = 0;
            float riskScore = 0;
            float total = 0;
            for (SecureStandard stand : standards) {

                // An item counts as failed when its result is one of the two failure texts or the
                // string "0". Only failed items add their unqualified and risk deductions.
                if ("不正常".equals(stand.getTaskResult()) || "不合格".equals(stand.getTaskResult()) || "0".equals(stand.getTaskResult())) {
                    unqualifiedScore += stand.getUnqualifiedDeduction();
                    riskScore += stand.getRiskDeduction();
                }
                total = riskScore + unqualifiedScore;
                // The text is re-sent for every item with running sums, so the last call carries
                // the full total. Example: failed items with deductions 2 + 1 and 0.5 + 0 show
                // 3.50 total, 2.50 unqualified and 1.00 risk.
                view.showScore("总扣分: " + new DecimalFormat("##0.00").format(total) + "（不合格：" + new DecimalFormat("##0.00").format(unqualifiedScore) + "分， 风险性："
                        + new DecimalFormat("##0.00").format(riskScore) + "分）");
            }
            // The score is shown only when something was deducted and the task is scored. A null or
            // empty list skips this step.
            boolean hasScore = (total > 0 && model.isScore(point.getTaskId())) ? true : false;
            view.setScoreVisibility(hasScore ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void applyResult(boolean shouldOK, List<SecureStandard> standards) {
        // The standards parameter is not read here; the selection comes from this.standards.
        List<SecureStandard> list = new ArrayList<SecureStandard>();
        if(this.standards == null)
            this.standards = new ArrayList<SecureStandard>();
        for(SecureStandard standard : this.standards) {
            if(standard != null && standard.isChecked()) {
                list.add(standard);
            }
        }
        // With nothing checked, only a prompt shows and nothing is written.
        if(list.size() == 0) {
            view.showMsg("请选择巡查对象");
        } else {
            for(SecureStandard standard : list) {
                // Each chosen item is unchecked, has its risk level cleared and is written to the
                // model one at a time.
                standard.setChecked(false);
                if(shouldOK){
                    // A pass gets the full occupied score and no deductions.
                    String taskResult = "合格";
                    standard.setTaskResult(taskResult);
                    standard.setRiskLevel("");
                    standard.setRiskLevelName("");
                    standard.setScore(standard.getOccupiedScore());
                    standard.setUnqualifiedDeduction((float) 0.0);
                    standard.setRiskDeduction((float) 0.0);
                } else {
                    // A fail gets a score of zero, the whole occupied score as unqualified
                    // deduction and no risk deduction. Example: an occupied score of 5 gives a
                    // score of 0 and a deduction of 5.
                    String taskResult = "不合格";
                    standard.setTaskResult(taskResult);
                    standard.setRiskLevel("");
                    standard.setRiskLevelName("");
                    standard.setScore((float) 0.0);
                    standard.setUnqualifiedDeduction(standard.getOccupiedScore());
                    standard.setRiskDeduction((float) 0.0);
                }
                model.updateTaskStandard(standard);
            }
            // The first result on a plan at state 0 moves it to state 1 and records the start
            // time.
            if(planBean.getPlanState() == 0) {
                model.updateInspectionPlanState(planBean.getTaskId(), 1);
                model.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloading re-reads from the model, re-totals the deductions and unchecks select-all
            // again.
            loadStandards();
        }
    }
}
