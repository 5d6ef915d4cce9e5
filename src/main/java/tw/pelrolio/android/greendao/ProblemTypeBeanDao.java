/*
 * Persists ProblemTypeBean entities in the PROBLEM_TYPE_BEAN table through greenDAO: an integer
 * _id key plus eight text columns. bindValues turns an entity into SQL parameters at ordinal + 1,
 * the two readEntity overrides turn a cursor row back into an entity from offset + ordinal, and
 * updateKeyAfterInsert stores the row id SQLite assigns into dbId. Because everything past the key
 * is TEXT and nullable, every non-key field is bound only when non-null and read back as null when
 * its column is NULL.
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

import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;

/** 
 * DAO for table "PROBLEM_TYPE_BEAN".
*/
public class ProblemTypeBeanDao extends AbstractDao<ProblemTypeBean, Long> {

    public static final String TABLENAME = "PROBLEM_TYPE_BEAN";

    /**
     * Properties of entity ProblemTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * The constant is named Id but its property name is "ID", matching the getID and setID
         * accessors used below; the key column is _id, so ID is a separate TEXT column.
         */
        public final static Property Id = new Property(1, String.class, "ID", false, "ID");
        public final static Property Content = new Property(2, String.class, "Content", false, "CONTENT");
        public final static Property ProblemLevel = new Property(3, String.class, "ProblemLevel", false, "PROBLEM_LEVEL");
        public final static Property TimeLimit = new Property(4, String.class, "TimeLimit", false, "TIME_LIMIT");
        public final static Property ObjectId = new Property(5, String.class, "ObjectId", false, "OBJECT_ID");
        public final static Property Sort = new Property(6, String.class, "Sort", false, "SORT");
        public final static Property ObjectTypeId = new Property(7, String.class, "ObjectTypeId", false, "OBJECT_TYPE_ID");
        public final static Property ProblemId = new Property(8, String.class, "ProblemId", false, "PROBLEM_ID");
    }


    public ProblemTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating a table that
        // already exists fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROBLEM_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: ID
                "\"CONTENT\" TEXT," + // 2: Content
                "\"PROBLEM_LEVEL\" TEXT," + // 3: ProblemLevel
                "\"TIME_LIMIT\" TEXT," + // 4: TimeLimit
                "\"OBJECT_ID\" TEXT," + // 5: ObjectId
                "\"SORT\" TEXT," + // 6: Sort
                "\"OBJECT_TYPE_ID\" TEXT," + // 7: ObjectTypeId
                "\"PROBLEM_ID\" TEXT);");  // 8: ProblemId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROBLEM_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProblemTypeBean entity) {
        // Clears earlier bindings so any field skipped as null goes in as NULL rather than a value
        // left over from a previous entity on a reused statement.
        stmt.clearBindings();
 
        // With no dbId, _id stays NULL and SQLite assigns the next row id to the INTEGER PRIMARY
        // KEY.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vID = entity.getID();
        if (vID != null) {
            // Parameter index is ordinal + 1: ID has ordinal 1 and binds at 2, ProblemId has
            // ordinal 8 and binds at 9.
            stmt.bindString(2, vID);
        }
 
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(3, vContent);
        }
 
        String vProblemLevel = entity.getProblemLevel();
        if (vProblemLevel != null) {
            stmt.bindString(4, vProblemLevel);
        }
 
        String vTimeLimit = entity.getTimeLimit();
        if (vTimeLimit != null) {
            stmt.bindString(5, vTimeLimit);
        }
 
        String vObjectId = entity.getObjectId();
        if (vObjectId != null) {
            stmt.bindString(6, vObjectId);
        }
 
        String vSort = entity.getSort();
        if (vSort != null) {
            stmt.bindString(7, vSort);
        }
 
        String vObjectTypeId = entity.getObjectTypeId();
        if (vObjectTypeId != null) {
            stmt.bindString(8, vObjectTypeId);
        }
 
        String vProblemId = entity.getProblemId();
        if (vProblemId != null) {
            stmt.bindString(9, vProblemId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProblemTypeBean entity) {
        // Wraps the raw SQLiteStatement so both overloads share the mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0, giving null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProblemTypeBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; with offset 2, for example, dbId comes from
        // cursor column 2 and ProblemId from column 10.
        ProblemTypeBean entity = new ProblemTypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ProblemLevel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TimeLimit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ObjectId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Sort
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ObjectTypeId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // ProblemId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProblemTypeBean entity, int offset) {
        // Same mapping as the constructor form, written into an existing object through setters,
        // so every field is overwritten, including with null.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProblemLevel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimeLimit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setObjectId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSort(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObjectTypeId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProblemId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProblemTypeBean entity, long rowId) {
        // Copies the assigned row id into dbId so hasKey becomes true and getKey returns it.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProblemTypeBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProblemTypeBean entity) {
        // True once dbId is set by the caller or by updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Reported as updatable since the entity is changed in place by the setter-based
        // readEntity and updateKeyAfterInsert.
        return true;
    }
    
}
