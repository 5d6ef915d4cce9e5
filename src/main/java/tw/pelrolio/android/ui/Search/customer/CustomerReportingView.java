/*
 * Declares callbacks for a customer's reporting records: load a page by customer id and index,
 * prepare the list, then fill it.
 */
package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

public interface CustomerReportingView {
    void loadReportingPage(String customerId, int pageIndex);

    void setReportingList(List<CustomerReporting> reportingList);
    void addReportingList(List<CustomerReporting> reportingList);

    void initRecyclerView();
}
