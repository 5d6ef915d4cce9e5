/*
 * Maps ReportFollowBean objects to rows of the REPORT_FOLLOW_BEAN SQLite table and back for
 * greenDAO's AbstractDao. The Properties ordinals, the column order in createTable, the bind
 * indexes in bindValues and the cursor offsets in readEntity all describe the same eight-column
 * layout, so they must change together. On insert, a null dbId leaves "_id" unbound and SQLite
 * picks the row id, which updateKeyAfterInsert then writes back into the entity. Every text field
 * may be null and is stored and read back as SQL NULL.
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

import tw.pelrolio.android.bean.Report.ReportFollowBean;

/** 
 * DAO for table "REPORT_FOLLOW_BEAN".
*/
public class ReportFollowBeanDao extends AbstractDao<ReportFollowBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable; renaming one without the
     * others points the DAO at a different table.
     */
    public static final String TABLENAME = "REPORT_FOLLOW_BEAN";

    /**
     * Properties of entity ReportFollowBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: ordinal n is read at cursor offset + n and
         * bound at statement index n + 1, because SQLite parameters count from 1. Only this
         * property is the primary key, backed by "_id".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property CommID = new Property(1, String.class, "CommID", false, "COMM_ID");
        public final static Property IncidentID = new Property(2, String.class, "IncidentID", false, "INCIDENT_ID");
        public final static Property FollowType = new Property(3, String.class, "FollowType", false, "FOLLOW_TYPE");
        public final static Property FollowInfo = new Property(4, String.class, "FollowInfo", false, "FOLLOW_INFO");
        public final static Property OverdueReason = new Property(5, String.class, "OverdueReason", false, "OVERDUE_REASON");
        public final static Property FilePath = new Property(6, String.class, "FilePath", false, "FILE_PATH");
        public final static Property AdjunctName = new Property(7, String.class, "AdjunctName", false, "ADJUNCT_NAME");
    }


    public ReportFollowBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this again on an existing table is a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_FOLLOW_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"COMM_ID\" TEXT," + // 1: CommID
                "\"INCIDENT_ID\" TEXT," + // 2: IncidentID
                "\"FOLLOW_TYPE\" TEXT," + // 3: FollowType
                "\"FOLLOW_INFO\" TEXT," + // 4: FollowInfo
                "\"OVERDUE_REASON\" TEXT," + // 5: OverdueReason
                "\"FILE_PATH\" TEXT," + // 6: FilePath
                "\"ADJUNCT_NAME\" TEXT);");  // 7: AdjunctName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS clause lets this run on a database where the table was never created
        // without failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_FOLLOW_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportFollowBean entity) {
        // Clearing first matters because fields that are null are simply not bound; if the
        // statement is reused, a value left from an earlier entity would otherwise be written in
        // their place.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null key is left unbound, so "_id" gets NULL, and for an INTEGER PRIMARY KEY column
        // SQLite then assigns the next row id itself.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String vCommID = entity.getCommID();
        // Each text field follows the same rule: null skips the bind and the column is stored as
        // NULL.
        if (vCommID != null) {
            stmt.bindString(2, vCommID);
        }
 
        String vIncidentID = entity.getIncidentID();
        if (vIncidentID != null) {
            stmt.bindString(3, vIncidentID);
        }
 
        String vFollowType = entity.getFollowType();
        if (vFollowType != null) {
            stmt.bindString(4, vFollowType);
        }
 
        String vFollowInfo = entity.getFollowInfo();
        if (vFollowInfo != null) {
            stmt.bindString(5, vFollowInfo);
        }
 
        String vOverdueReason = entity.getOverdueReason();
        if (vOverdueReason != null) {
            stmt.bindString(6, vOverdueReason);
        }
 
        String vFilePath = entity.getFilePath();
        if (vFilePath != null) {
            stmt.bindString(7, vFilePath);
        }
 
        String vAdjunctName = entity.getAdjunctName();
        if (vAdjunctName != null) {
            stmt.bindString(8, vAdjunctName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportFollowBean entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the "_id" column at the given offset and returns null when it is NULL, which
        // is how a row without a key is reported.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReportFollowBean readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider cursor row; with
        // offset 3, dbId comes from column 3 and AdjunctName from column 10.
        ReportFollowBean entity = new ReportFollowBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CommID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // IncidentID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FollowType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // FollowInfo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OverdueReason
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // FilePath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // AdjunctName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReportFollowBean entity, int offset) {
        // Overwrites all eight fields of an existing object in the same column order, so a NULL
        // column clears any value the entity held before.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCommID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIncidentID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFollowType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFollowInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOverdueReason(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAdjunctName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReportFollowBean entity, long rowId) {
        // Stores SQLite's new row id in the entity so later updates and deletes can find the row
        // by key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReportFollowBean entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportFollowBean entity) {
        // Unlike getKey, this dereferences the entity directly, so it must not be null.
        return entity.getDbId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true reports to AbstractDao that rows of this table may be updated.
        return true;
    }
    
}
