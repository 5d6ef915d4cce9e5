/*
 * Maps AppModule objects, whose only persisted field is a Long row key, to the APP_MODULE SQLite
 * table through greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues
 * writes an entity into a prepared insert or update statement. readKey and readEntity rebuild data
 * from a cursor row, starting at a caller-given column offset. updateKeyAfterInsert copies the row
 * id SQLite assigned back onto the entity. The property ordinal, the CREATE TABLE column order,
 * the bind index minus one and the cursor offset must all agree.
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

import tw.pelrolio.android.core.entity.AppModule;

/** 
 * DAO for table "APP_MODULE".
*/
public class AppModuleDao extends AbstractDao<AppModule, Long> {

    public static final String TABLENAME = "APP_MODULE";

    /**
     * Properties of entity AppModule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to bind parameter 1 and cursor column offset + 0. The true
         * flag marks it as the primary key, and "_id" is the SQL column name that queries use.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
    }


    public AppModuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_MODULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );");  // 0: dbId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_MODULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppModule entity) {
        // Prepared statements are reused from one entity to the next, so earlier bindings are
        // cleared first. Any parameter left unbound afterwards reaches SQLite as NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null key is left unbound, i.e. NULL. Because _id is an INTEGER PRIMARY KEY, SQLite
        // then assigns the next row id on insert.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppModule entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppModule readEntity(Cursor cursor, int offset) {
        AppModule entity = new AppModule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // dbId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppModule entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppModule entity, long rowId) {
        // rowId is the id SQLite returned for the new row. For example, 7 becomes the entity's
        // dbId, so later updates and deletes target that row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppModule entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppModule entity) {
        // Unlike getKey, this dereferences entity without a null check, so a null argument throws
        // NullPointerException.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
