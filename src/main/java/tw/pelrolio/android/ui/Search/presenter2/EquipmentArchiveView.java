/*
 * Takes an equipment id at init and displays one archive record.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import tw.pelrolio.android.bean.Search.EquipmentArchiveBean;

public interface EquipmentArchiveView {
    void init(String equipmentId);
    void showArchiveDetail(EquipmentArchiveBean bean);
}
