package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean;

/**
 * Maintenance records screen with separate refresh and load-more calls.
 */
public interface EquipmentMaintenanceView {
    void init(String equipmentId);
    void refresh();
    void loadMore();
    void showMaintenanceList(List<EquipmentMaintenanceRecordsBean> list);
}
