/*
 * Persists CommonRoomBean entities in the thirteen-column COMMON_ROOM_BEAN SQLite table through
 * greenDAO's AbstractDao, which drives every method here. createTable and dropTable manage the
 * schema. When saving, the base class asks bindValues to fill a statement, and after an insert
 * updateKeyAfterInsert records the new row id in dbId. When loading, readKey and the two
 * readEntity overloads convert a cursor row back into an entity. Apart from the long key, every
 * field is a nullable String stored as TEXT, so adding or reordering a field means changing the
 * CREATE statement, Properties ordinals, bind indexes and cursor offsets together.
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

import tw.pelrolio.android.bean.lineroominspection.common.CommonRoomBean;

/** 
 * DAO for table "COMMON_ROOM_BEAN".
*/
public class CommonRoomBeanDao extends AbstractDao<CommonRoomBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMON_ROOM_BEAN";

    /**
     * Properties of entity CommonRoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property carries the primary-key flag. It maps the dbId field to the "_id"
         * column, which is separate from the TEXT column RoomID.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property RoomID = new Property(1, String.class, "RoomID", false, "ROOM_ID");
        public final static Property RoomName = new Property(2, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RoomSign = new Property(3, String.class, "RoomSign", false, "ROOM_SIGN");
        public final static Property RegionSNum = new Property(4, String.class, "RegionSNum", false, "REGION_SNUM");
        public final static Property BuildSNum = new Property(5, String.class, "BuildSNum", false, "BUILD_SNUM");
        public final static Property BuildName = new Property(6, String.class, "BuildName", false, "BUILD_NAME");
        public final static Property UnitSNum = new Property(7, String.class, "UnitSNum", false, "UNIT_SNUM");
        public final static Property FloorsNum = new Property(8, String.class, "FloorsNum", false, "FLOORS_NUM");
        public final static Property RoomSNum = new Property(9, String.class, "RoomSNum", false, "ROOM_SNUM");
        /**
         * Dates and statuses are declared as String, so QueryBuilder comparisons on them are text
         * comparisons: "9" orders after "10", and a date sorts chronologically only if every
         * stored value uses one fixed-width format.
         */
        public final static Property CompleteDate = new Property(10, String.class, "CompleteDate", false, "COMPLETE_DATE");
        public final static Property CompleteStatus = new Property(11, String.class, "CompleteStatus", false, "COMPLETE_STATUS");
        public final static Property RectificationStatus = new Property(12, String.class, "RectificationStatus", false, "RECTIFICATION_STATUS");
    }


    public CommonRoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so repeating it
        // against an existing table is a no-op rather than an error; dropTable uses the matching
        // IF EXISTS switch.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_ROOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ROOM_ID\" TEXT," + // 1: RoomID
                "\"ROOM_NAME\" TEXT," + // 2: RoomName
                "\"ROOM_SIGN\" TEXT," + // 3: RoomSign
                "\"REGION_SNUM\" TEXT," + // 4: RegionSNum
                "\"BUILD_SNUM\" TEXT," + // 5: BuildSNum
                "\"BUILD_NAME\" TEXT," + // 6: BuildName
                "\"UNIT_SNUM\" TEXT," + // 7: UnitSNum
                "\"FLOORS_NUM\" TEXT," + // 8: FloorsNum
                "\"ROOM_SNUM\" TEXT," + // 9: RoomSNum
                "\"COMPLETE_DATE\" TEXT," + // 10: CompleteDate
                "\"COMPLETE_STATUS\" TEXT," + // 11: CompleteStatus
                "\"RECTIFICATION_STATUS\" TEXT);");  // 12: RectificationStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_ROOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonRoomBean entity) {
        // The same statement object is reused for many entities, so earlier values are cleared
        // first. Otherwise a null field, which is skipped below, would inherit the last entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // Leaving _id unbound for a new entity lets SQLite pick the row id, since an INTEGER
        // PRIMARY KEY column aliases the rowid.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vRoomID = entity.getRoomID();
        if (vRoomID != null) {
            stmt.bindString(2, vRoomID);
        }
 
        String vRoomName = entity.getRoomName();
        if (vRoomName != null) {
            stmt.bindString(3, vRoomName);
        }
 
        String vRoomSign = entity.getRoomSign();
        if (vRoomSign != null) {
            stmt.bindString(4, vRoomSign);
        }
 
        String vRegionSNum = entity.getRegionSNum();
        if (vRegionSNum != null) {
            stmt.bindString(5, vRegionSNum);
        }
 
        String vBuildSNum = entity.getBuildSNum();
        if (vBuildSNum != null) {
            stmt.bindString(6, vBuildSNum);
        }
 
        String vBuildName = entity.getBuildName();
        if (vBuildName != null) {
            stmt.bindString(7, vBuildName);
        }
 
        // The bind index is always the property ordinal plus one: UnitSNum has ordinal 7, so it
        // goes to parameter 8.
        String vUnitSNum = entity.getUnitSNum();
        if (vUnitSNum != null) {
            stmt.bindString(8, vUnitSNum);
        }
 
        String vFloorsNum = entity.getFloorsNum();
        if (vFloorsNum != null) {
            stmt.bindString(9, vFloorsNum);
        }
 
        String vRoomSNum = entity.getRoomSNum();
        if (vRoomSNum != null) {
            stmt.bindString(10, vRoomSNum);
        }
 
        String vCompleteDate = entity.getCompleteDate();
        if (vCompleteDate != null) {
            stmt.bindString(11, vCompleteDate);
        }
 
        String vCompleteStatus = entity.getCompleteStatus();
        if (vCompleteStatus != null) {
            stmt.bindString(12, vCompleteStatus);
        }
 
        String vRectificationStatus = entity.getRectificationStatus();
        if (vRectificationStatus != null) {
            stmt.bindString(13, vRectificationStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonRoomBean entity) {
        // Adapts the platform statement so the binding logic exists only once.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds _id; the offset lets a query that returns other columns first
        // still find this entity's values.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommonRoomBean readEntity(Cursor cursor, int offset) {
        // Each argument reads cursor column offset plus the property ordinal and turns SQL NULL
        // into a Java null; with offset 0, RoomName comes from column 2 and RectificationStatus
        // from column 12.
        CommonRoomBean entity = new CommonRoomBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // RoomID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RoomName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RoomSign
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RegionSNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BuildSNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BuildName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UnitSNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // FloorsNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RoomSNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CompleteDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CompleteStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // RectificationStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommonRoomBean entity, int offset) {
        // Overwrites every field of an existing instance, including dbId, from the same cursor
        // positions, so a refreshed object ends up identical to one built by the constructor
        // overload.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoomSign(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRegionSNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBuildSNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBuildName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnitSNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFloorsNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRoomSNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCompleteDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCompleteStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRectificationStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommonRoomBean entity, long rowId) {
        // After an insert, the row id chosen by SQLite is written into dbId; from then on hasKey
        // is true and updates target that row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommonRoomBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonRoomBean entity) {
        // Unlike getKey, this dereferences the entity, so the caller must pass a non-null one; an
        // entity with no dbId yet reports false.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class set the key on these entities after inserting them.
        return true;
    }
    
}
