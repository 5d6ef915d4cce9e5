/*
 * Declares the calls for a report editing form. They cover setting the report's type, source,
 * room, area, position, function, equipment and deal users, handling pictures from the camera or
 * album, and either saving locally or submitting. Several choices are declared as a click call
 * plus loaded or set calls that take the chosen values, for example onSelectPositionClick,
 * onPositionsLoaded and setPositions.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.AreaPositionBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface ReportEditView {

    void initFromIntent(Intent intent);

    void refreshFileList();

    void setReportType(int type);

    void setReportFrom(int from);

    void onCheckChanged(boolean resp);

    void setRoleType(String type);

    void onSelectRoomClick();

    void onSelectAreaClick();

    void onSelectReportTypeClick();

    void onSelectSmallTypeClick();

    void setBigType(JhReportTypeBean report);

    void setDispatchType(int flag);

    void setSmallType(JhReportTypeBean report);

    void onSelectEquipmentClick();

    void setEquipment(EquipmentFixingBean equipment);

    void clearEquipment();

    void onSelectTimeClick();

    /**
     * Takes the same strings as submitReport, in the same order, but without the equipment code.
     */
    void saveLocal(String userName, String userPhone, String content, String reserveDate, String remark);

    void onLineReportClick();

    void restoreLinePublic(LinePublicBean bean);

    void updateLineCount();

    void onSelectPositionClick();

    void onSelectFunctionClick();

    void onPositionsLoaded(List<AreaPositionBean> list);

    void setPositions(List<AreaPositionBean> list);

    void onFunctionsLoaded(List<AreaPositionBean> list);

    void setFunctions(List<AreaPositionBean> list);

    /**
     * Takes the position flag first and the function flag second, both as ints.
     */
    void setSelectionFlags(int positionFlag, int functionFlag);

    void onSelectDealUserClick(int dealType);

    void onDealUsersLoaded(List<ReportDealUserBean> list);

    void setDealUsers(List<ReportDealUserBean> list);

    void previewPicture(String filePath);

    void addPicture(String filePath);

    void viewPicture(String filePath);

    void removePicture(String filePath);

    void onCameraClick();

    void openCamera(int type);

    void openAlbum(int type);

    void onAreaListLoaded(List<ReportPublicAreaBean> list);

    void setPublicArea(ReportPublicAreaBean bean);

    /**
     * The file references arrive as one String rather than as a list.
     */
    void uploadContent(String files);

    void setResponsibility(String responsibility);

    void handleIncidentResult(String incidentResult);

    void setRoomSign(RoomSignBean sign);

    /**
     * equipmentCode sits between reserveDate and remark, and all six arguments are strings, so
     * only their order tells them apart.
     */
    void submitReport(String userName, String userPhone, String content, String reserveDate, String equipmentCode, String remark);
}
