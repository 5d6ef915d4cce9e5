/*
 * Persists EquipmentIncidentBean objects in the EQUIPMENT_INCIDENT_BEAN table through greenDAO's
 * AbstractDao, which calls these overrides on insert, update, load and refresh. bindValues copies
 * the six fields into a statement, and the readEntity pair and readKey read them back from a
 * cursor row. updateKeyAfterInsert hands the new SQLite row id to the entity. Column n has
 * Properties ordinal n, bind parameter n + 1 and cursor index offset + n. Every column except the
 * key is nullable TEXT.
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

import tw.pelrolio.android.bean.NewEquipment.EquipmentIncidentBean;

/** 
 * DAO for table "EQUIPMENT_INCIDENT_BEAN".
*/
public class EquipmentIncidentBeanDao extends AbstractDao<EquipmentIncidentBean, Long> {

    /**
     * Table name for this entity; the SQL strings in createTable and dropTable spell it again, so
     * a rename must change those too.
     */
    public static final String TABLENAME = "EQUIPMENT_INCIDENT_BEAN";

    /**
     * Properties of entity EquipmentIncidentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; ordinal 0 is why it binds at parameter 1 and
         * reads from offset + 0.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskType = new Property(2, String.class, "TaskType", false, "TASK_TYPE");
        public final static Property EquipmentId = new Property(3, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property IncidentId = new Property(4, String.class, "IncidentId", false, "INCIDENT_ID");
        public final static Property IncidentContent = new Property(5, String.class, "IncidentContent", false, "INCIDENT_CONTENT");
    }


    public EquipmentIncidentBeanDao(DaoConfig config, DaoSession daoSession) {
        // Both arguments pass unchanged to AbstractDao; the class holds no state of its own.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true makes the CREATE a no-op on an existing table; false makes SQLite raise an error in
        // that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_INCIDENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TASK_TYPE\" TEXT," + // 2: TaskType
                "\"EQUIPMENT_ID\" TEXT," + // 3: EquipmentId
                "\"INCIDENT_ID\" TEXT," + // 4: IncidentId
                "\"INCIDENT_CONTENT\" TEXT);");  // 5: IncidentContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the DROP fail when the table is missing; true turns that case into
        // a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_INCIDENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentIncidentBean entity) {
        // Clearing resets every parameter to NULL, so a null field that is skipped below cannot
        // inherit the previous entity's value from a reused statement.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // When dbId is null the key stays unbound, and SQLite assigns the next row id on insert.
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
 
        String vIncidentId = entity.getIncidentId();
        if (vIncidentId != null) {
            stmt.bindString(5, vIncidentId);
        }
 
        String vIncidentContent = entity.getIncidentContent();
        if (vIncidentContent != null) {
            // IncidentContent is the last column, ordinal 5, bound at parameter 6.
            stmt.bindString(6, vIncidentContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentIncidentBean entity) {
        // Adapts the SQLiteStatement so that the DatabaseStatement overload does all the binding.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, at offset + 0; SQL NULL gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipmentIncidentBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional in column order, so the entity's constructor must keep exactly
        // this parameter order; every column is null-checked because all of them allow NULL.
        EquipmentIncidentBean entity = new EquipmentIncidentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EquipmentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IncidentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // IncidentContent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EquipmentIncidentBean entity, int offset) {
        // Setter path for an existing instance: the offsets are the same as the constructor path,
        // and dbId is overwritten too.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEquipmentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIncidentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIncidentContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EquipmentIncidentBean entity, long rowId) {
        // After the insert the entity carries SQLite's row id, so hasKey becomes true and getKey
        // returns rowId.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EquipmentIncidentBean entity) {
        // Null entity in, null key out; no exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentIncidentBean entity) {
        // Tests only whether dbId is set; passing a null entity throws NullPointerException.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true allows AbstractDao to store the generated key into the entity after insert.
        return true;
    }
    
}
