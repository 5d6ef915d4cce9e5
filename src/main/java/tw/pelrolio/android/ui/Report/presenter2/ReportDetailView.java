/*
 * Declares the callbacks for a report deal detail page. They cover equipment, room and sub-type
 * selection, pictures and signatures from camera or album, service fees and work hours, and
 * overdue reasons, and then saving offline or submitting.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * 描述:报事信息页面接口
 *
 */
public interface ReportDetailView {
    /**
     * Every method returns void, so the view hands nothing back through this interface.
     */
    void selectEquipment();
    void clearEquipment();
    void editPicture(String path);
    void previewSignImage();
    void toSignUser();
    void check();
    void selectRoom();
    void openIntent(Intent intent);

    void showSelectCamera();

    void addServiceFee();
    void addAmount(double amount);
    void selectSmallType();

    void showSignature(String path);
    void postBlImage(String path);
    void addPicture(String path);
    void updateWorkHours(String ratedWorkHourNumber);
    void setNoText(String noText);
    void onSignUploaded(String path);
    void removePicture(String path);
    /**
     * submitContent takes the files as one String, not a list.
     */
    void submitContent(String files);

    void showRoomSign(RoomSignBean roomSign);
    void showEquipmentFixing(EquipmentFixingBean equipmentFixing);
    /**
     * saveOffline and submit take their first three Strings in the same order, and submit adds
     * submitTag as a fourth.
     */
    void saveOffline(String isFeeText,String dealMessage,String overDueReasonText);
    void submit(String isFeeText,String dealMessage,String overDueReasonText,String submitTag);
    void showReportType(JhReportTypeBean reportType);
    void showOverDueReasons(List<ReportOverDueReasonBean> overDueReasons);
    void showOverDueReason(ReportOverDueReasonBean overDueReason);
    void showDealDetail(ReportDealDetailBean dealDetail);
    /**
     * openCamera and openAlbum take a request code that the caller picks, and no values are fixed
     * here.
     */
    void openCamera(int requestCode);
    void openAlbum(int requestCode);

    void onSubmitSuccess();
    void refresh();

}
