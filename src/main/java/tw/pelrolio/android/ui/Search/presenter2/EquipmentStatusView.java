package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentStatusBean;

/**
 * Operations an equipment status screen provides for loading its status list.
 */
public interface EquipmentStatusView {
    void showError(String message);
    void showLoading();
    void hideLoading();
    void showStatusList(List<EquipmentStatusBean> list);
}
