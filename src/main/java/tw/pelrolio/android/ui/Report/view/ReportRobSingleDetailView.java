package tw.pelrolio.android.ui.Report.view;

import java.util.List;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ReportRobSingleDetailView extends BaseHostDelegate {
    void exit();
    void getAreaName();
    void applyRobType(int robType);
    void getReportDetail(String incidentId, String communityId);
    void gteCanAbandon(String commId, int incidentId);
    void initActionBar();
    void initListener();
    void initRecyclerView();
    void robSingle(String strDataId, String commId, String evaluateDepartmentId, String strDepartmentPhone, String evaluateId, String handlePerson, String handlePersonTel, int incidentId, String NotDealReson);
    void setBtDelEnable(boolean enable);
    void setBtDelVisible(int visible);
    void setEtReportContentText(String content);
    void setFileList(List<FileTypeBean> res);
    void setLlPublicAreaVisible(int visible);
    void setLlRobSingleVisible(int visible);
    void setRbReportResponsible1Checked(boolean checked);
    void setRbReportResponsible2Checked(boolean checked);
    void setRgReportCompliantVisible(int visible);
    void setTvAreaText(String area);
    void setTvComplaintText(String msg);
    void setTvEquipmentText(String name);
    void setTvFeesText(String price);
    void setTvFunctionText(String functionName);
    void setTvIncidentDateText(String incidentDate);
    void setTvPositionText(String position);
    void setTvReportCategoryEnable(boolean bool);
    void setTvReportCategoryText(String typeName);
    void setTvReportContactText(String tel);
    void setTvReportNumText(String txStatus, int count);
    void setTvReportRoomNameText(String buildNameRoomName);
    void setTvReportRoomSignText(String roomSign);
    void setTvReportUserNameText(String owername);
    void setTvReserveTimeText(String reserveDate);
    void setTvRoomSignVisible(int visible);
    void setTvSourceText(String type);
    void showCallDialog(String phone);
    void showSelectArea(List<ReportPublicAreaBean> data);
    void toPictureView(String path);
    void toReportDelActivity(String commID, String detailId);
    void toSelectReportCategory(String placeId, int activityIndex, String commId, String departmentId);
}
