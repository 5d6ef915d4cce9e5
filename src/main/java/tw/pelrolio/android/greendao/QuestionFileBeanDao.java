/*
 * Stores and loads QuestionFileBean objects in the QUESTION_FILE_BEAN SQLite table on top of
 * greenDAO's AbstractDao, keyed by a Long row id held in the "_id" column. createTable and
 * dropTable run the schema SQL. bindValues copies an entity's seventeen fields into the 1-based
 * parameters of a prepared statement, and the two readEntity methods copy a cursor row back by
 * 0-based column offset. The Properties ordinals, the CREATE TABLE list, the bind indices and the
 * cursor offsets all follow one column order, so adding, removing or reordering a field means
 * changing all four together. After an insert, updateKeyAfterInsert writes the new row id into the
 * entity.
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

import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;

/** 
 * DAO for table "QUESTION_FILE_BEAN".
*/
public class QuestionFileBeanDao extends AbstractDao<QuestionFileBean, Long> {

    /**
     * The same name is also written as separate quoted literals in createTable and dropTable, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "QUESTION_FILE_BEAN";

    /**
     * Properties of entity QuestionFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key. Each Property's ordinal is the cursor offset used
         * when reading and is one less than its bind index; for example, FilePath has ordinal 6,
         * is read at offset + 6 and is bound at index 7.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property ScoreItemID = new Property(2, String.class, "ScoreItemID", false, "SCORE_ITEM_ID");
        public final static Property CheckItemID = new Property(3, String.class, "CheckItemID", false, "CHECK_ITEM_ID");
        public final static Property TaskStandardId = new Property(4, String.class, "TaskStandardId", false, "TASK_STANDARD_ID");
        public final static Property KeyId = new Property(5, String.class, "KeyId", false, "KEY_ID");
        public final static Property FilePath = new Property(6, String.class, "FilePath", false, "FILE_PATH");
        public final static Property FileName = new Property(7, String.class, "FileName", false, "FILE_NAME");
        public final static Property Fix = new Property(8, String.class, "Fix", false, "FIX");
        public final static Property AddDate = new Property(9, String.class, "AddDate", false, "ADD_DATE");
        public final static Property AddUserCode = new Property(10, String.class, "AddUserCode", false, "ADD_USER_CODE");
        public final static Property AddUserName = new Property(11, String.class, "AddUserName", false, "ADD_USER_NAME");
        public final static Property PhotoUserMobileTel = new Property(12, String.class, "PhotoUserMobileTel", false, "PHOTO_USER_MOBILE_TEL");
        public final static Property FileId = new Property(13, String.class, "FileId", false, "FILE_ID");
        /**
         * EditState is the one primitive int property. It matches the NOT NULL EDIT_STATE column
         * and is bound and read without any null check.
         */
        public final static Property EditState = new Property(14, int.class, "EditState", false, "EDIT_STATE");
        public final static Property Type = new Property(15, String.class, "Type", false, "TYPE");
        public final static Property TaskDeductionItemId = new Property(16, String.class, "TaskDeductionItemId", false, "TASK_DEDUCTION_ITEM_ID");
    }


    public QuestionFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " lets it sit directly before the quoted table
        // name. With ifNotExists false, creating a table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert with
        // no id bound lets SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"SCORE_ITEM_ID\" TEXT," + // 2: ScoreItemID
                "\"CHECK_ITEM_ID\" TEXT," + // 3: CheckItemID
                "\"TASK_STANDARD_ID\" TEXT," + // 4: TaskStandardId
                "\"KEY_ID\" TEXT," + // 5: KeyId
                "\"FILE_PATH\" TEXT," + // 6: FilePath
                "\"FILE_NAME\" TEXT," + // 7: FileName
                "\"FIX\" TEXT," + // 8: Fix
                "\"ADD_DATE\" TEXT," + // 9: AddDate
                "\"ADD_USER_CODE\" TEXT," + // 10: AddUserCode
                "\"ADD_USER_NAME\" TEXT," + // 11: AddUserName
                "\"PHOTO_USER_MOBILE_TEL\" TEXT," + // 12: PhotoUserMobileTel
                "\"FILE_ID\" TEXT," + // 13: FileId
                "\"EDIT_STATE\" INTEGER NOT NULL ," + // 14: EditState
                "\"TYPE\" TEXT," + // 15: Type
                "\"TASK_DEDUCTION_ITEM_ID\" TEXT);");  // 16: TaskDeductionItemId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing; with true, the
        // drop does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionFileBean entity) {
        // Null fields below are simply not bound, so bindings left over from the previous entity
        // must be cleared first, or a stale value would be written at that index. Cleared
        // parameters are written as NULL.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 as NULL, which on insert makes SQLite pick a fresh row
        // id.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vScoreItemID = entity.getScoreItemID();
        if (vScoreItemID != null) {
            stmt.bindString(3, vScoreItemID);
        }
 
        String vCheckItemID = entity.getCheckItemID();
        if (vCheckItemID != null) {
            stmt.bindString(4, vCheckItemID);
        }
 
        String vTaskStandardId = entity.getTaskStandardId();
        if (vTaskStandardId != null) {
            stmt.bindString(5, vTaskStandardId);
        }
 
        String vKeyId = entity.getKeyId();
        if (vKeyId != null) {
            stmt.bindString(6, vKeyId);
        }
 
        String vFilePath = entity.getFilePath();
        if (vFilePath != null) {
            stmt.bindString(7, vFilePath);
        }
 
        String vFileName = entity.getFileName();
        if (vFileName != null) {
            stmt.bindString(8, vFileName);
        }
 
        String vFix = entity.getFix();
        if (vFix != null) {
            stmt.bindString(9, vFix);
        }
 
        String vAddDate = entity.getAddDate();
        if (vAddDate != null) {
            stmt.bindString(10, vAddDate);
        }
 
        String vAddUserCode = entity.getAddUserCode();
        if (vAddUserCode != null) {
            stmt.bindString(11, vAddUserCode);
        }
 
        String vAddUserName = entity.getAddUserName();
        if (vAddUserName != null) {
            stmt.bindString(12, vAddUserName);
        }
 
        String vPhotoUserMobileTel = entity.getPhotoUserMobileTel();
        if (vPhotoUserMobileTel != null) {
            stmt.bindString(13, vPhotoUserMobileTel);
        }
 
        String vFileId = entity.getFileId();
        if (vFileId != null) {
            stmt.bindString(14, vFileId);
        }
        // Bound unconditionally because an int cannot be null; index 15 is ordinal 14 plus one.
        stmt.bindLong(15, entity.getEditState());
 
        String vType = entity.getType();
        if (vType != null) {
            stmt.bindString(16, vType);
        }
 
        String vTaskDeductionItemId = entity.getTaskDeductionItemId();
        if (vTaskDeductionItemId != null) {
            stmt.bindString(17, vTaskDeductionItemId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionFileBean entity) {
        // Wraps the Android statement in greenDAO's DatabaseStatement so both overloads share the
        // single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, at offset + 0. A NULL there
        // yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QuestionFileBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order, which mirrors the column
        // order. The offset is added to every index so the entity can be read from a row where its
        // columns do not start at 0.
        QuestionFileBean entity = new QuestionFileBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ScoreItemID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CheckItemID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskStandardId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // KeyId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // FilePath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FileName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Fix
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // AddDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // AddUserCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AddUserName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PhotoUserMobileTel
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // FileId
            cursor.getInt(offset + 14), // EditState
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // TaskDeductionItemId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuestionFileBean entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor-based
        // readEntity, so the two methods must change together.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScoreItemID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCheckItemID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskStandardId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFix(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddUserCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhotoUserMobileTel(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFileId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // getInt is called with no NULL check, which relies on the NOT NULL constraint of
        // EDIT_STATE.
        entity.setEditState(cursor.getInt(offset + 14));
        entity.setType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskDeductionItemId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QuestionFileBean entity, long rowId) {
        // Copies the id SQLite assigned into the entity so later updates and deletes can find the
        // row by key. The same value is returned as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuestionFileBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionFileBean entity) {
        // Unlike getKey, this method requires a non-null entity. A false result means the entity
        // has no row id yet.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this type as updatable through the DAO's update
        // methods.
        return true;
    }
    
}
