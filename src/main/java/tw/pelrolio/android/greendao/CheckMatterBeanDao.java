/*
 * Persists CheckMatterBean records in the CHECK_MATTER_BEAN SQLite table through greenDAO's
 * AbstractDao. Each record has a Long row key, twenty-four optional text fields and one required
 * boolean. The Properties ordinals, the createTable column order, the bindValues parameters
 * (ordinal + 1) and the readEntity cursor positions (offset + ordinal) form one shared layout that
 * must change together. Strings are bound only when non-null and read back with NULL checks. The
 * IsRoomStatus boolean is always written as 1 or 0 and read back with no NULL check. After an
 * insert, updateKeyAfterInsert stores the assigned row id on the entity, and hasKey and getKey
 * report it.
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

import tw.pelrolio.android.bean.lineroominspection.CheckMatterBean;

/** 
 * DAO for table "CHECK_MATTER_BEAN".
*/
public class CheckMatterBeanDao extends AbstractDao<CheckMatterBean, Long> {

    public static final String TABLENAME = "CHECK_MATTER_BEAN";

    /**
     * Properties of entity CheckMatterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key property: ordinal 0 maps to bind parameter 1 and cursor column offset + 0,
         * under the SQL column "_id".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property RoomID = new Property(2, String.class, "RoomID", false, "ROOM_ID");
        public final static Property BuildSNum = new Property(3, String.class, "BuildSNum", false, "BUILD_SNUM");
        public final static Property UnitSNum = new Property(4, String.class, "UnitSNum", false, "UNIT_SNUM");
        public final static Property FloorsNum = new Property(5, String.class, "FloorsNum", false, "FLOORS_NUM");
        public final static Property RoomSNum = new Property(6, String.class, "RoomSNum", false, "ROOM_SNUM");
        public final static Property ObjectId = new Property(7, String.class, "ObjectId", false, "OBJECT_ID");
        public final static Property ObjectName = new Property(8, String.class, "ObjectName", false, "OBJECT_NAME");
        public final static Property StandardId = new Property(9, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property StandardCode = new Property(10, String.class, "StandardCode", false, "STANDARD_CODE");
        public final static Property Content = new Property(11, String.class, "Content", false, "CONTENT");
        public final static Property ResponsibleUnitID = new Property(12, String.class, "ResponsibleUnitID", false, "RESPONSIBLE_UNIT_ID");
        public final static Property ResponsibleUnitName = new Property(13, String.class, "ResponsibleUnitName", false, "RESPONSIBLE_UNIT_NAME");
        public final static Property RectificationUnitID = new Property(14, String.class, "RectificationUnitID", false, "RECTIFICATION_UNIT_ID");
        public final static Property RectificationUnitName = new Property(15, String.class, "RectificationUnitName", false, "RECTIFICATION_UNIT_NAME");
        public final static Property ProblemTypeId = new Property(16, String.class, "ProblemTypeId", false, "PROBLEM_TYPE_ID");
        public final static Property ProblemTypeName = new Property(17, String.class, "ProblemTypeName", false, "PROBLEM_TYPE_NAME");
        public final static Property BatchName = new Property(18, String.class, "BatchName", false, "BATCH_NAME");
        public final static Property Depict = new Property(19, String.class, "Depict", false, "DEPICT");
        public final static Property File = new Property(20, String.class, "File", false, "FILE");
        public final static Property IsQualified = new Property(21, String.class, "IsQualified", false, "IS_QUALIFIED");
        public final static Property Save = new Property(22, String.class, "Save", false, "SAVE");
        /**
         * IsRoomStatus is the only primitive field. It is a boolean stored as INTEGER NOT NULL, so
         * it has no null state and is written and read without a null branch.
         */
        public final static Property IsRoomStatus = new Property(23, boolean.class, "IsRoomStatus", false, "IS_ROOM_STATUS");
        public final static Property CompleteData = new Property(24, String.class, "CompleteData", false, "COMPLETE_DATA");
        /**
         * CauseName has the last ordinal, 25, so it binds as parameter 26 and is read from offset
         * + 25. A new column would continue this numbering in createTable, bindValues and both
         * readEntity methods.
         */
        public final static Property CauseName = new Property(25, String.class, "CauseName", false, "CAUSE_NAME");
    }


    public CheckMatterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix gives a plain CREATE TABLE, which fails if APP data already holds the
        // table. The IF NOT EXISTS prefix makes the call repeatable.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Creates twenty-six columns in ordinal order. Only _id (PRIMARY KEY) and IS_ROOM_STATUS
        // (NOT NULL) carry constraints, so every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_MATTER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"ROOM_ID\" TEXT," + // 2: RoomID
                "\"BUILD_SNUM\" TEXT," + // 3: BuildSNum
                "\"UNIT_SNUM\" TEXT," + // 4: UnitSNum
                "\"FLOORS_NUM\" TEXT," + // 5: FloorsNum
                "\"ROOM_SNUM\" TEXT," + // 6: RoomSNum
                "\"OBJECT_ID\" TEXT," + // 7: ObjectId
                "\"OBJECT_NAME\" TEXT," + // 8: ObjectName
                "\"STANDARD_ID\" TEXT," + // 9: StandardId
                "\"STANDARD_CODE\" TEXT," + // 10: StandardCode
                "\"CONTENT\" TEXT," + // 11: Content
                "\"RESPONSIBLE_UNIT_ID\" TEXT," + // 12: ResponsibleUnitID
                "\"RESPONSIBLE_UNIT_NAME\" TEXT," + // 13: ResponsibleUnitName
                "\"RECTIFICATION_UNIT_ID\" TEXT," + // 14: RectificationUnitID
                "\"RECTIFICATION_UNIT_NAME\" TEXT," + // 15: RectificationUnitName
                "\"PROBLEM_TYPE_ID\" TEXT," + // 16: ProblemTypeId
                "\"PROBLEM_TYPE_NAME\" TEXT," + // 17: ProblemTypeName
                "\"BATCH_NAME\" TEXT," + // 18: BatchName
                "\"DEPICT\" TEXT," + // 19: Depict
                "\"FILE\" TEXT," + // 20: File
                "\"IS_QUALIFIED\" TEXT," + // 21: IsQualified
                "\"SAVE\" TEXT," + // 22: Save
                "\"IS_ROOM_STATUS\" INTEGER NOT NULL ," + // 23: IsRoomStatus
                "\"COMPLETE_DATA\" TEXT," + // 24: CompleteData
                "\"CAUSE_NAME\" TEXT);");  // 25: CauseName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQL error, so pass true when the
        // table may not be there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_MATTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckMatterBean entity) {
        // Clearing is needed because the statement is reused. Any field skipped below as null then
        // stores NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // When dbId is null nothing is bound, and SQLite's INTEGER PRIMARY KEY assigns the row id
        // during insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // From here on, each non-null string goes to the parameter one above its ordinal. TaskId,
        // ordinal 1, becomes parameter 2.
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vRoomID = entity.getRoomID();
        if (vRoomID != null) {
            stmt.bindString(3, vRoomID);
        }
 
        // The building, unit, floor and room numbers are bound as strings into TEXT columns, so
        // any formatting such as leading zeros is stored exactly as the entity holds it.
        String vBuildSNum = entity.getBuildSNum();
        if (vBuildSNum != null) {
            stmt.bindString(4, vBuildSNum);
        }
 
        String vUnitSNum = entity.getUnitSNum();
        if (vUnitSNum != null) {
            stmt.bindString(5, vUnitSNum);
        }
 
        String vFloorsNum = entity.getFloorsNum();
        if (vFloorsNum != null) {
            stmt.bindString(6, vFloorsNum);
        }
 
        String vRoomSNum = entity.getRoomSNum();
        if (vRoomSNum != null) {
            stmt.bindString(7, vRoomSNum);
        }
 
        String vObjectId = entity.getObjectId();
        if (vObjectId != null) {
            stmt.bindString(8, vObjectId);
        }
 
        String vObjectName = entity.getObjectName();
        if (vObjectName != null) {
            stmt.bindString(9, vObjectName);
        }
 
        // StandardId and StandardCode take parameters 10 and 11, matching ordinals 9 and 10.
        String vStandardId = entity.getStandardId();
        if (vStandardId != null) {
            stmt.bindString(10, vStandardId);
        }
 
        String vStandardCode = entity.getStandardCode();
        if (vStandardCode != null) {
            stmt.bindString(11, vStandardCode);
        }
 
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(12, vContent);
        }
 
        String vResponsibleUnitID = entity.getResponsibleUnitID();
        if (vResponsibleUnitID != null) {
            stmt.bindString(13, vResponsibleUnitID);
        }
 
        String vResponsibleUnitName = entity.getResponsibleUnitName();
        if (vResponsibleUnitName != null) {
            stmt.bindString(14, vResponsibleUnitName);
        }
 
        // Rectification unit fields use parameters 15 and 16, directly after the responsible unit
        // pair at 13 and 14.
        String vRectificationUnitID = entity.getRectificationUnitID();
        if (vRectificationUnitID != null) {
            stmt.bindString(15, vRectificationUnitID);
        }
 
        String vRectificationUnitName = entity.getRectificationUnitName();
        if (vRectificationUnitName != null) {
            stmt.bindString(16, vRectificationUnitName);
        }
 
        String vProblemTypeId = entity.getProblemTypeId();
        if (vProblemTypeId != null) {
            stmt.bindString(17, vProblemTypeId);
        }
 
        String vProblemTypeName = entity.getProblemTypeName();
        if (vProblemTypeName != null) {
            stmt.bindString(18, vProblemTypeName);
        }
 
        String vBatchName = entity.getBatchName();
        if (vBatchName != null) {
            stmt.bindString(19, vBatchName);
        }
 
        String vDepict = entity.getDepict();
        if (vDepict != null) {
            stmt.bindString(20, vDepict);
        }
 
        String vFile = entity.getFile();
        if (vFile != null) {
            stmt.bindString(21, vFile);
        }
 
        // IsQualified is a String, not a boolean. Unlike IsRoomStatus below, it may be null and is
        // stored verbatim as TEXT.
        String vIsQualified = entity.getIsQualified();
        if (vIsQualified != null) {
            stmt.bindString(22, vIsQualified);
        }
 
        String vSave = entity.getSave();
        if (vSave != null) {
            stmt.bindString(23, vSave);
        }
        // The boolean is always bound as parameter 24, true as 1L and false as 0L, which keeps the
        // NOT NULL constraint on IS_ROOM_STATUS satisfied.
        stmt.bindLong(24, entity.getIsRoomStatus() ? 1L: 0L);
 
        // Nullable strings resume after the boolean. CompleteData is parameter 25 because its
        // ordinal is 24.
        String vCompleteData = entity.getCompleteData();
        if (vCompleteData != null) {
            stmt.bindString(25, vCompleteData);
        }
 
        String vCauseName = entity.getCauseName();
        if (vCauseName != null) {
            stmt.bindString(26, vCauseName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckMatterBean entity) {
        // Adapts the raw Android statement to greenDAO's DatabaseStatement wrapper so both
        // overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column rather than relying on what getLong yields for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckMatterBean readEntity(Cursor cursor, int offset) {
        // Reads twenty-six consecutive columns from offset, so with offset 3 CauseName comes from
        // column 28. IsRoomStatus is read as getShort(offset + 23) != 0 without an isNull check,
        // relying on the NOT NULL column: a stored 1 gives true and 0 gives false.
        CheckMatterBean entity = new CheckMatterBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RoomID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BuildSNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // UnitSNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // FloorsNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // RoomSNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ObjectId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ObjectName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // StandardId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // StandardCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Content
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ResponsibleUnitID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ResponsibleUnitName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // RectificationUnitID
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RectificationUnitName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ProblemTypeId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ProblemTypeName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // BatchName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Depict
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // File
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // IsQualified
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Save
            cursor.getShort(offset + 23) != 0, // IsRoomStatus
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // CompleteData
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // CauseName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckMatterBean entity, int offset) {
        // Overwrites every field of an existing instance through its setters, using the same
        // positions as the constructing overload. Fields that are NULL in the row become null.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBuildSNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnitSNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFloorsNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoomSNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObjectId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setObjectName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStandardId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStandardCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setResponsibleUnitID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setResponsibleUnitName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRectificationUnitID(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRectificationUnitName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProblemTypeId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProblemTypeName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBatchName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDepict(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFile(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsQualified(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSave(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Same rule as the constructor path: any non-zero stored value becomes true.
        entity.setIsRoomStatus(cursor.getShort(offset + 23) != 0);
        entity.setCompleteData(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCauseName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckMatterBean entity, long rowId) {
        // The row id returned by SQLite, for example 42, becomes dbId, so hasKey turns true and
        // later updates target that row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckMatterBean entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckMatterBean entity) {
        // Unlike getKey, this has no null guard, so a null entity throws NullPointerException.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true declares that entities of this type can be updated and refreshed in place
        // through the setter-based readEntity.
        return true;
    }
    
}
