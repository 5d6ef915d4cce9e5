package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

/**
 * Callbacks for a customer's family records. They include a name setter and message display
 * alongside the paged list.
 */
public interface CustomerFamilyView {
    void setFamilyRecord(String customerId, int customerType);

    void setFamilyList(List<CustomerFamily> familyList);
    void addFamilyList(List<CustomerFamily> familyList);

    void hideLoading();

    void showMsg(String msg);

    void setFamilyName(String customerName);
}
