package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Search.CustomerArrears;

/**
 * Callbacks for a customer's arrears. Filter values and dates arrive as display strings, not typed
 * values.
 */
public interface CustomerArrearsView {
    /**
     * The page is chosen by the customer id plus a page index.
     */
    void loadArrearsPage(String customerId, int pageIndex);

    void callPhone(String phone);

    void setArrearsDateRange(String startDate, String endDate);

    void setArrearsList(List<CustomerArrears> arrearsList);

    void showPhoneDialog(List<String> phones);

    void initAdapter();

    void setArrearsDetails(List<ArrearsDetailBean.DetailsBean> details);

    /**
     * count is the number of arrears; the two amounts are shown apart and as a sum.
     */
    void setArrearsTotals(int count, double totalArrears, double totalGas);

    void showMsg(String msg);
}
