/*
 * Pages a customer's advance records through the view: loadPage picks the page number and asks the
 * view to fetch it, and the view later hands the rows back to showCustomerList, which either
 * appends them or replaces the list. The isRefresh flag set in loadPage is what showCustomerList
 * reads, so each loadPage call must come before the response it belongs to.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;
import tw.pelrolio.android.ui.Search.presenter2.CustomerAdvanceView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerAdvancePresenter implements CustomerAdvanceView{
    private tw.pelrolio.android.ui.Search.customer.CustomerAdvanceView view;
    private boolean isRefresh;
    private int pageNo;
    private boolean hasMore;


    public CustomerAdvancePresenter(tw.pelrolio.android.ui.Search.customer.CustomerAdvanceView view){
        this.view = view;
    }

    @Override
    public void loadPage(String custId,boolean isRefresh) {
        this.isRefresh = isRefresh;
        // True moves on to the next page and appends; false restarts at page 1. Since pageNo
        // starts at 0, calls with false, true, true request pages 1, 2 and 3.
        if (isRefresh) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        view.loadAdvancePage(custId,pageNo,10);
    }

    @Override
    public void showCustomerList(List<CustomerAdvance> results) {
        if (results == null) {
            results = new ArrayList<>();
        }

        //判断是否还有下一页
        if (CommonUtils.isListEmpty(results) || results.size() < 10) {
            // A page holding fewer than the 10 rows requested is taken as the last one; 7 rows
            // give false, 10 rows give true.
            hasMore = false;
        } else {
            hasMore = true;
        }

        if (isRefresh) {
            // The flag is cleared so the next response replaces the list unless loadPage asks to
            // append again.
            isRefresh = false;
            view.addAdvanceList(results);
        } else {
            view.setAdvanceList(results);
        }
    }

    @Override
    public void init() {
        view.initRecyclerView();
    }


    @Override
    public boolean canLoadMore() {
        return hasMore;
    }
}
