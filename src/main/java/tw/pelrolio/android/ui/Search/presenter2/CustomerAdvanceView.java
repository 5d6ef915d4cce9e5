package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;

/**
 * loadPage takes the customer id and whether to load the next page.
 */
public interface CustomerAdvanceView {
    void init();
    boolean canLoadMore();
    void showCustomerList(List<CustomerAdvance> list);
    void loadPage(String customerId, boolean loadMore);
}
