/*
 * Declares the green point-by-point patrol screen. The presenter loads points, handles scans,
 * photos, incidents and submission, and the view answers with scans, camera requests, dialogs and
 * navigation to the report or object screens.
 */
package tw.pelrolio.android.ui.Green.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 功能：绿化点段巡查 contract
 */

public interface GreenPointDetailContract {
    interface GreenPointDetailPresenter{
        void loadDetail();
        void initArguments(Bundle arguments);
        void scanTaskPoint(String code, boolean checked);
        void openIncidentDetail(String description);
        /**
         * scanTaskPoint takes a checked flag, while scanCurrentPoint takes only the scanned code.
         */
        void scanCurrentPoint(String code);
        void editPicture(String filePath);
        void startScan(int requestCode);
        void openPoint(GreenPoint greenPoint);
        void saveIncident(PointIncident incident);
        void submit();
        void checkPoint(GreenPoint item);
        void scanPoint(GreenPoint pointEntity);
        /**
         * The presenter's takePhoto takes a remark string, whereas the view's takePhoto takes an
         * int request code.
         */
        void takePhoto(String remark);
        void photographPoint(GreenPoint pointEntity);
        void reportPoint(GreenPoint item);
        void savePhoto(String filePath, String time);
    }
    interface GreenPointDetailView extends BaseHostDelegate{
        void showFinishDialog(String title);
        /**
         * Seven string arguments of one type, so a swapped pair still compiles.
         */
        void toReportPublicActivity(String regionalId,String regionalPlace, String planFile, String planContent, String taskId, String pointId,String spaceId);
        void setPointList(List<GreenPoint> pointList);
        void initRecycleView();
        void setEmptyVisibility(int visibility);
        void startScan(int requestCode);
        void takePhoto(int requestCode);
        void exit();
        void initListener();
        /**
         * The task and point IDs are passed alongside the point itself, together with whether it
         * was reached by scanning.
         */
        void toGreenObjectActivity(String taskId, String pointId, GreenPoint pointEntity, boolean isScan);
        void showPhotoTypeDialog();
        void showOverLimitDialog();
        void refreshView();

        void editPicture(String path, String title);

        @Override
        boolean checkPermission(String permission);

        @Override
        void postDelayed(Runnable runnable, long delayMillis);

        @Override
        void showMsg(String msg);
    }
}
