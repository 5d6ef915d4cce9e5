/*
 * Maps LineIndoorBean objects to rows of the SQLite table LINE_INDOOR_BEAN through greenDAO's
 * AbstractDao, keyed by the Long dbId held in the _id column. The static createTable and dropTable
 * manage the schema; the base class calls bindValues to fill insert and update statements, the two
 * readEntity methods to turn a cursor row into a new or existing entity, and readKey, getKey,
 * hasKey and updateKeyAfterInsert to track the key. All of them depend on one column order across
 * 33 columns: Property ordinal n is column n of CREATE TABLE, statement parameter n+1 and cursor
 * column offset+n. String fields may be NULL, while int fields map to NOT NULL columns and are
 * always written.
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

import tw.pelrolio.android.bean.Report.LineIndoorBean;

/** 
 * DAO for table "LINE_INDOOR_BEAN".
*/
public class LineIndoorBeanDao extends AbstractDao<LineIndoorBean, Long> {

    public static final String TABLENAME = "LINE_INDOOR_BEAN";

    /**
     * Properties of entity LineIndoorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property whose primary-key flag (fourth argument) is true; it maps to SQLite's
         * _id column, so QueryBuilder conditions on the key use this constant rather than a column
         * named after dbId.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property EquipmentId = new Property(4, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property TsId = new Property(5, String.class, "TsId", false, "TS_ID");
        /**
         * ReportFrom, ReportType and IsComplaints are primitive ints, so their columns are NOT
         * NULL and they are bound and read without null checks.
         */
        public final static Property ReportFrom = new Property(6, int.class, "ReportFrom", false, "REPORT_FROM");
        public final static Property ReportType = new Property(7, int.class, "ReportType", false, "REPORT_TYPE");
        public final static Property IsComplaints = new Property(8, int.class, "IsComplaints", false, "IS_COMPLAINTS");
        public final static Property RoomName = new Property(9, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RoomID = new Property(10, String.class, "RoomID", false, "ROOM_ID");
        public final static Property CustID = new Property(11, String.class, "CustID", false, "CUST_ID");
        /**
         * Held as a String in a TEXT column, so SQL comparisons and ORDER BY on this field and on
         * ReserveDate are textual, matching chronological order only when every stored string uses
         * one sortable format.
         */
        public final static Property ContSubDate = new Property(12, String.class, "ContSubDate", false, "CONT_SUB_DATE");
        public final static Property UserName = new Property(13, String.class, "UserName", false, "USER_NAME");
        public final static Property UserPhone = new Property(14, String.class, "UserPhone", false, "USER_PHONE");
        public final static Property Content = new Property(15, String.class, "Content", false, "CONTENT");
        public final static Property ReportResponsible = new Property(16, String.class, "ReportResponsible", false, "REPORT_RESPONSIBLE");
        /**
         * TYPE_NAME, CORP_TYPE_ID and TYPE_CODE use the same column names as in
         * JH_REPORT_TYPE_BEAN, so a raw SQL join of the two tables needs table-qualified column
         * names.
         */
        public final static Property TypeName = new Property(17, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property CorpTypeID = new Property(18, String.class, "CorpTypeID", false, "CORP_TYPE_ID");
        public final static Property TypeCode = new Property(19, String.class, "TypeCode", false, "TYPE_CODE");
        public final static Property SmallTypeName = new Property(20, String.class, "SmallTypeName", false, "SMALL_TYPE_NAME");
        public final static Property SmallCorpTypeID = new Property(21, String.class, "SmallCorpTypeID", false, "SMALL_CORP_TYPE_ID");
        public final static Property ReserveDate = new Property(22, String.class, "ReserveDate", false, "RESERVE_DATE");
        public final static Property FileStr = new Property(23, String.class, "FileStr", false, "FILE_STR");
        /**
         * EmergencyDegree through IsCanDis (ordinals 24 to 27) are the second run of primitive
         * ints, again NOT NULL and always bound.
         */
        public final static Property EmergencyDegree = new Property(24, int.class, "EmergencyDegree", false, "EMERGENCY_DEGREE");
        public final static Property IsFees = new Property(25, int.class, "IsFees", false, "IS_FEES");
        public final static Property DutyUser = new Property(26, int.class, "DutyUser", false, "DUTY_USER");
        /**
         * Its name string is isCanDis with a lowercase first letter, unlike the constant IsCanDis
         * and its neighbours, so code matching on the property name must use that spelling.
         */
        public final static Property IsCanDis = new Property(27, int.class, "isCanDis", false, "IS_CAN_DIS");
        public final static Property DealMan = new Property(28, String.class, "DealMan", false, "DEAL_MAN");
        public final static Property DealManUserCode = new Property(29, String.class, "DealManUserCode", false, "DEAL_MAN_USER_CODE");
        public final static Property AssistantMan = new Property(30, String.class, "AssistantMan", false, "ASSISTANT_MAN");
        public final static Property Assistant = new Property(31, String.class, "Assistant", false, "ASSISTANT");
        public final static Property Remark = new Property(32, String.class, "Remark", false, "REMARK");
    }


    /**
     * Passes the table configuration and owning session straight to AbstractDao, whose generic
     * insert, update, query and delete operations call back into the methods below.
     */
    public LineIndoorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so running it against a
        // database that already has the table does nothing; with false an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid, so
        // a row inserted with a null dbId gets the next rowid as its key; adding, removing or
        // reordering a column here requires the same change to the Property ordinals, the bind
        // indices and the cursor offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_INDOOR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TITLE\" TEXT," + // 1: Title
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"EQUIPMENT_ID\" TEXT," + // 4: EquipmentId
                "\"TS_ID\" TEXT," + // 5: TsId
                "\"REPORT_FROM\" INTEGER NOT NULL ," + // 6: ReportFrom
                "\"REPORT_TYPE\" INTEGER NOT NULL ," + // 7: ReportType
                "\"IS_COMPLAINTS\" INTEGER NOT NULL ," + // 8: IsComplaints
                "\"ROOM_NAME\" TEXT," + // 9: RoomName
                "\"ROOM_ID\" TEXT," + // 10: RoomID
                "\"CUST_ID\" TEXT," + // 11: CustID
                "\"CONT_SUB_DATE\" TEXT," + // 12: ContSubDate
                "\"USER_NAME\" TEXT," + // 13: UserName
                "\"USER_PHONE\" TEXT," + // 14: UserPhone
                "\"CONTENT\" TEXT," + // 15: Content
                "\"REPORT_RESPONSIBLE\" TEXT," + // 16: ReportResponsible
                "\"TYPE_NAME\" TEXT," + // 17: TypeName
                "\"CORP_TYPE_ID\" TEXT," + // 18: CorpTypeID
                "\"TYPE_CODE\" TEXT," + // 19: TypeCode
                "\"SMALL_TYPE_NAME\" TEXT," + // 20: SmallTypeName
                "\"SMALL_CORP_TYPE_ID\" TEXT," + // 21: SmallCorpTypeID
                "\"RESERVE_DATE\" TEXT," + // 22: ReserveDate
                "\"FILE_STR\" TEXT," + // 23: FileStr
                "\"EMERGENCY_DEGREE\" INTEGER NOT NULL ," + // 24: EmergencyDegree
                "\"IS_FEES\" INTEGER NOT NULL ," + // 25: IsFees
                "\"DUTY_USER\" INTEGER NOT NULL ," + // 26: DutyUser
                "\"IS_CAN_DIS\" INTEGER NOT NULL ," + // 27: isCanDis
                "\"DEAL_MAN\" TEXT," + // 28: DealMan
                "\"DEAL_MAN_USER_CODE\" TEXT," + // 29: DealManUserCode
                "\"ASSISTANT_MAN\" TEXT," + // 30: AssistantMan
                "\"ASSISTANT\" TEXT," + // 31: Assistant
                "\"REMARK\" TEXT);");  // 32: Remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw; true lets the
        // call be repeated without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_INDOOR_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes each field at parameter index ordinal + 1, because statement parameters count from 1
     * while Property ordinals start at 0; for example Title, ordinal 1, binds at index 2, and
     * Content, ordinal 15, at index 16.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LineIndoorBean entity) {
        // Clearing first resets every parameter to NULL, so a reused statement keeps no value from
        // the previous entity and every nullable field skipped below is stored as NULL.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 NULL, which on insert lets SQLite assign a fresh rowid
        // for the key.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTitle = entity.getTitle();
        if (vTitle != null) {
            stmt.bindString(2, vTitle);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(3, vTaskId);
        }
 
        String vPointId = entity.getPointId();
        if (vPointId != null) {
            stmt.bindString(4, vPointId);
        }
 
        String vEquipmentId = entity.getEquipmentId();
        if (vEquipmentId != null) {
            stmt.bindString(5, vEquipmentId);
        }
 
        String vTsId = entity.getTsId();
        if (vTsId != null) {
            stmt.bindString(6, vTsId);
        }
        // Parameters 7 to 9 take ordinals 6 to 8; being primitives they are bound unconditionally,
        // which keeps the NOT NULL columns satisfied.
        stmt.bindLong(7, entity.getReportFrom());
        stmt.bindLong(8, entity.getReportType());
        stmt.bindLong(9, entity.getIsComplaints());
 
        String vRoomName = entity.getRoomName();
        if (vRoomName != null) {
            stmt.bindString(10, vRoomName);
        }
 
        String vRoomID = entity.getRoomID();
        if (vRoomID != null) {
            stmt.bindString(11, vRoomID);
        }
 
        String vCustID = entity.getCustID();
        if (vCustID != null) {
            stmt.bindString(12, vCustID);
        }
 
        String vContSubDate = entity.getContSubDate();
        if (vContSubDate != null) {
            stmt.bindString(13, vContSubDate);
        }
 
        String vUserName = entity.getUserName();
        if (vUserName != null) {
            stmt.bindString(14, vUserName);
        }
 
        String vUserPhone = entity.getUserPhone();
        if (vUserPhone != null) {
            stmt.bindString(15, vUserPhone);
        }
 
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(16, vContent);
        }
 
        String vReportResponsible = entity.getReportResponsible();
        if (vReportResponsible != null) {
            stmt.bindString(17, vReportResponsible);
        }
 
        // TypeName, CorpTypeID and TypeCode sit at ordinals 17 to 19 here, not at the positions
        // they hold in the report-type table, so indices cannot be copied between the two DAOs.
        String vTypeName = entity.getTypeName();
        if (vTypeName != null) {
            stmt.bindString(18, vTypeName);
        }
 
        String vCorpTypeID = entity.getCorpTypeID();
        if (vCorpTypeID != null) {
            stmt.bindString(19, vCorpTypeID);
        }
 
        String vTypeCode = entity.getTypeCode();
        if (vTypeCode != null) {
            stmt.bindString(20, vTypeCode);
        }
 
        String vSmallTypeName = entity.getSmallTypeName();
        if (vSmallTypeName != null) {
            stmt.bindString(21, vSmallTypeName);
        }
 
        String vSmallCorpTypeID = entity.getSmallCorpTypeID();
        if (vSmallCorpTypeID != null) {
            stmt.bindString(22, vSmallCorpTypeID);
        }
 
        String vReserveDate = entity.getReserveDate();
        if (vReserveDate != null) {
            stmt.bindString(23, vReserveDate);
        }
 
        String vFileStr = entity.getFileStr();
        if (vFileStr != null) {
            stmt.bindString(24, vFileStr);
        }
        // Parameters 25 to 28 take ordinals 24 to 27, the second run of primitive ints, always
        // bound because they cannot be null.
        stmt.bindLong(25, entity.getEmergencyDegree());
        stmt.bindLong(26, entity.getIsFees());
        stmt.bindLong(27, entity.getDutyUser());
        stmt.bindLong(28, entity.getIsCanDis());
 
        String vDealMan = entity.getDealMan();
        if (vDealMan != null) {
            stmt.bindString(29, vDealMan);
        }
 
        String vDealManUserCode = entity.getDealManUserCode();
        if (vDealManUserCode != null) {
            stmt.bindString(30, vDealManUserCode);
        }
 
        String vAssistantMan = entity.getAssistantMan();
        if (vAssistantMan != null) {
            stmt.bindString(31, vAssistantMan);
        }
 
        String vAssistant = entity.getAssistant();
        if (vAssistant != null) {
            stmt.bindString(32, vAssistant);
        }
 
        // Remark, ordinal 32, is the last column and binds at parameter 33, the highest index this
        // statement uses.
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(33, vRemark);
        }
    }

    /**
     * Wraps a raw Android SQLiteStatement in greenDAO's DatabaseStatement so both statement kinds
     * go through the single binding routine above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LineIndoorBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads only the key column, the first of this entity's columns; offset lets those columns
     * start anywhere in a wider cursor row, for instance when other columns precede them.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LineIndoorBean readEntity(Cursor cursor, int offset) {
        // Passes all 33 columns to the constructor in ordinal order, so its parameter order must
        // match the Properties list; nullable columns go through isNull so SQL NULL becomes Java
        // null, while the NOT NULL int columns at offsets 6 to 8 and 24 to 27 are read directly
        // with getInt.
        LineIndoorBean entity = new LineIndoorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EquipmentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TsId
            cursor.getInt(offset + 6), // ReportFrom
            cursor.getInt(offset + 7), // ReportType
            cursor.getInt(offset + 8), // IsComplaints
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RoomName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // RoomID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CustID
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ContSubDate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // UserName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // UserPhone
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Content
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ReportResponsible
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // TypeName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // CorpTypeID
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // TypeCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // SmallTypeName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // SmallCorpTypeID
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ReserveDate
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // FileStr
            cursor.getInt(offset + 24), // EmergencyDegree
            cursor.getInt(offset + 25), // IsFees
            cursor.getInt(offset + 26), // DutyUser
            cursor.getInt(offset + 27), // isCanDis
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // DealMan
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // DealManUserCode
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // AssistantMan
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // Assistant
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // Remark
        );
        return entity;
    }
     
    /**
     * Refills an existing instance through its setters with the same offsets as the
     * constructor-based readEntity, so an object already referenced elsewhere takes on the row's
     * current values instead of being replaced.
     */
    @Override
    public void readEntity(Cursor cursor, LineIndoorBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEquipmentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTsId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The int setters read without an isNull check, relying on the NOT NULL columns created
        // above.
        entity.setReportFrom(cursor.getInt(offset + 6));
        entity.setReportType(cursor.getInt(offset + 7));
        entity.setIsComplaints(cursor.getInt(offset + 8));
        entity.setRoomName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRoomID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContSubDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserPhone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReportResponsible(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTypeName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCorpTypeID(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTypeCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSmallTypeName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSmallCorpTypeID(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReserveDate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFileStr(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setEmergencyDegree(cursor.getInt(offset + 24));
        entity.setIsFees(cursor.getInt(offset + 25));
        entity.setDutyUser(cursor.getInt(offset + 26));
        entity.setIsCanDis(cursor.getInt(offset + 27));
        entity.setDealMan(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDealManUserCode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAssistantMan(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAssistant(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setRemark(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /**
     * Receives the rowid SQLite assigned on insert; since _id aliases the rowid, this is the
     * primary key, and it is written back into dbId as well as returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(LineIndoorBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, whereas hasKey below calls getDbId directly and so needs a
     * non-null entity.
     */
    @Override
    public Long getKey(LineIndoorBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * True once dbId is set, either by the caller before insert or by updateKeyAfterInsert
     * afterwards.
     */
    @Override
    public boolean hasKey(LineIndoorBean entity) {
        return entity.getDbId() != null;
    }

    /**
     * Declares entities of this type mutable, in line with the setter-based readEntity and the key
     * write-back in updateKeyAfterInsert.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
