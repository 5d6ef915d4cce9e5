package tw.pelrolio.android.ui.Search.presenter2;

import tw.pelrolio.android.bean.Search.CustomerBasic;

/**
 * Operations a customer basic info screen provides, including calling the customer's numbers.
 */
public interface CustomerBasicView {
    void init();
    void loadCustomer(String customerId);
    void showBasicInfo(CustomerBasic basic);
    void callMobilePhone();
    void callFixedTel();
}
