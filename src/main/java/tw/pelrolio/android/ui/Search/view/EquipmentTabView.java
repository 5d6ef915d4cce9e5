/*
 * Contract driven by EquipmentTabPresenterImpl: a message and exit for a missing id, set-up calls
 * for a valid one, and navigation to three record screens by id.
 */
package tw.pelrolio.android.ui.Search.view;

public interface EquipmentTabView {

    void showMsg(String msg);

    void exit();

    void initActionBar();

    void initDialog();

    void initTab(String equipmentId);

    void toEquipmentInspectionRecordsActivity(String equipmentId);

    void toEquipmentMaintenanceRecordsActivity(String equipmentId);

    void toEquipmentRepairRecordsActivity(String equipmentId);
}
