/*
 * Maps FilesBean objects to rows of the FILES_BEAN SQLite table through greenDAO's AbstractDao,
 * which calls the hooks here for its work. The ordinals in Properties set the column order, and
 * createTable declares the columns in that same order. That is why bindValues uses ordinal+1 for
 * statement parameters while both readEntity methods read cursor column offset+ordinal. On insert
 * the base DAO binds the values, then calls updateKeyAfterInsert to copy the new row id into dbId.
 * getKey and hasKey then identify the entity's row.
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

import tw.pelrolio.android.bean.lineroominspection.FilesBean;

/** 
 * DAO for table "FILES_BEAN".
*/
public class FilesBeanDao extends AbstractDao<FilesBean, Long> {

    public static final String TABLENAME = "FILES_BEAN";

    /**
     * Properties of entity FilesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * dbId is the primary key, stored in the "_id" column; ordinal 0 means cursor column
         * offset+0 and bind parameter 1.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property RoomID = new Property(3, String.class, "RoomID", false, "ROOM_ID");
        public final static Property InspectionDrawingsId = new Property(4, String.class, "InspectionDrawingsId", false, "INSPECTION_DRAWINGS_ID");
        public final static Property Drawing = new Property(5, String.class, "Drawing", false, "DRAWING");
        public final static Property CurrentDrawing = new Property(6, String.class, "CurrentDrawing", false, "CURRENT_DRAWING");
    }


    public FilesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "FILES_BEAN"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so an insert
        // that leaves it unbound lets SQLite choose the id.
        db.execSQL("CREATE TABLE " + constraint + "\"FILES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TITLE\" TEXT," + // 1: Title
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"ROOM_ID\" TEXT," + // 3: RoomID
                "\"INSPECTION_DRAWINGS_ID\" TEXT," + // 4: InspectionDrawingsId
                "\"DRAWING\" TEXT," + // 5: Drawing
                "\"CURRENT_DRAWING\" TEXT);");  // 6: CurrentDrawing
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilesBean entity) {
        // A reused statement would otherwise keep the previous entity's value in any parameter
        // skipped below for a null field; cleared parameters bind as NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Statement parameters are 1-based, so ordinal n binds at n+1: dbId at 1,
            // CurrentDrawing (ordinal 6) at 7.
            stmt.bindLong(1, dbId);
        }
 
        String vTitle = entity.getTitle();
        if (vTitle != null) {
            stmt.bindString(2, vTitle);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(3, vTaskId);
        }
 
        String vRoomID = entity.getRoomID();
        if (vRoomID != null) {
            stmt.bindString(4, vRoomID);
        }
 
        String vInspectionDrawingsId = entity.getInspectionDrawingsId();
        if (vInspectionDrawingsId != null) {
            stmt.bindString(5, vInspectionDrawingsId);
        }
 
        String vDrawing = entity.getDrawing();
        if (vDrawing != null) {
            stmt.bindString(6, vDrawing);
        }
 
        String vCurrentDrawing = entity.getCurrentDrawing();
        if (vCurrentDrawing != null) {
            stmt.bindString(7, vCurrentDrawing);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FilesBean entity) {
        // Wraps the plain Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, which is non-zero when
        // other columns come first, e.g. offset 3 reads the key from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FilesBean readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field rather than 0 or an empty string, matching how
        // bindValues leaves null fields unbound.
        FilesBean entity = new FilesBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RoomID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // InspectionDrawingsId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Drawing
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // CurrentDrawing
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FilesBean entity, int offset) {
        // Fills an existing instance in place, reading the same columns in the same order as the
        // constructor form above.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoomID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInspectionDrawingsId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDrawing(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrentDrawing(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FilesBean entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it lets later updates and deletes
        // find this row by key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FilesBean entity) {
        // A null entity gives a null key here, whereas hasKey calls getDbId on its argument
        // directly.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FilesBean entity) {
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update existing rows by their key.
        return true;
    }
    
}
