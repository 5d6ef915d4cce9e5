package tw.pelrolio.android.core;

import java.util.List;

import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

public interface MeterReaderRoomRepository {
    /**
     * findRooms and deleteRooms both select by type and key, but only findRooms also takes status.
     */
    List<MeterReaderRoomBean> findRooms(int type, String key, int status);

    void deleteRooms(int type, String key);

    void deleteRoom(String key);

    void saveRoomArea(String roomId, String area);

    void saveRoom(String roomId, String roomNo, String area, String areaNo, String unitId, String data, String blockId);

    /**
     * Same arguments as saveRoom plus areaId, in the same order, so arguments must not be swapped
     * between the two.
     */
    void saveRoomWithArea(String roomId, String roomNo, String area, String areaNo, String unitId, String data, String blockId, String areaId);

    void saveUnits(List<UnitBean> units);

    void saveRoomBean(MeterReaderRoomBean roomBean);

    List<MeterReaderRoomBean> findRoomsByUnit(int type, String unitId);

    List<MeterReaderRoomBean> findRoomsByArea(String area);

    void clearRooms();

    void saveRoomList(List<MeterReaderRoomBean> roomList);

    List<UnitBean> findUnits();

    MeterReaderRoomBean findRoom(String roomId);

    MeterReaderRoomBean findRoomByArea(String area, String areaId);

    void saveAreas(List<MeterAreaBean> areas);

    void clearAreas();

    List<MeterReaderRoomBean> findAllRooms();

    void clearUnits();

    List<MeterAreaBean> findAreas();
}
