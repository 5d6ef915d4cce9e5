/*
 * Maps EquipmentTaskBean objects to the 59-column EQUIPMENT_TASK_BEAN table through greenDAO's
 * AbstractDao, which calls these overrides to create the schema, write an entity, load a row or
 * assign a new key. Each column has one position shared by the Properties ordinal, the CREATE
 * TABLE column list, the bind parameter (ordinal + 1) and the cursor offset (offset + ordinal), so
 * bindValues and both readEntity methods walk the columns in the same order. String fields are
 * nullable TEXT, bound only when present. The int, long and boolean fields are NOT NULL INTEGER
 * columns bound every time, with booleans stored as 1 or 0. The Long dbId is the row-id key that
 * updateKeyAfterInsert fills in.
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

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;

/** 
 * DAO for table "EQUIPMENT_TASK_BEAN".
*/
public class EquipmentTaskBeanDao extends AbstractDao<EquipmentTaskBean, Long> {

    /**
     * Table name for this entity; createTable and dropTable spell the same name in their SQL, so a
     * rename must touch all three.
     */
    public static final String TABLENAME = "EQUIPMENT_TASK_BEAN";

    /**
     * Properties of entity EquipmentTaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * dbId is the "_id" key at ordinal 0; as a boxed Long it can be null before the first
         * insert, and hasKey tests exactly that.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Here TaskType is an int stored as INTEGER NOT NULL, so queries on it compare integers,
         * whereas the TASK_TYPE columns of the file, incident and line tables hold text.
         */
        public final static Property TaskType = new Property(1, int.class, "TaskType", false, "TASK_TYPE");
        public final static Property TsId = new Property(2, String.class, "TsId", false, "TS_ID");
        public final static Property TaskId = new Property(3, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskNO = new Property(4, String.class, "TaskNO", false, "TASK_NO");
        public final static Property PlanID = new Property(5, String.class, "PlanID", false, "PLAN_ID");
        public final static Property PlanName = new Property(6, String.class, "PlanName", false, "PLAN_NAME");
        /**
         * CommId is an int, while the other id properties such as SystemId and SpaceId are
         * Strings; queries on it compare numbers, not text.
         */
        public final static Property CommId = new Property(7, int.class, "CommId", false, "COMM_ID");
        public final static Property CommName = new Property(8, String.class, "CommName", false, "COMM_NAME");
        public final static Property SystemId = new Property(9, String.class, "SystemId", false, "SYSTEM_ID");
        public final static Property SystemName = new Property(10, String.class, "SystemName", false, "SYSTEM_NAME");
        public final static Property SpaceId = new Property(11, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(12, String.class, "SpaceName", false, "SPACE_NAME");
        /**
         * SpaceIsScan is an int, while isScan at ordinal 45 is a boolean. Both are INTEGER NOT
         * NULL columns, but only the boolean is converted to and from 1 and 0 by this class.
         */
        public final static Property SpaceIsScan = new Property(13, int.class, "SpaceIsScan", false, "SPACE_IS_SCAN");
        public final static Property TaskSource = new Property(14, String.class, "TaskSource", false, "TASK_SOURCE");
        public final static Property FrequencyTitle = new Property(15, String.class, "FrequencyTitle", false, "FREQUENCY_TITLE");
        /**
         * TaskBeginTime through ExecuteEndTime, ordinals 16 to 19, are Strings, so their times are
         * stored as TEXT exactly as held and compare as text in queries.
         */
        public final static Property TaskBeginTime = new Property(16, String.class, "TaskBeginTime", false, "TASK_BEGIN_TIME");
        public final static Property TaskEndTime = new Property(17, String.class, "TaskEndTime", false, "TASK_END_TIME");
        public final static Property ExecuteBeginTime = new Property(18, String.class, "ExecuteBeginTime", false, "EXECUTE_BEGIN_TIME");
        public final static Property ExecuteEndTime = new Property(19, String.class, "ExecuteEndTime", false, "EXECUTE_END_TIME");
        public final static Property IsEntrust = new Property(20, int.class, "IsEntrust", false, "IS_ENTRUST");
        public final static Property TaskContent = new Property(21, String.class, "TaskContent", false, "TASK_CONTENT");
        public final static Property Remark = new Property(22, String.class, "Remark", false, "REMARK");
        public final static Property Address = new Property(23, String.class, "Address", false, "ADDRESS");
        /**
         * An int, not a boolean, so bindValues stores whatever number it holds unchanged;
         * ProblemEquipmentIsPhotograph on the next line is handled the same way.
         */
        public final static Property EquipmentIsPhotograph = new Property(24, int.class, "EquipmentIsPhotograph", false, "EQUIPMENT_IS_PHOTOGRAPH");
        public final static Property ProblemEquipmentIsPhotograph = new Property(25, int.class, "ProblemEquipmentIsPhotograph", false, "PROBLEM_EQUIPMENT_IS_PHOTOGRAPH");
        public final static Property TaskUserCode = new Property(26, String.class, "TaskUserCode", false, "TASK_USER_CODE");
        public final static Property TaskUserName = new Property(27, String.class, "TaskUserName", false, "TASK_USER_NAME");
        public final static Property TaskRoleCode = new Property(28, String.class, "TaskRoleCode", false, "TASK_ROLE_CODE");
        public final static Property TaskRoleName = new Property(29, String.class, "TaskRoleName", false, "TASK_ROLE_NAME");
        /**
         * TaskStatue and SpaceStatue map to the columns TASK_STATUE and SPACE_STATUE; hand-written
         * SQL must use these exact spellings.
         */
        public final static Property TaskStatue = new Property(30, int.class, "TaskStatue", false, "TASK_STATUE");
        public final static Property SpaceStatue = new Property(31, int.class, "SpaceStatue", false, "SPACE_STATUE");
        public final static Property RatedHours = new Property(32, String.class, "RatedHours", false, "RATED_HOURS");
        public final static Property Performance = new Property(33, String.class, "Performance", false, "PERFORMANCE");
        /**
         * Ordinals 34 to 43 are ten int properties, each INTEGER NOT NULL, bound in an unbroken
         * run at parameters 35 through 44.
         */
        public final static Property EquipmentPager = new Property(34, int.class, "EquipmentPager", false, "EQUIPMENT_PAGER");
        public final static Property EquipmentPageSize = new Property(35, int.class, "EquipmentPageSize", false, "EQUIPMENT_PAGE_SIZE");
        public final static Property EquipmentCount = new Property(36, int.class, "EquipmentCount", false, "EQUIPMENT_COUNT");
        public final static Property EquipmentLinePager = new Property(37, int.class, "EquipmentLinePager", false, "EQUIPMENT_LINE_PAGER");
        public final static Property EquipmentLinePageSize = new Property(38, int.class, "EquipmentLinePageSize", false, "EQUIPMENT_LINE_PAGE_SIZE");
        public final static Property EquipmentLineCount = new Property(39, int.class, "EquipmentLineCount", false, "EQUIPMENT_LINE_COUNT");
        public final static Property SpaceLinePager = new Property(40, int.class, "SpaceLinePager", false, "SPACE_LINE_PAGER");
        public final static Property SpaceLinePageSize = new Property(41, int.class, "SpaceLinePageSize", false, "SPACE_LINE_PAGE_SIZE");
        public final static Property SpaceLineCount = new Property(42, int.class, "SpaceLineCount", false, "SPACE_LINE_COUNT");
        public final static Property UploadPointPager = new Property(43, int.class, "UploadPointPager", false, "UPLOAD_POINT_PAGER");
        /**
         * SQLite has no boolean type: bindValues stores true as 1 and false as 0, and readEntity
         * turns any non-zero value back into true.
         */
        public final static Property TaskRegisterState = new Property(44, boolean.class, "TaskRegisterState", false, "TASK_REGISTER_STATE");
        /**
         * The property name "isScan" starts in lower case; the entity exposes it through isScan()
         * and setScan(), which bindValues and readEntity call.
         */
        public final static Property IsScan = new Property(45, boolean.class, "isScan", false, "IS_SCAN");
        public final static Property RegionalPlace = new Property(46, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        /**
         * The only long besides the key; it is bound with bindLong and read with getLong, so
         * values beyond the int range survive the round trip.
         */
        public final static Property RegionalID = new Property(47, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property SpaceResult = new Property(48, String.class, "SpaceResult", false, "SPACE_RESULT");
        public final static Property SpaceResultDescribe = new Property(49, String.class, "SpaceResultDescribe", false, "SPACE_RESULT_DESCRIBE");
        public final static Property SpaceNo = new Property(50, String.class, "SpaceNo", false, "SPACE_NO");
        public final static Property UploadPageSize = new Property(51, int.class, "UploadPageSize", false, "UPLOAD_PAGE_SIZE");
        public final static Property EquipmentIsScan = new Property(52, int.class, "EquipmentIsScan", false, "EQUIPMENT_IS_SCAN");
        /**
         * isUpload is an int, not a boolean, so it is stored and read as a plain number with no
         * 1/0 conversion.
         */
        public final static Property IsUpload = new Property(53, int.class, "isUpload", false, "IS_UPLOAD");
        /**
         * LastPointScanTime is a String as well, so it is stored as TEXT in whatever form the
         * entity holds.
         */
        public final static Property LastPointScanTime = new Property(54, String.class, "LastPointScanTime", false, "LAST_POINT_SCAN_TIME");
        public final static Property TaskFinishUser = new Property(55, String.class, "TaskFinishUser", false, "TASK_FINISH_USER");
        public final static Property TaskFinishName = new Property(56, String.class, "TaskFinishName", false, "TASK_FINISH_NAME");
        public final static Property ScanCode = new Property(57, String.class, "ScanCode", false, "SCAN_CODE");
        /**
         * The last column, ordinal 58, is bound at parameter 59; a new property would take ordinal
         * 59 and parameter 60.
         */
        public final static Property SpaceFlag = new Property(58, int.class, "SpaceFlag", false, "SPACE_FLAG");
    }


    public EquipmentTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        // Both arguments go straight to AbstractDao; this class keeps no state of its own.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, SQLite rejects the CREATE on a table that already exists, so
        // repeated calls need true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL appears exactly on the columns backed by primitive fields (int, long, boolean),
        // matching the unconditional binds in bindValues. "_id" is an INTEGER PRIMARY KEY and
        // therefore aliases SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_TASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 1: TaskType
                "\"TS_ID\" TEXT," + // 2: TsId
                "\"TASK_ID\" TEXT," + // 3: TaskId
                "\"TASK_NO\" TEXT," + // 4: TaskNO
                "\"PLAN_ID\" TEXT," + // 5: PlanID
                "\"PLAN_NAME\" TEXT," + // 6: PlanName
                "\"COMM_ID\" INTEGER NOT NULL ," + // 7: CommId
                "\"COMM_NAME\" TEXT," + // 8: CommName
                "\"SYSTEM_ID\" TEXT," + // 9: SystemId
                "\"SYSTEM_NAME\" TEXT," + // 10: SystemName
                "\"SPACE_ID\" TEXT," + // 11: SpaceId
                "\"SPACE_NAME\" TEXT," + // 12: SpaceName
                "\"SPACE_IS_SCAN\" INTEGER NOT NULL ," + // 13: SpaceIsScan
                "\"TASK_SOURCE\" TEXT," + // 14: TaskSource
                "\"FREQUENCY_TITLE\" TEXT," + // 15: FrequencyTitle
                "\"TASK_BEGIN_TIME\" TEXT," + // 16: TaskBeginTime
                "\"TASK_END_TIME\" TEXT," + // 17: TaskEndTime
                "\"EXECUTE_BEGIN_TIME\" TEXT," + // 18: ExecuteBeginTime
                "\"EXECUTE_END_TIME\" TEXT," + // 19: ExecuteEndTime
                "\"IS_ENTRUST\" INTEGER NOT NULL ," + // 20: IsEntrust
                "\"TASK_CONTENT\" TEXT," + // 21: TaskContent
                "\"REMARK\" TEXT," + // 22: Remark
                "\"ADDRESS\" TEXT," + // 23: Address
                "\"EQUIPMENT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 24: EquipmentIsPhotograph
                "\"PROBLEM_EQUIPMENT_IS_PHOTOGRAPH\" INTEGER NOT NULL ," + // 25: ProblemEquipmentIsPhotograph
                "\"TASK_USER_CODE\" TEXT," + // 26: TaskUserCode
                "\"TASK_USER_NAME\" TEXT," + // 27: TaskUserName
                "\"TASK_ROLE_CODE\" TEXT," + // 28: TaskRoleCode
                "\"TASK_ROLE_NAME\" TEXT," + // 29: TaskRoleName
                "\"TASK_STATUE\" INTEGER NOT NULL ," + // 30: TaskStatue
                "\"SPACE_STATUE\" INTEGER NOT NULL ," + // 31: SpaceStatue
                "\"RATED_HOURS\" TEXT," + // 32: RatedHours
                "\"PERFORMANCE\" TEXT," + // 33: Performance
                "\"EQUIPMENT_PAGER\" INTEGER NOT NULL ," + // 34: EquipmentPager
                "\"EQUIPMENT_PAGE_SIZE\" INTEGER NOT NULL ," + // 35: EquipmentPageSize
                "\"EQUIPMENT_COUNT\" INTEGER NOT NULL ," + // 36: EquipmentCount
                "\"EQUIPMENT_LINE_PAGER\" INTEGER NOT NULL ," + // 37: EquipmentLinePager
                "\"EQUIPMENT_LINE_PAGE_SIZE\" INTEGER NOT NULL ," + // 38: EquipmentLinePageSize
                "\"EQUIPMENT_LINE_COUNT\" INTEGER NOT NULL ," + // 39: EquipmentLineCount
                "\"SPACE_LINE_PAGER\" INTEGER NOT NULL ," + // 40: SpaceLinePager
                "\"SPACE_LINE_PAGE_SIZE\" INTEGER NOT NULL ," + // 41: SpaceLinePageSize
                "\"SPACE_LINE_COUNT\" INTEGER NOT NULL ," + // 42: SpaceLineCount
                "\"UPLOAD_POINT_PAGER\" INTEGER NOT NULL ," + // 43: UploadPointPager
                "\"TASK_REGISTER_STATE\" INTEGER NOT NULL ," + // 44: TaskRegisterState
                "\"IS_SCAN\" INTEGER NOT NULL ," + // 45: isScan
                "\"REGIONAL_PLACE\" TEXT," + // 46: RegionalPlace
                "\"REGIONAL_ID\" INTEGER NOT NULL ," + // 47: RegionalID
                "\"SPACE_RESULT\" TEXT," + // 48: SpaceResult
                "\"SPACE_RESULT_DESCRIBE\" TEXT," + // 49: SpaceResultDescribe
                "\"SPACE_NO\" TEXT," + // 50: SpaceNo
                "\"UPLOAD_PAGE_SIZE\" INTEGER NOT NULL ," + // 51: UploadPageSize
                "\"EQUIPMENT_IS_SCAN\" INTEGER NOT NULL ," + // 52: EquipmentIsScan
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 53: isUpload
                "\"LAST_POINT_SCAN_TIME\" TEXT," + // 54: LastPointScanTime
                "\"TASK_FINISH_USER\" TEXT," + // 55: TaskFinishUser
                "\"TASK_FINISH_NAME\" TEXT," + // 56: TaskFinishName
                "\"SCAN_CODE\" TEXT," + // 57: ScanCode
                "\"SPACE_FLAG\" INTEGER NOT NULL );");  // 58: SpaceFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes the table and all of its rows; ifExists true avoids an error when the
        // table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentTaskBean entity) {
        // The statement can be reused across entities; clearing first sets every parameter to
        // NULL, so a null String field skipped below is stored as NULL, not as the previous
        // entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 NULL, so an insert gets a fresh row id from SQLite, which
        // updateKeyAfterInsert later copies back.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // Primitive fields have no null case and are bound every time; here TaskType, ordinal 1,
        // goes to parameter 2.
        stmt.bindLong(2, entity.getTaskType());
 
        String vTsId = entity.getTsId();
        if (vTsId != null) {
            // TsId, ordinal 2, is parameter 3; each String bind follows this pattern of a null
            // check, then ordinal plus one.
            stmt.bindString(3, vTsId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(4, vTaskId);
        }
 
        String vTaskNO = entity.getTaskNO();
        if (vTaskNO != null) {
            stmt.bindString(5, vTaskNO);
        }
 
        String vPlanID = entity.getPlanID();
        if (vPlanID != null) {
            stmt.bindString(6, vPlanID);
        }
 
        String vPlanName = entity.getPlanName();
        if (vPlanName != null) {
            stmt.bindString(7, vPlanName);
        }
        // CommId sits between text columns: ordinal 7, parameter 8, bound without a null check.
        stmt.bindLong(8, entity.getCommId());
 
        String vCommName = entity.getCommName();
        if (vCommName != null) {
            stmt.bindString(9, vCommName);
        }
 
        String vSystemId = entity.getSystemId();
        if (vSystemId != null) {
            stmt.bindString(10, vSystemId);
        }
 
        String vSystemName = entity.getSystemName();
        if (vSystemName != null) {
            stmt.bindString(11, vSystemName);
        }
 
        String vSpaceId = entity.getSpaceId();
        if (vSpaceId != null) {
            stmt.bindString(12, vSpaceId);
        }
 
        String vSpaceName = entity.getSpaceName();
        if (vSpaceName != null) {
            stmt.bindString(13, vSpaceName);
        }
        // SpaceIsScan, ordinal 13, is parameter 14; the int widens to long for bindLong without
        // changing its value.
        stmt.bindLong(14, entity.getSpaceIsScan());
 
        String vTaskSource = entity.getTaskSource();
        if (vTaskSource != null) {
            stmt.bindString(15, vTaskSource);
        }
 
        String vFrequencyTitle = entity.getFrequencyTitle();
        if (vFrequencyTitle != null) {
            stmt.bindString(16, vFrequencyTitle);
        }
 
        String vTaskBeginTime = entity.getTaskBeginTime();
        if (vTaskBeginTime != null) {
            stmt.bindString(17, vTaskBeginTime);
        }
 
        String vTaskEndTime = entity.getTaskEndTime();
        if (vTaskEndTime != null) {
            stmt.bindString(18, vTaskEndTime);
        }
 
        String vExecuteBeginTime = entity.getExecuteBeginTime();
        if (vExecuteBeginTime != null) {
            stmt.bindString(19, vExecuteBeginTime);
        }
 
        String vExecuteEndTime = entity.getExecuteEndTime();
        if (vExecuteEndTime != null) {
            // ExecuteEndTime is the last of the four time strings bound at parameters 17 to 20;
            // the text is stored as held, with no parsing.
            stmt.bindString(20, vExecuteEndTime);
        }
        // IsEntrust is an int, so unlike the boolean fields at parameters 45 and 46 it is stored
        // as whatever number it holds, not reduced to 1 or 0.
        stmt.bindLong(21, entity.getIsEntrust());
 
        String vTaskContent = entity.getTaskContent();
        if (vTaskContent != null) {
            stmt.bindString(22, vTaskContent);
        }
 
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(23, vRemark);
        }
 
        String vAddress = entity.getAddress();
        if (vAddress != null) {
            stmt.bindString(24, vAddress);
        }
        // Two int fields in a row, ordinals 24 and 25, bound at parameters 25 and 26.
        stmt.bindLong(25, entity.getEquipmentIsPhotograph());
        stmt.bindLong(26, entity.getProblemEquipmentIsPhotograph());
 
        String vTaskUserCode = entity.getTaskUserCode();
        if (vTaskUserCode != null) {
            stmt.bindString(27, vTaskUserCode);
        }
 
        String vTaskUserName = entity.getTaskUserName();
        if (vTaskUserName != null) {
            stmt.bindString(28, vTaskUserName);
        }
 
        String vTaskRoleCode = entity.getTaskRoleCode();
        if (vTaskRoleCode != null) {
            stmt.bindString(29, vTaskRoleCode);
        }
 
        String vTaskRoleName = entity.getTaskRoleName();
        if (vTaskRoleName != null) {
            stmt.bindString(30, vTaskRoleName);
        }
        // TaskStatue and SpaceStatue, ordinals 30 and 31, are bound at parameters 31 and 32 as
        // plain integers.
        stmt.bindLong(31, entity.getTaskStatue());
        stmt.bindLong(32, entity.getSpaceStatue());
 
        String vRatedHours = entity.getRatedHours();
        if (vRatedHours != null) {
            stmt.bindString(33, vRatedHours);
        }
 
        String vPerformance = entity.getPerformance();
        if (vPerformance != null) {
            stmt.bindString(34, vPerformance);
        }
        // Ten int properties, ordinals 34 to 43, fill parameters 35 to 44 in order, with no gaps
        // and no null checks.
        stmt.bindLong(35, entity.getEquipmentPager());
        stmt.bindLong(36, entity.getEquipmentPageSize());
        stmt.bindLong(37, entity.getEquipmentCount());
        stmt.bindLong(38, entity.getEquipmentLinePager());
        stmt.bindLong(39, entity.getEquipmentLinePageSize());
        stmt.bindLong(40, entity.getEquipmentLineCount());
        stmt.bindLong(41, entity.getSpaceLinePager());
        stmt.bindLong(42, entity.getSpaceLinePageSize());
        stmt.bindLong(43, entity.getSpaceLineCount());
        stmt.bindLong(44, entity.getUploadPointPager());
        // Ordinal 44: true is stored as 1 and false as 0; readEntity reads the value back with
        // getShort(...) != 0.
        stmt.bindLong(45, entity.isTaskRegisterState() ? 1L: 0L);
        // Ordinal 45 is read through isScan() and uses the same 1/0 encoding.
        stmt.bindLong(46, entity.isScan() ? 1L: 0L);
 
        String vRegionalPlace = entity.getRegionalPlace();
        if (vRegionalPlace != null) {
            stmt.bindString(47, vRegionalPlace);
        }
        // RegionalID is a long and keeps all 64 bits through bindLong.
        stmt.bindLong(48, entity.getRegionalID());
 
        String vSpaceResult = entity.getSpaceResult();
        if (vSpaceResult != null) {
            stmt.bindString(49, vSpaceResult);
        }
 
        String vSpaceResultDescribe = entity.getSpaceResultDescribe();
        if (vSpaceResultDescribe != null) {
            stmt.bindString(50, vSpaceResultDescribe);
        }
 
        String vSpaceNo = entity.getSpaceNo();
        if (vSpaceNo != null) {
            stmt.bindString(51, vSpaceNo);
        }
        // Ordinals 51 to 53 go to parameters 52 to 54; isUpload at parameter 54 is an int, stored
        // as its number.
        stmt.bindLong(52, entity.getUploadPageSize());
        stmt.bindLong(53, entity.getEquipmentIsScan());
        stmt.bindLong(54, entity.getIsUpload());
 
        String vLastPointScanTime = entity.getLastPointScanTime();
        if (vLastPointScanTime != null) {
            // LastPointScanTime opens the last run of four text columns, ordinals 54 to 57.
            stmt.bindString(55, vLastPointScanTime);
        }
 
        String vTaskFinishUser = entity.getTaskFinishUser();
        if (vTaskFinishUser != null) {
            stmt.bindString(56, vTaskFinishUser);
        }
 
        String vTaskFinishName = entity.getTaskFinishName();
        if (vTaskFinishName != null) {
            stmt.bindString(57, vTaskFinishName);
        }
 
        String vScanCode = entity.getScanCode();
        if (vScanCode != null) {
            stmt.bindString(58, vScanCode);
        }
        // SpaceFlag, ordinal 58, fills parameter 59, the last column; a new column needs its own
        // bind after this one, with index 60.
        stmt.bindLong(59, entity.getSpaceFlag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentTaskBean entity) {
        // Adapts the platform SQLiteStatement so that this overload and the DatabaseStatement one
        // bind through the same code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, at offset + 0; SQL NULL becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipmentTaskBean readEntity(Cursor cursor, int offset) {
        // Builds the entity in one constructor call with 59 positional arguments in column order.
        // Swapping two String or two int arguments would still compile but move values between
        // fields, so the constructor must keep exactly this order. Text columns pass null for SQL
        // NULL, while primitive columns are read directly. Because offset is added to every index,
        // the columns may start partway through a cursor row.
        EquipmentTaskBean entity = new EquipmentTaskBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getInt(offset + 1), // TaskType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TaskId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskNO
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PlanID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PlanName
            cursor.getInt(offset + 7), // CommId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CommName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SystemId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SystemName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SpaceId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // SpaceName
            cursor.getInt(offset + 13), // SpaceIsScan
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TaskSource
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // FrequencyTitle
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TaskBeginTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // TaskEndTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ExecuteBeginTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ExecuteEndTime
            cursor.getInt(offset + 20), // IsEntrust
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // TaskContent
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Remark
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Address
            cursor.getInt(offset + 24), // EquipmentIsPhotograph
            cursor.getInt(offset + 25), // ProblemEquipmentIsPhotograph
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // TaskUserCode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // TaskUserName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // TaskRoleCode
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // TaskRoleName
            cursor.getInt(offset + 30), // TaskStatue
            cursor.getInt(offset + 31), // SpaceStatue
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // RatedHours
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // Performance
            cursor.getInt(offset + 34), // EquipmentPager
            cursor.getInt(offset + 35), // EquipmentPageSize
            cursor.getInt(offset + 36), // EquipmentCount
            cursor.getInt(offset + 37), // EquipmentLinePager
            cursor.getInt(offset + 38), // EquipmentLinePageSize
            cursor.getInt(offset + 39), // EquipmentLineCount
            cursor.getInt(offset + 40), // SpaceLinePager
            cursor.getInt(offset + 41), // SpaceLinePageSize
            cursor.getInt(offset + 42), // SpaceLineCount
            cursor.getInt(offset + 43), // UploadPointPager
            cursor.getShort(offset + 44) != 0, // TaskRegisterState
            cursor.getShort(offset + 45) != 0, // isScan
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // RegionalPlace
            cursor.getLong(offset + 47), // RegionalID
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // SpaceResult
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // SpaceResultDescribe
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // SpaceNo
            cursor.getInt(offset + 51), // UploadPageSize
            cursor.getInt(offset + 52), // EquipmentIsScan
            cursor.getInt(offset + 53), // isUpload
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // LastPointScanTime
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // TaskFinishUser
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // TaskFinishName
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // ScanCode
            cursor.getInt(offset + 58) // SpaceFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EquipmentTaskBean entity, int offset) {
        // Uses the same offsets and conversions as the constructor path, but writes into an
        // existing instance through setters; every field, including dbId, is overwritten.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns such as TASK_TYPE are read without an isNull check, relying on the NOT
        // NULL constraint from createTable.
        entity.setTaskType(cursor.getInt(offset + 1));
        entity.setTsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskNO(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlanID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlanName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCommId(cursor.getInt(offset + 7));
        entity.setCommName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSystemId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSystemName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSpaceId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSpaceName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSpaceIsScan(cursor.getInt(offset + 13));
        entity.setTaskSource(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFrequencyTitle(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskBeginTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTaskEndTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExecuteBeginTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExecuteEndTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsEntrust(cursor.getInt(offset + 20));
        entity.setTaskContent(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRemark(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAddress(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setEquipmentIsPhotograph(cursor.getInt(offset + 24));
        entity.setProblemEquipmentIsPhotograph(cursor.getInt(offset + 25));
        entity.setTaskUserCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTaskUserName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTaskRoleCode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTaskRoleName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTaskStatue(cursor.getInt(offset + 30));
        entity.setSpaceStatue(cursor.getInt(offset + 31));
        entity.setRatedHours(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPerformance(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setEquipmentPager(cursor.getInt(offset + 34));
        entity.setEquipmentPageSize(cursor.getInt(offset + 35));
        entity.setEquipmentCount(cursor.getInt(offset + 36));
        entity.setEquipmentLinePager(cursor.getInt(offset + 37));
        entity.setEquipmentLinePageSize(cursor.getInt(offset + 38));
        entity.setEquipmentLineCount(cursor.getInt(offset + 39));
        entity.setSpaceLinePager(cursor.getInt(offset + 40));
        entity.setSpaceLinePageSize(cursor.getInt(offset + 41));
        entity.setSpaceLineCount(cursor.getInt(offset + 42));
        entity.setUploadPointPager(cursor.getInt(offset + 43));
        // Any non-zero value counts as true: a stored 1 gives true and a 0 gives false.
        entity.setTaskRegisterState(cursor.getShort(offset + 44) != 0);
        // The setter for isScan is setScan, which pairs with the isScan() getter used in
        // bindValues.
        entity.setScan(cursor.getShort(offset + 45) != 0);
        entity.setRegionalPlace(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        // getLong keeps the full 64-bit RegionalID that bindValues wrote with bindLong.
        entity.setRegionalID(cursor.getLong(offset + 47));
        entity.setSpaceResult(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setSpaceResultDescribe(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setSpaceNo(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setUploadPageSize(cursor.getInt(offset + 51));
        entity.setEquipmentIsScan(cursor.getInt(offset + 52));
        // isUpload is read as a plain int, with no boolean conversion.
        entity.setIsUpload(cursor.getInt(offset + 53));
        entity.setLastPointScanTime(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setTaskFinishUser(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setTaskFinishName(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setScanCode(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        // The last column, offset + 58, so 59 columns are read in total, the same count that
        // bindValues binds.
        entity.setSpaceFlag(cursor.getInt(offset + 58));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EquipmentTaskBean entity, long rowId) {
        // rowId is the id SQLite assigned the new row; afterwards hasKey returns true and getKey
        // returns the same value.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EquipmentTaskBean entity) {
        // Returns null both for a null entity and for an entity whose dbId is still null.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentTaskBean entity) {
        // True once dbId is set, either by the caller or by updateKeyAfterInsert; a null entity
        // throws NullPointerException here.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao write the new row id into the entity after insert through
        // updateKeyAfterInsert.
        return true;
    }
    
}
