/*
 * Pages a customer's key list. loadPage picks the page number and asks the view to fetch it.
 * showResult receives the rows, sets hasMore from the row count, and appends or replaces the shown
 * list. loadPage takes no load-more flag and decides from pageIndex instead. pageIndex is never
 * set back to 0, so after the first page, every call on the same instance is a load-more.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerKey;
import tw.pelrolio.android.ui.Search.presenter.CustomerKeyPresenter;
import tw.pelrolio.android.ui.Search.view.customer.CustomerKeyView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerKeyPresenterImpl implements CustomerKeyPresenter {
    private CustomerKeyView view;

    private boolean hasMore;
    /**
     * 0 until the first loadPage, then 1, 2, 3 and so on. The value 0 is what marks the first
     * call.
     */
    private int pageIndex;
    private boolean loadingMore;

    public CustomerKeyPresenterImpl(CustomerKeyView view) {
        this.view = view;
    }

    @Override
    public void loadPage(String customerId) {
        // The first call requests page 1; each later call is a load-more and requests the next
        // page, which showResult appends.
        loadingMore = pageIndex > 0;
        if (loadingMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        view.loadKeyPage(customerId, pageIndex);
    }

    @Override
    public void showResult(List<CustomerKey> keyList) {
        if (keyList == null) {
            keyList = new ArrayList<>();
        }

        // Fewer than 10 rows, including a null or empty result, marks the last page. Exactly 10
        // rows keep hasMore true even if the next page then comes back empty.
        if (CommonUtils.isListEmpty(keyList) || keyList.size() < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }

        // A load-more page is appended; the first page replaces the list.
        if (loadingMore) {
            loadingMore = false;
            view.addKeyList(keyList);
        } else {
            view.setKeyList(keyList);
        }
    }

    @Override
    public void init() {
        view.initRecyclerView();
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
