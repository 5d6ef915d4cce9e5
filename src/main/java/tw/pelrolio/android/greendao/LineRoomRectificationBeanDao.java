package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.lineroominspection.Rectification.LineRoomRectificationBean;

/** 
 * DAO for table "LINE_ROOM_RECTIFICATION_BEAN".
*/
public class LineRoomRectificationBeanDao extends AbstractDao<LineRoomRectificationBean, Long> {

    public static final String TABLENAME = "LINE_ROOM_RECTIFICATION_BEAN";

    /**
     * Properties of entity LineRoomRectificationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskNo = new Property(2, String.class, "TaskNo", false, "TASK_NO");
        public final static Property CommID = new Property(3, String.class, "CommID", false, "COMM_ID");
        public final static Property BeginTime = new Property(4, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(5, String.class, "EndTime", false, "END_TIME");
        public final static Property TaskStatus = new Property(6, String.class, "TaskStatus", false, "TASK_STATUS");
        public final static Property RoleCode = new Property(7, String.class, "RoleCode", false, "ROLE_CODE");
        public final static Property Batch = new Property(8, String.class, "Batch", false, "BATCH");
        public final static Property CommName = new Property(9, String.class, "CommName", false, "COMM_NAME");
        public final static Property RoleName = new Property(10, String.class, "RoleName", false, "ROLE_NAME");
        public final static Property BatchName = new Property(11, String.class, "BatchName", false, "BATCH_NAME");
        public final static Property RoomCount = new Property(12, int.class, "RoomCount", false, "ROOM_COUNT");
        public final static Property StandardCount = new Property(13, int.class, "StandardCount", false, "STANDARD_COUNT");
        public final static Property CompletedRoomCount = new Property(14, int.class, "CompletedRoomCount", false, "COMPLETED_ROOM_COUNT");
        public final static Property UnqualifiedRoomCount = new Property(15, int.class, "UnqualifiedRoomCount", false, "UNQUALIFIED_ROOM_COUNT");
        public final static Property QualifiedStandardCount = new Property(16, int.class, "QualifiedStandardCount", false, "QUALIFIED_STANDARD_COUNT");
        public final static Property UnqualifiedStandardCount = new Property(17, int.class, "UnqualifiedStandardCount", false, "UNQUALIFIED_STANDARD_COUNT");
        public final static Property StandardPageSize = new Property(18, int.class, "StandardPageSize", false, "STANDARD_PAGE_SIZE");
        public final static Property Range = new Property(19, String.class, "Range", false, "RANGE");
        public final static Property IsUpload = new Property(20, int.class, "isUpload", false, "IS_UPLOAD");
    }


    public LineRoomRectificationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ROOM_RECTIFICATION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TASK_NO\" TEXT," + // 2: TaskNo
                "\"COMM_ID\" TEXT," + // 3: CommID
                "\"BEGIN_TIME\" TEXT," + // 4: BeginTime
                "\"END_TIME\" TEXT," + // 5: EndTime
                "\"TASK_STATUS\" TEXT," + // 6: TaskStatus
                "\"ROLE_CODE\" TEXT," + // 7: RoleCode
                "\"BATCH\" TEXT," + // 8: Batch
                "\"COMM_NAME\" TEXT," + // 9: CommName
                "\"ROLE_NAME\" TEXT," + // 10: RoleName
                "\"BATCH_NAME\" TEXT," + // 11: BatchName
                "\"ROOM_COUNT\" INTEGER NOT NULL ," + // 12: RoomCount
                "\"STANDARD_COUNT\" INTEGER NOT NULL ," + // 13: StandardCount
                "\"COMPLETED_ROOM_COUNT\" INTEGER NOT NULL ," + // 14: CompletedRoomCount
                "\"UNQUALIFIED_ROOM_COUNT\" INTEGER NOT NULL ," + // 15: UnqualifiedRoomCount
                "\"QUALIFIED_STANDARD_COUNT\" INTEGER NOT NULL ," + // 16: QualifiedStandardCount
                "\"UNQUALIFIED_STANDARD_COUNT\" INTEGER NOT NULL ," + // 17: UnqualifiedStandardCount
                "\"STANDARD_PAGE_SIZE\" INTEGER NOT NULL ," + // 18: StandardPageSize
                "\"RANGE\" TEXT," + // 19: Range
                "\"IS_UPLOAD\" INTEGER NOT NULL );");  // 20: isUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ROOM_RECTIFICATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineRoomRectificationBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vTaskNo = entity.getTaskNo();
        if (vTaskNo != null) {
            stmt.bindString(3, vTaskNo);
        }
 
        String vCommID = entity.getCommID();
        if (vCommID != null) {
            stmt.bindString(4, vCommID);
        }
 
        String vBeginTime = entity.getBeginTime();
        if (vBeginTime != null) {
            stmt.bindString(5, vBeginTime);
        }
 
        String vEndTime = entity.getEndTime();
        if (vEndTime != null) {
            stmt.bindString(6, vEndTime);
        }
 
        String vTaskStatus = entity.getTaskStatus();
        if (vTaskStatus != null) {
            stmt.bindString(7, vTaskStatus);
        }
 
        String vRoleCode = entity.getRoleCode();
        if (vRoleCode != null) {
            stmt.bindString(8, vRoleCode);
        }
 
        String vBatch = entity.getBatch();
        if (vBatch != null) {
            stmt.bindString(9, vBatch);
        }
 
        String vCommName = entity.getCommName();
        if (vCommName != null) {
            stmt.bindString(10, vCommName);
        }
 
        String vRoleName = entity.getRoleName();
        if (vRoleName != null) {
            stmt.bindString(11, vRoleName);
        }
 
        String vBatchName = entity.getBatchName();
        if (vBatchName != null) {
            stmt.bindString(12, vBatchName);
        }
        stmt.bindLong(13, entity.getRoomCount());
        stmt.bindLong(14, entity.getStandardCount());
        stmt.bindLong(15, entity.getCompletedRoomCount());
        stmt.bindLong(16, entity.getUnqualifiedRoomCount());
        stmt.bindLong(17, entity.getQualifiedStandardCount());
        stmt.bindLong(18, entity.getUnqualifiedStandardCount());
        stmt.bindLong(19, entity.getStandardPageSize());
 
        String vRange = entity.getRange();
        if (vRange != null) {
            stmt.bindString(20, vRange);
        }
        stmt.bindLong(21, entity.getIsUpload());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineRoomRectificationBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LineRoomRectificationBean readEntity(Cursor cursor, int offset) {
        LineRoomRectificationBean entity = new LineRoomRectificationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CommID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BeginTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // EndTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // TaskStatus
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // RoleCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Batch
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CommName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // RoleName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // BatchName
            cursor.getInt(offset + 12), // RoomCount
            cursor.getInt(offset + 13), // StandardCount
            cursor.getInt(offset + 14), // CompletedRoomCount
            cursor.getInt(offset + 15), // UnqualifiedRoomCount
            cursor.getInt(offset + 16), // QualifiedStandardCount
            cursor.getInt(offset + 17), // UnqualifiedStandardCount
            cursor.getInt(offset + 18), // StandardPageSize
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Range
            cursor.getInt(offset + 20) // isUpload
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LineRoomRectificationBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBeginTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRoleCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBatch(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRoleName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBatchName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRoomCount(cursor.getInt(offset + 12));
        entity.setStandardCount(cursor.getInt(offset + 13));
        entity.setCompletedRoomCount(cursor.getInt(offset + 14));
        entity.setUnqualifiedRoomCount(cursor.getInt(offset + 15));
        entity.setQualifiedStandardCount(cursor.getInt(offset + 16));
        entity.setUnqualifiedStandardCount(cursor.getInt(offset + 17));
        entity.setStandardPageSize(cursor.getInt(offset + 18));
        entity.setRange(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsUpload(cursor.getInt(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LineRoomRectificationBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LineRoomRectificationBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineRoomRectificationBean entity) {
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
