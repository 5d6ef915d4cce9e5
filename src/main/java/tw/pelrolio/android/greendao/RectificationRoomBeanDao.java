/*
 * Stores and loads RectificationRoomBean objects in the RECTIFICATION_ROOM_BEAN SQLite table via
 * greenDAO's AbstractDao, keyed by a Long row id in "_id". bindValues writes the five fields to
 * statement parameters 1 to 5, and the readEntity methods read them back from cursor offsets 0 to
 * 4. The Properties ordinals, the CREATE TABLE order, the bind indices and the offsets must
 * therefore stay aligned. After an insert, the assigned row id is written back into the entity.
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

import tw.pelrolio.android.bean.lineroominspection.Rectification.RectificationRoomBean;

/** 
 * DAO for table "RECTIFICATION_ROOM_BEAN".
*/
public class RectificationRoomBeanDao extends AbstractDao<RectificationRoomBean, Long> {

    public static final String TABLENAME = "RECTIFICATION_ROOM_BEAN";

    /**
     * Properties of entity RectificationRoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property RoomID = new Property(2, String.class, "RoomID", false, "ROOM_ID");
        /**
         * IsUpload is a String column, not a boolean, so filters on it must match the exact stored
         * text.
         */
        public final static Property IsUpload = new Property(3, String.class, "IsUpload", false, "IS_UPLOAD");
        public final static Property CompleteDate = new Property(4, String.class, "CompleteDate", false, "COMPLETE_DATE");
    }


    public RectificationRoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" as INTEGER PRIMARY KEY is SQLite's rowid alias, so inserting with it unbound lets
        // SQLite assign the id. The four other columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"RECTIFICATION_ROOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"ROOM_ID\" TEXT," + // 2: RoomID
                "\"IS_UPLOAD\" TEXT," + // 3: IsUpload
                "\"COMPLETE_DATE\" TEXT);");  // 4: CompleteDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECTIFICATION_ROOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RectificationRoomBean entity) {
        // Unbound null fields below keep whatever was cleared here, so a value from a previously
        // bound entity cannot carry over. Cleared parameters are written as NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vRoomID = entity.getRoomID();
        if (vRoomID != null) {
            stmt.bindString(3, vRoomID);
        }
 
        String vIsUpload = entity.getIsUpload();
        if (vIsUpload != null) {
            stmt.bindString(4, vIsUpload);
        }
 
        String vCompleteDate = entity.getCompleteDate();
        if (vCompleteDate != null) {
            stmt.bindString(5, vCompleteDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RectificationRoomBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RectificationRoomBean readEntity(Cursor cursor, int offset) {
        // The constructor takes the five columns in table order. offset shifts every index; for
        // example, with offset 3, RoomID is read from column 5.
        RectificationRoomBean entity = new RectificationRoomBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RoomID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // IsUpload
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // CompleteDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RectificationRoomBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsUpload(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompleteDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RectificationRoomBean entity, long rowId) {
        // Stores the new row id in the entity so it can be updated or deleted by key afterwards,
        // and returns it as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RectificationRoomBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RectificationRoomBean entity) {
        // This method requires a non-null entity. A false result means no row id has been assigned
        // yet.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
