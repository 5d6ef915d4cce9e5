package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

/**
 * showPage takes the page index as a String along with a hasNext flag.
 */
public interface CustomerReportingView {
    void showLoading();
    boolean canLoadMore();
    void showReportingList(List<CustomerReporting> list);
    void showPage(String pageIndex, boolean hasNext);
}
