/*
 * Maps JhReportTypeBean objects to rows of the SQLite table JH_REPORT_TYPE_BEAN through greenDAO's
 * AbstractDao, keyed by the Long dbId held in the _id column. The static createTable and dropTable
 * manage the schema; the base class calls bindValues to fill insert and update statements, the two
 * readEntity methods to turn a cursor row into a new or existing entity, and readKey, getKey,
 * hasKey and updateKeyAfterInsert to track the key. All of them rely on one column order: Property
 * ordinal n is column n of CREATE TABLE, statement parameter n+1 and cursor column offset+n.
 * String fields may be NULL, while the int and double fields map to NOT NULL columns.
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

import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/** 
 * DAO for table "JH_REPORT_TYPE_BEAN".
*/
public class JhReportTypeBeanDao extends AbstractDao<JhReportTypeBean, Long> {

    public static final String TABLENAME = "JH_REPORT_TYPE_BEAN";

    /**
     * Properties of entity JhReportTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property whose primary-key flag (fourth argument) is true; it maps to SQLite's
         * _id column, so queries built from these constants address the key by that column name
         * rather than by dbId.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property CorpTypeID = new Property(1, String.class, "CorpTypeID", false, "CORP_TYPE_ID");
        public final static Property TypeCode = new Property(2, String.class, "TypeCode", false, "TYPE_CODE");
        public final static Property TypeName = new Property(3, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property IsTreeRoot = new Property(4, String.class, "IsTreeRoot", false, "IS_TREE_ROOT");
        public final static Property IsEnabled = new Property(5, String.class, "IsEnabled", false, "IS_ENABLED");
        public final static Property PrentTypeCode = new Property(6, String.class, "PrentTypeCode", false, "PRENT_TYPE_CODE");
        public final static Property TypeID = new Property(7, String.class, "TypeID", false, "TYPE_ID");
        public final static Property RatedWorkHour = new Property(8, String.class, "RatedWorkHour", false, "RATED_WORK_HOUR");
        /**
         * The column is spelled KPIRATIO with no underscore inside, so raw SQL must use that exact
         * name.
         */
        public final static Property KPIRatio = new Property(9, String.class, "KPIRatio", false, "KPIRATIO");
        public final static Property TypeMemo = new Property(10, String.class, "TypeMemo", false, "TYPE_MEMO");
        public final static Property ReserveHint = new Property(11, String.class, "ReserveHint", false, "RESERVE_HINT");
        public final static Property FullTypeName = new Property(12, String.class, "FullTypeName", false, "FULL_TYPE_NAME");
        /**
         * This int property and the double and int properties at ordinals 14 to 16 and 18 are
         * primitives, which is why their columns are NOT NULL and why bindValues and readEntity
         * handle them without null checks.
         */
        public final static Property IsTousu = new Property(13, int.class, "IsTousu", false, "IS_TOUSU");
        public final static Property DealLimit = new Property(14, double.class, "DealLimit", false, "DEAL_LIMIT");
        public final static Property DealLimit2 = new Property(15, double.class, "DealLimit2", false, "DEAL_LIMIT2");
        public final static Property IsUploadPictures = new Property(16, int.class, "IsUploadPictures", false, "IS_UPLOAD_PICTURES");
        public final static Property CommID = new Property(17, String.class, "CommID", false, "COMM_ID");
        public final static Property IsEditFinishNum = new Property(18, int.class, "IsEditFinishNum", false, "IS_EDIT_FINISH_NUM");
        public final static Property BigTypeID = new Property(19, String.class, "BigTypeID", false, "BIG_TYPE_ID");
    }


    /**
     * Passes the table configuration and owning session straight to AbstractDao, whose generic
     * insert, update, query and delete operations call back into the methods below.
     */
    public JhReportTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so running it against a
        // database that already has the table does nothing; with false an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid, so
        // a row inserted with a null dbId gets the next rowid as its key; the column order here
        // must match the Property ordinals and the indices used in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"JH_REPORT_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"CORP_TYPE_ID\" TEXT," + // 1: CorpTypeID
                "\"TYPE_CODE\" TEXT," + // 2: TypeCode
                "\"TYPE_NAME\" TEXT," + // 3: TypeName
                "\"IS_TREE_ROOT\" TEXT," + // 4: IsTreeRoot
                "\"IS_ENABLED\" TEXT," + // 5: IsEnabled
                "\"PRENT_TYPE_CODE\" TEXT," + // 6: PrentTypeCode
                "\"TYPE_ID\" TEXT," + // 7: TypeID
                "\"RATED_WORK_HOUR\" TEXT," + // 8: RatedWorkHour
                "\"KPIRATIO\" TEXT," + // 9: KPIRatio
                "\"TYPE_MEMO\" TEXT," + // 10: TypeMemo
                "\"RESERVE_HINT\" TEXT," + // 11: ReserveHint
                "\"FULL_TYPE_NAME\" TEXT," + // 12: FullTypeName
                "\"IS_TOUSU\" INTEGER NOT NULL ," + // 13: IsTousu
                "\"DEAL_LIMIT\" REAL NOT NULL ," + // 14: DealLimit
                "\"DEAL_LIMIT2\" REAL NOT NULL ," + // 15: DealLimit2
                "\"IS_UPLOAD_PICTURES\" INTEGER NOT NULL ," + // 16: IsUploadPictures
                "\"COMM_ID\" TEXT," + // 17: CommID
                "\"IS_EDIT_FINISH_NUM\" INTEGER NOT NULL ," + // 18: IsEditFinishNum
                "\"BIG_TYPE_ID\" TEXT);");  // 19: BigTypeID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw; true lets the
        // call be repeated without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JH_REPORT_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes each field at parameter index ordinal + 1, because statement parameters count from 1
     * while Property ordinals start at 0; for example TypeName, ordinal 3, binds at index 4, and
     * IsTousu, ordinal 13, at index 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JhReportTypeBean entity) {
        // Clearing first resets every parameter to NULL, so a reused statement keeps no value from
        // the previous entity and every nullable field skipped below is stored as NULL.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 NULL, which on insert lets SQLite assign a fresh rowid
        // for the key.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vCorpTypeID = entity.getCorpTypeID();
        if (vCorpTypeID != null) {
            stmt.bindString(2, vCorpTypeID);
        }
 
        String vTypeCode = entity.getTypeCode();
        if (vTypeCode != null) {
            stmt.bindString(3, vTypeCode);
        }
 
        String vTypeName = entity.getTypeName();
        if (vTypeName != null) {
            stmt.bindString(4, vTypeName);
        }
 
        String vIsTreeRoot = entity.getIsTreeRoot();
        if (vIsTreeRoot != null) {
            stmt.bindString(5, vIsTreeRoot);
        }
 
        String vIsEnabled = entity.getIsEnabled();
        if (vIsEnabled != null) {
            stmt.bindString(6, vIsEnabled);
        }
 
        String vPrentTypeCode = entity.getPrentTypeCode();
        if (vPrentTypeCode != null) {
            stmt.bindString(7, vPrentTypeCode);
        }
 
        String vTypeID = entity.getTypeID();
        if (vTypeID != null) {
            stmt.bindString(8, vTypeID);
        }
 
        String vRatedWorkHour = entity.getRatedWorkHour();
        if (vRatedWorkHour != null) {
            stmt.bindString(9, vRatedWorkHour);
        }
 
        String vKPIRatio = entity.getKPIRatio();
        if (vKPIRatio != null) {
            stmt.bindString(10, vKPIRatio);
        }
 
        String vTypeMemo = entity.getTypeMemo();
        if (vTypeMemo != null) {
            stmt.bindString(11, vTypeMemo);
        }
 
        String vReserveHint = entity.getReserveHint();
        if (vReserveHint != null) {
            stmt.bindString(12, vReserveHint);
        }
 
        String vFullTypeName = entity.getFullTypeName();
        if (vFullTypeName != null) {
            stmt.bindString(13, vFullTypeName);
        }
        // The int and double fields are bound without a null check because primitives cannot be
        // null, which keeps the NOT NULL columns satisfied.
        stmt.bindLong(14, entity.getIsTousu());
        stmt.bindDouble(15, entity.getDealLimit());
        stmt.bindDouble(16, entity.getDealLimit2());
        stmt.bindLong(17, entity.getIsUploadPictures());
 
        String vCommID = entity.getCommID();
        if (vCommID != null) {
            stmt.bindString(18, vCommID);
        }
        // Parameter 19 carries column 18, IS_EDIT_FINISH_NUM; a column inserted earlier in the
        // table would shift this and every later index.
        stmt.bindLong(19, entity.getIsEditFinishNum());
 
        String vBigTypeID = entity.getBigTypeID();
        if (vBigTypeID != null) {
            stmt.bindString(20, vBigTypeID);
        }
    }

    /**
     * Wraps a raw Android SQLiteStatement in greenDAO's DatabaseStatement so both statement kinds
     * go through the single binding routine above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JhReportTypeBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads only the key column, the first of this entity's columns; offset lets those columns
     * start anywhere in a wider cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public JhReportTypeBean readEntity(Cursor cursor, int offset) {
        // Passes all columns to the constructor in ordinal order, so its parameter order must
        // match the Properties list; nullable columns go through isNull so SQL NULL becomes Java
        // null, while the NOT NULL int and double columns are read directly.
        JhReportTypeBean entity = new JhReportTypeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CorpTypeID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TypeCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TypeName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IsTreeRoot
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // IsEnabled
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PrentTypeCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TypeID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // RatedWorkHour
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // KPIRatio
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TypeMemo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ReserveHint
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // FullTypeName
            cursor.getInt(offset + 13), // IsTousu
            cursor.getDouble(offset + 14), // DealLimit
            cursor.getDouble(offset + 15), // DealLimit2
            cursor.getInt(offset + 16), // IsUploadPictures
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CommID
            cursor.getInt(offset + 18), // IsEditFinishNum
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // BigTypeID
        );
        return entity;
    }
     
    /**
     * Refills an existing instance through its setters with the same offsets as the
     * constructor-based readEntity, so an object already referenced elsewhere takes on the row's
     * current values.
     */
    @Override
    public void readEntity(Cursor cursor, JhReportTypeBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCorpTypeID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsTreeRoot(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsEnabled(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrentTypeCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTypeID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRatedWorkHour(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setKPIRatio(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTypeMemo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReserveHint(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFullTypeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsTousu(cursor.getInt(offset + 13));
        entity.setDealLimit(cursor.getDouble(offset + 14));
        entity.setDealLimit2(cursor.getDouble(offset + 15));
        entity.setIsUploadPictures(cursor.getInt(offset + 16));
        entity.setCommID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsEditFinishNum(cursor.getInt(offset + 18));
        entity.setBigTypeID(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * Receives the rowid SQLite assigned on insert; since _id aliases the rowid, this is the
     * primary key, and it is written back into dbId as well as returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(JhReportTypeBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, whereas hasKey below calls getDbId directly and so needs a
     * non-null entity.
     */
    @Override
    public Long getKey(JhReportTypeBean entity) {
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
    public boolean hasKey(JhReportTypeBean entity) {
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
