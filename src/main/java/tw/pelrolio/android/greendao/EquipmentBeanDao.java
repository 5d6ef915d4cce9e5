/*
 * Saves and loads EquipmentBean entities in the sixteen-column EQUIPMENT_BEAN SQLite table on top
 * of greenDAO's AbstractDao. createTable and dropTable manage the table, and bindValues fills a
 * write statement from an entity. After an insert, updateKeyAfterInsert copies the new row id into
 * dbId, and readKey with the two readEntity overloads map a cursor row back to an entity. Unlike
 * the other columns, Sort and IsMend are primitive numbers kept in NOT NULL INTEGER columns, so
 * they are always bound and read without a null check. Column order must stay consistent across
 * the CREATE statement, Properties ordinals, bind parameters and cursor offsets.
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

import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;

/** 
 * DAO for table "EQUIPMENT_BEAN".
*/
public class EquipmentBeanDao extends AbstractDao<EquipmentBean, Long> {

    /**
     * Has to equal the quoted name used by createTable and dropTable.
     */
    public static final String TABLENAME = "EQUIPMENT_BEAN";

    /**
     * Properties of entity EquipmentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key in "_id". Its Long type allows null before the first insert, which is how
         * hasKey recognises an entity without a key.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TeId = new Property(1, String.class, "TeId", false, "TE_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property EquipmentId = new Property(3, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property EquipmentName = new Property(4, String.class, "EquipmentName", false, "EQUIPMENT_NAME");
        public final static Property EquipmentNO = new Property(5, String.class, "EquipmentNO", false, "EQUIPMENT_NO");
        public final static Property Address = new Property(6, String.class, "Address", false, "ADDRESS");
        public final static Property Result = new Property(7, String.class, "Result", false, "RESULT");
        public final static Property ResultDescribe = new Property(8, String.class, "ResultDescribe", false, "RESULT_DESCRIBE");
        /**
         * Sort uses the primitive long type and maps to an INTEGER column, so queries order it
         * numerically, with 2 before 10.
         */
        public final static Property Sort = new Property(9, long.class, "Sort", false, "SORT");
        /**
         * IsMend is a primitive int, so it cannot hold null, and its column rejects NULL.
         */
        public final static Property IsMend = new Property(10, int.class, "IsMend", false, "IS_MEND");
        public final static Property BSBH = new Property(11, String.class, "BSBH", false, "BSBH");
        public final static Property TaskType = new Property(12, String.class, "TaskType", false, "TASK_TYPE");
        public final static Property ScanTime = new Property(13, String.class, "ScanTime", false, "SCAN_TIME");
        public final static Property CompletedUserCode = new Property(14, String.class, "CompletedUserCode", false, "COMPLETED_USER_CODE");
        public final static Property CompletedDate = new Property(15, String.class, "CompletedDate", false, "COMPLETED_DATE");
    }


    public EquipmentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // createTable(db, true) issues CREATE TABLE IF NOT EXISTS "EQUIPMENT_BEAN" (...). The NOT
        // NULL constraints on SORT and IS_MEND make SQLite reject NULL in those two columns.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TE_ID\" TEXT," + // 1: TeId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"EQUIPMENT_ID\" TEXT," + // 3: EquipmentId
                "\"EQUIPMENT_NAME\" TEXT," + // 4: EquipmentName
                "\"EQUIPMENT_NO\" TEXT," + // 5: EquipmentNO
                "\"ADDRESS\" TEXT," + // 6: Address
                "\"RESULT\" TEXT," + // 7: Result
                "\"RESULT_DESCRIBE\" TEXT," + // 8: ResultDescribe
                "\"SORT\" INTEGER NOT NULL ," + // 9: Sort
                "\"IS_MEND\" INTEGER NOT NULL ," + // 10: IsMend
                "\"BSBH\" TEXT," + // 11: BSBH
                "\"TASK_TYPE\" TEXT," + // 12: TaskType
                "\"SCAN_TIME\" TEXT," + // 13: ScanTime
                "\"COMPLETED_USER_CODE\" TEXT," + // 14: CompletedUserCode
                "\"COMPLETED_DATE\" TEXT);");  // 15: CompletedDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping an absent table is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentBean entity) {
        // Cleared because statements are reused: nullable fields skipped below must end up NULL,
        // not the previous entity's values.
        stmt.clearBindings();
 
        // A null dbId leaves _id unbound, and SQLite then assigns the INTEGER PRIMARY KEY as the
        // row id.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vTeId = entity.getTeId();
        if (vTeId != null) {
            stmt.bindString(2, vTeId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(3, vTaskId);
        }
 
        String vEquipmentId = entity.getEquipmentId();
        if (vEquipmentId != null) {
            stmt.bindString(4, vEquipmentId);
        }
 
        String vEquipmentName = entity.getEquipmentName();
        if (vEquipmentName != null) {
            stmt.bindString(5, vEquipmentName);
        }
 
        String vEquipmentNO = entity.getEquipmentNO();
        if (vEquipmentNO != null) {
            stmt.bindString(6, vEquipmentNO);
        }
 
        String vAddress = entity.getAddress();
        if (vAddress != null) {
            stmt.bindString(7, vAddress);
        }
 
        String vResult = entity.getResult();
        if (vResult != null) {
            stmt.bindString(8, vResult);
        }
 
        String vResultDescribe = entity.getResultDescribe();
        if (vResultDescribe != null) {
            stmt.bindString(9, vResultDescribe);
        }
        // Primitive fields cannot be null, so they are bound unconditionally: Sort to parameter 10
        // and IsMend to 11, matching the NOT NULL columns. An IsMend of 1 is stored as the integer
        // 1.
        stmt.bindLong(10, entity.getSort());
        stmt.bindLong(11, entity.getIsMend());
 
        String vBSBH = entity.getBSBH();
        if (vBSBH != null) {
            stmt.bindString(12, vBSBH);
        }
 
        String vTaskType = entity.getTaskType();
        if (vTaskType != null) {
            stmt.bindString(13, vTaskType);
        }
 
        String vScanTime = entity.getScanTime();
        if (vScanTime != null) {
            stmt.bindString(14, vScanTime);
        }
 
        String vCompletedUserCode = entity.getCompletedUserCode();
        if (vCompletedUserCode != null) {
            stmt.bindString(15, vCompletedUserCode);
        }
 
        // CompletedDate (ordinal 15) binds to parameter 16, the last column.
        String vCompletedDate = entity.getCompletedDate();
        if (vCompletedDate != null) {
            stmt.bindString(16, vCompletedDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentBean entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipmentBean readEntity(Cursor cursor, int offset) {
        // Reads columns in property order. With offset 2, Sort comes from column 11 and IsMend
        // from column 12; both are read directly because the NOT NULL constraint keeps NULL out of
        // them, while the string columns turn NULL into a Java null.
        EquipmentBean entity = new EquipmentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EquipmentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EquipmentName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // EquipmentNO
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Result
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ResultDescribe
            cursor.getLong(offset + 9), // Sort
            cursor.getInt(offset + 10), // IsMend
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // BSBH
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // TaskType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ScanTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CompletedUserCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // CompletedDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EquipmentBean entity, int offset) {
        // Updates an existing instance from the same positions, including the two primitive
        // fields.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEquipmentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEquipmentName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEquipmentNO(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setResult(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setResultDescribe(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSort(cursor.getLong(offset + 9));
        entity.setIsMend(cursor.getInt(offset + 10));
        entity.setBSBH(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTaskType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setScanTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCompletedUserCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCompletedDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EquipmentBean entity, long rowId) {
        // Copies SQLite's assigned row id into dbId after an insert, so the entity then has a key
        // and later updates hit that row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EquipmentBean entity) {
        // A null entity gives a null key without an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentBean entity) {
        // Dereferences the entity, so it must not be null; false means dbId has not been set yet.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class set the key on these entities after inserting them.
        return true;
    }
    
}
