/*
 * Declares the presenter and view for acting on pest points: scanning, photographing, reporting,
 * checking and submitting. Several actions appear on both sides under one name with differing
 * signatures. startScan takes the same int on both sides. takePhoto takes a String type on the
 * presenter but an int request code on the view. editPicture gains a title on the view side.
 */
package tw.pelrolio.android.ui.Pest.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointActionContract {

    interface PointActionPresenter {

        void load();

        void restoreState(Bundle data);

        void openPoint(PestPoint point);

        void saveIncident(PointIncident incident);

        void scanTaskPoint(String code, boolean check);

        void startScan(int requestCode);

        void reportPoint(PestPoint point);

        void photographPoint(PestPoint point);

        void scanPoint(PestPoint point);

        void checkPoint(PestPoint point);

        void editPicture(String path);

        void openIncidentDetail(String description);

        void submit();

        void takePhoto(String type);

        void savePhoto(String path, String time);

        void scanCurrentPoint(String code);
    }

    interface PointActionView extends BaseHostDelegate {

        void initRecycleView();

        void initListener();

        void showPoints(List<PestPoint> points);

        void toPestObjectActivity(String taskId, String pointId, PestPoint point, boolean isScan);

        /**
         * All seven arguments are Strings, so the compiler cannot catch a swapped order.
         */
        void toReportPublicActivity(String regionalId, String regionalPlace, String planFile, String planContent, String taskId, String pointId, String spaceId);

        void setNoContentVisibility(int visibility);

        void startScan(int requestCode);

        void exit();

        void takePhoto(int requestCode);

        void showFinishDialog(String pointName);

        void editPicture(String path, String title);

        void showPhotoTypeDialog();

        void refreshView();

        void showOverLimitDialog();

        @Override
        boolean checkPermission(String permission);

        @Override
        void postDelayed(Runnable runnable, long delay);

        @Override
        void showMsg(String msg);
    }

}
