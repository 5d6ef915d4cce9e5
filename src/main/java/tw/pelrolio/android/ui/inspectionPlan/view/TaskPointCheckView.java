/*
 * Declares the task point check screen contract, extending BaseHostDelegate. It loads points by
 * task id, shows them, removes, scans or completes a point, saves incidents and point files, and
 * opens the camera, capture, picture editor, inspection object and report screens.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskPointCheckView extends BaseHostDelegate {
    void loadTaskPoints(String taskId);

    void openPictureEditor(String path, String pointName);

    void setEmptyVisibility(int visibility);

    /**
     * Removal needs three ids, in this order: task, point and check.
     */
    void removeTaskPoint(String taskId, String pointId, String checkId);

    void showCheckList(List<TaskPoint> points, boolean showEmpty);

    void initRecyclerView();

    void initListener();

    void scanPoint(String tpId);

    void openCamera(int requestCode);

    /**
     * Same shape as PointIncidentView.toReportPublicActivity.
     */
    void toReportPublicActivity(TaskPoint point, String planFile, String planContent, String title);

    void delayExit(int delay);

    void saveIncident(String tpId, String incidentId);

    /**
     * Completion is keyed on the check id, followed by a remark and a check position code;
     * saveTaskPointFiles takes the same three values.
     */
    void completePoint(String checkId, String remark, String checkPositionCode);

    /**
     * Takes the point id string and the TaskPoint object together, followed by temporary, scan and
     * score flags.
     */
    void toInspectionObjectActivity(String tpId, String pointId, boolean isTemporary, TaskPoint point, boolean isScan, boolean isScore);

    /**
     * Six strings in a row, with images packed into one string. uploadImages takes an array
     * instead.
     */
    void saveTaskPointFiles(String checkId, String status, String remark, String images, String checkPositionCode, String checkRecordId);

    void showPhotoTypeDialog();

    void toCaptureActivity(int requestCode);

    void refreshActivity();

    void uploadImages(String[] images);

    void showManualReportDialog();
}
