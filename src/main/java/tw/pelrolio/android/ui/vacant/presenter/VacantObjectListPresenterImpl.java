/*
 * Prepares a room's checklist of objects, totals its deductions and submits the checked ones. init
 * reads tpId and the scan and score flags, then either loads objects or closes the screen after
 * one second. The view returns objects through setObjectList, which sorts them by their sort
 * value, and through updateCheckAll after selection changes; both store the list in objects.
 * completePoint records the abnormal items in AppConfig for the incident report, then submits
 * either one result or a JSON array built by buildResult.
 */
package tw.pelrolio.android.ui.vacant.presenter;

import android.os.Bundle;
import android.view.View;

import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.wiseapm.agent.android.instrumentation.JSONArrayInstrumentation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Vacant.VacantObjectBean;
import tw.pelrolio.android.ui.vacant.VacantObjectActivity;
import tw.pelrolio.android.ui.vacant.contract.VacantObjectListContract.VacantObjectListPresenter;
import tw.pelrolio.android.ui.vacant.contract.VacantObjectListContract.VacantObjectListView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @explain 空置房对象Presenter
 */
@Instrumented
public class VacantObjectListPresenterImpl implements VacantObjectListPresenter {

    private String tpId;
    /**
     * scan and score are handed to the view along with the list; score also decides whether the
     * deduction line is shown.
     */
    private boolean scan;
    private boolean score;
    private VacantObjectListView view;
    private List<VacantObjectBean> objects;

    public VacantObjectListPresenterImpl(VacantObjectListView view) {
        this.view = view;
    }

    @Override
    public void init(Bundle bundle) {
        view.initIcons();
        view.initRecyclerView();
        view.initListener();
        tpId = bundle.getString(VacantObjectActivity.mTpId);
        scan = bundle.getBoolean(VacantObjectActivity.isScan);
        score = bundle.getBoolean(VacantObjectActivity.mIsScore);
        if (CommonUtils.isEmpty(tpId)) {
            view.showMsg("数据异常");
            view.delayExit(1000);
        } else {
            loadObjects();
        }
    }

    @Override
    public void loadObjects() {
        view.getObjectList(tpId);
    }

    @Override
    public void calculateDeduction(List<VacantObjectBean> result) {
        // Only results marked 不正常, 不合格 or "0" count. Unqualified deductions add up in sumRisk and
        // risk deductions in sumBule, which the label shows in that order. Example: failing
        // objects with (1.5, 0.5) and (2, 0) give a total of 4.00, unqualified 3.50 and risk 0.50.
        if (!CommonUtils.isEmpty(result)) {
            float sumRisk = 0;
            float sum = 0;
            float sumBule = 0;
            for (VacantObjectBean vacantObject : result) {

                if ("不正常".equals(vacantObject.getTaskResult()) || "不合格".equals(vacantObject.getTaskResult()) || "0".equals(vacantObject.getTaskResult())) {
                    sumRisk += vacantObject.getUnqualifiedDeduction();
                    sumBule += vacantObject.getRiskDeduction();
                }
                sum = sumRisk + sumBule;
                // The text is rebuilt on every pass, so the last call carries the full totals; the
                // "##0.00" pattern always prints two decimals.
                view.setDeductionText("总扣分: " + new DecimalFormat("##0.00").format(sum) + "（不合格：" + new DecimalFormat("##0.00").format(sumRisk) + "分， 风险性：" + new DecimalFormat("##0.00").format(sumBule) + "分）");
            }
            // The line shows only when scoring is on and the total is above zero; an empty or null
            // list leaves its visibility untouched.
            view.setDeductionVisible((sum > 0 && score) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateCheckAll(List<VacantObjectBean> vacantObjectList) {
        if (vacantObjectList == null) {
            vacantObjectList = new ArrayList<>();
        }
        this.objects = vacantObjectList;
        // Starts true, so an empty list counts as all checked; null entries are skipped and do not
        // clear the flag.
        boolean checkAll = true;

        for (VacantObjectBean vacantObject : vacantObjectList) {
            if (vacantObject != null) {
                if (!vacantObject.isChecked()) {
                    checkAll = false;
                    break;
                }
            }
        }
        view.setCheckAll(checkAll);
    }

    @Override
    public void setObjectList(List<VacantObjectBean> taskObjects) {
        if (taskObjects == null) {
            taskObjects = new ArrayList<>();
        }
        this.objects = taskObjects;
        // Sorts the stored list in place, so the list the caller passed is reordered too; a null
        // first argument compares as smaller and a null second as larger.
        Collections.sort(objects, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareBeans((VacantObjectBean) o1, (VacantObjectBean) o2);
            }

            public int compareBeans(VacantObjectBean taskObjectBean1, VacantObjectBean taskObjectBean2) {

                // The difference of the sort values is cast to int; for example, sorts 3 and 7
                // give -4, which places the first bean earlier.
                return taskObjectBean1 == null ? -1 : (taskObjectBean2 == null ? 1 : (int) (taskObjectBean1.getSort() - taskObjectBean2.getSort()));
            }
        });
        view.setObjectList(taskObjects, scan, score);

    }

    /**
     * @param isAll 是否全部被选中
     * @explain 完成检查项目点，不正常项超过5项时只记录“超过5项”
     */
    @Override
    public void completePoint(boolean isAll, List<VacantObjectBean> executorUnitBeans) {

        List<VacantObjectBean> datas = new ArrayList<>();
        if (this.objects == null) {
            this.objects = new ArrayList<>();
        }

        // Collects the checked, non-null beans to submit; the abnormal-item scan below walks the
        // full passed list instead.
        for (VacantObjectBean executorUnitBean : executorUnitBeans) {
            if (executorUnitBean != null) {
                if (executorUnitBean.isChecked()) {
                    datas.add(executorUnitBean);
                }
            }
        }

        // Nothing is submitted when no object is checked.
        if (datas.size() == 0) {
            view.showMsg("请选择巡查对象");
        } else {
            StringBuilder sb = new StringBuilder("");
            // Abnormal items are joined as name-standard pairs separated by a full-width
            // semicolon. With more than five of them, only the marker 超过5项 is stored, which
            // VacantIncidentPresenter.onReportClick turns into the unqualified dialog; with none,
            // an empty string is stored.
            if (executorUnitBeans.size() > 0) {
                int num = 0;
                int c = executorUnitBeans.size();
                for (int i = 0; i < c; i++) {
                    if ("不正常".equals(executorUnitBeans.get(i).getTaskResult())) {
                        if (num > 0) {
                            sb.append("；");
                        }
                        sb.append(executorUnitBeans.get(i).getObjName()).append("-").append(executorUnitBeans.get(i).getCheckStandard());
                        num++;
                    }
                }
                if (num > 5) {
                    AppConfig.getInstance().setVacantUnQualifiesString("超过5项");
                } else {
                    AppConfig.getInstance().setVacantUnQualifiesString(sb.toString());
                }
            }
            // A single checked object is sent with its own tpId and tsId, "1" when isAll is true
            // and otherwise "0", and an empty fourth argument.
            if (datas.size() == 1) {
                view.submitResult(datas.get(0).getTpId(), datas.get(0).getTsId(), isAll ? "1" : "0", "");
            } else {
                //提交多个不同项目的结果
                view.submitResults(datas.get(0).getTpId(),
                        buildResult(datas, isAll)
                );
            }
        }
    }

    /**
     * Builds one JSON object per bean holding its TsId, a StandardResult of "1" or "0" taken from
     * the single flag, so every entry gets the same value, and an empty RiskLevel. Example: two
     * beans with the flag true give
     * [{"TsId":a,"StandardResult":"1","RiskLevel":""},{"TsId":b,...}]. Returns an empty string for
     * empty input or when building fails.
     */
    private String buildResult(List<VacantObjectBean> executorUnitBeans, boolean standardResult) {

        String result = "";
        if (executorUnitBeans == null || executorUnitBeans.size() == 0) {
            return result;
        }
        JSONArray jsonArray = null;

        try {
            List<JSONObject> jsonObjects = new ArrayList();
            for (VacantObjectBean executorUnitBean : executorUnitBeans) {
                JSONObject jsonObject = new JSONObject("{}");
                jsonObject.put("TsId", executorUnitBean.getTsId());
                jsonObject.put("StandardResult", standardResult ? "1" : "0");
                jsonObject.put("RiskLevel", "");
                jsonObjects.add(jsonObject);
            }
            jsonArray = new JSONArray(jsonObjects);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray == null) {
            return result;
        } else {
            // The array is serialized through the monitoring agent's JSONArrayInstrumentation
            // helper.
            return !(jsonArray instanceof JSONArray) ? jsonArray.toString() : JSONArrayInstrumentation.toString(jsonArray);
        }
    }
}
