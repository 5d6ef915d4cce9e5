/*
 * Pages a customer's housing list through the view. loadPage picks the page number and asks the
 * view to fetch that page. The view later hands the rows to showHousingList, which records whether
 * another page may exist and then appends the rows or replaces the shown list. The loadingMore
 * flag links the two calls, so each result is handled in the mode of the latest loadPage, and
 * canLoadMore reports the flag set by the last result.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;
import tw.pelrolio.android.ui.Search.customer.CustomerHousingView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerHousingPresenterImpl implements tw.pelrolio.android.ui.Search.presenter2.CustomerHousingView {
    private CustomerHousingView view;

    private boolean hasMore;
    private boolean loadingMore;
    private int pageIndex;

    public CustomerHousingPresenterImpl(CustomerHousingView view){
        this.view = view;
    }

    @Override
    public void loadPage(String custId, boolean isLoadMore) {
        loadingMore = isLoadMore;
        if (loadingMore){
            // pageIndex starts at 0, so a load-more before any fresh load requests page 1.
            pageIndex++;
        } else{
            pageIndex = 1;
        }

        view.loadHousingPage(custId,pageIndex);
    }

    @Override
    public void showHousingList(List<CustomerHousing> housingList) {
        // A null result counts as an empty page, so hasMore becomes false and the view still gets
        // a list.
        if (housingList == null){
            housingList = new ArrayList<>();
        }

        // a full page of 10 means more pages may follow
        if (CommonUtils.isListEmpty(housingList) || housingList.size() < 10) {
            hasMore = false;
        } else{
            hasMore = true;
        }

        // Cleared after one append, so a later result with no new loadPage call replaces the list.
        if (loadingMore){
            loadingMore = false;
            view.addHousingList(housingList);
        } else{
            view.setHousingList(housingList);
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
