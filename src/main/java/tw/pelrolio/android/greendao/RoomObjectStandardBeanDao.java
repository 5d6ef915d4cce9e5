/*
 * Stores RoomObjectStandardBean objects in a 35-column table through greenDAO's AbstractDao: one
 * Long key column, _id, and 34 nullable text columns. Writes go from the bean's getters through
 * bindValues into statement slots 1 to 35, and reads go from cursor columns through readEntity
 * into either a new bean or an existing one. Each column's position is fixed by its Property
 * ordinal, which is used as the column index in createTable, as slot ordinal+1 when binding and as
 * offset+ordinal when reading, so all four places must change together. After an insert without an
 * id, the row id chosen by SQLite is written back to the entity.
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

import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;

/** 
 * DAO for table "ROOM_OBJECT_STANDARD_BEAN".
*/
public class RoomObjectStandardBeanDao extends AbstractDao<RoomObjectStandardBean, Long> {

    /**
     * The SQL strings in createTable and dropTable repeat this name instead of using the constant,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "ROOM_OBJECT_STANDARD_BEAN";

    /**
     * Properties of entity RoomObjectStandardBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key. It is Long so that null can mark an entity that has
         * not been inserted.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Id, at ordinal 1, is a plain text column separate from the _id key, and nothing here
         * requires its values to be unique or non-null.
         */
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property HouseId = new Property(3, String.class, "HouseId", false, "HOUSE_ID");
        /**
         * IsQualified, and likewise IsIncident and IsRejection, is declared as String rather than
         * boolean, so whatever text the bean holds is stored unchanged with no conversion to 0 or
         * 1.
         */
        public final static Property IsQualified = new Property(4, String.class, "IsQualified", false, "IS_QUALIFIED");
        public final static Property ProblemType = new Property(5, String.class, "ProblemType", false, "PROBLEM_TYPE");
        public final static Property ProblemContent = new Property(6, String.class, "ProblemContent", false, "PROBLEM_CONTENT");
        public final static Property DutyUnitId = new Property(7, String.class, "DutyUnitId", false, "DUTY_UNIT_ID");
        public final static Property RectificationUnitId = new Property(8, String.class, "RectificationUnitId", false, "RECTIFICATION_UNIT_ID");
        /**
         * CheckDate is stored as text, so comparisons and ordering on it in queries are by string,
         * not by date value.
         */
        public final static Property CheckDate = new Property(9, String.class, "CheckDate", false, "CHECK_DATE");
        public final static Property CheckPid = new Property(10, String.class, "CheckPid", false, "CHECK_PID");
        public final static Property IsIncident = new Property(11, String.class, "IsIncident", false, "IS_INCIDENT");
        public final static Property IncidentNo = new Property(12, String.class, "IncidentNo", false, "INCIDENT_NO");
        public final static Property IsRejection = new Property(13, String.class, "IsRejection", false, "IS_REJECTION");
        public final static Property StandardCode = new Property(14, String.class, "StandardCode", false, "STANDARD_CODE");
        public final static Property Profession = new Property(15, String.class, "Profession", false, "PROFESSION");
        public final static Property ProfessionName = new Property(16, String.class, "ProfessionName", false, "PROFESSION_NAME");
        public final static Property ImportanceName = new Property(17, String.class, "ImportanceName", false, "IMPORTANCE_NAME");
        public final static Property Content = new Property(18, String.class, "Content", false, "CONTENT");
        public final static Property InspectMethod = new Property(19, String.class, "InspectMethod", false, "INSPECT_METHOD");
        public final static Property PermissibleDeviation = new Property(20, String.class, "PermissibleDeviation", false, "PERMISSIBLE_DEVIATION");
        public final static Property CheckRoomDefinitionId = new Property(21, String.class, "CheckRoomDefinitionId", false, "CHECK_ROOM_DEFINITION_ID");
        public final static Property HouseName = new Property(22, String.class, "HouseName", false, "HOUSE_NAME");
        /**
         * CheckRoomSort is also text, so sorting on it in a query compares strings: "10" sorts
         * before "9" unless the values are padded to equal length.
         */
        public final static Property CheckRoomSort = new Property(23, String.class, "CheckRoomSort", false, "CHECK_ROOM_SORT");
        public final static Property ObjectId = new Property(24, String.class, "ObjectId", false, "OBJECT_ID");
        public final static Property ObjectName = new Property(25, String.class, "ObjectName", false, "OBJECT_NAME");
        public final static Property UnqualifiedType = new Property(26, String.class, "UnqualifiedType", false, "UNQUALIFIED_TYPE");
        public final static Property ProblemId = new Property(27, String.class, "ProblemId", false, "PROBLEM_ID");
        public final static Property Form = new Property(28, String.class, "Form", false, "FORM");
        public final static Property FormName = new Property(29, String.class, "FormName", false, "FORM_NAME");
        public final static Property Batch = new Property(30, String.class, "Batch", false, "BATCH");
        public final static Property BatchName = new Property(31, String.class, "BatchName", false, "BATCH_NAME");
        public final static Property Remark = new Property(32, String.class, "Remark", false, "REMARK");
        public final static Property CheckResult = new Property(33, String.class, "CheckResult", false, "CHECK_RESULT");
        /**
         * StandardType is the last ordinal, 34. A property added after it would take ordinal 35,
         * with a matching column, bind slot 36 and cursor read at offset+35.
         */
        public final static Property StandardType = new Property(34, String.class, "StandardType", false, "STANDARD_TYPE");
    }


    /**
     * Passes the table and column metadata in config, and the owning session, to AbstractDao.
     */
    public RoomObjectStandardBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY is an alias of the SQLite rowid. No other column is declared NOT
        // NULL, which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_OBJECT_STANDARD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" TEXT," + // 1: Id
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"HOUSE_ID\" TEXT," + // 3: HouseId
                "\"IS_QUALIFIED\" TEXT," + // 4: IsQualified
                "\"PROBLEM_TYPE\" TEXT," + // 5: ProblemType
                "\"PROBLEM_CONTENT\" TEXT," + // 6: ProblemContent
                "\"DUTY_UNIT_ID\" TEXT," + // 7: DutyUnitId
                "\"RECTIFICATION_UNIT_ID\" TEXT," + // 8: RectificationUnitId
                "\"CHECK_DATE\" TEXT," + // 9: CheckDate
                "\"CHECK_PID\" TEXT," + // 10: CheckPid
                "\"IS_INCIDENT\" TEXT," + // 11: IsIncident
                "\"INCIDENT_NO\" TEXT," + // 12: IncidentNo
                "\"IS_REJECTION\" TEXT," + // 13: IsRejection
                "\"STANDARD_CODE\" TEXT," + // 14: StandardCode
                "\"PROFESSION\" TEXT," + // 15: Profession
                "\"PROFESSION_NAME\" TEXT," + // 16: ProfessionName
                "\"IMPORTANCE_NAME\" TEXT," + // 17: ImportanceName
                "\"CONTENT\" TEXT," + // 18: Content
                "\"INSPECT_METHOD\" TEXT," + // 19: InspectMethod
                "\"PERMISSIBLE_DEVIATION\" TEXT," + // 20: PermissibleDeviation
                "\"CHECK_ROOM_DEFINITION_ID\" TEXT," + // 21: CheckRoomDefinitionId
                "\"HOUSE_NAME\" TEXT," + // 22: HouseName
                "\"CHECK_ROOM_SORT\" TEXT," + // 23: CheckRoomSort
                "\"OBJECT_ID\" TEXT," + // 24: ObjectId
                "\"OBJECT_NAME\" TEXT," + // 25: ObjectName
                "\"UNQUALIFIED_TYPE\" TEXT," + // 26: UnqualifiedType
                "\"PROBLEM_ID\" TEXT," + // 27: ProblemId
                "\"FORM\" TEXT," + // 28: Form
                "\"FORM_NAME\" TEXT," + // 29: FormName
                "\"BATCH\" TEXT," + // 30: Batch
                "\"BATCH_NAME\" TEXT," + // 31: BatchName
                "\"REMARK\" TEXT," + // 32: Remark
                "\"CHECK_RESULT\" TEXT," + // 33: CheckResult
                "\"STANDARD_TYPE\" TEXT);");  // 34: StandardType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is ignored; with false, the DROP fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_OBJECT_STANDARD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomObjectStandardBean entity) {
        // Clears values from the previous entity bound to this statement. Null fields below are
        // skipped rather than bound, so without this step they would keep the old values instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // Slot 1 is _id. Leaving it unbound for a null dbId inserts NULL, so SQLite assigns a new
        // row id.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Statement slots count from 1 while Property ordinals count from 0, so Id (ordinal 1) is
        // bound at slot 2, and every later field follows the same rule of ordinal plus one.
        String vId = entity.getId();
        if (vId != null) {
            stmt.bindString(2, vId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(3, vTaskId);
        }
 
        String vHouseId = entity.getHouseId();
        if (vHouseId != null) {
            stmt.bindString(4, vHouseId);
        }
 
        // IsQualified (ordinal 4) goes to slot 5 as text exactly as the bean holds it.
        String vIsQualified = entity.getIsQualified();
        if (vIsQualified != null) {
            stmt.bindString(5, vIsQualified);
        }
 
        String vProblemType = entity.getProblemType();
        if (vProblemType != null) {
            stmt.bindString(6, vProblemType);
        }
 
        String vProblemContent = entity.getProblemContent();
        if (vProblemContent != null) {
            stmt.bindString(7, vProblemContent);
        }
 
        String vDutyUnitId = entity.getDutyUnitId();
        if (vDutyUnitId != null) {
            stmt.bindString(8, vDutyUnitId);
        }
 
        String vRectificationUnitId = entity.getRectificationUnitId();
        if (vRectificationUnitId != null) {
            stmt.bindString(9, vRectificationUnitId);
        }
 
        // CheckDate (ordinal 9) goes to slot 10. A null date leaves the slot unbound, so the
        // column is NULL rather than an empty string.
        String vCheckDate = entity.getCheckDate();
        if (vCheckDate != null) {
            stmt.bindString(10, vCheckDate);
        }
 
        String vCheckPid = entity.getCheckPid();
        if (vCheckPid != null) {
            stmt.bindString(11, vCheckPid);
        }
 
        String vIsIncident = entity.getIsIncident();
        if (vIsIncident != null) {
            stmt.bindString(12, vIsIncident);
        }
 
        String vIncidentNo = entity.getIncidentNo();
        if (vIncidentNo != null) {
            stmt.bindString(13, vIncidentNo);
        }
 
        String vIsRejection = entity.getIsRejection();
        if (vIsRejection != null) {
            stmt.bindString(14, vIsRejection);
        }
 
        // StandardCode (ordinal 14) goes to slot 15. If this offset were off by one, every later
        // column would receive its neighbour's value without any error, because all of them are
        // text.
        String vStandardCode = entity.getStandardCode();
        if (vStandardCode != null) {
            stmt.bindString(15, vStandardCode);
        }
 
        String vProfession = entity.getProfession();
        if (vProfession != null) {
            stmt.bindString(16, vProfession);
        }
 
        String vProfessionName = entity.getProfessionName();
        if (vProfessionName != null) {
            stmt.bindString(17, vProfessionName);
        }
 
        String vImportanceName = entity.getImportanceName();
        if (vImportanceName != null) {
            stmt.bindString(18, vImportanceName);
        }
 
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(19, vContent);
        }
 
        String vInspectMethod = entity.getInspectMethod();
        if (vInspectMethod != null) {
            stmt.bindString(20, vInspectMethod);
        }
 
        String vPermissibleDeviation = entity.getPermissibleDeviation();
        if (vPermissibleDeviation != null) {
            stmt.bindString(21, vPermissibleDeviation);
        }
 
        // CheckRoomDefinitionId (ordinal 21) goes to slot 22.
        String vCheckRoomDefinitionId = entity.getCheckRoomDefinitionId();
        if (vCheckRoomDefinitionId != null) {
            stmt.bindString(22, vCheckRoomDefinitionId);
        }
 
        String vHouseName = entity.getHouseName();
        if (vHouseName != null) {
            stmt.bindString(23, vHouseName);
        }
 
        String vCheckRoomSort = entity.getCheckRoomSort();
        if (vCheckRoomSort != null) {
            stmt.bindString(24, vCheckRoomSort);
        }
 
        String vObjectId = entity.getObjectId();
        if (vObjectId != null) {
            stmt.bindString(25, vObjectId);
        }
 
        String vObjectName = entity.getObjectName();
        if (vObjectName != null) {
            stmt.bindString(26, vObjectName);
        }
 
        // UnqualifiedType (ordinal 26) goes to slot 27.
        String vUnqualifiedType = entity.getUnqualifiedType();
        if (vUnqualifiedType != null) {
            stmt.bindString(27, vUnqualifiedType);
        }
 
        String vProblemId = entity.getProblemId();
        if (vProblemId != null) {
            stmt.bindString(28, vProblemId);
        }
 
        String vForm = entity.getForm();
        if (vForm != null) {
            stmt.bindString(29, vForm);
        }
 
        String vFormName = entity.getFormName();
        if (vFormName != null) {
            stmt.bindString(30, vFormName);
        }
 
        String vBatch = entity.getBatch();
        if (vBatch != null) {
            stmt.bindString(31, vBatch);
        }
 
        String vBatchName = entity.getBatchName();
        if (vBatchName != null) {
            stmt.bindString(32, vBatchName);
        }
 
        // Remark (ordinal 32) goes to slot 33.
        String vRemark = entity.getRemark();
        if (vRemark != null) {
            stmt.bindString(33, vRemark);
        }
 
        String vCheckResult = entity.getCheckResult();
        if (vCheckResult != null) {
            stmt.bindString(34, vCheckResult);
        }
 
        // StandardType (ordinal 34) uses slot 35, the highest slot, which matches the 35 columns
        // created in createTable.
        String vStandardType = entity.getStandardType();
        if (vStandardType != null) {
            stmt.bindString(35, vStandardType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomObjectStandardBean entity) {
        // Wraps the Android statement so that both overloads run the same binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0. The isNull check keeps a NULL key as null instead
        // of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoomObjectStandardBean readEntity(Cursor cursor, int offset) {
        // Reads column offset+ordinal for each argument: with offset 0, dbId is column 0 and
        // StandardType is column 34, and with offset 10 they move to 10 and 44. The arguments must
        // follow the bean constructor's parameter order, because swapping two String positions
        // still compiles but stores the values in the wrong fields.
        RoomObjectStandardBean entity = new RoomObjectStandardBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HouseId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IsQualified
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ProblemType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ProblemContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DutyUnitId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // RectificationUnitId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CheckDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CheckPid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // IsIncident
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // IncidentNo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // IsRejection
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // StandardCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Profession
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ProfessionName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ImportanceName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Content
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // InspectMethod
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // PermissibleDeviation
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // CheckRoomDefinitionId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // HouseName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // CheckRoomSort
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ObjectId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ObjectName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // UnqualifiedType
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ProblemId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // Form
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // FormName
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // Batch
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // BatchName
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // Remark
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // CheckResult
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // StandardType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoomObjectStandardBean entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor form, so
        // a new column must be added to both readers.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHouseId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // IsQualified is read back as the stored text, with no conversion.
        entity.setIsQualified(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProblemType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProblemContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDutyUnitId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRectificationUnitId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCheckDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCheckPid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsIncident(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIncidentNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsRejection(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStandardCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProfession(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProfessionName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImportanceName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setContent(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setInspectMethod(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPermissibleDeviation(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // From here on the setters read offsets 21 to 34, ending with StandardType at offset+34.
        entity.setCheckRoomDefinitionId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHouseName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCheckRoomSort(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setObjectId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setObjectName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUnqualifiedType(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setProblemId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setForm(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFormName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBatch(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setBatchName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setRemark(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCheckResult(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStandardType(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoomObjectStandardBean entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Storing it gives the entity its key
        // for later updates and deletes.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoomObjectStandardBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomObjectStandardBean entity) {
        // Expects a non-null entity; a null dbId means the row has not been inserted yet.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh an existing entity through the three-argument
        // readEntity.
        return true;
    }
    
}
