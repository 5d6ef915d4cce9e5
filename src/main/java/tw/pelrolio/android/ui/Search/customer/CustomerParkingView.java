/*
 * Declares callbacks for a customer's parking records: load a page by customer id and index,
 * prepare the list, fill it.
 */
package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;

public interface CustomerParkingView {
    void loadParkingPage(String customerId, int pageIndex);

    void setParkingList(List<CustomerParking> parkingList);

    void addParkingList(List<CustomerParking> parkingList);

    void initRecyclerView();
}
