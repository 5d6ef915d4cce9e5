package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean;

/**
 * Repair records screen with separate refresh and load-more calls.
 */
public interface EquipmentRepairView {
    void init(String equipmentId);
    void refresh();
    void loadMore();
    void showRepairList(List<EquipmentRepairRecordsBean> list);
}
