package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * Presenter of closing a work order: close type and cause, work hours, remarks and pictures, then the close request.
 */
public interface ReportClosePresenter {
    void loadIntent(Intent intent);

    void onAddPhotoClick();

    void takePhoto(int requestCode);

    void selectPhoto(int requestCode);

    void editPicture(String path);

    void onPictureReturned(String path);

    void setNormalClose(boolean b);

    void showCloseCauseDialog(List<ReportOverDueReasonBean> reasonList);

    void onCloseCauseSelected(ReportOverDueReasonBean bean);

    void viewPicture(String file);

    void removePicture(String file);

    void submitClose(String closeSituation, String closeCause, String closeRemarks, String closeType);

    void doClose(String values);

    void refreshWorkHours(String numberValue);
}
