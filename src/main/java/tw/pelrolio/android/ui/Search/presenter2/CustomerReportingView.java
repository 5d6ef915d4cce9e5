package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

/**
 * loadPage takes the customer id and whether to load the next page.
 */
public interface CustomerReportingView {
    void init();
    boolean canLoadMore();
    void showReportingList(List<CustomerReporting> list);
    void loadPage(String customerId, boolean loadMore);
}
