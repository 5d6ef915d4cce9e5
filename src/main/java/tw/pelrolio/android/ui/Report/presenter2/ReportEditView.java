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

/**
 * View contract for editing a report: area, type, handler, date and time, and contact fields.
 */
public interface ReportEditView {
    void onIntentReceived(Intent intent);

    void showTitle(String name);

    void setDate(String date);

    void setTime(String time);

    void showPublicAreas(List<ReportPublicAreaBean> list);

    void setRange(int index, int range);

    void showAreaOptions(List<AreaPositionBean> list);

    void setIndex(int index);

    /**
     * Arguments in order: remark, area name, line, room, type.
     */
    void fillInfo(String remark, String areaName, String line, String room, String type);

    void setRemark(String value);

    void showAreas(List<AreaPositionBean> list);

    void showTypeOptions(JhReportTypeBean dataBean);

    void setType(int index);

    void showEquipment(EquipmentFixingBean dataBean);

    /**
     * The type may be null.
     */
    void showReportType(@Nullable JhReportTypeBean dataBean);

    void showDealUsers(List<ReportDealUserBean> list);

    void showPublicLine(LinePublicBean dataBean);

    void showPublicArea(ReportPublicAreaBean selectedArea);

    void showRoomSign(RoomSignBean dataBean);

    void showAreaFilter(List<AreaPositionBean> list);

    void setCode(String value);

    void setOwner(String value);

    void setPhone(String value);

    void setLevel(int index);

    void setPriority(int index);

    void showAreaChoices(List<AreaPositionBean> list);

    void setArea(String value);

    /**
     * Takes the mode as an int; the parameter is named modeAdd.
     */
    void setMode(int modeAdd);

    void showTimePicker();

    void showDatePicker();

    void setEnabled(boolean b);

    void reset();

    void cancel();

    /**
     * Argument order differs from fillInfo: date, time, room, area name, remark, type.
     */
    void fillDetail(String date, String time, String room, String areaName, String remark, String type);

    void setState(int state);

    void dismiss();

    void submit();

    void validate();

    void showProgress();

    void showSuccess();

    void hideProgress();

    void hideLoading();

    void finishPage();

    void showDealUserOptions(List<ReportDealUserBean> list);

    void loadData();
}
