package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * View of the room-sign choice: rooms are searched by a key or by building, unit and floor, and
 * the chosen room is handed back.
 */
public interface RoomSignView {
    void initActionBar();

    void initListView();

    void getRoomSign(String fuzzySearchKey);

    void getRoomSign(String buildSum, String unitSum, String floorSum);

    void setRoomSignList(List<RoomSignBean> signs);

    void setRoomSignBean(RoomSignBean sign);
}
