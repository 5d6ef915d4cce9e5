package tw.pelrolio.android.ui.Search.presenter2;

import tw.pelrolio.android.bean.Search.CustomerBasic;

/**
 * Operations a customer basic info screen provides, including ending a refresh.
 */
public interface CustomerBasicView {
    void showLoading();
    void showError(String message);
    void showBasicInfo(CustomerBasic basic);
    void onRefreshComplete();
    void hideLoading();
}
