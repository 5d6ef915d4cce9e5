package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;

/**
 * showPage takes the page index as a String along with a hasNext flag.
 */
public interface CustomerParkingView {
    void showLoading();
    boolean canLoadMore();
    void showParkingList(List<CustomerParking> list);
    void showPage(String pageIndex, boolean hasNext);
}
