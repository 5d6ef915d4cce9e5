package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDecoration;

/**
 * loadPage takes the customer id and whether to load the next page.
 */
public interface CustomerDecorationView {
    void init();
    boolean canLoadMore();
    void showDecorationList(List<CustomerDecoration> list);
    void loadPage(String customerId, boolean loadMore);
}
