package tw.pelrolio.android.ui.ambient.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the main ambient point screen. It covers scanning, photos, reports, incidents and
 * marking points complete.
 */
public interface AmbientPointContract {

    interface AmbientPointView extends BaseHostDelegate {

        void setupRecyclerView();

        void bindListeners();

        /** 扫码 */
        void startScan(int requestSCANCode);

        void setEmptyVisibility(int visibility);
        void showPhotoTypeDialog();

        void openAmbientObject(String planId,
                               String planMobileId,
                               AmbientPoint ambientPoint,
                               boolean isCanUpload);

        void showConfirmCompleteDialog(String s);

        /**
         * Every field, including the isReport and isPatrol flags, is passed as a String.
         */
        void openReport(String planName, String isReport, String planId,
                        String pointId, String status, String isPatrol, String adddate);

        /**
         * Already declared by BaseHostDelegate. The redeclaration only lists it in this contract,
         * and one implementation satisfies both.
         */
        @Override
        boolean checkPermission(String perms);

        void takePhoto(int requestCode);

        void openPictureEditor(String file_name, String show_point_name);

        void close();

        /**
         * Shown when an action would exceed a limit the presenter enforces.
         */
        void showOverLimitDialog();

        void setPoints(List<AmbientPoint> ambientPoints);

        void refreshDetail();

        @Override
        void postDelayed(Runnable run, long delayMillis);

        @Override
        void showMsg(String error);
    }

    interface AmbientPointPresenter {

        void init(Bundle extras);

        void loadPoints();

        void refresh();

        void updatePointStatus(String pointId, boolean isOk);

        void onCodeScanned(String content);

        /**
         * Receives an int chosen in the scan-type dialog, even though the name says resultCode.
         */
        void onScanTypeSelected(int resultCode);

        void onPictureCaptured(String file_name);

        /**
         * Receives both the captured file name and the name produced by the editor.
         */
        void onPictureEdited(String file_name, String filename);

        void onPictureDeleted(String remoteDelId);

        void onPointSelected(AmbientPoint ambientPoint);

        void onPointRemoved(AmbientPoint ambientPoint);

        void onPointCompleted(AmbientPoint spot);

        void onPointReported(AmbientPoint ambientPoint);

        void onIncidentAdded(PointIncident incident);

        void onVideoRecorded(String file_name);

        void onPointEdited(AmbientPoint ambientPoint);
    }
}
