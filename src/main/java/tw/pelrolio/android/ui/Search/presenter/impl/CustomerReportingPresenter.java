/*
 * Pages a customer's reporting records. loadPage records whether the call moves on to the next
 * page, picks pageNo and asks the view to fetch it; showReportingList later reads that flag to
 * append or replace, then clears it. canLoadMore returns whether the last response filled a 10-row
 * page.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.ui.Search.presenter2.CustomerReportingView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerReportingPresenter implements CustomerReportingView{
    private tw.pelrolio.android.ui.Search.customer.CustomerReportingView view;
    private boolean isRefresh;
    private int pageNo;
    private boolean hasMore;


    public CustomerReportingPresenter(tw.pelrolio.android.ui.Search.customer.CustomerReportingView view){
        this.view = view;
    }

    @Override
    public void loadPage(String custId, boolean isRefresh) {
        this.isRefresh = isRefresh;
        // pageNo starts at 0, so a false call gives page 1, and true calls then give 2, 3 and so
        // on.
        if (isRefresh) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        view.loadReportingPage(custId,pageNo);
    }

    @Override
    public void showReportingList(List<CustomerReporting> results) {
        if (results == null) {
            results = new ArrayList<>();
        }

        //判断是否还有下一页
        if (CommonUtils.isListEmpty(results) || results.size() < 10) {
            // A short or empty page, for example 9 rows, is taken as the last one.
            hasMore = false;
        } else {
            hasMore = true;
        }

        if (isRefresh) {
            isRefresh = false;
            view.addReportingList(results);
        } else {
            view.setReportingList(results);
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
