/*
 * Pages a customer's family members and lets the user call one of them. loadPage and
 * showFamilyList share isRefresh and pageNo: a next-page request appends the returned rows, a
 * fresh load resets to page 1 and replaces them, and a page under 10 rows turns off canLoadMore.
 * callPhone validates the number it is given before asking the view to show a call dialog.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;
import tw.pelrolio.android.ui.Search.presenter2.CustomerFamilyView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerFamilyPresenter implements CustomerFamilyView{
    private tw.pelrolio.android.ui.Search.customer.CustomerFamilyView view;
    private boolean isRefresh;
    private int pageNo;
    private boolean hasMore;


    public CustomerFamilyPresenter(tw.pelrolio.android.ui.Search.customer.CustomerFamilyView view){
        this.view = view;
    }

    @Override
    public void loadPage(String custId, boolean isRefresh) {
        this.isRefresh = isRefresh;
        // From a start of 0, false gives page 1 and each true adds one.
        if (isRefresh) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        view.loadFamilyPage(custId,pageNo);
    }

    @Override
    public void showFamilyList(List<CustomerFamily> results) {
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
            view.addFamilyList(results);
        } else {
            view.setFamilyList(results);
        }
    }

    @Override
    public void init() {
        view.initRecyclerView();
    }

    @Override
    public void callPhone(String phone) {
        // Blank, wrong length and non-numeric values are checked in that order; "12345678901"
        // reaches the dialog, while a 10-character value stops at the length check.
        if(CommonUtils.isBlank(phone)){
            view.showMsg("未填写联系电话");
        } else if (phone.length() != 11){
            view.showMsg("联系电话有误(不是有效的11位移动电话号码)");
        } else{
            try {
                Long.parseLong(phone);
            } catch (NumberFormatException e){
                view.showMsg("联系电话有误(不是有效的11位移动电话号码)");
                // The return keeps a value with non-digit characters from reaching showCallDialog.
                return;
            }
            view.showCallDialog(phone);
        }
    }

    @Override
    public boolean canLoadMore() {
        return hasMore;
    }
}
