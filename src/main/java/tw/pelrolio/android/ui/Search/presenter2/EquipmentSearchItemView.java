package tw.pelrolio.android.ui.Search.presenter2;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * Sets up the event list, then shows one search result's events.
 */
public interface EquipmentSearchItemView {
    void init();
    void showSearchDetail(EquipmentSearchBean bean);
}
