/*
 * Maps TaskFinishUserBean objects to the four-column TASK_FINISH_USER_BEAN table through
 * greenDAO's AbstractDao, keyed by a nullable Long dbId stored in "_id". Property ordinals,
 * createTable's column order, the bind indexes (ordinal plus one) and readEntity's cursor offsets
 * must stay in the same order. The key and all three text columns are nullable, so each is bound
 * only when non-null and read with an isNull check.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;

/** 
 * DAO for table "TASK_FINISH_USER_BEAN".
*/
public class TaskFinishUserBeanDao extends AbstractDao<TaskFinishUserBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "TASK_FINISH_USER_BEAN";

    /**
     * Properties of entity TaskFinishUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 give the cursor offset in readEntity and, plus one, the bind index, so
         * UserName at ordinal 3 binds at index 4.
         */
        public final static Property dbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property UserCode = new Property(2, String.class, "UserCode", false, "USER_CODE");
        public final static Property UserName = new Property(3, String.class, "UserName", false, "USER_NAME");
    }


    /**
     * Both arguments go straight to AbstractDao; this class adds no state.
     */
    public TaskFinishUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so calling this when the table already exists does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_FINISH_USER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"USER_CODE\" TEXT," + // 2: UserCode
                "\"USER_NAME\" TEXT);"); // 3: UserName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_FINISH_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskFinishUserBean entity) {
        // Cleared first so that a skipped null field is bound as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null dbId leaves index 1 as NULL, which lets SQLite assign the rowid-backed "_id" on
        // insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String UserCode = entity.getUserCode();
        if (UserCode != null) {
            stmt.bindString(3, UserCode);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(4, UserName);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskFinishUserBean entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement; keep both
        // identical.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String UserCode = entity.getUserCode();
        if (UserCode != null) {
            stmt.bindString(3, UserCode);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(4, UserName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null, not a number, when "_id" is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TaskFinishUserBean readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the constructor's parameter order; with offset
        // 2, UserName comes from cursor column 5.
        TaskFinishUserBean entity = new TaskFinishUserBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UserCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // UserName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TaskFinishUserBean entity, int offset) {
        // Refreshes an existing instance in place, including its dbId, using the same offsets as
        // the constructing overload.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TaskFinishUserBean entity, long rowId) {
        // Stores the SQLite-assigned row id so that hasKey returns true afterwards.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TaskFinishUserBean entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskFinishUserBean entity) {
        // Requires a non-null entity; false means no row id has been assigned yet.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update stored rows in place.
        return true;
    }
    
}
