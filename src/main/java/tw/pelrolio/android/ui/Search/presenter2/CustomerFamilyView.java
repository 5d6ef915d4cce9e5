package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

/**
 * showPage takes the page index as a String along with a hasNext flag.
 */
public interface CustomerFamilyView {
    void showLoading();
    void showError(String message);
    boolean canLoadMore();
    void showFamilyList(List<CustomerFamily> list);
    void showPage(String pageIndex, boolean hasNext);
}
