/*
 * Stores CheckItemBean rows in the CHECK_ITEM_BEAN SQLite table through greenDAO's AbstractDao: a
 * Long row key plus six optional text fields. bindValues converts an entity into numbered
 * statement parameters, and readEntity converts a cursor row back into an entity. Both use the
 * same fixed column positions that createTable lays down and that Properties records.
 * updateKeyAfterInsert completes an insert by giving the entity its new row id. hasKey and getKey
 * expose that id, so callers can tell stored entities from new ones.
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

import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;

/** 
 * DAO for table "CHECK_ITEM_BEAN".
*/
public class CheckItemBeanDao extends AbstractDao<CheckItemBean, Long> {

    public static final String TABLENAME = "CHECK_ITEM_BEAN";

    /**
     * Properties of entity CheckItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Ordinals 0 to 6 follow the CREATE TABLE column order, and the bind parameter is always
         * ordinal + 1. For example, Sort has ordinal 6 and is bound as parameter 7.
         */
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property ScoreItemName = new Property(2, String.class, "ScoreItemName", false, "SCORE_ITEM_NAME");
        public final static Property ScoreItemID = new Property(3, String.class, "ScoreItemID", false, "SCORE_ITEM_ID");
        public final static Property CheckItemName = new Property(4, String.class, "CheckItemName", false, "CHECK_ITEM_NAME");
        public final static Property CheckItemID = new Property(5, String.class, "CheckItemID", false, "CHECK_ITEM_ID");
        /**
         * SORT is a TEXT column, so ordering by it in SQL compares strings: "10" sorts before "9".
         */
        public final static Property Sort = new Property(6, String.class, "Sort", false, "SORT");
    }


    public CheckItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the _id primary key, every column is plain TEXT with no NOT NULL constraint,
        // which is why bindValues may skip null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"SCORE_ITEM_NAME\" TEXT," + // 2: ScoreItemName
                "\"SCORE_ITEM_ID\" TEXT," + // 3: ScoreItemID
                "\"CHECK_ITEM_NAME\" TEXT," + // 4: CheckItemName
                "\"CHECK_ITEM_ID\" TEXT," + // 5: CheckItemID
                "\"SORT\" TEXT);");  // 6: Sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error. With it, the
        // statement is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckItemBean entity) {
        // The statement is reused across entities. Clearing it makes every skipped null field
        // below store NULL rather than a leftover value.
        stmt.clearBindings();
 
        // A null dbId stays unbound, so SQLite assigns a fresh row id because _id is an INTEGER
        // PRIMARY KEY.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // This null check and bind repeats for each of the six strings, using parameters 2 through
        // 7 in ordinal order.
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vScoreItemName = entity.getScoreItemName();
        if (vScoreItemName != null) {
            stmt.bindString(3, vScoreItemName);
        }
 
        String vScoreItemID = entity.getScoreItemID();
        if (vScoreItemID != null) {
            stmt.bindString(4, vScoreItemID);
        }
 
        String vCheckItemName = entity.getCheckItemName();
        if (vCheckItemName != null) {
            stmt.bindString(5, vCheckItemName);
        }
 
        String vCheckItemID = entity.getCheckItemID();
        if (vCheckItemID != null) {
            stmt.bindString(6, vCheckItemID);
        }
 
        String vSort = entity.getSort();
        if (vSort != null) {
            stmt.bindString(7, vSort);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckItemBean entity) {
        // Wraps the raw Android statement in StandardDatabaseStatement so both overloads share the
        // single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null for SQL NULL, rather than relying on what
        // getLong yields for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckItemBean readEntity(Cursor cursor, int offset) {
        // Builds the entity from seven consecutive columns starting at offset. With offset 0,
        // CheckItemID comes from column 5 and Sort from column 6.
        CheckItemBean entity = new CheckItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ScoreItemName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ScoreItemID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CheckItemName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CheckItemID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // Sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckItemBean entity, int offset) {
        // Refreshes an existing instance through its setters, with the same positions as the
        // constructing overload. All seven fields are overwritten, including ones that are NULL in
        // the row.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScoreItemName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScoreItemID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheckItemName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheckItemID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSort(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckItemBean entity, long rowId) {
        // Writes the SQLite row id into dbId, so the entity is recognised as stored from then on.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckItemBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckItemBean entity) {
        // Calls getDbId without a guard, so a null entity throws NullPointerException.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true declares that entities of this type can be updated and refreshed in
        // place, using the setter-based readEntity overload.
        return true;
    }
    
}
