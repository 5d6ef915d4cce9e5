package tw.pelrolio.android.ui.Search.presenter2;

import android.content.Intent;

/**
 * Equipment tab screen hooks: launching Intent and opening the three record screens.
 */
public interface ActivityView {
    void openInspectionRecords();
    void handleIntent(Intent intent);
    void openMaintenanceRecords();
    void openRepairRecords();
}
