/*
 * Maps RoomDrawingsBean objects to rows of a twelve-column SQLite table through greenDAO's
 * AbstractDao, which calls these hooks when it inserts, loads, refreshes or looks up the key of an
 * entity. Writing goes from the entity's getters through bindValues into numbered statement slots,
 * and reading goes from cursor columns through readEntity into the constructor or the setters. All
 * methods depend on one column order: property ordinal n is column n in createTable, is bound at
 * slot n+1 and is read at cursor offset+n. The _id column is the key, and after an insert without
 * an id the row id that SQLite assigns is copied back into the entity.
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

import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;

/** 
 * DAO for table "ROOM_DRAWINGS_BEAN".
*/
public class RoomDrawingsBeanDao extends AbstractDao<RoomDrawingsBean, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, because those SQL strings
     * repeat the name instead of using this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "ROOM_DRAWINGS_BEAN";

    /**
     * Properties of entity RoomDrawingsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property. Its Long type allows null, and hasKey uses
         * null to recognise an entity that has not been inserted yet.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Ordinals 1 to 11 are nullable text columns, and each ordinal must match its position in
         * createTable, its bind slot (ordinal+1) and its cursor read (offset+ordinal). For
         * example, FileId is column 1, slot 2 and offset+1.
         */
        public final static Property FileId = new Property(1, String.class, "FileId", false, "FILE_ID");
        public final static Property CommID = new Property(2, String.class, "CommID", false, "COMM_ID");
        public final static Property HouseId = new Property(3, String.class, "HouseId", false, "HOUSE_ID");
        public final static Property InspectionDrawingsId = new Property(4, String.class, "InspectionDrawingsId", false, "INSPECTION_DRAWINGS_ID");
        public final static Property Drawing = new Property(5, String.class, "Drawing", false, "DRAWING");
        public final static Property CurrentDrawing = new Property(6, String.class, "CurrentDrawing", false, "CURRENT_DRAWING");
        public final static Property ObjectId = new Property(7, String.class, "ObjectId", false, "OBJECT_ID");
        public final static Property StandardId = new Property(8, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property FilePath = new Property(9, String.class, "FilePath", false, "FILE_PATH");
        public final static Property FileDate = new Property(10, String.class, "FileDate", false, "FILE_DATE");
        public final static Property UserCode = new Property(11, String.class, "UserCode", false, "USER_CODE");
    }


    /**
     * Passes the table and column metadata in config, and the owning session, to AbstractDao,
     * which uses them to build its statements.
     */
    public RoomDrawingsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips the statement when the table already exists, so
        // repeated calls do not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so an insert
        // with no _id value gets a fresh id, which updateKeyAfterInsert later stores in the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_DRAWINGS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"FILE_ID\" TEXT," + // 1: FileId
                "\"COMM_ID\" TEXT," + // 2: CommID
                "\"HOUSE_ID\" TEXT," + // 3: HouseId
                "\"INSPECTION_DRAWINGS_ID\" TEXT," + // 4: InspectionDrawingsId
                "\"DRAWING\" TEXT," + // 5: Drawing
                "\"CURRENT_DRAWING\" TEXT," + // 6: CurrentDrawing
                "\"OBJECT_ID\" TEXT," + // 7: ObjectId
                "\"STANDARD_ID\" TEXT," + // 8: StandardId
                "\"FILE_PATH\" TEXT," + // 9: FilePath
                "\"FILE_DATE\" TEXT," + // 10: FileDate
                "\"USER_CODE\" TEXT);");  // 11: UserCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQL error; with true, the
        // statement does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_DRAWINGS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomDrawingsBean entity) {
        // Removes values left by a previous entity on a reused statement. Null fields below are
        // skipped rather than bound, so without this step they would keep the earlier entity's
        // values.
        stmt.clearBindings();
 
        // Slot 1 is _id. Leaving it unbound for a null dbId inserts NULL there, which lets SQLite
        // assign the row id.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Each text field is bound at its ordinal plus one, from FileId at 2 through UserCode at
        // 12. A null getter result is skipped, so that column receives NULL.
        String vFileId = entity.getFileId();
        if (vFileId != null) {
            stmt.bindString(2, vFileId);
        }
 
        String vCommID = entity.getCommID();
        if (vCommID != null) {
            stmt.bindString(3, vCommID);
        }
 
        String vHouseId = entity.getHouseId();
        if (vHouseId != null) {
            stmt.bindString(4, vHouseId);
        }
 
        String vInspectionDrawingsId = entity.getInspectionDrawingsId();
        if (vInspectionDrawingsId != null) {
            stmt.bindString(5, vInspectionDrawingsId);
        }
 
        String vDrawing = entity.getDrawing();
        if (vDrawing != null) {
            stmt.bindString(6, vDrawing);
        }
 
        String vCurrentDrawing = entity.getCurrentDrawing();
        if (vCurrentDrawing != null) {
            stmt.bindString(7, vCurrentDrawing);
        }
 
        String vObjectId = entity.getObjectId();
        if (vObjectId != null) {
            stmt.bindString(8, vObjectId);
        }
 
        String vStandardId = entity.getStandardId();
        if (vStandardId != null) {
            stmt.bindString(9, vStandardId);
        }
 
        String vFilePath = entity.getFilePath();
        if (vFilePath != null) {
            stmt.bindString(10, vFilePath);
        }
 
        String vFileDate = entity.getFileDate();
        if (vFileDate != null) {
            stmt.bindString(11, vFileDate);
        }
 
        String vUserCode = entity.getUserCode();
        if (vUserCode != null) {
            stmt.bindString(12, vUserCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomDrawingsBean entity) {
        // Wraps the Android statement so that both overloads share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the start of this entity's columns. The isNull check
        // returns null for a NULL key instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoomDrawingsBean readEntity(Cursor cursor, int offset) {
        // Reads each column at offset+ordinal: with offset 0, dbId is column 0 and UserCode is
        // column 11, and with offset 5 every read shifts, putting UserCode at column 16. The
        // argument order must follow the bean constructor's parameters.
        RoomDrawingsBean entity = new RoomDrawingsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FileId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CommID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HouseId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // InspectionDrawingsId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Drawing
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CurrentDrawing
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ObjectId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // StandardId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // FilePath
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // FileDate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // UserCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoomDrawingsBean entity, int offset) {
        // Overwrites every field of an existing entity in the same column order as the constructor
        // call above, so both readers must be changed together when a column is added.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCommID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHouseId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInspectionDrawingsId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDrawing(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrentDrawing(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObjectId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStandardId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFilePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFileDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoomDrawingsBean entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it gives the entity its key, so later
        // updates and deletes can find the row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoomDrawingsBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomDrawingsBean entity) {
        // Expects a non-null entity; a null dbId means the entity has not been inserted.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refill an existing entity in place through the
        // three-argument readEntity.
        return true;
    }
    
}
