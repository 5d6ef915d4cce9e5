/*
 * Persists QualityInspectorBean objects in one SQLite table through greenDAO's AbstractDao, keyed
 * by the Long dbId stored in the _id column. Thirty-five Properties, ordinals 0 to 34, fix the
 * column order used in three places: createTable declares the columns in that order, bindValues
 * binds each field at parameter ordinal + 1, and readEntity reads it at cursor offset + ordinal.
 * Besides dbId there are sixteen primitive fields (fourteen int, one float, one long) stored in
 * NOT NULL columns and eighteen String fields stored as nullable TEXT. On insert the base class
 * binds the values and then updateKeyAfterInsert writes the new row id back; on load it uses
 * readKey and the readEntity overloads.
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

import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;

/** 
 * DAO for table "QUALITY_INSPECTOR_BEAN".
*/
public class QualityInspectorBeanDao extends AbstractDao<QualityInspectorBean, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "QUALITY_INSPECTOR_BEAN";

    /**
     * Properties of entity QualityInspectorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; the boxed Long allows a null dbId before the first
         * insert, in which case the _id parameter is left unbound and SQLite assigns the row id.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Ordinals 1 to 6 are int fields in NOT NULL columns, bound unconditionally at parameters
         * 2 to 7 and read with getInt at offset + 1 to offset + 6.
         */
        public final static Property StandardPager = new Property(1, int.class, "StandardPager", false, "STANDARD_PAGER");
        public final static Property StandardCount = new Property(2, int.class, "StandardCount", false, "STANDARD_COUNT");
        public final static Property StandardPageSize = new Property(3, int.class, "StandardPageSize", false, "STANDARD_PAGE_SIZE");
        public final static Property StandardNum = new Property(4, int.class, "StandardNum", false, "STANDARD_NUM");
        public final static Property DeductionNum = new Property(5, int.class, "DeductionNum", false, "DEDUCTION_NUM");
        public final static Property DeductionPageSize = new Property(6, int.class, "DeductionPageSize", false, "DEDUCTION_PAGE_SIZE");
        /**
         * First String field: ordinal 7, parameter 8, cursor offset + 7; unlike the int columns
         * before it, this is nullable TEXT and gets an isNull check when read.
         */
        public final static Property TaskId = new Property(7, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskNO = new Property(8, String.class, "TaskNO", false, "TASK_NO");
        /**
         * An int placed between String fields, so parameter 10 and offset + 9 are handled without
         * a null check while their neighbours have one.
         */
        public final static Property TaskState = new Property(9, int.class, "TaskState", false, "TASK_STATE");
        public final static Property PlanName = new Property(10, String.class, "PlanName", false, "PLAN_NAME");
        public final static Property CommId = new Property(11, String.class, "CommId", false, "COMM_ID");
        public final static Property CommName = new Property(12, String.class, "CommName", false, "COMM_NAME");
        public final static Property TaskUserName = new Property(13, String.class, "TaskUserName", false, "TASK_USER_NAME");
        public final static Property TaskUserCode = new Property(14, String.class, "TaskUserCode", false, "TASK_USER_CODE");
        public final static Property TaskRoleName = new Property(15, String.class, "TaskRoleName", false, "TASK_ROLE_NAME");
        public final static Property TaskRoleCode = new Property(16, String.class, "TaskRoleCode", false, "TASK_ROLE_CODE");
        /**
         * Two consecutive int fields, ordinals 17 and 18, bound at parameters 18 and 19.
         */
        public final static Property IsScore = new Property(17, int.class, "IsScore", false, "IS_SCORE");
        public final static Property ScoreType = new Property(18, int.class, "ScoreType", false, "SCORE_TYPE");
        public final static Property TaskSource = new Property(19, String.class, "TaskSource", false, "TASK_SOURCE");
        public final static Property TaskBeginTime = new Property(20, String.class, "TaskBeginTime", false, "TASK_BEGIN_TIME");
        public final static Property TaskEndTime = new Property(21, String.class, "TaskEndTime", false, "TASK_END_TIME");
        public final static Property DidBeginTime = new Property(22, String.class, "DidBeginTime", false, "DID_BEGIN_TIME");
        public final static Property DidEndTime = new Property(23, String.class, "DidEndTime", false, "DID_END_TIME");
        public final static Property DidEndUserCode = new Property(24, String.class, "DidEndUserCode", false, "DID_END_USER_CODE");
        public final static Property DidEndUserName = new Property(25, String.class, "DidEndUserName", false, "DID_END_USER_NAME");
        /**
         * The only float field: bound with bindDouble at parameter 27 and read with getFloat at
         * offset + 26.
         */
        public final static Property CompositeScore = new Property(26, float.class, "CompositeScore", false, "COMPOSITE_SCORE");
        public final static Property PlanState = new Property(27, int.class, "PlanState", false, "PLAN_STATE");
        public final static Property IsOverDue = new Property(28, int.class, "IsOverDue", false, "IS_OVER_DUE");
        /**
         * The name string is the lower-case isUpdate, though the column is still IS_UPDATE;
         * bindValues and readEntity rely only on its position, parameter 30 and offset + 29.
         */
        public final static Property IsUpdate = new Property(29, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property CheckTypeName = new Property(30, String.class, "CheckTypeName", false, "CHECK_TYPE_NAME");
        public final static Property CheckTypeId = new Property(31, String.class, "CheckTypeId", false, "CHECK_TYPE_ID");
        /**
         * Also named in lower case; int in a NOT NULL column at parameter 33 and offset + 32.
         */
        public final static Property IsUpload = new Property(32, int.class, "isUpload", false, "IS_UPLOAD");
        /**
         * The only long field: its SORT column is INTEGER NOT NULL and it is bound with bindLong
         * and read with getLong, so nothing is narrowed, whereas the int fields are widened to
         * long for binding and read back with getInt.
         */
        public final static Property Sort = new Property(33, long.class, "Sort", false, "SORT");
        /**
         * Highest ordinal is 34, so a row has 35 columns and the last bind parameter is 35.
         */
        public final static Property IsDiscard = new Property(34, int.class, "IsDiscard", false, "IS_DISCARD");
    }


    /**
     * Both arguments go straight to AbstractDao, which takes the table metadata from the config.
     */
    public QualityInspectorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space separates the clause from the quoted table name; when ifNotExists is
        // false, the CREATE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals because readEntity reads by position;
        // _id as INTEGER PRIMARY KEY is the SQLite rowid, and every primitive field gets a NOT
        // NULL column since its getter cannot supply NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QUALITY_INSPECTOR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"STANDARD_PAGER\" INTEGER NOT NULL ," + // 1: StandardPager
                "\"STANDARD_COUNT\" INTEGER NOT NULL ," + // 2: StandardCount
                "\"STANDARD_PAGE_SIZE\" INTEGER NOT NULL ," + // 3: StandardPageSize
                "\"STANDARD_NUM\" INTEGER NOT NULL ," + // 4: StandardNum
                "\"DEDUCTION_NUM\" INTEGER NOT NULL ," + // 5: DeductionNum
                "\"DEDUCTION_PAGE_SIZE\" INTEGER NOT NULL ," + // 6: DeductionPageSize
                "\"TASK_ID\" TEXT," + // 7: TaskId
                "\"TASK_NO\" TEXT," + // 8: TaskNO
                "\"TASK_STATE\" INTEGER NOT NULL ," + // 9: TaskState
                "\"PLAN_NAME\" TEXT," + // 10: PlanName
                "\"COMM_ID\" TEXT," + // 11: CommId
                "\"COMM_NAME\" TEXT," + // 12: CommName
                "\"TASK_USER_NAME\" TEXT," + // 13: TaskUserName
                "\"TASK_USER_CODE\" TEXT," + // 14: TaskUserCode
                "\"TASK_ROLE_NAME\" TEXT," + // 15: TaskRoleName
                "\"TASK_ROLE_CODE\" TEXT," + // 16: TaskRoleCode
                "\"IS_SCORE\" INTEGER NOT NULL ," + // 17: IsScore
                "\"SCORE_TYPE\" INTEGER NOT NULL ," + // 18: ScoreType
                "\"TASK_SOURCE\" TEXT," + // 19: TaskSource
                "\"TASK_BEGIN_TIME\" TEXT," + // 20: TaskBeginTime
                "\"TASK_END_TIME\" TEXT," + // 21: TaskEndTime
                "\"DID_BEGIN_TIME\" TEXT," + // 22: DidBeginTime
                "\"DID_END_TIME\" TEXT," + // 23: DidEndTime
                "\"DID_END_USER_CODE\" TEXT," + // 24: DidEndUserCode
                "\"DID_END_USER_NAME\" TEXT," + // 25: DidEndUserName
                "\"COMPOSITE_SCORE\" REAL NOT NULL ," + // 26: CompositeScore
                "\"PLAN_STATE\" INTEGER NOT NULL ," + // 27: PlanState
                "\"IS_OVER_DUE\" INTEGER NOT NULL ," + // 28: IsOverDue
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 29: isUpdate
                "\"CHECK_TYPE_NAME\" TEXT," + // 30: CheckTypeName
                "\"CHECK_TYPE_ID\" TEXT," + // 31: CheckTypeId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 32: isUpload
                "\"SORT\" INTEGER NOT NULL ," + // 33: Sort
                "\"IS_DISCARD\" INTEGER NOT NULL );");  // 34: IsDiscard
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, execSQL raises an error if the table is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUALITY_INSPECTOR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QualityInspectorBean entity) {
        // Prepared statements keep their bindings between executions, so without clearing, a
        // String parameter skipped because its field is null would still hold the previous
        // entity's value; after clearing, skipped parameters bind as NULL.
        stmt.clearBindings();
 
        // Parameter index is ordinal + 1 because statement parameters start at 1 while ordinals
        // start at 0.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // The six int fields are bound without checks because primitive getters cannot be null;
        // for example StandardPager, ordinal 1, lands in parameter 2.
        stmt.bindLong(2, entity.getStandardPager());
        stmt.bindLong(3, entity.getStandardCount());
        stmt.bindLong(4, entity.getStandardPageSize());
        stmt.bindLong(5, entity.getStandardNum());
        stmt.bindLong(6, entity.getDeductionNum());
        stmt.bindLong(7, entity.getDeductionPageSize());
 
        // Each nullable String field follows this pattern: bound only when non-null, so null is
        // stored as SQL NULL and readEntity turns it back into null.
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(8, vTaskId);
        }
 
        String vTaskNO = entity.getTaskNO();
        if (vTaskNO != null) {
            stmt.bindString(9, vTaskNO);
        }
        // TaskState sits between two String fields, so the index moves from 9 to 10 and this one
        // is bound unconditionally.
        stmt.bindLong(10, entity.getTaskState());
 
        String vPlanName = entity.getPlanName();
        if (vPlanName != null) {
            stmt.bindString(11, vPlanName);
        }
 
        String vCommId = entity.getCommId();
        if (vCommId != null) {
            stmt.bindString(12, vCommId);
        }
 
        String vCommName = entity.getCommName();
        if (vCommName != null) {
            stmt.bindString(13, vCommName);
        }
 
        String vTaskUserName = entity.getTaskUserName();
        if (vTaskUserName != null) {
            stmt.bindString(14, vTaskUserName);
        }
 
        String vTaskUserCode = entity.getTaskUserCode();
        if (vTaskUserCode != null) {
            stmt.bindString(15, vTaskUserCode);
        }
 
        String vTaskRoleName = entity.getTaskRoleName();
        if (vTaskRoleName != null) {
            stmt.bindString(16, vTaskRoleName);
        }
 
        String vTaskRoleCode = entity.getTaskRoleCode();
        if (vTaskRoleCode != null) {
            stmt.bindString(17, vTaskRoleCode);
        }
        // Ints at parameters 18 and 19, bound unconditionally to match their NOT NULL columns.
        stmt.bindLong(18, entity.getIsScore());
        stmt.bindLong(19, entity.getScoreType());
 
        String vTaskSource = entity.getTaskSource();
        if (vTaskSource != null) {
            stmt.bindString(20, vTaskSource);
        }
 
        String vTaskBeginTime = entity.getTaskBeginTime();
        if (vTaskBeginTime != null) {
            stmt.bindString(21, vTaskBeginTime);
        }
 
        String vTaskEndTime = entity.getTaskEndTime();
        if (vTaskEndTime != null) {
            stmt.bindString(22, vTaskEndTime);
        }
 
        String vDidBeginTime = entity.getDidBeginTime();
        if (vDidBeginTime != null) {
            stmt.bindString(23, vDidBeginTime);
        }
 
        String vDidEndTime = entity.getDidEndTime();
        if (vDidEndTime != null) {
            stmt.bindString(24, vDidEndTime);
        }
 
        String vDidEndUserCode = entity.getDidEndUserCode();
        if (vDidEndUserCode != null) {
            stmt.bindString(25, vDidEndUserCode);
        }
 
        String vDidEndUserName = entity.getDidEndUserName();
        if (vDidEndUserName != null) {
            stmt.bindString(26, vDidEndUserName);
        }
        // The float is widened to double here and narrowed by getFloat on reading, so a value such
        // as 87.5f comes back unchanged.
        stmt.bindDouble(27, entity.getCompositeScore());
        stmt.bindLong(28, entity.getPlanState());
        stmt.bindLong(29, entity.getIsOverDue());
        // The getter for the lower-case isUpdate property, bound at parameter 30.
        stmt.bindLong(30, entity.getIsUpdate());
 
        String vCheckTypeName = entity.getCheckTypeName();
        if (vCheckTypeName != null) {
            stmt.bindString(31, vCheckTypeName);
        }
 
        String vCheckTypeId = entity.getCheckTypeId();
        if (vCheckTypeId != null) {
            stmt.bindString(32, vCheckTypeId);
        }
        stmt.bindLong(33, entity.getIsUpload());
        // bindLong takes the long directly, so the full range of Sort is stored without
        // conversion.
        stmt.bindLong(34, entity.getSort());
        // Parameter 35 is the last; if a field is added, createTable, Properties, this method and
        // both readEntity overloads all have to grow together.
        stmt.bindLong(35, entity.getIsDiscard());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QualityInspectorBean entity) {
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
    public QualityInspectorBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column and each later field sits at offset plus
        // its ordinal; String columns are checked with isNull first while primitive columns are
        // read directly, and the constructor arguments must stay in Properties order, 35 in all.
        QualityInspectorBean entity = new QualityInspectorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getInt(offset + 1), // StandardPager
            cursor.getInt(offset + 2), // StandardCount
            cursor.getInt(offset + 3), // StandardPageSize
            cursor.getInt(offset + 4), // StandardNum
            cursor.getInt(offset + 5), // DeductionNum
            cursor.getInt(offset + 6), // DeductionPageSize
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TaskId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TaskNO
            cursor.getInt(offset + 9), // TaskState
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // PlanName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CommId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CommName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TaskUserName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TaskUserCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TaskRoleName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TaskRoleCode
            cursor.getInt(offset + 17), // IsScore
            cursor.getInt(offset + 18), // ScoreType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // TaskSource
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // TaskBeginTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // TaskEndTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // DidBeginTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // DidEndTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // DidEndUserCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // DidEndUserName
            cursor.getFloat(offset + 26), // CompositeScore
            cursor.getInt(offset + 27), // PlanState
            cursor.getInt(offset + 28), // IsOverDue
            cursor.getInt(offset + 29), // isUpdate
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // CheckTypeName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // CheckTypeId
            cursor.getInt(offset + 32), // isUpload
            cursor.getLong(offset + 33), // Sort
            cursor.getInt(offset + 34) // IsDiscard
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QualityInspectorBean entity, int offset) {
        // Fills an existing entity using the same column layout as the constructor-based overload,
        // so the two must be changed together.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStandardPager(cursor.getInt(offset + 1));
        entity.setStandardCount(cursor.getInt(offset + 2));
        entity.setStandardPageSize(cursor.getInt(offset + 3));
        entity.setStandardNum(cursor.getInt(offset + 4));
        entity.setDeductionNum(cursor.getInt(offset + 5));
        entity.setDeductionPageSize(cursor.getInt(offset + 6));
        entity.setTaskId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTaskNO(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTaskState(cursor.getInt(offset + 9));
        entity.setPlanName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCommId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCommName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTaskUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTaskUserCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskRoleName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskRoleCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsScore(cursor.getInt(offset + 17));
        entity.setScoreType(cursor.getInt(offset + 18));
        entity.setTaskSource(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTaskBeginTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTaskEndTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDidBeginTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDidEndTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDidEndUserCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDidEndUserName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Read without an isNull check because the column is declared NOT NULL.
        entity.setCompositeScore(cursor.getFloat(offset + 26));
        entity.setPlanState(cursor.getInt(offset + 27));
        entity.setIsOverDue(cursor.getInt(offset + 28));
        entity.setIsUpdate(cursor.getInt(offset + 29));
        entity.setCheckTypeName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCheckTypeId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsUpload(cursor.getInt(offset + 32));
        // getLong keeps the full value of the SORT column, matching the bindLong used when writing
        // it.
        entity.setSort(cursor.getLong(offset + 33));
        // Last column, at offset + 34.
        entity.setIsDiscard(cursor.getInt(offset + 34));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QualityInspectorBean entity, long rowId) {
        // The row id SQLite returned becomes the entity's dbId, so later key-based operations on
        // this object address the row just inserted.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QualityInspectorBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QualityInspectorBean entity) {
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
