/*
 * Maps QuestionTypeBean objects to rows of the three-column QUESTION_TYPE_BEAN table for
 * greenDAO's AbstractDao. The table's primary key is the local dbId, stored in "_id"; Id is a
 * separate nullable TEXT column that is not a key here. The Properties ordinals, the CREATE TABLE
 * column order, the bind positions (ordinal + 1) and the cursor offsets (offset + ordinal) must
 * all stay aligned.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;

public class QuestionTypeBeanDao extends AbstractDao<QuestionTypeBean, Long> {

    /**
     * createTable and dropTable repeat this name as literal text.
     */
    public static final String TABLENAME = "QUESTION_TYPE_BEAN";

    /**
     * Properties of entity QuestionTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property dbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * This Id field is a plain text column, distinct from dbId, which is the primary key.
         */
        public final static Property id = new Property(1, String.class, "Id", false, "ID");
        public final static Property name = new Property(2, String.class, "Name", false, "NAME");
    }

    public QuestionTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the rowid, so inserts with a null dbId get
        // an id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: Id
                "\"NAME\" TEXT);"); // 2: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings stops a reused statement from carrying over old values. Null fields stay
     * unbound, so they are stored as NULL; for example, name binds at position 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionTypeBean entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, and must be changed along with it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionTypeBean entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public QuestionTypeBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. With offset 4, Name is read from column
        // 6.
        QuestionTypeBean entity = new QuestionTypeBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Name
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionTypeBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionTypeBean entity, long rowId) {
        // The SQLite row id becomes dbId, because _id aliases the rowid.
        entity.setDbId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(QuestionTypeBean entity) {
        if (entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionTypeBean entity) {
        // True once dbId is set, for example after an insert stores the row id.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
