/*
 * Declares the presenter and view pair for editing a point list with photos, scans and reports.
 * The presenter receives user actions, scan codes, photo paths and descriptions. The view carries
 * out the screen work: dialogs, the scanner, the camera, the picture editor, the report screen and
 * the point's object screen.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;

public interface PublicPointEditContract {
    /**
     * Member interfaces of an interface are implicitly public and static, so Presenter and View2
     * are public without the modifier.
     */
    interface Presenter {

        void loadPointList();

        void init(Bundle bundle);

        void saveIncident(PointIncident pointIncident);

        void addPhotoFile(String filePath, String time);

        void scanPointCode(String code);

        void onPhotoTaken(String filePath);

        void setDescription(String desc);

        void startAction(int requestCode);

        /**
         * Unlike scanPointCode, this variant carries an isNFC flag alongside the code string.
         */
        void scanPoint(String scanCode, boolean isNFC);

        void openPoint(PublicPointBean publicPointBean);

        void handlePointClick(PublicPointBean publicPointBean);

        void openCamera(PublicPointBean publicPointBean);

        void submitReport(String desc);

        void prepareReport(PublicPointBean pubLickBean);

        void completePoint(PublicPointBean publicPointBean);
    }

    interface View2 {

        void showMsg(String message);

        void initView();

        void showPhotoTypeDialog();

        void initListener();

        void exit();

        void setList(List<PublicPointBean> pubLickBeans);

        void showUnqualifiedDialog();

        void refreshDetail();

        void setNoContentVisible(int visibility);

        void toScan(int requestCode);

        void takePhoto(int requestCode);

        /**
         * The regional id and place come first, then the photo files and the content, then the
         * task, point and space ids.
         */
        void toReport(String regionalId, String regionalPlace, String planFile, String content, String taskId, String pointId, String spaceId);

        void postDelayed(Runnable runnable, long delayMillis);

        void toPictureEditor(String path, String pointName);

        void toPointObject(String taskId, String pointId, PublicPointBean pointBean, boolean isScan);

        /**
         * This is the only view method that returns a value, so the presenter can query the view
         * with a permission string and branch on the answer.
         */
        boolean checkPermission(String permission);
    }
}
