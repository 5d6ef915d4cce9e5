/*
 * Maps TrashPoint entities to the TRASH_POINT table through the shared point DAO. The Properties
 * class describes 21 columns, ordinals 0 to 20, for queries. Like TrashBeanDao, it provides
 * entities by overriding newEntity rather than by passing a constructor reference. Like
 * TrashIncidentDao, its createTable uses the two-argument createTableSql.
 */
package tw.pelrolio.android.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Trash.TrashPoint;

/** 
 * DAO for table "TRASH_POINT".
*/
public class TrashPointDao extends PatrolPointDao<TrashPoint> {

    public static final String TABLENAME = "TRASH_POINT";

    /**
     * Properties of entity TrashPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key sits at ordinal 0 and is stored in _id. Its boxed Long allows null.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(4, String.class, "PointName", false, "POINT_NAME");
        public final static Property PointState = new Property(5, int.class, "PointState", false, "POINT_STATE");
        public final static Property Addr = new Property(6, String.class, "Addr", false, "ADDR");
        public final static Property Map = new Property(7, String.class, "Map", false, "MAP");
        public final static Property IsMustCheck = new Property(8, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property Sort = new Property(9, int.class, "Sort", false, "SORT");
        public final static Property DidTime = new Property(10, String.class, "DidTime", false, "DID_TIME");
        public final static Property DidUserCode = new Property(11, String.class, "DidUserCode", false, "DID_USER_CODE");
        public final static Property DidUserName = new Property(12, String.class, "DidUserName", false, "DID_USER_NAME");
        public final static Property IncidentCount = new Property(13, int.class, "IncidentCount", false, "INCIDENT_COUNT");
        public final static Property FileCount = new Property(14, int.class, "FileCount", false, "FILE_COUNT");
        /**
         * RegionalID is a primitive long, unlike the boxed Long key, so it always holds a number
         * and can never be null.
         */
        public final static Property RegionalID = new Property(15, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(16, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        /**
         * The property name "isUpdate" begins in lowercase, unlike the others, so name-based
         * lookups must match that spelling. The column is IS_UPDATE.
         */
        public final static Property IsUpdate = new Property(17, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(18, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property SpaceId = new Property(19, String.class, "SpaceId", false, "SPACE_ID");
        /**
         * Remark has ordinal 20 and is the last column, so a new column would take ordinal 21.
         */
        public final static Property Remark = new Property(20, String.class, "Remark", false, "REMARK");
    }


    public TrashPointDao(DaoConfig config, DaoSession daoSession) {
        // No entity factory is passed here. The newEntity override below creates the entities.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Uses the two-argument createTableSql overload with TABLENAME.
        db.execSQL(createTableSql(TABLENAME, ifNotExists));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The quoted name is hardcoded, so renaming TABLENAME also requires changing this string.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRASH_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected TrashPoint newEntity() {
        // Builds a new TrashPoint on every call, so instances are never reused between calls.
        return new TrashPoint();
    }

}
