/*
 * Presents the checklist of inspection objects for one task point. readArguments sets up the view,
 * reads tpId and isScore and asks the view to load standards for that tpId. sortObjects and
 * bindObjects take a list and store it as objects; sortObjects also recomputes the score, orders
 * the list and shows it. computeScore totals the deductions of failed items. submitCheck gathers
 * the checked objects, stores a summary of abnormal ones in AppConfig, and saves either one result
 * or a JSON batch.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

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
import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.Decorate.presenter.RegisterPresenter;
import tw.pelrolio.android.ui.Decorate.view.DecorateObjectView;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class RegisterPresenterImpl implements RegisterPresenter {
    private DecorateObjectView view;
    private String tpId;
    /**
     * Read from the bundle. It decides whether the deduction row may show and is passed to
     * showObjectList.
     */
    private boolean isScore;
    /**
     * Last list given to bindObjects or sortObjects. submitCheck only replaces a null value here
     * with an empty list and otherwise works on its own argument.
     */
    private List<DecorateObjectBean> objects;

    public RegisterPresenterImpl(DecorateObjectView view) {
        this.view = view;
    }

    @Override
    public void readArguments(Bundle bundle) {
        view.initAdapter();
        view.initListener();
        view.initSwitchDrawables();
        tpId = bundle.getString(DecorateRegisterActivity.mTpId);
        // A missing mIsScore key reads as false, which keeps the deduction row hidden.
        isScore = bundle.getBoolean(DecorateRegisterActivity.mIsScore);
        // With no tpId, nothing is loaded. The view gets delayExit(1000) instead.
        if (CommonUtils.isBlank(tpId)) {
            view.showMsg("数据异常");
            view.delayExit(1000);
            return;
        }
        loadObjects();
    }

    @Override
    public void loadObjects() {
        view.loadStandards(tpId);
    }

    @Override
    public void computeScore(List<DecorateObjectBean> objectBeans) {
        // Two decimals are always shown, so 3.5 formats as "3.50" and 0 as "0.00".
        DecimalFormat df = new DecimalFormat("##0.00");
        // When isBlank reports the list as blank, the score text and row visibility are left as
        // they were.
        if (CommonUtils.isBlank(objectBeans)) {
            return;
        }

        float totalScore = 0.00f;
        float riskSum = 0.00f;
        float unqualifiedSum = 0.00f;
        for (DecorateObjectBean subtask : objectBeans) {
            // An item counts as failed when its result is 不正常, 不合格 or "0". For example, failed
            // items with unqualified deductions 2 and 1.5 and risk deductions 0 and 1 give a total
            // of 4.50 (不合格 3.50, 风险性 1.00).
            if ("不正常".equals(subtask.getTaskResult())
                    || "不合格".equals(subtask.getTaskResult())
                    || "0".equals(subtask.getTaskResult())) {
                unqualifiedSum += subtask.getUnqualifiedDeduction();
                riskSum += subtask.getRiskDeduction();
            }
            // The total and the text are refreshed on each pass of the loop, so the last pass
            // leaves the final sums on screen.
            totalScore = unqualifiedSum + riskSum;
            //更新当前页分数
            view.setScoreText("总扣分: " + df.format(totalScore) + "（不合格：" + df.format(unqualifiedSum) + "分，" +
                    " 风险性：" + df.format(riskSum) + "分）");
        }
        // The row shows only when something was deducted and scoring is on; a list with no failed
        // items hides it.
        view.setItemVisibility(totalScore > 0.00f && isScore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindObjects(List<DecorateObjectBean> objectBeans) {
        //如果当前巡查对象为空
        if (objectBeans == null) {
            objectBeans = new ArrayList<>();
        }
        objects = objectBeans;
        // Null entries are skipped, and the switch shows as selected unless some non-null object
        // is unchecked. An empty list therefore also counts as all checked.
        boolean isAllCheck = true;
        for (DecorateObjectBean objectBean : objectBeans) {
            if (objectBean == null) {
                continue;
            }
            if (!objectBean.isChecked()) {
                isAllCheck = false;
                break;
            }
        }
        view.setSwitchSelected(isAllCheck);
    }

    @Override
    public void submitCheck(boolean isQualified, List<DecorateObjectBean> list) {
        List<DecorateObjectBean> pictureList = new ArrayList<>();
        if (objects == null) {
            objects = new ArrayList<>();
        }
        // list must not be null. Its checked, non-null objects are the ones submitted.
        for (DecorateObjectBean objectBean : list) {
            if (objectBean == null) {
                continue;
            }
            if (objectBean.isChecked()) {
                pictureList.add(objectBean);
            }
        }
        if (pictureList.size() == 0) {
            view.showMsg("请选择巡查对象");
            return;
        }
        StringBuilder unQualifiesObjString = new StringBuilder("");
        // Only 不正常 results go into the summary, unlike computeScore, which also counts 不合格 and
        // "0". Entries are joined as name-standard with "；", and more than five are replaced by
        // 超过5项.
        if (list.size() > 0) {
            int count = 0;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if ("不正常".equals(list.get(i).getTaskResult())) {
                    if (count > 0) {
                        unQualifiesObjString.append("；");
                    }
                    unQualifiesObjString.append(list.get(i).getObjName()).append("-").append(list.get(i).getCheckStandard());
                    count++;
                }
            }
            if (count > 5) {
                AppConfig.getInstance().setDecorateUnQualifiesString("超过5项");
            } else {
                AppConfig.getInstance().setDecorateUnQualifiesString(unQualifiesObjString.toString());
            }
        }
        // A single checked object goes through saveCheckResult with result "1" or "0". Two or more are
        // sent as one JSON array through saveCheckResults, keyed by the first object's tpId.
        if (pictureList.size() == 1) {
            //如果当前只选择了一个对象直接提交
            String result = isQualified ? "1" : "0";
            view.saveCheckResult(pictureList.get(0).getTpId(), pictureList.get(0).getTsId(), result, "");
        } else {
            //如果当前选择了N个对象
            String taskJson = buildTaskJson(pictureList, isQualified);
            view.saveCheckResults(pictureList.get(0).getTpId(), taskJson);
        }
    }

    @Override
    public void sortObjects(List<DecorateObjectBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        objects = list;
        // Sorting resets the select-all switch to off, whatever the checked state of the new list.
        view.setSwitchSelected(false);
        computeScore(objects);
        // Objects are ordered by ascending sort value, with a null entry placed first. The
        // difference is cast to int, so sort values 2 and 5 give -3.
        Collections.sort(objects, new Comparator<DecorateObjectBean>() {
            @Override
            public int compare(DecorateObjectBean o1, DecorateObjectBean o2) {
                return compareBySort(o1, o2);
            }

            public int compareBySort(DecorateObjectBean o1, DecorateObjectBean o2) {
                if (o1 == null) {
                    return -1;
                }
                if (o2 == null) {
                    return 1;
                }
                return (int) (o1.getSort() - o2.getSort());
            }
        });
        view.showObjectList(objects, isScore);
    }

    /**
     * Each checked object becomes an entry with TsId, StandardResult and RiskLevel. Every entry
     * shares the same result, "1" or "0", and an empty risk level. An empty list or a
     * JSONException yields an empty string.
     */
    private String buildTaskJson(List<DecorateObjectBean> pictureList, boolean isQualified) {
        String json = "";
        if (pictureList == null || pictureList.size() == 0) {
            return json;
        }
        JSONArray jsonArray = null;
        try {
            List<Object> list = new ArrayList<>();
            for (DecorateObjectBean item : pictureList) {
                JSONObject object = new JSONObject("{}");
                object.put("TsId", item.getTsId());
                object.put("StandardResult", isQualified ? "1" : "0");
                object.put("RiskLevel", "");
                list.add(object);
            }
            jsonArray = new JSONArray(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray == null) {
            return json;
        }
        return !(jsonArray instanceof JSONArray) ? jsonArray.toString() : JSONArrayInstrumentation.toString(jsonArray);
    }
}
