/*
 * Persists BaseDic records, a Long row key plus three optional strings, in the BASE_DIC SQLite
 * table via greenDAO's AbstractDao. Writes go through bindValues, which fills numbered statement
 * parameters in property-ordinal order and leaves null fields unbound. Reads go through
 * readEntity, which takes columns positionally from a cursor offset and turns SQL NULL back into
 * Java null. After an insert, updateKeyAfterInsert stores the new row id on the entity, so hasKey
 * and getKey then report it as persisted.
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

import tw.pelrolio.android.bean.Main.model.BaseDic;

/** 
 * DAO for table "BASE_DIC".
*/
public class BaseDicDao extends AbstractDao<BaseDic, Long> {

    public static final String TABLENAME = "BASE_DIC";

    /**
     * Properties of entity BaseDic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Ordinals 1 to 3 fix each column's bind parameter (ordinal + 1) and cursor position
         * (offset + ordinal). Reordering them without changing createTable, bindValues and both
         * readEntity methods together would put values in the wrong columns.
         */
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property Code = new Property(2, String.class, "Code", false, "CODE");
        public final static Property TypeName = new Property(3, String.class, "TypeName", false, "TYPE_NAME");
    }


    public BaseDicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in ordinal order. Only _id carries a constraint, so ID, CODE and
        // TYPE_NAME accept NULL and repeated values.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_DIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: Id
                "\"CODE\" TEXT," + // 2: Code
                "\"TYPE_NAME\" TEXT);");  // 3: TypeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_DIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseDic entity) {
        // Clearing first matters because the statement is reused. Without it, a null field would
        // keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Each string is bound only when present. For example, a null Code leaves parameter 3
        // unbound, so the row stores NULL in CODE.
        String vId = entity.getId();
        if (vId != null) {
            stmt.bindString(2, vId);
        }
 
        String vCode = entity.getCode();
        if (vCode != null) {
            stmt.bindString(3, vCode);
        }
 
        String vTypeName = entity.getTypeName();
        if (vTypeName != null) {
            stmt.bindString(4, vTypeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseDic entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BaseDic readEntity(Cursor cursor, int offset) {
        // Values are read by position from offset. With offset 4, for example, dbId comes from
        // column 4 and TypeName from column 7. Each isNull guard maps SQL NULL to Java null rather
        // than relying on what getString or getLong return for NULL.
        BaseDic entity = new BaseDic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // TypeName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BaseDic entity, int offset) {
        // Refreshes an existing instance in place, field by field, using the same column positions
        // as the constructing overload above.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BaseDic entity, long rowId) {
        // Stores the SQLite row id on the entity, so a later hasKey returns true and updates
        // address this row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BaseDic entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseDic entity) {
        // Throws NullPointerException for a null entity, because getDbId is called without a
        // guard.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
