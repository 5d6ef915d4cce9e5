/*
 * Screen operations for the daily-work page: setting up the bar and grid, showing tiles, opening
 * each function page, asking the server about access, and showing messages.
 */
package tw.pelrolio.android.ui.DailyWork.view;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

public interface DailyWorkView {
    void initActionBar();

    void initRecyclerView();

    void setDailyWorkEntity(List<MainBean> data);

    void toReportIndoorActivity();

    void toReportPublicActivity();

    void toParkSearchActivity();

    void toCustomerSearchActivity();

    /**
     * The presenter passes true for the complaints tile and false for the report tile.
     */
    void toReportSearchActivity(boolean isComplaints);

    void toEquipmentSearchActivity();

    void toOaWorkActivity();

    void toMeterReaderRoomActivity();

    void toMeterAreaActivity();

    /** 问服务器能否抄表：type 1 户内表、2 公区表 */
    void getCanMeterRead(int type);

    void getCanSearchtCust();

    void toJobLogActivity();

    void toCommunicationSearchActivity();

    void showMsg(String msg);
}
