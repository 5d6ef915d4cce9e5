/*
 * Maps PublicFile entities to the PUBLIC_FILE table. It reuses the column handling of
 * PatrolFileDao and adds one trailing FILE_FLOW text column at property ordinal 7. The superclass
 * handles the shared columns first. This class then appends the extra column to the create
 * statement and extends both binding and reading by one slot. The Properties list, the create
 * fragment, bindValues and readEntity must therefore all agree on that position.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Publick.PublicFile;

/** 
 * DAO for table "PUBLIC_FILE".
*/
public class PublicFileDao extends PatrolFileDao<PublicFile> {

    public static final String TABLENAME = "PUBLIC_FILE";

    /**
     * Properties of entity PublicFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the columns left to the superclass; ordinal 7, FileFlow, is the only
         * one this class binds and reads itself.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(2, String.class, "PointId", false, "POINT_ID");
        public final static Property FileId = new Property(3, String.class, "FileId", false, "FILE_ID");
        public final static Property FilePath = new Property(4, String.class, "FilePath", false, "FILE_PATH");
        public final static Property Type = new Property(5, String.class, "Type", false, "TYPE");
        public final static Property PhotoTime = new Property(6, String.class, "PhotoTime", false, "PHOTO_TIME");
        public final static Property FileFlow = new Property(7, String.class, "FileFlow", false, "FILE_FLOW");
    }


    public PublicFileDao(DaoConfig config, DaoSession daoSession) {
        // Passes a PublicFile constructor reference to the generic superclass, which cannot
        // instantiate its type parameter on its own.
        super(config, daoSession, PublicFile::new);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The fragment starts with a comma because it is appended after the base column list;
        // FILE_FLOW is nullable TEXT.
        db.execSQL(createTableSql(TABLENAME, ifNotExists, ",\"FILE_FLOW\" TEXT"));
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLIC_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, PublicFile entity) {
        super.bindValues(stmt, entity);
        String vFileFlow = entity.getFileFlow();
        if (vFileFlow != null) {
            // Statement parameters are 1-based, so ordinal 7 binds at parameter 8; a null file
            // flow is skipped rather than bound.
            stmt.bindString(8, vFileFlow);
        }
    }

    @Override
    public void readEntity(Cursor cursor, PublicFile entity, int offset) {
        super.readEntity(cursor, entity, offset);
        // Cursor columns count from offset, so with offset 0 the file flow is read from column 7;
        // SQL NULL comes back as Java null.
        entity.setFileFlow(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

}
