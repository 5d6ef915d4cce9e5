/*
 * Declares the operations EquipmentPresenter implements for one task's equipment list: setup from
 * a task id and Bundle, refreshing, selecting and deleting entries, scanning, and opening
 * equipment.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;

public interface EquipmentView {

    void confirmDelete();

    void scanTask();

    void initTask(String s, Bundle bundle);

    void onScanResult(String s);

    void updateSelection(List<EquipmentBean> equipmentBeens);

    void deleteSelected();

    void requestScan(EquipmentBean equipmentBeen);

    void requestDelete();

    void refreshList();

    void openEquipment(EquipmentBean eqment, boolean isScan);
}
