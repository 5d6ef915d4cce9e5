package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentStatusBean;

/**
 * View for an equipment status list loaded by equipment id.
 */
public interface EquipmentStatusListView {

    void setStatusList(List<EquipmentStatusBean> list);

    void setNoContentVisible(int visibility);

    void loadStatus(String equipmentId);

    void openAddStatus(String equipmentId);

    void initMaterialRefresh();

    void initRecyclerView();

    void showMsg(String msg);
}
