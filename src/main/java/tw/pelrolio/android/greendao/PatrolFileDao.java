/*
 * Maps patrol photo-file rows between one table and its entity so that greenDAO's AbstractDao can
 * insert, update and load them. createTableSql lays out seven columns. bindValues puts an entity's
 * fields into statement parameters 1 to 7, and readEntity reads them back from cursor columns
 * offset to offset + 6. The three must keep one column order. Each kind's DAO passes in a Supplier
 * of its entity type, and readEntity asks it for the object that each row is read into.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.function.Supplier;

import tw.pelrolio.android.bean.Base.PatrolFile;

/**
 * The code that the DAOs of the patrol kinds' photo files share, one table each.
 * Each kind's DAO keeps its table name and its own Properties (greenDAO reads a DAO's columns from
 * them); a kind with more columns binds and reads them after these.
 */
public abstract class PatrolFileDao<T extends PatrolFile> extends AbstractDao<T, Long> {

    /**
     * Called once for each row read. It has to give a new instance on every call, or rows read one
     * after another would fill and return the same object.
     */
    private final Supplier<T> newEntity;

    protected PatrolFileDao(DaoConfig config, DaoSession daoSession, Supplier<T> newEntity) {
        super(config, daoSession);
        this.newEntity = newEntity;
    }

    /**
     * Returns the SQL that creates the table of this name; moreColumns (empty, or each column after a
     * comma) follow the shared ones.
     */
    static String createTableSql(String tableName, boolean ifNotExists, String moreColumns) {
        // For example, createTableSql("T", true, "") gives CREATE TABLE IF NOT EXISTS "T" ( ...
        // "PHOTO_TIME" TEXT);. With false the plain form fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        return "CREATE TABLE " + constraint + "\"" + tableName + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"POINT_ID\" TEXT," + // 2: PointId
                "\"FILE_ID\" TEXT," + // 3: FileId
                "\"FILE_PATH\" TEXT," + // 4: FilePath
                "\"TYPE\" TEXT," + // 5: Type
                "\"PHOTO_TIME\" TEXT" + moreColumns + ");";  // 6: PhotoTime
    }

    /**
     * Not final, so a kind with more columns can call this first and then bind its own from
     * parameter 8 on.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // A statement is reused from one entity to the next. Without clearing, a field left null
        // here would keep the value bound for the previous entity instead of being stored as NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 NULL, and SQLite then gives the _id INTEGER PRIMARY KEY
        // column a new row id on insert.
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
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        // Wraps the Android statement so that both statement types go through the single binding
        // method above, including a subclass's override of it.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset + 0. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity = newEntity.get();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * Fills an entity that already exists, so the same code both loads new objects and refills one
     * in place.
     */
    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        // Cursor columns count from 0 at offset, while bind parameters count from 1, so column
        // offset + n holds what parameter n + 1 bound. For example, TASK_ID is parameter 2 and
        // column offset + 1.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPointId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhotoTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Writes the row id that SQLite chose back into the entity, so hasKey is true after the
        // insert and later updates find the row by that id.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(T entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(T entity) {
        // Unlike getKey, this calls getDbId directly, so the entity must not be null.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Final, so every photo-file DAO gives greenDAO the same answer, true.
        return true;
    }
    
}
