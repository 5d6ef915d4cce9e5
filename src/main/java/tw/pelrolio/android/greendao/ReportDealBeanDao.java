/*
 * Maps ReportDealBean objects to rows of one SQLite table for greenDAO's AbstractDao, which calls
 * the methods here to write, read and key entities. createTable and dropTable manage the table.
 * bindValues copies the bean's 43 fields into statement parameters 1 to 43, readKey and both
 * readEntity forms read them back from a cursor starting at a given offset, and
 * updateKeyAfterInsert, getKey and hasKey handle the dbId key. Every method follows the Property
 * ordinal order, so for each field the ordinal, table position, bind position minus one and cursor
 * offset must agree. Besides String and int fields, the bean holds one long and two floats, each
 * with matching bind and read calls.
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

import tw.pelrolio.android.bean.Report.ReportDealBean;

/** 
 * DAO for table "REPORT_DEAL_BEAN".
*/
public class ReportDealBeanDao extends AbstractDao<ReportDealBean, Long> {

    /**
     * Table name without quotes; the CREATE and DROP statements repeat it in double quotes, so a
     * rename must touch this constant and both statements.
     */
    public static final String TABLENAME = "REPORT_DEAL_BEAN";

    /**
     * Properties of entity ReportDealBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * DbId is the only property flagged as primary key and maps to _id. Of the 43 properties,
         * eight are primitive (one long, two float, five int) and get NOT NULL columns; the rest
         * are nullable Strings. The first argument is the column position used for binding and
         * reading, so a field added in the middle would shift every later position.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * IncidentID is an ordinary nullable TEXT column, separate from the numeric dbId key.
         */
        public final static Property IncidentID = new Property(1, String.class, "IncidentID", false, "INCIDENT_ID");
        public final static Property IncidentNum = new Property(2, String.class, "IncidentNum", false, "INCIDENT_NUM");
        public final static Property IncidentContent = new Property(3, String.class, "IncidentContent", false, "INCIDENT_CONTENT");
        public final static Property IncidentPlace = new Property(4, String.class, "IncidentPlace", false, "INCIDENT_PLACE");
        public final static Property IncidentSource = new Property(5, String.class, "IncidentSource", false, "INCIDENT_SOURCE");
        public final static Property IncidentMan = new Property(6, String.class, "IncidentMan", false, "INCIDENT_MAN");
        /**
         * CommID is a primitive long, so its column is INTEGER NOT NULL, and it is bound with
         * bindLong and read with getLong with no narrowing.
         */
        public final static Property CommID = new Property(7, long.class, "CommID", false, "COMM_ID");
        public final static Property CommName = new Property(8, String.class, "CommName", false, "COMM_NAME");
        public final static Property BuildSNum = new Property(9, int.class, "BuildSNum", false, "BUILD_SNUM");
        public final static Property CustName = new Property(10, String.class, "CustName", false, "CUST_NAME");
        public final static Property AdmiDate = new Property(11, String.class, "AdmiDate", false, "ADMI_DATE");
        public final static Property BigCorpTypeID = new Property(12, String.class, "BigCorpTypeID", false, "BIG_CORP_TYPE_ID");
        public final static Property BigCorpTypeCode = new Property(13, String.class, "BigCorpTypeCode", false, "BIG_CORP_TYPE_CODE");
        public final static Property DispType = new Property(14, int.class, "DispType", false, "DISP_TYPE");
        public final static Property DispMan = new Property(15, String.class, "DispMan", false, "DISP_MAN");
        public final static Property CoordinateNum = new Property(16, String.class, "CoordinateNum", false, "COORDINATE_NUM");
        public final static Property RoomSign = new Property(17, String.class, "RoomSign", false, "ROOM_SIGN");
        public final static Property RoomName = new Property(18, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RegionalID = new Property(19, String.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(20, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property Phone = new Property(21, String.class, "Phone", false, "PHONE");
        public final static Property BigTypeName = new Property(22, String.class, "BigTypeName", false, "BIG_TYPE_NAME");
        public final static Property SmallTypeName = new Property(23, String.class, "SmallTypeName", false, "SMALL_TYPE_NAME");
        public final static Property IncidentDate = new Property(24, String.class, "IncidentDate", false, "INCIDENT_DATE");
        public final static Property ReserveDate = new Property(25, String.class, "ReserveDate", false, "RESERVE_DATE");
        /**
         * ReserveLimit and DealLimit are floats stored in REAL columns. They are bound as double
         * and read back with getFloat, and a float comes back unchanged from that round trip
         * because every float value has an exact double representation.
         */
        public final static Property ReserveLimit = new Property(26, float.class, "ReserveLimit", false, "RESERVE_LIMIT");
        public final static Property DealLimit = new Property(27, float.class, "DealLimit", false, "DEAL_LIMIT");
        public final static Property IsTouSu = new Property(28, int.class, "IsTouSu", false, "IS_TOU_SU");
        public final static Property ReceivingDate = new Property(29, String.class, "ReceivingDate", false, "RECEIVING_DATE");
        public final static Property ArriveData = new Property(30, String.class, "ArriveData", false, "ARRIVE_DATA");
        public final static Property Duty = new Property(31, String.class, "Duty", false, "DUTY");
        public final static Property DealManCode = new Property(32, String.class, "DealManCode", false, "DEAL_MAN_CODE");
        public final static Property DispDate = new Property(33, String.class, "DispDate", false, "DISP_DATE");
        public final static Property AccomplishFilePath = new Property(34, String.class, "AccomplishFilePath", false, "ACCOMPLISH_FILE_PATH");
        public final static Property SmallCorpTypeCode = new Property(35, String.class, "SmallCorpTypeCode", false, "SMALL_CORP_TYPE_CODE");
        public final static Property SmallCorpTypeID = new Property(36, String.class, "SmallCorpTypeID", false, "SMALL_CORP_TYPE_ID");
        public final static Property DealInfo = new Property(37, String.class, "DealInfo", false, "DEAL_INFO");
        public final static Property OverDue = new Property(38, String.class, "OverDue", false, "OVER_DUE");
        /**
         * The property name is signUserPath while the accessors are getSignUserPath and
         * setSignUserPath; queries built from this Property use the column SIGN_USER_PATH.
         */
        public final static Property SignUserPath = new Property(39, String.class, "signUserPath", false, "SIGN_USER_PATH");
        public final static Property SignatoryConfirmImg = new Property(40, String.class, "SignatoryConfirmImg", false, "SIGNATORY_CONFIRM_IMG");
        public final static Property CanDeal = new Property(41, int.class, "CanDeal", false, "CAN_DEAL");
        /**
         * IncidentLevel has the last ordinal, 42, giving 43 columns and bind parameters 1 to 43.
         */
        public final static Property IncidentLevel = new Property(42, int.class, "IncidentLevel", false, "INCIDENT_LEVEL");
    }


    /**
     * Passes config, holding this table's metadata, and the owning session to AbstractDao; the DAO
     * keeps no state of its own.
     */
    public ReportDealBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is, even if its columns differ
        // from the list below; with false, SQLite reports an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the ordinal order. _id as INTEGER PRIMARY KEY is the SQLite row id, so an
        // insert without it gets a fresh id. The long and int fields become INTEGER NOT NULL and
        // the two floats become REAL NOT NULL, while String fields become nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_DEAL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"INCIDENT_ID\" TEXT," + // 1: IncidentID
                "\"INCIDENT_NUM\" TEXT," + // 2: IncidentNum
                "\"INCIDENT_CONTENT\" TEXT," + // 3: IncidentContent
                "\"INCIDENT_PLACE\" TEXT," + // 4: IncidentPlace
                "\"INCIDENT_SOURCE\" TEXT," + // 5: IncidentSource
                "\"INCIDENT_MAN\" TEXT," + // 6: IncidentMan
                "\"COMM_ID\" INTEGER NOT NULL ," + // 7: CommID
                "\"COMM_NAME\" TEXT," + // 8: CommName
                "\"BUILD_SNUM\" INTEGER NOT NULL ," + // 9: BuildSNum
                "\"CUST_NAME\" TEXT," + // 10: CustName
                "\"ADMI_DATE\" TEXT," + // 11: AdmiDate
                "\"BIG_CORP_TYPE_ID\" TEXT," + // 12: BigCorpTypeID
                "\"BIG_CORP_TYPE_CODE\" TEXT," + // 13: BigCorpTypeCode
                "\"DISP_TYPE\" INTEGER NOT NULL ," + // 14: DispType
                "\"DISP_MAN\" TEXT," + // 15: DispMan
                "\"COORDINATE_NUM\" TEXT," + // 16: CoordinateNum
                "\"ROOM_SIGN\" TEXT," + // 17: RoomSign
                "\"ROOM_NAME\" TEXT," + // 18: RoomName
                "\"REGIONAL_ID\" TEXT," + // 19: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 20: RegionalPlace
                "\"PHONE\" TEXT," + // 21: Phone
                "\"BIG_TYPE_NAME\" TEXT," + // 22: BigTypeName
                "\"SMALL_TYPE_NAME\" TEXT," + // 23: SmallTypeName
                "\"INCIDENT_DATE\" TEXT," + // 24: IncidentDate
                "\"RESERVE_DATE\" TEXT," + // 25: ReserveDate
                "\"RESERVE_LIMIT\" REAL NOT NULL ," + // 26: ReserveLimit
                "\"DEAL_LIMIT\" REAL NOT NULL ," + // 27: DealLimit
                "\"IS_TOU_SU\" INTEGER NOT NULL ," + // 28: IsTouSu
                "\"RECEIVING_DATE\" TEXT," + // 29: ReceivingDate
                "\"ARRIVE_DATA\" TEXT," + // 30: ArriveData
                "\"DUTY\" TEXT," + // 31: Duty
                "\"DEAL_MAN_CODE\" TEXT," + // 32: DealManCode
                "\"DISP_DATE\" TEXT," + // 33: DispDate
                "\"ACCOMPLISH_FILE_PATH\" TEXT," + // 34: AccomplishFilePath
                "\"SMALL_CORP_TYPE_CODE\" TEXT," + // 35: SmallCorpTypeCode
                "\"SMALL_CORP_TYPE_ID\" TEXT," + // 36: SmallCorpTypeID
                "\"DEAL_INFO\" TEXT," + // 37: DealInfo
                "\"OVER_DUE\" TEXT," + // 38: OverDue
                "\"SIGN_USER_PATH\" TEXT," + // 39: signUserPath
                "\"SIGNATORY_CONFIRM_IMG\" TEXT," + // 40: SignatoryConfirmImg
                "\"CAN_DEAL\" INTEGER NOT NULL ," + // 41: CanDeal
                "\"INCIDENT_LEVEL\" INTEGER NOT NULL );");  // 42: IncidentLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; without it, dropping a missing table is
        // an SQLite error. Dropping deletes all rows with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_DEAL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n carries the field with ordinal n - 1; for example ReserveLimit, ordinal 26,
     * binds to parameter 27, and IncidentLevel, ordinal 42, to parameter 43. The statement's
     * column list must follow the Property order for each value to land in the right column.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportDealBean entity) {
        // Sets every parameter back to NULL before binding, because null Strings below are
        // skipped; otherwise a value bound on this statement for an earlier entity would be saved
        // for a null field.
        stmt.clearBindings();
 
        // When dbId is null, parameter 1 stays NULL and SQLite assigns the row id for the INTEGER
        // PRIMARY KEY column on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // String fields are bound only when non-null; a null one stays NULL from clearBindings and
        // is stored as SQL NULL.
        String vIncidentID = entity.getIncidentID();
        if (vIncidentID != null) {
            stmt.bindString(2, vIncidentID);
        }
 
        String vIncidentNum = entity.getIncidentNum();
        if (vIncidentNum != null) {
            stmt.bindString(3, vIncidentNum);
        }
 
        String vIncidentContent = entity.getIncidentContent();
        if (vIncidentContent != null) {
            stmt.bindString(4, vIncidentContent);
        }
 
        String vIncidentPlace = entity.getIncidentPlace();
        if (vIncidentPlace != null) {
            stmt.bindString(5, vIncidentPlace);
        }
 
        String vIncidentSource = entity.getIncidentSource();
        if (vIncidentSource != null) {
            stmt.bindString(6, vIncidentSource);
        }
 
        String vIncidentMan = entity.getIncidentMan();
        if (vIncidentMan != null) {
            stmt.bindString(7, vIncidentMan);
        }
        // CommID is bound every time, as the long it already is, at parameter 8.
        stmt.bindLong(8, entity.getCommID());
 
        String vCommName = entity.getCommName();
        if (vCommName != null) {
            stmt.bindString(9, vCommName);
        }
        // int fields such as BuildSNum are widened to long for bindLong and always bound, so a 0
        // is stored as 0 rather than NULL.
        stmt.bindLong(10, entity.getBuildSNum());
 
        String vCustName = entity.getCustName();
        if (vCustName != null) {
            stmt.bindString(11, vCustName);
        }
 
        String vAdmiDate = entity.getAdmiDate();
        if (vAdmiDate != null) {
            stmt.bindString(12, vAdmiDate);
        }
 
        String vBigCorpTypeID = entity.getBigCorpTypeID();
        if (vBigCorpTypeID != null) {
            stmt.bindString(13, vBigCorpTypeID);
        }
 
        String vBigCorpTypeCode = entity.getBigCorpTypeCode();
        if (vBigCorpTypeCode != null) {
            stmt.bindString(14, vBigCorpTypeCode);
        }
        stmt.bindLong(15, entity.getDispType());
 
        String vDispMan = entity.getDispMan();
        if (vDispMan != null) {
            stmt.bindString(16, vDispMan);
        }
 
        String vCoordinateNum = entity.getCoordinateNum();
        if (vCoordinateNum != null) {
            stmt.bindString(17, vCoordinateNum);
        }
 
        String vRoomSign = entity.getRoomSign();
        if (vRoomSign != null) {
            stmt.bindString(18, vRoomSign);
        }
 
        String vRoomName = entity.getRoomName();
        if (vRoomName != null) {
            stmt.bindString(19, vRoomName);
        }
 
        String vRegionalID = entity.getRegionalID();
        if (vRegionalID != null) {
            stmt.bindString(20, vRegionalID);
        }
 
        String vRegionalPlace = entity.getRegionalPlace();
        if (vRegionalPlace != null) {
            stmt.bindString(21, vRegionalPlace);
        }
 
        String vPhone = entity.getPhone();
        if (vPhone != null) {
            stmt.bindString(22, vPhone);
        }
 
        String vBigTypeName = entity.getBigTypeName();
        if (vBigTypeName != null) {
            stmt.bindString(23, vBigTypeName);
        }
 
        String vSmallTypeName = entity.getSmallTypeName();
        if (vSmallTypeName != null) {
            stmt.bindString(24, vSmallTypeName);
        }
 
        String vIncidentDate = entity.getIncidentDate();
        if (vIncidentDate != null) {
            stmt.bindString(25, vIncidentDate);
        }
 
        String vReserveDate = entity.getReserveDate();
        if (vReserveDate != null) {
            stmt.bindString(26, vReserveDate);
        }
        // The two floats are widened to double for bindDouble at parameters 27 and 28; the REAL
        // columns then hold exactly the float values.
        stmt.bindDouble(27, entity.getReserveLimit());
        stmt.bindDouble(28, entity.getDealLimit());
        // IsTouSu, ordinal 28, at parameter 29.
        stmt.bindLong(29, entity.getIsTouSu());
 
        String vReceivingDate = entity.getReceivingDate();
        if (vReceivingDate != null) {
            stmt.bindString(30, vReceivingDate);
        }
 
        String vArriveData = entity.getArriveData();
        if (vArriveData != null) {
            stmt.bindString(31, vArriveData);
        }
 
        String vDuty = entity.getDuty();
        if (vDuty != null) {
            stmt.bindString(32, vDuty);
        }
 
        String vDealManCode = entity.getDealManCode();
        if (vDealManCode != null) {
            stmt.bindString(33, vDealManCode);
        }
 
        String vDispDate = entity.getDispDate();
        if (vDispDate != null) {
            stmt.bindString(34, vDispDate);
        }
 
        String vAccomplishFilePath = entity.getAccomplishFilePath();
        if (vAccomplishFilePath != null) {
            stmt.bindString(35, vAccomplishFilePath);
        }
 
        String vSmallCorpTypeCode = entity.getSmallCorpTypeCode();
        if (vSmallCorpTypeCode != null) {
            stmt.bindString(36, vSmallCorpTypeCode);
        }
 
        String vSmallCorpTypeID = entity.getSmallCorpTypeID();
        if (vSmallCorpTypeID != null) {
            stmt.bindString(37, vSmallCorpTypeID);
        }
 
        String vDealInfo = entity.getDealInfo();
        if (vDealInfo != null) {
            stmt.bindString(38, vDealInfo);
        }
 
        String vOverDue = entity.getOverDue();
        if (vOverDue != null) {
            stmt.bindString(39, vOverDue);
        }
 
        String vSignUserPath = entity.getSignUserPath();
        if (vSignUserPath != null) {
            stmt.bindString(40, vSignUserPath);
        }
 
        String vSignatoryConfirmImg = entity.getSignatoryConfirmImg();
        if (vSignatoryConfirmImg != null) {
            stmt.bindString(41, vSignatoryConfirmImg);
        }
        stmt.bindLong(42, entity.getCanDeal());
        // CanDeal and IncidentLevel fill parameters 42 and 43, the last two columns.
        stmt.bindLong(43, entity.getIncidentLevel());
    }

    /**
     * Adapts the platform SQLiteStatement to greenDAO's DatabaseStatement with
     * StandardDatabaseStatement, so only one binding routine exists.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportDealBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads the key alone from the column at offset, the first of this entity's columns; a NULL
     * _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new bean, reading field i from column offset + i. With offset 0 DealLimit, ordinal
     * 27, comes from column 27; with offset 10, where ten columns of something else come first, it
     * comes from column 37.
     */
    @Override
    public ReportDealBean readEntity(Cursor cursor, int offset) {
        // Values reach the bean's constructor by position, so this list must keep the ordinal
        // order. String and key columns map NULL to null through isNull; CommID uses getLong, the
        // floats getFloat and the ints getInt, all with no null branch, relying on the NOT NULL
        // columns.
        ReportDealBean entity = new ReportDealBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // IncidentID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // IncidentNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // IncidentContent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IncidentPlace
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // IncidentSource
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // IncidentMan
            cursor.getLong(offset + 7), // CommID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CommName
            cursor.getInt(offset + 9), // BuildSNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CustName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AdmiDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // BigCorpTypeID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BigCorpTypeCode
            cursor.getInt(offset + 14), // DispType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DispMan
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CoordinateNum
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // RoomSign
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // RoomName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // RegionalID
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // RegionalPlace
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Phone
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // BigTypeName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // SmallTypeName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // IncidentDate
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ReserveDate
            cursor.getFloat(offset + 26), // ReserveLimit
            cursor.getFloat(offset + 27), // DealLimit
            cursor.getInt(offset + 28), // IsTouSu
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // ReceivingDate
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // ArriveData
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // Duty
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // DealManCode
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // DispDate
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // AccomplishFilePath
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // SmallCorpTypeCode
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // SmallCorpTypeID
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // DealInfo
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // OverDue
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // signUserPath
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // SignatoryConfirmImg
            cursor.getInt(offset + 41), // CanDeal
            cursor.getInt(offset + 42) // IncidentLevel
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing bean, dbId included, from the same column block that
     * the constructor form reads.
     */
    @Override
    public void readEntity(Cursor cursor, ReportDealBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIncidentID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIncidentNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIncidentContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIncidentPlace(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIncidentSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIncidentMan(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // CommID is set from getLong of column offset + 7 with no null branch.
        entity.setCommID(cursor.getLong(offset + 7));
        entity.setCommName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBuildSNum(cursor.getInt(offset + 9));
        entity.setCustName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAdmiDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBigCorpTypeID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBigCorpTypeCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDispType(cursor.getInt(offset + 14));
        entity.setDispMan(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCoordinateNum(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRoomSign(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRoomName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRegionalID(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRegionalPlace(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPhone(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBigTypeName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSmallTypeName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIncidentDate(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setReserveDate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // ReserveLimit and DealLimit are read as float from the REAL columns at offset + 26 and
        // offset + 27.
        entity.setReserveLimit(cursor.getFloat(offset + 26));
        entity.setDealLimit(cursor.getFloat(offset + 27));
        entity.setIsTouSu(cursor.getInt(offset + 28));
        entity.setReceivingDate(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setArriveData(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDuty(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setDealManCode(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDispDate(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAccomplishFilePath(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSmallCorpTypeCode(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSmallCorpTypeID(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setDealInfo(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setOverDue(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSignUserPath(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSignatoryConfirmImg(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setCanDeal(cursor.getInt(offset + 41));
        // IncidentLevel, at offset + 42, is the last of the 43 columns this entity occupies in the
        // row.
        entity.setIncidentLevel(cursor.getInt(offset + 42));
     }
    
    /**
     * Receives the row id of a completed insert, stores it in dbId and returns it as the key. For
     * example, with dbId null and SQLite assigning row id 12, the bean ends up with dbId 12 and
     * 12L is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(ReportDealBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity; otherwise returns dbId, which is null for a bean whose key
     * was never set.
     */
    @Override
    public Long getKey(ReportDealBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Reads dbId without a null check on entity, so callers must pass a bean; true only when dbId
     * is set.
     */
    @Override
    public boolean hasKey(ReportDealBean entity) {
        return entity.getDbId() != null;
    }

    /**
     * Returns true, telling AbstractDao that ReportDealBean instances may be changed in place, as
     * updateKeyAfterInsert and the three-argument readEntity do through setters.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
