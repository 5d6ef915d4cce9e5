package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Green.GreenPoint;

/** 
 * DAO for table "GREEN_POINT".
*/
public class GreenPointDao extends AbstractDao<GreenPoint, Long> {

    public static final String TABLENAME = "GREEN_POINT";

    /**
     * Properties of entity GreenPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(4, String.class, "PointName", false, "POINT_NAME");
        public final static Property PointState = new Property(5, int.class, "PointState", false, "POINT_STATE");
        public final static Property Addr = new Property(6, String.class, "Addr", false, "ADDR");
        public final static Property Map = new Property(7, String.class, "Map", false, "MAP");
        public final static Property IsMustCheck = new Property(8, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property Sort = new Property(9, int.class, "Sort", false, "SORT");
        public final static Property DidTime = new Property(10, String.class, "DidTime", false, "DID_TIME");
        public final static Property DidUserCode = new Property(11, String.class, "DidUserCode", false, "DID_USER_CODE");
        public final static Property DidUserName = new Property(12, String.class, "DidUserName", false, "DID_USER_NAME");
        public final static Property IncidentCount = new Property(13, int.class, "IncidentCount", false, "INCIDENT_COUNT");
        public final static Property FileCount = new Property(14, int.class, "FileCount", false, "FILE_COUNT");
        public final static Property RegionalID = new Property(15, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(16, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property IsUpdate = new Property(17, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(18, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property SpaceId = new Property(19, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property Remark = new Property(20, String.class, "Remark", false, "REMARK");
    }


    public GreenPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TP_ID\" TEXT," + // 2: TpId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"POINT_NAME\" TEXT," + // 4: PointName
                "\"POINT_STATE\" INTEGER NOT NULL ," + // 5: PointState
                "\"ADDR\" TEXT," + // 6: Addr
                "\"MAP\" TEXT," + // 7: Map
                "\"IS_MUST_CHECK\" INTEGER NOT NULL ," + // 8: IsMustCheck
                "\"SORT\" INTEGER NOT NULL ," + // 9: Sort
                "\"DID_TIME\" TEXT," + // 10: DidTime
                "\"DID_USER_CODE\" TEXT," + // 11: DidUserCode
                "\"DID_USER_NAME\" TEXT," + // 12: DidUserName
                "\"INCIDENT_COUNT\" INTEGER NOT NULL ," + // 13: IncidentCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 14: FileCount
                "\"REGIONAL_ID\" INTEGER NOT NULL ," + // 15: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 16: RegionalPlace
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 17: isUpdate
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL ," + // 18: UnqualifiedCount
                "\"SPACE_ID\" TEXT," + // 19: SpaceId
                "\"REMARK\" TEXT);");  // 20: Remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GreenPoint entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vTpId = entity.getTpId();
        if (vTpId != null) {
            stmt.bindString(3, vTpId);
        }
 
        String vPointId = entity.getPointId();
        if (vPointId != null) {
            stmt.bindString(4, vPointId);
        }
 
        String vPointName = entity.getPointName();
        if (vPointName != null) {
            stmt.bindString(5, vPointName);
        }
        stmt.bindLong(6, entity.getPointState());
 
        String vAddr = entity.getAddr();
        if (vAddr != null) {
            stmt.bindString(7, vAddr);
        }
 
        String vMap = entity.getMap();
        if (vMap != null) {
            stmt.bindString(8, vMap);
        }
        stmt.bindLong(9, entity.getIsMustCheck());
        stmt.bindLong(10, entity.getSort());
 
        String vDidTime = entity.getDidTime();
        if (vDidTime != null) {
            stmt.bindString(11, vDidTime);
        }
 
        String vDidUserCode = entity.getDidUserCode();
        if (vDidUserCode != null) {
            stmt.bindString(12, vDidUserCode);
        }
 
        String vDidUserName = entity.getDidUserName();
        if (vDidUserName != null) {
            stmt.bindString(13, vDidUserName);
        }
        stmt.bindLong(14, entity.getIncidentCount());
        stmt.bindLong(15, entity.getFileCount());
        stmt.bindLong(16, entity.getRegionalID());
 
        String vRegionalPlace = entity.getRegionalPlace();
        if (vRegionalPlace != null) {
            stmt.bindString(17, vRegionalPlace);
        }
        stmt.bindLong(18, entity.getIsUpdate());
        stmt.bindLong(19, entity.getUnqualifiedCount());
 
        String vSpaceId = entity.getSpaceId();
        if (vSpaceId != null) {
            stmt.bindString(20, vSpaceId);
        }
 
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(21, vRemark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GreenPoint entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vTpId = entity.getTpId();
        if (vTpId != null) {
            stmt.bindString(3, vTpId);
        }
 
        String vPointId = entity.getPointId();
        if (vPointId != null) {
            stmt.bindString(4, vPointId);
        }
 
        String vPointName = entity.getPointName();
        if (vPointName != null) {
            stmt.bindString(5, vPointName);
        }
        stmt.bindLong(6, entity.getPointState());
 
        String vAddr = entity.getAddr();
        if (vAddr != null) {
            stmt.bindString(7, vAddr);
        }
 
        String vMap = entity.getMap();
        if (vMap != null) {
            stmt.bindString(8, vMap);
        }
        stmt.bindLong(9, entity.getIsMustCheck());
        stmt.bindLong(10, entity.getSort());
 
        String vDidTime = entity.getDidTime();
        if (vDidTime != null) {
            stmt.bindString(11, vDidTime);
        }
 
        String vDidUserCode = entity.getDidUserCode();
        if (vDidUserCode != null) {
            stmt.bindString(12, vDidUserCode);
        }
 
        String vDidUserName = entity.getDidUserName();
        if (vDidUserName != null) {
            stmt.bindString(13, vDidUserName);
        }
        stmt.bindLong(14, entity.getIncidentCount());
        stmt.bindLong(15, entity.getFileCount());
        stmt.bindLong(16, entity.getRegionalID());
 
        String vRegionalPlace = entity.getRegionalPlace();
        if (vRegionalPlace != null) {
            stmt.bindString(17, vRegionalPlace);
        }
        stmt.bindLong(18, entity.getIsUpdate());
        stmt.bindLong(19, entity.getUnqualifiedCount());
 
        String vSpaceId = entity.getSpaceId();
        if (vSpaceId != null) {
            stmt.bindString(20, vSpaceId);
        }
 
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(21, vRemark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GreenPoint readEntity(Cursor cursor, int offset) {
        GreenPoint entity = new GreenPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TpId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PointName
            cursor.getInt(offset + 5), // PointState
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Addr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Map
            cursor.getInt(offset + 8), // IsMustCheck
            cursor.getInt(offset + 9), // Sort
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DidTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // DidUserCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // DidUserName
            cursor.getInt(offset + 13), // IncidentCount
            cursor.getInt(offset + 14), // FileCount
            cursor.getLong(offset + 15), // RegionalID
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RegionalPlace
            cursor.getInt(offset + 17), // isUpdate
            cursor.getInt(offset + 18), // UnqualifiedCount
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // SpaceId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // Remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GreenPoint entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPointState(cursor.getInt(offset + 5));
        entity.setAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMap(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsMustCheck(cursor.getInt(offset + 8));
        entity.setSort(cursor.getInt(offset + 9));
        entity.setDidTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDidUserCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDidUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIncidentCount(cursor.getInt(offset + 13));
        entity.setFileCount(cursor.getInt(offset + 14));
        entity.setRegionalID(cursor.getLong(offset + 15));
        entity.setRegionalPlace(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsUpdate(cursor.getInt(offset + 17));
        entity.setUnqualifiedCount(cursor.getInt(offset + 18));
        entity.setSpaceId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRemark(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GreenPoint entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GreenPoint entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GreenPoint entity) {
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
