package tw.pelrolio.android.ui.Search.presenter;

import java.util.List;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * Presenter of an equipment's state page: the equipment it shows and its state list.
 */
public interface EquipmentSearchPresenter {
    void init();

    void setEquipment(EquipmentSearchBean searchBean);

    void showStates(List<EqimentStateBean> stateList);

    void openAddStatus();

    void loadEquipmentInfo();
}
