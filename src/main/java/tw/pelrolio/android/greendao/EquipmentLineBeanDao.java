/*
 * Stores EquipmentLineBean objects as rows of EQUIPMENT_LINE_BEAN through greenDAO's AbstractDao,
 * which invokes these overrides on insert, update, load and refresh. Sixteen columns share one
 * order across the Properties ordinals, the CREATE TABLE text, the bind parameters (ordinal + 1)
 * and the cursor offsets (offset + ordinal). Most fields are nullable TEXT, bound only when
 * non-null and read back as null. The three int fields, MustInputCheckDescription,
 * MustIncidentOnMalfunction and Sort, are NOT NULL INTEGER columns that are always bound and read
 * directly. updateKeyAfterInsert returns the SQLite row id to the entity.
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

import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;

/** 
 * DAO for table "EQUIPMENT_LINE_BEAN".
*/
public class EquipmentLineBeanDao extends AbstractDao<EquipmentLineBean, Long> {

    /**
     * Table name for this entity; createTable and dropTable repeat it in their SQL strings instead
     * of using this constant.
     */
    public static final String TABLENAME = "EQUIPMENT_LINE_BEAN";

    /**
     * Properties of entity EquipmentLineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its ordinal 0 is why readKey reads offset + 0
         * and bindValues uses parameter 1.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TelId = new Property(1, String.class, "TelId", false, "TEL_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property TeId = new Property(3, String.class, "TeId", false, "TE_ID");
        public final static Property EquipmentId = new Property(4, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property StandardId = new Property(5, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property StandardDetailId = new Property(6, String.class, "StandardDetailId", false, "STANDARD_DETAIL_ID");
        public final static Property CheckContent = new Property(7, String.class, "CheckContent", false, "CHECK_CONTENT");
        public final static Property InputType = new Property(8, String.class, "InputType", false, "INPUT_TYPE");
        public final static Property CheckType = new Property(9, String.class, "CheckType", false, "CHECK_TYPE");
        public final static Property NumType = new Property(10, String.class, "NumType", false, "NUM_TYPE");
        /**
         * A primitive int, so it maps to INTEGER NOT NULL in createTable and is bound without a
         * null check. MustIncidentOnMalfunction and Sort follow the same rule.
         */
        public final static Property MustInputCheckDescription = new Property(11, int.class, "MustInputCheckDescription", false, "MUST_INPUT_CHECK_DESCRIPTION");
        public final static Property MustIncidentOnMalfunction = new Property(12, int.class, "MustIncidentOnMalfunction", false, "MUST_INCIDENT_ON_MALFUNCTION");
        /**
         * Sort is stored as an integer, so ordering by this property in a query compares numbers,
         * not text.
         */
        public final static Property Sort = new Property(13, int.class, "Sort", false, "SORT");
        public final static Property Value = new Property(14, String.class, "Value", false, "VALUE");
        public final static Property TaskType = new Property(15, String.class, "TaskType", false, "TASK_TYPE");
    }


    public EquipmentLineBeanDao(DaoConfig config, DaoSession daoSession) {
        // Both arguments go straight to AbstractDao; this class keeps no instance state.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Column types follow field types: String fields become nullable TEXT, int fields INTEGER
        // NOT NULL, and the Long key an INTEGER PRIMARY KEY, which SQLite treats as the row id.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_LINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TEL_ID\" TEXT," + // 1: TelId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"TE_ID\" TEXT," + // 3: TeId
                "\"EQUIPMENT_ID\" TEXT," + // 4: EquipmentId
                "\"STANDARD_ID\" TEXT," + // 5: StandardId
                "\"STANDARD_DETAIL_ID\" TEXT," + // 6: StandardDetailId
                "\"CHECK_CONTENT\" TEXT," + // 7: CheckContent
                "\"INPUT_TYPE\" TEXT," + // 8: InputType
                "\"CHECK_TYPE\" TEXT," + // 9: CheckType
                "\"NUM_TYPE\" TEXT," + // 10: NumType
                "\"MUST_INPUT_CHECK_DESCRIPTION\" INTEGER NOT NULL ," + // 11: MustInputCheckDescription
                "\"MUST_INCIDENT_ON_MALFUNCTION\" INTEGER NOT NULL ," + // 12: MustIncidentOnMalfunction
                "\"SORT\" INTEGER NOT NULL ," + // 13: Sort
                "\"VALUE\" TEXT," + // 14: Value
                "\"TASK_TYPE\" TEXT);");  // 15: TaskType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes the table together with every row in it; ifExists true avoids an error
        // when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_LINE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentLineBean entity) {
        // The compiled statement can be reused between entities; without clearing, a null field
        // skipped below would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // When dbId is null the key parameter stays NULL and SQLite picks a fresh row id on
            // insert.
            stmt.bindLong(1, dbId);
        }
 
        String vTelId = entity.getTelId();
        if (vTelId != null) {
            stmt.bindString(2, vTelId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(3, vTaskId);
        }
 
        String vTeId = entity.getTeId();
        if (vTeId != null) {
            stmt.bindString(4, vTeId);
        }
 
        String vEquipmentId = entity.getEquipmentId();
        if (vEquipmentId != null) {
            stmt.bindString(5, vEquipmentId);
        }
 
        String vStandardId = entity.getStandardId();
        if (vStandardId != null) {
            stmt.bindString(6, vStandardId);
        }
 
        String vStandardDetailId = entity.getStandardDetailId();
        if (vStandardDetailId != null) {
            // StandardDetailId, ordinal 6, goes to parameter 7; every text field follows the same
            // ordinal-plus-one rule.
            stmt.bindString(7, vStandardDetailId);
        }
 
        String vCheckContent = entity.getCheckContent();
        if (vCheckContent != null) {
            stmt.bindString(8, vCheckContent);
        }
 
        String vInputType = entity.getInputType();
        if (vInputType != null) {
            stmt.bindString(9, vInputType);
        }
 
        String vCheckType = entity.getCheckType();
        if (vCheckType != null) {
            stmt.bindString(10, vCheckType);
        }
 
        String vNumType = entity.getNumType();
        if (vNumType != null) {
            stmt.bindString(11, vNumType);
        }
        // The three int fields are bound unconditionally because they cannot be null; a value of 0
        // is stored as 0, never as NULL.
        stmt.bindLong(12, entity.getMustInputCheckDescription());
        stmt.bindLong(13, entity.getMustIncidentOnMalfunction());
        stmt.bindLong(14, entity.getSort());
 
        String vValue = entity.getValue();
        if (vValue != null) {
            // Value comes after the int block at ordinal 14, so it is parameter 15; inserting a
            // column earlier in the table shifts every later index.
            stmt.bindString(15, vValue);
        }
 
        String vTaskType = entity.getTaskType();
        if (vTaskType != null) {
            stmt.bindString(16, vTaskType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentLineBean entity) {
        // Delegates through a wrapper so that there is only one binding routine to keep in step
        // with the schema.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0, and returns null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipmentLineBean readEntity(Cursor cursor, int offset) {
        // All sixteen values go to the constructor by position, so its parameter order must match
        // column order. Because offset is added to every index, the same code can read an entity
        // whose columns begin partway through a wider cursor row.
        EquipmentLineBean entity = new EquipmentLineBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EquipmentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // StandardId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // StandardDetailId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CheckContent
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // InputType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CheckType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // NumType
            cursor.getInt(offset + 11), // MustInputCheckDescription
            cursor.getInt(offset + 12), // MustIncidentOnMalfunction
            cursor.getInt(offset + 13), // Sort
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Value
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // TaskType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EquipmentLineBean entity, int offset) {
        // Overwrites every field of an existing instance, including dbId, so the object can be
        // refilled without allocating a new one.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEquipmentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandardId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStandardDetailId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCheckContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInputType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCheckType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNumType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Read with getInt and no isNull check, relying on the NOT NULL constraint set in
        // createTable.
        entity.setMustInputCheckDescription(cursor.getInt(offset + 11));
        entity.setMustIncidentOnMalfunction(cursor.getInt(offset + 12));
        entity.setSort(cursor.getInt(offset + 13));
        entity.setValue(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EquipmentLineBean entity, long rowId) {
        // Called once the insert has succeeded; from then on hasKey returns true and getKey
        // returns rowId.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EquipmentLineBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentLineBean entity) {
        // Reports whether dbId has been set yet; a null entity throws NullPointerException here.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao copy the generated key back into inserted entities.
        return true;
    }
    
}
