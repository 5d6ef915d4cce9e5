/*
 * Declares the calls for a public-area report form: filling its text fields, choosing report type,
 * area, room sign and equipment, picking a date and time, and validating, submitting, resetting or
 * cancelling.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface ReportPublicView {
    void onIntentReceived(Intent intent);

    void showTitle(String name);

    /**
     * Five strings in a fixed order (owner, code, type, area, remark), so swapped arguments still
     * compile.
     */
    void fillInfo(String owner, String code, String type, String area, String remark);

    void showReportType(@Nullable JhReportTypeBean dataBean);

    void showAreas(List<ReportPublicAreaBean> areaList);

    void showRoomSign(RoomSignBean dataBean);

    void setIndex(int index);

    void setPage(int page);

    void showTypeOptions(JhReportTypeBean dataBean);

    void setOwner(String value);

    void setMode(int modeAdd);

    void setCode(String value);

    void showTimePicker();

    void showDatePicker();

    void setEnabled(boolean b);

    void reset();

    void cancel();

    void setState(int value);

    void setLevel(int value);

    void setDate(String date);

    void hideLoading();

    void dismiss();

    void submit();

    void validate();

    void setPhone(String phone);

    void setRemark(String value);

    void showPublicArea(ReportPublicAreaBean dataBean);

    void showEquipment(EquipmentFixingBean dataBean);

    void loadData();
}
