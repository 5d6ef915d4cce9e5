/*
 * Maps RiskLevel objects to rows of the RISK_LEVEL SQLite table for greenDAO's AbstractDao, using
 * a six-column layout shared by Properties, createTable, bindValues and readEntity. Three text
 * fields may be null, while the coefficient and sort order are primitives stored in NOT NULL
 * columns and are always written. A null dbId lets SQLite assign the row id on insert, and
 * updateKeyAfterInsert copies it back into the entity.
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

import tw.pelrolio.android.bean.Main.model.RiskLevel;

/** 
 * DAO for table "RISK_LEVEL".
*/
public class RiskLevelDao extends AbstractDao<RiskLevel, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "RISK_LEVEL";

    /**
     * Properties of entity RiskLevel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property ID = new Property(1, String.class, "ID", false, "ID");
        public final static Property Code = new Property(2, String.class, "Code", false, "CODE");
        public final static Property Level = new Property(3, String.class, "Level", false, "LEVEL");
        /**
         * Declared with primitive types, so these two properties can never be null on the entity
         * and are mapped to NOT NULL columns.
         */
        public final static Property Coefficient = new Property(4, float.class, "Coefficient", false, "COEFFICIENT");
        public final static Property Sort = new Property(5, int.class, "Sort", false, "SORT");
    }


    public RiskLevelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated call harmless; without it a second call fails because the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RISK_LEVEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: ID
                "\"CODE\" TEXT," + // 2: Code
                "\"LEVEL\" TEXT," + // 3: Level
                "\"COEFFICIENT\" REAL NOT NULL ," + // 4: Coefficient
                "\"SORT\" INTEGER NOT NULL );");  // 5: Sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RISK_LEVEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RiskLevel entity) {
        // Clearing stops a value from an earlier entity staying bound to a parameter that is
        // skipped below because its field is now null.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // An unbound key stores NULL in the INTEGER PRIMARY KEY column, and SQLite then picks the
        // row id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vID = entity.getID();
        if (vID != null) {
            stmt.bindString(2, vID);
        }
 
        String vCode = entity.getCode();
        if (vCode != null) {
            stmt.bindString(3, vCode);
        }
 
        String vLevel = entity.getLevel();
        if (vLevel != null) {
            stmt.bindString(4, vLevel);
        }
        // The float coefficient is widened to double for binding, for example 1.5f binds as 1.5,
        // and with the sort value it is bound unconditionally because neither can be null.
        stmt.bindDouble(5, entity.getCoefficient());
        stmt.bindLong(6, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RiskLevel entity) {
        // Delegates so the raw Android statement goes through the same binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null when "_id" is NULL, otherwise the stored key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RiskLevel readEntity(Cursor cursor, int offset) {
        // Columns 4 and 5 are read without a null check because the schema declares them NOT NULL;
        // the REAL value is narrowed back to float.
        RiskLevel entity = new RiskLevel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Level
            cursor.getFloat(offset + 4), // Coefficient
            cursor.getInt(offset + 5) // Sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RiskLevel entity, int offset) {
        // Refills an existing entity in the same order, replacing every field, including clearing
        // text fields whose column is NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoefficient(cursor.getFloat(offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RiskLevel entity, long rowId) {
        // The row id returned by the insert becomes the entity's key so later updates and deletes
        // can find the row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RiskLevel entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RiskLevel entity) {
        // Requires a non-null entity, whereas getKey returns null when given null.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
