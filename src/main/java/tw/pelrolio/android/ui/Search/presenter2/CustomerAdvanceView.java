package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;

/**
 * showPage takes the page index as a String along with a hasNext flag.
 */
public interface CustomerAdvanceView {
    void showLoading();
    boolean canLoadMore();
    void showCustomerList(List<CustomerAdvance> list);
    void showPage(String pageIndex, boolean hasNext);
}
