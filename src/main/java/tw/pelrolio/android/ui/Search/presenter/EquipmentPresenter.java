package tw.pelrolio.android.ui.Search.presenter;

import java.util.List;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * Presenter of the equipment search by number or name, with its tabbed detail.
 */
public interface EquipmentPresenter {
    void showLoading();

    void setTotalCount(int index);

    void setSelectedTab(int i);

    void showError(String code);

    void hideLoading();

    void selectEquipmentName();

    void showMessage(String s);

    void showKeyword(String s);

    void showNumList(List<EquipmentNumBean> list);

    void appendNumList(List<EquipmentNumBean> list);

    void showNumDetail(EquipmentNumBean numBean);

    void showNumItem(EquipmentNumBean numBean);

    void refreshView();

    void showSearchResults(List<EquipmentSearchBean> list);
}
