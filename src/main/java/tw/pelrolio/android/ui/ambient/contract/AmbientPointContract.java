/*
 * Declares the view and presenter halves of a screen listing ambient points. AmbientPointView
 * exposes what the screen can do: show the list or an empty state, scan, use the camera, show
 * dialogs, and open the object, report and picture-editor screens. AmbientPointPresenter receives
 * the launch extras through init, plus user actions on single points, scan results, photo file
 * names and incidents. The two sides meet only through these method signatures.
 */
package tw.pelrolio.android.ui.ambient.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface AmbientPointContract {

    interface AmbientPointView extends BaseHostDelegate {

        void initRecyclerView();

        void initListener();

        /** 扫码 */
        void toScan(int requestSCANCode);

        void setNoContentVisible(int visibility);
        void showPhotoTypeDialog();

        void toAmbientObjectActivity(String planId,
                               String planMobileId,
                               AmbientPoint ambientPoint,
                               boolean isCanUpload);

        void showCompleteDialog(String s);

        void toReportPublicActivity(String planName, String isReport, String planId,
                        String pointId, String status, String isPatrol, String adddate);

        /**
         * Redeclared from BaseHostDelegate, so one implementing method satisfies both this view
         * and the base interface.
         */
        @Override
        boolean checkPermission(String perms);

        void toCamera(int requestCode);

        void toPictureEditer(String file_name, String show_point_name);

        void exit();

        void showManualReportDialog();

        void setList(List<AmbientPoint> ambientPoints);

        void refreshPlanDetail();

        @Override
        void postDelayed(Runnable run, long delayMillis);

        @Override
        void showMsg(String error);
    }

    interface AmbientPointPresenter {

        void init(Bundle extras);

        void loadPointList();

        void confirmComplete();

        /**
         * onScanResult takes an already resolved point id and an outcome flag, while
         * onPointScanResult takes the raw scanned content.
         */
        void onScanResult(String pointId, boolean isOk);

        void onPointScanResult(String content);

        /**
         * The request code is passed on to toScan.
         */
        void requestScan(int requestCode);

        void onPhotoTaken(String file_name);

        /**
         * Unlike onPhotoTaken, which takes one name, this takes two separate file-name strings.
         */
        void addPhoto(String file_name, String filename);

        void setPhotoRemark(String remoteDelId);

        void openPoint(AmbientPoint ambientPoint);

        void scanPoint(AmbientPoint ambientPoint);

        void completePoint(AmbientPoint spot);

        void reportIncident(AmbientPoint ambientPoint);

        void addIncident(PointIncident incident);

        void startReport(String file_name);

        void takePhoto(AmbientPoint ambientPoint);
    }
}
