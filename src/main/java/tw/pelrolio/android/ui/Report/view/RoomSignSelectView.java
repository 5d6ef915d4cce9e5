/*
 * Declares what a room picker must offer: loading and showing buildings, units and floors,
 * returning a chosen room bean, and moving on by building alone or by building, unit and floor
 * together.
 */
package tw.pelrolio.android.ui.Report.view;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;

public interface RoomSignSelectView {

    void initActionBar();

    void initListview();

    void getReportBuildList();

    void setReportBuildList(List<BuildBean> list);

    void setUnitList(List<UnitBean> list);

    void setFloor(String[] str);

    void setRoomSignBean(@NonNull RoomSignBean bean);

    void toRoomSignSelect(String buildId, String unitId, String floor);

    void toRoomSignSelect(String buildId);

}
