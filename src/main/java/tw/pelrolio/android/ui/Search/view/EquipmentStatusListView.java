package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentStatusBean;

/**
 * View for an equipment status list loaded by equipment id, with a status dialog and a tab index.
 */
public interface EquipmentStatusListView {

    void setStatusList(List<EquipmentStatusBean> list);

    void setStatusTabIndex(int index);

    void loadStatus(String equipmentId);

    void setStatusText(String text);

    void showStatusDialog();

    void clearStatus();

    void showMsg(String msg);
}
