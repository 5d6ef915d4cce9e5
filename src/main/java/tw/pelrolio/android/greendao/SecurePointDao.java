/*
 * Maps SecurePoint objects to rows of the SECURE_POINT SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long held in the entity's dbId. The Properties ordinals, the
 * column order in createTable, the 1-based bind indexes in both bindValues methods and the cursor
 * offsets in readEntity all describe the same 23 columns in the same order. Adding, removing or
 * moving a column therefore means editing every one of them together. Text columns and the key may
 * be NULL, while every int and long column is NOT NULL and is bound and read without a null check.
 * After an insert, updateKeyAfterInsert writes the row id SQLite assigned back into the entity.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Secure.SecurePoint;

/** 
 * DAO for table "SECURE_POINT".
*/
public class SecurePointDao extends AbstractDao<SecurePoint, Long> {

    /**
     * Must stay equal to the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "SECURE_POINT";

    /**
     * Properties of entity SecurePoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the cursor offset used by readEntity and, plus one, the bind
         * index used by bindValues, so Remark at ordinal 22 binds at index 23. Only dbId carries
         * the primary-key flag, and it maps to the "_id" column.
         */
        public final static Property dbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(4, String.class, "PointName", false, "POINT_NAME");
        /**
         * Primitive-typed properties such as this int correspond to NOT NULL columns in
         * createTable, which is why bindValues binds them without a null test.
         */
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
         * The only long-typed column apart from the key; it is stored in an INTEGER column and
         * read back with getLong rather than getInt.
         */
        public final static Property RegionalID = new Property(15, long.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(16, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property IsUpdate = new Property(17, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(18, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property QRCodeUpdateTime = new Property(19, String.class, "QRCodeUpdateTime", false, "QRCODE_UPDATE_TIME");
        public final static Property QRCodeGenerateDate = new Property(20, String.class, "QRCodeGenerateDate", false, "QRCODE_GENERATE_DATE");
        public final static Property SpaceId = new Property(21, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property Remark = new Property(22, String.class, "Remark", false, "REMARK");
    }


    /**
     * Both arguments go straight to the AbstractDao constructor; this class keeps no state of its
     * own beyond what AbstractDao holds.
     */
    public SecurePointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid,
        // so an insert with no value bound for it lets SQLite pick the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"SECURE_POINT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TP_ID\" TEXT," + // 2: TpId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"POINT_NAME\" TEXT," + // 4: PointName
                "\"POINT_STATE\" INTEGER NOT NULL ," + // 5: PointState
                "\"ADDR\" TEXT," + // 6: Addr
                "\"MAP\" TEXT," + // 7: Map
                "\"IS_MUST_CHECK\" INTEGER NOT NULL ," + // 8: IsMustCheck
                "\"SORT\" INTEGER NOT NULL ," + // 9: Sort
                "\"DID_TIME\" TEXT," + // 10: DidTime
                "\"DID_USER_CODE\" TEXT," + // 11: DidUserCode
                "\"DID_USER_NAME\" TEXT," + // 12: DidUserName
                "\"INCIDENT_COUNT\" INTEGER NOT NULL ," + // 13: IncidentCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 14: FileCount
                "\"REGIONAL_ID\" INTEGER NOT NULL ," + // 15: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 16: RegionalPlace
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 17: isUpdate
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL ," + // 18: UnqualifiedCount
                "\"QRCODE_UPDATE_TIME\" TEXT," + // 19: QRCodeUpdateTime
                "\"QRCODE_GENERATE_DATE\" TEXT," + // 20: QRCodeGenerateDate
                "\"SPACE_ID\" TEXT," + // 21: SpaceId
                "\"REMARK\" TEXT);"); // 22: Remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECURE_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SecurePoint entity) {
        // Clearing first matters because null fields below are skipped instead of bound. Any slot
        // left unbound after clearBindings is NULL, so a reused statement cannot carry a value
        // over from the previous entity.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 unbound, i.e. NULL, so an insert lets SQLite assign the
        // key, which updateKeyAfterInsert then stores in the entity.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(3, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(5, PointName);
        }
        // int fields have no null case, so they are bound on every call; for example a PointState
        // of 2 binds the long 2 at index 6, one past its ordinal 5.
        stmt.bindLong(6, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(7, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(8, Map);
        }
        stmt.bindLong(9, entity.getIsMustCheck());
        stmt.bindLong(10, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(11, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(12, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(13, DidUserName);
        }
        stmt.bindLong(14, entity.getIncidentCount());
        stmt.bindLong(15, entity.getFileCount());
        // RegionalID is a long, so its full 64-bit value is bound at index 16.
        stmt.bindLong(16, entity.getRegionalID());
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(17, RegionalPlace);
        }
        stmt.bindLong(18, entity.getIsUpdate());
        stmt.bindLong(19, entity.getUnqualifiedCount());
 
        String QRCodeUpdateTime = entity.getQRCodeUpdateTime();
        if (QRCodeUpdateTime != null) {
            stmt.bindString(20, QRCodeUpdateTime);
        }
 
        String QRCodeGenerateDate = entity.getQRCodeGenerateDate();
        if (QRCodeGenerateDate != null) {
            stmt.bindString(21, QRCodeGenerateDate);
        }
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(22, SpaceId);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(23, Remark);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecurePoint entity) {
        // Performs the same binding as the SQLiteStatement overload, but against greenDAO's
        // DatabaseStatement wrapper. The two methods must be changed in step, or stored data will
        // differ depending on which statement type AbstractDao passes in.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(3, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(5, PointName);
        }
        stmt.bindLong(6, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(7, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(8, Map);
        }
        stmt.bindLong(9, entity.getIsMustCheck());
        stmt.bindLong(10, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(11, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(12, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(13, DidUserName);
        }
        stmt.bindLong(14, entity.getIncidentCount());
        stmt.bindLong(15, entity.getFileCount());
        stmt.bindLong(16, entity.getRegionalID());
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(17, RegionalPlace);
        }
        stmt.bindLong(18, entity.getIsUpdate());
        stmt.bindLong(19, entity.getUnqualifiedCount());
 
        String QRCodeUpdateTime = entity.getQRCodeUpdateTime();
        if (QRCodeUpdateTime != null) {
            stmt.bindString(20, QRCodeUpdateTime);
        }
 
        String QRCodeGenerateDate = entity.getQRCodeGenerateDate();
        if (QRCodeGenerateDate != null) {
            stmt.bindString(21, QRCodeGenerateDate);
        }
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(22, SpaceId);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(23, Remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL "_id" yields null rather than a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SecurePoint readEntity(Cursor cursor, int offset) {
        // The offset is the index of this entity's first column in the cursor, so with offset 0
        // Remark is read from column 22, and with offset 4 from column 26. Values are passed
        // positionally, so their order must match the SecurePoint constructor's parameters.
        // Nullable columns test isNull first so a NULL becomes a Java null, while the NOT NULL int
        // and long columns are read directly.
        SecurePoint entity = new SecurePoint(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TpId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PointName
            cursor.getInt(offset + 5), // PointState
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Addr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Map
            cursor.getInt(offset + 8), // IsMustCheck
            cursor.getInt(offset + 9), // Sort
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DidTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // DidUserCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // DidUserName
            cursor.getInt(offset + 13), // IncidentCount
            cursor.getInt(offset + 14), // FileCount
            cursor.getLong(offset + 15), // RegionalID
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RegionalPlace
            cursor.getInt(offset + 17), // isUpdate
            cursor.getInt(offset + 18), // UnqualifiedCount
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // QRCodeUpdateTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // QRCodeGenerateDate
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // SpaceId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // Remark
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SecurePoint entity, int offset) {
        // Overwrites every field of an existing instance from the current cursor row, including
        // dbId, instead of allocating a new one. It uses the same offsets and null handling as the
        // constructing overload above, so the two must change together.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull check here, because POINT_STATE is NOT NULL and the int is read directly.
        entity.setPointState(cursor.getInt(offset + 5));
        entity.setAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMap(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsMustCheck(cursor.getInt(offset + 8));
        entity.setSort(cursor.getInt(offset + 9));
        entity.setDidTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDidUserCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDidUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIncidentCount(cursor.getInt(offset + 13));
        entity.setFileCount(cursor.getInt(offset + 14));
        entity.setRegionalID(cursor.getLong(offset + 15));
        entity.setRegionalPlace(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsUpdate(cursor.getInt(offset + 17));
        entity.setUnqualifiedCount(cursor.getInt(offset + 18));
        entity.setQRCodeUpdateTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setQRCodeGenerateDate(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSpaceId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRemark(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SecurePoint entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Writing it into dbId makes a later
        // hasKey return true and gives later operations the "_id" to find the row by.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SecurePoint entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SecurePoint entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null. A false
        // result means the entity has not been given a row id yet.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that stored SecurePoint rows may be updated in place,
        // not only inserted and deleted.
        return true;
    }
    
}
