/*
 * Maps StandardBean objects to rows of the STANDARD_BEAN table and back, as a greenDAO AbstractDao
 * keyed by a nullable Long stored in "_id". The Properties ordinals, the column order in
 * createTable, the 1-based indexes in bindValues and the cursor offsets in the readEntity methods
 * must all line up: ordinal N is column N, bind index N+1 and cursor position offset+N. Inserts
 * and updates go through bindValues. Queries go through readKey and readEntity. After an insert,
 * updateKeyAfterInsert copies the generated row id back into the entity, so getKey and hasKey see
 * it afterwards.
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

import tw.pelrolio.android.bean.lineroominspection.StandardBean;

/** 
 * DAO for table "STANDARD_BEAN".
*/
public class StandardBeanDao extends AbstractDao<StandardBean, Long> {

    /**
     * Holds the same table name that createTable and dropTable write out literally, so a rename
     * has to change all three.
     */
    public static final String TABLENAME = "STANDARD_BEAN";

    /**
     * Properties of entity StandardBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the first column and the cursor offset + 0 slot read by readKey; the
         * true flag marks it as the primary key, and its column name is "_id" rather than one
         * derived from the property name.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property StandardId = new Property(2, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property ObjectId = new Property(3, String.class, "ObjectId", false, "OBJECT_ID");
        public final static Property StandardCode = new Property(4, String.class, "StandardCode", false, "STANDARD_CODE");
        public final static Property Content = new Property(5, String.class, "Content", false, "CONTENT");
        public final static Property InspectMethod = new Property(6, String.class, "InspectMethod", false, "INSPECT_METHOD");
        public final static Property PermissibleDeviation = new Property(7, String.class, "PermissibleDeviation", false, "PERMISSIBLE_DEVIATION");
        public final static Property Profession = new Property(8, String.class, "Profession", false, "PROFESSION");
        public final static Property ProfessionName = new Property(9, String.class, "ProfessionName", false, "PROFESSION_NAME");
        public final static Property Importance = new Property(10, String.class, "Importance", false, "IMPORTANCE");
        public final static Property ImportanceName = new Property(11, String.class, "ImportanceName", false, "IMPORTANCE_NAME");
        public final static Property Form = new Property(12, String.class, "Form", false, "FORM");
        public final static Property FormName = new Property(13, String.class, "FormName", false, "FORM_NAME");
        public final static Property Batch = new Property(14, String.class, "Batch", false, "BATCH");
        public final static Property BatchName = new Property(15, String.class, "BatchName", false, "BATCH_NAME");
        public final static Property Remark = new Property(16, String.class, "Remark", false, "REMARK");
        /**
         * Status is the only property with a primitive type here, so it can never be null; it is
         * stored in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property Status = new Property(17, boolean.class, "status", false, "STATUS");
        /**
         * CheckResult has the highest ordinal, 18, so its bind index is 19 and its cursor slot is
         * offset + 18; a new property would take ordinal 19 and must be appended in the same
         * position everywhere.
         */
        public final static Property CheckResult = new Property(18, String.class, "CheckResult", false, "CHECK_RESULT");
    }


    /**
     * Passes the config and session to AbstractDao; table metadata and statement handling come
     * from the base class, not from this constructor.
     */
    public StandardBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "STANDARD_BEAN",
        // so calling it again on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the key an alias of SQLite's rowid, so a row inserted
        // with a NULL key gets a fresh id. Only STATUS is NOT NULL; every TEXT column accepts
        // NULL, which is why bindValues may leave them unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"STANDARD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"STANDARD_ID\" TEXT," + // 2: StandardId
                "\"OBJECT_ID\" TEXT," + // 3: ObjectId
                "\"STANDARD_CODE\" TEXT," + // 4: StandardCode
                "\"CONTENT\" TEXT," + // 5: Content
                "\"INSPECT_METHOD\" TEXT," + // 6: InspectMethod
                "\"PERMISSIBLE_DEVIATION\" TEXT," + // 7: PermissibleDeviation
                "\"PROFESSION\" TEXT," + // 8: Profession
                "\"PROFESSION_NAME\" TEXT," + // 9: ProfessionName
                "\"IMPORTANCE\" TEXT," + // 10: Importance
                "\"IMPORTANCE_NAME\" TEXT," + // 11: ImportanceName
                "\"FORM\" TEXT," + // 12: Form
                "\"FORM_NAME\" TEXT," + // 13: FormName
                "\"BATCH\" TEXT," + // 14: Batch
                "\"BATCH_NAME\" TEXT," + // 15: BatchName
                "\"REMARK\" TEXT," + // 16: Remark
                "\"STATUS\" INTEGER NOT NULL ," + // 17: status
                "\"CHECK_RESULT\" TEXT);");  // 18: CheckResult
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STANDARD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from one entity. SQLite parameters are 1-based,
     * so each property with ordinal N goes to index N+1; for example, Content (ordinal 5) is bound
     * at 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StandardBean entity) {
        // greenDAO reuses prepared statements across entities, and after clearBindings every
        // parameter is NULL. Without this call, a null field would keep the value bound for the
        // previous entity instead of being written as NULL.
        stmt.clearBindings();
 
        // A null dbId is left unbound, so "_id" receives NULL and SQLite assigns the next row id
        // on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Each String field follows the same rule: non-null values are bound and null ones stay
        // NULL because of the earlier clearBindings.
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vStandardId = entity.getStandardId();
        if (vStandardId != null) {
            stmt.bindString(3, vStandardId);
        }
 
        String vObjectId = entity.getObjectId();
        if (vObjectId != null) {
            stmt.bindString(4, vObjectId);
        }
 
        String vStandardCode = entity.getStandardCode();
        if (vStandardCode != null) {
            stmt.bindString(5, vStandardCode);
        }
 
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(6, vContent);
        }
 
        String vInspectMethod = entity.getInspectMethod();
        if (vInspectMethod != null) {
            stmt.bindString(7, vInspectMethod);
        }
 
        String vPermissibleDeviation = entity.getPermissibleDeviation();
        if (vPermissibleDeviation != null) {
            stmt.bindString(8, vPermissibleDeviation);
        }
 
        String vProfession = entity.getProfession();
        if (vProfession != null) {
            stmt.bindString(9, vProfession);
        }
 
        String vProfessionName = entity.getProfessionName();
        if (vProfessionName != null) {
            stmt.bindString(10, vProfessionName);
        }
 
        String vImportance = entity.getImportance();
        if (vImportance != null) {
            stmt.bindString(11, vImportance);
        }
 
        String vImportanceName = entity.getImportanceName();
        if (vImportanceName != null) {
            stmt.bindString(12, vImportanceName);
        }
 
        String vForm = entity.getForm();
        if (vForm != null) {
            stmt.bindString(13, vForm);
        }
 
        String vFormName = entity.getFormName();
        if (vFormName != null) {
            stmt.bindString(14, vFormName);
        }
 
        String vBatch = entity.getBatch();
        if (vBatch != null) {
            stmt.bindString(15, vBatch);
        }
 
        String vBatchName = entity.getBatchName();
        if (vBatchName != null) {
            stmt.bindString(16, vBatchName);
        }
 
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(17, vRemark);
        }
        // The boolean is bound as an integer, true giving 1 and false 0. It is bound
        // unconditionally because the STATUS column is NOT NULL.
        stmt.bindLong(18, entity.getStatus() ? 1L: 0L);
 
        // Bind index 19 is the last parameter and matches CHECK_RESULT, the last column declared
        // in createTable.
        String vCheckResult = entity.getCheckResult();
        if (vCheckResult != null) {
            stmt.bindString(19, vCheckResult);
        }
    }

    /**
     * Adapts the raw Android SQLiteStatement to greenDAO's DatabaseStatement wrapper, so both
     * overloads share one binding routine.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StandardBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads only the key from the row; offset is where this entity's columns begin in the cursor,
     * so with offset 0 the key comes from column 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row through the all-argument constructor, whose
     * parameter order must match the column order. With offset 3, for instance, Content is read
     * from cursor column 8.
     */
    @Override
    public StandardBean readEntity(Cursor cursor, int offset) {
        StandardBean entity = new StandardBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StandardId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ObjectId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // StandardCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // InspectMethod
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PermissibleDeviation
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Profession
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ProfessionName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Importance
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ImportanceName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Form
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // FormName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Batch
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // BatchName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Remark
            cursor.getShort(offset + 17) != 0, // status
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // CheckResult
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor row instead of allocating a
     * new one, using the same offset arithmetic as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, StandardBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStandardId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setObjectId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStandardCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInspectMethod(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPermissibleDeviation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProfession(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProfessionName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImportance(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImportanceName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setForm(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFormName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBatch(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBatchName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any non-zero stored value reads back as true; there is no null check because STATUS is
        // declared NOT NULL.
        entity.setStatus(cursor.getShort(offset + 17) != 0);
        entity.setCheckResult(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /**
     * Copies the row id SQLite produced into dbId so the in-memory entity now carries its database
     * key, and also returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(StandardBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity and otherwise the entity's dbId, which is still null if the
     * entity has never been inserted.
     */
    @Override
    public Long getKey(StandardBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * A null dbId means the entity has no row yet; greenDAO's save uses this to choose between
     * insert and update.
     */
    @Override
    public boolean hasKey(StandardBean entity) {
        return entity.getDbId() != null;
    }

    /**
     * Reports to AbstractDao, with the same answer for every entity, that StandardBean instances
     * may be updated.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
