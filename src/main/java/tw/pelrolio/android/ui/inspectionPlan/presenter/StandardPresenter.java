/*
 * Manages the inspection standards of one point and their deduction summary. It works in two
 * modes, chosen by updateTaskPoint, which must run before setTaskPoint. In normal mode, standards
 * are loaded from the local model, batch results are written back through the model, and init
 * reloads the list. In special mode, loading and saving are handed to the view by point id, and
 * the view's data returns through showStandards. The cached standards list holds the items whose
 * checked flags decide which entries a batch action changes; init and updateSelection replace it.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.inspectionPlan.contract.TaskStandardPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskStandardView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 工作任务标准管理Presenter
 */

public class StandardPresenter implements TaskStandardPresenter {
    private TaskStandardView view;//视图
    private InspectionPlanModel model;//数据
    /**
     * Used only in normal mode; extraPoint, set by updateTaskPoint, takes its place in special
     * mode.
     */
    private TaskPoint taskPoint;
    private TaskPoint extraPoint;
    /**
     * The checked flags in this list, not those in the allStandards argument, decide which items
     * applyCheckResult changes.
     */
    private List<TaskStandard> standards;
    private boolean isLoaded;//是否已经加载数据
    private boolean canEdit;//是否可编辑
    private boolean showSummary;//是否显示总扣分
    /**
     * Chooses the point field, the loading path and which of canEdit or canSubmit isEditable
     * reports.
     */
    private boolean isSpecialMode = false;//是否是特殊模式
    private boolean canSubmit = false;//是否允许提交

    public StandardPresenter(TaskStandardView standardView) {
        view = standardView;
        model = new InspectionPlanModel();
        canEdit = false;
        isLoaded = false;
    }

    @Override
    public void setTaskPoint(TaskPoint point, boolean isShowSummary) {
        view.initAdapter();
        view.initListener();
        view.initSelectIcons();
        showSummary = isShowSummary;
        if (!isSpecialMode) {
            taskPoint = point;
            if (taskPoint == null) {
                view.showMsg("数据异常");
                view.delayExit(1000);
            } else {
                //扫码点位，或所属任务不是扫码任务时可编辑
                canEdit = taskPoint.isScan() || !model.isScan(taskPoint.getTaskId());
            }
        } else {
            if (extraPoint == null) {
                view.showMsg("数据异常");
                view.delayExit(1000);
            }
        }
    }

    @Override
    public void init() {
        if (!isSpecialMode) {//普通模式
            if (taskPoint != null) {
                //刷新工作任务标准列表
                view.setSelectAllChecked(false);
                standards = model.loadPointStandardList(taskPoint.getTaskId(), taskPoint.getPointId());
                if (standards == null) {
                    standards = new ArrayList<>();
                }
                // The summary is computed before sorting, which is fine because the totals are
                // plain sums and do not depend on order.
                setStandards(standards);
                //根据排序码对工作任务标准进行排序
                Collections.sort(standards, new Comparator<TaskStandard>() {
                    @Override
                    public int compare(TaskStandard o1, TaskStandard o2) {
                        if (o1 == null) {
                            return -1;
                        } else if (o2 == null) {
                            return 1;
                        } else {
                            return o1.getSort() - o2.getSort();
                        }
                    }
                });
                view.showStandardList(standards, canEdit, isSpecialMode, showSummary);
            }
        } else {//特殊模式
            view.loadStandards(extraPoint.getTpId());
        }
    }

    @Override
    public void setStandards(List<TaskStandard> standardList) {
        if (!CommonUtils.isListEmpty(standardList)) {
            float totalDeduction = 0;//总扣分
            float inconformityDeduction = 0;//不合格扣分
            float riskDeduction = 0;//风险项扣分
            //循环计算总扣分
            for (TaskStandard standard : standardList) {
                if ("不正常".equals(standard.getTaskResult()) || "不合格".equals(standard.getTaskResult()) || "0".equals(standard.getTaskResult())) {
                    inconformityDeduction = inconformityDeduction + standard.getUnqualifiedDeduction();
                    riskDeduction = riskDeduction + standard.getRiskDeduction();
                }
                totalDeduction = inconformityDeduction + riskDeduction;
                view.showStandardTip("总扣分: " + new DecimalFormat("##0.00").format(totalDeduction) + "（不合格："
                        + new DecimalFormat("##0.00").format(inconformityDeduction) + "分，"
                        + " 风险性："
                        + new DecimalFormat("##0.00").format(riskDeduction) + "分）");
            }
            //设置是否显示总扣分
            view.setBottomVisibility(totalDeduction > 0 && showSummary ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateSelection(List<TaskStandard> standardList) {
        if(standardList == null){
            standardList = new ArrayList<>();
        }
        standards = standardList;
        //判断是否所有的工作任务标准都被选中
        boolean isAllChecked = true;
        for (TaskStandard s : standards) {
            if(s != null){
                if (!s.isChecked()) {
                    isAllChecked = false;
                    break;
                }
            }
        }
        //选择全部
        view.setSelectAllChecked(isAllChecked);
    }

    @Override
    public void applyCheckResult(boolean isAllNormal, List<TaskStandard> allStandards) {
        List<TaskStandard> temp = new ArrayList<>();
        //判断列表里是否有标准被选中
        if (standards == null) {
            standards = new ArrayList<>();
        }
        for (TaskStandard s : standards) {
            if (s != null) {
                if (s.isChecked()) {
                    temp.add(s);
                }
            }
        }
        //判断是否有选中的工作任务标准
        if (temp.size() == 0) {
            view.showMsg("请选择巡查对象");
        } else {
            if (!isSpecialMode) {//普通模式
                //普通巡检条件下设置工作任务标准结果
                for (TaskStandard s : temp) {
                    // Discarded standards are left untouched, including their checked flag.
                    if (s.getIsDiscard() == false) {
                        // Unchecking before the save means the reload by init shows the batch
                        // cleared.
                        s.setChecked(false);
                        if (isAllNormal) {
                            //批量正常
                            s.setTaskResult("正常");
                            s.setRiskLevel("");
                            s.setRiskLevelName("");
                            // "Normal" gives the full occupied score and no deductions. "Abnormal"
                            // gives score 0 and an unqualified deduction equal to the occupied
                            // score: occupied 5 becomes deduction 5, which setStandards then
                            // counts.
                            s.setScore(s.getOccupiedScore());
                            s.setUnqualifiedDeduction(0);
                            s.setRiskDeduction(0);
                        } else {
                            //批量不正常
                            s.setTaskResult("不正常");
                            s.setRiskLevel("");
                            s.setRiskLevelName("");
                            s.setScore(0);
                            s.setUnqualifiedDeduction(s.getOccupiedScore());
                            s.setRiskDeduction(0);
                        }
                        //更新工作任务标准
                        model.updateTaskStandard(s);
                    }
                }
                //刷新列表数据
                init();
            } else {//特殊模式
                //拼接不正常的巡查对象
                StringBuilder discardStandardsTemp = new StringBuilder("");
                if (allStandards != null) {
                    if (allStandards.size() > 0) {
                        int tempCount = 0;
                        for (int i = 0; i < allStandards.size(); i++) {
                            if ("不正常".equals(allStandards.get(i).getTaskResult())) {
                                tempCount = tempCount + 1;
                                discardStandardsTemp
                                        .append(tempCount)
                                        .append("、")
                                        .append(allStandards.get(i).getObjName())
                                        .append("-")
                                        .append(allStandards.get(i).getCheckStandard())
                                        .append("\n");
                            }
                        }
                        if (tempCount > 5) {
                            AppConfig.getInstance().setUnQualifiedString("超过5项");
                        } else {
                            AppConfig.getInstance().setUnQualifiedString(discardStandardsTemp.toString());
                        }
                    }
                }
                // One item is saved on its own with result code "1" or "0" and an empty risk
                // level, while several go as a JSON array. Both use the first item's tpId for the
                // whole batch.
                if (temp.size() == 1) {
                    view.saveStandard(temp.get(0).getTpId(), temp.get(0).getTsId(), isAllNormal ? "1" : "0", "");
                } else {
                    // This local variable shadows the standards field; it holds the JSON text.
                    String standards = buildStandardJson(temp, isAllNormal);
                    view.saveStandards(temp.get(0).getTpId(), standards);
                }
            }
        }
    }

    @Override
    public void updateTaskPoint(TaskPoint point, boolean isSpecial, boolean isSubmit) {
        extraPoint = point;
        isSpecialMode = isSpecial;
        canSubmit = isSubmit;
    }

    @Override
    public boolean isEditable() {
        return isSpecialMode ? canSubmit : canEdit;
    }

    @Override
    public void showStandards(List<TaskStandard> standardList) {
        view.setSelectAllChecked(false);
        setStandards(standardList);
        Collections.sort(standardList, new Comparator<TaskStandard>() {
            @Override
            public int compare(TaskStandard o1, TaskStandard o2) {
                if (o1 == null) {
                    return -1;
                } else if (o2 == null) {
                    return 1;
                } else {
                    return o1.getSort() - o2.getSort();
                }
            }
        });
        view.showStandardList(standardList, canSubmit, isSpecialMode, showSummary);
    }

    /**
     * Produces, for example, [{"TsId":"a","StandardResult":"1","RiskLevel":""}] for one normal
     * item. Empty input, or a JSONException, yields "".
     */
    private String buildStandardJson(List<TaskStandard> standards, boolean isNormal) {
        if (standards == null || standards.size() == 0) {
            return "";
        }
        JSONArray jsonArray = null;
        try {
            List<JSONObject> list = new ArrayList<>();
            for (TaskStandard taskStandard : standards) {
                JSONObject json = new JSONObject("{}");
                json.put("TsId", taskStandard.getTsId());
                json.put("StandardResult", isNormal ? "1" : "0");
                json.put("RiskLevel", "");
                list.add(json);
            }
            jsonArray = new JSONArray(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray == null ? "" : jsonArray.toString();
    }
}
