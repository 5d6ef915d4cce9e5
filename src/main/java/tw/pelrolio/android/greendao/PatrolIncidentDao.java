/*
 * Maps patrol incident rows between one table and its entity so that greenDAO's AbstractDao can
 * insert, update and load them. createTableSql lays out fourteen columns. bindValues fills
 * statement parameters 1 to 14 from the entity, and readEntity reads cursor columns offset to
 * offset + 13 back into it. A column added or moved in one of these three has to change in the
 * other two, because they must keep one order. The Supplier that each kind's DAO passes in makes
 * the object for every loaded row.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.function.Supplier;

import tw.pelrolio.android.bean.Base.PatrolIncident;

/**
 * The code that the DAOs of the patrol kinds' incidents share, one table each.
 * Each kind's DAO keeps its table name and its own Properties (greenDAO reads a DAO's columns from
 * them); a kind with more columns binds and reads them after these.
 */
public abstract class PatrolIncidentDao<T extends PatrolIncident> extends AbstractDao<T, Long> {

    /**
     * Called once per row read, and must return a new instance each time; a shared one would be
     * overwritten by every row that follows.
     */
    private final Supplier<T> newEntity;

    protected PatrolIncidentDao(DaoConfig config, DaoSession daoSession, Supplier<T> newEntity) {
        super(config, daoSession);
        this.newEntity = newEntity;
    }

    /** Returns the SQL that creates the table of this name. */
    static String createTableSql(String tableName, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table is already there. Without it,
        // creating an existing table fails. Unlike the other patrol tables, no extra columns can
        // be appended.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        return "CREATE TABLE " + constraint + "\"" + tableName + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"POINT_ID\" TEXT," + // 2: PointId
                "\"TI_ID\" TEXT," + // 3: TiId
                "\"INCIDENT_ID\" TEXT," + // 4: IncidentID
                "\"INCIDENT_NUM\" TEXT," + // 5: IncidentNum
                "\"INCIDENT_CONTENT\" TEXT," + // 6: IncidentContent
                "\"INCIDENT_PLACE\" TEXT," + // 7: IncidentPlace
                "\"TYPE_NAME\" TEXT," + // 8: TypeName
                "\"REPORT_TYPE\" TEXT," + // 9: ReportType
                "\"PHONE\" TEXT," + // 10: Phone
                "\"REGIONAL_NAME\" TEXT," + // 11: RegionalName
                "\"DR_CLASS\" TEXT," + // 12: DrClass
                "\"EMERGENCY_DEGREE\" INTEGER NOT NULL );";  // 13: EmergencyDegree
    }

    /**
     * Not final, so a subclass can extend the binding. Parameter 14 is the last one used here.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // Clears the last entity's values from the reused statement, so that skipped null fields
        // become NULL rather than stale data.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Bound only when set. Left NULL, it lets SQLite pick a fresh _id on insert.
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            // Each text field from here on is bound only when non-null and otherwise stays NULL,
            // and readEntity turns that NULL back into null.
            stmt.bindString(2, vTaskId);
        }
 
        String vPointId = entity.getPointId();
        if (vPointId != null) {
            stmt.bindString(3, vPointId);
        }
 
        String vTiId = entity.getTiId();
        if (vTiId != null) {
            stmt.bindString(4, vTiId);
        }
 
        String vIncidentID = entity.getIncidentID();
        if (vIncidentID != null) {
            stmt.bindString(5, vIncidentID);
        }
 
        String vIncidentNum = entity.getIncidentNum();
        if (vIncidentNum != null) {
            stmt.bindString(6, vIncidentNum);
        }
 
        String vIncidentContent = entity.getIncidentContent();
        if (vIncidentContent != null) {
            stmt.bindString(7, vIncidentContent);
        }
 
        String vIncidentPlace = entity.getIncidentPlace();
        if (vIncidentPlace != null) {
            stmt.bindString(8, vIncidentPlace);
        }
 
        String vTypeName = entity.getTypeName();
        if (vTypeName != null) {
            stmt.bindString(9, vTypeName);
        }
 
        String vReportType = entity.getReportType();
        if (vReportType != null) {
            stmt.bindString(10, vReportType);
        }
 
        String vPhone = entity.getPhone();
        if (vPhone != null) {
            stmt.bindString(11, vPhone);
        }
 
        String vRegionalName = entity.getRegionalName();
        if (vRegionalName != null) {
            stmt.bindString(12, vRegionalName);
        }
 
        String vDrClass = entity.getDrClass();
        if (vDrClass != null) {
            stmt.bindString(13, vDrClass);
        }
        // Bound every time with no null check, matching the INTEGER NOT NULL constraint on
        // EMERGENCY_DEGREE.
        stmt.bindLong(14, entity.getEmergencyDegree());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        // Routes the Android statement through the wrapper so that both kinds of statement share
        // one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset + 0, which is the same column that parameter 1 binds.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public T readEntity(Cursor cursor, int offset) {
        // The fresh entity from the supplier is filled by the three-argument readEntity below.
        T entity = newEntity.get();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        // Column offset + n matches bind parameter n + 1. For example, DR_CLASS is parameter 13
        // and column offset + 12. With offset 0 the row's own columns start at 0.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPointId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTiId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIncidentID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIncidentNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIncidentContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIncidentPlace(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReportType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRegionalName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDrClass(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // No isNull check, because the NOT NULL column always holds a value in rows that this DAO
        // wrote.
        entity.setEmergencyDegree(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Stores the row id assigned on insert as the entity's dbId, which getKey then returns.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(T entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(T entity) {
        // Dereferences the entity directly, so callers must pass a non-null one.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Final, so no incident DAO can change this answer.
        return true;
    }
    
}
