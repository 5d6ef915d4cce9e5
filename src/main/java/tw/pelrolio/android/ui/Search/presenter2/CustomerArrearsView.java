package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Search.CustomerArrears;

/**
 * Operations a customer arrears screen provides: a list, one detail and calling the customer.
 */
public interface CustomerArrearsView {
    void init();
    void loadPage(String customerId);
    void showArrearsList(List<CustomerArrears> list);
    void showArrearsDetail(ArrearsDetailBean bean);
    void callCustomer();
}
