/*
 * Declares the per-house meter screen's steps: setup from the start intent, searching, loading and
 * refreshing a room sign, receiving its meters and the house list, showing or choosing a meter,
 * moving between houses, handling a dialog choice and opening the reading table.
 */
package tw.pelrolio.android.ui.MeterReader.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomSignPresenter {
    void init(Intent intent);

    void setRoomMeters(List<MeterReaderRoomBean> meterReaderRoomBeans);

    void showMeterChoices();

    void chooseRoom();

    void onDialogAction(String s);

    void switchRoom(boolean prev);

    void refresh();

    void searchRoomSign(String name);

    void setRoomSignList(List<RoomSignBean> list);

    void loadRoomSign(RoomSignBean bean);

    void showRoomMeter(MeterReaderRoomBean meter);

    void moveToRoom(boolean prev);

    void openMeterTable();
}
