package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;

public interface TaskListView {
    void loadTasks();

    void switchTab(int position);

    void handleIntent(Intent intent);

    void search(String keyword);

    void filterTasks(String keyword, boolean isDone);

    void openTask(EquipmentTaskBean task, int position);

    void refresh();

    void setTaskState(int state);

    void deleteTask(EquipmentTaskBean task, int position);

    void syncTasks();

    void uploadTask(EquipmentTaskBean task, int position);

    void downloadTasks();

    void clearSearch();

    void exitPage();
}
