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
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void refreshList();

    void showEmpty();
    void setMode(int mode);
    void showSuccess();

    void showRemark(String remark);
    void setLevel(int level);
    void setStatus(int status);
    /**
     * showDetails takes five Strings with code first. showDetailsEdit drops code and adds remark
     * last. Misordered arguments still compile.
     */
    void showDetails(String code, String time, String place, String contact, String phone);
    void showDetailsEdit(String time, String place, String contact, String phone, String remark);

    void showTime(String time);
    void showPlace(String place);
    void showStatus(String status);

    void enableSubmit();
    void disableSubmit();
    void setFlag(boolean isFlag);

    void setDepth(int depth);

    void showCode(String code);
    void openIntent(Intent intent);
    void showError(String fixingMsg);
    /**
     * This int overload sits beside showMessage(String). A call with an int argument binds to this
     * one at compile time, not to the String version.
     */
    void setIndex(int msg);

    void setPosition(int position);
    void setReportType(@Nullable JhReportTypeBean reportType);
    void setBigReportType(JhReportTypeBean reportType);
    void showLineIndoor(LineIndoorBean lineIndoor);
    void showPublicArea(ReportPublicAreaBean publicArea);
    void showPublicAreaList(List<ReportPublicAreaBean> publicAreas);
    void appendDealUserList(List<ReportDealUserBean> handlers);
    void showDealUserList(List<ReportDealUserBean> handlers);
    void showEquipmentFixing(EquipmentFixingBean equipmentFixing);

    void finishView();
    void showOwner(String owner);
    void showRoomSign(RoomSignBean roomSign);
    void setCount(int count);
}
