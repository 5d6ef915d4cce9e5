/*
 * Declares the operations of both screens on one interface, grouped below by screen. refresh,
 * getTaskId and the two init forms are shared. Task ids and point ids are passed as strings, and
 * the capture methods take an Android request code.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;

/**
 * 品质核查：任务列表（QualityCheckPresenterImpl2）与任务详情（QualityCheckPresenterImpl）共用的 presenter
 */
public interface QualityCheckPresenter {

    /** 列表页初始化 */
    void init();

    /** 详情页初始化，Intent 带 TaskId */
    void init(Intent intent);

    void refresh();

    String getTaskId();

    // ---- 列表 ----
    void switchWorkType(int type);

    void switchFabType();

    void filterByPointId(String pointId);

    void searchPoint(String pointId, boolean isScan);

    boolean isInWorkTime();

    boolean isTaskInWorkTime(String taskId);

    void complete(String taskId);

    void confirmComplete();

    void onCameraClick(String taskId);

    void register(String taskId);

    void showDetail(String taskId);

    void scan(int requestCode);

    void onScanResult(String pointId);

    void takePhoto(int requestCode);

    void record(int requestCode);

    void editPicture(String path);

    void screening();

    // ---- 详情 ----
    void switchTab(int index);

    void showTools();

    void checkIn();

    void synch();

    void requestComplete();

    void complete();

    void requestScan(int requestCode);

    void requestCamera(int requestCode);

    void requestRecord(int requestCode);

    void handleScanResult(String pointId);

    void handleCameraImage(String path);

    /** 把拍照、录像的文件记到当前任务上 */
    void addFile(String path);
}
