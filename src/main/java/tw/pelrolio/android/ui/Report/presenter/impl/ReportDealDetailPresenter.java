/*
 * Presents the service fees attached to one report incident and drives the fee actions on its
 * screen. restoreState reads the incident bean and flags from a Bundle, decides which controls the
 * view shows and, when online, asks the view to fetch the fee list. That list comes back through
 * showServiceFeeList and is cached in feeList. payServiceFees and startPayment build their request
 * data from the cached list and the incident bean, so they rely on a fetch having been delivered
 * first. queryPayResultLater hands a runnable to view.run that sleeps five seconds and then posts
 * the pay-result query through view.post, gated by the isAttached flag that setAttached toggles.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.ui.Report.presenter2.ReportServiceFeeListView;
import tw.pelrolio.android.ui.Report.view.ServiceFeeView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportDealDetailPresenter implements ReportServiceFeeListView {

    private final ServiceFeeView view;
    private ReportDealDetailBean detailBean;
    /**
     * Set only by restoreState; while true, refreshList sends no request and the fee buttons stay
     * disabled.
     */
    private boolean isOffLine;
    /**
     * Last list delivered to showServiceFeeList, replaced on every delivery; null until the first
     * one, which payServiceFees treats the same as an empty list.
     */
    private List<ReportServiceFeeBean> feeList;
    /**
     * True from construction until setAttached clears it; a cleared flag stops a pending delayed
     * query from reaching the view.
     */
    private boolean isAttached;

    public ReportDealDetailPresenter(ServiceFeeView view) {
        this.view = view;
        isAttached = true;
    }

    @Override
    public void initView() {
        view.initFresh();
        view.initListener();
    }

    @Override
    public void restoreState(Bundle extras) {
        // With a null Bundle nothing is configured and detailBean stays null, so every action
        // method that checks detailBean does nothing.
        if (extras != null) {
            detailBean = extras.getParcelable("mDetailBean");
            boolean misCanDeal = extras.getBoolean("misCanDeal", false);
            boolean IsAll = extras.getBoolean("IsAll", false);
            isOffLine = extras.getBoolean("isOffLine", false);
            view.setAddImageVisible(misCanDeal ? View.VISIBLE : View.GONE);// 可处理才显示
            view.setShowAction(misCanDeal);       // 可处理才显示

            // Offline overrides the misCanDeal settings just applied: the add image, the actions
            // and both buttons are switched off whatever misCanDeal was.
            if (isOffLine) {
                view.setAddImageVisible(View.GONE);
                view.setShowAction(false);
                view.setPushButtonEnable(false);
                view.setPushButtonBackground(R.drawable.fragment_ban);
                view.setFeesButtonEnable(false);
                view.setFeesButtonBackground(R.drawable.fragment_ban);
            } else {
                // Online, the fee list is requested, and the add-image visibility is set again
                // from the bean's fee flag, replacing the misCanDeal-based value set above.
                refreshList();
                view.setAddImageVisible(detailBean.getIsFee() == 1 ? View.VISIBLE : View.GONE);    // 是否收费
            }
        }
    }

    @Override
    public void showServiceFeeList(List<ReportServiceFeeBean> list) {
        // A null list is shown as empty, so the no-content view appears and feeList is never left
        // null after a delivery.
        if (list == null) {
            list = new ArrayList<>();
        }
        // The no-content view and the fees layout are toggled in opposite directions, so exactly
        // one of them is visible.
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setFeesLayoutVisible(list.size() != 0 ? View.VISIBLE : View.GONE);
        view.setServiceFeeList(list);
        // Cached only after the view is updated; payServiceFees and startPayment read this copy
        // rather than asking the view.
        feeList = list;
    }

    /**
     * 收费
     */
    @Override
    public void addServiceFee() {
        if (detailBean != null) {
            view.toServiceFeeAddActivity(detailBean.getCustID(), detailBean.getRoomID(),
                    detailBean.getIncidentID(), detailBean.getCoordinateNum(), detailBean.getCommID());
        }
    }

    /**
     * 初始化费用数据集合
     */
    @Override
    public void refreshList() {
        // Offline screens never request fees, even when called directly after restoreState.
        if (!isOffLine && detailBean != null) {
            view.getServiceFeeList(detailBean.getIncidentID(), detailBean.getCommID());
        }
    }

    /**
     * 删除费用
     *
     * @param bean   bean
     * @param remark 原因
     */
    @Override
    public void deleteServiceFee(ReportServiceFeeBean bean, String remark) {
        if (bean != null && detailBean != null) {
            // Under one VERSION_TYPE prefix a blank reason is rejected with a prompt; under any
            // other prefix a blank reason is sent as an empty string.
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhangtai") && CommonUtils.isBlank(remark)) {
                view.showMsg("请输入删除原因");
                return;
            }
            view.deleteServiceFee(detailBean.getIncidentID(), bean.getFeesID(), bean.getDebtsAmount(), CommonUtils.isBlank(remark) ? "" : remark);
        }
    }

    /**
     * 查看报事流水
     */
    @Override
    public void pushServiceFees() {
        if (detailBean != null) {
            view.pushServiceFees(detailBean.getIncidentID());
        }
    }

    /**
     * 调用标准计算器
     */
    @Override
    public void payServiceFees() {
        // Null and empty lists both give the same prompt; the list is not fetched again here.
        if (feeList == null || feeList.size() == 0) {
            view.showMsg("请选择费项");
        } else {
            String items = "";
            String itemName = "";
            String mRoomId = detailBean.getRoomID();
            String mCustId = detailBean.getCustID();
            for (ReportServiceFeeBean bean : feeList) {
                if (bean != null) {
                    // Only uncharged items are collected, each followed by a comma. The trailing
                    // comma is trimmed below, so "A,B," becomes "A,B". With no items,
                    // showNoArrearsDialog runs instead of a request.
                    if (1 != bean.getIsCharge()) {    // 只有待收款的才能由计算器计算
                        itemName += bean.getCostName() + ",";
                        items += bean.getFeesID() + ",";
                    }
                }
            }

            if (!CommonUtils.isBlank(itemName) && itemName.contains(",")) {
                itemName = itemName.substring(0, itemName.length() - 1);
            }
            if (!CommonUtils.isBlank(items) && items.contains(",")) {
                items = items.substring(0, items.length() - 1);
            }

            if (CommonUtils.isBlank(items)) {
                view.showNoArrearsDialog();
            } else {
                view.payServiceFees(itemName, items, mRoomId, mCustId);
            }
        }
    }

    /**
     * 计算费用
     *
     * @param repertory 分摊数量
     */
    @Override
    public void startPayment(String repertory) {
        // A blank repertory returns without building anything or navigating.
        if (CommonUtils.isBlank(repertory)) {
            return;
        }
        if (feeList != null && detailBean != null) {
            JSONArray jsonArray;
            String json = "";
            try {
                // Every non-null bean, charged or not, becomes one {"FeesID":...} object, wrapped
                // in a one-element array whose brackets are stripped, leaving the object text plus
                // a trailing comma.
                for (ReportServiceFeeBean bean : feeList) {
                    if (bean != null) {
                        jsonArray = new JSONArray();
                        JSONObject object = new JSONObject();
                        object.put("FeesID", bean.getFeesID());
                        jsonArray.put(object);
                        String mJson = jsonArray.toString();
                        // With string IDs a and b the loop yields {"FeesID":"a"},{"FeesID":"b"},
                        // and the two lines below turn it into [{"FeesID":"a"},{"FeesID":"b"}].
                        mJson = mJson.substring(1, mJson.length() - 1) + ",";
                        json += mJson;
                    }
                }
            } catch (JSONException e) {
                // "[]" has no comma, so the trim-and-wrap step below leaves it unchanged.
                json = "[]";
            }
            if (!CommonUtils.isBlank(json) && json.contains(",")) {
                json = json.substring(0, json.length() - 1);
                json = "[" + json + "]";
            }

            String mEmopyNo = repertory;

            // Base64.DEFAULT wraps lines, so the encoded text ends with a newline; the payment
            // screen receives this encoded form, not raw JSON.
            json = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
            // repertory is passed on unchanged as the third argument.
            view.toPaymentActivity(detailBean.getRoomID(), detailBean.getCustID(), mEmopyNo, json);
        }
    }

    /**
     * 延迟5秒后查询状态
     */
    @Override
    public void queryPayResultLater(final String repertory) {
        if (CommonUtils.isBlank(repertory)) {
            return;
        }

        // isAttached is checked before the 5-second wait and again before queryPayResult
        // runs.
        if (isAttached) {
            this.view.run(new Runnable() {
                @Override
                public void run() {
                    //延迟5s
                    try {
                        // An interrupt only prints the stack trace; the post below still happens,
                        // just without the full wait.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAttached) {
                                view.queryPayResult(repertory);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void setAttached(boolean isAttached) {
        this.isAttached = isAttached;
    }
}
