package tw.pelrolio.android.core;

import java.util.List;

import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

public interface MeterReaderRoomRepository {
    /**
     * findRooms and deleteRooms both select by building and unit; findRooms also by floor.
     */
    List<MeterReaderRoomBean> findRooms(int buildSNum, String unitSNum, int floorSNum);

    void deleteRooms(int buildSNum, String unitSNum);

    void deleteRoom(String meterId);

    void deleteRoomsByMeterAndOwner(String meterId, String ownerCustId);

    void saveRoom(String meterId, String startDegree, String endDegree, String newStartDegree, String newEndDegree, String theQuantityOfUse, String meterDate);

    /**
     * Like saveRoom, but for the room of this meter and owner: ownerCustId comes second, and the
     * end reading goes to thisEnd.
     */
    void saveRoomForOwner(String meterId, String ownerCustId, String startDegree, String thisEnd, String newStartDegree, String newEndDegree, String theQuantityOfUse, String meterDate);

    void saveUnits(List<UnitBean> units);

    void saveRoomBean(MeterReaderRoomBean roomBean);

    List<MeterReaderRoomBean> findRoomsByUnit(int buildSNum, String unitSNum);

    List<MeterReaderRoomBean> findRoomsByRoomId(String roomId);

    void clearRooms();

    void saveRoomList(List<MeterReaderRoomBean> roomList);

    List<UnitBean> findUnits();

    MeterReaderRoomBean findRoom(String meterId);

    MeterReaderRoomBean findRoomByMeterAndOwner(String meterId, String ownerCustId);

    void saveAreas(List<MeterAreaBean> areas);

    void clearAreas();

    List<MeterReaderRoomBean> findRoomsToUpload();

    void clearUnits();

    List<MeterAreaBean> findAreas();
}
