package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;

/**
 * Inspection records screen with separate refresh and load-more calls.
 */
public interface EquipmentInspectionView {
    void init(String equipmentId);
    void refresh();
    void loadMore();
    void showInspectionList(List<EquipmentInspectionRecordsBean> list);
}
