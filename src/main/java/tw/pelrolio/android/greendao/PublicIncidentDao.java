/*
 * Maps PublicIncident entities to the PUBLIC_INCIDENT table. It adds no columns and overrides
 * neither binding nor reading, so all column handling comes from PatrolIncidentDao. This class
 * only supplies the table name, the property constants, an entity constructor reference and the
 * create and drop statements. If a column is ever added here, the Properties list, createTable and
 * the inherited binding and reading must be extended together.
 */
package tw.pelrolio.android.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Publick.PublicIncident;

/** 
 * DAO for table "PUBLIC_INCIDENT".
*/
public class PublicIncidentDao extends PatrolIncidentDao<PublicIncident> {

    public static final String TABLENAME = "PUBLIC_INCIDENT";

    /**
     * Properties of entity PublicIncident.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals must match the column positions used by the inherited binding and reading
         * code; the list ends at ordinal 13, with nothing beyond the base columns.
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
        public final static Property DrClass = new Property(12, String.class, "DrClass", false, "DR_CLASS");
        /**
         * The one non-String property, held as a primitive int, so unlike the text columns it has
         * no null state.
         */
        public final static Property EmergencyDegree = new Property(13, int.class, "EmergencyDegree", false, "EMERGENCY_DEGREE");
    }


    public PublicIncidentDao(DaoConfig config, DaoSession daoSession) {
        // Hands the PublicIncident constructor to the generic superclass so it can create entities
        // of this concrete type.
        super(config, daoSession, PublicIncident::new);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Uses the two-argument form, so the table gets only the base columns with no extra
        // fragment appended.
        db.execSQL(createTableSql(TABLENAME, ifNotExists));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLIC_INCIDENT\"";
        db.execSQL(sql);
    }

}
