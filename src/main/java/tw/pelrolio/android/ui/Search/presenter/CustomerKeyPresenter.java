package tw.pelrolio.android.ui.Search.presenter;

import java.util.List;
import tw.pelrolio.android.bean.Search.CustomerKey;

/**
 * Presenter of the customer's key records, one page at a time.
 */
public interface CustomerKeyPresenter {
    void loadPage(String customerId);

    void showResult(List<CustomerKey> keyList);

    void init();

    boolean hasMore();
}
