/*
 * Fetches a customer's parking rows one page at a time through the view. loadPage stores whether
 * the request is a load-more. showParkingList reads that flag and clears it when the rows come
 * back, so each result is handled in the mode of the latest loadPage.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;
import tw.pelrolio.android.ui.Search.customer.CustomerParkingView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Presenter for a customer's parking list. loadPage starts at page 1 for a fresh load and adds one
 * for each load-more.
 */
public class CustomerParkingPresenterImpl implements tw.pelrolio.android.ui.Search.presenter2.CustomerParkingView {
    private CustomerParkingView view;

    private boolean hasMore;
    /**
     * Starts at 0, so a load-more before any fresh load requests page 1.
     */
    private int pageIndex;
    private boolean loadingMore;

    public CustomerParkingPresenterImpl(CustomerParkingView view) {
        this.view = view;
    }

    @Override
    public void loadPage(String custId, boolean isLoadMore) {
        loadingMore = isLoadMore;

        if (loadingMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        view.loadParkingPage(custId, pageIndex);
    }

    @Override
    public void showParkingList(List<CustomerParking> parkingList) {
        if (parkingList == null) {
            parkingList = new ArrayList<>();
        }
        // 10 or more rows set hasMore, which canLoadMore returns. For example, 10 rows allow
        // another load-more, while 9 rows or a null result end paging.
        if (CommonUtils.isListEmpty(parkingList) || parkingList.size() < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        if (loadingMore) {
            // Cleared here so that a later result without a new load-more request replaces the
            // list instead of appending to it.
            loadingMore = false;
            view.addParkingList(parkingList);
        } else {
            view.setParkingList(parkingList);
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
