/*
 * Maps patrol standard rows between one table and its entity so that greenDAO's AbstractDao can
 * insert, update and load them. createTableSql lays out eighteen shared columns, followed by any a
 * kind adds. bindValues fills parameters 1 to 18, and readEntity reads cursor columns offset to
 * offset + 17, all in one order. A kind with more columns binds them from parameter 19 on and
 * reads them from offset + 18. The Supplier that each kind passes in makes the object for every
 * loaded row.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.function.Supplier;

import tw.pelrolio.android.bean.Base.PatrolStandard;

/**
 * The code that the DAOs of the patrol kinds' standards share, one table each.
 * Each kind's DAO keeps its table name and its own Properties (greenDAO reads a DAO's columns from
 * them); a kind with more columns binds and reads them after these.
 */
public abstract class PatrolStandardDao<T extends PatrolStandard> extends AbstractDao<T, Long> {

    /**
     * Asked once per row read, and must hand back a new instance every time, or successive rows
     * would share and overwrite one object.
     */
    private final Supplier<T> newEntity;

    protected PatrolStandardDao(DaoConfig config, DaoSession daoSession, Supplier<T> newEntity) {
        super(config, daoSession);
        this.newEntity = newEntity;
    }

    /**
     * Returns the SQL that creates the table of this name; moreColumns (empty, or each column after a
     * comma) follow the shared ones.
     */
    static String createTableSql(String tableName, boolean ifNotExists, String moreColumns) {
        // For example, createTableSql("T", false, ",\"X\" TEXT") ends with "SORT" INTEGER NOT NULL
        // ,"X" TEXT);. An empty moreColumns simply ends after SORT.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        return "CREATE TABLE " + constraint + "\"" + tableName + "\" (" + //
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
                "\"SORT\" INTEGER NOT NULL " + moreColumns + ");";  // 17: Sort
    }

    /**
     * Not final, so a kind with more columns can call this and then bind its own from parameter
     * 19.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // Without clearing, a null field would keep whatever the reused statement last held for
        // that parameter instead of becoming NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Left NULL when unset, so that SQLite assigns a new _id on insert.
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            // Text fields are bound only when non-null, and readEntity maps a NULL column back to
            // null.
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
        // The score and deduction fields are bound as doubles on every call, without null checks,
        // matching the four REAL NOT NULL columns at parameters 10, 11, 15 and 16.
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
        // SORT is bound unconditionally as an integer because its column is NOT NULL.
        stmt.bindLong(18, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        // Wraps the platform statement so that a subclass's override of the binding above serves
        // both statement types.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset + 0, which is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public T readEntity(Cursor cursor, int offset) {
        // The supplied fresh entity is filled by the three-argument readEntity, which a subclass
        // can extend to read its own columns.
        T entity = newEntity.get();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        // Cursor column offset + n holds what parameter n + 1 bound. For example, TASK_RESULT is
        // parameter 17 and column offset + 16, so a kind's first extra column is parameter 19 and
        // column offset + 18.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTsId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandardId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setObjId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObjName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCheckStandard(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // REAL columns are read back with getFloat and no isNull check, since the NOT NULL columns
        // always hold a number.
        entity.setOccupiedScore(cursor.getFloat(offset + 9));
        entity.setScore(cursor.getFloat(offset + 10));
        entity.setRiskLevel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRiskLevelName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMaximumRiskLevelName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRiskDeduction(cursor.getFloat(offset + 14));
        entity.setUnqualifiedDeduction(cursor.getFloat(offset + 15));
        entity.setTaskResult(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSort(cursor.getInt(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so the same object can be
        // updated or deleted by key afterwards.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(T entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(T entity) {
        // Dereferences the entity directly, so it must not be null.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Final, so every standard DAO answers true.
        return true;
    }
    
}
