/*
 * Stores PointIncident entities in the POINT_INCIDENT table under greenDAO: Properties fixes the
 * ordinal of each of the fourteen columns, createTable and dropTable manage the schema, and the
 * overrides convert between entity and row. On a write, bindValues fills SQL parameters at ordinal
 * + 1; on a read, the two readEntity methods take the column at offset + ordinal. After an insert,
 * updateKeyAfterInsert copies the new row id into dbId, which getKey and hasKey then report. The
 * column order in Properties, createTable, bindValues and both readers must stay identical, since
 * binding and reading address columns by position only.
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

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;

/** 
 * DAO for table "POINT_INCIDENT".
*/
public class PointIncidentDao extends AbstractDao<PointIncident, Long> {

    public static final String TABLENAME = "POINT_INCIDENT";

    /**
     * Properties of entity PointIncident.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag maps dbId to _id; the later ordinals match the
         * column positions in createTable.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(2, String.class, "PointId", false, "POINT_ID");
        public final static Property TiId = new Property(3, String.class, "TiId", false, "TI_ID");
        public final static Property IncidentID = new Property(4, String.class, "IncidentID", false, "INCIDENT_ID");
        public final static Property IncidentNum = new Property(5, String.class, "IncidentNum", false, "INCIDENT_NUM");
        public final static Property IncidentContent = new Property(6, String.class, "IncidentContent", false, "INCIDENT_CONTENT");
        public final static Property IncidentPlace = new Property(7, String.class, "IncidentPlace", false, "INCIDENT_PLACE");
        public final static Property TypeName = new Property(8, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property ReportType = new Property(9, String.class, "ReportType", false, "REPORT_TYPE");
        public final static Property Phone = new Property(10, String.class, "Phone", false, "PHONE");
        public final static Property RegionalName = new Property(11, String.class, "RegionalName", false, "REGIONAL_NAME");
        /**
         * DrClass and EmergencyDegree are the only primitive properties, so their columns are
         * declared NOT NULL and they get no null checks when bound or read.
         */
        public final static Property DrClass = new Property(12, int.class, "DrClass", false, "DR_CLASS");
        public final static Property EmergencyDegree = new Property(13, int.class, "EmergencyDegree", false, "EMERGENCY_DEGREE");
    }


    public PointIncidentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"POINT_INCIDENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"POINT_ID\" TEXT," + // 2: PointId
                "\"TI_ID\" TEXT," + // 3: TiId
                "\"INCIDENT_ID\" TEXT," + // 4: IncidentID
                "\"INCIDENT_NUM\" TEXT," + // 5: IncidentNum
                "\"INCIDENT_CONTENT\" TEXT," + // 6: IncidentContent
                "\"INCIDENT_PLACE\" TEXT," + // 7: IncidentPlace
                "\"TYPE_NAME\" TEXT," + // 8: TypeName
                "\"REPORT_TYPE\" TEXT," + // 9: ReportType
                "\"PHONE\" TEXT," + // 10: Phone
                "\"REGIONAL_NAME\" TEXT," + // 11: RegionalName
                "\"DR_CLASS\" INTEGER NOT NULL ," + // 12: DrClass
                "\"EMERGENCY_DEGREE\" INTEGER NOT NULL );");  // 13: EmergencyDegree
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POINT_INCIDENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointIncident entity) {
        // Clearing first matters if the statement is reused: a null field skips its bind call, and
        // without the clear that slot would keep the previous entity's value instead of being
        // NULL.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 unbound, so _id receives NULL and SQLite, as for any
        // INTEGER PRIMARY KEY, picks a new row id; a set dbId writes that exact key.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Parameter indexes start at 1, one above the property ordinal: dbId is ordinal 0 and
            // binds at 1, TiId is ordinal 3 and binds at 4.
            stmt.bindLong(1, dbId);
        }
 
        String vTaskId = entity.getTaskId();
        if (vTaskId != null) {
            stmt.bindString(2, vTaskId);
        }
 
        String vPointId = entity.getPointId();
        if (vPointId != null) {
            stmt.bindString(3, vPointId);
        }
 
        String vTiId = entity.getTiId();
        if (vTiId != null) {
            stmt.bindString(4, vTiId);
        }
 
        String vIncidentID = entity.getIncidentID();
        if (vIncidentID != null) {
            stmt.bindString(5, vIncidentID);
        }
 
        String vIncidentNum = entity.getIncidentNum();
        if (vIncidentNum != null) {
            stmt.bindString(6, vIncidentNum);
        }
 
        String vIncidentContent = entity.getIncidentContent();
        if (vIncidentContent != null) {
            stmt.bindString(7, vIncidentContent);
        }
 
        String vIncidentPlace = entity.getIncidentPlace();
        if (vIncidentPlace != null) {
            stmt.bindString(8, vIncidentPlace);
        }
 
        String vTypeName = entity.getTypeName();
        if (vTypeName != null) {
            stmt.bindString(9, vTypeName);
        }
 
        String vReportType = entity.getReportType();
        if (vReportType != null) {
            stmt.bindString(10, vReportType);
        }
 
        String vPhone = entity.getPhone();
        if (vPhone != null) {
            stmt.bindString(11, vPhone);
        }
 
        String vRegionalName = entity.getRegionalName();
        if (vRegionalName != null) {
            stmt.bindString(12, vRegionalName);
        }
        // Ordinals 12 and 13 bind at parameters 13 and 14; these ints are bound without a check
        // because a primitive cannot be null.
        stmt.bindLong(13, entity.getDrClass());
        stmt.bindLong(14, entity.getEmergencyDegree());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PointIncident entity) {
        // Wraps the raw statement and delegates, so the column mapping lives in one method.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0; offset lets the same code read the entity out of a wider
        // row, for example a join where these columns start at index 5, putting _id at 5 and
        // EMERGENCY_DEGREE at 18.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PointIncident readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally to the fourteen-argument constructor, so their order
        // must match its parameter list; each String or Long column becomes null when the cursor
        // holds NULL.
        PointIncident entity = new PointIncident( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PointId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TiId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IncidentID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // IncidentNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // IncidentContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // IncidentPlace
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TypeName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ReportType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Phone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // RegionalName
            cursor.getInt(offset + 12), // DrClass
            cursor.getInt(offset + 13) // EmergencyDegree
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PointIncident entity, int offset) {
        // Refills an existing instance instead of building one, column by column through setters,
        // with the same offset rule and null handling as the constructor form.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPointId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTiId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIncidentID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIncidentNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIncidentContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIncidentPlace(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReportType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRegionalName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDrClass(cursor.getInt(offset + 12));
        entity.setEmergencyDegree(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PointIncident entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a later update or delete can
        // find the row by dbId.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PointIncident entity) {
        // A null entity yields null rather than an exception; otherwise the result is dbId, which
        // stays null until the caller sets it or an insert fills it in.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointIncident entity) {
        // True once dbId holds a value, either assigned by the caller or copied in by
        // updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // PointIncident has a setter for every column, used by the in-place readEntity and
        // updateKeyAfterInsert, so the entity is reported as updatable.
        return true;
    }
    
}
