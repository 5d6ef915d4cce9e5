package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;

/**
 * View for an equipment chronicle list. loadChronicle takes an equipment id and setEmptyVisible a
 * View visibility constant.
 */
public interface EquipmentChronicleView {

    void setEmptyVisible(int visibility);

    void initMaterialRefresh();

    void initRecyclerView();

    void setChronicleList(List<EquipmentChronicleBean> list);

    void loadChronicle(String equipmentId);

    void showMsg(String msg);
}
