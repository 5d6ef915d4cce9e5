/*
 * Maps patrol task rows between one table and its entity so that greenDAO's AbstractDao can
 * insert, update and load them. createTableSql lays out forty-five shared columns and may append a
 * kind's own. bindValues fills parameters 1 to 45, and readEntity reads cursor columns offset to
 * offset + 44; both follow the table's column order exactly. A kind with more columns binds them
 * from parameter 46 on and reads them from offset + 45. Each subclass makes the blank entity
 * through newEntity, and readEntity fills it.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Base.PatrolTaskRow;

/**
 * Shared part of the task DAOs of the patrol kinds: every kind stores the same columns in the
 * same order in its own table. A subclass keeps its TABLENAME, its own Properties (greenDAO reads
 * a DAO's columns from its nested Properties class), createTable and dropTable, and makes the new
 * entities that rows are read into; a kind with more columns binds and reads them after these.
 */
public abstract class PatrolTaskDao<T extends PatrolTaskRow> extends AbstractDao<T, Long> {

    protected PatrolTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The CREATE TABLE statement of a task table of the given name; moreColumns (empty, or each
     * column after a comma) follow the shared ones.
     */
    static String createTableSql(String tableName, boolean ifNotExists, String moreColumns) {
        // With ifNotExists the statement leaves an existing table alone. Otherwise, creating one
        // that exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // moreColumns goes directly after FINISH_TIME TEXT, so it must be empty or start with a
        // comma. For example, ",\"X\" TEXT" ends the statement with "FINISH_TIME" TEXT,"X" TEXT);.
        return "CREATE TABLE " + constraint + "\"" + tableName + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"STANDARD_PAGER\" INTEGER NOT NULL ," + // 1: StandardPager
                "\"STANDARD_PAGE_SIZE\" INTEGER NOT NULL ," + // 2: StandardPageSize
                "\"STANDARD_COUNT\" INTEGER NOT NULL ," + // 3: StandardCount
                "\"POINT_PAGER\" INTEGER NOT NULL ," + // 4: PointPager
                "\"POINT_PAGE_SIZE\" INTEGER NOT NULL ," + // 5: PointPageSize
                "\"POINT_COUNT\" INTEGER NOT NULL ," + // 6: PointCount
                "\"UPLOAD_POINT_PAGER\" INTEGER NOT NULL ," + // 7: UploadPointPager
                "\"TASK_ID\" TEXT," + // 8: TaskId
                "\"TASK_NO\" TEXT," + // 9: TaskNO
                "\"ADD_USER_CODE\" TEXT," + // 10: AddUserCode
                "\"ADD_TIME\" TEXT," + // 11: AddTime
                "\"PLAN_NAME\" TEXT," + // 12: PlanName
                "\"COMM_ID\" TEXT," + // 13: CommId
                "\"TASK_USER_NAME\" TEXT," + // 14: TaskUserName
                "\"TASK_ROLE_NAME\" TEXT," + // 15: TaskRoleName
                "\"TASK_LEVEL_NAME\" TEXT," + // 16: TaskLevelName
                "\"IS_SCORE\" INTEGER NOT NULL ," + // 17: IsScore
                "\"TASK_TYPE_NAME\" TEXT," + // 18: TaskTypeName
                "\"TASK_SOURCE\" TEXT," + // 19: TaskSource
                "\"FREQUENCY_TITLE\" TEXT," + // 20: FrequencyTitle
                "\"BEGIN_TIME\" TEXT," + // 21: BeginTime
                "\"END_TIME\" TEXT," + // 22: EndTime
                "\"POINT_NUM\" INTEGER NOT NULL ," + // 23: PointNum
                "\"MUST_CHECK_POINT_NUM\" INTEGER NOT NULL ," + // 24: MustCheckPointNum
                "\"OTHER_POINT_PERCENTAGE\" REAL NOT NULL ," + // 25: OtherPointPercentage
                "\"DID_BEGIN_TIME\" TEXT," + // 26: DidBeginTime
                "\"DID_ALL_POINT_NUM\" INTEGER NOT NULL ," + // 27: DidAllPointNum
                "\"DID_MUST_CHECK_POINT_NUM\" INTEGER NOT NULL ," + // 28: DidMustCheckPointNum
                "\"DID_OTHER_POINT_PERCENTAGE\" REAL NOT NULL ," + // 29: DidOtherPointPercentage
                "\"SERVER_STANDARD_TOTAL_OCCUPIED_SCORE\" REAL NOT NULL ," + // 30: ServerStandardTotalOccupiedScore
                "\"UNQUALIFIED_DEDUCTION\" REAL NOT NULL ," + // 31: UnqualifiedDeduction
                "\"RISK_DEDUCTION\" REAL NOT NULL ," + // 32: RiskDeduction
                "\"COMPOSITE_SCORE\" REAL NOT NULL ," + // 33: CompositeScore
                "\"PLAN_STATE\" INTEGER NOT NULL ," + // 34: PlanState
                "\"IS_OVER_DUE\" INTEGER NOT NULL ," + // 35: IsOverDue
                "\"IS_ENTRUST\" INTEGER NOT NULL ," + // 36: IsEntrust
                "\"TASK_POINT_IS_SCAN\" INTEGER NOT NULL ," + // 37: TaskPointIsScan
                "\"TASK_POINT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 38: TaskPointIsPhotograph
                "\"PROBLEM_POINT_IS_INCIDENT\" INTEGER NOT NULL ," + // 39: ProblemPointIsIncident
                "\"PROBLEM_POINT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 40: ProblemPointIsPhotograph
                "\"RATED_HOURS\" TEXT," + // 41: RatedHours
                "\"PERFORMANCE\" TEXT," + // 42: Performance
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 43: isUpdate
                "\"FINISH_TIME\" TEXT" + moreColumns + ");";  // 44: FinishTime
    }

    /** A new empty entity of the subclass's kind, which readEntity then fills from a row. */
    protected abstract T newEntity();

    /**
     * Not final, so a kind with extra columns can call this and then bind its own from parameter
     * 46.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // The statement is reused from one entity to the next. Clearing makes sure every text
        // field skipped below as null is stored as NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // Only a set dbId is bound. Left NULL, it lets SQLite give the new row the next free _id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // Unlike the other patrol tables, the seven integer columns sit before TASK_ID, at
        // parameters 2 to 8. Like every integer and REAL field here, they are bound on every call
        // with no null check, as their columns are NOT NULL.
        stmt.bindLong(2, entity.getStandardPager());
        stmt.bindLong(3, entity.getStandardPageSize());
        stmt.bindLong(4, entity.getStandardCount());
        stmt.bindLong(5, entity.getPointPager());
        stmt.bindLong(6, entity.getPointPageSize());
        stmt.bindLong(7, entity.getPointCount());
        stmt.bindLong(8, entity.getUploadPointPager());
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            // Text fields are bound only when non-null, and readEntity turns a NULL column back
            // into null.
            stmt.bindString(9, vTaskId);
        }
 
        String vTaskNO = entity.getTaskNO();
        if (vTaskNO != null) {
            stmt.bindString(10, vTaskNO);
        }
 
        String vAddUserCode = entity.getAddUserCode();
        if (vAddUserCode != null) {
            stmt.bindString(11, vAddUserCode);
        }
 
        String vAddTime = entity.getAddTime();
        if (vAddTime != null) {
            stmt.bindString(12, vAddTime);
        }
 
        String vPlanName = entity.getPlanName();
        if (vPlanName != null) {
            stmt.bindString(13, vPlanName);
        }
 
        String vCommId = entity.getCommId();
        if (vCommId != null) {
            stmt.bindString(14, vCommId);
        }
 
        String vTaskUserName = entity.getTaskUserName();
        if (vTaskUserName != null) {
            stmt.bindString(15, vTaskUserName);
        }
 
        String vTaskRoleName = entity.getTaskRoleName();
        if (vTaskRoleName != null) {
            stmt.bindString(16, vTaskRoleName);
        }
 
        String vTaskLevelName = entity.getTaskLevelName();
        if (vTaskLevelName != null) {
            stmt.bindString(17, vTaskLevelName);
        }
        // IS_SCORE is parameter 18, the one integer among the text fields from TASK_ID to
        // END_TIME.
        stmt.bindLong(18, entity.getIsScore());
 
        String vTaskTypeName = entity.getTaskTypeName();
        if (vTaskTypeName != null) {
            stmt.bindString(19, vTaskTypeName);
        }
 
        String vTaskSource = entity.getTaskSource();
        if (vTaskSource != null) {
            stmt.bindString(20, vTaskSource);
        }
 
        String vFrequencyTitle = entity.getFrequencyTitle();
        if (vFrequencyTitle != null) {
            stmt.bindString(21, vFrequencyTitle);
        }
 
        String vBeginTime = entity.getBeginTime();
        if (vBeginTime != null) {
            stmt.bindString(22, vBeginTime);
        }
 
        String vEndTime = entity.getEndTime();
        if (vEndTime != null) {
            stmt.bindString(23, vEndTime);
        }
        stmt.bindLong(24, entity.getPointNum());
        stmt.bindLong(25, entity.getMustCheckPointNum());
        // OTHER_POINT_PERCENTAGE is bound as a double into its REAL column and read back with
        // getFloat at offset + 25.
        stmt.bindDouble(26, entity.getOtherPointPercentage());
 
        String vDidBeginTime = entity.getDidBeginTime();
        if (vDidBeginTime != null) {
            stmt.bindString(27, vDidBeginTime);
        }
        // The parameters from 28 to 41 are all bound unconditionally: two integers, five doubles
        // for the percentage, score and deduction columns, and seven integers.
        stmt.bindLong(28, entity.getDidAllPointNum());
        stmt.bindLong(29, entity.getDidMustCheckPointNum());
        stmt.bindDouble(30, entity.getDidOtherPointPercentage());
        stmt.bindDouble(31, entity.getServerStandardTotalOccupiedScore());
        stmt.bindDouble(32, entity.getUnqualifiedDeduction());
        stmt.bindDouble(33, entity.getRiskDeduction());
        stmt.bindDouble(34, entity.getCompositeScore());
        stmt.bindLong(35, entity.getPlanState());
        stmt.bindLong(36, entity.getIsOverDue());
        stmt.bindLong(37, entity.getIsEntrust());
        stmt.bindLong(38, entity.getTaskPointIsScan());
        stmt.bindLong(39, entity.getTaskPointIsPhotograph());
        stmt.bindLong(40, entity.getProblemPointIsIncident());
        stmt.bindLong(41, entity.getProblemPointIsPhotograph());
 
        String vRatedHours = entity.getRatedHours();
        if (vRatedHours != null) {
            stmt.bindString(42, vRatedHours);
        }
 
        String vPerformance = entity.getPerformance();
        if (vPerformance != null) {
            stmt.bindString(43, vPerformance);
        }
        // IS_UPDATE is parameter 44, placed between PERFORMANCE and FINISH_TIME to match the
        // column order in createTableSql.
        stmt.bindLong(44, entity.getIsUpdate());
 
        String vFinishTime = entity.getFinishTime();
        if (vFinishTime != null) {
            // FINISH_TIME is the last shared parameter, 45, so extra columns of a kind start at
            // 46.
            stmt.bindString(45, vFinishTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        // Wraps the platform statement so that it goes through the same binding method, including
        // a subclass's override.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset + 0, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public T readEntity(Cursor cursor, int offset) {
        // Each call gets a new object from the subclass, which the three-argument readEntity
        // fills; a kind with extra columns can override that method to read them too.
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        // Column offset + n holds what bind parameter n + 1 wrote. For example, with offset 0,
        // TASK_ID is column 8 and parameter 9, and FINISH_TIME is column 44 and parameter 45.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The integer columns are read with getInt and no isNull check, since bindValues always
        // writes a value and the columns are NOT NULL.
        entity.setStandardPager(cursor.getInt(offset + 1));
        entity.setStandardPageSize(cursor.getInt(offset + 2));
        entity.setStandardCount(cursor.getInt(offset + 3));
        entity.setPointPager(cursor.getInt(offset + 4));
        entity.setPointPageSize(cursor.getInt(offset + 5));
        entity.setPointCount(cursor.getInt(offset + 6));
        entity.setUploadPointPager(cursor.getInt(offset + 7));
        // The text columns are read through isNull checks, so a field bound as NULL comes back as
        // null and not as an empty string.
        entity.setTaskId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTaskNO(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddUserCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPlanName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCommId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTaskUserName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskRoleName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskLevelName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsScore(cursor.getInt(offset + 17));
        entity.setTaskTypeName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTaskSource(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFrequencyTitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBeginTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEndTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPointNum(cursor.getInt(offset + 23));
        entity.setMustCheckPointNum(cursor.getInt(offset + 24));
        // REAL columns come back as floats through getFloat.
        entity.setOtherPointPercentage(cursor.getFloat(offset + 25));
        entity.setDidBeginTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDidAllPointNum(cursor.getInt(offset + 27));
        entity.setDidMustCheckPointNum(cursor.getInt(offset + 28));
        entity.setDidOtherPointPercentage(cursor.getFloat(offset + 29));
        // Columns offset + 29 to offset + 33 are the five REAL columns, which bindValues wrote as
        // doubles at parameters 30 to 34.
        entity.setServerStandardTotalOccupiedScore(cursor.getFloat(offset + 30));
        entity.setUnqualifiedDeduction(cursor.getFloat(offset + 31));
        entity.setRiskDeduction(cursor.getFloat(offset + 32));
        entity.setCompositeScore(cursor.getFloat(offset + 33));
        // Columns offset + 34 to offset + 40 are the seven integer columns bound at parameters 35
        // to 41.
        entity.setPlanState(cursor.getInt(offset + 34));
        entity.setIsOverDue(cursor.getInt(offset + 35));
        entity.setIsEntrust(cursor.getInt(offset + 36));
        entity.setTaskPointIsScan(cursor.getInt(offset + 37));
        entity.setTaskPointIsPhotograph(cursor.getInt(offset + 38));
        entity.setProblemPointIsIncident(cursor.getInt(offset + 39));
        entity.setProblemPointIsPhotograph(cursor.getInt(offset + 40));
        entity.setRatedHours(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPerformance(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setIsUpdate(cursor.getInt(offset + 43));
        // FINISH_TIME at offset + 44 is the last shared column. Any extra column of a kind follows
        // at offset + 45.
        entity.setFinishTime(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Stores the row id that SQLite assigned as dbId, so hasKey turns true and later updates
        // find the row by it.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(T entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(T entity) {
        // Calls getDbId on the argument directly, so a null entity is not allowed here.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Final, so every task DAO gives greenDAO the same answer, true.
        return true;
    }
    
}
