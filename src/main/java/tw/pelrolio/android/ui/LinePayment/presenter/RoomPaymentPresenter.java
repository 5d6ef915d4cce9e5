/*
 * Groups a household's fees by room and prepares the selected ones for payment. onServicesLoaded
 * groups ServiceBean items by room sign into PaymentServerBean entries with summed due amounts.
 * onServersLoaded stores that list and shows the total of the selected entries. loadServers then
 * reads the stored list to join the selected fee ids and cost names and submit them.
 * onServersLoaded must run before loadServers, which only sees the list most recently stored.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;
import tw.pelrolio.android.ui.LinePayment.contract.ServiceContract;
import tw.pelrolio.android.util.CommonUtils;

// 家庭房间费划分
public class RoomPaymentPresenter implements ServiceContract.ServicePresenter {

    private ServiceContract.ServiceView view;
    /**
     * Written only by onServersLoaded; loadServers reads it to know what is selected.
     */
    private List<PaymentServerBean> servers;

    public RoomPaymentPresenter(ServiceContract.ServiceView view) {
        this.view = view;
    }

    @Override
    public void loadServices() {
        view.initViews();
        view.showLoading();
        // Loading is hidden straight after it is shown, so no wait happens here.
        view.hideLoading();
    }

    @Override
    public void onSubmitClicked() {
        view.showEmpty();
    }


    /**
     * 按房间标识分组汇总费项
     */
    @Override
    public void onServicesLoaded(List<ServiceBean> services) {
        // Null entries are skipped in both passes, so a null list or an all-null list yields an
        // empty group list.
        if (services == null) services = new ArrayList<>();
        List<PaymentServerBean> servers = new ArrayList<>();
        // Each distinct room sign becomes one group. A HashSet is used, so the group order need
        // not follow the input order.
        Set<String> mSet = new HashSet<>();
        for (ServiceBean mServiceBean : services) {
            if (mServiceBean != null) {
                mSet.add(mServiceBean.getRoomSign());
            }
        }
        // Each group rescans the whole list. For example, signs A, A, B with amounts 10, 5 and 3
        // give group A with 15 and two items, and group B with 3 and one item.
        for (String item : mSet) {
            PaymentServerBean adapter = new PaymentServerBean();
            adapter.setmTitle(item);
            double sum = 0;
            List<ServiceBean> mServiceBeen = new ArrayList<>();
            for (ServiceBean mServiceBean : services) {
                if (mServiceBean != null) {
                    if (mServiceBean.getRoomSign().equals(item)) {
                        sum += mServiceBean.getDueAmount();
                        mServiceBeen.add(mServiceBean);
                    }
                }
            }
            adapter.setmAmount(sum);
            adapter.setmServiceList(mServiceBeen);
            servers.add(adapter);
        }
        view.showServerList(servers);
    }

    /**
     * 计算选中费项的合计金额
     *
     * @param item
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onServersLoaded(List<PaymentServerBean> item) {
        if (item == null)
            item = new ArrayList<>();
        servers = item;
        double mAmount = 0;
        for (PaymentServerBean mPaymentServerBean : item) {
            if (mPaymentServerBean != null) {
                if (mPaymentServerBean.isSelect()) {
                    mAmount += mPaymentServerBean.getmAmount();
                }
                // Runs after each non-null entry, so the last call shows the full total; selected
                // groups of 15 and 3 end as "18.00 元". An empty list leaves the text unchanged.
                // This format uses the default locale.
                view.setAmountText(String.format("%.2f", mAmount) + " 元");
            }
        }
    }


    @Override
    public void loadServers() {
        // Null, or no selected fee, asks the user to pick fees instead of submitting.
        if (servers == null) {
            view.showMsg("请选择费项");
        } else {
            String mFeesID = "";
            String mCostName = "";
            String mRoomID = "";
            String mCustID = "";
            double mAmount = 0;
            for (PaymentServerBean mPaymentServerBean : servers) {
                if (mPaymentServerBean != null) {
                    if (mPaymentServerBean.isSelect()) {
                        // Every fee under a selected group is added. Room and customer ids are
                        // overwritten each time, so the last fee's values are the ones submitted.
                        for (ServiceBean mServiceBean : mPaymentServerBean.getmServiceList()) {
                            if (mServiceBean != null) {
                                mAmount += mServiceBean.getDueAmount();
                                mCostName += mServiceBean.getCostName() + ",";
                                mFeesID += mServiceBean.getFeesID() + ",";
                                mRoomID = String.valueOf(mServiceBean.getRoomID());
                                mCustID = String.valueOf(mServiceBean.getCustID());
                            }
                        }
                    }
                }
            }
            if (CommonUtils.isBlank(mFeesID)) {
                view.showMsg("请选择费项");
                return;
            }
            // Each name and id was followed by a comma, so "a,b," becomes "a,b" before it is sent.
            if (!CommonUtils.isBlank(mCostName) && mCostName.contains(",")) { // 去掉末尾逗号
                mCostName = mCostName.substring(0, mCostName.length() - 1);
            }
            if (!CommonUtils.isBlank(mFeesID) && mFeesID.contains(",")) { // 去掉末尾逗号
                mFeesID = mFeesID.substring(0, mFeesID.length() - 1);
            }
            // The amount is the double sum formatted to two decimals.
            view.submitService(String.format(Locale.US, "%.2f", mAmount), mCostName, mFeesID, mRoomID, mCustID);
        }
    }
}
