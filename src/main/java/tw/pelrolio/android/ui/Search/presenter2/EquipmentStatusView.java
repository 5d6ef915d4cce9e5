/*
 * init takes the equipment id; loadStatus and openAddStatus take none, and statuses arrive as a
 * list.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentStatusBean;

public interface EquipmentStatusView {
    void init(String equipmentId);
    void loadStatus();
    void openAddStatus();
    void showStatusList(List<EquipmentStatusBean> list);
}
