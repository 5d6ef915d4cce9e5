/*
 * Maps LinePublicBean objects to rows of the SQLite table LINE_PUBLIC_BEAN, which has a nullable
 * Long _id key and 38 further columns. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into statement parameters 1 to 39, readEntity
 * copies a cursor row back starting at a caller-given column offset, and updateKeyAfterInsert
 * writes the new row id into the entity after an insert. One column order is shared by the
 * Properties ordinals, the CREATE TABLE text, the bind indices and the cursor offsets, so adding
 * or moving a column means changing all of them together. Booleans are stored as 0/1 integers; int
 * and boolean columns are NOT NULL, while String columns allow NULL.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Report.LinePublicBean;

/**
 * DAO for table "LINE_PUBLIC_BEAN".
*/
public class LinePublicBeanDao extends AbstractDao<LinePublicBean, Long> {

    /**
     * The same name also appears quoted inside the SQL strings of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "LINE_PUBLIC_BEAN";

    /**
     * Properties of entity LinePublicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal equals the column's position, so dbId is column 0, mapped to
         * "_id", and it is the only property flagged as primary key.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * String properties map to TEXT columns that accept NULL. Their ordinals line up with
         * readEntity's cursor offsets; for example, Title is ordinal 1 and is read from offset +
         * 1.
         */
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(3, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(4, String.class, "PointId", false, "POINT_ID");
        public final static Property TsId = new Property(5, String.class, "TsId", false, "TS_ID");
        /**
         * int properties are declared INTEGER NOT NULL in createTable and are bound without a null
         * check, since a primitive cannot be null.
         */
        public final static Property ReportFrom = new Property(6, int.class, "ReportFrom", false, "REPORT_FROM");
        public final static Property ReportType = new Property(7, int.class, "ReportType", false, "REPORT_TYPE");
        public final static Property IsComplaints = new Property(8, int.class, "IsComplaints", false, "IS_COMPLAINTS");
        /**
         * The property name string is "RegionalID", spelled like the entity's
         * getRegionalID/setRegionalID, while the constant is RegionalId; queries run against the
         * column REGIONAL_ID.
         */
        public final static Property RegionalId = new Property(9, String.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(10, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        /**
         * This boolean property is stored in an INTEGER NOT NULL column, as 1 for true and 0 for
         * false.
         */
        public final static Property IsRegional = new Property(11, boolean.class, "IsRegional", false, "IS_REGIONAL");
        public final static Property EquipmentName = new Property(12, String.class, "EquipmentName", false, "EQUIPMENT_NAME");
        public final static Property EquipmentId = new Property(13, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property IsEquipment = new Property(14, boolean.class, "IsEquipment", false, "IS_EQUIPMENT");
        public final static Property RoomName = new Property(15, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RoomId = new Property(16, String.class, "RoomID", false, "ROOM_ID");
        public final static Property CustId = new Property(17, String.class, "CustID", false, "CUST_ID");
        public final static Property ContSubDate = new Property(18, String.class, "ContSubDate", false, "CONT_SUB_DATE");
        public final static Property UserName = new Property(19, String.class, "UserName", false, "USER_NAME");
        public final static Property UserPhone = new Property(20, String.class, "UserPhone", false, "USER_PHONE");
        public final static Property Content = new Property(21, String.class, "Content", false, "CONTENT");
        public final static Property ReportResponsible = new Property(22, String.class, "ReportResponsible", false, "REPORT_RESPONSIBLE");
        public final static Property TypeName = new Property(23, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property CorpTypeId = new Property(24, String.class, "CorpTypeID", false, "CORP_TYPE_ID");
        public final static Property TypeCode = new Property(25, String.class, "TypeCode", false, "TYPE_CODE");
        public final static Property SmallTypeName = new Property(26, String.class, "SmallTypeName", false, "SMALL_TYPE_NAME");
        public final static Property SmallCorpTypeId = new Property(27, String.class, "SmallCorpTypeID", false, "SMALL_CORP_TYPE_ID");
        public final static Property ReserveDate = new Property(28, String.class, "ReserveDate", false, "RESERVE_DATE");
        public final static Property FileStr = new Property(29, String.class, "FileStr", false, "FILE_STR");
        public final static Property EmergencyDegree = new Property(30, int.class, "EmergencyDegree", false, "EMERGENCY_DEGREE");
        public final static Property IsFees = new Property(31, int.class, "IsFees", false, "IS_FEES");
        public final static Property DutyUser = new Property(32, int.class, "DutyUser", false, "DUTY_USER");
        /**
         * The property name here starts in lower case as "isCanDis"; the column name IS_CAN_DIS
         * and ordinal 33 follow the same pattern as the other int columns.
         */
        public final static Property IsCanDis = new Property(33, int.class, "isCanDis", false, "IS_CAN_DIS");
        public final static Property DealMan = new Property(34, String.class, "DealMan", false, "DEAL_MAN");
        public final static Property DealManUserCode = new Property(35, String.class, "DealManUserCode", false, "DEAL_MAN_USER_CODE");
        public final static Property AssistantMan = new Property(36, String.class, "AssistantMan", false, "ASSISTANT_MAN");
        public final static Property Assistant = new Property(37, String.class, "Assistant", false, "ASSISTANT");
        /**
         * Remark has the last ordinal, 38, so the table has 39 columns and the highest parameter
         * index in bindValues is 39.
         */
        public final static Property Remark = new Property(38, String.class, "Remark", false, "REMARK");
    }


    /**
     * Hands the per-table configuration and the session to AbstractDao; this class keeps no fields
     * of its own and works only through the overridden hooks below.
     */
    public LinePublicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "LINE_PUBLIC_BEAN" (...), so running it against a database that already has the table
        // does nothing. With false, SQLite reports an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so an insert
        // with no id bound gets a fresh id, which updateKeyAfterInsert then copies into the
        // entity. Columns for int and boolean fields are NOT NULL; TEXT columns are nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_PUBLIC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TITLE\" TEXT," + // 1: Title
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"TP_ID\" TEXT," + // 3: TpId
                "\"POINT_ID\" TEXT," + // 4: PointId
                "\"TS_ID\" TEXT," + // 5: TsId
                "\"REPORT_FROM\" INTEGER NOT NULL ," + // 6: ReportFrom
                "\"REPORT_TYPE\" INTEGER NOT NULL ," + // 7: ReportType
                "\"IS_COMPLAINTS\" INTEGER NOT NULL ," + // 8: IsComplaints
                "\"REGIONAL_ID\" TEXT," + // 9: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 10: RegionalPlace
                "\"IS_REGIONAL\" INTEGER NOT NULL ," + // 11: IsRegional
                "\"EQUIPMENT_NAME\" TEXT," + // 12: EquipmentName
                "\"EQUIPMENT_ID\" TEXT," + // 13: EquipmentId
                "\"IS_EQUIPMENT\" INTEGER NOT NULL ," + // 14: IsEquipment
                "\"ROOM_NAME\" TEXT," + // 15: RoomName
                "\"ROOM_ID\" TEXT," + // 16: RoomID
                "\"CUST_ID\" TEXT," + // 17: CustID
                "\"CONT_SUB_DATE\" TEXT," + // 18: ContSubDate
                "\"USER_NAME\" TEXT," + // 19: UserName
                "\"USER_PHONE\" TEXT," + // 20: UserPhone
                "\"CONTENT\" TEXT," + // 21: Content
                "\"REPORT_RESPONSIBLE\" TEXT," + // 22: ReportResponsible
                "\"TYPE_NAME\" TEXT," + // 23: TypeName
                "\"CORP_TYPE_ID\" TEXT," + // 24: CorpTypeID
                "\"TYPE_CODE\" TEXT," + // 25: TypeCode
                "\"SMALL_TYPE_NAME\" TEXT," + // 26: SmallTypeName
                "\"SMALL_CORP_TYPE_ID\" TEXT," + // 27: SmallCorpTypeID
                "\"RESERVE_DATE\" TEXT," + // 28: ReserveDate
                "\"FILE_STR\" TEXT," + // 29: FileStr
                "\"EMERGENCY_DEGREE\" INTEGER NOT NULL ," + // 30: EmergencyDegree
                "\"IS_FEES\" INTEGER NOT NULL ," + // 31: IsFees
                "\"DUTY_USER\" INTEGER NOT NULL ," + // 32: DutyUser
                "\"IS_CAN_DIS\" INTEGER NOT NULL ," + // 33: isCanDis
                "\"DEAL_MAN\" TEXT," + // 34: DealMan
                "\"DEAL_MAN_USER_CODE\" TEXT," + // 35: DealManUserCode
                "\"ASSISTANT_MAN\" TEXT," + // 36: AssistantMan
                "\"ASSISTANT\" TEXT," + // 37: Assistant
                "\"REMARK\" TEXT);"); // 38: Remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error;
        // with true, the drop is skipped. Every row in the table is lost, so data to keep must be
        // copied out before this runs.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_PUBLIC_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills statement parameters 1 to 39 from the entity, with parameter n holding column n - 1 of
     * createTable. This overload serves greenDAO's Database statement wrapper and the next one
     * serves a raw Android SQLiteStatement, so the two must be edited together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LinePublicBean entity) {
        // Clearing first matters because null String fields are skipped rather than bound. Without
        // it, a statement used for more than one entity would keep the previous entity's value in
        // that slot; after clearing, an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 unbound, so NULL goes into the INTEGER PRIMARY KEY and
        // SQLite assigns the next row id. A non-null id is stored as given, so it must not clash
        // with an existing row unless the insert is a replacing one.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // The parameter index is one more than the column ordinal, so Title, at ordinal 1, is
        // bound at 2. A null Title leaves that column NULL in the row.
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(4, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(5, PointId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(6, TsId);
        }
        // int fields widen to long for bindLong and need no null check; for example, a ReportFrom
        // of 3 is stored as 3 in REPORT_FROM at parameter 7.
        stmt.bindLong(7, entity.getReportFrom());
        stmt.bindLong(8, entity.getReportType());
        stmt.bindLong(9, entity.getIsComplaints());
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(10, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(11, RegionalPlace);
        }
        // The boolean is encoded as 1L or 0L, which matches readEntity's getShort(...) != 0 test,
        // so true is written as 1 and read back as true.
        stmt.bindLong(12, entity.getIsRegional() ? 1L: 0L);
 
        String EquipmentName = entity.getEquipmentName();
        if (EquipmentName != null) {
            stmt.bindString(13, EquipmentName);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(14, EquipmentId);
        }
        // Same 1/0 encoding for IsEquipment, at parameter 15 for ordinal 14.
        stmt.bindLong(15, entity.getIsEquipment() ? 1L: 0L);
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(16, RoomName);
        }
 
        String RoomID = entity.getRoomID();
        if (RoomID != null) {
            stmt.bindString(17, RoomID);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(18, CustID);
        }
 
        String ContSubDate = entity.getContSubDate();
        if (ContSubDate != null) {
            stmt.bindString(19, ContSubDate);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(20, UserName);
        }
 
        String UserPhone = entity.getUserPhone();
        if (UserPhone != null) {
            stmt.bindString(21, UserPhone);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(22, Content);
        }
 
        String ReportResponsible = entity.getReportResponsible();
        if (ReportResponsible != null) {
            stmt.bindString(23, ReportResponsible);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(24, TypeName);
        }
 
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(25, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(26, TypeCode);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(27, SmallTypeName);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(28, SmallCorpTypeID);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(29, ReserveDate);
        }
 
        String FileStr = entity.getFileStr();
        if (FileStr != null) {
            stmt.bindString(30, FileStr);
        }
        // Four more NOT NULL int columns, at parameters 31 to 34 for ordinals 30 to 33, bound
        // unconditionally like ReportFrom.
        stmt.bindLong(31, entity.getEmergencyDegree());
        stmt.bindLong(32, entity.getIsFees());
        stmt.bindLong(33, entity.getDutyUser());
        stmt.bindLong(34, entity.getIsCanDis());
 
        String DealMan = entity.getDealMan();
        if (DealMan != null) {
            stmt.bindString(35, DealMan);
        }
 
        String DealManUserCode = entity.getDealManUserCode();
        if (DealManUserCode != null) {
            stmt.bindString(36, DealManUserCode);
        }
 
        String AssistantMan = entity.getAssistantMan();
        if (AssistantMan != null) {
            stmt.bindString(37, AssistantMan);
        }
 
        String Assistant = entity.getAssistant();
        if (Assistant != null) {
            stmt.bindString(38, Assistant);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            // Parameter 39 is the highest index, for Remark at ordinal 38.
            stmt.bindString(39, Remark);
        }
    }

    /**
     * Makes the same bindings for a raw SQLiteStatement. Indices, null skips and the 1/0 boolean
     * encoding must stay identical to the DatabaseStatement overload, or rows written through the
     * two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinePublicBean entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL, not the values left by an earlier entity.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(4, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(5, PointId);
        }
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(6, TsId);
        }
        stmt.bindLong(7, entity.getReportFrom());
        stmt.bindLong(8, entity.getReportType());
        stmt.bindLong(9, entity.getIsComplaints());
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(10, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(11, RegionalPlace);
        }
        // Same 1L/0L encoding as the other overload, so either path stores true as 1.
        stmt.bindLong(12, entity.getIsRegional() ? 1L: 0L);
 
        String EquipmentName = entity.getEquipmentName();
        if (EquipmentName != null) {
            stmt.bindString(13, EquipmentName);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(14, EquipmentId);
        }
        stmt.bindLong(15, entity.getIsEquipment() ? 1L: 0L);
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(16, RoomName);
        }
 
        String RoomID = entity.getRoomID();
        if (RoomID != null) {
            stmt.bindString(17, RoomID);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(18, CustID);
        }
 
        String ContSubDate = entity.getContSubDate();
        if (ContSubDate != null) {
            stmt.bindString(19, ContSubDate);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(20, UserName);
        }
 
        String UserPhone = entity.getUserPhone();
        if (UserPhone != null) {
            stmt.bindString(21, UserPhone);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(22, Content);
        }
 
        String ReportResponsible = entity.getReportResponsible();
        if (ReportResponsible != null) {
            stmt.bindString(23, ReportResponsible);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(24, TypeName);
        }
 
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(25, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(26, TypeCode);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(27, SmallTypeName);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(28, SmallCorpTypeID);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(29, ReserveDate);
        }
 
        String FileStr = entity.getFileStr();
        if (FileStr != null) {
            stmt.bindString(30, FileStr);
        }
        // Unconditional int bindings, matching the NOT NULL columns EMERGENCY_DEGREE through
        // IS_CAN_DIS.
        stmt.bindLong(31, entity.getEmergencyDegree());
        stmt.bindLong(32, entity.getIsFees());
        stmt.bindLong(33, entity.getDutyUser());
        stmt.bindLong(34, entity.getIsCanDis());
 
        String DealMan = entity.getDealMan();
        if (DealMan != null) {
            stmt.bindString(35, DealMan);
        }
 
        String DealManUserCode = entity.getDealManUserCode();
        if (DealManUserCode != null) {
            stmt.bindString(36, DealManUserCode);
        }
 
        String AssistantMan = entity.getAssistantMan();
        if (AssistantMan != null) {
            stmt.bindString(37, AssistantMan);
        }
 
        String Assistant = entity.getAssistant();
        if (Assistant != null) {
            stmt.bindString(38, Assistant);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            // Last parameter, 39; any column added to the table would need a new index 40 here and
            // in the other overload.
            stmt.bindString(39, Remark);
        }
    }

    /**
     * After an insert, SQLite returns the new row's id, and because _id aliases rowid, that value
     * is the primary key. Storing it in dbId lets later updates or deletes on the same object find
     * the row. For example, inserting with dbId null into a table whose largest _id is 41
     * typically yields 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(LinePublicBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's block, at offset + 0. The offset
        // lets the entity's columns sit after other columns in a joined query; with offset 5, the
        // key is column 5. A NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LinePublicBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through its all-arguments constructor, whose parameter order must
        // match the column order exactly. Since most arguments are Strings, a swap would still
        // compile and silently put values into the wrong fields. Nullable columns are tested with
        // isNull, so NULL becomes null instead of an empty or default value.
        LinePublicBean entity = new LinePublicBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TpId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PointId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TsId
            cursor.getInt(offset + 6), // ReportFrom
            cursor.getInt(offset + 7), // ReportType
            cursor.getInt(offset + 8), // IsComplaints
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RegionalID
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // RegionalPlace
            cursor.getShort(offset + 11) != 0, // IsRegional
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // EquipmentName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // EquipmentId
            cursor.getShort(offset + 14) != 0, // IsEquipment
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RoomName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RoomID
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CustID
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ContSubDate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // UserName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // UserPhone
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Content
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ReportResponsible
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // TypeName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // CorpTypeID
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // TypeCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // SmallTypeName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // SmallCorpTypeID
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ReserveDate
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // FileStr
            cursor.getInt(offset + 30), // EmergencyDegree
            cursor.getInt(offset + 31), // IsFees
            cursor.getInt(offset + 32), // DutyUser
            cursor.getInt(offset + 33), // isCanDis
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // DealMan
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // DealManUserCode
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // AssistantMan
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // Assistant
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // Remark
        );
        // A new object is returned on each call; the readEntity(cursor, entity, offset) overload
        // below writes into an existing instance instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LinePublicBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructor-based readEntity, so the two must list columns identically; this refreshes
        // an object already held elsewhere without replacing it.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTpId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTsId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // int columns are read with getInt and no null test, relying on their NOT NULL declaration
        // in createTable.
        entity.setReportFrom(cursor.getInt(offset + 6));
        entity.setReportType(cursor.getInt(offset + 7));
        entity.setIsComplaints(cursor.getInt(offset + 8));
        entity.setRegionalID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRegionalPlace(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // A stored 1 becomes true and 0 becomes false; any non-zero value counts as true.
        entity.setIsRegional(cursor.getShort(offset + 11) != 0);
        entity.setEquipmentName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEquipmentId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsEquipment(cursor.getShort(offset + 14) != 0);
        entity.setRoomName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRoomID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCustID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setContSubDate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUserName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUserPhone(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setContent(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReportResponsible(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTypeName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCorpTypeID(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTypeCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSmallTypeName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSmallCorpTypeID(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setReserveDate(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFileStr(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEmergencyDegree(cursor.getInt(offset + 30));
        entity.setIsFees(cursor.getInt(offset + 31));
        entity.setDutyUser(cursor.getInt(offset + 32));
        entity.setIsCanDis(cursor.getInt(offset + 33));
        entity.setDealMan(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setDealManUserCode(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAssistantMan(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setAssistant(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // The last column is at offset + 38, so one entity occupies 39 consecutive cursor columns
        // starting at offset.
        entity.setRemark(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LinePublicBean entity) {
        // Null-safe: a null entity yields null, and so does an entity whose dbId is still null,
        // such as one not yet inserted.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LinePublicBean entity) {
        // Unlike getKey, this dereferences entity without a check, so it needs a non-null
        // argument. It reports false for an entity whose dbId is still null, such as one not yet
        // inserted.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns the constant true; the entity has a setter for each of its 39 columns, which the
        // in-place readEntity calls, and updateKeyAfterInsert uses setDbId.
        return true;
    }
    
}
