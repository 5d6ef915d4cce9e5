package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;

public interface TaskListView {
    void showLoading();

    void showTab(int position);

    void handleIntent(Intent intent);

    void showTip(String spaceId);

    void setButtonEnabled(String spaceId, boolean needUpload);

    void openSpaceTask(EquipmentTaskBean task, int position);

    void refreshList();

    void showEmptyTab(int state);

    void openEquipmentTask(EquipmentTaskBean task, int position);

    void uploadTasks();

    void openTaskDetail(EquipmentTaskBean task, int position);

    void downloadTasks();

    void hideContent();

    void exitPage();
}
