package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;

/**
 * showPage takes the page index as a String along with a hasNext flag.
 */
public interface CustomerHousingView {
    void showLoading();
    boolean canLoadMore();
    void showHousingList(List<CustomerHousing> list);
    void showPage(String pageIndex, boolean hasNext);
}
