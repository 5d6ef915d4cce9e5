/*
 * Describes how GreenBean rows are stored in the GREEN_BEAN table and creates or drops that table,
 * while the shared reading and writing come from PatrolTaskDao. The Properties constants give each
 * of the 45 columns an ordinal, a Java type, the entity property name and the SQL column name, for
 * use in query conditions and column lookups. createTable builds its SQL through the inherited
 * createTableSql helper, and dropTable writes its own statement. newEntity overrides the base
 * class's factory method with a blank GreenBean. Both table methods are static and take the
 * Database directly, so they can run before any DAO instance exists.
 */
package tw.pelrolio.android.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Green.GreenBean;

/** 
 * DAO for table "GREEN_BEAN".
*/
public class GreenBeanDao extends PatrolTaskDao<GreenBean> {

    /**
     * Unquoted table name passed to createTableSql; dropTable repeats it as a quoted literal
     * instead of using this constant, so a rename must change both.
     */
    public static final String TABLENAME = "GREEN_BEAN";

    /**
     * Properties of entity GreenBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, flagged by the true argument and stored in the _id column;
         * its type is the boxed Long, so it can be null, whereas every other Property here passes
         * false and uses ordinals 1 to 44 without gaps.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property StandardPager = new Property(1, int.class, "StandardPager", false, "STANDARD_PAGER");
        public final static Property StandardPageSize = new Property(2, int.class, "StandardPageSize", false, "STANDARD_PAGE_SIZE");
        public final static Property StandardCount = new Property(3, int.class, "StandardCount", false, "STANDARD_COUNT");
        public final static Property PointPager = new Property(4, int.class, "PointPager", false, "POINT_PAGER");
        public final static Property PointPageSize = new Property(5, int.class, "PointPageSize", false, "POINT_PAGE_SIZE");
        public final static Property PointCount = new Property(6, int.class, "PointCount", false, "POINT_COUNT");
        public final static Property UploadPointPager = new Property(7, int.class, "UploadPointPager", false, "UPLOAD_POINT_PAGER");
        /**
         * TaskId through TaskTypeName are String columns, mixed with primitive int ones such as
         * IsScore; primitive types cannot carry null, so only the String columns and the Long key
         * can.
         */
        public final static Property TaskId = new Property(8, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskNO = new Property(9, String.class, "TaskNO", false, "TASK_NO");
        public final static Property AddUserCode = new Property(10, String.class, "AddUserCode", false, "ADD_USER_CODE");
        public final static Property AddTime = new Property(11, String.class, "AddTime", false, "ADD_TIME");
        public final static Property PlanName = new Property(12, String.class, "PlanName", false, "PLAN_NAME");
        public final static Property CommId = new Property(13, String.class, "CommId", false, "COMM_ID");
        public final static Property TaskUserName = new Property(14, String.class, "TaskUserName", false, "TASK_USER_NAME");
        public final static Property TaskRoleName = new Property(15, String.class, "TaskRoleName", false, "TASK_ROLE_NAME");
        public final static Property TaskLevelName = new Property(16, String.class, "TaskLevelName", false, "TASK_LEVEL_NAME");
        public final static Property IsScore = new Property(17, int.class, "IsScore", false, "IS_SCORE");
        public final static Property TaskTypeName = new Property(18, String.class, "TaskTypeName", false, "TASK_TYPE_NAME");
        public final static Property TaskSource = new Property(19, String.class, "TaskSource", false, "TASK_SOURCE");
        public final static Property FrequencyTitle = new Property(20, String.class, "FrequencyTitle", false, "FREQUENCY_TITLE");
        public final static Property BeginTime = new Property(21, String.class, "BeginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(22, String.class, "EndTime", false, "END_TIME");
        public final static Property PointNum = new Property(23, int.class, "PointNum", false, "POINT_NUM");
        public final static Property MustCheckPointNum = new Property(24, int.class, "MustCheckPointNum", false, "MUST_CHECK_POINT_NUM");
        public final static Property OtherPointPercentage = new Property(25, float.class, "OtherPointPercentage", false, "OTHER_POINT_PERCENTAGE");
        public final static Property DidBeginTime = new Property(26, String.class, "DidBeginTime", false, "DID_BEGIN_TIME");
        public final static Property DidAllPointNum = new Property(27, int.class, "DidAllPointNum", false, "DID_ALL_POINT_NUM");
        public final static Property DidMustCheckPointNum = new Property(28, int.class, "DidMustCheckPointNum", false, "DID_MUST_CHECK_POINT_NUM");
        public final static Property DidOtherPointPercentage = new Property(29, float.class, "DidOtherPointPercentage", false, "DID_OTHER_POINT_PERCENTAGE");
        public final static Property ServerStandardTotalOccupiedScore = new Property(30, float.class, "ServerStandardTotalOccupiedScore", false, "SERVER_STANDARD_TOTAL_OCCUPIED_SCORE");
        public final static Property UnqualifiedDeduction = new Property(31, float.class, "UnqualifiedDeduction", false, "UNQUALIFIED_DEDUCTION");
        public final static Property RiskDeduction = new Property(32, float.class, "RiskDeduction", false, "RISK_DEDUCTION");
        public final static Property CompositeScore = new Property(33, float.class, "CompositeScore", false, "COMPOSITE_SCORE");
        public final static Property PlanState = new Property(34, int.class, "PlanState", false, "PLAN_STATE");
        public final static Property IsOverDue = new Property(35, int.class, "IsOverDue", false, "IS_OVER_DUE");
        public final static Property IsEntrust = new Property(36, int.class, "IsEntrust", false, "IS_ENTRUST");
        public final static Property TaskPointIsScan = new Property(37, int.class, "TaskPointIsScan", false, "TASK_POINT_IS_SCAN");
        public final static Property TaskPointIsPhotograph = new Property(38, int.class, "TaskPointIsPhotograph", false, "TASK_POINT_IS_PHOTOGRAPH");
        public final static Property ProblemPointIsIncident = new Property(39, int.class, "ProblemPointIsIncident", false, "PROBLEM_POINT_IS_INCIDENT");
        public final static Property ProblemPointIsPhotograph = new Property(40, int.class, "ProblemPointIsPhotograph", false, "PROBLEM_POINT_IS_PHOTOGRAPH");
        public final static Property RatedHours = new Property(41, String.class, "RatedHours", false, "RATED_HOURS");
        public final static Property Performance = new Property(42, String.class, "Performance", false, "PERFORMANCE");
        /**
         * The property name is spelled isUpdate with a lower-case i, unlike the capitalised names
         * around it, so code that looks properties up by name must use that exact spelling; the
         * column is IS_UPDATE.
         */
        public final static Property IsUpdate = new Property(43, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property FinishTime = new Property(44, String.class, "FinishTime", false, "FINISH_TIME");
    }


    /**
     * Passes no entity factory to PatrolTaskDao, unlike GreenFileDao, GreenIncidentDao and
     * GreenStandardDao, which supply a constructor reference; this class relies on its newEntity
     * override instead.
     */
    public GreenBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Runs the statement createTableSql builds for GREEN_BEAN, passing ifNotExists through
        // unchanged along with an empty third argument.
        db.execSQL(createTableSql(TABLENAME, ifNotExists, ""));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "GREEN_BEAN", which succeeds when
        // the table is missing; with false it yields DROP TABLE "GREEN_BEAN", and execSQL throws
        // if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Overrides the base factory hook with a no-argument GreenBean, which is how this DAO, lacking
     * a constructor reference, yields entities of the right subtype.
     */
    @Override
    protected GreenBean newEntity() {
        return new GreenBean();
    }

}
