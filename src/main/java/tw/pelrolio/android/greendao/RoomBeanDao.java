/*
 * Maps RoomBean objects to rows of the ROOM_BEAN SQLite table for greenDAO's AbstractDao.
 * Properties, createTable, bindValues and both readEntity methods share one seven-column order,
 * where ordinal n is cursor offset + n and bind index n + 1. Five text fields are nullable and
 * stored as NULL when absent, while the completion flag is a primitive int in a NOT NULL column. A
 * null dbId lets SQLite assign the row id on insert, and updateKeyAfterInsert writes it back into
 * the entity.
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

import tw.pelrolio.android.bean.lineroominspection.RoomBean;

/** 
 * DAO for table "ROOM_BEAN".
*/
public class RoomBeanDao extends AbstractDao<RoomBean, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "ROOM_BEAN";

    /**
     * Properties of entity RoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property RoomType = new Property(2, String.class, "RoomType", false, "ROOM_TYPE");
        public final static Property RoomTypeName = new Property(3, String.class, "RoomTypeName", false, "ROOM_TYPE_NAME");
        public final static Property HouseId = new Property(4, String.class, "HouseId", false, "HOUSE_ID");
        public final static Property RoomID = new Property(5, String.class, "RoomID", false, "ROOM_ID");
        /**
         * An int property, so it always has a value; an unset flag on the entity is written as 0,
         * not NULL.
         */
        public final static Property IsComplete = new Property(6, int.class, "IsComplete", false, "IS_COMPLETE");
    }


    public RoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing rather than throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"ROOM_TYPE\" TEXT," + // 2: RoomType
                "\"ROOM_TYPE_NAME\" TEXT," + // 3: RoomTypeName
                "\"HOUSE_ID\" TEXT," + // 4: HouseId
                "\"ROOM_ID\" TEXT," + // 5: RoomID
                "\"IS_COMPLETE\" INTEGER NOT NULL );");  // 6: IsComplete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomBean entity) {
        // Required because null fields below are skipped; without clearing, a reused statement
        // would keep an earlier entity's value for those parameters.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null key leaves "_id" unbound, so SQLite assigns a fresh row id on insert.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vRoomType = entity.getRoomType();
        if (vRoomType != null) {
            stmt.bindString(3, vRoomType);
        }
 
        String vRoomTypeName = entity.getRoomTypeName();
        if (vRoomTypeName != null) {
            stmt.bindString(4, vRoomTypeName);
        }
 
        String vHouseId = entity.getHouseId();
        if (vHouseId != null) {
            stmt.bindString(5, vHouseId);
        }
 
        String vRoomID = entity.getRoomID();
        if (vRoomID != null) {
            stmt.bindString(6, vRoomID);
        }
        // The int flag is widened to long and always bound, matching the NOT NULL column.
        stmt.bindLong(7, entity.getIsComplete());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomBean entity) {
        // Routes the raw Android statement through the shared binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a row whose "_id" is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoomBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so this entity can sit inside a wider row; with
        // offset 2, TaskId is column 3 and IsComplete is column 8.
        RoomBean entity = new RoomBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RoomType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RoomTypeName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // HouseId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RoomID
            cursor.getInt(offset + 6) // IsComplete
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoomBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoomTypeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHouseId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoomID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Read without a null check because the column is NOT NULL.
        entity.setIsComplete(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoomBean entity, long rowId) {
        // Copies the new row id into the entity so it is keyed after insert.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoomBean entity) {
        // Null input gives a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomBean entity) {
        // The entity itself must not be null here.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
