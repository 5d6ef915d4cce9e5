/*
 * Declares the steps for choosing a building and unit to read meters in: setup, receiving loaded
 * buildings and a unit's meters, picking a building or unit, rebuilding buildings, opening the
 * local upload list, storing a selected index and passing on a chosen room sign.
 */
package tw.pelrolio.android.ui.MeterReader.presenter;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.MeterRead.BuildBean;
import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface HousePresenter {
    void init();

    void onBuildsLoaded(List<BuildBean> buildBeanList);

    void onBuildSelected(BuildBean bean);

    void onUnitSelected(UnitBean unit);

    void onUnitMetersLoaded(List<MeterReaderRoomBean> sList);

    void loadBuilds();

    void openUnit(UnitBean unit);

    void openMeterList();

    void setSelectedIndex(int item);

    void onRoomSignSelected(@Nullable RoomSignBean itemAtPosition, List<RoomSignBean> roomSigns);
}
