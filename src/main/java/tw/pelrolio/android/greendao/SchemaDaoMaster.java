/*
 * Defines the database schema for a set of greenDAO entity tables and the entry point for opening
 * sessions on it. The same list of DAO classes appears three times: createAllTables builds their
 * tables, dropAllTables removes them, and the constructor registers them into daoConfigMap. An
 * open helper subclass calls createAllTables when a database file is first created, and
 * DevOpenHelper also calls it after dropping everything on a version change. Once a master is
 * built over an open database, createSession or newSession hands out DaoSession objects that share
 * that database and the registered configs.
 */
package tw.pelrolio.android.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 表结构的数据库
 */
public class SchemaDaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the master. Android compares it with the version
     * stored in the database file, so raising it, for example from 40 to 41, makes an existing
     * file go through onUpgrade on its next open. With DevOpenHelper that means every table is
     * dropped and rebuilt.
     */
    public static final int SCHEMA_VERSION = 40;

    /**
     * Calls each DAO's static createTable in turn. ifNotExists chooses between a plain create,
     * which fails if the table already exists, and one that skips existing tables. If any call
     * throws, the later tables are not created. Under the open helper, Android runs onCreate
     * inside its own transaction, so a failure there leaves no partial schema. A direct call gets
     * no such protection.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AmbientBeanDao.createTable(db, ifNotExists);
        AmbientFileDao.createTable(db, ifNotExists);
        AmbientIncidentDao.createTable(db, ifNotExists);
        AmbientPointDao.createTable(db, ifNotExists);
        AmbientStandardDao.createTable(db, ifNotExists);
        GreenBeanDao.createTable(db, ifNotExists);
        GreenFileDao.createTable(db, ifNotExists);
        GreenIncidentDao.createTable(db, ifNotExists);
        GreenPointDao.createTable(db, ifNotExists);
        GreenStandardDao.createTable(db, ifNotExists);
        PointFileDao.createTable(db, ifNotExists);
        PointIncidentDao.createTable(db, ifNotExists);
        TaskBeanDao.createTable(db, ifNotExists);
        TaskPointDao.createTable(db, ifNotExists);
        TaskStandardDao.createTable(db, ifNotExists);

        // The blank lines only group the calls. No table here depends on being created before
        // another. Any DAO added or removed must be changed in createAllTables, dropAllTables and
        // the constructor together. Otherwise a table exists that no session can reach, or a
        // registered DAO has no table behind it.
        CheckMatterBeanDao.createTable(db, ifNotExists);
        CommonGenreBeanDao.createTable(db, ifNotExists);
        CommonObjectBeanDao.createTable(db, ifNotExists);
        CommonRoomBeanDao.createTable(db, ifNotExists);
        CommonUnitBeanDao.createTable(db, ifNotExists);
        LineRoomCauseDao.createTable(db, ifNotExists);
        ProblemTypeBeanDao.createTable(db, ifNotExists);
        FilesBeanDao.createTable(db, ifNotExists);
        InspectionRoomBeanDao.createTable(db, ifNotExists);
        LineRoomInspectionBeanDao.createTable(db, ifNotExists);
        ObjectStandardBeanDao.createTable(db, ifNotExists);
        LineRoomRectificationBeanDao.createTable(db, ifNotExists);
        RectificationObjectStandardBeanDao.createTable(db, ifNotExists);
        RectificationRoomBeanDao.createTable(db, ifNotExists);
        LineRoomRectifyBeanDao.createTable(db, ifNotExists);
        RectifyDrawingsBeanDao.createTable(db, ifNotExists);
        RectifyRoomBeanDao.createTable(db, ifNotExists);
        RectifyRoomStandardBeanDao.createTable(db, ifNotExists);
        RoomBeanDao.createTable(db, ifNotExists);
        RoomDrawingsBeanDao.createTable(db, ifNotExists);
        RoomObjectBeanDao.createTable(db, ifNotExists);
        RoomObjectStandardBeanDao.createTable(db, ifNotExists);
        StandardBeanDao.createTable(db, ifNotExists);

        // This group is as long as the two above combined. Any change to it must be mirrored in
        // the matching group in dropAllTables and in the constructor's registration list.
        BaseDicDao.createTable(db, ifNotExists);
        RiskLevelDao.createTable(db, ifNotExists);
        EquipmentBeanDao.createTable(db, ifNotExists);
        EquipmentFileBeanDao.createTable(db, ifNotExists);
        EquipmentIncidentBeanDao.createTable(db, ifNotExists);
        EquipmentLineBeanDao.createTable(db, ifNotExists);
        EquipmentTaskBeanDao.createTable(db, ifNotExists);
        SpaceFileBeanDao.createTable(db, ifNotExists);
        SpaceIncidentBeanDao.createTable(db, ifNotExists);
        SpaceLineBeanDao.createTable(db, ifNotExists);
        TaskFinishUserBeanDao.createTable(db, ifNotExists);
        PestBeanDao.createTable(db, ifNotExists);
        PestFileDao.createTable(db, ifNotExists);
        PestIncidentDao.createTable(db, ifNotExists);
        PestPointDao.createTable(db, ifNotExists);
        PestStandardDao.createTable(db, ifNotExists);
        PublicFileDao.createTable(db, ifNotExists);
        PublicIncidentDao.createTable(db, ifNotExists);
        PubLickBeanDao.createTable(db, ifNotExists);
        PublicPointBeanDao.createTable(db, ifNotExists);
        PublicStandardDao.createTable(db, ifNotExists);
        CheckItemBeanDao.createTable(db, ifNotExists);
        PingFenItemBeanDao.createTable(db, ifNotExists);
        QualityInspectorAddBeanDao.createTable(db, ifNotExists);
        QualityInspectorBeanDao.createTable(db, ifNotExists);
        QualityInspStandardDao.createTable(db, ifNotExists);
        QuestionFileBeanDao.createTable(db, ifNotExists);
        QuestionTypeBeanDao.createTable(db, ifNotExists);
        JhReportTypeBeanDao.createTable(db, ifNotExists);
        LineIndoorBeanDao.createTable(db, ifNotExists);
        LinePublicBeanDao.createTable(db, ifNotExists);
        ReportDealBeanDao.createTable(db, ifNotExists);
        ReportFollowBeanDao.createTable(db, ifNotExists);
        SecureBeanDao.createTable(db, ifNotExists);
        SecureFileDao.createTable(db, ifNotExists);
        SecureIncidentDao.createTable(db, ifNotExists);
        SecurePointDao.createTable(db, ifNotExists);
        SecureStandardDao.createTable(db, ifNotExists);
        TrashBeanDao.createTable(db, ifNotExists);
        TrashFileDao.createTable(db, ifNotExists);
        TrashIncidentDao.createTable(db, ifNotExists);
        TrashPointDao.createTable(db, ifNotExists);
        TrashStandardDao.createTable(db, ifNotExists);
        AppModuleDao.createTable(db, ifNotExists);
    }

    /**
     * Mirrors createAllTables with the same DAOs in the same order, calling each static dropTable.
     * With ifExists true, a table missing from the file is skipped rather than raising an error.
     * This matters when an older schema never had some of these tables. As in createAllTables, an
     * exception stops the remaining drops.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AmbientBeanDao.dropTable(db, ifExists);
        AmbientFileDao.dropTable(db, ifExists);
        AmbientIncidentDao.dropTable(db, ifExists);
        AmbientPointDao.dropTable(db, ifExists);
        AmbientStandardDao.dropTable(db, ifExists);
        GreenBeanDao.dropTable(db, ifExists);
        GreenFileDao.dropTable(db, ifExists);
        GreenIncidentDao.dropTable(db, ifExists);
        GreenPointDao.dropTable(db, ifExists);
        GreenStandardDao.dropTable(db, ifExists);
        PointFileDao.dropTable(db, ifExists);
        PointIncidentDao.dropTable(db, ifExists);
        TaskBeanDao.dropTable(db, ifExists);
        TaskPointDao.dropTable(db, ifExists);
        TaskStandardDao.dropTable(db, ifExists);

        CheckMatterBeanDao.dropTable(db, ifExists);
        CommonGenreBeanDao.dropTable(db, ifExists);
        CommonObjectBeanDao.dropTable(db, ifExists);
        CommonRoomBeanDao.dropTable(db, ifExists);
        CommonUnitBeanDao.dropTable(db, ifExists);
        LineRoomCauseDao.dropTable(db, ifExists);
        ProblemTypeBeanDao.dropTable(db, ifExists);
        FilesBeanDao.dropTable(db, ifExists);
        InspectionRoomBeanDao.dropTable(db, ifExists);
        LineRoomInspectionBeanDao.dropTable(db, ifExists);
        ObjectStandardBeanDao.dropTable(db, ifExists);
        LineRoomRectificationBeanDao.dropTable(db, ifExists);
        RectificationObjectStandardBeanDao.dropTable(db, ifExists);
        RectificationRoomBeanDao.dropTable(db, ifExists);
        LineRoomRectifyBeanDao.dropTable(db, ifExists);
        RectifyDrawingsBeanDao.dropTable(db, ifExists);
        RectifyRoomBeanDao.dropTable(db, ifExists);
        RectifyRoomStandardBeanDao.dropTable(db, ifExists);
        RoomBeanDao.dropTable(db, ifExists);
        RoomDrawingsBeanDao.dropTable(db, ifExists);
        RoomObjectBeanDao.dropTable(db, ifExists);
        RoomObjectStandardBeanDao.dropTable(db, ifExists);
        StandardBeanDao.dropTable(db, ifExists);

        BaseDicDao.dropTable(db, ifExists);
        RiskLevelDao.dropTable(db, ifExists);
        EquipmentBeanDao.dropTable(db, ifExists);
        EquipmentFileBeanDao.dropTable(db, ifExists);
        EquipmentIncidentBeanDao.dropTable(db, ifExists);
        EquipmentLineBeanDao.dropTable(db, ifExists);
        EquipmentTaskBeanDao.dropTable(db, ifExists);
        SpaceFileBeanDao.dropTable(db, ifExists);
        SpaceIncidentBeanDao.dropTable(db, ifExists);
        SpaceLineBeanDao.dropTable(db, ifExists);
        TaskFinishUserBeanDao.dropTable(db, ifExists);
        PestBeanDao.dropTable(db, ifExists);
        PestFileDao.dropTable(db, ifExists);
        PestIncidentDao.dropTable(db, ifExists);
        PestPointDao.dropTable(db, ifExists);
        PestStandardDao.dropTable(db, ifExists);
        PublicFileDao.dropTable(db, ifExists);
        PublicIncidentDao.dropTable(db, ifExists);
        PubLickBeanDao.dropTable(db, ifExists);
        PublicPointBeanDao.dropTable(db, ifExists);
        PublicStandardDao.dropTable(db, ifExists);
        CheckItemBeanDao.dropTable(db, ifExists);
        PingFenItemBeanDao.dropTable(db, ifExists);
        QualityInspectorAddBeanDao.dropTable(db, ifExists);
        QualityInspectorBeanDao.dropTable(db, ifExists);
        QualityInspStandardDao.dropTable(db, ifExists);
        QuestionFileBeanDao.dropTable(db, ifExists);
        QuestionTypeBeanDao.dropTable(db, ifExists);
        JhReportTypeBeanDao.dropTable(db, ifExists);
        LineIndoorBeanDao.dropTable(db, ifExists);
        LinePublicBeanDao.dropTable(db, ifExists);
        ReportDealBeanDao.dropTable(db, ifExists);
        ReportFollowBeanDao.dropTable(db, ifExists);
        SecureBeanDao.dropTable(db, ifExists);
        SecureFileDao.dropTable(db, ifExists);
        SecureIncidentDao.dropTable(db, ifExists);
        SecurePointDao.dropTable(db, ifExists);
        SecureStandardDao.dropTable(db, ifExists);
        TrashBeanDao.dropTable(db, ifExists);
        TrashFileDao.dropTable(db, ifExists);
        TrashIncidentDao.dropTable(db, ifExists);
        TrashPointDao.dropTable(db, ifExists);
        TrashStandardDao.dropTable(db, ifExists);
        AppModuleDao.dropTable(db, ifExists);
    }

    /**
     * Fixes the schema version for every helper built from it and supplies table creation, but
     * leaves onUpgrade to subclasses. Code that wants to keep data across versions extends this
     * class instead of DevOpenHelper.
     */
    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database file has no stored version yet, that is, on the first
            // open of a new file.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is correct here because a new file holds none of these tables. A plain create
            // that fails would point to a schema clash rather than being silently skipped.
            createAllTables(db, false);
        }
    }

    /**
     * Drops all tables on upgrade and creates them again.
     */
    public static class DevOpenHelper extends BaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Reached when the stored version is below SCHEMA_VERSION. For example, a file stored at
         * 39 opened by this code at 40 is wiped and rebuilt at 40. The two numbers are only logged
         * and play no part in what runs, so every row in every listed table is lost on any version
         * step. A stored version above SCHEMA_VERSION is not handled here.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true lets the drop pass over tables the old schema never had, which would otherwise
            // abort the upgrade partway.
            dropAllTables(db, true);
            // Reuses onCreate, which creates with ifNotExists false. That is safe only because the
            // drop just before removed every listed table. Calling it in the reverse order would
            // fail on the first existing table.
            onCreate(db);
        }
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase so that both constructors
     * end in the Database-based one below.
     */
    public SchemaDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public SchemaDaoMaster(Database db) {
        // The superclass keeps the database and schema version. Each registerDaoClass call then
        // builds a DAO config for that class and stores it in daoConfigMap. A DAO missing from
        // this list has no config, so sessions created from this master cannot provide it even if
        // its table exists.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AmbientBeanDao.class);
        registerDaoClass(AmbientFileDao.class);
        registerDaoClass(AmbientIncidentDao.class);
        registerDaoClass(AmbientPointDao.class);
        registerDaoClass(AmbientStandardDao.class);
        registerDaoClass(GreenBeanDao.class);
        registerDaoClass(GreenFileDao.class);
        registerDaoClass(GreenIncidentDao.class);
        registerDaoClass(GreenPointDao.class);
        registerDaoClass(GreenStandardDao.class);
        registerDaoClass(PointFileDao.class);
        registerDaoClass(PointIncidentDao.class);
        registerDaoClass(TaskBeanDao.class);
        registerDaoClass(TaskPointDao.class);
        registerDaoClass(TaskStandardDao.class);

        registerDaoClass(CheckMatterBeanDao.class);
        registerDaoClass(CommonGenreBeanDao.class);
        registerDaoClass(CommonObjectBeanDao.class);
        registerDaoClass(CommonRoomBeanDao.class);
        registerDaoClass(CommonUnitBeanDao.class);
        registerDaoClass(LineRoomCauseDao.class);
        registerDaoClass(ProblemTypeBeanDao.class);
        registerDaoClass(FilesBeanDao.class);
        registerDaoClass(InspectionRoomBeanDao.class);
        registerDaoClass(LineRoomInspectionBeanDao.class);
        registerDaoClass(ObjectStandardBeanDao.class);
        registerDaoClass(LineRoomRectificationBeanDao.class);
        registerDaoClass(RectificationObjectStandardBeanDao.class);
        registerDaoClass(RectificationRoomBeanDao.class);
        registerDaoClass(LineRoomRectifyBeanDao.class);
        registerDaoClass(RectifyDrawingsBeanDao.class);
        registerDaoClass(RectifyRoomBeanDao.class);
        registerDaoClass(RectifyRoomStandardBeanDao.class);
        registerDaoClass(RoomBeanDao.class);
        registerDaoClass(RoomDrawingsBeanDao.class);
        registerDaoClass(RoomObjectBeanDao.class);
        registerDaoClass(RoomObjectStandardBeanDao.class);
        registerDaoClass(StandardBeanDao.class);

        registerDaoClass(BaseDicDao.class);
        registerDaoClass(RiskLevelDao.class);
        registerDaoClass(EquipmentBeanDao.class);
        registerDaoClass(EquipmentFileBeanDao.class);
        registerDaoClass(EquipmentIncidentBeanDao.class);
        registerDaoClass(EquipmentLineBeanDao.class);
        registerDaoClass(EquipmentTaskBeanDao.class);
        registerDaoClass(SpaceFileBeanDao.class);
        registerDaoClass(SpaceIncidentBeanDao.class);
        registerDaoClass(SpaceLineBeanDao.class);
        registerDaoClass(TaskFinishUserBeanDao.class);
        registerDaoClass(PestBeanDao.class);
        registerDaoClass(PestFileDao.class);
        registerDaoClass(PestIncidentDao.class);
        registerDaoClass(PestPointDao.class);
        registerDaoClass(PestStandardDao.class);
        registerDaoClass(PublicFileDao.class);
        registerDaoClass(PublicIncidentDao.class);
        registerDaoClass(PubLickBeanDao.class);
        registerDaoClass(PublicPointBeanDao.class);
        registerDaoClass(PublicStandardDao.class);
        registerDaoClass(CheckItemBeanDao.class);
        registerDaoClass(PingFenItemBeanDao.class);
        registerDaoClass(QualityInspectorAddBeanDao.class);
        registerDaoClass(QualityInspectorBeanDao.class);
        registerDaoClass(QualityInspStandardDao.class);
        registerDaoClass(QuestionFileBeanDao.class);
        registerDaoClass(QuestionTypeBeanDao.class);
        registerDaoClass(JhReportTypeBeanDao.class);
        registerDaoClass(LineIndoorBeanDao.class);
        registerDaoClass(LinePublicBeanDao.class);
        registerDaoClass(ReportDealBeanDao.class);
        registerDaoClass(ReportFollowBeanDao.class);
        registerDaoClass(SecureBeanDao.class);
        registerDaoClass(SecureFileDao.class);
        registerDaoClass(SecureIncidentDao.class);
        registerDaoClass(SecurePointDao.class);
        registerDaoClass(SecureStandardDao.class);
        registerDaoClass(TrashBeanDao.class);
        registerDaoClass(TrashFileDao.class);
        registerDaoClass(TrashIncidentDao.class);
        registerDaoClass(TrashPointDao.class);
        registerDaoClass(TrashStandardDao.class);
        registerDaoClass(AppModuleDao.class);
    }

    /**
     * Satisfies the abstract contract with the generic session type, delegating to createSession
     * so that both paths build the same DaoSession.
     */
    @Override
    public AbstractDaoSession newSession() {
        return createSession();
    }

    /**
     * Same delegation, with the caller choosing the identity scope.
     */
    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }

    public DaoSession createSession() {
        // Each call returns a new DaoSession over this master's database and the configs
        // registered in the constructor. Session scope makes greenDAO cache loaded entities per
        // session, so loading the same key twice in one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the scope. IdentityScopeType.None, for example, turns entity caching
     * off for that session. The database and config map are the same as in the no-argument
     * version.
     */
    public DaoSession createSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
