/*
 * Reads the equipment id from the launching Intent and drives EquipmentTabView with it.
 * handleIntent must run first, because the three open methods pass the id it stored. A missing id
 * makes the view show a message and exit, and none of the set-up calls run.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Search.presenter2.ActivityView;
import tw.pelrolio.android.ui.Search.view.EquipmentTabView;

public class EquipmentTabPresenterImpl implements ActivityView {

    private EquipmentTabView view;
    private UserRepository dataService;
    /**
     * Set only by handleIntent, so it is null before that call or after a missing extra.
     */
    private String equipmentId;

    public EquipmentTabPresenterImpl(EquipmentTabView view) {
        this.view = view;
        dataService = SessionManager.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        equipmentId = intent.getStringExtra("EQUIPMENT_ID");
        // The early return keeps initActionBar, initDialog and initTab from running after exit.
        if (equipmentId == null) {
            view.showMsg("参数异常");
            view.exit();
            return;
        }
        view.initActionBar();
        view.initDialog();
        view.initTab(equipmentId);
    }

    @Override
    public void openInspectionRecords() {
        // Passes the stored id as is, so it is null if handleIntent never found one.
        view.toEquipmentInspectionRecordsActivity(equipmentId);
    }

    @Override
    public void openMaintenanceRecords() {
        view.toEquipmentMaintenanceRecordsActivity(equipmentId);
    }

    @Override
    public void openRepairRecords() {
        view.toEquipmentRepairRecordsActivity(equipmentId);
    }
}
