/*
 * Maps LineRoomCause objects to rows of the LINE_ROOM_CAUSE table for greenDAO: one nullable Long
 * key and six nullable text columns. Properties gives each column an ordinal, and the same order
 * is used by the CREATE TABLE SQL, by the bind positions (ordinal plus one) and by the cursor
 * reads (offset plus ordinal), so the four must change together. Inserts bind every non-null field
 * and leave the rest as NULL. After an insert, the new row id is written back into the entity as
 * its key.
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

import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;

/** 
 * DAO for table "LINE_ROOM_CAUSE".
*/
public class LineRoomCauseDao extends AbstractDao<LineRoomCause, Long> {

    /**
     * Holds the same name that createTable and dropTable write into their SQL.
     */
    public static final String TABLENAME = "LINE_ROOM_CAUSE";

    /**
     * Properties of entity LineRoomCause.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column _id is declared INTEGER PRIMARY KEY, which makes it SQLite's row id, so a
         * row inserted with a null key gets a fresh id from SQLite.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Code = new Property(3, String.class, "Code", false, "CODE");
        public final static Property Sort = new Property(4, String.class, "Sort", false, "SORT");
        public final static Property CauseId = new Property(5, String.class, "CauseId", false, "CAUSE_ID");
        public final static Property DictId = new Property(6, String.class, "DictId", false, "DICT_ID");
    }


    public LineRoomCauseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ROOM_CAUSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: Id
                "\"NAME\" TEXT," + // 2: Name
                "\"CODE\" TEXT," + // 3: Code
                "\"SORT\" TEXT," + // 4: Sort
                "\"CAUSE_ID\" TEXT," + // 5: CauseId
                "\"DICT_ID\" TEXT);");  // 6: DictId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ROOM_CAUSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineRoomCause entity) {
        // Without clearing, parameters from the previous entity would stay bound; after clearing,
        // every parameter skipped below because its field is null goes to the database as NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // SQLite parameters count from 1, so each field binds at its Property ordinal plus
            // one: Name, ordinal 2, binds at parameter 3.
            stmt.bindLong(1, dbId);
        }
 
        String vId = entity.getId();
        if (vId != null) {
            stmt.bindString(2, vId);
        }
 
        String vName = entity.getName();
        if (vName != null) {
            stmt.bindString(3, vName);
        }
 
        String vCode = entity.getCode();
        if (vCode != null) {
            stmt.bindString(4, vCode);
        }
 
        String vSort = entity.getSort();
        if (vSort != null) {
            stmt.bindString(5, vSort);
        }
 
        String vCauseId = entity.getCauseId();
        if (vCauseId != null) {
            stmt.bindString(6, vCauseId);
        }
 
        String vDictId = entity.getDictId();
        if (vDictId != null) {
            stmt.bindString(7, vDictId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineRoomCause entity) {
        // The platform statement is wrapped so that both bind paths run the same binding code
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LineRoomCause readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 0 the field of
        // ordinal i comes from column i. Each NULL column becomes null, and the arguments follow
        // the constructor's parameter order.
        LineRoomCause entity = new LineRoomCause( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Sort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CauseId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // DictId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LineRoomCause entity, int offset) {
        // Fills an entity that already exists instead of creating one, using the same column
        // mapping as the constructor call above.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCauseId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDictId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LineRoomCause entity, long rowId) {
        // Stores the row id that SQLite assigned, so a later update or delete of this same object
        // finds its row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LineRoomCause entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineRoomCause entity) {
        // Calls getDbId on the entity directly, so unlike getKey it expects a non-null entity.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
