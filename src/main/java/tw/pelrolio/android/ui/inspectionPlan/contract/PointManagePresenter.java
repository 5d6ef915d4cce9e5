/*
 * Declares the calls for a screen that works over one TaskBean and its TaskPoint list. Scans
 * arrive as strings: either a point code, or a result flagged by whether the camera produced it,
 * with openScanner taking a request code. Points are passed as TaskPoint objects, except deletion,
 * which takes a point id plus a task-point id. handleResult carries a submit flag, a message and a
 * boolean result.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Presenter contract for managing task points: scans, photos, reports, completion and deletion,
 * and it handles submit results.
 */
public interface PointManagePresenter {
    void init();

    void openScanner(int requestCode);

    void onScanSucceeded();

    void handlePointScan(String code);

    void addPicture(String path, String time);

    void handleScanResult(String result, boolean isCamera);

    void setTaskPoints(List<TaskPoint> pointBeans);

    void setIncident(PointIncident pointIncident);

    void setTask(TaskBean taskBean, boolean flag);

    void openTaskPoint(TaskPoint taskPoint);

    void handleResult(boolean isSubmit, String msg, boolean result);

    void editPicture(String path);

    void deletePoint(String pointId, String tpId);

    void scanTaskPoint(TaskPoint taskPoint);

    void reportIncident(String remark);

    void takePhoto(TaskPoint taskPoint);

    void saveUploadedFiles(String fileUrls);

    void reportTaskPoint(TaskPoint taskPoint);

    void capturePhoto(String photoLabel);

    void completeTaskPoint(TaskPoint taskPoint);
}
