package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

/**
 * Callbacks for a customer's family records. They include a call dialog and message display
 * alongside the paged list.
 */
public interface CustomerFamilyView {
    void loadFamilyPage(String customerId, int pageIndex);

    void setFamilyList(List<CustomerFamily> familyList);
    void addFamilyList(List<CustomerFamily> familyList);

    void initRecyclerView();

    void showMsg(String msg);

    void showCallDialog(String phone);
}
