package tw.pelrolio.android.ui.Search.presenter2;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * Shows one search result's detail after a loading state.
 */
public interface EquipmentSearchItemView {
    void showLoading();
    void showSearchDetail(EquipmentSearchBean bean);
}
