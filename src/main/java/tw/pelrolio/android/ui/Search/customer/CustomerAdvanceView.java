/*
 * Declares callbacks for a customer's advance records: load a page by id, index and size, prepare
 * the list, then fill it.
 */
package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;

public interface CustomerAdvanceView {
    void loadAdvancePage(String customerId, int pageIndex, int pageSize);

    void initRecyclerView();

    void setAdvanceList(List<CustomerAdvance> advanceList);
    /**添加更多*/
    void addAdvanceList(List<CustomerAdvance> advanceList);
}
