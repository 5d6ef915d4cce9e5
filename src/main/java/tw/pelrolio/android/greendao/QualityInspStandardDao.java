/*
 * Maps QualityInspStandard entities to the QUALITY_INSP_STANDARD table through greenDAO's
 * AbstractDao, keyed by a nullable Long row ID. All column handling is done here: createTable
 * defines 29 columns and bindValues writes an entity into statement parameters 1 to 29. The two
 * readEntity methods turn a cursor row back into an entity, and updateKeyAfterInsert copies the
 * SQLite row ID into the entity after an insert. The Properties ordinals, the createTable column
 * order, the bind indexes and the constructor argument order must all stay in step. Property n is
 * read from cursor column offset + n and bound at parameter n + 1.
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

import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;

/** 
 * DAO for table "QUALITY_INSP_STANDARD".
*/
public class QualityInspStandardDao extends AbstractDao<QualityInspStandard, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable, which spell it out rather than
     * using this constant.
     */
    public static final String TABLENAME = "QUALITY_INSP_STANDARD";

    /**
     * Properties of entity QualityInspStandard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary key; a nullable Long lets an unsaved entity have no ID, so SQLite can
         * assign one on insert.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskStandardId = new Property(1, String.class, "TaskStandardId", false, "TASK_STANDARD_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property ItemId = new Property(3, String.class, "ItemId", false, "ITEM_ID");
        public final static Property ScoreItemID = new Property(4, String.class, "ScoreItemID", false, "SCORE_ITEM_ID");
        public final static Property ItemNameAll = new Property(5, String.class, "ItemNameAll", false, "ITEM_NAME_ALL");
        public final static Property StandardId = new Property(6, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property StandardCode = new Property(7, String.class, "StandardCode", false, "STANDARD_CODE");
        public final static Property Content = new Property(8, String.class, "Content", false, "CONTENT");
        public final static Property CheckScenario = new Property(9, String.class, "CheckScenario", false, "CHECK_SCENARIO");
        public final static Property CheckMethod = new Property(10, String.class, "CheckMethod", false, "CHECK_METHOD");
        public final static Property SamplingStandard = new Property(11, String.class, "SamplingStandard", false, "SAMPLING_STANDARD");
        public final static Property MarkStandard = new Property(12, String.class, "MarkStandard", false, "MARK_STANDARD");
        /**
         * Primitive-typed properties like this one map to NOT NULL columns and are bound on every
         * write, unlike the String properties.
         */
        public final static Property StandardScore = new Property(13, float.class, "StandardScore", false, "STANDARD_SCORE");
        /**
         * IsAllowFloat, IsDiscard and isUpload are plain ints rather than booleans, so whatever
         * integer the entity holds is stored unchanged.
         */
        public final static Property IsAllowFloat = new Property(14, int.class, "IsAllowFloat", false, "IS_ALLOW_FLOAT");
        public final static Property MaximumFloatingScore = new Property(15, float.class, "MaximumFloatingScore", false, "MAXIMUM_FLOATING_SCORE");
        public final static Property DeductionNature = new Property(16, int.class, "DeductionNature", false, "DEDUCTION_NATURE");
        public final static Property ProfessionalLine = new Property(17, String.class, "ProfessionalLine", false, "PROFESSIONAL_LINE");
        public final static Property CategoryDimension = new Property(18, String.class, "CategoryDimension", false, "CATEGORY_DIMENSION");
        public final static Property Department = new Property(19, String.class, "Department", false, "DEPARTMENT");
        public final static Property DeductionScore = new Property(20, float.class, "DeductionScore", false, "DEDUCTION_SCORE");
        public final static Property CheckUserCode = new Property(21, String.class, "CheckUserCode", false, "CHECK_USER_CODE");
        public final static Property CheckUserName = new Property(22, String.class, "CheckUserName", false, "CHECK_USER_NAME");
        public final static Property CheckDate = new Property(23, String.class, "CheckDate", false, "CHECK_DATE");
        public final static Property IsDiscard = new Property(24, int.class, "IsDiscard", false, "IS_DISCARD");
        public final static Property Remark = new Property(25, String.class, "Remark", false, "REMARK");
        public final static Property Img = new Property(26, String.class, "Img", false, "IMG");
        /**
         * Its property name starts in lower case, unlike the rest, while the column is still
         * IS_UPLOAD.
         */
        public final static Property IsUpload = new Property(27, int.class, "isUpload", false, "IS_UPLOAD");
        /**
         * Sort is TEXT, so ordering by this column compares strings: "10" sorts before "9".
         */
        public final static Property Sort = new Property(28, String.class, "Sort", false, "SORT");
    }


    /**
     * No entity factory is passed here; readEntity calls the QualityInspStandard constructor
     * directly.
     */
    public QualityInspStandardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table and its rows are kept and the statement does
        // nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the cursor positions used by both readEntity methods; nullable
        // fields are TEXT, and primitive fields are NOT NULL REAL or INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"QUALITY_INSP_STANDARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_STANDARD_ID\" TEXT," + // 1: TaskStandardId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"ITEM_ID\" TEXT," + // 3: ItemId
                "\"SCORE_ITEM_ID\" TEXT," + // 4: ScoreItemID
                "\"ITEM_NAME_ALL\" TEXT," + // 5: ItemNameAll
                "\"STANDARD_ID\" TEXT," + // 6: StandardId
                "\"STANDARD_CODE\" TEXT," + // 7: StandardCode
                "\"CONTENT\" TEXT," + // 8: Content
                "\"CHECK_SCENARIO\" TEXT," + // 9: CheckScenario
                "\"CHECK_METHOD\" TEXT," + // 10: CheckMethod
                "\"SAMPLING_STANDARD\" TEXT," + // 11: SamplingStandard
                "\"MARK_STANDARD\" TEXT," + // 12: MarkStandard
                "\"STANDARD_SCORE\" REAL NOT NULL ," + // 13: StandardScore
                "\"IS_ALLOW_FLOAT\" INTEGER NOT NULL ," + // 14: IsAllowFloat
                "\"MAXIMUM_FLOATING_SCORE\" REAL NOT NULL ," + // 15: MaximumFloatingScore
                "\"DEDUCTION_NATURE\" INTEGER NOT NULL ," + // 16: DeductionNature
                "\"PROFESSIONAL_LINE\" TEXT," + // 17: ProfessionalLine
                "\"CATEGORY_DIMENSION\" TEXT," + // 18: CategoryDimension
                "\"DEPARTMENT\" TEXT," + // 19: Department
                "\"DEDUCTION_SCORE\" REAL NOT NULL ," + // 20: DeductionScore
                "\"CHECK_USER_CODE\" TEXT," + // 21: CheckUserCode
                "\"CHECK_USER_NAME\" TEXT," + // 22: CheckUserName
                "\"CHECK_DATE\" TEXT," + // 23: CheckDate
                "\"IS_DISCARD\" INTEGER NOT NULL ," + // 24: IsDiscard
                "\"REMARK\" TEXT," + // 25: Remark
                "\"IMG\" TEXT," + // 26: Img
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 27: isUpload
                "\"SORT\" TEXT);");  // 28: Sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUALITY_INSP_STANDARD\"";
        db.execSQL(sql);
    }

    /**
     * Writes all 29 columns in ordinal order. String and Long values are bound only when non-null;
     * primitives are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QualityInspStandard entity) {
        // greenDAO reuses compiled statements, and null fields skip binding; without clearing, a
        // previous entity's value would stay in that slot and be written again.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null key leaves parameter 1 NULL, and SQLite then assigns a fresh row ID to the
        // INTEGER PRIMARY KEY column.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskStandardId = entity.getTaskStandardId();
        if (vTaskStandardId != null) {
            stmt.bindString(2, vTaskStandardId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(3, vTaskId);
        }
 
        String vItemId = entity.getItemId();
        if (vItemId != null) {
            stmt.bindString(4, vItemId);
        }
 
        String vScoreItemID = entity.getScoreItemID();
        if (vScoreItemID != null) {
            stmt.bindString(5, vScoreItemID);
        }
 
        String vItemNameAll = entity.getItemNameAll();
        if (vItemNameAll != null) {
            stmt.bindString(6, vItemNameAll);
        }
 
        String vStandardId = entity.getStandardId();
        if (vStandardId != null) {
            stmt.bindString(7, vStandardId);
        }
 
        String vStandardCode = entity.getStandardCode();
        if (vStandardCode != null) {
            stmt.bindString(8, vStandardCode);
        }
 
        String vContent = entity.getContent();
        if (vContent != null) {
            // Example: Content is ordinal 8, so it binds at parameter 9 and is read back from
            // cursor column offset + 8.
            stmt.bindString(9, vContent);
        }
 
        String vCheckScenario = entity.getCheckScenario();
        if (vCheckScenario != null) {
            stmt.bindString(10, vCheckScenario);
        }
 
        String vCheckMethod = entity.getCheckMethod();
        if (vCheckMethod != null) {
            stmt.bindString(11, vCheckMethod);
        }
 
        String vSamplingStandard = entity.getSamplingStandard();
        if (vSamplingStandard != null) {
            stmt.bindString(12, vSamplingStandard);
        }
 
        String vMarkStandard = entity.getMarkStandard();
        if (vMarkStandard != null) {
            stmt.bindString(13, vMarkStandard);
        }
        // These four numbers are bound with no null check; the float scores widen to double for
        // the REAL columns, and the int values go to INTEGER columns.
        stmt.bindDouble(14, entity.getStandardScore());
        stmt.bindLong(15, entity.getIsAllowFloat());
        stmt.bindDouble(16, entity.getMaximumFloatingScore());
        stmt.bindLong(17, entity.getDeductionNature());
 
        String vProfessionalLine = entity.getProfessionalLine();
        if (vProfessionalLine != null) {
            stmt.bindString(18, vProfessionalLine);
        }
 
        String vCategoryDimension = entity.getCategoryDimension();
        if (vCategoryDimension != null) {
            stmt.bindString(19, vCategoryDimension);
        }
 
        String vDepartment = entity.getDepartment();
        if (vDepartment != null) {
            stmt.bindString(20, vDepartment);
        }
        // DeductionScore is bound the same way, between the Department and CheckUserCode strings,
        // to keep the ordinal order.
        stmt.bindDouble(21, entity.getDeductionScore());
 
        String vCheckUserCode = entity.getCheckUserCode();
        if (vCheckUserCode != null) {
            stmt.bindString(22, vCheckUserCode);
        }
 
        String vCheckUserName = entity.getCheckUserName();
        if (vCheckUserName != null) {
            stmt.bindString(23, vCheckUserName);
        }
 
        String vCheckDate = entity.getCheckDate();
        if (vCheckDate != null) {
            stmt.bindString(24, vCheckDate);
        }
        // IsDiscard goes in as the raw int, not as a 0 or 1 derived from a boolean, so any stored
        // value is read back unchanged.
        stmt.bindLong(25, entity.getIsDiscard());
 
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(26, vRemark);
        }
 
        String vImg = entity.getImg();
        if (vImg != null) {
            stmt.bindString(27, vImg);
        }
        // isUpload is likewise bound as its raw int at parameter 28.
        stmt.bindLong(28, entity.getIsUpload());
 
        String vSort = entity.getSort();
        if (vSort != null) {
            // Sort is the last parameter, 29, matching the 29th and final column.
            stmt.bindString(29, vSort);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QualityInspStandard entity) {
        // Wraps the plain Android SQLiteStatement in greenDAO's DatabaseStatement, so both
        // overloads share one binding routine and one index layout.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; SQL NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from a row. The constructor takes all 29 values in column order, so any
     * change to its parameter list must be mirrored here.
     */
    @Override
    public QualityInspStandard readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so that NULL becomes Java null; NOT NULL numeric
        // columns are read directly.
        QualityInspStandard entity = new QualityInspStandard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskStandardId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ItemId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ScoreItemID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ItemNameAll
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // StandardId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // StandardCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CheckScenario
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CheckMethod
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SamplingStandard
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // MarkStandard
            cursor.getFloat(offset + 13), // StandardScore
            cursor.getInt(offset + 14), // IsAllowFloat
            cursor.getFloat(offset + 15), // MaximumFloatingScore
            cursor.getInt(offset + 16), // DeductionNature
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ProfessionalLine
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // CategoryDimension
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Department
            cursor.getFloat(offset + 20), // DeductionScore
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // CheckUserCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // CheckUserName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // CheckDate
            cursor.getInt(offset + 24), // IsDiscard
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // Remark
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // Img
            cursor.getInt(offset + 27), // isUpload
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // Sort
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity with the same mapping as above, so an instance
     * can be refreshed in place instead of replaced.
     */
    @Override
    public void readEntity(Cursor cursor, QualityInspStandard entity, int offset) {
        // offset is the cursor index of this entity's first column, and each field adds its
        // ordinal to it; with offset 0, Sort comes from column 28.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskStandardId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScoreItemID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemNameAll(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStandardId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStandardCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCheckScenario(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCheckMethod(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSamplingStandard(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMarkStandard(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStandardScore(cursor.getFloat(offset + 13));
        entity.setIsAllowFloat(cursor.getInt(offset + 14));
        entity.setMaximumFloatingScore(cursor.getFloat(offset + 15));
        entity.setDeductionNature(cursor.getInt(offset + 16));
        entity.setProfessionalLine(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCategoryDimension(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDepartment(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Reading the REAL column with getFloat narrows the stored double back to the entity's
        // float type.
        entity.setDeductionScore(cursor.getFloat(offset + 20));
        entity.setCheckUserCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCheckUserName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCheckDate(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsDiscard(cursor.getInt(offset + 24));
        entity.setRemark(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setImg(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsUpload(cursor.getInt(offset + 27));
        entity.setSort(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QualityInspStandard entity, long rowId) {
        // Copies the row ID SQLite returned for the insert into the entity, so later updates and
        // deletes by key find the row; the same value is returned boxed as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QualityInspStandard entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QualityInspStandard entity) {
        // Unlike getKey, this expects a non-null entity; it is true once the entity holds a row
        // ID, whether set by the caller or by updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets existing rows be rewritten through update calls rather than only
        // inserted.
        return true;
    }
    
}
