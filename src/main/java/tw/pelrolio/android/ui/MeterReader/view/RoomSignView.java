/*
 * Declares a room-number picker: floors are set as an int array, room signs are requested per unit
 * and floor, and the pick is returned with its list.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomSignView {
    void initActionBar();

    void initListView();

    void setRoomSignBean(RoomSignBean signBean, List<RoomSignBean> list);

    /**
     * 根据单元和楼层获取房号
     */
    void getRoomSign(int mark,String unitId, int floor);

    /**
     * 设置楼层
     */
    void setFloors(int[] floors);

    /**
     * 设置楼层房号信息
     */
    void setRoomSignList(List<RoomSignBean> list);
}
