package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;

/**
 * Search parameters arrive as keyword and type strings. canLoadMore is answered by the screen.
 */
public interface NewEquipmentSearchView {
    void showError(String message);
    void showSearchParams(String keyword, String type);
    void showLoading();
    void hideLoading();
    void showSearchResults(List<NewEquipmentSearchBean> list);
    void setTotalCount(int count);
    boolean canLoadMore();
    void refreshView();
}
