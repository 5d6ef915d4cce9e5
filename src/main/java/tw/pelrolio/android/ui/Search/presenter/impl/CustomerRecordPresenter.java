/*
 * Requests a customer's records page by page. loadPage always sets isRefresh, so pageNo rises by
 * one per call, starting at page 1. init sets up the list and reports loading as finished straight
 * away.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import tw.pelrolio.android.ui.Search.presenter2.SearchKeywordView;
import tw.pelrolio.android.ui.Search.customer.CustomerPaginationView;

public class CustomerRecordPresenter implements SearchKeywordView{
    private CustomerPaginationView view;
    private boolean isRefresh;
    private int pageNo;

    public CustomerRecordPresenter(CustomerPaginationView view){
        this.view = view;
    }

    @Override
    public void init() {
        view.initRecyclerView();
        view.onLoadFinish();
    }

    @Override
    public void loadPage(String custId) {
        this.isRefresh = true;

        if (isRefresh) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        view.loadPage(custId,pageNo);
    }
}
