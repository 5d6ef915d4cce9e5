/*
 * Equipment chronicle contract: init receives the equipment id; loadChronicle takes none; results
 * arrive as a list.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;

public interface EquipmentChronicleView {
    void init(String equipmentId);
    void loadChronicle();
    void showChronicleList(List<EquipmentChronicleBean> list);
}
