/*
 * Declares a house-selection screen: it loads the build list and units, fetches meters by unit and
 * build ids, and passes a chosen room sign back with the full list it came from. Unlike
 * CustMeterView, it does not extend BaseHostDelegate.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.MeterRead.BuildBean;
import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface MeterHouseView {
    void initActionBar();

    void showMsg(String msg);

    void toMeterListActivity();

    void initListview();

    void getReportBuildList();


    void getMetersByUnit(String unitId, String buildId);

    void setReportBuildList(List<BuildBean> buildBeanList);

    void setUnitList(List<UnitBean> unitBeanList);

    void toRoomSignSelect(String unitId, String floor);


    void setRoomSignBean(@NonNull RoomSignBean signBean,List<RoomSignBean> all);
}
