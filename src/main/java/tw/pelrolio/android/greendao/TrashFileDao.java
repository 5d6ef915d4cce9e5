package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Trash.TrashFile;

/** 
 * DAO for table "TRASH_FILE".
*/
public class TrashFileDao extends AbstractDao<TrashFile, Long> {

    public static final String TABLENAME = "TRASH_FILE";

    /**
     * Properties of entity TrashFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(2, String.class, "PointId", false, "POINT_ID");
        public final static Property FileId = new Property(3, String.class, "FileId", false, "FILE_ID");
        public final static Property FilePath = new Property(4, String.class, "FilePath", false, "FILE_PATH");
        public final static Property Type = new Property(5, String.class, "Type", false, "TYPE");
        public final static Property PhotoTime = new Property(6, String.class, "PhotoTime", false, "PHOTO_TIME");
    }


    public TrashFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRASH_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"POINT_ID\" TEXT," + // 2: PointId
                "\"FILE_ID\" TEXT," + // 3: FileId
                "\"FILE_PATH\" TEXT," + // 4: FilePath
                "\"TYPE\" TEXT," + // 5: Type
                "\"PHOTO_TIME\" TEXT);");  // 6: PhotoTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRASH_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrashFile entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vPointId = entity.getPointId();
        if (vPointId != null) {
            stmt.bindString(3, vPointId);
        }
 
        String vFileId = entity.getFileId();
        if (vFileId != null) {
            stmt.bindString(4, vFileId);
        }
 
        String vFilePath = entity.getFilePath();
        if (vFilePath != null) {
            stmt.bindString(5, vFilePath);
        }
 
        String vType = entity.getType();
        if (vType != null) {
            stmt.bindString(6, vType);
        }
 
        String vPhotoTime = entity.getPhotoTime();
        if (vPhotoTime != null) {
            stmt.bindString(7, vPhotoTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrashFile entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vPointId = entity.getPointId();
        if (vPointId != null) {
            stmt.bindString(3, vPointId);
        }
 
        String vFileId = entity.getFileId();
        if (vFileId != null) {
            stmt.bindString(4, vFileId);
        }
 
        String vFilePath = entity.getFilePath();
        if (vFilePath != null) {
            stmt.bindString(5, vFilePath);
        }
 
        String vType = entity.getType();
        if (vType != null) {
            stmt.bindString(6, vType);
        }
 
        String vPhotoTime = entity.getPhotoTime();
        if (vPhotoTime != null) {
            stmt.bindString(7, vPhotoTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TrashFile readEntity(Cursor cursor, int offset) {
        TrashFile entity = new TrashFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PointId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FileId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // FilePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // PhotoTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrashFile entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPointId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhotoTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TrashFile entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TrashFile entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrashFile entity) {
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
