package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDecoration;

/**
 * showPage takes the page index as a String along with a hasNext flag.
 */
public interface CustomerDecorationView {
    void showLoading();
    boolean canLoadMore();
    void showDecorationList(List<CustomerDecoration> list);
    void showPage(String pageIndex, boolean hasNext);
}
