package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;

/**
 * loadPage takes the customer id and whether to load the next page.
 */
public interface CustomerHousingView {
    void init();
    boolean canLoadMore();
    void showHousingList(List<CustomerHousing> list);
    void loadPage(String customerId, boolean loadMore);
}
