/*
 * Maps RectifyDrawingsBean objects to rows of one SQLite table through greenDAO's AbstractDao,
 * which calls these overrides when it inserts, updates, loads and refreshes entities. Properties
 * fixes each field's column name and 0-based ordinal. createTable lays the columns out in that
 * same order, bindValues fills statement parameters at ordinal plus one, and the two readEntity
 * methods read cursor columns at offset plus ordinal. The long dbId column is the row key: a null
 * dbId is left unbound so SQLite assigns the rowid on insert, and updateKeyAfterInsert writes that
 * rowid back into the entity. All other fields are nullable strings, stored as TEXT and read back
 * as null when the column is NULL.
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

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;

/** 
 * DAO for table "RECTIFY_DRAWINGS_BEAN".
*/
public class RectifyDrawingsBeanDao extends AbstractDao<RectifyDrawingsBean, Long> {

    /**
     * Table name used for the schema SQL below; createTable and dropTable repeat it as a quoted
     * literal, so a rename has to change all three places.
     */
    public static final String TABLENAME = "RECTIFY_DRAWINGS_BEAN";

    /**
     * Properties of entity RectifyDrawingsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the field's 0-based ordinal, which must equal its column
         * position in createTable, its cursor offset in readEntity and one less than its bind
         * index in bindValues. Only DbId passes true as the primary-key flag, and it maps to the
         * "_id" column while every other field maps to its upper-snake-case name.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property FileId = new Property(2, String.class, "FileId", false, "FILE_ID");
        public final static Property CommID = new Property(3, String.class, "CommID", false, "COMM_ID");
        public final static Property HouseId = new Property(4, String.class, "HouseId", false, "HOUSE_ID");
        public final static Property PkId = new Property(5, String.class, "PkId", false, "PK_ID");
        public final static Property InspectionDrawingsId = new Property(6, String.class, "InspectionDrawingsId", false, "INSPECTION_DRAWINGS_ID");
        public final static Property Drawing = new Property(7, String.class, "Drawing", false, "DRAWING");
        public final static Property CurrentDrawing = new Property(8, String.class, "CurrentDrawing", false, "CURRENT_DRAWING");
        public final static Property ObjectId = new Property(9, String.class, "ObjectId", false, "OBJECT_ID");
        public final static Property StandardId = new Property(10, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property FilePath = new Property(11, String.class, "FilePath", false, "FILE_PATH");
        public final static Property FileName = new Property(12, String.class, "FileName", false, "FILE_NAME");
        public final static Property AddDate = new Property(13, String.class, "AddDate", false, "ADD_DATE");
        public final static Property AddPid = new Property(14, String.class, "AddPid", false, "ADD_PID");
        public final static Property UserCode = new Property(15, String.class, "UserCode", false, "USER_CODE");
    }


    /**
     * The config carries the table and column metadata greenDAO built for this DAO, and the
     * session is handed to AbstractDao unchanged; the class keeps no instance state of its own.
     */
    public RectifyDrawingsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out rowids that are never reused, even after the highest
        // row is deleted. Column order here is the order the ordinals in Properties assume, so a
        // new column must be appended at the same position in all the mapping methods.
        db.execSQL("CREATE TABLE " + constraint + "\"RECTIFY_DRAWINGS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"FILE_ID\" TEXT," + // 2: FileId
                "\"COMM_ID\" TEXT," + // 3: CommID
                "\"HOUSE_ID\" TEXT," + // 4: HouseId
                "\"PK_ID\" TEXT," + // 5: PkId
                "\"INSPECTION_DRAWINGS_ID\" TEXT," + // 6: InspectionDrawingsId
                "\"DRAWING\" TEXT," + // 7: Drawing
                "\"CURRENT_DRAWING\" TEXT," + // 8: CurrentDrawing
                "\"OBJECT_ID\" TEXT," + // 9: ObjectId
                "\"STANDARD_ID\" TEXT," + // 10: StandardId
                "\"FILE_PATH\" TEXT," + // 11: FilePath
                "\"FILE_NAME\" TEXT," + // 12: FileName
                "\"ADD_DATE\" TEXT," + // 13: AddDate
                "\"ADD_PID\" TEXT," + // 14: AddPid
                "\"USER_CODE\" TEXT);");  // 15: UserCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECTIFY_DRAWINGS_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills one prepared insert or update statement from the entity; SQL parameters are 1-based,
     * so field ordinal n goes to index n + 1, for example FileId (ordinal 2) binds to index 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RectifyDrawingsBean entity) {
        // Clearing first sets every parameter back to NULL, so a null field below, which is simply
        // skipped, is written as NULL rather than keeping a value bound for an earlier entity on
        // the same statement.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId stays unbound, so the INTEGER PRIMARY KEY receives NULL on insert and SQLite
        // picks the next rowid, which updateKeyAfterInsert then stores in the entity.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vFileId = entity.getFileId();
        if (vFileId != null) {
            stmt.bindString(3, vFileId);
        }
 
        String vCommID = entity.getCommID();
        if (vCommID != null) {
            stmt.bindString(4, vCommID);
        }
 
        String vHouseId = entity.getHouseId();
        if (vHouseId != null) {
            stmt.bindString(5, vHouseId);
        }
 
        String vPkId = entity.getPkId();
        if (vPkId != null) {
            stmt.bindString(6, vPkId);
        }
 
        String vInspectionDrawingsId = entity.getInspectionDrawingsId();
        if (vInspectionDrawingsId != null) {
            stmt.bindString(7, vInspectionDrawingsId);
        }
 
        String vDrawing = entity.getDrawing();
        if (vDrawing != null) {
            stmt.bindString(8, vDrawing);
        }
 
        String vCurrentDrawing = entity.getCurrentDrawing();
        if (vCurrentDrawing != null) {
            stmt.bindString(9, vCurrentDrawing);
        }
 
        String vObjectId = entity.getObjectId();
        if (vObjectId != null) {
            stmt.bindString(10, vObjectId);
        }
 
        String vStandardId = entity.getStandardId();
        if (vStandardId != null) {
            stmt.bindString(11, vStandardId);
        }
 
        String vFilePath = entity.getFilePath();
        if (vFilePath != null) {
            stmt.bindString(12, vFilePath);
        }
 
        String vFileName = entity.getFileName();
        if (vFileName != null) {
            stmt.bindString(13, vFileName);
        }
 
        String vAddDate = entity.getAddDate();
        if (vAddDate != null) {
            stmt.bindString(14, vAddDate);
        }
 
        String vAddPid = entity.getAddPid();
        if (vAddPid != null) {
            stmt.bindString(15, vAddPid);
        }
 
        // UserCode is the last field, ordinal 15, hence index 16; the statement therefore has
        // sixteen parameters in all.
        String vUserCode = entity.getUserCode();
        if (vUserCode != null) {
            stmt.bindString(16, vUserCode);
        }
    }

    /**
     * Adapts a raw Android SQLiteStatement to greenDAO's DatabaseStatement so both statement kinds
     * share the single binding routine above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RectifyDrawingsBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * The key is the first column of the entity's block, read at offset + 0; a NULL value gives a
     * null key instead of the 0 that getLong alone would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row, reading column offset + n for field ordinal n; with offset
     * 4, for example, TaskId (ordinal 1) comes from cursor column 5. Arguments are passed
     * positionally in ordinal order, so the constructor's parameter order must match Properties.
     */
    @Override
    public RectifyDrawingsBean readEntity(Cursor cursor, int offset) {
        RectifyDrawingsBean entity = new RectifyDrawingsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FileId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CommID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // HouseId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PkId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // InspectionDrawingsId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Drawing
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CurrentDrawing
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ObjectId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // StandardId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // FilePath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // FileName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // AddDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // AddPid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // UserCode
        );
        return entity;
    }
     
    /**
     * Same column mapping as the constructing readEntity, but overwrites every field of an
     * existing instance, including fields that come back null.
     */
    @Override
    public void readEntity(Cursor cursor, RectifyDrawingsBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHouseId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInspectionDrawingsId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDrawing(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCurrentDrawing(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setObjectId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStandardId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFilePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAddPid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * Called after an insert with the rowid SQLite returned; because _id is the INTEGER PRIMARY
     * KEY, that rowid is the key, so it is copied into dbId and returned as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(RectifyDrawingsBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(RectifyDrawingsBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this calls a method on entity, so the entity must be non-null; any non-null
     * dbId, 0 included, counts as a key.
     */
    @Override
    public boolean hasKey(RectifyDrawingsBean entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returning true declares that entities of this type can have their fields changed in place,
     * as the three-argument readEntity does.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
