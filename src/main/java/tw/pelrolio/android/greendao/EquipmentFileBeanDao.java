/*
 * Maps EquipmentFileBean objects to rows of the EQUIPMENT_FILE_BEAN table through greenDAO's
 * AbstractDao, which calls these overrides to create the schema, write an entity, load a row and
 * assign a new key. Each column has one position, and four places must agree on it: the Properties
 * ordinal, the CREATE TABLE column list, the bind parameter (ordinal + 1) and the cursor offset
 * (offset + ordinal). Adding or reordering a column means changing all four together. dbId is the
 * key; the six other columns are nullable text.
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

import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;

/** 
 * DAO for table "EQUIPMENT_FILE_BEAN".
*/
public class EquipmentFileBeanDao extends AbstractDao<EquipmentFileBean, Long> {

    /**
     * Table name for this entity; createTable and dropTable repeat it as literals in their SQL, so
     * a rename must change those too.
     */
    public static final String TABLENAME = "EQUIPMENT_FILE_BEAN";

    /**
     * Properties of entity EquipmentFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make dbId the "_id" key that readKey, getKey and
         * updateKeyAfterInsert work with.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskType = new Property(2, String.class, "TaskType", false, "TASK_TYPE");
        public final static Property EquipmentId = new Property(3, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property FilePath = new Property(4, String.class, "FilePath", false, "FILE_PATH");
        public final static Property Type = new Property(5, String.class, "Type", false, "TYPE");
        /**
         * ShootingTime is a String, so the time is stored as TEXT exactly as the entity holds it
         * and compares as text in queries.
         */
        public final static Property ShootingTime = new Property(6, String.class, "ShootingTime", false, "SHOOTING_TIME");
    }


    public EquipmentFileBeanDao(DaoConfig config, DaoSession daoSession) {
        // Both arguments go straight to AbstractDao; this DAO keeps no fields of its own.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite rejects the CREATE if the table already exists, so
        // repeated calls need true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TASK_TYPE\" TEXT," + // 2: TaskType
                "\"EQUIPMENT_ID\" TEXT," + // 3: EquipmentId
                "\"FILE_PATH\" TEXT," + // 4: FilePath
                "\"TYPE\" TEXT," + // 5: Type
                "\"SHOOTING_TIME\" TEXT);");  // 6: ShootingTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails when the table is absent; in either case all rows go
        // with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentFileBean entity) {
        // The statement can be reused across entities; clearing first leaves each skipped null
        // field as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 NULL, so on insert SQLite assigns a fresh row id to the
        // INTEGER PRIMARY KEY column.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vTaskType = entity.getTaskType();
        if (vTaskType != null) {
            stmt.bindString(3, vTaskType);
        }
 
        String vEquipmentId = entity.getEquipmentId();
        if (vEquipmentId != null) {
            stmt.bindString(4, vEquipmentId);
        }
 
        String vFilePath = entity.getFilePath();
        if (vFilePath != null) {
            // The bind index is the ordinal plus one: FilePath has ordinal 4 and goes to parameter
            // 5.
            stmt.bindString(5, vFilePath);
        }
 
        String vType = entity.getType();
        if (vType != null) {
            stmt.bindString(6, vType);
        }
 
        String vShootingTime = entity.getShootingTime();
        if (vShootingTime != null) {
            stmt.bindString(7, vShootingTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentFileBean entity) {
        // Wraps the platform statement so that both overloads share a single binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them, and SQL NULL comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipmentFileBean readEntity(Cursor cursor, int offset) {
        // The constructor takes the values by position in column order, so its parameter order
        // must match; each SQL NULL becomes a null field.
        EquipmentFileBean entity = new EquipmentFileBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EquipmentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // FilePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // ShootingTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EquipmentFileBean entity, int offset) {
        // Refills an existing instance in place, overwriting every field including dbId, with the
        // same offsets as the constructor path.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEquipmentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShootingTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EquipmentFileBean entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; after this, hasKey returns true.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EquipmentFileBean entity) {
        // A null entity yields a null key, whereas hasKey throws NullPointerException for one.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentFileBean entity) {
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write the generated row id back into inserted entities
        // through updateKeyAfterInsert.
        return true;
    }
    
}
