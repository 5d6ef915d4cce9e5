/*
 * Maps TaskStandard entities to the TASK_STANDARD table by extending the shared standard DAO with
 * four more columns: TYPE, GROUP_ID, IS_STANDARD and IS_DISCARD. createTable appends those columns
 * to the shared table definition. bindValues writes them after the base class's bindings, and
 * readEntity reads them after the base class's reads. The extra fields sit at property ordinals 18
 * to 21, right after the 18 ordinals this DAO shares with TrashStandardDao. The column fragment,
 * the bind positions and the cursor offsets all follow that one order, so a column that is added
 * or moved must be changed in all four places.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;

/** 
 * DAO for table "TASK_STANDARD".
*/
public class TaskStandardDao extends PatrolStandardDao<TaskStandard> {

    public static final String TABLENAME = "TASK_STANDARD";

    /**
     * Properties of entity TaskStandard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to _id. Its boxed Long type lets the id be null,
         * unlike the primitive float, int and boolean fields below.
         */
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
        /**
         * IsDiscard is a primitive boolean kept in an INTEGER NOT NULL column, so every row stores
         * a value for it.
         */
        public final static Property IsDiscard = new Property(21, boolean.class, "IsDiscard", false, "IS_DISCARD");
    }


    public TaskStandardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, TaskStandard::new);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The fragment starts with a comma and lists the four extra columns in ordinal order.
        // IS_DISCARD is NOT NULL because bindValues always binds it, while the three TEXT columns
        // may hold NULL.
        db.execSQL(createTableSql(TABLENAME, ifNotExists, ",\"TYPE\" TEXT,\"GROUP_ID\" TEXT,\"IS_STANDARD\" TEXT,\"IS_DISCARD\" INTEGER NOT NULL "));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false the statement has no IF EXISTS clause, so SQLite reports an error
        // if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_STANDARD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, TaskStandard entity) {
        // The base class binds first. Statement positions are 1-based, so ordinal n binds at
        // position n + 1: Type (ordinal 18) binds at 19 and IsDiscard (ordinal 21) binds at 22.
        super.bindValues(stmt, entity);
 
        String vType = entity.getType();
        // A null string is skipped rather than bound, so this position gets no value from this
        // method.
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
        // This value is bound on every call: true becomes 1 and false becomes 0, which satisfies
        // the NOT NULL column.
        stmt.bindLong(22, entity.getIsDiscard() ? 1L: 0L);
    }

    @Override
    public void readEntity(Cursor cursor, TaskStandard entity, int offset) {
        super.readEntity(cursor, entity, offset);
        // Cursor columns are 0-based from offset, so with offset 0 TYPE is read from column 18.
        // The isNull check turns a stored NULL into a null field.
        entity.setType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGroupId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsStandard(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Any nonzero stored value reads back as true. A row written with true holds 1, so it
        // reads back true.
        entity.setIsDiscard(cursor.getShort(offset + 21) != 0);
    }

}
