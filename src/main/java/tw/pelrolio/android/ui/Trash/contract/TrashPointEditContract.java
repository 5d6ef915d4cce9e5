/*
 * Declares a view and presenter pair for working through the points of a trash task: scanning
 * codes, taking and editing photos, recording incidents, reporting and submitting. The view also
 * opens the object and report screens and the finish dialog. It inherits the BaseHostDelegate
 * methods, and three of those are declared again below.
 */
package tw.pelrolio.android.ui.Trash.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TrashPointEditContract {
    interface TrashPointEditView extends BaseHostDelegate {
        void showPoints(List<TrashPoint> points);

        void setEmptyVisibility(int visibility);

        void initRecycleView();

        void initListener();

        void exit();

        /**
         * startScan(int) has the same signature on the presenter, so a class implementing both
         * interfaces provides a single method for both.
         */
        void startScan(int requestCode);

        void takePhoto(int requestCode);

        void showPhotoTypeDialog();

        void toTrashObjectActivity(String taskId, String pointId, TrashPoint trashPoint, boolean isScan);

        void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent, String taskId, String pointId, String spaceId);

        void editPicture(String path, String title);

        void showOverLimitDialog();

        void reload();

        void showFinishDialog(String pointName);

        @Override
        boolean checkPermission(String permission);

        @Override
        void postDelayed(Runnable runnable, long delayMillis);

        @Override
        void showMsg(String msg);
    }

    interface TrashPointEditPresenter {
        void start();

        void restoreState(Bundle savedInstanceState);

        void editPicture(String filePath);

        void scanPoint(TrashPoint trashPoint);

        void openPoint(TrashPoint trashPoint);

        void photographPoint(TrashPoint trashPoint);

        void startScan(int requestCode);

        void takePhoto(String remark);

        void openIncidentDetail(String description);

        void scanCurrentPoint(String code);

        void scanTaskPoint(String code, boolean checked);

        void savePhoto(String filePath, String time);

        void submit();

        void saveIncident(PointIncident pointIncident);

        void checkPoint(TrashPoint trashPoint);

        void reportPoint(TrashPoint trashPoint);
    }
}
