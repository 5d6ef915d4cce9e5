/*
 * Maps AmbientFile records, seven columns keyed by _id, to the AMBIENT_FILE table on the shared
 * file DAO base. The base receives its entity factory as the AmbientFile::new constructor
 * reference, and static createTable and dropTable run the schema statements.
 */
package tw.pelrolio.android.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Ambient.AmbientFile;

/** 
 * DAO for table "AMBIENT_FILE".
*/
public class AmbientFileDao extends PatrolFileDao<AmbientFile> {

    public static final String TABLENAME = "AMBIENT_FILE";

    /**
     * Properties of entity AmbientFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 run without gaps; every column after the Long key is a String, PhotoTime
         * included.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(2, String.class, "PointId", false, "POINT_ID");
        public final static Property FileId = new Property(3, String.class, "FileId", false, "FILE_ID");
        public final static Property FilePath = new Property(4, String.class, "FilePath", false, "FILE_PATH");
        public final static Property Type = new Property(5, String.class, "Type", false, "TYPE");
        public final static Property PhotoTime = new Property(6, String.class, "PhotoTime", false, "PHOTO_TIME");
    }


    public AmbientFileDao(DaoConfig config, DaoSession daoSession) {
        // AmbientFile::new supplies a fresh entity to the base each time it is called.
        super(config, daoSession, AmbientFile::new);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL(createTableSql(TABLENAME, ifNotExists, ""));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS; the quoted name must stay equal to TABLENAME.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AMBIENT_FILE\"";
        db.execSQL(sql);
    }

}
