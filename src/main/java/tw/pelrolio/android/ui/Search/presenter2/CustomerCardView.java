package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerCard;

/**
 * loadPage takes the customer id and whether to load the next page.
 */
public interface CustomerCardView {
    void init();
    boolean canLoadMore();
    void showCardList(List<CustomerCard> list);
    void loadPage(String customerId, boolean loadMore);
}
