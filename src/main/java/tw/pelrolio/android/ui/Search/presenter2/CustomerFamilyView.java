package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

/**
 * loadPage takes the customer id and whether to load the next page.
 */
public interface CustomerFamilyView {
    void init();
    void callPhone(String phone);
    boolean canLoadMore();
    void showFamilyList(List<CustomerFamily> list);
    void loadPage(String customerId, boolean loadMore);
}
