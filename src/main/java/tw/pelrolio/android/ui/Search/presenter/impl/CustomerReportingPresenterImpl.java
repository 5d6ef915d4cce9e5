/*
 * Pages a customer's reporting records through the view. loadPage records whether this is a
 * load-more, picks the page number and asks the view to fetch that page. The view passes the rows
 * back to showReportingList, which sets hasMore from the row count and then appends the rows or
 * replaces the list. canLoadMore exposes hasMore so the caller can decide whether to call loadPage
 * with load-more set.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.ui.Search.presenter2.CustomerReportingListView;
import tw.pelrolio.android.ui.Search.customer.CustomerReportingDetailView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerReportingPresenterImpl implements CustomerReportingListView {
    private CustomerReportingDetailView view;

    private boolean hasMore;
    private boolean loadingMore;
    private int pageIndex;

    public CustomerReportingPresenterImpl(CustomerReportingDetailView view) {
        this.view = view;
    }

    @Override
    public void loadPage(String custId, boolean isLoadMore) {
        loadingMore = isLoadMore;

        // pageIndex starts at 0, so a load-more before any fresh load asks for page 1; after a
        // fresh load, each load-more asks for 2, 3 and so on.
        if (loadingMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        view.loadReportingDetailPage(custId, pageIndex);
    }

    @Override
    public void showReportingList(List<CustomerReporting> reportingList) {
        if (reportingList == null) {
            reportingList = new ArrayList<>();
        }

        // A page of fewer than 10 rows, or a null or empty one, ends paging; 10 or more rows allow
        // another load-more.
        if (CommonUtils.isListEmpty(reportingList) || reportingList.size() < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }

        if (loadingMore) {
            // The flag is consumed by this one result, so a later result with no new load-more
            // request replaces the list.
            loadingMore = false;
            view.addReportingDetailList(reportingList);
        } else {
            view.setReportingDetailList(reportingList);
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
