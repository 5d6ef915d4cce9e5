/*
 * Maps ObjectStandardBean objects to OBJECT_STANDARD_BEAN for greenDAO: a nullable Long key, three
 * nullable text columns, and a boolean status kept as INTEGER 1 or 0. The column order is the same
 * in Properties, in the CREATE TABLE SQL, in the bind positions (ordinal plus one) and in the
 * cursor reads (offset plus ordinal), and must stay so. After an insert, the row id becomes the
 * entity's key.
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

import tw.pelrolio.android.bean.lineroominspection.ObjectStandardBean;

/** 
 * DAO for table "OBJECT_STANDARD_BEAN".
*/
public class ObjectStandardBeanDao extends AbstractDao<ObjectStandardBean, Long> {

    /**
     * Same table name as the one in the create and drop SQL.
     */
    public static final String TABLENAME = "OBJECT_STANDARD_BEAN";

    /**
     * Properties of entity ObjectStandardBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is INTEGER PRIMARY KEY, so when the key is bound as NULL, SQLite picks the row id
         * for the new row.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property ObjectId = new Property(2, String.class, "ObjectId", false, "OBJECT_ID");
        public final static Property ObjectName = new Property(3, String.class, "ObjectName", false, "OBJECT_NAME");
        /**
         * status is a primitive boolean, so its column is NOT NULL and there is always a value to
         * bind.
         */
        public final static Property Status = new Property(4, boolean.class, "status", false, "STATUS");
    }


    public ObjectStandardBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OBJECT_STANDARD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"OBJECT_ID\" TEXT," + // 2: ObjectId
                "\"OBJECT_NAME\" TEXT," + // 3: ObjectName
                "\"STATUS\" INTEGER NOT NULL );");  // 4: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OBJECT_STANDARD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ObjectStandardBean entity) {
        // After this clearing, parameters not bound below, those whose fields are null, go to the
        // database as NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vObjectId = entity.getObjectId();
        if (vObjectId != null) {
            stmt.bindString(3, vObjectId);
        }
 
        String vObjectName = entity.getObjectName();
        if (vObjectName != null) {
            stmt.bindString(4, vObjectName);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getStatus() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ObjectStandardBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ObjectStandardBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order. Any nonzero status reads as true, so a stored
        // 1 or 2 gives true and only 0 gives false.
        ObjectStandardBean entity = new ObjectStandardBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ObjectId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ObjectName
            cursor.getShort(offset + 4) != 0 // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ObjectStandardBean entity, int offset) {
        // Refills an existing entity with the same mapping as the constructor call above; with
        // offset 0, the key comes from column 0.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setObjectName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ObjectStandardBean entity, long rowId) {
        // Keeps the row id SQLite assigned as the entity's key, so later updates and deletes find
        // the row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ObjectStandardBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ObjectStandardBean entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
