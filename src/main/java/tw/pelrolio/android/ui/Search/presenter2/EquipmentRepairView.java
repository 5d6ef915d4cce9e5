package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean;

/**
 * Repair records screen with explicit show and hide loading calls.
 */
public interface EquipmentRepairView {
    void showError(String message);
    void showLoading();
    void hideLoading();
    void showRepairList(List<EquipmentRepairRecordsBean> list);
}
