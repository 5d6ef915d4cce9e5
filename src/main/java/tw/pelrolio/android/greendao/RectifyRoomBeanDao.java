/*
 * Maps RectifyRoomBean objects to rows of one SQLite table through greenDAO's AbstractDao, which
 * calls these overrides to insert, update, load and refresh entities and to manage their keys.
 * Properties fixes each field's column name and 0-based ordinal. createTable lays out 29 columns
 * in that order, bindValues writes ordinal n to parameter n + 1, and both readEntity methods read
 * column offset + n. The long dbId is the row key and is filled from SQLite's rowid when it is
 * null at insert. Three int fields are NOT NULL columns that are always bound and read without a
 * null check, while the other fields are nullable TEXT.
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

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;

/** 
 * DAO for table "RECTIFY_ROOM_BEAN".
*/
public class RectifyRoomBeanDao extends AbstractDao<RectifyRoomBean, Long> {

    /**
     * Table name used in the schema SQL; createTable and dropTable spell it out as a quoted
     * literal, so a rename has to change all three places.
     */
    public static final String TABLENAME = "RECTIFY_ROOM_BEAN";

    /**
     * Properties of entity RectifyRoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 28 without gaps, and each must equal the column's position in
         * createTable, its cursor offset in readEntity and one less than its bind index in
         * bindValues. DbId is the only property flagged as primary key and maps to "_id".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        /**
         * Id is an ordinary TEXT column named ID, separate from the "_id" key column of DbId;
         * lookups by key go through DbId, not this property.
         */
        public final static Property Id = new Property(2, String.class, "Id", false, "ID");
        public final static Property TaskId = new Property(3, String.class, "TaskId", false, "TASK_ID");
        public final static Property HouseId = new Property(4, String.class, "HouseId", false, "HOUSE_ID");
        /**
         * Declared as primitive int rather than a nullable wrapper, so its column is NOT NULL and
         * the mapping code below never checks it for null; IsOverTime and IsUpload follow the same
         * rule.
         */
        public final static Property IsComplete = new Property(5, int.class, "IsComplete", false, "IS_COMPLETE");
        public final static Property CompletePid = new Property(6, String.class, "CompletePid", false, "COMPLETE_PID");
        public final static Property CompleteDate = new Property(7, String.class, "CompleteDate", false, "COMPLETE_DATE");
        public final static Property IsQualified = new Property(8, String.class, "IsQualified", false, "IS_QUALIFIED");
        public final static Property BuildID = new Property(9, String.class, "BuildID", false, "BUILD_ID");
        public final static Property BuildSNum = new Property(10, String.class, "BuildSNum", false, "BUILD_SNUM");
        public final static Property BuildName = new Property(11, String.class, "BuildName", false, "BUILD_NAME");
        public final static Property UnitSNum = new Property(12, String.class, "UnitSNum", false, "UNIT_SNUM");
        public final static Property UnitName = new Property(13, String.class, "UnitName", false, "UNIT_NAME");
        public final static Property FloorsNum = new Property(14, String.class, "FloorsNum", false, "FLOORS_NUM");
        public final static Property FloorName = new Property(15, String.class, "FloorName", false, "FLOOR_NAME");
        public final static Property RoomSign = new Property(16, String.class, "RoomSign", false, "ROOM_SIGN");
        public final static Property RoomName = new Property(17, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RoomSNum = new Property(18, String.class, "RoomSNum", false, "ROOM_SNUM");
        public final static Property RoomState = new Property(19, String.class, "RoomState", false, "ROOM_STATE");
        public final static Property Sort = new Property(20, String.class, "Sort", false, "SORT");
        public final static Property PublicAreaCode = new Property(21, String.class, "PublicAreaCode", false, "PUBLIC_AREA_CODE");
        public final static Property PublicAreaName = new Property(22, String.class, "PublicAreaName", false, "PUBLIC_AREA_NAME");
        public final static Property PublicAreaType = new Property(23, String.class, "PublicAreaType", false, "PUBLIC_AREA_TYPE");
        public final static Property Remark = new Property(24, String.class, "Remark", false, "REMARK");
        public final static Property IsOverTime = new Property(25, int.class, "IsOverTime", false, "IS_OVER_TIME");
        public final static Property IsUpload = new Property(26, int.class, "IsUpload", false, "IS_UPLOAD");
        public final static Property RectifyStatus = new Property(27, String.class, "RectifyStatus", false, "RECTIFY_STATUS");
        public final static Property RoomId = new Property(28, String.class, "RoomId", false, "ROOM_ID");
    }


    /**
     * Hands the generated table metadata and the owning session to AbstractDao; the class keeps no
     * instance state of its own.
     */
    public RectifyRoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, SQLite gives a NULL key one more than the current largest rowid,
        // so the key of a deleted last row can be handed out again. The three INTEGER NOT NULL
        // columns reject NULL, which matches the int fields always being bound.
        db.execSQL("CREATE TABLE " + constraint + "\"RECTIFY_ROOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TITLE\" TEXT," + // 1: Title
                "\"ID\" TEXT," + // 2: Id
                "\"TASK_ID\" TEXT," + // 3: TaskId
                "\"HOUSE_ID\" TEXT," + // 4: HouseId
                "\"IS_COMPLETE\" INTEGER NOT NULL ," + // 5: IsComplete
                "\"COMPLETE_PID\" TEXT," + // 6: CompletePid
                "\"COMPLETE_DATE\" TEXT," + // 7: CompleteDate
                "\"IS_QUALIFIED\" TEXT," + // 8: IsQualified
                "\"BUILD_ID\" TEXT," + // 9: BuildID
                "\"BUILD_SNUM\" TEXT," + // 10: BuildSNum
                "\"BUILD_NAME\" TEXT," + // 11: BuildName
                "\"UNIT_SNUM\" TEXT," + // 12: UnitSNum
                "\"UNIT_NAME\" TEXT," + // 13: UnitName
                "\"FLOORS_NUM\" TEXT," + // 14: FloorsNum
                "\"FLOOR_NAME\" TEXT," + // 15: FloorName
                "\"ROOM_SIGN\" TEXT," + // 16: RoomSign
                "\"ROOM_NAME\" TEXT," + // 17: RoomName
                "\"ROOM_SNUM\" TEXT," + // 18: RoomSNum
                "\"ROOM_STATE\" TEXT," + // 19: RoomState
                "\"SORT\" TEXT," + // 20: Sort
                "\"PUBLIC_AREA_CODE\" TEXT," + // 21: PublicAreaCode
                "\"PUBLIC_AREA_NAME\" TEXT," + // 22: PublicAreaName
                "\"PUBLIC_AREA_TYPE\" TEXT," + // 23: PublicAreaType
                "\"REMARK\" TEXT," + // 24: Remark
                "\"IS_OVER_TIME\" INTEGER NOT NULL ," + // 25: IsOverTime
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 26: IsUpload
                "\"RECTIFY_STATUS\" TEXT," + // 27: RectifyStatus
                "\"ROOM_ID\" TEXT);");  // 28: RoomId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECTIFY_ROOM_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills one prepared insert or update statement; parameters are 1-based, so ordinal n binds at
     * n + 1, for example RoomName (ordinal 17) at index 18 and RoomId (ordinal 28) at index 29.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RectifyRoomBean entity) {
        // Resetting all parameters to NULL first means a skipped null field is stored as NULL
        // rather than inheriting a value bound for an earlier entity on the same reused statement.
        stmt.clearBindings();
 
        // A null dbId is left unbound, so the INTEGER PRIMARY KEY receives NULL on insert and
        // SQLite assigns the rowid that updateKeyAfterInsert later copies back.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTitle = entity.getTitle();
        if (vTitle != null) {
            stmt.bindString(2, vTitle);
        }
 
        String vId = entity.getId();
        if (vId != null) {
            stmt.bindString(3, vId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(4, vTaskId);
        }
 
        String vHouseId = entity.getHouseId();
        if (vHouseId != null) {
            stmt.bindString(5, vHouseId);
        }
        // Bound unconditionally because an int field cannot be null; the int is widened to a long
        // for bindLong, so every int value is stored exactly.
        stmt.bindLong(6, entity.getIsComplete());
 
        String vCompletePid = entity.getCompletePid();
        if (vCompletePid != null) {
            stmt.bindString(7, vCompletePid);
        }
 
        String vCompleteDate = entity.getCompleteDate();
        if (vCompleteDate != null) {
            stmt.bindString(8, vCompleteDate);
        }
 
        // IsQualified is a String field stored as TEXT, not an int flag like IsComplete, so it can
        // be null and is skipped when it is.
        String vIsQualified = entity.getIsQualified();
        if (vIsQualified != null) {
            stmt.bindString(9, vIsQualified);
        }
 
        String vBuildID = entity.getBuildID();
        if (vBuildID != null) {
            stmt.bindString(10, vBuildID);
        }
 
        String vBuildSNum = entity.getBuildSNum();
        if (vBuildSNum != null) {
            stmt.bindString(11, vBuildSNum);
        }
 
        String vBuildName = entity.getBuildName();
        if (vBuildName != null) {
            stmt.bindString(12, vBuildName);
        }
 
        String vUnitSNum = entity.getUnitSNum();
        if (vUnitSNum != null) {
            stmt.bindString(13, vUnitSNum);
        }
 
        String vUnitName = entity.getUnitName();
        if (vUnitName != null) {
            stmt.bindString(14, vUnitName);
        }
 
        String vFloorsNum = entity.getFloorsNum();
        if (vFloorsNum != null) {
            stmt.bindString(15, vFloorsNum);
        }
 
        String vFloorName = entity.getFloorName();
        if (vFloorName != null) {
            stmt.bindString(16, vFloorName);
        }
 
        String vRoomSign = entity.getRoomSign();
        if (vRoomSign != null) {
            stmt.bindString(17, vRoomSign);
        }
 
        String vRoomName = entity.getRoomName();
        if (vRoomName != null) {
            stmt.bindString(18, vRoomName);
        }
 
        String vRoomSNum = entity.getRoomSNum();
        if (vRoomSNum != null) {
            stmt.bindString(19, vRoomSNum);
        }
 
        String vRoomState = entity.getRoomState();
        if (vRoomState != null) {
            stmt.bindString(20, vRoomState);
        }
 
        String vSort = entity.getSort();
        if (vSort != null) {
            stmt.bindString(21, vSort);
        }
 
        String vPublicAreaCode = entity.getPublicAreaCode();
        if (vPublicAreaCode != null) {
            stmt.bindString(22, vPublicAreaCode);
        }
 
        String vPublicAreaName = entity.getPublicAreaName();
        if (vPublicAreaName != null) {
            stmt.bindString(23, vPublicAreaName);
        }
 
        String vPublicAreaType = entity.getPublicAreaType();
        if (vPublicAreaType != null) {
            stmt.bindString(24, vPublicAreaType);
        }
 
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(25, vRemark);
        }
        // IsOverTime (ordinal 25) and IsUpload (ordinal 26) sit between the nullable Remark and
        // RectifyStatus strings and bind at indexes 26 and 27, again without a null check.
        stmt.bindLong(26, entity.getIsOverTime());
        stmt.bindLong(27, entity.getIsUpload());
 
        String vRectifyStatus = entity.getRectifyStatus();
        if (vRectifyStatus != null) {
            stmt.bindString(28, vRectifyStatus);
        }
 
        // RoomId is the last field, so the statement has 29 parameters in all; a new field would
        // take ordinal 29 and index 30.
        String vRoomId = entity.getRoomId();
        if (vRoomId != null) {
            stmt.bindString(29, vRoomId);
        }
    }

    /**
     * Wraps a raw Android SQLiteStatement as a greenDAO DatabaseStatement so both statement kinds
     * go through the single binding routine above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RectifyRoomBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads the key from the first column of the entity's block; a NULL there gives a null key
     * rather than the 0 that getLong alone would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a new entity from the row, reading column offset + n for ordinal n; with offset 2,
     * for example, TaskId (ordinal 3) is read from cursor column 5. Values are passed
     * positionally, so the constructor's parameter order must follow the ordinals exactly.
     */
    @Override
    public RectifyRoomBean readEntity(Cursor cursor, int offset) {
        RectifyRoomBean entity = new RectifyRoomBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TaskId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // HouseId
            cursor.getInt(offset + 5), // IsComplete
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CompletePid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CompleteDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // IsQualified
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BuildID
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // BuildSNum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // BuildName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // UnitSNum
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // UnitName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // FloorsNum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // FloorName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RoomSign
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // RoomName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // RoomSNum
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // RoomState
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Sort
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // PublicAreaCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // PublicAreaName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // PublicAreaType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Remark
            cursor.getInt(offset + 25), // IsOverTime
            cursor.getInt(offset + 26), // IsUpload
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // RectifyStatus
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // RoomId
        );
        return entity;
    }
     
    /**
     * Same column mapping as the constructing readEntity, but writes into an existing instance,
     * replacing every field, including ones that come back null.
     */
    @Override
    public void readEntity(Cursor cursor, RectifyRoomBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHouseId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Read with getInt and no isNull check, relying on the NOT NULL column to always hold a
        // value; IsOverTime and IsUpload below are read the same way.
        entity.setIsComplete(cursor.getInt(offset + 5));
        entity.setCompletePid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompleteDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsQualified(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBuildID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBuildSNum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBuildName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUnitSNum(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUnitName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFloorsNum(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFloorName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRoomSign(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRoomName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRoomSNum(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRoomState(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSort(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPublicAreaCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPublicAreaName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPublicAreaType(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRemark(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsOverTime(cursor.getInt(offset + 25));
        entity.setIsUpload(cursor.getInt(offset + 26));
        entity.setRectifyStatus(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRoomId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /**
     * Called after an insert with the rowid SQLite returned; since _id is the INTEGER PRIMARY KEY,
     * that rowid is the key, so it is stored in dbId and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(RectifyRoomBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(RectifyRoomBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this calls a method on entity, so the entity must not be null; any non-null
     * dbId, 0 included, counts as having a key.
     */
    @Override
    public boolean hasKey(RectifyRoomBean entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returning true declares that entities of this type can have their fields changed in place,
     * as the three-argument readEntity does.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
