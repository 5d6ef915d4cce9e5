/*
 * Maps CommonObjectBean entities to and from the five-column COMMON_OBJECT_BEAN SQLite table for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. On writes the base class
 * calls bindValues to fill a statement in column order, and after an insert updateKeyAfterInsert
 * copies the new row id into dbId. On reads, readKey and the readEntity overloads pull values back
 * by cursor offset. The column order in the CREATE statement, the Properties ordinals, the 1-based
 * bind indexes and the 0-based cursor offsets must all stay aligned.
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

import tw.pelrolio.android.bean.lineroominspection.common.CommonObjectBean;

/** 
 * DAO for table "COMMON_OBJECT_BEAN".
*/
public class CommonObjectBeanDao extends AbstractDao<CommonObjectBean, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMON_OBJECT_BEAN";

    /**
     * Properties of entity CommonObjectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag and maps to the "_id" column. Each ordinal here
         * equals the column's position in createTable and its cursor offset, and the bind index is
         * the ordinal plus one, so ObjectID (ordinal 2) binds to parameter 3.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property RoomID = new Property(1, String.class, "RoomID", false, "ROOM_ID");
        public final static Property ObjectID = new Property(2, String.class, "ObjectID", false, "OBJECT_ID");
        public final static Property ResponsibleUnitID = new Property(3, String.class, "ResponsibleUnitID", false, "RESPONSIBLE_UNIT_ID");
        public final static Property RectificationUnitID = new Property(4, String.class, "RectificationUnitID", false, "RECTIFICATION_UNIT_ID");
    }


    public CommonObjectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "COMMON_OBJECT_BEAN" (...), so running it against an existing table does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_OBJECT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ROOM_ID\" TEXT," + // 1: RoomID
                "\"OBJECT_ID\" TEXT," + // 2: ObjectID
                "\"RESPONSIBLE_UNIT_ID\" TEXT," + // 3: ResponsibleUnitID
                "\"RECTIFICATION_UNIT_ID\" TEXT);");  // 4: RectificationUnitID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_OBJECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonObjectBean entity) {
        // Statements are reused between entities, so old bindings are cleared first. A null field
        // is then simply left unbound, which SQLite stores as NULL, instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null dbId leaves _id unbound. Because _id is an INTEGER PRIMARY KEY, SQLite then
        // assigns the row id itself, and updateKeyAfterInsert writes it back.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vRoomID = entity.getRoomID();
        if (vRoomID != null) {
            stmt.bindString(2, vRoomID);
        }
 
        String vObjectID = entity.getObjectID();
        if (vObjectID != null) {
            stmt.bindString(3, vObjectID);
        }
 
        String vResponsibleUnitID = entity.getResponsibleUnitID();
        if (vResponsibleUnitID != null) {
            stmt.bindString(4, vResponsibleUnitID);
        }
 
        String vRectificationUnitID = entity.getRectificationUnitID();
        if (vRectificationUnitID != null) {
            stmt.bindString(5, vRectificationUnitID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonObjectBean entity) {
        // Wraps the raw Android statement so both statement types share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a cursor where this entity's columns start past
        // column 0; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommonObjectBean readEntity(Cursor cursor, int offset) {
        // Values are read in the order the constructor takes them, and each SQL NULL becomes a
        // Java null; for example, with offset 3, ObjectID comes from cursor column 5.
        CommonObjectBean entity = new CommonObjectBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // RoomID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ObjectID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ResponsibleUnitID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // RectificationUnitID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommonObjectBean entity, int offset) {
        // Refreshes an existing instance in place instead of creating a new one, using the same
        // offsets as the constructor-based overload.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResponsibleUnitID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRectificationUnitID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommonObjectBean entity, long rowId) {
        // Stores the row id SQLite assigned at insert into dbId, so a following hasKey returns
        // true and update or delete can find the row; the same value is returned as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommonObjectBean entity) {
        // Tolerates a null entity by returning null, whereas hasKey below dereferences its
        // argument and so needs a non-null entity.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonObjectBean entity) {
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks the entity as mutable, so the base class may set its key through
        // updateKeyAfterInsert after inserting.
        return true;
    }
    
}
