/*
 * Loads a customer's arrears in pages, shows the arrears summary, and lets the user contact the
 * customer. loadPage always sets isRefresh, so pageNo counts up from 1 on each call, and
 * showArrearsList hands every response to setArrearsList, replacing the shown rows.
 * showArrearsDetail stores the phone string that callCustomer later reads, so before any detail
 * arrives callCustomer finds no phone.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Search.CustomerArrears;
import tw.pelrolio.android.ui.Search.presenter2.CustomerArrearsView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerArrearsPresenter implements CustomerArrearsView {
    private tw.pelrolio.android.ui.Search.customer.CustomerArrearsView view;
    private boolean isRefresh;
    private int pageNo;
    private boolean hasMore;
    private String phone;


    public CustomerArrearsPresenter(tw.pelrolio.android.ui.Search.customer.CustomerArrearsView view){
        this.view = view;
    }

    @Override
    public void loadPage(String custId) {
        this.isRefresh = true;
        // With isRefresh just set to true, this branch always runs: the first call asks for page
        // 1, the next for page 2.
        if (isRefresh) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        view.loadArrearsPage(custId,pageNo);
    }

    @Override
    public void showArrearsList(List<CustomerArrears> results) {
        if (results == null) {
            results = new ArrayList<>();
        }

        //判断是否还有下一页
        if (CommonUtils.isListEmpty(results) || results.size() < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }

        if (isRefresh) {
            isRefresh = false;
            view.setArrearsList(results);
        } else {
            view.setArrearsList(results);
        }
    }

    @Override
    public void init() {
        view.initAdapter();
    }

    @Override
    public void showArrearsDetail(ArrearsDetailBean mBean) {
        if(mBean != null){
            view.setArrearsTotals(mBean.getArrearageNum(),mBean.getDebtsAmountCount(),mBean.getDebtsLateAmountCount());
            // The phone is kept for callCustomer, which uses it to contact the customer.
            phone = mBean.getMobilePhone();
            view.setArrearsDateRange(mBean.getCustName(),phone);
            List<ArrearsDetailBean.DetailsBean> list = mBean.getDetails();
            // A null details list is shown as an empty one, so the view always receives a list.
            list = list != null ? list : new ArrayList<ArrearsDetailBean.DetailsBean>();
            view.setArrearsDetails(list);
        }
    }

    @Override
    public void callCustomer() {
        //联系客户
        if(CommonUtils.isBlank(phone)){
            view.showMsg("未设置电话号码");
        } else if(!CommonUtils.isBlank(phone) && !phone.contains(",")) {
            view.callPhone(phone);
        } else {
            view.showPhoneDialog(CommonUtils.splitCommaList(phone));
        }
    }
}
