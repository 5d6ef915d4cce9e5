/*
 * Stores and loads RectificationObjectStandardBean objects in the
 * RECTIFICATION_OBJECT_STANDARD_BEAN SQLite table through greenDAO's AbstractDao, with a Long row
 * id in "_id" as the key. createTable and dropTable run the schema SQL. bindValues fills the
 * statement's 24 parameters from the entity, and the two readEntity methods build or refresh an
 * entity from a cursor row. The Properties ordinals, the CREATE TABLE column list, the bind
 * indices and the cursor offsets all follow one column order, so any added, removed or reordered
 * field must change in all of them together. Apart from the key, every field is a String in a
 * nullable TEXT column, so each one may round-trip as null.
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

import tw.pelrolio.android.bean.lineroominspection.Rectification.RectificationObjectStandardBean;

/** 
 * DAO for table "RECTIFICATION_OBJECT_STANDARD_BEAN".
*/
public class RectificationObjectStandardBeanDao extends AbstractDao<RectificationObjectStandardBean, Long> {

    /**
     * The name is also repeated as quoted literals in createTable and dropTable, so a rename has
     * to touch all three.
     */
    public static final String TABLENAME = "RECTIFICATION_OBJECT_STANDARD_BEAN";

    /**
     * Properties of entity RectificationObjectStandardBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, with the primary-key flag set, maps dbId to "_id". Each ordinal is both the
         * cursor offset used when reading and one less than the bind index; for example,
         * StandardCode has ordinal 5, is read at offset + 5 and is bound at index 6.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property RoomID = new Property(2, String.class, "RoomID", false, "ROOM_ID");
        public final static Property ObjectId = new Property(3, String.class, "ObjectId", false, "OBJECT_ID");
        public final static Property StandardId = new Property(4, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property StandardCode = new Property(5, String.class, "StandardCode", false, "STANDARD_CODE");
        public final static Property Content = new Property(6, String.class, "Content", false, "CONTENT");
        public final static Property DutyUnitId = new Property(7, String.class, "DutyUnitId", false, "DUTY_UNIT_ID");
        public final static Property RectificationUnitId = new Property(8, String.class, "RectificationUnitId", false, "RECTIFICATION_UNIT_ID");
        public final static Property ProblemType = new Property(9, String.class, "ProblemType", false, "PROBLEM_TYPE");
        public final static Property ProblemContent = new Property(10, String.class, "ProblemContent", false, "PROBLEM_CONTENT");
        public final static Property FollowProblemContent = new Property(11, String.class, "FollowProblemContent", false, "FOLLOW_PROBLEM_CONTENT");
        /**
         * PollingCompleteDate, RealCompleteDate and CheckDate are all TEXT. Sorting or range
         * queries on them follow string order, which matches date order only if the stored format
         * sorts that way.
         */
        public final static Property PollingCompleteDate = new Property(12, String.class, "PollingCompleteDate", false, "POLLING_COMPLETE_DATE");
        public final static Property RealCompleteDate = new Property(13, String.class, "RealCompleteDate", false, "REAL_COMPLETE_DATE");
        public final static Property CompleteRemark = new Property(14, String.class, "CompleteRemark", false, "COMPLETE_REMARK");
        /**
         * ReworkTimes is stored as TEXT rather than a number, so comparisons in queries are string
         * comparisons; for example, "10" sorts before "9".
         */
        public final static Property ReworkTimes = new Property(15, String.class, "ReworkTimes", false, "REWORK_TIMES");
        public final static Property ObjectName = new Property(16, String.class, "ObjectName", false, "OBJECT_NAME");
        public final static Property ProblemTypeName = new Property(17, String.class, "ProblemTypeName", false, "PROBLEM_TYPE_NAME");
        public final static Property DutyUnitName = new Property(18, String.class, "DutyUnitName", false, "DUTY_UNIT_NAME");
        public final static Property RectificationUnitName = new Property(19, String.class, "RectificationUnitName", false, "RECTIFICATION_UNIT_NAME");
        /**
         * FilePath (ordinal 20) and File (ordinal 23) are separate columns, and each is bound and
         * read on its own.
         */
        public final static Property FilePath = new Property(20, String.class, "FilePath", false, "FILE_PATH");
        public final static Property IsQualified = new Property(21, String.class, "IsQualified", false, "IS_QUALIFIED");
        public final static Property CheckDate = new Property(22, String.class, "CheckDate", false, "CHECK_DATE");
        public final static Property File = new Property(23, String.class, "File", false, "FILE");
    }


    public RectificationObjectStandardBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " lets the clause sit directly before the quoted
        // table name. Without it, creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only "_id" carries a constraint; as INTEGER PRIMARY KEY it is SQLite's rowid alias. The
        // other 23 columns are plain TEXT with no NOT NULL, which matches the null checks in
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"RECTIFICATION_OBJECT_STANDARD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"ROOM_ID\" TEXT," + // 2: RoomID
                "\"OBJECT_ID\" TEXT," + // 3: ObjectId
                "\"STANDARD_ID\" TEXT," + // 4: StandardId
                "\"STANDARD_CODE\" TEXT," + // 5: StandardCode
                "\"CONTENT\" TEXT," + // 6: Content
                "\"DUTY_UNIT_ID\" TEXT," + // 7: DutyUnitId
                "\"RECTIFICATION_UNIT_ID\" TEXT," + // 8: RectificationUnitId
                "\"PROBLEM_TYPE\" TEXT," + // 9: ProblemType
                "\"PROBLEM_CONTENT\" TEXT," + // 10: ProblemContent
                "\"FOLLOW_PROBLEM_CONTENT\" TEXT," + // 11: FollowProblemContent
                "\"POLLING_COMPLETE_DATE\" TEXT," + // 12: PollingCompleteDate
                "\"REAL_COMPLETE_DATE\" TEXT," + // 13: RealCompleteDate
                "\"COMPLETE_REMARK\" TEXT," + // 14: CompleteRemark
                "\"REWORK_TIMES\" TEXT," + // 15: ReworkTimes
                "\"OBJECT_NAME\" TEXT," + // 16: ObjectName
                "\"PROBLEM_TYPE_NAME\" TEXT," + // 17: ProblemTypeName
                "\"DUTY_UNIT_NAME\" TEXT," + // 18: DutyUnitName
                "\"RECTIFICATION_UNIT_NAME\" TEXT," + // 19: RectificationUnitName
                "\"FILE_PATH\" TEXT," + // 20: FilePath
                "\"IS_QUALIFIED\" TEXT," + // 21: IsQualified
                "\"CHECK_DATE\" TEXT," + // 22: CheckDate
                "\"FILE\" TEXT);");  // 23: File
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error;
        // true skips it silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECTIFICATION_OBJECT_STANDARD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RectificationObjectStandardBean entity) {
        // Null fields below are left unbound, so clearing first stops a value from the previously
        // bound entity from leaking into the same index. Cleared parameters are written as NULL.
        stmt.clearBindings();
 
        // When dbId is null, parameter 1 stays NULL and SQLite assigns a new row id on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Every remaining field follows the same pattern: it is bound only when non-null, at index
        // ordinal + 1. For example, TaskId has ordinal 1 and binds at index 2.
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vRoomID = entity.getRoomID();
        if (vRoomID != null) {
            stmt.bindString(3, vRoomID);
        }
 
        String vObjectId = entity.getObjectId();
        if (vObjectId != null) {
            stmt.bindString(4, vObjectId);
        }
 
        String vStandardId = entity.getStandardId();
        if (vStandardId != null) {
            stmt.bindString(5, vStandardId);
        }
 
        String vStandardCode = entity.getStandardCode();
        if (vStandardCode != null) {
            stmt.bindString(6, vStandardCode);
        }
 
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(7, vContent);
        }
 
        String vDutyUnitId = entity.getDutyUnitId();
        if (vDutyUnitId != null) {
            stmt.bindString(8, vDutyUnitId);
        }
 
        String vRectificationUnitId = entity.getRectificationUnitId();
        if (vRectificationUnitId != null) {
            stmt.bindString(9, vRectificationUnitId);
        }
 
        String vProblemType = entity.getProblemType();
        if (vProblemType != null) {
            stmt.bindString(10, vProblemType);
        }
 
        String vProblemContent = entity.getProblemContent();
        if (vProblemContent != null) {
            stmt.bindString(11, vProblemContent);
        }
 
        String vFollowProblemContent = entity.getFollowProblemContent();
        if (vFollowProblemContent != null) {
            stmt.bindString(12, vFollowProblemContent);
        }
 
        String vPollingCompleteDate = entity.getPollingCompleteDate();
        if (vPollingCompleteDate != null) {
            stmt.bindString(13, vPollingCompleteDate);
        }
 
        String vRealCompleteDate = entity.getRealCompleteDate();
        if (vRealCompleteDate != null) {
            stmt.bindString(14, vRealCompleteDate);
        }
 
        String vCompleteRemark = entity.getCompleteRemark();
        if (vCompleteRemark != null) {
            stmt.bindString(15, vCompleteRemark);
        }
 
        String vReworkTimes = entity.getReworkTimes();
        if (vReworkTimes != null) {
            stmt.bindString(16, vReworkTimes);
        }
 
        String vObjectName = entity.getObjectName();
        if (vObjectName != null) {
            stmt.bindString(17, vObjectName);
        }
 
        String vProblemTypeName = entity.getProblemTypeName();
        if (vProblemTypeName != null) {
            stmt.bindString(18, vProblemTypeName);
        }
 
        String vDutyUnitName = entity.getDutyUnitName();
        if (vDutyUnitName != null) {
            stmt.bindString(19, vDutyUnitName);
        }
 
        String vRectificationUnitName = entity.getRectificationUnitName();
        if (vRectificationUnitName != null) {
            stmt.bindString(20, vRectificationUnitName);
        }
 
        String vFilePath = entity.getFilePath();
        if (vFilePath != null) {
            stmt.bindString(21, vFilePath);
        }
 
        String vIsQualified = entity.getIsQualified();
        if (vIsQualified != null) {
            stmt.bindString(22, vIsQualified);
        }
 
        String vCheckDate = entity.getCheckDate();
        if (vCheckDate != null) {
            stmt.bindString(23, vCheckDate);
        }
 
        // File is the last parameter, index 24, matching ordinal 23. A new trailing column would
        // take index 25 here and offset + 24 in both readEntity methods.
        String vFile = entity.getFile();
        if (vFile != null) {
            stmt.bindString(24, vFile);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RectificationObjectStandardBean entity) {
        // Wraps the Android SQLiteStatement in greenDAO's DatabaseStatement so this overload
        // reuses the binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block. A NULL there gives null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RectificationObjectStandardBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in the entity constructor's parameter order, which mirrors the
        // column order. Every index is shifted by offset so the entity's columns can start
        // anywhere in the row.
        RectificationObjectStandardBean entity = new RectificationObjectStandardBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RoomID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ObjectId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // StandardId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // StandardCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DutyUnitId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // RectificationUnitId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ProblemType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ProblemContent
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // FollowProblemContent
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PollingCompleteDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // RealCompleteDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CompleteRemark
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ReworkTimes
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ObjectName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ProblemTypeName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // DutyUnitName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // RectificationUnitName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // FilePath
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // IsQualified
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // CheckDate
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // File
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RectificationObjectStandardBean entity, int offset) {
        // Refreshes an existing instance in place with the same offsets as the constructor-based
        // readEntity. A column change must be made in both methods.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setObjectId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStandardId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandardCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDutyUnitId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRectificationUnitId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProblemType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProblemContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFollowProblemContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPollingCompleteDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRealCompleteDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCompleteRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReworkTimes(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setObjectName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProblemTypeName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDutyUnitName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRectificationUnitName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFilePath(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsQualified(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCheckDate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // The last column is read at offset + 23, which must stay in step with index 24 in
        // bindValues and ordinal 23 in Properties.
        entity.setFile(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RectificationObjectStandardBean entity, long rowId) {
        // Writes the row id SQLite assigned on insert back into the entity, so later updates and
        // deletes can target the row. The same value is returned as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RectificationObjectStandardBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RectificationObjectStandardBean entity) {
        // Unlike getKey, this method requires a non-null entity. A false result means the entity
        // has not yet been given a row id.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this type as updatable through the DAO's update
        // methods.
        return true;
    }
    
}
