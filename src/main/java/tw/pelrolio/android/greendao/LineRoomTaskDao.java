/*
 * Holds the column mapping that the line room task DAOs share. There are twenty-one columns: a
 * nullable Long key, eleven nullable text fields, seven int counts, a nullable RANGE text and an
 * int upload flag. Subclasses give the table name, their own Properties and a constructor
 * reference for blank entities. This class builds the create SQL for any table name, binds an
 * entity to a statement and fills entities from a cursor. A subclass with more columns overrides
 * bindValues and the fill form of readEntity, calls this class first, then handles its extra
 * columns at the next positions.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.function.Supplier;

import tw.pelrolio.android.bean.lineroominspection.LineRoomTaskRow;

/**
 * The code that the DAOs of the line room task tables (rectify, rectification, inspection) share,
 * one table each, with the same columns. Each DAO keeps its table name and its own Properties
 * (greenDAO reads a DAO's columns from them); a DAO with more columns binds and reads them after these.
 */
public abstract class LineRoomTaskDao<T extends LineRoomTaskRow> extends AbstractDao<T, Long> {

    /**
     * Makes the empty entity that readEntity(Cursor, int) fills; each subclass here passes a
     * constructor reference.
     */
    private final Supplier<T> newEntity;

    protected LineRoomTaskDao(DaoConfig config, DaoSession daoSession, Supplier<T> newEntity) {
        super(config, daoSession);
        this.newEntity = newEntity;
    }

    /** Returns the SQL that creates the table of this name. */
    static String createTableSql(String tableName, boolean ifNotExists) {
        // IF NOT EXISTS lets the SQL run on a database that already has the table without raising
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means SQLite never reuses a row id that a deleted row of this table
        // once had. The id still comes from SQLite whenever the key is bound as NULL.
        return "CREATE TABLE " + constraint + "\"" + tableName + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TASK_NO\" TEXT," + // 2: TaskNo
                "\"COMM_ID\" TEXT," + // 3: CommID
                "\"BEGIN_TIME\" TEXT," + // 4: BeginTime
                "\"END_TIME\" TEXT," + // 5: EndTime
                "\"TASK_STATUS\" TEXT," + // 6: TaskStatus
                "\"ROLE_CODE\" TEXT," + // 7: RoleCode
                "\"BATCH\" TEXT," + // 8: Batch
                "\"COMM_NAME\" TEXT," + // 9: CommName
                "\"ROLE_NAME\" TEXT," + // 10: RoleName
                "\"BATCH_NAME\" TEXT," + // 11: BatchName
                "\"ROOM_COUNT\" INTEGER NOT NULL ," + // 12: RoomCount
                "\"STANDARD_COUNT\" INTEGER NOT NULL ," + // 13: StandardCount
                "\"COMPLETED_ROOM_COUNT\" INTEGER NOT NULL ," + // 14: CompletedRoomCount
                "\"UNQUALIFIED_ROOM_COUNT\" INTEGER NOT NULL ," + // 15: UnqualifiedRoomCount
                "\"QUALIFIED_STANDARD_COUNT\" INTEGER NOT NULL ," + // 16: QualifiedStandardCount
                "\"UNQUALIFIED_STANDARD_COUNT\" INTEGER NOT NULL ," + // 17: UnqualifiedStandardCount
                "\"STANDARD_PAGE_SIZE\" INTEGER NOT NULL ," + // 18: StandardPageSize
                "\"RANGE\" TEXT," + // 19: Range
                "\"IS_UPLOAD\" INTEGER NOT NULL );";  // 20: isUpload
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // Clearing first turns every parameter that a null field skips below into NULL, instead of
        // a value left over from the previous entity. A subclass that binds more columns must do
        // so after this method returns.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Each field binds at its ordinal plus one, since statement parameters count from 1:
            // TaskId, ordinal 1, binds at parameter 2.
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vTaskNo = entity.getTaskNo();
        if (vTaskNo != null) {
            stmt.bindString(3, vTaskNo);
        }
 
        String vCommID = entity.getCommID();
        if (vCommID != null) {
            stmt.bindString(4, vCommID);
        }
 
        String vBeginTime = entity.getBeginTime();
        if (vBeginTime != null) {
            stmt.bindString(5, vBeginTime);
        }
 
        String vEndTime = entity.getEndTime();
        if (vEndTime != null) {
            stmt.bindString(6, vEndTime);
        }
 
        String vTaskStatus = entity.getTaskStatus();
        if (vTaskStatus != null) {
            stmt.bindString(7, vTaskStatus);
        }
 
        String vRoleCode = entity.getRoleCode();
        if (vRoleCode != null) {
            stmt.bindString(8, vRoleCode);
        }
 
        String vBatch = entity.getBatch();
        if (vBatch != null) {
            stmt.bindString(9, vBatch);
        }
 
        String vCommName = entity.getCommName();
        if (vCommName != null) {
            stmt.bindString(10, vCommName);
        }
 
        String vRoleName = entity.getRoleName();
        if (vRoleName != null) {
            stmt.bindString(11, vRoleName);
        }
 
        String vBatchName = entity.getBatchName();
        if (vBatchName != null) {
            stmt.bindString(12, vBatchName);
        }
        // The seven counts are primitive ints stored in NOT NULL columns, so they are bound with
        // no null check, widened to long.
        stmt.bindLong(13, entity.getRoomCount());
        stmt.bindLong(14, entity.getStandardCount());
        stmt.bindLong(15, entity.getCompletedRoomCount());
        stmt.bindLong(16, entity.getUnqualifiedRoomCount());
        stmt.bindLong(17, entity.getQualifiedStandardCount());
        stmt.bindLong(18, entity.getUnqualifiedStandardCount());
        stmt.bindLong(19, entity.getStandardPageSize());
 
        String vRange = entity.getRange();
        if (vRange != null) {
            stmt.bindString(20, vRange);
        }
        // The upload flag binds at parameter 21, the last shared one, so a subclass's first extra
        // column binds at 22.
        stmt.bindLong(21, entity.getIsUpload());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        // Goes through the overridable bindValues above, so a subclass's extra bindings run for
        // both statement types.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public T readEntity(Cursor cursor, int offset) {
        // Filling through the overridable method lets a subclass read its extra columns here too,
        // as the inspection DAO does for SORT.
        T entity = newEntity.get();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        // offset is the cursor index of the entity's first column, and field ordinal i sits at
        // offset plus i; with offset 0, TaskNo comes from column 2.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBeginTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRoleCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBatch(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRoleName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBatchName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The int columns are NOT NULL, so they are read without a null check.
        entity.setRoomCount(cursor.getInt(offset + 12));
        entity.setStandardCount(cursor.getInt(offset + 13));
        entity.setCompletedRoomCount(cursor.getInt(offset + 14));
        entity.setUnqualifiedRoomCount(cursor.getInt(offset + 15));
        entity.setQualifiedStandardCount(cursor.getInt(offset + 16));
        entity.setUnqualifiedStandardCount(cursor.getInt(offset + 17));
        entity.setStandardPageSize(cursor.getInt(offset + 18));
        entity.setRange(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsUpload(cursor.getInt(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Writes the row id SQLite gave the new row into the entity, so its key is set for later
        // updates and deletes.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(T entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(T entity) {
        // Reads getDbId straight from the entity, so unlike getKey this does not accept a null
        // entity.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
