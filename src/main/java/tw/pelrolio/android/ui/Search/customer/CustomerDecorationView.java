/*
 * Declares callbacks for a customer's decoration records: load a page by customer id and index,
 * prepare the list, then fill it.
 */
package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDecoration;

public interface CustomerDecorationView {
    void loadDecorationPage(String customerId, int pageIndex);

    void setDecorationList(List<CustomerDecoration> decorationList);

    void addDecorationList(List<CustomerDecoration> decorationList);

    void initRecyclerView();
}
