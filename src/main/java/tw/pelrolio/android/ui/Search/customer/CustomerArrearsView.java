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
     * The page is chosen by the filter text plus a page index.
     */
    void loadArrearsPage(String filter, int pageIndex);

    void setArrearsStatus(String name);

    void setArrearsDateRange(String startDate, String endDate);

    void setArrearsList(List<CustomerArrears> arrearsList);

    void setFilterOptions(List<String> filterOptions);

    void hideLoading();

    void setArrearsDetails(List<ArrearsDetailBean.DetailsBean> details);

    /**
     * is_map is an int flag rather than a boolean. add_x and add_y are the map coordinates.
     */
    void showMapLocation(int is_map, double add_x, double add_y);

    void showMsg(String msg);
}
