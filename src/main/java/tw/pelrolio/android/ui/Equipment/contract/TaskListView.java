/*
 * Declares the operations for a list of EquipmentTaskBean tasks: Intent setup, tab switching,
 * filtering by a scanned space id, and opening a task as a space, equipment or detail view with
 * its list position. It also covers scanning, uploading and downloading tasks.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;

public interface TaskListView {
    void loadTasks();

    void showTab(int position);

    void handleIntent(Intent intent);

    void handleSpaceScan(String spaceId);

    void setSpaceFilter(String spaceId, boolean scanAll);

    void openSpaceTask(EquipmentTaskBean task, int position);

    void refreshList();

    void openScan(int requestCode);

    void openEquipmentTask(EquipmentTaskBean task, int position);

    void uploadTasks();

    void openTaskDetail(EquipmentTaskBean task, int position);

    void downloadTasks();

    void openScreening();

    void openToolDialog();
}
