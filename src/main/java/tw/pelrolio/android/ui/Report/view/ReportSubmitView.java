/*
 * Declares what a report submission screen must offer on top of BaseHostDelegate: filling the
 * form's text fields and radio buttons, moving to type, room, picture and line pages, choosing and
 * uploading images, then sending the report content. It also loads dispatch users and whether a
 * room can be assigned, and has setters for results such as result, showDealUserDialog,
 * setPlanResult and setLineSum.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportSubmitView extends BaseHostDelegate {
    void initActionBar();

    void initRecyclerView();

    void initListener();

    void setDealTimeText(String text);

    void setTvReportBigTypeText(String text);

    void setTvReportSmallTypeText(String text);

    void setEtReportPersonText(String text);

    void setEtReportPhoneText(String text);

    void setTvRoomSignText(String text);

    void setTvRemarkText(String text);

    void setRbReportFrom1Checked(boolean check);

    void setRbReportFrom2Checked(boolean check);

    void setRbreportfrom2(boolean checked);

    void setRbReportComplaints1Checked(boolean check);

    void setRbReportComplaints2Checked(boolean check);

    void setRbFees1Check(boolean check);

    void setRbFeesEnable(boolean enable);

    void setTvAssistantManText(String text);

    void setTvDispatchUserText(String text);

    void setLlReportSmallTypeVisible(int visible);

    void setDispatchVisible(int visible);

    void setRbReportResponsible1Checked(boolean check);

    void setRbReportResponsible2Checked(boolean check);

    void setFileList(List<FileTypeBean> list);

    void setEdContentText(String text);

    void setReportType1(boolean b);

    void setReportType2(boolean b);

    void toSelectReportType(String bigTypeId, int requestCode, String typeTitle, int id);

    void toSelectReportSmallType(String bigTypeId, int requestCode, String smallTypeTitle, String bigTypeName, int id);

    void toSelectView(int requestCode);

    void toSelectRoom();

    void showSelectCamera();

    void toCameraView(int camera);

    void showTime();

    void toPictureEditerView(String path);

    void toPictureView(String path);

    void uploadImage(String[] strs);

    /**
     * Carries the whole report in one call: person, phone, content and time, building, unit and
     * room ids, ints for reportFrom, reportComplaints, reportResponsible and fees, the big and
     * small type ids, fileCount as a string, and further ids plus complaintJson.
     */
    void uploadContent(String Id, String Name, String UserPhone, String reportContent, String dealTime, String buildingId, String unitId, String roomId, int reportFrom, String remark, int reportComplaints, int reportResponsible, String bigTypeId, String SmallTypeId, String fileCount, String contentId, String administrLv, String Disid, int fees, String complaintJson, String planId, String complainInfo, String PointInsId);

    void result(String failure);

    /**
     * isDispatch flags whether the list is shown for dispatch; the same ReportDealUserBean list
     * type is used either way.
     */
    void showDealUserDialog(List<ReportDealUserBean> list, boolean isDispatch);

    void getDispatchUser(String buildId);

    void getCanAssign(String buildId, String unitId, String roomId);

    void exit();

    void showSelectArea(List<ReportPublicAreaBean> s);

    void setPlanResult(PointIncident result);

    void toReportLineActivity();

    void setLineSum(int new_incident_count);


}
