/*
 * Stores SpaceLineBean entities in the SPACE_LINE_BEAN table as a standalone greenDAO DAO with
 * fifteen columns. These are a nullable Long _id key, ten nullable TEXT columns and four INTEGER
 * NOT NULL columns (InputType, MustInputCheckDescription, MustIncidentOnMalfunction and Sort).
 * bindValues writes ordinal n at position n + 1, skipping null strings but always binding the four
 * ints. The readEntity methods read columns offset to offset + 14, using isNull only for the
 * nullable columns. updateKeyAfterInsert writes SQLite's row id back into the bean. The DDL,
 * Properties, binding and reading must keep one shared column order.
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

import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;

/** 
 * DAO for table "SPACE_LINE_BEAN".
*/
public class SpaceLineBeanDao extends AbstractDao<SpaceLineBean, Long> {

    public static final String TABLENAME = "SPACE_LINE_BEAN";

    /**
     * Properties of entity SpaceLineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property. Ordinals double as cursor indexes from offset and, plus one, as bind
         * positions.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TslId = new Property(1, String.class, "TslId", false, "TSL_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property TsId = new Property(3, String.class, "TsId", false, "TS_ID");
        public final static Property StandardId = new Property(4, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property StandardDetailId = new Property(5, String.class, "StandardDetailId", false, "STANDARD_DETAIL_ID");
        public final static Property CheckContent = new Property(6, String.class, "CheckContent", false, "CHECK_CONTENT");
        /**
         * InputType is a primitive int, so its column is NOT NULL and it is always bound and read
         * directly.
         */
        public final static Property InputType = new Property(7, int.class, "InputType", false, "INPUT_TYPE");
        public final static Property CheckType = new Property(8, String.class, "CheckType", false, "CHECK_TYPE");
        public final static Property NumType = new Property(9, String.class, "NumType", false, "NUM_TYPE");
        public final static Property MustInputCheckDescription = new Property(10, int.class, "MustInputCheckDescription", false, "MUST_INPUT_CHECK_DESCRIPTION");
        public final static Property MustIncidentOnMalfunction = new Property(11, int.class, "MustIncidentOnMalfunction", false, "MUST_INCIDENT_ON_MALFUNCTION");
        /**
         * Sort is also a primitive int stored NOT NULL; ordinal 12 means bind position 13 and
         * cursor index offset + 12.
         */
        public final static Property Sort = new Property(12, int.class, "Sort", false, "SORT");
        public final static Property Value = new Property(13, String.class, "Value", false, "VALUE");
        public final static Property TaskType = new Property(14, String.class, "TaskType", false, "TASK_TYPE");
    }


    public SpaceLineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS makes creating an existing table a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is the rowid, so a NULL key on insert gets a generated id.
        // The four INTEGER NOT NULL columns match the primitive int properties, which always have
        // a value.
        db.execSQL("CREATE TABLE " + constraint + "\"SPACE_LINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TSL_ID\" TEXT," + // 1: TslId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"TS_ID\" TEXT," + // 3: TsId
                "\"STANDARD_ID\" TEXT," + // 4: StandardId
                "\"STANDARD_DETAIL_ID\" TEXT," + // 5: StandardDetailId
                "\"CHECK_CONTENT\" TEXT," + // 6: CheckContent
                "\"INPUT_TYPE\" INTEGER NOT NULL ," + // 7: InputType
                "\"CHECK_TYPE\" TEXT," + // 8: CheckType
                "\"NUM_TYPE\" TEXT," + // 9: NumType
                "\"MUST_INPUT_CHECK_DESCRIPTION\" INTEGER NOT NULL ," + // 10: MustInputCheckDescription
                "\"MUST_INCIDENT_ON_MALFUNCTION\" INTEGER NOT NULL ," + // 11: MustIncidentOnMalfunction
                "\"SORT\" INTEGER NOT NULL ," + // 12: Sort
                "\"VALUE\" TEXT," + // 13: Value
                "\"TASK_TYPE\" TEXT);");  // 14: TaskType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPACE_LINE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpaceLineBean entity) {
        // Clears bindings from the previous entity on this reused statement, so the skipped null
        // strings below are stored as NULL instead of an earlier value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves position 1 unbound, so SQLite assigns a new rowid on insert.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTslId = entity.getTslId();
        if (vTslId != null) {
            stmt.bindString(2, vTslId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(3, vTaskId);
        }
 
        String vTsId = entity.getTsId();
        if (vTsId != null) {
            stmt.bindString(4, vTsId);
        }
 
        String vStandardId = entity.getStandardId();
        if (vStandardId != null) {
            // StandardId is ordinal 4, so it binds at position 5.
            stmt.bindString(5, vStandardId);
        }
 
        String vStandardDetailId = entity.getStandardDetailId();
        if (vStandardDetailId != null) {
            stmt.bindString(6, vStandardDetailId);
        }
 
        String vCheckContent = entity.getCheckContent();
        if (vCheckContent != null) {
            stmt.bindString(7, vCheckContent);
        }
        // Primitive ints are bound unconditionally, which always satisfies the NOT NULL
        // constraint; InputType is ordinal 7, hence position 8.
        stmt.bindLong(8, entity.getInputType());
 
        String vCheckType = entity.getCheckType();
        if (vCheckType != null) {
            stmt.bindString(9, vCheckType);
        }
 
        String vNumType = entity.getNumType();
        if (vNumType != null) {
            stmt.bindString(10, vNumType);
        }
        // Positions 11 to 13 carry ordinals 10 to 12, the other three NOT NULL int columns.
        stmt.bindLong(11, entity.getMustInputCheckDescription());
        stmt.bindLong(12, entity.getMustIncidentOnMalfunction());
        stmt.bindLong(13, entity.getSort());
 
        String vValue = entity.getValue();
        if (vValue != null) {
            // Value is ordinal 13, bound at position 14 when non-null.
            stmt.bindString(14, vValue);
        }
 
        String vTaskType = entity.getTaskType();
        if (vTaskType != null) {
            // TaskType is the last column, ordinal 14, at position 15.
            stmt.bindString(15, vTaskType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpaceLineBean entity) {
        // Wraps the raw Android statement so both overloads use the same binding logic.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SpaceLineBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's column order. The int columns (offset + 7, 10, 11 and
        // 12) are read with getInt and no isNull check, because they are declared NOT NULL. With
        // offset 0, InputType comes from column 7 and TaskType from column 14.
        SpaceLineBean entity = new SpaceLineBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TslId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // StandardId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // StandardDetailId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CheckContent
            cursor.getInt(offset + 7), // InputType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CheckType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // NumType
            cursor.getInt(offset + 10), // MustInputCheckDescription
            cursor.getInt(offset + 11), // MustIncidentOnMalfunction
            cursor.getInt(offset + 12), // Sort
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Value
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // TaskType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpaceLineBean entity, int offset) {
        // Refills every field of an existing bean, dbId included, with the same index mapping as
        // the constructor path.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTslId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTsId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStandardId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandardDetailId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCheckContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The NOT NULL int column is read directly, without an isNull check.
        entity.setInputType(cursor.getInt(offset + 7));
        entity.setCheckType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNumType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Columns offset + 10 to offset + 12 are the remaining NOT NULL ints, read the same way.
        entity.setMustInputCheckDescription(cursor.getInt(offset + 10));
        entity.setMustIncidentOnMalfunction(cursor.getInt(offset + 11));
        entity.setSort(cursor.getInt(offset + 12));
        entity.setValue(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTaskType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SpaceLineBean entity, long rowId) {
        // Copies the rowid SQLite generated into the bean, so hasKey becomes true and later
        // updates target this row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SpaceLineBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SpaceLineBean entity) {
        // True once dbId is set, by the caller or by updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, matching the setters used by the in-place readEntity and by
        // updateKeyAfterInsert.
        return true;
    }
    
}
