/*
 * Stores InspectionRoomBean entities in the INSPECTION_ROOM_BEAN table by implementing every
 * AbstractDao hook directly rather than through a shared base DAO. createTable and dropTable
 * manage the schema, and bindValues copies an entity's 26 fields into statement parameters.
 * readKey and the two readEntity methods rebuild or refresh an entity from a cursor row, and
 * updateKeyAfterInsert writes the new row id back into the entity. All of these rely on one
 * numbering: Property ordinal n is cursor column offset + n and statement parameter n + 1, and the
 * CREATE TABLE column order follows the same sequence. Adding or moving a column therefore means
 * changing Properties, createTable, bindValues and both readEntity methods together.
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

import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;

/** 
 * DAO for table "INSPECTION_ROOM_BEAN".
*/
public class InspectionRoomBeanDao extends AbstractDao<InspectionRoomBean, Long> {

    /**
     * createTable and dropTable write this name out as a quoted literal instead of using the
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "INSPECTION_ROOM_BEAN";

    /**
     * Properties of entity InspectionRoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * DbId, ordinal 0, is the primary key stored in _id; it is separate from Id at ordinal 1,
         * a text column with no key or uniqueness constraint, so two rows may share the same Id.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property HouseId = new Property(3, String.class, "HouseId", false, "HOUSE_ID");
        /**
         * IsComplete, BuildSort and RoomSort are the only primitive int properties and the only
         * columns createTable marks NOT NULL; every other flag-like field, such as IsQualified and
         * IsUpload, is a nullable String.
         */
        public final static Property IsComplete = new Property(4, int.class, "IsComplete", false, "IS_COMPLETE");
        public final static Property CompletePid = new Property(5, String.class, "CompletePid", false, "COMPLETE_PID");
        public final static Property CompleteDate = new Property(6, String.class, "CompleteDate", false, "COMPLETE_DATE");
        public final static Property IsQualified = new Property(7, String.class, "IsQualified", false, "IS_QUALIFIED");
        public final static Property BuildID = new Property(8, String.class, "BuildID", false, "BUILD_ID");
        public final static Property BuildSNum = new Property(9, String.class, "BuildSNum", false, "BUILD_SNUM");
        public final static Property BuildName = new Property(10, String.class, "BuildName", false, "BUILD_NAME");
        public final static Property UnitSNum = new Property(11, String.class, "UnitSNum", false, "UNIT_SNUM");
        public final static Property UnitName = new Property(12, String.class, "UnitName", false, "UNIT_NAME");
        public final static Property FloorsNum = new Property(13, String.class, "FloorsNum", false, "FLOORS_NUM");
        public final static Property FloorName = new Property(14, String.class, "FloorName", false, "FLOOR_NAME");
        public final static Property RoomSign = new Property(15, String.class, "RoomSign", false, "ROOM_SIGN");
        public final static Property RoomName = new Property(16, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RoomSNum = new Property(17, String.class, "RoomSNum", false, "ROOM_SNUM");
        /**
         * Sort is a String stored as TEXT, so ordering by it compares text: "10" sorts before "9";
         * BuildSort and RoomSort at ordinals 24 and 25 are integers and order numerically.
         */
        public final static Property Sort = new Property(18, String.class, "Sort", false, "SORT");
        public final static Property PublicAreaCode = new Property(19, String.class, "PublicAreaCode", false, "PUBLIC_AREA_CODE");
        public final static Property PublicAreaName = new Property(20, String.class, "PublicAreaName", false, "PUBLIC_AREA_NAME");
        public final static Property PublicAreaType = new Property(21, String.class, "PublicAreaType", false, "PUBLIC_AREA_TYPE");
        public final static Property Remark = new Property(22, String.class, "Remark", false, "REMARK");
        public final static Property IsUpload = new Property(23, String.class, "IsUpload", false, "IS_UPLOAD");
        public final static Property BuildSort = new Property(24, int.class, "BuildSort", false, "BUILD_SORT");
        public final static Property RoomSort = new Property(25, int.class, "RoomSort", false, "ROOM_SORT");
    }


    /**
     * No entity factory is passed because readEntity constructs InspectionRoomBean itself.
     */
    public InspectionRoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "INSPECTION_ROOM_BEAN" and does nothing when the table exists; for false it is a plain
        // CREATE TABLE, and execSQL throws if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id: inserting with
        // it unbound lets SQLite pick the next id, which updateKeyAfterInsert then copies into the
        // entity. The trailing column comments give each ordinal and must stay in step with
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION_ROOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: Id
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"HOUSE_ID\" TEXT," + // 3: HouseId
                "\"IS_COMPLETE\" INTEGER NOT NULL ," + // 4: IsComplete
                "\"COMPLETE_PID\" TEXT," + // 5: CompletePid
                "\"COMPLETE_DATE\" TEXT," + // 6: CompleteDate
                "\"IS_QUALIFIED\" TEXT," + // 7: IsQualified
                "\"BUILD_ID\" TEXT," + // 8: BuildID
                "\"BUILD_SNUM\" TEXT," + // 9: BuildSNum
                "\"BUILD_NAME\" TEXT," + // 10: BuildName
                "\"UNIT_SNUM\" TEXT," + // 11: UnitSNum
                "\"UNIT_NAME\" TEXT," + // 12: UnitName
                "\"FLOORS_NUM\" TEXT," + // 13: FloorsNum
                "\"FLOOR_NAME\" TEXT," + // 14: FloorName
                "\"ROOM_SIGN\" TEXT," + // 15: RoomSign
                "\"ROOM_NAME\" TEXT," + // 16: RoomName
                "\"ROOM_SNUM\" TEXT," + // 17: RoomSNum
                "\"SORT\" TEXT," + // 18: Sort
                "\"PUBLIC_AREA_CODE\" TEXT," + // 19: PublicAreaCode
                "\"PUBLIC_AREA_NAME\" TEXT," + // 20: PublicAreaName
                "\"PUBLIC_AREA_TYPE\" TEXT," + // 21: PublicAreaType
                "\"REMARK\" TEXT," + // 22: Remark
                "\"IS_UPLOAD\" TEXT," + // 23: IsUpload
                "\"BUILD_SORT\" INTEGER NOT NULL ," + // 24: BuildSort
                "\"ROOM_SORT\" INTEGER NOT NULL );");  // 25: RoomSort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Yields DROP TABLE IF EXISTS "INSPECTION_ROOM_BEAN" when ifExists is true; otherwise a
        // missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION_ROOM_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 26 of a prepared statement from the entity, each at its ordinal plus
     * one; for example, TaskId at ordinal 2 goes to parameter 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InspectionRoomBean entity) {
        // Statements are reused across rows, and a null field simply skips its bind; clearing
        // first resets every parameter to NULL, so a previous entity's value cannot leak into a
        // column whose field is now null.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 as NULL, so an insert gets a fresh row id from SQLite; a
        // set dbId writes that exact key, and what happens when it matches an existing row depends
        // on the insert statement in use.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vId = entity.getId();
        if (vId != null) {
            stmt.bindString(2, vId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(3, vTaskId);
        }
 
        String vHouseId = entity.getHouseId();
        if (vHouseId != null) {
            stmt.bindString(4, vHouseId);
        }
        // IsComplete is bound unconditionally as a long, matching its NOT NULL column.
        stmt.bindLong(5, entity.getIsComplete());
 
        String vCompletePid = entity.getCompletePid();
        if (vCompletePid != null) {
            stmt.bindString(6, vCompletePid);
        }
 
        String vCompleteDate = entity.getCompleteDate();
        if (vCompleteDate != null) {
            stmt.bindString(7, vCompleteDate);
        }
 
        String vIsQualified = entity.getIsQualified();
        if (vIsQualified != null) {
            stmt.bindString(8, vIsQualified);
        }
 
        String vBuildID = entity.getBuildID();
        if (vBuildID != null) {
            stmt.bindString(9, vBuildID);
        }
 
        String vBuildSNum = entity.getBuildSNum();
        if (vBuildSNum != null) {
            stmt.bindString(10, vBuildSNum);
        }
 
        String vBuildName = entity.getBuildName();
        if (vBuildName != null) {
            stmt.bindString(11, vBuildName);
        }
 
        String vUnitSNum = entity.getUnitSNum();
        if (vUnitSNum != null) {
            stmt.bindString(12, vUnitSNum);
        }
 
        String vUnitName = entity.getUnitName();
        if (vUnitName != null) {
            stmt.bindString(13, vUnitName);
        }
 
        String vFloorsNum = entity.getFloorsNum();
        if (vFloorsNum != null) {
            stmt.bindString(14, vFloorsNum);
        }
 
        String vFloorName = entity.getFloorName();
        if (vFloorName != null) {
            stmt.bindString(15, vFloorName);
        }
 
        String vRoomSign = entity.getRoomSign();
        if (vRoomSign != null) {
            stmt.bindString(16, vRoomSign);
        }
 
        String vRoomName = entity.getRoomName();
        if (vRoomName != null) {
            stmt.bindString(17, vRoomName);
        }
 
        String vRoomSNum = entity.getRoomSNum();
        if (vRoomSNum != null) {
            stmt.bindString(18, vRoomSNum);
        }
 
        String vSort = entity.getSort();
        if (vSort != null) {
            stmt.bindString(19, vSort);
        }
 
        String vPublicAreaCode = entity.getPublicAreaCode();
        if (vPublicAreaCode != null) {
            stmt.bindString(20, vPublicAreaCode);
        }
 
        String vPublicAreaName = entity.getPublicAreaName();
        if (vPublicAreaName != null) {
            stmt.bindString(21, vPublicAreaName);
        }
 
        String vPublicAreaType = entity.getPublicAreaType();
        if (vPublicAreaType != null) {
            stmt.bindString(22, vPublicAreaType);
        }
 
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(23, vRemark);
        }
 
        // IsUpload is stored as text rather than as an integer flag, so queries on IS_UPLOAD must
        // compare against strings.
        String vIsUpload = entity.getIsUpload();
        if (vIsUpload != null) {
            stmt.bindString(24, vIsUpload);
        }
        // BuildSort and RoomSort close the list at parameters 25 and 26, always bound, as their
        // NOT NULL columns require.
        stmt.bindLong(25, entity.getBuildSort());
        stmt.bindLong(26, entity.getRoomSort());
    }

    /**
     * The raw SQLiteStatement variant wraps the statement in StandardDatabaseStatement and reuses
     * the method above, so the binding rules live in one place.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InspectionRoomBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * offset is the index of this entity's first column in the cursor, which lets the same code
     * read an entity that starts partway through a wider row; the key is column offset + 0, read
     * as null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InspectionRoomBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean through its 26-argument constructor in ordinal order. Nullable columns
        // are checked with isNull, so NULL maps to null, while the three NOT NULL int columns are
        // read with getInt directly. For example, with offset 3 the TaskId argument comes from
        // cursor column 5.
        InspectionRoomBean entity = new InspectionRoomBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HouseId
            cursor.getInt(offset + 4), // IsComplete
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CompletePid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CompleteDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // IsQualified
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // BuildID
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BuildSNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // BuildName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // UnitSNum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // UnitName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // FloorsNum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // FloorName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RoomSign
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RoomName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // RoomSNum
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Sort
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // PublicAreaCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // PublicAreaName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // PublicAreaType
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Remark
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // IsUpload
            cursor.getInt(offset + 24), // BuildSort
            cursor.getInt(offset + 25) // RoomSort
        );
        return entity;
    }
     
    /**
     * Refreshes an existing bean in place with the same column mapping as the constructor form;
     * every field is overwritten, so NULL columns reset the matching fields to null.
     */
    @Override
    public void readEntity(Cursor cursor, InspectionRoomBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHouseId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsComplete(cursor.getInt(offset + 4));
        entity.setCompletePid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompleteDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsQualified(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBuildID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBuildSNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBuildName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUnitSNum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUnitName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFloorsNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFloorName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRoomSign(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRoomName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRoomSNum(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSort(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPublicAreaCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPublicAreaName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPublicAreaType(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRemark(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsUpload(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBuildSort(cursor.getInt(offset + 24));
        entity.setRoomSort(cursor.getInt(offset + 25));
     }
    
    /**
     * After an insert, stores the row id SQLite returned into dbId; because _id is INTEGER PRIMARY
     * KEY, that row id is the _id value, so later updates and deletes by key find this row. For
     * example, inserting into a table whose largest _id is 41 typically returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(InspectionRoomBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing, and so does an entity whose dbId was
     * never set.
     */
    @Override
    public Long getKey(InspectionRoomBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so callers must pass a non-null bean; true
     * means dbId is set, which holds after a successful insert.
     */
    @Override
    public boolean hasKey(InspectionRoomBean entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returning true tells AbstractDao the entity can be changed in place, which the setter-based
     * readEntity overload and updateKeyAfterInsert rely on.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
