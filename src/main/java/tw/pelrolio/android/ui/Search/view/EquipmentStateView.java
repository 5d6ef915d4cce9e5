package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;

/**
 * View for equipment states. loadStates fetches by equipment id and setStateList shows the result.
 */
public interface EquipmentStateView {

    void setSelectedTab(int index);

    void setStateList(List<EqimentStateBean> list);

    void initRecyclerView();

    void loadStates(String equipmentId);

    void setTabTextColor(int color);

    void showStateDialog();

    void clearStates();

    void setStateText(String text);
}
