/*
 * Stores LineRoomInspectionBean objects in LINE_ROOM_INSPECTION_BEAN. It reuses the shared line
 * room task binding and reading and adds one column, SORT, after the shared twenty-one. Its
 * Properties list all twenty-two columns, ordinals 0 to 21, and the table SQL is written out here
 * rather than taken from createTableSql. Binding and reading both run the shared code first and
 * then handle SORT. The shared readEntity that builds a new entity calls the overridable fill
 * method, so new and refreshed entities both get SORT.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;

/** 
 * DAO for table "LINE_ROOM_INSPECTION_BEAN".
*/
public class LineRoomInspectionBeanDao extends LineRoomTaskDao<LineRoomInspectionBean> {

    /**
     * Matches the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "LINE_ROOM_INSPECTION_BEAN";

    /**
     * Properties of entity LineRoomInspectionBean.<br/>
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
        /**
         * SORT is the one column beyond the shared set; ordinal 21 is why it binds at parameter 22
         * and reads at offset plus 21.
         */
        public final static Property Sort = new Property(21, int.class, "Sort", false, "SORT");
    }


    public LineRoomInspectionBeanDao(DaoConfig config, DaoSession daoSession) {
        // The constructor reference lets the shared readEntity create a blank
        // LineRoomInspectionBean before filling it from the cursor.
        super(config, daoSession, LineRoomInspectionBean::new);
    }

    /** Creates the underlying database table (its key, unlike the shared one's, is not AUTOINCREMENT). */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The shared columns are listed again here, so any change to createTableSql's columns has
        // to be copied into this SQL. SORT comes last and is NOT NULL, like the other int columns.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_ROOM_INSPECTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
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
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 20: isUpload
                "\"SORT\" INTEGER NOT NULL );");  // 21: Sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ROOM_INSPECTION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, LineRoomInspectionBean entity) {
        // The shared code starts by clearing every binding, so SORT must be bound after this call.
        // Bound earlier, it would be wiped and sent as NULL, which the NOT NULL SORT column
        // rejects.
        super.bindValues(stmt, entity);
        // Sort is a primitive int, so it is always bound, widened to long, at parameter 22
        // (ordinal 21 plus one).
        stmt.bindLong(22, entity.getSort());
    }

    @Override
    public void readEntity(Cursor cursor, LineRoomInspectionBean entity, int offset) {
        // Fills columns 0 to 20 through the shared mapping first.
        super.readEntity(cursor, entity, offset);
        // SORT is NOT NULL, so it is read with getInt and no null check; with offset 0 it is
        // cursor column 21.
        entity.setSort(cursor.getInt(offset + 21));
    }

}
