/*
 * Maps PingFenItemBean entities to the PING_FEN_ITEM_BEAN table by implementing greenDAO's
 * AbstractDao directly, with a Long key held in dbId. createTable writes the four-column schema
 * inline. bindValues fills statement parameters 1 to 4 and readEntity reads cursor columns offset
 * to offset+3, and both rely on that same column order. After an insert, updateKeyAfterInsert
 * copies SQLite's row id into dbId, so hasKey and getKey then see the stored key.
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

import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;

/** 
 * DAO for table "PING_FEN_ITEM_BEAN".
*/
public class PingFenItemBeanDao extends AbstractDao<PingFenItemBean, Long> {

    public static final String TABLENAME = "PING_FEN_ITEM_BEAN";

    /**
     * Properties of entity PingFenItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property ScoreItemName = new Property(2, String.class, "ScoreItemName", false, "SCORE_ITEM_NAME");
        public final static Property ScoreItemID = new Property(3, String.class, "ScoreItemID", false, "SCORE_ITEM_ID");
    }


    public PingFenItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a second call against an existing table into a no-op instead of an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, _id as INTEGER PRIMARY KEY aliases the rowid, so inserting a NULL _id lets
        // SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"PING_FEN_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"SCORE_ITEM_NAME\" TEXT," + // 2: ScoreItemName
                "\"SCORE_ITEM_ID\" TEXT);");  // 3: ScoreItemID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PING_FEN_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PingFenItemBean entity) {
        // Clears earlier bindings first because null fields are skipped rather than bound; without
        // this a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 NULL, so SQLite picks the row id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PingFenItemBean entity) {
        // Wraps the raw Android statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PingFenItemBean readEntity(Cursor cursor, int offset) {
        // offset lets the entity be read from inside a wider row; with offset 5 the four fields
        // come from columns 5 to 8. NULL columns become null fields.
        PingFenItemBean entity = new PingFenItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ScoreItemName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ScoreItemID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PingFenItemBean entity, int offset) {
        // Same mapping as above, but it overwrites every field of an existing instance, including
        // setting fields to null.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScoreItemName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScoreItemID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PingFenItemBean entity, long rowId) {
        // Stores the new row id in the entity; an insert returning 7 sets dbId to 7, and getKey
        // returns 7 from then on.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PingFenItemBean entity) {
        // Returns null for a null entity as well as for an entity that has not been inserted.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PingFenItemBean entity) {
        // True once dbId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored entities of this type in place.
        return true;
    }
    
}
