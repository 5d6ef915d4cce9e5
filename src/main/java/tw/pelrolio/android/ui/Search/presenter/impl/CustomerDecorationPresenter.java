/*
 * Pages a customer's decoration records. loadPage stores isRefresh and asks the view for a page,
 * and showDecorationList reads that flag to append rows or replace the list, then clears it so the
 * next plain load replaces again. canLoadMore exposes whether the last page was full.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDecoration;
import tw.pelrolio.android.ui.Search.presenter2.CustomerDecorationView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerDecorationPresenter implements CustomerDecorationView{
    private tw.pelrolio.android.ui.Search.customer.CustomerDecorationView view;
    private boolean isRefresh;
    private int pageNo;
    private boolean hasMore;


    public CustomerDecorationPresenter(tw.pelrolio.android.ui.Search.customer.CustomerDecorationView view){
        this.view = view;
    }

    @Override
    public void loadPage(String custId, boolean isRefresh) {
        this.isRefresh = isRefresh;
        // True requests the page after the last one; false starts over at page 1.
        if (isRefresh) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        view.loadDecorationPage(custId,pageNo);
    }

    @Override
    public void showDecorationList(List<CustomerDecoration> results) {
        if (results == null) {
            results = new ArrayList<>();
        }

        //判断是否还有下一页
        if (CommonUtils.isListEmpty(results) || results.size() < 10) {
            // Fewer than 10 rows, including none, end paging; exactly 10 keep it open.
            hasMore = false;
        } else {
            hasMore = true;
        }

        if (isRefresh) {
            isRefresh = false;
            view.addDecorationList(results);
        } else {
            view.setDecorationList(results);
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
