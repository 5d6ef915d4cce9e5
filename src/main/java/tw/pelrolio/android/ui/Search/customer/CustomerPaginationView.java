package tw.pelrolio.android.ui.Search.customer;

/**
 * Pagination callbacks. The id and page index pick a page, initRecyclerView sets up the list, and
 * onLoadFinish follows it.
 */
public interface CustomerPaginationView {
    void loadPage(String id,int index);
    void initRecyclerView();
    void onLoadFinish();
}
