/*
 * Declares the callbacks for a repair request form. They cover choosing room, time, report type
 * and handlers, managing pictures from camera or album, and setting owner, responsible, fee and
 * dispatch values. They also show public areas, line indoor data and equipment, then save a draft
 * or submit.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * 描述:报修页面接口
 *
 */
public interface ReportRepairView {
    void refreshFileList();
    void selectRoom();
    void setOwnerType(String ownerType);
    void selectReportType();

    void selectTime();
    void openAlbum(int requestCode);
    void showSelectCamera();

    void previewPicture(String path);
    /**
     * selectDealUsers takes an int type with no range fixed here.
     */
    void selectDealUsers(int dealUserType);
    void openCamera(int requestCode);
    /**
     * saveDraft and submit both take five Strings: user name, phone, content, reserve date and
     * remark. Misordered arguments still compile.
     */
    void saveDraft(String userName, String phone, String content, String reserveDate, String remark);
    void submit(String userName, String phone, String content, String reserveDate, String remark);

    void setResponsibleType(String responsibleType);
    /**
     * handleIncidentResult takes raw JSON text as a String, and this interface does not set its
     * shape.
     */
    void handleIncidentResult(String json);
    void uploadContent(String files);

    void toReportLine();
    void updateLineCount();
    void setFlag(boolean isFlag);

    /**
     * setCanDispatch and setFees take plain ints, and no allowed values are fixed here.
     */
    void setCanDispatch(int canDispatch);

    void addPicture(String path);
    void openIntent(Intent intent);
    void editPicture(String path);
    void setFees(int fees);

    void onReportTypeChecked(int reportType);
    /**
     * setReportType accepts null, while setBigReportType has no such annotation.
     */
    void setReportType(@Nullable JhReportTypeBean reportType);
    void setBigReportType(JhReportTypeBean reportType);
    void showLineIndoor(LineIndoorBean lineIndoor);
    void showPublicArea(ReportPublicAreaBean publicArea);
    void showPublicAreaList(List<ReportPublicAreaBean> publicAreas);
    void showSelectedDealUsers(List<ReportDealUserBean> handlers);
    /**
     * showSelectedDealUsers and showDealUserList share one signature, so a call to the wrong one
     * still compiles.
     */
    void showDealUserList(List<ReportDealUserBean> handlers);
    void showEquipmentFixing(EquipmentFixingBean equipmentFixing);

    void selectSmallType();
    void removePicture(String path);
    void showRoomSign(RoomSignBean roomSign);
    void onReportFromChecked(int reportFrom);
}
