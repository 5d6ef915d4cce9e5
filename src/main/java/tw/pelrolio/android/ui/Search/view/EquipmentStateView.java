/*
 * Contract for an equipment state list. loadStates fetches by equipment id, setStateList shows the
 * entries, and the empty and add controls take visibility ints.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;

public interface EquipmentStateView {

    void setEmptyVisible(int visibility);

    void setStateList(List<EqimentStateBean> list);

    void initRecyclerView();

    void openAddStatus(String equipmentId);

    void setAddVisible(int visibility);

    void initAdapter();

    void initListener();

    void loadStates(String equipmentId);
}
