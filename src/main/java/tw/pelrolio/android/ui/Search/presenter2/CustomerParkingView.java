package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;

/**
 * loadPage takes the customer id and whether to load the next page.
 */
public interface CustomerParkingView {
    void init();
    boolean canLoadMore();
    void showParkingList(List<CustomerParking> list);
    void loadPage(String customerId, boolean loadMore);
}
