package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;

/**
 * View for an equipment chronicle list. loadChronicle takes a type string and switchTab a
 * position.
 */
public interface EquipmentChronicleView {

    void switchTab(int position);

    void initRecyclerView();

    void initMaterialRefresh();

    void setChronicleList(List<EquipmentChronicleBean> list);

    void loadChronicle(String type);

    void showMsg(String msg);
}
