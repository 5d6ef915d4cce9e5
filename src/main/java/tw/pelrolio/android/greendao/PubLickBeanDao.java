/*
 * Persists PubLickBean entities in the PUB_LICK_BEAN table through greenDAO, covering forty-four
 * columns: an integer _id key, eighteen int columns, six float columns and nineteen text columns.
 * createTable declares every int and float column NOT NULL and leaves text nullable. bindValues
 * writes an entity into SQL parameters at ordinal + 1, binding primitives unconditionally and
 * strings only when non-null; the two readEntity overrides rebuild or refill an entity from offset
 * + ordinal. After an insert, updateKeyAfterInsert puts SQLite's row id into dbId, which getKey
 * and hasKey report. Properties, createTable, bindValues and both readers must list columns in the
 * same order, because they meet only by position.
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

import tw.pelrolio.android.bean.Publick.PubLickBean;

/** 
 * DAO for table "PUB_LICK_BEAN".
*/
public class PubLickBeanDao extends AbstractDao<PubLickBean, Long> {

    /**
     * Matches the literal table name written into createTable and dropTable; those statements do
     * not read this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "PUB_LICK_BEAN";

    /**
     * Properties of entity PubLickBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only DbId carries the primary-key flag; the remaining forty-three properties occupy
         * ordinals 1 to 43 in the same order as the table's columns.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Ordinals 1 to 4 are plain int properties, so their columns are INTEGER NOT NULL and they
         * are bound and read without null checks.
         */
        public final static Property StandardPager = new Property(1, int.class, "StandardPager", false, "STANDARD_PAGER");
        public final static Property StandardPageSize = new Property(2, int.class, "StandardPageSize", false, "STANDARD_PAGE_SIZE");
        public final static Property StandardCount = new Property(3, int.class, "StandardCount", false, "STANDARD_COUNT");
        public final static Property UploadPointPager = new Property(4, int.class, "UploadPointPager", false, "UPLOAD_POINT_PAGER");
        public final static Property TaskId = new Property(5, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskNO = new Property(6, String.class, "TaskNO", false, "TASK_NO");
        public final static Property AddUserCode = new Property(7, String.class, "AddUserCode", false, "ADD_USER_CODE");
        public final static Property AddTime = new Property(8, String.class, "AddTime", false, "ADD_TIME");
        public final static Property PlanName = new Property(9, String.class, "PlanName", false, "PLAN_NAME");
        public final static Property CommId = new Property(10, String.class, "CommId", false, "COMM_ID");
        public final static Property TaskUserName = new Property(11, String.class, "TaskUserName", false, "TASK_USER_NAME");
        public final static Property TaskRoleName = new Property(12, String.class, "TaskRoleName", false, "TASK_ROLE_NAME");
        public final static Property TaskLevelName = new Property(13, String.class, "TaskLevelName", false, "TASK_LEVEL_NAME");
        /**
         * IsScore is an int although it sits among text properties; its column is INTEGER NOT NULL
         * and it is bound at parameter 15.
         */
        public final static Property IsScore = new Property(14, int.class, "IsScore", false, "IS_SCORE");
        public final static Property TaskTypeName = new Property(15, String.class, "TaskTypeName", false, "TASK_TYPE_NAME");
        public final static Property TaskSource = new Property(16, String.class, "TaskSource", false, "TASK_SOURCE");
        public final static Property FrequencyTitle = new Property(17, String.class, "FrequencyTitle", false, "FREQUENCY_TITLE");
        public final static Property BeginTime = new Property(18, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(19, String.class, "EndTime", false, "END_TIME");
        public final static Property PointNum = new Property(20, int.class, "PointNum", false, "POINT_NUM");
        public final static Property MustCheckPointNum = new Property(21, int.class, "MustCheckPointNum", false, "MUST_CHECK_POINT_NUM");
        /**
         * float properties such as this one map to REAL NOT NULL columns; there are six of them,
         * at ordinals 22, 26, 27, 30, 31 and 32.
         */
        public final static Property OtherPointPercentage = new Property(22, float.class, "OtherPointPercentage", false, "OTHER_POINT_PERCENTAGE");
        /**
         * DidBeginTime, ordinal 23, is the only text property between ordinals 20 and 27, so it is
         * the only nullable value in that stretch.
         */
        public final static Property DidBeginTime = new Property(23, String.class, "DidBeginTime", false, "DID_BEGIN_TIME");
        public final static Property DidAllPointNum = new Property(24, int.class, "DidAllPointNum", false, "DID_ALL_POINT_NUM");
        public final static Property DidMustCheckPointNum = new Property(25, int.class, "DidMustCheckPointNum", false, "DID_MUST_CHECK_POINT_NUM");
        public final static Property DidOtherPointPercentage = new Property(26, float.class, "DidOtherPointPercentage", false, "DID_OTHER_POINT_PERCENTAGE");
        public final static Property ServerStandardTotalOccupiedScore = new Property(27, float.class, "ServerStandardTotalOccupiedScore", false, "SERVER_STANDARD_TOTAL_OCCUPIED_SCORE");
        /**
         * ShouldCheck is text, unlike the numeric properties around it, so it is the one nullable
         * value between ordinals 24 and 33.
         */
        public final static Property ShouldCheck = new Property(28, String.class, "ShouldCheck", false, "SHOULD_CHECK");
        public final static Property IsDiscard = new Property(29, int.class, "IsDiscard", false, "IS_DISCARD");
        public final static Property UnqualifiedDeduction = new Property(30, float.class, "UnqualifiedDeduction", false, "UNQUALIFIED_DEDUCTION");
        public final static Property RiskDeduction = new Property(31, float.class, "RiskDeduction", false, "RISK_DEDUCTION");
        public final static Property CompositeScore = new Property(32, float.class, "CompositeScore", false, "COMPOSITE_SCORE");
        public final static Property PlanState = new Property(33, int.class, "PlanState", false, "PLAN_STATE");
        public final static Property IsOverDue = new Property(34, int.class, "IsOverDue", false, "IS_OVER_DUE");
        public final static Property IsEntrust = new Property(35, int.class, "IsEntrust", false, "IS_ENTRUST");
        public final static Property TaskPointIsScan = new Property(36, int.class, "TaskPointIsScan", false, "TASK_POINT_IS_SCAN");
        public final static Property TaskPointIsPhotograph = new Property(37, int.class, "TaskPointIsPhotograph", false, "TASK_POINT_IS_PHOTOGRAPH");
        public final static Property ProblemPointIsIncident = new Property(38, int.class, "ProblemPointIsIncident", false, "PROBLEM_POINT_IS_INCIDENT");
        public final static Property ProblemPointIsPhotograph = new Property(39, int.class, "ProblemPointIsPhotograph", false, "PROBLEM_POINT_IS_PHOTOGRAPH");
        /**
         * RatedHours and Performance are TEXT, so apart from FinishTime they are the only nullable
         * values after ordinal 28.
         */
        public final static Property RatedHours = new Property(40, String.class, "RatedHours", false, "RATED_HOURS");
        public final static Property Performance = new Property(41, String.class, "Performance", false, "PERFORMANCE");
        /**
         * Apart from dbId, this is the only property whose name starts in lower case, "isUpdate",
         * while the constant is IsUpdate and the column IS_UPDATE.
         */
        public final static Property IsUpdate = new Property(42, int.class, "isUpdate", false, "IS_UPDATE");
        /**
         * FinishTime, ordinal 43, is the last column, so it binds at parameter 44 and is read from
         * offset + 43.
         */
        public final static Property FinishTime = new Property(43, String.class, "FinishTime", false, "FINISH_TIME");
    }


    public PubLickBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when requested; without it, calling createTable on a database
        // that already has the table throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the ordinals in Properties; a column inserted mid-list
        // would shift every later position that bindValues and both readEntity methods depend on.
        db.execSQL("CREATE TABLE " + constraint + "\"PUB_LICK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"STANDARD_PAGER\" INTEGER NOT NULL ," + // 1: StandardPager
                "\"STANDARD_PAGE_SIZE\" INTEGER NOT NULL ," + // 2: StandardPageSize
                "\"STANDARD_COUNT\" INTEGER NOT NULL ," + // 3: StandardCount
                "\"UPLOAD_POINT_PAGER\" INTEGER NOT NULL ," + // 4: UploadPointPager
                "\"TASK_ID\" TEXT," + // 5: TaskId
                "\"TASK_NO\" TEXT," + // 6: TaskNO
                "\"ADD_USER_CODE\" TEXT," + // 7: AddUserCode
                "\"ADD_TIME\" TEXT," + // 8: AddTime
                "\"PLAN_NAME\" TEXT," + // 9: PlanName
                "\"COMM_ID\" TEXT," + // 10: CommId
                "\"TASK_USER_NAME\" TEXT," + // 11: TaskUserName
                "\"TASK_ROLE_NAME\" TEXT," + // 12: TaskRoleName
                "\"TASK_LEVEL_NAME\" TEXT," + // 13: TaskLevelName
                "\"IS_SCORE\" INTEGER NOT NULL ," + // 14: IsScore
                "\"TASK_TYPE_NAME\" TEXT," + // 15: TaskTypeName
                "\"TASK_SOURCE\" TEXT," + // 16: TaskSource
                "\"FREQUENCY_TITLE\" TEXT," + // 17: FrequencyTitle
                "\"BEGIN_TIME\" TEXT," + // 18: BeginTime
                "\"END_TIME\" TEXT," + // 19: EndTime
                "\"POINT_NUM\" INTEGER NOT NULL ," + // 20: PointNum
                "\"MUST_CHECK_POINT_NUM\" INTEGER NOT NULL ," + // 21: MustCheckPointNum
                "\"OTHER_POINT_PERCENTAGE\" REAL NOT NULL ," + // 22: OtherPointPercentage
                "\"DID_BEGIN_TIME\" TEXT," + // 23: DidBeginTime
                "\"DID_ALL_POINT_NUM\" INTEGER NOT NULL ," + // 24: DidAllPointNum
                "\"DID_MUST_CHECK_POINT_NUM\" INTEGER NOT NULL ," + // 25: DidMustCheckPointNum
                "\"DID_OTHER_POINT_PERCENTAGE\" REAL NOT NULL ," + // 26: DidOtherPointPercentage
                "\"SERVER_STANDARD_TOTAL_OCCUPIED_SCORE\" REAL NOT NULL ," + // 27: ServerStandardTotalOccupiedScore
                "\"SHOULD_CHECK\" TEXT," + // 28: ShouldCheck
                "\"IS_DISCARD\" INTEGER NOT NULL ," + // 29: IsDiscard
                "\"UNQUALIFIED_DEDUCTION\" REAL NOT NULL ," + // 30: UnqualifiedDeduction
                "\"RISK_DEDUCTION\" REAL NOT NULL ," + // 31: RiskDeduction
                "\"COMPOSITE_SCORE\" REAL NOT NULL ," + // 32: CompositeScore
                "\"PLAN_STATE\" INTEGER NOT NULL ," + // 33: PlanState
                "\"IS_OVER_DUE\" INTEGER NOT NULL ," + // 34: IsOverDue
                "\"IS_ENTRUST\" INTEGER NOT NULL ," + // 35: IsEntrust
                "\"TASK_POINT_IS_SCAN\" INTEGER NOT NULL ," + // 36: TaskPointIsScan
                "\"TASK_POINT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 37: TaskPointIsPhotograph
                "\"PROBLEM_POINT_IS_INCIDENT\" INTEGER NOT NULL ," + // 38: ProblemPointIsIncident
                "\"PROBLEM_POINT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 39: ProblemPointIsPhotograph
                "\"RATED_HOURS\" TEXT," + // 40: RatedHours
                "\"PERFORMANCE\" TEXT," + // 41: Performance
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 42: isUpdate
                "\"FINISH_TIME\" TEXT);");  // 43: FinishTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUB_LICK_BEAN\"";
        // Without IF EXISTS, dropping a table that is not there fails; the name is a literal
        // rather than TABLENAME.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PubLickBean entity) {
        // Resets all forty-four parameters so a null string skipped below is inserted as NULL, not
        // left holding the value from a previously bound entity.
        stmt.clearBindings();
 
        // Leaving _id unbound when dbId is null lets SQLite choose the row id for the INTEGER
        // PRIMARY KEY; updateKeyAfterInsert later copies it back.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // int values are widened to long for bindLong; StandardPager, ordinal 1, goes to parameter
        // 2, and so on through UploadPointPager at parameter 5.
        stmt.bindLong(2, entity.getStandardPager());
        stmt.bindLong(3, entity.getStandardPageSize());
        stmt.bindLong(4, entity.getStandardCount());
        stmt.bindLong(5, entity.getUploadPointPager());
 
        // Strings bind only when non-null, so a null TaskId leaves parameter 6 unbound and its
        // TEXT column receives NULL.
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(6, vTaskId);
        }
 
        String vTaskNO = entity.getTaskNO();
        if (vTaskNO != null) {
            stmt.bindString(7, vTaskNO);
        }
 
        String vAddUserCode = entity.getAddUserCode();
        if (vAddUserCode != null) {
            stmt.bindString(8, vAddUserCode);
        }
 
        String vAddTime = entity.getAddTime();
        if (vAddTime != null) {
            stmt.bindString(9, vAddTime);
        }
 
        String vPlanName = entity.getPlanName();
        if (vPlanName != null) {
            stmt.bindString(10, vPlanName);
        }
 
        String vCommId = entity.getCommId();
        if (vCommId != null) {
            stmt.bindString(11, vCommId);
        }
 
        String vTaskUserName = entity.getTaskUserName();
        if (vTaskUserName != null) {
            stmt.bindString(12, vTaskUserName);
        }
 
        String vTaskRoleName = entity.getTaskRoleName();
        if (vTaskRoleName != null) {
            stmt.bindString(13, vTaskRoleName);
        }
 
        String vTaskLevelName = entity.getTaskLevelName();
        if (vTaskLevelName != null) {
            stmt.bindString(14, vTaskLevelName);
        }
        // IsScore sits between text columns, at ordinal 14 and parameter 15, which is why its bind
        // interrupts the run of string checks.
        stmt.bindLong(15, entity.getIsScore());
 
        String vTaskTypeName = entity.getTaskTypeName();
        if (vTaskTypeName != null) {
            stmt.bindString(16, vTaskTypeName);
        }
 
        String vTaskSource = entity.getTaskSource();
        if (vTaskSource != null) {
            stmt.bindString(17, vTaskSource);
        }
 
        String vFrequencyTitle = entity.getFrequencyTitle();
        if (vFrequencyTitle != null) {
            stmt.bindString(18, vFrequencyTitle);
        }
 
        String vBeginTime = entity.getBeginTime();
        if (vBeginTime != null) {
            stmt.bindString(19, vBeginTime);
        }
 
        String vEndTime = entity.getEndTime();
        if (vEndTime != null) {
            stmt.bindString(20, vEndTime);
        }
        // PointNum and MustCheckPointNum take parameters 21 and 22, one above their ordinals 20
        // and 21.
        stmt.bindLong(21, entity.getPointNum());
        stmt.bindLong(22, entity.getMustCheckPointNum());
        // Floats are widened to double for bindDouble; the widening is exact and getFloat on read
        // narrows back to the same float, so 0.1f is stored as the double 0.10000000149011612 and
        // read back as 0.1f.
        stmt.bindDouble(23, entity.getOtherPointPercentage());
 
        String vDidBeginTime = entity.getDidBeginTime();
        if (vDidBeginTime != null) {
            stmt.bindString(24, vDidBeginTime);
        }
        stmt.bindLong(25, entity.getDidAllPointNum());
        stmt.bindLong(26, entity.getDidMustCheckPointNum());
        // Ordinals 26 and 27 are both floats, bound as doubles at parameters 27 and 28.
        stmt.bindDouble(27, entity.getDidOtherPointPercentage());
        stmt.bindDouble(28, entity.getServerStandardTotalOccupiedScore());
 
        String vShouldCheck = entity.getShouldCheck();
        if (vShouldCheck != null) {
            stmt.bindString(29, vShouldCheck);
        }
        // From IsDiscard at parameter 30 through ProblemPointIsPhotograph at 40 every value is
        // primitive, so this stretch has no null checks.
        stmt.bindLong(30, entity.getIsDiscard());
        // UnqualifiedDeduction, RiskDeduction and CompositeScore are floats at ordinals 30 to 32,
        // bound at parameters 31 to 33.
        stmt.bindDouble(31, entity.getUnqualifiedDeduction());
        stmt.bindDouble(32, entity.getRiskDeduction());
        stmt.bindDouble(33, entity.getCompositeScore());
        // PlanState and the six ints after it sit at ordinals 33 to 39 and are bound at parameters
        // 34 to 40.
        stmt.bindLong(34, entity.getPlanState());
        stmt.bindLong(35, entity.getIsOverDue());
        stmt.bindLong(36, entity.getIsEntrust());
        stmt.bindLong(37, entity.getTaskPointIsScan());
        stmt.bindLong(38, entity.getTaskPointIsPhotograph());
        stmt.bindLong(39, entity.getProblemPointIsIncident());
        stmt.bindLong(40, entity.getProblemPointIsPhotograph());
 
        String vRatedHours = entity.getRatedHours();
        if (vRatedHours != null) {
            stmt.bindString(41, vRatedHours);
        }
 
        String vPerformance = entity.getPerformance();
        if (vPerformance != null) {
            stmt.bindString(42, vPerformance);
        }
        // isUpdate is primitive and bound unconditionally at parameter 43, between the two
        // trailing string checks.
        stmt.bindLong(43, entity.getIsUpdate());
 
        // FinishTime is the final parameter, 44; a null value leaves it NULL.
        String vFinishTime = entity.getFinishTime();
        if (vFinishTime != null) {
            stmt.bindString(44, vFinishTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PubLickBean entity) {
        // Delegates through a StandardDatabaseStatement wrapper so the mapping exists only in the
        // DatabaseStatement overload.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0 and returns null when _id is NULL; offset lets these columns
        // be read from inside a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PubLickBean readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in column order; with offset 0 the float CompositeScore
        // comes from column 32 and FinishTime from 43, while with offset 10 they move to 42 and
        // 53. Only the key and the nullable text columns use isNull; int and float columns are
        // read directly since the schema forbids NULL in them.
        PubLickBean entity = new PubLickBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getInt(offset + 1), // StandardPager
            cursor.getInt(offset + 2), // StandardPageSize
            cursor.getInt(offset + 3), // StandardCount
            cursor.getInt(offset + 4), // UploadPointPager
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TaskId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // TaskNO
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // AddUserCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // AddTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PlanName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CommId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // TaskUserName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // TaskRoleName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TaskLevelName
            cursor.getInt(offset + 14), // IsScore
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TaskTypeName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TaskSource
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // FrequencyTitle
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // BeginTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // EndTime
            cursor.getInt(offset + 20), // PointNum
            cursor.getInt(offset + 21), // MustCheckPointNum
            cursor.getFloat(offset + 22), // OtherPointPercentage
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // DidBeginTime
            cursor.getInt(offset + 24), // DidAllPointNum
            cursor.getInt(offset + 25), // DidMustCheckPointNum
            cursor.getFloat(offset + 26), // DidOtherPointPercentage
            cursor.getFloat(offset + 27), // ServerStandardTotalOccupiedScore
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ShouldCheck
            cursor.getInt(offset + 29), // IsDiscard
            cursor.getFloat(offset + 30), // UnqualifiedDeduction
            cursor.getFloat(offset + 31), // RiskDeduction
            cursor.getFloat(offset + 32), // CompositeScore
            cursor.getInt(offset + 33), // PlanState
            cursor.getInt(offset + 34), // IsOverDue
            cursor.getInt(offset + 35), // IsEntrust
            cursor.getInt(offset + 36), // TaskPointIsScan
            cursor.getInt(offset + 37), // TaskPointIsPhotograph
            cursor.getInt(offset + 38), // ProblemPointIsIncident
            cursor.getInt(offset + 39), // ProblemPointIsPhotograph
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // RatedHours
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // Performance
            cursor.getInt(offset + 42), // isUpdate
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43) // FinishTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PubLickBean entity, int offset) {
        // Refills an existing instance with the same column mapping and offset arithmetic as the
        // constructor form, overwriting every field, nulls included.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns go straight into setters via getInt, the int read matching the value
        // bound earlier with bindLong.
        entity.setStandardPager(cursor.getInt(offset + 1));
        entity.setStandardPageSize(cursor.getInt(offset + 2));
        entity.setStandardCount(cursor.getInt(offset + 3));
        entity.setUploadPointPager(cursor.getInt(offset + 4));
        // Text columns are tested with isNull and set to null for NULL, the same rule the
        // constructor form uses.
        entity.setTaskId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskNO(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddUserCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlanName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCommId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTaskUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTaskRoleName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTaskLevelName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsScore(cursor.getInt(offset + 14));
        entity.setTaskTypeName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskSource(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFrequencyTitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBeginTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEndTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPointNum(cursor.getInt(offset + 20));
        entity.setMustCheckPointNum(cursor.getInt(offset + 21));
        // getFloat reads the REAL column back into the float field, recovering the value bound
        // earlier with bindDouble.
        entity.setOtherPointPercentage(cursor.getFloat(offset + 22));
        entity.setDidBeginTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDidAllPointNum(cursor.getInt(offset + 24));
        entity.setDidMustCheckPointNum(cursor.getInt(offset + 25));
        entity.setDidOtherPointPercentage(cursor.getFloat(offset + 26));
        entity.setServerStandardTotalOccupiedScore(cursor.getFloat(offset + 27));
        entity.setShouldCheck(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIsDiscard(cursor.getInt(offset + 29));
        entity.setUnqualifiedDeduction(cursor.getFloat(offset + 30));
        entity.setRiskDeduction(cursor.getFloat(offset + 31));
        entity.setCompositeScore(cursor.getFloat(offset + 32));
        entity.setPlanState(cursor.getInt(offset + 33));
        entity.setIsOverDue(cursor.getInt(offset + 34));
        entity.setIsEntrust(cursor.getInt(offset + 35));
        entity.setTaskPointIsScan(cursor.getInt(offset + 36));
        entity.setTaskPointIsPhotograph(cursor.getInt(offset + 37));
        entity.setProblemPointIsIncident(cursor.getInt(offset + 38));
        entity.setProblemPointIsPhotograph(cursor.getInt(offset + 39));
        entity.setRatedHours(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setPerformance(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // Column offset + 42 holds isUpdate; it and FinishTime at offset + 43 close the row,
        // matching the last two entries in createTable.
        entity.setIsUpdate(cursor.getInt(offset + 42));
        entity.setFinishTime(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PubLickBean entity, long rowId) {
        // Stores the row id SQLite assigned, so the in-memory entity now has the key that getKey
        // and hasKey report.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PubLickBean entity) {
        // A null entity returns a null key rather than throwing; otherwise dbId is returned as is,
        // null if it was never set or inserted.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PubLickBean entity) {
        // True once dbId has a value, from the caller or from updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // PubLickBean has a setter for every column, used by the in-place readEntity and
        // updateKeyAfterInsert, so it is reported as updatable.
        return true;
    }
    
}
