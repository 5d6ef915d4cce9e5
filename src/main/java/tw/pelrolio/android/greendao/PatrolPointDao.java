/*
 * Maps patrol point rows between one table and its entity so that greenDAO's AbstractDao can
 * insert, update and load them. createTableSql lays out twenty-one columns. bindValues fills
 * parameters 1 to 21 from the entity, and readEntity reads cursor columns offset to offset + 20
 * back. All three share one column order. Both binding methods are final and the schema takes no
 * extra columns, so every point kind has the same layout. Each subclass only supplies the blank
 * entity through newEntity.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Base.PatrolPointRow;

/**
 * Shared part of the point DAOs of the patrol kinds: every kind stores the same columns in the
 * same order in its own table. A subclass keeps its TABLENAME, its own Properties (greenDAO reads
 * a DAO's columns from its nested Properties class), createTable and dropTable, and makes the new
 * entities that rows are read into.
 */
public abstract class PatrolPointDao<T extends PatrolPointRow> extends AbstractDao<T, Long> {

    protected PatrolPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** The CREATE TABLE statement of a point table of the given name. */
    static String createTableSql(String tableName, boolean ifNotExists) {
        // Only an empty prefix or IF NOT EXISTS goes between CREATE TABLE and the quoted name. The
        // second form does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        return "CREATE TABLE " + constraint + "\"" + tableName + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TP_ID\" TEXT," + // 2: TpId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"POINT_NAME\" TEXT," + // 4: PointName
                "\"POINT_STATE\" INTEGER NOT NULL ," + // 5: PointState
                "\"ADDR\" TEXT," + // 6: Addr
                "\"MAP\" TEXT," + // 7: Map
                "\"IS_MUST_CHECK\" INTEGER NOT NULL ," + // 8: IsMustCheck
                "\"SORT\" INTEGER NOT NULL ," + // 9: Sort
                "\"DID_TIME\" TEXT," + // 10: DidTime
                "\"DID_USER_CODE\" TEXT," + // 11: DidUserCode
                "\"DID_USER_NAME\" TEXT," + // 12: DidUserName
                "\"INCIDENT_COUNT\" INTEGER NOT NULL ," + // 13: IncidentCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 14: FileCount
                "\"REGIONAL_ID\" INTEGER NOT NULL ," + // 15: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 16: RegionalPlace
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 17: isUpdate
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL ," + // 18: UnqualifiedCount
                "\"SPACE_ID\" TEXT," + // 19: SpaceId
                "\"REMARK\" TEXT);";  // 20: Remark
    }

    /** A new empty entity of the subclass's kind, which readEntity then fills from a row. */
    protected abstract T newEntity();

    /**
     * Final, unlike the file, standard and task DAOs, so a point kind cannot bind columns beyond
     * these twenty-one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // The statement is reused across entities. Clearing makes each skipped null field NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 NULL, so SQLite gives the new row the next free _id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            // Text fields are bound only when non-null. One left unbound reads back as null
            // through the isNull checks in readEntity.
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
 
        String vPointName = entity.getPointName();
        if (vPointName != null) {
            stmt.bindString(5, vPointName);
        }
        // Integer fields are bound on every call with no null check, matching the eight INTEGER
        // NOT NULL columns: POINT_STATE, IS_MUST_CHECK, SORT, INCIDENT_COUNT, FILE_COUNT,
        // REGIONAL_ID, IS_UPDATE and UNQUALIFIED_COUNT.
        stmt.bindLong(6, entity.getPointState());
 
        String vAddr = entity.getAddr();
        if (vAddr != null) {
            stmt.bindString(7, vAddr);
        }
 
        String vMap = entity.getMap();
        if (vMap != null) {
            stmt.bindString(8, vMap);
        }
        stmt.bindLong(9, entity.getIsMustCheck());
        stmt.bindLong(10, entity.getSort());
 
        String vDidTime = entity.getDidTime();
        if (vDidTime != null) {
            stmt.bindString(11, vDidTime);
        }
 
        String vDidUserCode = entity.getDidUserCode();
        if (vDidUserCode != null) {
            stmt.bindString(12, vDidUserCode);
        }
 
        String vDidUserName = entity.getDidUserName();
        if (vDidUserName != null) {
            stmt.bindString(13, vDidUserName);
        }
        stmt.bindLong(14, entity.getIncidentCount());
        stmt.bindLong(15, entity.getFileCount());
        // REGIONAL_ID goes in through bindLong and comes back through getLong at offset + 15.
        stmt.bindLong(16, entity.getRegionalID());
 
        String vRegionalPlace = entity.getRegionalPlace();
        if (vRegionalPlace != null) {
            stmt.bindString(17, vRegionalPlace);
        }
        stmt.bindLong(18, entity.getIsUpdate());
        stmt.bindLong(19, entity.getUnqualifiedCount());
 
        String vSpaceId = entity.getSpaceId();
        if (vSpaceId != null) {
            stmt.bindString(20, vSpaceId);
        }
 
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(21, vRemark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        // Wraps the platform statement so that it goes through the same binding code as greenDAO's
        // own statements.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the _id column at offset + 0, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public T readEntity(Cursor cursor, int offset) {
        // Each call gets a fresh object from the subclass, and the three-argument readEntity then
        // fills it in.
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        // Cursor column offset + n holds what bind parameter n + 1 wrote. For example, REMARK is
        // parameter 21 and column offset + 20. Offset is where this table's columns begin in the
        // row.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The NOT NULL integer columns are read without isNull checks, because rows written by
        // bindValues always hold a value there.
        entity.setPointState(cursor.getInt(offset + 5));
        entity.setAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMap(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsMustCheck(cursor.getInt(offset + 8));
        entity.setSort(cursor.getInt(offset + 9));
        entity.setDidTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDidUserCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDidUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIncidentCount(cursor.getInt(offset + 13));
        entity.setFileCount(cursor.getInt(offset + 14));
        entity.setRegionalID(cursor.getLong(offset + 15));
        entity.setRegionalPlace(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsUpdate(cursor.getInt(offset + 17));
        entity.setUnqualifiedCount(cursor.getInt(offset + 18));
        entity.setSpaceId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRemark(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Puts the row id that SQLite assigned into the entity, so hasKey turns true and later
        // updates find the row by its id.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(T entity) {
        // Returns null for a null entity rather than throwing.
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
        // Final, so all point DAOs answer true.
        return true;
    }
    
}
