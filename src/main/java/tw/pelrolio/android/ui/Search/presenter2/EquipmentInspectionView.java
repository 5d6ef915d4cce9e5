package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;

/**
 * Inspection records screen with explicit show and hide loading calls.
 */
public interface EquipmentInspectionView {
    void showError(String message);
    void showLoading();
    void hideLoading();
    void showInspectionList(List<EquipmentInspectionRecordsBean> list);
}
