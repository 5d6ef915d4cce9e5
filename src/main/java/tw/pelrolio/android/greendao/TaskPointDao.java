/*
 * Maps TaskPoint objects to rows of the TASK_POINT table and back, as a greenDAO AbstractDao keyed
 * by a nullable Long stored in "_id". The Properties ordinals, the createTable column order, the
 * 1-based bindValues indexes and the readEntity cursor offsets move in lockstep: ordinal N is
 * column N, parameter N+1 and cursor slot offset + N. Strings are nullable and bound only when
 * present. Every int, long and float column is NOT NULL and always bound. After an insert,
 * updateKeyAfterInsert writes the generated row id into dbId, which getKey and hasKey then report.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/** 
 * DAO for table "TASK_POINT".
*/
public class TaskPointDao extends AbstractDao<TaskPoint, Long> {

    /**
     * Must equal the quoted table name that createTable and dropTable write literally.
     */
    public static final String TABLENAME = "TASK_POINT";

    /**
     * Properties of entity TaskPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is at ordinal 0 and maps to "_id"; readKey reads the same slot at offset
         * + 0.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskLevelName = new Property(2, String.class, "TaskLevelName", false, "TASK_LEVEL_NAME");
        public final static Property TpId = new Property(3, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(4, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(5, String.class, "PointName", false, "POINT_NAME");
        public final static Property SysPointId = new Property(6, String.class, "SysPointId", false, "SYS_POINT_ID");
        public final static Property SysPointName = new Property(7, String.class, "SysPointName", false, "SYS_POINT_NAME");
        /**
         * Floats such as this percentage are stored in REAL NOT NULL columns and are never null.
         */
        public final static Property SysPointPercentage = new Property(8, float.class, "SysPointPercentage", false, "SYS_POINT_PERCENTAGE");
        public final static Property PointState = new Property(9, int.class, "PointState", false, "POINT_STATE");
        public final static Property Addr = new Property(10, String.class, "Addr", false, "ADDR");
        public final static Property Map = new Property(11, String.class, "Map", false, "MAP");
        public final static Property IsMustCheck = new Property(12, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property Sort = new Property(13, int.class, "Sort", false, "SORT");
        public final static Property DidTime = new Property(14, String.class, "DidTime", false, "DID_TIME");
        public final static Property DidUserCode = new Property(15, String.class, "DidUserCode", false, "DID_USER_CODE");
        public final static Property DidUserName = new Property(16, String.class, "DidUserName", false, "DID_USER_NAME");
        public final static Property IncidentCount = new Property(17, int.class, "IncidentCount", false, "INCIDENT_COUNT");
        public final static Property FileCount = new Property(18, int.class, "FileCount", false, "FILE_COUNT");
        /**
         * RegionalID is the only long field besides the key; it is stored as a NOT NULL INTEGER
         * and read back with getLong, so no precision is lost.
         */
        public final static Property RegionalID = new Property(19, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(20, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        /**
         * The Java name isUpdate starts lower-case while the column is IS_UPDATE.
         */
        public final static Property IsUpdate = new Property(21, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(22, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property SpaceId = new Property(23, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property Remark = new Property(24, String.class, "Remark", false, "REMARK");
        public final static Property OccupiedScore = new Property(25, float.class, "OccupiedScore", false, "OCCUPIED_SCORE");
        /**
         * Score has the highest ordinal, 26, and is therefore the last bind parameter (27) and
         * last cursor slot (offset + 26).
         */
        public final static Property Score = new Property(26, float.class, "Score", false, "SCORE");
    }


    /**
     * Hands config and session to AbstractDao; no state is kept here.
     */
    public TaskPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TASK_POINT", so
        // running it against an existing schema has no effect.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases the SQLite rowid, so inserting a NULL key yields a new
        // id. The NOT NULL columns are exactly those backed by primitive fields, which bindValues
        // always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TASK_LEVEL_NAME\" TEXT," + // 2: TaskLevelName
                "\"TP_ID\" TEXT," + // 3: TpId
                "\"POINT_ID\" TEXT," + // 4: PointId
                "\"POINT_NAME\" TEXT," + // 5: PointName
                "\"SYS_POINT_ID\" TEXT," + // 6: SysPointId
                "\"SYS_POINT_NAME\" TEXT," + // 7: SysPointName
                "\"SYS_POINT_PERCENTAGE\" REAL NOT NULL ," + // 8: SysPointPercentage
                "\"POINT_STATE\" INTEGER NOT NULL ," + // 9: PointState
                "\"ADDR\" TEXT," + // 10: Addr
                "\"MAP\" TEXT," + // 11: Map
                "\"IS_MUST_CHECK\" INTEGER NOT NULL ," + // 12: IsMustCheck
                "\"SORT\" INTEGER NOT NULL ," + // 13: Sort
                "\"DID_TIME\" TEXT," + // 14: DidTime
                "\"DID_USER_CODE\" TEXT," + // 15: DidUserCode
                "\"DID_USER_NAME\" TEXT," + // 16: DidUserName
                "\"INCIDENT_COUNT\" INTEGER NOT NULL ," + // 17: IncidentCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 18: FileCount
                "\"REGIONAL_ID\" INTEGER NOT NULL ," + // 19: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 20: RegionalPlace
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 21: isUpdate
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL ," + // 22: UnqualifiedCount
                "\"SPACE_ID\" TEXT," + // 23: SpaceId
                "\"REMARK\" TEXT," + // 24: Remark
                "\"OCCUPIED_SCORE\" REAL NOT NULL ," + // 25: OccupiedScore
                "\"SCORE\" REAL NOT NULL );");  // 26: Score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_POINT\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from one TaskPoint at 1-based parameter positions. For example,
     * PointState (ordinal 9) is bound at 10 and Score (ordinal 26) at 27.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskPoint entity) {
        // Statements are reused by greenDAO, and clearBindings resets every parameter to NULL.
        // That reset is what makes a skipped null String end up as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null key is left unbound so SQLite assigns the row id on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Null strings are skipped; the earlier clearBindings leaves their columns NULL.
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vTaskLevelName = entity.getTaskLevelName();
        if (vTaskLevelName != null) {
            stmt.bindString(3, vTaskLevelName);
        }
 
        String vTpId = entity.getTpId();
        if (vTpId != null) {
            stmt.bindString(4, vTpId);
        }
 
        String vPointId = entity.getPointId();
        if (vPointId != null) {
            stmt.bindString(5, vPointId);
        }
 
        String vPointName = entity.getPointName();
        if (vPointName != null) {
            stmt.bindString(6, vPointName);
        }
 
        String vSysPointId = entity.getSysPointId();
        if (vSysPointId != null) {
            stmt.bindString(7, vSysPointId);
        }
 
        String vSysPointName = entity.getSysPointName();
        if (vSysPointName != null) {
            stmt.bindString(8, vSysPointName);
        }
        // The float widens to double for binding. 0.1f, for example, is stored as
        // 0.10000000149011612, and getFloat in readEntity narrows it back to 0.1f.
        stmt.bindDouble(9, entity.getSysPointPercentage());
        // Primitive ints are bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(10, entity.getPointState());
 
        String vAddr = entity.getAddr();
        if (vAddr != null) {
            stmt.bindString(11, vAddr);
        }
 
        String vMap = entity.getMap();
        if (vMap != null) {
            stmt.bindString(12, vMap);
        }
        // IsMustCheck and Sort follow the NOT NULL int pattern at indexes 13 and 14.
        stmt.bindLong(13, entity.getIsMustCheck());
        stmt.bindLong(14, entity.getSort());
 
        String vDidTime = entity.getDidTime();
        if (vDidTime != null) {
            stmt.bindString(15, vDidTime);
        }
 
        String vDidUserCode = entity.getDidUserCode();
        if (vDidUserCode != null) {
            stmt.bindString(16, vDidUserCode);
        }
 
        String vDidUserName = entity.getDidUserName();
        if (vDidUserName != null) {
            stmt.bindString(17, vDidUserName);
        }
        stmt.bindLong(18, entity.getIncidentCount());
        stmt.bindLong(19, entity.getFileCount());
        // The long is bound as is with bindLong, matching the NOT NULL INTEGER column REGIONAL_ID.
        stmt.bindLong(20, entity.getRegionalID());
 
        String vRegionalPlace = entity.getRegionalPlace();
        if (vRegionalPlace != null) {
            stmt.bindString(21, vRegionalPlace);
        }
        // The value is bound as the raw int; there is no conversion to a boolean here.
        stmt.bindLong(22, entity.getIsUpdate());
        stmt.bindLong(23, entity.getUnqualifiedCount());
 
        String vSpaceId = entity.getSpaceId();
        if (vSpaceId != null) {
            stmt.bindString(24, vSpaceId);
        }
 
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(25, vRemark);
        }
        // The two scores are bound last, at 26 and 27, matching the final two REAL NOT NULL
        // columns.
        stmt.bindDouble(26, entity.getOccupiedScore());
        stmt.bindDouble(27, entity.getScore());
    }

    /**
     * Wraps the Android SQLiteStatement in greenDAO's DatabaseStatement so there is a single
     * binding path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskPoint entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads only the nullable key; offset is the index of this entity's first column in the cursor
     * row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a TaskPoint through its all-argument constructor, whose parameter order must follow
     * the column order. With offset 2, for instance, PointState comes from cursor column 11.
     */
    @Override
    public TaskPoint readEntity(Cursor cursor, int offset) {
        TaskPoint entity = new TaskPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskLevelName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TpId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PointId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PointName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SysPointId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SysPointName
            cursor.getFloat(offset + 8), // SysPointPercentage
            cursor.getInt(offset + 9), // PointState
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Addr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Map
            cursor.getInt(offset + 12), // IsMustCheck
            cursor.getInt(offset + 13), // Sort
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DidTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DidUserCode
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // DidUserName
            cursor.getInt(offset + 17), // IncidentCount
            cursor.getInt(offset + 18), // FileCount
            cursor.getLong(offset + 19), // RegionalID
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // RegionalPlace
            cursor.getInt(offset + 21), // isUpdate
            cursor.getInt(offset + 22), // UnqualifiedCount
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // SpaceId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Remark
            cursor.getFloat(offset + 25), // OccupiedScore
            cursor.getFloat(offset + 26) // Score
        );
        // The new entity is returned as is; readEntity does not touch its key, which stays
        // whatever the cursor held.
        return entity;
    }
     
    /**
     * Refreshes an existing instance field by field from the cursor row, with the same offsets as
     * the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, TaskPoint entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskLevelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTpId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPointName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSysPointId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSysPointName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Primitive columns are read without isNull checks because they are declared NOT NULL;
        // getFloat narrows the stored double back to float.
        entity.setSysPointPercentage(cursor.getFloat(offset + 8));
        entity.setPointState(cursor.getInt(offset + 9));
        entity.setAddr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMap(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsMustCheck(cursor.getInt(offset + 12));
        entity.setSort(cursor.getInt(offset + 13));
        entity.setDidTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDidUserCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDidUserName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIncidentCount(cursor.getInt(offset + 17));
        entity.setFileCount(cursor.getInt(offset + 18));
        // getLong keeps the full 64-bit range of the REGIONAL_ID column.
        entity.setRegionalID(cursor.getLong(offset + 19));
        entity.setRegionalPlace(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsUpdate(cursor.getInt(offset + 21));
        entity.setUnqualifiedCount(cursor.getInt(offset + 22));
        entity.setSpaceId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRemark(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOccupiedScore(cursor.getFloat(offset + 25));
        // The last slot, offset + 26, is Score; any new column must be appended after it here and
        // in the other three places.
        entity.setScore(cursor.getFloat(offset + 26));
     }
    
    /**
     * Stores the SQLite row id in dbId so the entity is keyed after insert, and returns it as the
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TaskPoint entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives null, and so does an entity whose dbId has not been set yet.
     */
    @Override
    public Long getKey(TaskPoint entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * A null dbId means the entity has no row yet; greenDAO's save relies on this to pick insert
     * over update.
     */
    @Override
    public boolean hasKey(TaskPoint entity) {
        return entity.getDbId() != null;
    }

    /**
     * Reports to AbstractDao, with the same answer for every entity, that TaskPoint instances may
     * be updated.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
