package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;

/** 
 * DAO for table "TASK_STANDARD".
*/
public class TaskStandardDao extends AbstractDao<TaskStandard, Long> {

    public static final String TABLENAME = "TASK_STANDARD";

    /**
     * Properties of entity TaskStandard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property TsId = new Property(4, String.class, "TsId", false, "TS_ID");
        public final static Property StandardId = new Property(5, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property ObjId = new Property(6, String.class, "ObjId", false, "OBJ_ID");
        public final static Property ObjName = new Property(7, String.class, "ObjName", false, "OBJ_NAME");
        public final static Property CheckStandard = new Property(8, String.class, "CheckStandard", false, "CHECK_STANDARD");
        public final static Property OccupiedScore = new Property(9, float.class, "OccupiedScore", false, "OCCUPIED_SCORE");
        public final static Property Score = new Property(10, float.class, "Score", false, "SCORE");
        public final static Property RiskLevel = new Property(11, String.class, "RiskLevel", false, "RISK_LEVEL");
        public final static Property RiskLevelName = new Property(12, String.class, "RiskLevelName", false, "RISK_LEVEL_NAME");
        public final static Property MaximumRiskLevelName = new Property(13, String.class, "MaximumRiskLevelName", false, "MAXIMUM_RISK_LEVEL_NAME");
        public final static Property RiskDeduction = new Property(14, float.class, "RiskDeduction", false, "RISK_DEDUCTION");
        public final static Property UnqualifiedDeduction = new Property(15, float.class, "UnqualifiedDeduction", false, "UNQUALIFIED_DEDUCTION");
        public final static Property TaskResult = new Property(16, String.class, "TaskResult", false, "TASK_RESULT");
        public final static Property Sort = new Property(17, int.class, "Sort", false, "SORT");
        public final static Property Type = new Property(18, String.class, "Type", false, "TYPE");
        public final static Property GroupId = new Property(19, String.class, "GroupId", false, "GROUP_ID");
        public final static Property IsStandard = new Property(20, String.class, "IsStandard", false, "IS_STANDARD");
        public final static Property IsDiscard = new Property(21, boolean.class, "IsDiscard", false, "IS_DISCARD");
    }


    public TaskStandardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_STANDARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TP_ID\" TEXT," + // 2: TpId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"TS_ID\" TEXT," + // 4: TsId
                "\"STANDARD_ID\" TEXT," + // 5: StandardId
                "\"OBJ_ID\" TEXT," + // 6: ObjId
                "\"OBJ_NAME\" TEXT," + // 7: ObjName
                "\"CHECK_STANDARD\" TEXT," + // 8: CheckStandard
                "\"OCCUPIED_SCORE\" REAL NOT NULL ," + // 9: OccupiedScore
                "\"SCORE\" REAL NOT NULL ," + // 10: Score
                "\"RISK_LEVEL\" TEXT," + // 11: RiskLevel
                "\"RISK_LEVEL_NAME\" TEXT," + // 12: RiskLevelName
                "\"MAXIMUM_RISK_LEVEL_NAME\" TEXT," + // 13: MaximumRiskLevelName
                "\"RISK_DEDUCTION\" REAL NOT NULL ," + // 14: RiskDeduction
                "\"UNQUALIFIED_DEDUCTION\" REAL NOT NULL ," + // 15: UnqualifiedDeduction
                "\"TASK_RESULT\" TEXT," + // 16: TaskResult
                "\"SORT\" INTEGER NOT NULL ," + // 17: Sort
                "\"TYPE\" TEXT," + // 18: Type
                "\"GROUP_ID\" TEXT," + // 19: GroupId
                "\"IS_STANDARD\" TEXT," + // 20: IsStandard
                "\"IS_DISCARD\" INTEGER NOT NULL );");  // 21: IsDiscard
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_STANDARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskStandard entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vTpId = entity.getTpId();
        if (vTpId != null) {
            stmt.bindString(3, vTpId);
        }
 
        String vPointId = entity.getPointId();
        if (vPointId != null) {
            stmt.bindString(4, vPointId);
        }
 
        String vTsId = entity.getTsId();
        if (vTsId != null) {
            stmt.bindString(5, vTsId);
        }
 
        String vStandardId = entity.getStandardId();
        if (vStandardId != null) {
            stmt.bindString(6, vStandardId);
        }
 
        String vObjId = entity.getObjId();
        if (vObjId != null) {
            stmt.bindString(7, vObjId);
        }
 
        String vObjName = entity.getObjName();
        if (vObjName != null) {
            stmt.bindString(8, vObjName);
        }
 
        String vCheckStandard = entity.getCheckStandard();
        if (vCheckStandard != null) {
            stmt.bindString(9, vCheckStandard);
        }
        stmt.bindDouble(10, entity.getOccupiedScore());
        stmt.bindDouble(11, entity.getScore());
 
        String vRiskLevel = entity.getRiskLevel();
        if (vRiskLevel != null) {
            stmt.bindString(12, vRiskLevel);
        }
 
        String vRiskLevelName = entity.getRiskLevelName();
        if (vRiskLevelName != null) {
            stmt.bindString(13, vRiskLevelName);
        }
 
        String vMaximumRiskLevelName = entity.getMaximumRiskLevelName();
        if (vMaximumRiskLevelName != null) {
            stmt.bindString(14, vMaximumRiskLevelName);
        }
        stmt.bindDouble(15, entity.getRiskDeduction());
        stmt.bindDouble(16, entity.getUnqualifiedDeduction());
 
        String vTaskResult = entity.getTaskResult();
        if (vTaskResult != null) {
            stmt.bindString(17, vTaskResult);
        }
        stmt.bindLong(18, entity.getSort());
 
        String vType = entity.getType();
        if (vType != null) {
            stmt.bindString(19, vType);
        }
 
        String vGroupId = entity.getGroupId();
        if (vGroupId != null) {
            stmt.bindString(20, vGroupId);
        }
 
        String vIsStandard = entity.getIsStandard();
        if (vIsStandard != null) {
            stmt.bindString(21, vIsStandard);
        }
        stmt.bindLong(22, entity.getIsDiscard() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskStandard entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TaskStandard readEntity(Cursor cursor, int offset) {
        TaskStandard entity = new TaskStandard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TpId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TsId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // StandardId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ObjId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ObjName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CheckStandard
            cursor.getFloat(offset + 9), // OccupiedScore
            cursor.getFloat(offset + 10), // Score
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // RiskLevel
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // RiskLevelName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // MaximumRiskLevelName
            cursor.getFloat(offset + 14), // RiskDeduction
            cursor.getFloat(offset + 15), // UnqualifiedDeduction
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TaskResult
            cursor.getInt(offset + 17), // Sort
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // GroupId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // IsStandard
            cursor.getShort(offset + 21) != 0 // IsDiscard
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskStandard entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTsId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandardId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setObjId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObjName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCheckStandard(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOccupiedScore(cursor.getFloat(offset + 9));
        entity.setScore(cursor.getFloat(offset + 10));
        entity.setRiskLevel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRiskLevelName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMaximumRiskLevelName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRiskDeduction(cursor.getFloat(offset + 14));
        entity.setUnqualifiedDeduction(cursor.getFloat(offset + 15));
        entity.setTaskResult(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSort(cursor.getInt(offset + 17));
        entity.setType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGroupId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsStandard(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsDiscard(cursor.getShort(offset + 21) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskStandard entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskStandard entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskStandard entity) {
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
