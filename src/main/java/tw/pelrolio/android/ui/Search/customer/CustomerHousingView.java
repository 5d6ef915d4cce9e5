/*
 * Declares callbacks for a customer's housing records: load a page by customer id and index,
 * prepare the list, fill it.
 */
package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;

public interface CustomerHousingView {
    void loadHousingPage(String customerId, int pageIndex);

    void setHousingList(List<CustomerHousing> housingList);

    void addHousingList(List<CustomerHousing> housingList);

    void initRecyclerView();
}
