/*
 * Declares callbacks for the detail list of a customer's reporting records: load a page by
 * customer id and index, prepare the list, fill it.
 */
package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

public interface CustomerReportingDetailView {
    void loadReportingDetailPage(String customerId, int pageIndex);

    void setReportingDetailList(List<CustomerReporting> reportingList);

    void addReportingDetailList(List<CustomerReporting> reportingList);

    void initRecyclerView();
}
