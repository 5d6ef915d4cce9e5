/*
 * Stores CommonGenreBean records in the COMMON_GENRE_BEAN SQLite table through greenDAO's
 * AbstractDao. Each record has a Long row key, a required primitive long TypeID and two optional
 * strings. bindValues and readEntity move values between entity and row using the shared ordinal
 * layout: parameter = ordinal + 1, cursor column = offset + ordinal. TypeID is the one field
 * always bound and always read without NULL handling. updateKeyAfterInsert records the row id
 * SQLite assigns, and hasKey and getKey rely on that id.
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

import tw.pelrolio.android.bean.lineroominspection.common.CommonGenreBean;

/** 
 * DAO for table "COMMON_GENRE_BEAN".
*/
public class CommonGenreBeanDao extends AbstractDao<CommonGenreBean, Long> {

    public static final String TABLENAME = "COMMON_GENRE_BEAN";

    /**
     * Properties of entity CommonGenreBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * TypeID is a primitive long, so its column is declared NOT NULL and the field has no null
         * state to represent.
         */
        public final static Property TypeID = new Property(1, long.class, "TypeID", false, "TYPE_ID");
        public final static Property TypeCode = new Property(2, String.class, "TypeCode", false, "TYPE_CODE");
        public final static Property TypeName = new Property(3, String.class, "TypeName", false, "TYPE_NAME");
    }


    public CommonGenreBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TYPE_ID is NOT NULL. TYPE_CODE and TYPE_NAME accept NULL, matching the
        // null-skipping binds below.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_GENRE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 1: TypeID
                "\"TYPE_CODE\" TEXT," + // 2: TypeCode
                "\"TYPE_NAME\" TEXT);");  // 3: TypeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_GENRE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonGenreBean entity) {
        // Clearing the reused statement makes each skipped null string store NULL instead of a
        // value left from the previous entity.
        stmt.clearBindings();
 
        // A null dbId stays unbound, so SQLite's INTEGER PRIMARY KEY assigns a new row id on
        // insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // Always bound as parameter 2, since a primitive long cannot be null. This satisfies the
        // NOT NULL constraint on TYPE_ID.
        stmt.bindLong(2, entity.getTypeID());
 
        // Strings are bound only when present. A null TypeCode leaves parameter 3 as NULL.
        String vTypeCode = entity.getTypeCode();
        if (vTypeCode != null) {
            stmt.bindString(3, vTypeCode);
        }
 
        String vTypeName = entity.getTypeName();
        if (vTypeName != null) {
            stmt.bindString(4, vTypeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonGenreBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommonGenreBean readEntity(Cursor cursor, int offset) {
        // Reads four columns from offset. TypeID comes from offset + 1 with a plain getLong and no
        // isNull check, relying on the NOT NULL column. The two strings keep their null guards.
        CommonGenreBean entity = new CommonGenreBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getLong(offset + 1), // TypeID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TypeCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // TypeName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommonGenreBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same positions as the constructing overload, but these setters update an existing
        // instance in place.
        entity.setTypeID(cursor.getLong(offset + 1));
        entity.setTypeCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommonGenreBean entity, long rowId) {
        // Stores the SQLite row id on the entity, so hasKey becomes true and later updates address
        // this row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommonGenreBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonGenreBean entity) {
        // Calls getDbId without a null guard, so a null entity throws NullPointerException.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
