package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerCard;

/**
 * showPage takes the page index as a String along with a hasNext flag.
 */
public interface CustomerCardView {
    void showLoading();
    boolean canLoadMore();
    void showCardList(List<CustomerCard> list);
    void showPage(String pageIndex, boolean hasNext);
}
