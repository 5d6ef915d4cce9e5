/*
 * Declares what TaskPresenter implements for one task's tabbed screen: counts, tab selection,
 * space scanning and finishing.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

public interface TaskView {
    void refreshCounts();

    String getTaskId();

    void selectTab(String tabClicked);

    void handleSpaceScan(String s);

    void finishTask();

    void openScan();

    void handleIntent(Intent intent);
}
