package tw.pelrolio.android.ui.Search.view.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerKey;

/**
 * Callbacks of the customer's key records page: load one page, show the list, set up the list
 * when loading starts.
 */
public interface CustomerKeyView {
    void loadKeyPage(String customerId, int pageIndex);

    void setKeyList(List<CustomerKey> keyList);

    void addKeyList(List<CustomerKey> keyList);

    void initRecyclerView();
}
