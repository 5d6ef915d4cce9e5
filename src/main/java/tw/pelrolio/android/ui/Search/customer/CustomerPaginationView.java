package tw.pelrolio.android.ui.Search.customer;

/**
 * Pagination callbacks. The id and page index pick a page, and onLoadStart and onLoadFinish
 * bracket each load.
 */
public interface CustomerPaginationView {
    void loadPage(String id,int index);
    void onLoadStart();
    void onLoadFinish();
}
