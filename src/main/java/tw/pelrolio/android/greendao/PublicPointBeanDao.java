/*
 * Maps PublicPointBean objects to rows of the PUBLIC_POINT_BEAN SQLite table through the hooks
 * that greenDAO's AbstractDao calls when it inserts, loads, refreshes and updates entities.
 * createTable and dropTable manage the schema. The bindValues overloads write an entity into a
 * prepared statement, and the readEntity and readKey methods rebuild it from a cursor row.
 * updateKeyAfterInsert copies the new SQLite row id back into dbId. One column order is shared by
 * the Properties ordinals, the CREATE TABLE text, the bind positions (ordinal + 1) and the cursor
 * reads (offset + ordinal), so adding or reordering a field means changing all four in step.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

public class PublicPointBeanDao extends AbstractDao<PublicPointBean, Long> {

    /**
     * The same table name is also written out as literal text in createTable and dropTable, so
     * renaming it means editing those strings too.
     */
    public static final String TABLENAME = "PUBLIC_POINT_BEAN";

    /**
     * Properties of entity PublicPointBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * dbId is the only property flagged as primary key. It maps to "_id", and its Long type
         * lets null mean that no row has been assigned yet.
         */
        public final static Property dbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        /**
         * The Java field names here mix letter case (taskLevelName, TaskId), and the name strings
         * differ from them in case. The last argument is the SQL column, and it has to match the
         * name declared in createTable.
         */
        public final static Property taskLevelName = new Property(2, String.class, "TaskLevelName", false,
                "TASK_LEVEL_NAME");
        public final static Property tpId = new Property(3, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(4, String.class, "PointId", false, "POINT_ID");
        public final static Property pointName = new Property(5, String.class, "PointName", false, "POINT_NAME");
        public final static Property SysPointId = new Property(6, String.class, "SysPointId", false, "SYS_POINT_ID");
        public final static Property sysPointName = new Property(7, String.class, "SysPointName", false,
                "SYS_POINT_NAME");
        /**
         * Primitive types here (float, int, long) match the NOT NULL columns in createTable,
         * because the entity fields cannot hold null.
         */
        public final static Property sysPointPercentage = new Property(8, float.class, "SysPointPercentage", false,
                "SYS_POINT_PERCENTAGE");
        public final static Property PointState = new Property(9, int.class, "PointState", false, "POINT_STATE");
        public final static Property addr = new Property(10, String.class, "Addr", false, "ADDR");
        public final static Property map = new Property(11, String.class, "Map", false, "MAP");
        public final static Property IsMustCheck = new Property(12, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property sort = new Property(13, int.class, "Sort", false, "SORT");
        public final static Property didTime = new Property(14, String.class, "DidTime", false, "DID_TIME");
        public final static Property didUserCode = new Property(15, String.class, "DidUserCode", false, "DID_USER_CODE");
        public final static Property didUserName = new Property(16, String.class, "DidUserName", false, "DID_USER_NAME");
        public final static Property incidentCount = new Property(17, int.class, "IncidentCount", false,
                "INCIDENT_COUNT");
        public final static Property fileCount = new Property(18, int.class, "FileCount", false, "FILE_COUNT");
        public final static Property regionalId = new Property(19, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property regionalPlace = new Property(20, String.class, "RegionalPlace", false,
                "REGIONAL_PLACE");
        /**
         * The name string is "isUpdate" in lower camel case, unlike the field IsUpdate and most
         * other names in this class.
         */
        public final static Property IsUpdate = new Property(21, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property unqualifiedCount = new Property(22, int.class, "UnqualifiedCount", false,
                "UNQUALIFIED_COUNT");
        public final static Property spaceId = new Property(23, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property remark = new Property(24, String.class, "Remark", false, "REMARK");
        public final static Property divfPointState = new Property(25, String.class, "DivfPointState", false,
                "DIVF_POINT_STATE");
    }

    public PublicPointBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the call harmless on a database where the table already exists; with
        // false, SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Reference-typed fields become nullable columns and primitive fields become NOT NULL
        // columns. Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert
        // that leaves _id NULL gets a fresh id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLIC_POINT_BEAN\" (" + //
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
                "\"DIVF_POINT_STATE\" TEXT);"); // 25: DivfPointState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLIC_POINT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so each field binds at its ordinal + 1; for example, TaskId (ordinal
     * 1) binds at 2 and DivfPointState (25) at 26. clearBindings runs first because a statement
     * may be reused, and without it a null field would keep the previous entity's value. Null
     * fields are skipped, so they are written as NULL, and a null dbId lets SQLite choose the row
     * id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PublicPointBean entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }

        String taskLevelName = entity.getTaskLevelName();
        if (taskLevelName != null) {
            stmt.bindString(3, taskLevelName);
        }

        String tpId = entity.getTpId();
        if (tpId != null) {
            stmt.bindString(4, tpId);
        }

        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(5, pointId);
        }

        String pointName = entity.getPointName();
        if (pointName != null) {
            stmt.bindString(6, pointName);
        }

        String sysPointId = entity.getSysPointId();
        if (sysPointId != null) {
            stmt.bindString(7, sysPointId);
        }

        String sysPointName = entity.getSysPointName();
        if (sysPointName != null) {
            stmt.bindString(8, sysPointName);
        }
        // Primitive fields are bound without a null check. The float percentage is widened to
        // double because that is the only floating-point binder.
        stmt.bindDouble(9, entity.getSysPointPercentage());
        stmt.bindLong(10, entity.getPointState());

        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(11, addr);
        }

        String map = entity.getMap();
        if (map != null) {
            stmt.bindString(12, map);
        }
        stmt.bindLong(13, entity.getIsMustCheck());
        stmt.bindLong(14, entity.getSort());

        String didTime = entity.getDidTime();
        if (didTime != null) {
            stmt.bindString(15, didTime);
        }

        String didUserCode = entity.getDidUserCode();
        if (didUserCode != null) {
            stmt.bindString(16, didUserCode);
        }

        String didUserName = entity.getDidUserName();
        if (didUserName != null) {
            stmt.bindString(17, didUserName);
        }
        stmt.bindLong(18, entity.getIncidentCount());
        stmt.bindLong(19, entity.getFileCount());
        // RegionalID is a long and fills a NOT NULL INTEGER column.
        stmt.bindLong(20, entity.getRegionalID());

        String regionalPlace = entity.getRegionalPlace();
        if (regionalPlace != null) {
            stmt.bindString(21, regionalPlace);
        }
        stmt.bindLong(22, entity.getIsUpdate());
        stmt.bindLong(23, entity.getUnqualifiedCount());

        String spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindString(24, spaceId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }

        String divfPointState = entity.getDivfPointState();
        if (divfPointState != null) {
            stmt.bindString(26, divfPointState);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw android SQLiteStatement, and must be kept
     * identical to it in column order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PublicPointBean entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }

        String taskLevelName = entity.getTaskLevelName();
        if (taskLevelName != null) {
            stmt.bindString(3, taskLevelName);
        }

        String tpId = entity.getTpId();
        if (tpId != null) {
            stmt.bindString(4, tpId);
        }

        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(5, pointId);
        }

        String pointName = entity.getPointName();
        if (pointName != null) {
            stmt.bindString(6, pointName);
        }

        String sysPointId = entity.getSysPointId();
        if (sysPointId != null) {
            stmt.bindString(7, sysPointId);
        }

        String sysPointName = entity.getSysPointName();
        if (sysPointName != null) {
            stmt.bindString(8, sysPointName);
        }
        stmt.bindDouble(9, entity.getSysPointPercentage());
        stmt.bindLong(10, entity.getPointState());

        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(11, addr);
        }

        String map = entity.getMap();
        if (map != null) {
            stmt.bindString(12, map);
        }
        stmt.bindLong(13, entity.getIsMustCheck());
        stmt.bindLong(14, entity.getSort());

        String didTime = entity.getDidTime();
        if (didTime != null) {
            stmt.bindString(15, didTime);
        }

        String didUserCode = entity.getDidUserCode();
        if (didUserCode != null) {
            stmt.bindString(16, didUserCode);
        }

        String didUserName = entity.getDidUserName();
        if (didUserName != null) {
            stmt.bindString(17, didUserName);
        }
        stmt.bindLong(18, entity.getIncidentCount());
        stmt.bindLong(19, entity.getFileCount());
        stmt.bindLong(20, entity.getRegionalID());

        String regionalPlace = entity.getRegionalPlace();
        if (regionalPlace != null) {
            stmt.bindString(21, regionalPlace);
        }
        stmt.bindLong(22, entity.getIsUpdate());
        stmt.bindLong(23, entity.getUnqualifiedCount());

        String spaceId = entity.getSpaceId();
        if (spaceId != null) {
            stmt.bindString(24, spaceId);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(25, remark);
        }

        String divfPointState = entity.getDivfPointState();
        if (divfPointState != null) {
            stmt.bindString(26, divfPointState);
        }
    }

    /**
     * offset is the cursor index of this entity's first column, which is not zero when the row
     * also holds other columns ahead of it. A NULL _id comes back as null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PublicPointBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-arguments constructor, so the argument order must
        // match that constructor's parameter order exactly. For example, with offset 5, dbId comes
        // from column 5 and DivfPointState from column 30. Nullable columns are checked with
        // isNull so that they yield null rather than a default; the NOT NULL primitive columns are
        // read directly.
        PublicPointBean entity = new PublicPointBean( //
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
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // DivfPointState
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PublicPointBean entity, int offset) {
        // Refreshes an existing instance in place using the same column mapping. Every field is
        // set, so a NULL in the row also overwrites a value the object held before.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskLevelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTpId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPointName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSysPointId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSysPointName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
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
        entity.setRegionalID(cursor.getLong(offset + 19));
        entity.setRegionalPlace(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsUpdate(cursor.getInt(offset + 21));
        entity.setUnqualifiedCount(cursor.getInt(offset + 22));
        entity.setSpaceId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRemark(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDivfPointState(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PublicPointBean entity, long rowId) {
        // Because _id is the rowid, the id SQLite returns from the insert is the primary key; it
        // is stored in the entity and returned as the key.
        entity.setDbId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PublicPointBean entity) {
        // A null entity yields null rather than an exception.
        if (entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PublicPointBean entity) {
        // True once dbId is set, whether by the caller, by updateKeyAfterInsert or by reading a
        // row.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO for this entity.
        return true;
    }

}
