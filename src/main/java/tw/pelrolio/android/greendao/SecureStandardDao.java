/*
 * Maps SecureStandard entities to the SECURE_STANDARD table by extending PatrolStandardDao with
 * one extra column, COEFFICIENT. Properties puts the shared columns at ordinals 0 to 17 and
 * COEFFICIENT at 18. bindValues and readEntity let the superclass handle the shared columns, then
 * bind position 19 and read cursor index offset + 18. createTable supplies the matching REAL NOT
 * NULL fragment. The fragment, the Properties entry, the bind position and the cursor index must
 * all move together if another column is added.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Secure.SecureStandard;

/** 
 * DAO for table "SECURE_STANDARD".
*/
public class SecureStandardDao extends PatrolStandardDao<SecureStandard> {

    /**
     * Passed to createTableSql; dropTable repeats it as a literal.
     */
    public static final String TABLENAME = "SECURE_STANDARD";

    /**
     * Properties of entity SecureStandard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id primary key. Each ordinal is the cursor index from offset and, plus
         * one, the bind position.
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
        /**
         * Coefficient is a primitive float, which is why its column is NOT NULL and is read
         * without an isNull check.
         */
        public final static Property Coefficient = new Property(18, float.class, "Coefficient", false, "COEFFICIENT");
    }


    public SecureStandardDao(DaoConfig config, DaoSession daoSession) {
        // SecureStandard::new gives the base class a factory for blank entities.
        super(config, daoSession, SecureStandard::new);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The leading comma lets the fragment follow the preceding column definitions. NOT NULL
        // suits the primitive float, which always has a value to bind.
        db.execSQL(createTableSql(TABLENAME, ifNotExists, ",\"COEFFICIENT\" REAL NOT NULL "));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECURE_STANDARD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SecureStandard entity) {
        // Shared columns are bound first; position 19 is added afterwards.
        super.bindValues(stmt, entity);
        // The float is widened to double because DatabaseStatement has no float binder, and
        // position 19 is ordinal 18 plus one. It is bound unconditionally, so the NOT NULL
        // constraint is always satisfied.
        stmt.bindDouble(19, entity.getCoefficient());
    }

    @Override
    public void readEntity(Cursor cursor, SecureStandard entity, int offset) {
        super.readEntity(cursor, entity, offset);
        // With offset 0 this reads column 18. No isNull check is made because the column is
        // declared NOT NULL.
        entity.setCoefficient(cursor.getFloat(offset + 18));
    }

}
