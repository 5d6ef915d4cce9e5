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
     * Passed to the open helper and to the base master; raising it makes existing databases go
     * through onUpgrade, which in DevOpenHelper erases every table and all locally stored rows.
     */
    public static final int SCHEMA_VERSION = 40;

    /**
     * Forwards ifNotExists unchanged to every DAO in the list. Any DAO added here must also be
     * added to dropAllTables and registered in the constructor, or the three lists drift apart.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The blank lines split the calls into groups; the same grouping and order are repeated in
        // dropAllTables and the constructor so the lists can be compared side by side.
        AmbientBeanDao.a(db, ifNotExists);
        AmbientFileDao.a(db, ifNotExists);
        AmbientIncidentDao.a(db, ifNotExists);
        AmbientPointDao.a(db, ifNotExists);
        AmbientStandardDao.a(db, ifNotExists);
        GreenBeanDao.a(db, ifNotExists);
        GreenFileDao.a(db, ifNotExists);
        GreenIncidentDao.a(db, ifNotExists);
        GreenPointDao.a(db, ifNotExists);
        GreenStandardDao.a(db, ifNotExists);
        PointFileDao.a(db, ifNotExists);
        PointIncidentDao.a(db, ifNotExists);
        TaskBeanDao.a(db, ifNotExists);
        TaskPointDao.a(db, ifNotExists);
        TaskStandardDao.a(db, ifNotExists);

        CheckMatterBeanDao.a(db, ifNotExists);
        CommonGenreBeanDao.a(db, ifNotExists);
        CommonObjectBeanDao.a(db, ifNotExists);
        CommonRoomBeanDao.a(db, ifNotExists);
        CommonUnitBeanDao.a(db, ifNotExists);
        LineRoomCauseDao.a(db, ifNotExists);
        ProblemTypeBeanDao.a(db, ifNotExists);
        FilesBeanDao.a(db, ifNotExists);
        InspectionRoomBeanDao.a(db, ifNotExists);
        LineRoomInspectionBeanDao.a(db, ifNotExists);
        ObjectStandardBeanDao.a(db, ifNotExists);
        LineRoomRectificationBeanDao.a(db, ifNotExists);
        RectificationObjectStandardBeanDao.a(db, ifNotExists);
        RectificationRoomBeanDao.a(db, ifNotExists);
        LineRoomRectifyBeanDao.a(db, ifNotExists);
        RectifyDrawingsBeanDao.a(db, ifNotExists);
        RectifyRoomBeanDao.a(db, ifNotExists);
        RectifyRoomStandardBeanDao.a(db, ifNotExists);
        RoomBeanDao.a(db, ifNotExists);
        RoomDrawingsBeanDao.a(db, ifNotExists);
        RoomObjectBeanDao.a(db, ifNotExists);
        RoomObjectStandardBeanDao.a(db, ifNotExists);
        StandardBeanDao.a(db, ifNotExists);

        BaseDicDao.a(db, ifNotExists);
        RiskLevelDao.a(db, ifNotExists);
        EquipmentBeanDao.a(db, ifNotExists);
        EquipmentFileBeanDao.a(db, ifNotExists);
        EquipmentIncidentBeanDao.a(db, ifNotExists);
        EquipmentLineBeanDao.a(db, ifNotExists);
        EquipmentTaskBeanDao.a(db, ifNotExists);
        SpaceFileBeanDao.a(db, ifNotExists);
        SpaceIncidentBeanDao.a(db, ifNotExists);
        SpaceLineBeanDao.a(db, ifNotExists);
        TaskFinishUserBeanDao.a(db, ifNotExists);
        PestBeanDao.a(db, ifNotExists);
        PestFileDao.a(db, ifNotExists);
        PestIncidentDao.a(db, ifNotExists);
        PestPointDao.a(db, ifNotExists);
        PestStandardDao.a(db, ifNotExists);
        PublicFileDao.a(db, ifNotExists);
        PublicIncidentDao.a(db, ifNotExists);
        PubLickBeanDao.a(db, ifNotExists);
        PublicPointBeanDao.a(db, ifNotExists);
        PublicStandardDao.a(db, ifNotExists);
        CheckItemBeanDao.a(db, ifNotExists);
        PingFenItemBeanDao.a(db, ifNotExists);
        QualityInspectorAddBeanDao.a(db, ifNotExists);
        QualityInspectorBeanDao.a(db, ifNotExists);
        QualityInspStandardDao.a(db, ifNotExists);
        QuestionFileBeanDao.a(db, ifNotExists);
        QuestionTypeBeanDao.a(db, ifNotExists);
        JhReportTypeBeanDao.a(db, ifNotExists);
        LineIndoorBeanDao.a(db, ifNotExists);
        LinePublicBeanDao.a(db, ifNotExists);
        ReportDealBeanDao.a(db, ifNotExists);
        ReportFollowBeanDao.a(db, ifNotExists);
        SecureBeanDao.a(db, ifNotExists);
        SecureFileDao.a(db, ifNotExists);
        SecureIncidentDao.a(db, ifNotExists);
        SecurePointDao.a(db, ifNotExists);
        SecureStandardDao.a(db, ifNotExists);
        TrashBeanDao.a(db, ifNotExists);
        TrashFileDao.a(db, ifNotExists);
        TrashIncidentDao.a(db, ifNotExists);
        TrashPointDao.a(db, ifNotExists);
        TrashStandardDao.a(db, ifNotExists);
        AppModuleDao.a(db, ifNotExists);
    }

    /**
     * Mirror of createAllTables: the same DAOs in the same order, with ifExists forwarded to each.
     * A DAO left out here keeps its old table across a DevOpenHelper upgrade.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AmbientBeanDao.b(db, ifExists);
        AmbientFileDao.b(db, ifExists);
        AmbientIncidentDao.b(db, ifExists);
        AmbientPointDao.b(db, ifExists);
        AmbientStandardDao.b(db, ifExists);
        GreenBeanDao.b(db, ifExists);
        GreenFileDao.b(db, ifExists);
        GreenIncidentDao.b(db, ifExists);
        GreenPointDao.b(db, ifExists);
        GreenStandardDao.b(db, ifExists);
        PointFileDao.b(db, ifExists);
        PointIncidentDao.b(db, ifExists);
        TaskBeanDao.b(db, ifExists);
        TaskPointDao.b(db, ifExists);
        TaskStandardDao.b(db, ifExists);

        CheckMatterBeanDao.b(db, ifExists);
        CommonGenreBeanDao.b(db, ifExists);
        CommonObjectBeanDao.b(db, ifExists);
        CommonRoomBeanDao.b(db, ifExists);
        CommonUnitBeanDao.b(db, ifExists);
        LineRoomCauseDao.b(db, ifExists);
        ProblemTypeBeanDao.b(db, ifExists);
        FilesBeanDao.b(db, ifExists);
        InspectionRoomBeanDao.b(db, ifExists);
        LineRoomInspectionBeanDao.b(db, ifExists);
        ObjectStandardBeanDao.b(db, ifExists);
        LineRoomRectificationBeanDao.b(db, ifExists);
        RectificationObjectStandardBeanDao.b(db, ifExists);
        RectificationRoomBeanDao.b(db, ifExists);
        LineRoomRectifyBeanDao.b(db, ifExists);
        RectifyDrawingsBeanDao.b(db, ifExists);
        RectifyRoomBeanDao.b(db, ifExists);
        RectifyRoomStandardBeanDao.b(db, ifExists);
        RoomBeanDao.b(db, ifExists);
        RoomDrawingsBeanDao.b(db, ifExists);
        RoomObjectBeanDao.b(db, ifExists);
        RoomObjectStandardBeanDao.b(db, ifExists);
        StandardBeanDao.b(db, ifExists);

        BaseDicDao.b(db, ifExists);
        RiskLevelDao.b(db, ifExists);
        EquipmentBeanDao.b(db, ifExists);
        EquipmentFileBeanDao.b(db, ifExists);
        EquipmentIncidentBeanDao.b(db, ifExists);
        EquipmentLineBeanDao.b(db, ifExists);
        EquipmentTaskBeanDao.b(db, ifExists);
        SpaceFileBeanDao.b(db, ifExists);
        SpaceIncidentBeanDao.b(db, ifExists);
        SpaceLineBeanDao.b(db, ifExists);
        TaskFinishUserBeanDao.b(db, ifExists);
        PestBeanDao.b(db, ifExists);
        PestFileDao.b(db, ifExists);
        PestIncidentDao.b(db, ifExists);
        PestPointDao.b(db, ifExists);
        PestStandardDao.b(db, ifExists);
        PublicFileDao.b(db, ifExists);
        PublicIncidentDao.b(db, ifExists);
        PubLickBeanDao.b(db, ifExists);
        PublicPointBeanDao.b(db, ifExists);
        PublicStandardDao.b(db, ifExists);
        CheckItemBeanDao.b(db, ifExists);
        PingFenItemBeanDao.b(db, ifExists);
        QualityInspectorAddBeanDao.b(db, ifExists);
        QualityInspectorBeanDao.b(db, ifExists);
        QualityInspStandardDao.b(db, ifExists);
        QuestionFileBeanDao.b(db, ifExists);
        QuestionTypeBeanDao.b(db, ifExists);
        JhReportTypeBeanDao.b(db, ifExists);
        LineIndoorBeanDao.b(db, ifExists);
        LinePublicBeanDao.b(db, ifExists);
        ReportDealBeanDao.b(db, ifExists);
        ReportFollowBeanDao.b(db, ifExists);
        SecureBeanDao.b(db, ifExists);
        SecureFileDao.b(db, ifExists);
        SecureIncidentDao.b(db, ifExists);
        SecurePointDao.b(db, ifExists);
        SecureStandardDao.b(db, ifExists);
        TrashBeanDao.b(db, ifExists);
        TrashFileDao.b(db, ifExists);
        TrashIncidentDao.b(db, ifExists);
        TrashPointDao.b(db, ifExists);
        TrashStandardDao.b(db, ifExists);
        AppModuleDao.b(db, ifExists);
    }

    /**
     * Ties every database opened through it to SCHEMA_VERSION. It handles only first creation;
     * upgrade handling is left to subclasses such as DevOpenHelper.
     */
    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs only when the database file has no version yet, so false is passed for ifNotExists.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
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
         * Called when the stored version differs from SCHEMA_VERSION. Both oldVersion and
         * newVersion are logged, but neither affects the outcome: every upgrade path does the same
         * full drop and rebuild.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // True for ifExists, because an older schema may lack tables that were added later.
            // This must run before onCreate, which passes false for ifNotExists and so expects the
            // tables to be gone.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the platform database in StandardDatabase so the Database-based constructor below does
     * all the setup.
     */
    public SchemaDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Every DAO class used through a session must be registered here. Registration fills
     * daoConfigMap, which each session built by createSession receives.
     */
    public SchemaDaoMaster(Database db) {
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

    @Override
    public AbstractDaoSession newSession() {
        return createSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }

    /**
     * Default scope is Session, so within one session repeated loads of the same key can yield the
     * same entity object. Create a new session to see rows changed outside it.
     */
    public DaoSession createSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Use IdentityScopeType.None when entities must not be cached per session.
     */
    public DaoSession createSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
