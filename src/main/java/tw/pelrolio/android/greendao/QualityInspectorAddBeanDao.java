/*
 * Maps QualityInspectorAddBean objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by the Long dbId stored in the _id column. The nested Properties list gives each field an
 * ordinal, and that ordinal ties together three places that must stay in step: the column order in
 * createTable, the 1-based parameter index used by bindValues (ordinal + 1), and the cursor
 * position read by readEntity (offset + ordinal). On insert the base class binds the entity's
 * values and then calls updateKeyAfterInsert to copy the new SQLite row id back into the entity.
 * On load it uses readKey and one of the two readEntity overloads.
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

import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;

/** 
 * DAO for table "QUALITY_INSPECTOR_ADD_BEAN".
*/
public class QualityInspectorAddBeanDao extends AbstractDao<QualityInspectorAddBean, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "QUALITY_INSPECTOR_ADD_BEAN";

    /**
     * Properties of entity QualityInspectorAddBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the boxed Long type lets dbId be null before
         * the first insert, which leaves the _id parameter unbound so SQLite assigns the row id.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskDeductionItemId = new Property(1, String.class, "TaskDeductionItemId", false, "TASK_DEDUCTION_ITEM_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property ScoreItemID = new Property(3, String.class, "ScoreItemID", false, "SCORE_ITEM_ID");
        public final static Property CheckItemID = new Property(4, String.class, "CheckItemID", false, "CHECK_ITEM_ID");
        public final static Property TaskStandardId = new Property(5, String.class, "TaskStandardId", false, "TASK_STANDARD_ID");
        public final static Property TaskStandardContent = new Property(6, String.class, "TaskStandardContent", false, "TASK_STANDARD_CONTENT");
        public final static Property CheckScenario = new Property(7, String.class, "CheckScenario", false, "CHECK_SCENARIO");
        public final static Property CheckPlace = new Property(8, String.class, "CheckPlace", false, "CHECK_PLACE");
        public final static Property Content = new Property(9, String.class, "Content", false, "CONTENT");
        /**
         * Ordinal 10 means bind parameter 11 and cursor offset + 10; because the type is primitive
         * float, the column is declared NOT NULL and the value is bound and read without a null
         * check.
         */
        public final static Property DeductionScore = new Property(10, float.class, "DeductionScore", false, "DEDUCTION_SCORE");
        public final static Property ProblemId = new Property(11, String.class, "ProblemId", false, "PROBLEM_ID");
        public final static Property ProblemName = new Property(12, String.class, "ProblemName", false, "PROBLEM_NAME");
        /**
         * Primitive int, so its column is NOT NULL; bindValues writes it with bindLong at
         * parameter 14 and readEntity reads it back with getInt at offset + 13.
         */
        public final static Property IsNeedRectification = new Property(13, int.class, "IsNeedRectification", false, "IS_NEED_RECTIFICATION");
        public final static Property RectificationExplain = new Property(14, String.class, "RectificationExplain", false, "RECTIFICATION_EXPLAIN");
        public final static Property RectificationTimeLimit = new Property(15, String.class, "RectificationTimeLimit", false, "RECTIFICATION_TIME_LIMIT");
        public final static Property AddDate = new Property(16, String.class, "AddDate", false, "ADD_DATE");
        public final static Property AddUserCode = new Property(17, String.class, "AddUserCode", false, "ADD_USER_CODE");
        public final static Property AddUserName = new Property(18, String.class, "AddUserName", false, "ADD_USER_NAME");
        /**
         * Highest ordinal is 19, so a row has 20 columns and the last bind parameter is 20.
         */
        public final static Property EditState = new Property(19, int.class, "EditState", false, "EDIT_STATE");
    }


    /**
     * Both arguments go straight to AbstractDao, which takes the table metadata from the config.
     */
    public QualityInspectorAddBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space separates the clause from the quoted table name; when ifNotExists is
        // false, the CREATE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position rather than by column name; declaring _id as INTEGER PRIMARY KEY makes it the
        // SQLite rowid, which is what updateKeyAfterInsert receives.
        db.execSQL("CREATE TABLE " + constraint + "\"QUALITY_INSPECTOR_ADD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_DEDUCTION_ITEM_ID\" TEXT," + // 1: TaskDeductionItemId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"SCORE_ITEM_ID\" TEXT," + // 3: ScoreItemID
                "\"CHECK_ITEM_ID\" TEXT," + // 4: CheckItemID
                "\"TASK_STANDARD_ID\" TEXT," + // 5: TaskStandardId
                "\"TASK_STANDARD_CONTENT\" TEXT," + // 6: TaskStandardContent
                "\"CHECK_SCENARIO\" TEXT," + // 7: CheckScenario
                "\"CHECK_PLACE\" TEXT," + // 8: CheckPlace
                "\"CONTENT\" TEXT," + // 9: Content
                "\"DEDUCTION_SCORE\" REAL NOT NULL ," + // 10: DeductionScore
                "\"PROBLEM_ID\" TEXT," + // 11: ProblemId
                "\"PROBLEM_NAME\" TEXT," + // 12: ProblemName
                "\"IS_NEED_RECTIFICATION\" INTEGER NOT NULL ," + // 13: IsNeedRectification
                "\"RECTIFICATION_EXPLAIN\" TEXT," + // 14: RectificationExplain
                "\"RECTIFICATION_TIME_LIMIT\" TEXT," + // 15: RectificationTimeLimit
                "\"ADD_DATE\" TEXT," + // 16: AddDate
                "\"ADD_USER_CODE\" TEXT," + // 17: AddUserCode
                "\"ADD_USER_NAME\" TEXT," + // 18: AddUserName
                "\"EDIT_STATE\" INTEGER NOT NULL );");  // 19: EditState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, execSQL raises an error if the table is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUALITY_INSPECTOR_ADD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QualityInspectorAddBean entity) {
        // Prepared statements keep their bindings between executions, so a parameter skipped for a
        // null field would otherwise carry the previous entity's value; clearing first makes every
        // skipped parameter bind as NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Parameter index is ordinal + 1 because statement parameters start at 1 while
            // Properties ordinals start at 0; a null dbId stays unbound so SQLite chooses the key.
            stmt.bindLong(1, dbId);
        }
 
        // Each nullable String field follows this pattern: bound only when non-null, so a null
        // value is stored as SQL NULL and readEntity turns it back into null.
        String vTaskDeductionItemId = entity.getTaskDeductionItemId();
        if (vTaskDeductionItemId != null) {
            stmt.bindString(2, vTaskDeductionItemId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(3, vTaskId);
        }
 
        String vScoreItemID = entity.getScoreItemID();
        if (vScoreItemID != null) {
            stmt.bindString(4, vScoreItemID);
        }
 
        String vCheckItemID = entity.getCheckItemID();
        if (vCheckItemID != null) {
            stmt.bindString(5, vCheckItemID);
        }
 
        String vTaskStandardId = entity.getTaskStandardId();
        if (vTaskStandardId != null) {
            stmt.bindString(6, vTaskStandardId);
        }
 
        String vTaskStandardContent = entity.getTaskStandardContent();
        if (vTaskStandardContent != null) {
            stmt.bindString(7, vTaskStandardContent);
        }
 
        String vCheckScenario = entity.getCheckScenario();
        if (vCheckScenario != null) {
            stmt.bindString(8, vCheckScenario);
        }
 
        String vCheckPlace = entity.getCheckPlace();
        if (vCheckPlace != null) {
            stmt.bindString(9, vCheckPlace);
        }
 
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(10, vContent);
        }
        // The float is widened to double for binding and narrowed again by getFloat on reading, so
        // a value such as 2.5f comes back unchanged.
        stmt.bindDouble(11, entity.getDeductionScore());
 
        String vProblemId = entity.getProblemId();
        if (vProblemId != null) {
            stmt.bindString(12, vProblemId);
        }
 
        String vProblemName = entity.getProblemName();
        if (vProblemName != null) {
            stmt.bindString(13, vProblemName);
        }
        // An int getter cannot return null, so this is bound unconditionally, matching the NOT
        // NULL column.
        stmt.bindLong(14, entity.getIsNeedRectification());
 
        String vRectificationExplain = entity.getRectificationExplain();
        if (vRectificationExplain != null) {
            stmt.bindString(15, vRectificationExplain);
        }
 
        String vRectificationTimeLimit = entity.getRectificationTimeLimit();
        if (vRectificationTimeLimit != null) {
            stmt.bindString(16, vRectificationTimeLimit);
        }
 
        String vAddDate = entity.getAddDate();
        if (vAddDate != null) {
            stmt.bindString(17, vAddDate);
        }
 
        String vAddUserCode = entity.getAddUserCode();
        if (vAddUserCode != null) {
            stmt.bindString(18, vAddUserCode);
        }
 
        String vAddUserName = entity.getAddUserName();
        if (vAddUserName != null) {
            stmt.bindString(19, vAddUserName);
        }
        // Parameter 20 is the last one; if a field is added, createTable, Properties, this method
        // and both readEntity overloads all have to grow together.
        stmt.bindLong(20, entity.getEditState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QualityInspectorAddBean entity) {
        // Wrapping the platform statement lets both overloads share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null when _id is NULL, so the
        // base class can get the key without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QualityInspectorAddBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column and every later field sits at offset plus
        // its ordinal; the nullable columns are checked with isNull first while the three NOT NULL
        // columns are read directly, and the constructor arguments must stay in Properties order.
        QualityInspectorAddBean entity = new QualityInspectorAddBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskDeductionItemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ScoreItemID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CheckItemID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TaskStandardId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // TaskStandardContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CheckScenario
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CheckPlace
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Content
            cursor.getFloat(offset + 10), // DeductionScore
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ProblemId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ProblemName
            cursor.getInt(offset + 13), // IsNeedRectification
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // RectificationExplain
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RectificationTimeLimit
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // AddDate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // AddUserCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // AddUserName
            cursor.getInt(offset + 19) // EditState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QualityInspectorAddBean entity, int offset) {
        // Fills an existing entity using the same column layout as the constructor-based overload,
        // so the two must be changed together.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskDeductionItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScoreItemID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheckItemID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskStandardId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskStandardContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCheckScenario(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCheckPlace(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Read without an isNull check because the column is declared NOT NULL.
        entity.setDeductionScore(cursor.getFloat(offset + 10));
        entity.setProblemId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProblemName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsNeedRectification(cursor.getInt(offset + 13));
        entity.setRectificationExplain(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRectificationTimeLimit(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAddDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAddUserCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAddUserName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEditState(cursor.getInt(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QualityInspectorAddBean entity, long rowId) {
        // The row id SQLite returned becomes the entity's dbId, so later key-based operations on
        // this object address the row just inserted.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QualityInspectorAddBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QualityInspectorAddBean entity) {
        // A null dbId means the entity has not yet been given a row id.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be updated and refreshed
        // in place, which the setter-based readEntity overload supports.
        return true;
    }
    
}
