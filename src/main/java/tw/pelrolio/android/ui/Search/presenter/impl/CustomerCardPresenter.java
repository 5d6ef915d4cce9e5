/*
 * Pages a customer's card records. loadPage chooses the page and asks the view to fetch it, and
 * showCardList receives the rows, appending them after a next-page request and replacing them
 * otherwise. canLoadMore reports whether the last response filled a 10-row page, so a list can
 * stop asking for more.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerCard;
import tw.pelrolio.android.ui.Search.presenter2.CustomerCardView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerCardPresenter implements CustomerCardView{
    private tw.pelrolio.android.ui.Search.customer.CustomerCardView view;
    private boolean isRefresh;
    private int pageNo;
    private boolean hasMore;


    public CustomerCardPresenter(tw.pelrolio.android.ui.Search.customer.CustomerCardView view){
        this.view = view;
    }


    @Override
    public void loadPage(String custId, boolean isRefresh) {
        this.isRefresh = isRefresh;

        // pageNo starts at 0, so a first call with false gives page 1, and each later call with
        // true moves on one page.
        if (isRefresh) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        view.loadCardPage(custId,pageNo);
    }

    @Override
    public void showCardList(List<CustomerCard> results) {
        if (results == null) {
            results = new ArrayList<>();
        }

        //判断是否还有下一页
        if (CommonUtils.isListEmpty(results) || results.size() < 10) {
            // Under 10 rows marks the last page; for example, 4 rows give false.
            hasMore = false;
        } else {
            hasMore = true;
        }

        if (isRefresh) {
            // Cleared so a later response replaces the list unless loadPage sets it again.
            isRefresh = false;
            view.addCardList(results);
        } else {
            view.setCardList(results);
        }
    }

    @Override
    public void init() {
        view.initRecyclerView();
    }

    @Override
    public boolean canLoadMore() {
        return hasMore;
    }
}
