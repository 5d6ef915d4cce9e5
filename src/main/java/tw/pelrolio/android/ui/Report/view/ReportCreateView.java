package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.AreaPositionBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * View of reporting a public-area work order: area, position and function, type, equipment,
 * reporter, content, pictures and handlers, then the upload.
 */
public interface ReportCreateView extends BaseHostDelegate {
    void initActionBar();
    void initRecyclerView();
    void initListener();
    void exit();
    void result(String incidentId);
    void getAreaName();
    void getPositionList();
    void getFunctionList();
    void getCanAssign(String bigTypeId, String reportFrom, String roomId);
    void getDispatchUser(String bigTypeId);
    void getEquipmentNameActivity(String commId, String spaceId, String regionalId);
    void saveTaskIncident(String incidentId, String title, String taskId, String tpId);
    void setDealTimeText(String text);
    void setDispatchVisible(int visible);
    void setEdContentText(String text);
    void setEtReportPersonText(String text);
    void setEtReportPhoneText(String text);
    void setFileList(List<FileTypeBean> list);
    void setFunctionBackground(int resId);
    void setPositionBackground(int resId);
    void setImCleanVisible(int visible);
    void setLineSum(int count);
    void setLlReportSmallTypeVisible(int visible);
    void setPlanResult(PointIncident incident);
    void setRbReportComplaints1Checked(boolean checked);
    void setRbReportComplaints2Checked(boolean checked);
    void setRbReportFrom1Checked(boolean checked);
    void setRbReportFrom2Checked(boolean checked);
    void setRbReportResponsible1Checked(boolean checked);
    void setRbReportResponsible2Checked(boolean checked);
    void setReportType1(boolean checked);
    void setReportType2(boolean checked);
    void setRuiBangView(int reportFrom);
    void setTvAreaNameEnable(boolean enable);
    void setTvAreaNameText(String text);
    void setTvAssistantManText(String text);
    void setTvDeviceClickable(boolean clickable);
    void setTvDispatchUserText(String text);
    void setTvEquipmentText(String text);
    void setTvFunctionText(String text);
    void setTvPositionText(String text);
    void setTvRemarkText(String text);
    void setTvReportBigTypeText(String text);
    void setTvReportSmallTypeText(String text);
    void setTvRoomSignText(String text);
    void showDealUserDialog(List<ReportDealUserBean> list, boolean isDispatch);
    void showPositionDialog(List<AreaPositionBean> list);
    void showFunctionDialog(List<AreaPositionBean> list);
    void showSelectArea(List<ReportPublicAreaBean> areas);
    void showSelectCamera();
    void showTime();
    void toCameraView(int requestCode);
    void toPictureEditerView(String filePath);
    void toPictureView(String filePath);
    void toReportLineActivity();
    void toSelectReportType(String areaType, int reportType, String responsibility, int isComplaints);
    void toSelectReportSmallType(String areaType, int reportType, String bigTypeCode, String responsibility, int isComplaints);
    void toSelectRoom();
    void toSelectView(int requestCode);
    void uploadImage(String[] files);
    void uploadContent(String areaType, String custId, String roomId, String regionalId, String equipmentId, String taskEquipmentId, String bigTypeId, String smallTypeId, int reportType, String commId, int reportFrom, int isComplaints, String userName, String userPhone, String content, String responsibility, String reserveDate, String picture, String positionIds, String functionIds, int feeFlag, String dealMan, String dealManCode, String assistantCode, String remark);
}
