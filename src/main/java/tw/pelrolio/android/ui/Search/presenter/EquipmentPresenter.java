package tw.pelrolio.android.ui.Search.presenter;

import java.util.List;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * Presenter of the equipment search by number or name, with its tabbed detail.
 */
public interface EquipmentPresenter {
    void init();

    void selectTab(int index);

    void toScanView(int requestCode);

    void onScanResult(String scanResult);

    void selectEquipmentNum();

    void selectEquipmentName();

    void searchEquipmentNum(String keyword);

    void searchEquipmentName(String keyword);

    void showNumList(List<EquipmentNumBean> list);

    void showNameList(List<EquipmentNumBean> list);

    void showNumDetail(EquipmentNumBean numBean);

    void showNameDetail(EquipmentNumBean numBean);

    void search();

    void showSearchResults(List<EquipmentSearchBean> list);
}
