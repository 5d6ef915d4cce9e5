package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean;

/**
 * Maintenance records screen with explicit show and hide loading calls.
 */
public interface EquipmentMaintenanceView {
    void showError(String message);
    void showLoading();
    void hideLoading();
    void showMaintenanceList(List<EquipmentMaintenanceRecordsBean> list);
}
