/*
 * Stores LineRoomRectifyBean objects in LINE_ROOM_RECTIFY_BEAN, a table with the shared line room
 * task columns and nothing more. LineRoomTaskDao does all the binding, cursor reading and key
 * handling. This class adds the table name, the Properties greenDAO takes its columns from, a
 * factory for empty beans, and the SQL to create and drop the table.
 */
package tw.pelrolio.android.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;

/** 
 * DAO for table "LINE_ROOM_RECTIFY_BEAN".
*/
public class LineRoomRectifyBeanDao extends LineRoomTaskDao<LineRoomRectifyBean> {

    /**
     * createTable hands this name to createTableSql, and dropTable writes the same name into its
     * SQL.
     */
    public static final String TABLENAME = "LINE_ROOM_RECTIFY_BEAN";

    /**
     * Properties of entity LineRoomRectifyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These twenty-one ordinals have to line up with the shared create SQL and with
         * LineRoomTaskDao's bind positions (ordinal plus one) and cursor reads (offset plus
         * ordinal). A column added here must also be added in those places.
         */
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


    public LineRoomRectifyBeanDao(DaoConfig config, DaoSession daoSession) {
        // The shared readEntity calls this constructor reference to get each LineRoomRectifyBean
        // it fills.
        super(config, daoSession, LineRoomRectifyBean::new);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The shared SQL gives _id AUTOINCREMENT and marks the int columns NOT NULL, so those
        // columns must always be bound.
        db.execSQL(createTableSql(TABLENAME, ifNotExists));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS, added when ifExists is true, keeps a drop of a missing table from failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_ROOM_RECTIFY_BEAN\"";
        db.execSQL(sql);
    }

}
