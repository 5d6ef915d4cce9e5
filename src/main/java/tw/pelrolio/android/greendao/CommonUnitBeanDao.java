/*
 * Stores CommonUnitBean entities in the sixteen-column COMMON_UNIT_BEAN SQLite table under
 * greenDAO's AbstractDao. The schema methods create or drop the table, and bindValues copies an
 * entity into a write statement. After an insert, updateKeyAfterInsert puts the generated row id
 * back into dbId, while readKey and the readEntity overloads rebuild entities from a cursor row.
 * Every column except the long key _id is a nullable TEXT value. The CREATE statement, Properties
 * ordinals, bind parameters (ordinal plus one) and cursor offsets (ordinal) must change in step
 * whenever a field is added or moved.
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

import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;

/** 
 * DAO for table "COMMON_UNIT_BEAN".
*/
public class CommonUnitBeanDao extends AbstractDao<CommonUnitBean, Long> {

    /**
     * Must match the quoted table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMON_UNIT_BEAN";

    /**
     * Properties of entity CommonUnitBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The sole primary key, stored in "_id"; dbId is the field that updateKeyAfterInsert
         * fills.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property ResponsibleUnitFile = new Property(1, String.class, "ResponsibleUnitFile", false, "RESPONSIBLE_UNIT_FILE");
        public final static Property UnitType = new Property(2, String.class, "UnitType", false, "UNIT_TYPE");
        public final static Property UnitName = new Property(3, String.class, "UnitName", false, "UNIT_NAME");
        public final static Property CommID = new Property(4, String.class, "CommID", false, "COMM_ID");
        /**
         * Sort is a String column, so ordering by it is lexical: "10" comes before "2" unless
         * values are padded to equal length.
         */
        public final static Property Sort = new Property(5, String.class, "Sort", false, "SORT");
        public final static Property Contacts = new Property(6, String.class, "Contacts", false, "CONTACTS");
        public final static Property ContactNumber = new Property(7, String.class, "ContactNumber", false, "CONTACT_NUMBER");
        public final static Property Remarks = new Property(8, String.class, "Remarks", false, "REMARKS");
        public final static Property BuildId = new Property(9, String.class, "BuildId", false, "BUILD_ID");
        public final static Property Profession = new Property(10, String.class, "Profession", false, "PROFESSION");
        public final static Property PublicArea = new Property(11, String.class, "PublicArea", false, "PUBLIC_AREA");
        /**
         * Id (ordinal 12) maps to a separate TEXT column named "ID" and is not the primary key.
         * The key is dbId in "_id", and createTable puts no unique constraint on ID, so two rows
         * may hold the same Id value.
         */
        public final static Property Id = new Property(12, String.class, "Id", false, "ID");
        public final static Property TaskId = new Property(13, String.class, "TaskId", false, "TASK_ID");
        public final static Property Type = new Property(14, String.class, "Type", false, "TYPE");
        public final static Property UnitId = new Property(15, String.class, "UnitId", false, "UNIT_ID");
    }


    public CommonUnitBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // createTable(db, true) runs CREATE TABLE IF NOT EXISTS "COMMON_UNIT_BEAN" (...), which is
        // harmless if the table already exists; with false, an existing table makes the statement
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_UNIT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"RESPONSIBLE_UNIT_FILE\" TEXT," + // 1: ResponsibleUnitFile
                "\"UNIT_TYPE\" TEXT," + // 2: UnitType
                "\"UNIT_NAME\" TEXT," + // 3: UnitName
                "\"COMM_ID\" TEXT," + // 4: CommID
                "\"SORT\" TEXT," + // 5: Sort
                "\"CONTACTS\" TEXT," + // 6: Contacts
                "\"CONTACT_NUMBER\" TEXT," + // 7: ContactNumber
                "\"REMARKS\" TEXT," + // 8: Remarks
                "\"BUILD_ID\" TEXT," + // 9: BuildId
                "\"PROFESSION\" TEXT," + // 10: Profession
                "\"PUBLIC_AREA\" TEXT," + // 11: PublicArea
                "\"ID\" TEXT," + // 12: Id
                "\"TASK_ID\" TEXT," + // 13: TaskId
                "\"TYPE\" TEXT," + // 14: Type
                "\"UNIT_ID\" TEXT);");  // 15: UnitId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing fails instead of being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_UNIT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonUnitBean entity) {
        // Clearing first matters because statements are reused: a skipped null field must come out
        // as NULL, not as the value bound for the previous entity.
        stmt.clearBindings();
 
        // For a new entity dbId is null and _id stays unbound, so SQLite assigns the next row id
        // as the INTEGER PRIMARY KEY value.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vResponsibleUnitFile = entity.getResponsibleUnitFile();
        if (vResponsibleUnitFile != null) {
            stmt.bindString(2, vResponsibleUnitFile);
        }
 
        String vUnitType = entity.getUnitType();
        if (vUnitType != null) {
            stmt.bindString(3, vUnitType);
        }
 
        String vUnitName = entity.getUnitName();
        if (vUnitName != null) {
            stmt.bindString(4, vUnitName);
        }
 
        String vCommID = entity.getCommID();
        if (vCommID != null) {
            stmt.bindString(5, vCommID);
        }
 
        String vSort = entity.getSort();
        if (vSort != null) {
            stmt.bindString(6, vSort);
        }
 
        String vContacts = entity.getContacts();
        if (vContacts != null) {
            stmt.bindString(7, vContacts);
        }
 
        String vContactNumber = entity.getContactNumber();
        if (vContactNumber != null) {
            stmt.bindString(8, vContactNumber);
        }
 
        String vRemarks = entity.getRemarks();
        if (vRemarks != null) {
            stmt.bindString(9, vRemarks);
        }
 
        String vBuildId = entity.getBuildId();
        if (vBuildId != null) {
            stmt.bindString(10, vBuildId);
        }
 
        String vProfession = entity.getProfession();
        if (vProfession != null) {
            stmt.bindString(11, vProfession);
        }
 
        String vPublicArea = entity.getPublicArea();
        if (vPublicArea != null) {
            stmt.bindString(12, vPublicArea);
        }
 
        // The string Id goes to parameter 13 (ordinal 12 plus one), not to parameter 1, which
        // belongs to dbId.
        String vId = entity.getId();
        if (vId != null) {
            stmt.bindString(13, vId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(14, vTaskId);
        }
 
        String vType = entity.getType();
        if (vType != null) {
            stmt.bindString(15, vType);
        }
 
        // UnitId (ordinal 15) is the last parameter, 16, matching the sixteenth column of the
        // table.
        String vUnitId = entity.getUnitId();
        if (vUnitId != null) {
            stmt.bindString(16, vUnitId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonUnitBean entity) {
        // Converts the platform statement into the library's interface so that only one binding
        // routine exists.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id value at the given offset; NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommonUnitBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow property ordinals. With offset 4, a row's Contacts is read
        // from column 10 and UnitId from column 19, and each NULL becomes a Java null.
        CommonUnitBean entity = new CommonUnitBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ResponsibleUnitFile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UnitType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UnitName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CommID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Sort
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Contacts
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ContactNumber
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Remarks
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BuildId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Profession
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // PublicArea
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TaskId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // UnitId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommonUnitBean entity, int offset) {
        // Refreshes an existing object in place using the same offsets, setting a field to null
        // wherever the row holds NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResponsibleUnitFile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnitType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnitName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCommID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSort(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContacts(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContactNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemarks(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBuildId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProfession(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPublicArea(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTaskId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUnitId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommonUnitBean entity, long rowId) {
        // Records SQLite's row id in dbId after an insert and returns it as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommonUnitBean entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonUnitBean entity) {
        // Requires a non-null entity, unlike getKey; an entity whose dbId is still null reports
        // false.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to write the key back into entities after an
        // insert.
        return true;
    }
    
}
