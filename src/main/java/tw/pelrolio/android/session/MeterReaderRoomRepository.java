/*
 * Persists meter-reading units, areas and per-meter room records in the xUtils database held by
 * DatabaseManager. It reads them back with selector queries on columns such as MeterID,
 * OwnerCustID, BuildSNum, UnitSNum and IsWaitUpload. Every method catches DbException and prints
 * it, so callers never receive one; on failure, finders return either null or an empty list,
 * depending on the method. The delete and clear methods first run a matching finder and then
 * delete whatever it returned. The two bulk update methods set IsWaitUpload to true, which is the
 * flag findRoomsToUpload selects on.
 */
package tw.pelrolio.android.session;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.util.DatabaseManager;

/**
 * The interface is written with its full package name because it shares this class's simple name.
 */
public class MeterReaderRoomRepository implements tw.pelrolio.android.core.MeterReaderRoomRepository {

    private static MeterReaderRoomRepository instance;
    private static final Object lock = new Object();

    private MeterReaderRoomRepository() {
    }

    /**
     * Double-checked locking: the inner null test inside the lock prevents two threads that both
     * saw null from each creating an instance.
     */
    public static MeterReaderRoomRepository getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new MeterReaderRoomRepository();
            }
        }
        return instance;
    }

    /**
     * A null list is skipped; saveOrUpdate inserts rows that are new and updates rows whose id
     * already exists, so saving the same units again does not add copies.
     */
    @Override
    public void saveUnits(List<UnitBean> unitList) {
        try {
            if (unitList != null) {
                DatabaseManager.getInstance().getDb().saveOrUpdate(unitList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveRoomList(List<MeterReaderRoomBean> roomBeanList) {
        try {
            if (roomBeanList != null)
                DatabaseManager.getInstance().getDb().saveOrUpdate(roomBeanList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveAreas(List<MeterAreaBean> areaList) {
        try {
            if (areaList != null)
                DatabaseManager.getInstance().getDb().saveOrUpdate(areaList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the units by loading them all through findUnits and deleting that list; the null
     * check covers a null result from findAll.
     */
    @Override
    public void clearUnits() {
        try {
            List<UnitBean> unitlist = findUnits();
            if (unitlist != null)
                DatabaseManager.getInstance().getDb().delete(unitlist);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * findAreas returns null when its query fails, and in that case the null check skips the
     * delete.
     */
    @Override
    public void clearAreas() {
        try {
            List<MeterAreaBean> arealist = findAreas();
            if (arealist != null)
                DatabaseManager.getInstance().getDb().delete(arealist);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes only rooms that match both the building number and the unit number; if the lookup
     * fails it returns null, and nothing is deleted.
     */
    @Override
    public void deleteRooms(int buildSNum, String unitSNum) {
        try {
            List<MeterReaderRoomBean> roomlist = findRoomsByUnit(buildSNum, unitSNum);
            if (roomlist != null)
                DatabaseManager.getInstance().getDb().delete(roomlist);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every room row matching both meterId and ownerCustId, as found by
     * loadRoomsByMeterAndOwner.
     */
    @Override
    public void deleteRoomsByMeterAndOwner(String meterId, String ownerCustId) {
        try {
            List<MeterReaderRoomBean> roomlist = loadRoomsByMeterAndOwner(meterId, ownerCustId);
            if (roomlist != null)
                DatabaseManager.getInstance().getDb().delete(roomlist);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * findRoom returns only the first row with this MeterID, so at most one row is deleted per
     * call.
     */
    @Override
    public void deleteRoom(String meterId) {
        try {
            MeterReaderRoomBean room = findRoom(meterId);
            if (room != null)
                DatabaseManager.getInstance().getDb().delete(room);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads all rooms through loadAllRooms and deletes them; when that load fails, it returns an
     * empty list, so nothing is deleted.
     */
    @Override
    public void clearRooms() {
        try {
            List<MeterReaderRoomBean> roomlist = loadAllRooms();
            if (roomlist != null)
                DatabaseManager.getInstance().getDb().delete(roomlist);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * On DbException this returns a new empty list, while findAreas and most room finders return
     * null, so callers here meet both shapes.
     */
    @Override
    public List<UnitBean> findUnits() {
        List<UnitBean> list;
        try {
            list = DatabaseManager.getInstance().getDb().findAll(UnitBean.class);
        } catch (DbException e) {
            list = new ArrayList<>();
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Backs clearRooms; returns an empty list on DbException.
     */
    public List<MeterReaderRoomBean>loadAllRooms() {
        List<MeterReaderRoomBean> list;
        try {
            list = DatabaseManager.getInstance().getDb().findAll(MeterReaderRoomBean.class);
        } catch (DbException e) {
            list = new ArrayList<>();
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Both conditions are joined with AND; the result is null when the query fails.
     */
    @Override
    public List<MeterReaderRoomBean> findRoomsByUnit(int buildSNum, String UnitSNum) {
        List<MeterReaderRoomBean> list;
        try {
            list = DatabaseManager.getInstance().getDb().selector(MeterReaderRoomBean.class)
                    .where("BuildSNum", "=", buildSNum).and("UnitSNum", "=", UnitSNum).findAll();
        } catch (DbException e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Backs deleteRoomsByMeterAndOwner; both keys must match, and the result is null on failure.
     */
    public List<MeterReaderRoomBean> loadRoomsByMeterAndOwner(String meterId, String ownerCustId) {
        List<MeterReaderRoomBean> list;
        try {
            list = DatabaseManager.getInstance().getDb().selector(MeterReaderRoomBean.class)
                    .where("MeterID", "=", meterId).and("OwnerCustID", "=", ownerCustId).findAll();
        } catch (DbException e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Narrows the building and unit filter of findRoomsByUnit further by floor number; the result
     * is null on failure.
     */
    @Override
    public List<MeterReaderRoomBean> findRooms(int buildSNum, String UnitSNum, int FloorSNum) {
        List<MeterReaderRoomBean> list;
        try {
            list = DatabaseManager.getInstance().getDb().selector(MeterReaderRoomBean.class)
                    .where("BuildSNum", "=", buildSNum).and("UnitSNum", "=", UnitSNum).and("FloorSNum", "=", FloorSNum)
                    .findAll();
        } catch (DbException e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Selects every area row without a filter; the result is null on failure.
     */
    @Override
    public List<MeterAreaBean> findAreas() {
        List<MeterAreaBean> list;
        try {
            list = DatabaseManager.getInstance().getDb().selector(MeterAreaBean.class)
                    .findAll();
        } catch (DbException e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns rows that saveRoom or saveRoomForOwner marked with IsWaitUpload; an empty list on
     * failure lets a caller loop over the result without a null check.
     */
    @Override
    public List<MeterReaderRoomBean> findRoomsToUpload(){
        List<MeterReaderRoomBean> list;
        try {
            list = DatabaseManager.getInstance().getDb().selector(MeterReaderRoomBean.class)
                    .where("IsWaitUpload", "=", true)
                    .findAll();
        } catch (DbException e) {
            list = new ArrayList<>();
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Matches on RoomID only, so several meters in one room all come back; the result is null on
     * failure.
     */
    @Override
    public List<MeterReaderRoomBean> findRoomsByRoomId(String RoomID) {
        List<MeterReaderRoomBean> list;
        try {
            list = DatabaseManager.getInstance().getDb().selector(MeterReaderRoomBean.class)
                    .where("RoomID", "=", RoomID)
                    .findAll();
        } catch (DbException e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Saves or updates a single room record by its id.
     */
    @Override
    public void saveRoomBean(MeterReaderRoomBean TCRoomBean){
        try {
            DatabaseManager.getInstance().getDb().saveOrUpdate(TCRoomBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * A single UPDATE statement changes every row matching both meterId and ownerCustId: it writes
     * the degrees, the usage into ThisExtraDosage and the date as the given strings, and sets
     * IsWaitUpload to true. When no row matches, nothing changes. Here the end reading goes to the
     * thisEnd column, whereas saveRoom writes it to EndDegree.
     */
    @Override
    public void saveRoomForOwner(String meterId, String ownerCustId, String startDegree, String thisEnd,
                                    String newStartDegree, String newEndDegree, String theQuantityOfUse, String meterDate) {
        try {
            DatabaseManager.getInstance().getDb().update(MeterReaderRoomBean.class,
                    WhereBuilder.b("MeterID","=",meterId).and("OwnerCustID","=",ownerCustId),
                    new KeyValue("StartDegree",startDegree),
                    new KeyValue("thisEnd",thisEnd),
                    new KeyValue("ThisExtraDosage",theQuantityOfUse),
                    new KeyValue("newStartDegree",newStartDegree),
                    new KeyValue("newEndDegree",newEndDegree),
                    new KeyValue("MeterDate",meterDate),
                    new KeyValue("IsWaitUpload", true));

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keyed by MeterID alone, so every owner row under that meter receives the same values and the
     * upload flag.
     */
    @Override
    public void saveRoom(String meterId, String startDegree, String endDegree,
                            String newStartDegree, String newEndDegree, String theQuantityOfUse, String meterDate) {
        try {
            DatabaseManager.getInstance().getDb().update(MeterReaderRoomBean.class,
                    WhereBuilder.b("MeterID","=",meterId),
                    new KeyValue("StartDegree",startDegree),
                    new KeyValue("EndDegree",endDegree),
                    new KeyValue("ThisExtraDosage",theQuantityOfUse),
                    new KeyValue("newStartDegree",newStartDegree),
                    new KeyValue("newEndDegree",newEndDegree),
                    new KeyValue("MeterDate",meterDate),
                    new KeyValue("IsWaitUpload", true));

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row matching both keys, or null when no row matches or the query fails.
     */
    @Override
    public MeterReaderRoomBean findRoomByMeterAndOwner(String meterId, String ownerCustId){
        MeterReaderRoomBean room;
        try {
            room = DatabaseManager.getInstance().getDb().selector(MeterReaderRoomBean.class)
                    .where("MeterID", "=", meterId)
                    .and("OwnerCustID", "=", ownerCustId)
                    .findFirst();
        } catch (DbException e) {
            room = null;
            e.printStackTrace();
        }
        return room;
    }


    /**
     * Returns the first row with this MeterID; when the query fails, the result is null.
     */
    @Override
    public MeterReaderRoomBean findRoom(String meterId) {
        MeterReaderRoomBean room;
        try {
            DatabaseManager.getInstance().getDb().selector(MeterReaderRoomBean.class)
                    .where("MeterID", "=", meterId).findAll();
            room = DatabaseManager.getInstance().getDb().selector(MeterReaderRoomBean.class)
                    .where("MeterID", "=", meterId)
                    .findFirst();
        } catch (DbException e) {
            room = null;
            e.printStackTrace();
        }
        return room;
    }
}
