/*
 * Runs the list of standards for one point: restoreState reads the point bean from the Bundle and
 * caches its task plan and a scanned flag, and load fetches the point's standards, totals their
 * deductions, sorts them and shows them. The view reports edits through saveStandards, which
 * replaces the shared standards list and updates the select-all state. filterStandards applies a
 * batch pass or fail result to the checked standards, saves each one and reloads. load and
 * filterStandards rely on point and plan being set by restoreState first.
 */
package tw.pelrolio.android.ui.Pest.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.ui.Pest.contract.StandardContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 类描述：点位内对象页业务逻辑处理
 */
public class StandardPresenter implements StandardContract.StandardPresenter {
    /*页面调用接口*/
    private StandardContract.StandardView view;
    /*页面调用数据*/
    private PestBeanModel model;
    /*巡查任务点位实体类*/
    private PestPoint point;
    /*巡查标准列表*/
    private List<PestStandard> standards;
    /*巡查任务实体类*/
    private PestBean plan;
    /*是否签到*/
    private boolean scanned;

    public StandardPresenter(StandardContract.StandardView view) {
        this.view = view;
        this.model = new PestBeanModel();
    }

    /**
     * 初始化数据
     *
     * @param bundle Bundle
     */
    @Override
    public void restoreState(Bundle bundle) {
        // The list is shown only once load() runs.
        view.initListView();
        view.initListener();
        view.initSelectIcons();
        point = (PestPoint) bundle.getSerializable(PestObjectActivity.mPestPointBean);//获取巡查对象Bean
        // Without a point bean the screen closes after 1000 ms. plan and scanned stay
        // unset, and load() returns at once while point is null.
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
        plan = model.getInspectionPlanBean(point.getTaskId());//获取巡查任务实体类
        // True when the point itself is marked scanned, or when model.isScan returns false for the
        // task; the flag is passed to the view with the list.
        scanned = point.isScan() ? true : !model.isScan(point.getTaskId());
    }

    /**
     * 加载数据（刷新）
     */
    @Override
    public void load() {
        if (point == null) return;
        // The select-all state is cleared on every reload, since load rebuilds the list from
        // stored data.
        view.setAllSelected(false);
        //获取巡查标准列表
        standards = model.loadPointStandardList(point.getTaskId(), point.getPointId());
        if(standards==null)standards = new ArrayList<>();
        // Deductions are totalled before sorting; the sums do not depend on order.
        updateStandards(standards);
        //按Sort升序排序，空项排在前面
        Collections.sort(standards, new Comparator() {
            public int compare(Object arg0, Object arg1) {
                PestStandard mmc1 = (PestStandard) arg0;
                PestStandard mmc2 = (PestStandard) arg1;
                if (mmc1 == null)
                    return -1;
                else if (mmc2 == null)
                    return 1;
                else
                    return mmc1.getSort() - mmc2.getSort();
            }
        });
        // The last argument is the task's score flag, the same one that controls whether the
        // deduction hint is visible.
        view.showStandardList(standards, scanned,model.isScore(point.getTaskId()));//刷新列表
    }

    /**
     * 更新标准列表
     *
     * @param pestStandards PestStandard
     */
    @Override
    public void saveStandards(List<PestStandard> pestStandards) {
        if (pestStandards == null) {
            pestStandards = new ArrayList<>();
        }
        this.standards = pestStandards;
        // Starts true and turns false at the first non-null standard that is unchecked, so an
        // empty list, or one holding only nulls, reports everything as selected.
        boolean completed = true;
        for (PestStandard standard : standards) {
            if (standard == null) continue;
            if (!standard.isChecked()) {
                completed = false;
                break;
            }
        }
        view.setAllSelected(completed);
    }

    /**
     * 统计并显示扣分
     *
     * @param pestStandards PestStandard
     */
    @Override
    public void updateStandards(List<PestStandard> pestStandards) {
        if (CommonUtils.isListEmpty(pestStandards)) return;
        float unqualifiedDeduction = 0, riskDeduction = 0, dedutionSum = 0;
        for (PestStandard standard : pestStandards) {
            // A standard adds to the deductions only when its result is one of these three failing
            // values; any other result adds nothing.
            if ("不正常".equals(standard.getTaskResult()) || "不合格".equals(standard.getTaskResult()) || "0".equals(standard.getTaskResult())) {
                unqualifiedDeduction += standard.getUnqualifiedDeduction();
                riskDeduction += standard.getRiskDeduction();
            }
            dedutionSum = unqualifiedDeduction + riskDeduction;
            // The hint is rewritten on each pass, so the last write carries the totals for the
            // whole list. Two failed standards with unqualified deductions 2 and 1.5 and risk
            // deductions 0 and 0.5 end with "总扣分: 4.00（不合格：3.50分， 风险性：0.50分）".
            view.showHint("总扣分: " + new DecimalFormat("##0.00").format(dedutionSum) +
                    "（不合格：" + new DecimalFormat("##0.00").format(unqualifiedDeduction) + "分， 风险性：" +
                    new DecimalFormat("##0.00").format(riskDeduction) + "分）");
        }
        // Shown only when the total is above zero and the task is scored; an empty list returns
        // early and leaves the visibility as it was.
        view.setDeductionVisibility(dedutionSum > 0&&model.isScore(point.getTaskId()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 批量提交数据
     *
     * @param isAllNormal      是否全部合格
     * @param selectedStandard 选中标准
     */
    @Override
    public void filterStandards(boolean isAllNormal, List<PestStandard> selectedStandard) {
        List<PestStandard> stands = new ArrayList<>();
        if (standards == null) {
            standards = new ArrayList<>();
        }
        // Only standards checked in the shared list are changed; null entries are skipped.
        for (PestStandard standard : standards) {
            if (standard == null) continue;
            if (standard.isChecked()) {
                stands.add(standard);
            }
        }
        if (stands.size() == 0) {
            view.showMsg("请选择巡查对象");
            return;
        } else {
            for (PestStandard standard : stands) {
                standard.setChecked(false);
                // A pass gives full marks and no deductions, while a fail moves the whole score
                // into the unqualified deduction. For an occupied score of 5, a pass stores score
                // 5 with deduction 0, and a fail stores score 0 with unqualified deduction 5.
                if (isAllNormal) {
                    standard.setTaskResult("合格");
                    standard.setRiskLevel("");
                    standard.setRiskLevelName("");
                    standard.setScore(standard.getOccupiedScore());
                    standard.setUnqualifiedDeduction(0.0F);
                    standard.setRiskDeduction(0.0F);
                } else {
                    standard.setTaskResult("不合格");
                    standard.setRiskLevel("");
                    standard.setRiskLevelName("");
                    standard.setScore(0.0F);
                    standard.setUnqualifiedDeduction(standard.getOccupiedScore());
                    standard.setRiskDeduction(0.0F);
                }
                //更新巡查标准执行状态
                model.updateTaskStandard(standard);
            }
            // The first batch result on a plan still in state 0 moves it to state 1 and stamps the
            // start time, as submitting a point does.
            if (plan.getPlanState() == 0) {
                //更新任务计划状态
                model.updateInspectionPlanState(plan.getTaskId(), 1);
                //更新执行时间
                model.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            //刷新
            load();
        }
    }
}
