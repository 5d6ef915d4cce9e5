/*
 * Declares setup from an intent, storing a selected index and the room sign list, and loading one
 * room sign.
 */
package tw.pelrolio.android.ui.MeterReader.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomSignSelectPresenter {
    void setSelectedIndex(int item);

    void init(Intent intent);

    void setRoomSignList(List<RoomSignBean> roomList);

    void loadRoomSign(RoomSignBean roomSignBean);
}
