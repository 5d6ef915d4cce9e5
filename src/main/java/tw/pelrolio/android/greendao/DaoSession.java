/*
 * Builds one working session over a database by giving each entity's DAO its own copy of a shared
 * configuration template. The constructor runs in three phases that depend on each other: it
 * clones and scopes every config from daoConfigMap, then builds each DAO on its config and this
 * session, then registers each DAO under its entity class. All fields are final, so after
 * construction the typed getters and the class-keyed methods inherited from AbstractDaoSession
 * (insert, load, queryBuilder and the like) reach the same DAO objects. Caching is per session:
 * two sessions built from the same map load the same row as two different objects.
 */
package tw.pelrolio.android.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.RiskLevel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentIncidentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceIncidentBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;
import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportFollowBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.lineroominspection.CheckMatterBean;
import tw.pelrolio.android.bean.lineroominspection.FilesBean;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.ObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.Rectification.LineRoomRectificationBean;
import tw.pelrolio.android.bean.lineroominspection.Rectification.RectificationObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.Rectification.RectificationRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.RoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.StandardBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonGenreBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonObjectBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonRoomBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.core.entity.AppModule;

/**
 * Extends AbstractDaoSession, which holds the database passed to super and the map from entity
 * class to DAO that registerDao fills. This subclass adds only the typed fields, the wiring in the
 * constructor and the getters.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned DaoConfig per DAO, owned by this session alone. Each carries the table metadata
     * copied from its template plus the identity scope created in the constructor, and each is
     * passed to exactly one DAO below.
     */
    private final DaoConfig ambientBeanConfig;
    private final DaoConfig ambientFileConfig;
    private final DaoConfig ambientIncidentConfig;
    private final DaoConfig ambientPointConfig;
    private final DaoConfig ambientStandardConfig;
    private final DaoConfig greenBeanConfig;
    private final DaoConfig greenFileConfig;
    private final DaoConfig greenIncidentConfig;
    private final DaoConfig greenPointConfig;
    private final DaoConfig greenStandardConfig;
    /**
     * pointFileConfig and pointIncidentConfig belong to PointFile and PointIncident from the
     * InspectionPlan greendao package, as the registrations further down show.
     */
    private final DaoConfig pointFileConfig;
    private final DaoConfig pointIncidentConfig;
    private final DaoConfig taskBeanConfig;
    private final DaoConfig taskPointConfig;
    private final DaoConfig taskStandardConfig;
    private final DaoConfig checkMatterBeanConfig;
    private final DaoConfig commonGenreBeanConfig;
    private final DaoConfig commonObjectBeanConfig;
    private final DaoConfig commonRoomBeanConfig;
    private final DaoConfig commonUnitBeanConfig;
    private final DaoConfig lineRoomCauseConfig;
    private final DaoConfig problemTypeBeanConfig;
    private final DaoConfig filesBeanConfig;
    private final DaoConfig inspectionRoomBeanConfig;
    private final DaoConfig lineRoomInspectionBeanConfig;
    private final DaoConfig objectStandardBeanConfig;
    private final DaoConfig lineRoomRectificationBeanConfig;
    private final DaoConfig rectificationObjectStandardBeanConfig;
    private final DaoConfig rectificationRoomBeanConfig;
    private final DaoConfig lineRoomRectifyBeanConfig;
    private final DaoConfig rectifyDrawingsBeanConfig;
    private final DaoConfig rectifyRoomBeanConfig;
    private final DaoConfig rectifyRoomStandardBeanConfig;
    private final DaoConfig roomBeanConfig;
    private final DaoConfig roomDrawingsBeanConfig;
    private final DaoConfig roomObjectBeanConfig;
    private final DaoConfig roomObjectStandardBeanConfig;
    private final DaoConfig standardBeanConfig;
    /**
     * baseDicConfig and riskLevelConfig serve the two Main.model entities. Like all the rest they
     * get their own scope, so a BaseDic and a RiskLevel with equal keys never share a cache entry.
     */
    private final DaoConfig baseDicConfig;
    private final DaoConfig riskLevelConfig;
    private final DaoConfig equipmentBeanConfig;
    private final DaoConfig equipmentFileBeanConfig;
    private final DaoConfig equipmentIncidentBeanConfig;
    private final DaoConfig equipmentLineBeanConfig;
    private final DaoConfig equipmentTaskBeanConfig;
    private final DaoConfig spaceFileBeanConfig;
    private final DaoConfig spaceIncidentBeanConfig;
    private final DaoConfig spaceLineBeanConfig;
    private final DaoConfig taskFinishUserBeanConfig;
    private final DaoConfig pestBeanConfig;
    private final DaoConfig pestFileConfig;
    private final DaoConfig pestIncidentConfig;
    private final DaoConfig pestPointConfig;
    private final DaoConfig pestStandardConfig;
    private final DaoConfig publicFileConfig;
    private final DaoConfig publicIncidentConfig;
    private final DaoConfig pubLickBeanConfig;
    private final DaoConfig publicPointBeanConfig;
    private final DaoConfig publicStandardConfig;
    private final DaoConfig checkItemBeanConfig;
    private final DaoConfig pingFenItemBeanConfig;
    private final DaoConfig qualityInspectorAddBeanConfig;
    private final DaoConfig qualityInspectorBeanConfig;
    private final DaoConfig qualityInspStandardConfig;
    private final DaoConfig questionFileBeanConfig;
    private final DaoConfig questionTypeBeanConfig;
    private final DaoConfig jhReportTypeBeanConfig;
    private final DaoConfig lineIndoorBeanConfig;
    private final DaoConfig linePublicBeanConfig;
    private final DaoConfig reportDealBeanConfig;
    private final DaoConfig reportFollowBeanConfig;
    private final DaoConfig secureBeanConfig;
    private final DaoConfig secureFileConfig;
    private final DaoConfig secureIncidentConfig;
    private final DaoConfig securePointConfig;
    private final DaoConfig secureStandardConfig;
    private final DaoConfig trashBeanConfig;
    private final DaoConfig trashFileConfig;
    private final DaoConfig trashIncidentConfig;
    private final DaoConfig trashPointConfig;
    private final DaoConfig trashStandardConfig;
    /**
     * This is the last config field. Each config field is final and has a matching block in the
     * constructor, so removing one without the other stops compilation.
     */
    private final DaoConfig appModuleConfig;

    /**
     * Final DAO references, assigned once in the constructor after every config exists.
     * registerDao stores the same objects in the superclass map, so a typed getter and a
     * class-keyed lookup return one instance.
     */
    private final AmbientBeanDao ambientBeanDao;
    private final AmbientFileDao ambientFileDao;
    private final AmbientIncidentDao ambientIncidentDao;
    private final AmbientPointDao ambientPointDao;
    private final AmbientStandardDao ambientStandardDao;
    private final GreenBeanDao greenBeanDao;
    private final GreenFileDao greenFileDao;
    private final GreenIncidentDao greenIncidentDao;
    private final GreenPointDao greenPointDao;
    private final GreenStandardDao greenStandardDao;
    private final PointFileDao pointFileDao;
    private final PointIncidentDao pointIncidentDao;
    private final TaskBeanDao taskBeanDao;
    private final TaskPointDao taskPointDao;
    private final TaskStandardDao taskStandardDao;
    /**
     * This DAO is not exposed by a typed getter. The same holds for the DAOs of CommonGenreBean,
     * CommonObjectBean, CommonRoomBean, FilesBean, ObjectStandardBean, the three Rectification
     * entities, RoomBean, RoomObjectBean, StandardBean and AppModule. Callers reach these through
     * getDao(CheckMatterBean.class) or the session's class-keyed methods such as insert(entity).
     */
    private final CheckMatterBeanDao checkMatterBeanDao;
    private final CommonGenreBeanDao commonGenreBeanDao;
    private final CommonObjectBeanDao commonObjectBeanDao;
    private final CommonRoomBeanDao commonRoomBeanDao;
    private final CommonUnitBeanDao commonUnitBeanDao;
    private final LineRoomCauseDao lineRoomCauseDao;
    private final ProblemTypeBeanDao problemTypeBeanDao;
    private final FilesBeanDao filesBeanDao;
    private final InspectionRoomBeanDao inspectionRoomBeanDao;
    private final LineRoomInspectionBeanDao lineRoomInspectionBeanDao;
    private final ObjectStandardBeanDao objectStandardBeanDao;
    private final LineRoomRectificationBeanDao lineRoomRectificationBeanDao;
    private final RectificationObjectStandardBeanDao rectificationObjectStandardBeanDao;
    private final RectificationRoomBeanDao rectificationRoomBeanDao;
    private final LineRoomRectifyBeanDao lineRoomRectifyBeanDao;
    private final RectifyDrawingsBeanDao rectifyDrawingsBeanDao;
    private final RectifyRoomBeanDao rectifyRoomBeanDao;
    private final RectifyRoomStandardBeanDao rectifyRoomStandardBeanDao;
    private final RoomBeanDao roomBeanDao;
    private final RoomDrawingsBeanDao roomDrawingsBeanDao;
    private final RoomObjectBeanDao roomObjectBeanDao;
    private final RoomObjectStandardBeanDao roomObjectStandardBeanDao;
    private final StandardBeanDao standardBeanDao;
    private final BaseDicDao baseDicDao;
    private final RiskLevelDao riskLevelDao;
    private final EquipmentBeanDao equipmentBeanDao;
    private final EquipmentFileBeanDao equipmentFileBeanDao;
    private final EquipmentIncidentBeanDao equipmentIncidentBeanDao;
    private final EquipmentLineBeanDao equipmentLineBeanDao;
    private final EquipmentTaskBeanDao equipmentTaskBeanDao;
    private final SpaceFileBeanDao spaceFileBeanDao;
    private final SpaceIncidentBeanDao spaceIncidentBeanDao;
    private final SpaceLineBeanDao spaceLineBeanDao;
    private final TaskFinishUserBeanDao taskFinishUserBeanDao;
    private final PestBeanDao pestBeanDao;
    private final PestFileDao pestFileDao;
    private final PestIncidentDao pestIncidentDao;
    private final PestPointDao pestPointDao;
    private final PestStandardDao pestStandardDao;
    private final PublicFileDao publicFileDao;
    private final PublicIncidentDao publicIncidentDao;
    private final PubLickBeanDao pubLickBeanDao;
    private final PublicPointBeanDao publicPointBeanDao;
    private final PublicStandardDao publicStandardDao;
    private final CheckItemBeanDao checkItemBeanDao;
    private final PingFenItemBeanDao pingFenItemBeanDao;
    private final QualityInspectorAddBeanDao qualityInspectorAddBeanDao;
    private final QualityInspectorBeanDao qualityInspectorBeanDao;
    private final QualityInspStandardDao qualityInspStandardDao;
    private final QuestionFileBeanDao questionFileBeanDao;
    private final QuestionTypeBeanDao questionTypeBeanDao;
    private final JhReportTypeBeanDao jhReportTypeBeanDao;
    private final LineIndoorBeanDao lineIndoorBeanDao;
    private final LinePublicBeanDao linePublicBeanDao;
    private final ReportDealBeanDao reportDealBeanDao;
    private final ReportFollowBeanDao reportFollowBeanDao;
    private final SecureBeanDao secureBeanDao;
    private final SecureFileDao secureFileDao;
    private final SecureIncidentDao secureIncidentDao;
    private final SecurePointDao securePointDao;
    private final SecureStandardDao secureStandardDao;
    private final TrashBeanDao trashBeanDao;
    private final TrashFileDao trashFileDao;
    private final TrashIncidentDao trashIncidentDao;
    private final TrashPointDao trashPointDao;
    private final TrashStandardDao trashStandardDao;
    /**
     * appModuleDao serves AppModule from core.entity, outside the bean packages. Only its
     * registration makes it reachable from outside this class.
     */
    private final AppModuleDao appModuleDao;

    /**
     * db is where the session's own transaction helpers, such as runInTx, begin and commit, while
     * each DAO writes through the database held in its config, so the map should be built on the
     * same database. type sets one identity-scope kind for every DAO. daoConfigMap needs an entry
     * for each of the 82 DAO classes: a missing key makes get return null, and the clone call then
     * throws NullPointerException before the session exists.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super must run first. It stores db and creates the empty entity-to-DAO map that the
        // registerDao calls at the end fill in.
        super(db);

        // The clone comes before initIdentityScope, so the scope is created on this session's copy
        // and the template in daoConfigMap is left unchanged. Other sessions built from the map
        // therefore get fresh scopes of their own. With IdentityScopeType.Session, loading the
        // same key twice through ambientBeanDao returns one AmbientBean object. With
        // IdentityScopeType.None the scope stays null and each load builds a new object.
        ambientBeanConfig = daoConfigMap.get(AmbientBeanDao.class).clone();
        ambientBeanConfig.initIdentityScope(type);

        // Each block below repeats the clone-then-scope step for one DAO class. The blocks write
        // disjoint fields, so their order among themselves does not matter, but each must finish
        // before its DAO is constructed.
        ambientFileConfig = daoConfigMap.get(AmbientFileDao.class).clone();
        ambientFileConfig.initIdentityScope(type);

        ambientIncidentConfig = daoConfigMap.get(AmbientIncidentDao.class).clone();
        ambientIncidentConfig.initIdentityScope(type);

        ambientPointConfig = daoConfigMap.get(AmbientPointDao.class).clone();
        ambientPointConfig.initIdentityScope(type);

        ambientStandardConfig = daoConfigMap.get(AmbientStandardDao.class).clone();
        ambientStandardConfig.initIdentityScope(type);

        greenBeanConfig = daoConfigMap.get(GreenBeanDao.class).clone();
        greenBeanConfig.initIdentityScope(type);

        greenFileConfig = daoConfigMap.get(GreenFileDao.class).clone();
        greenFileConfig.initIdentityScope(type);

        greenIncidentConfig = daoConfigMap.get(GreenIncidentDao.class).clone();
        greenIncidentConfig.initIdentityScope(type);

        greenPointConfig = daoConfigMap.get(GreenPointDao.class).clone();
        greenPointConfig.initIdentityScope(type);

        greenStandardConfig = daoConfigMap.get(GreenStandardDao.class).clone();
        greenStandardConfig.initIdentityScope(type);

        // The key passed to get is the DAO class, not the entity class, because the map's type
        // restricts its keys to AbstractDao subclasses. Passing PointFile.class here would not
        // compile.
        pointFileConfig = daoConfigMap.get(PointFileDao.class).clone();
        pointFileConfig.initIdentityScope(type);

        pointIncidentConfig = daoConfigMap.get(PointIncidentDao.class).clone();
        pointIncidentConfig.initIdentityScope(type);

        taskBeanConfig = daoConfigMap.get(TaskBeanDao.class).clone();
        taskBeanConfig.initIdentityScope(type);

        taskPointConfig = daoConfigMap.get(TaskPointDao.class).clone();
        taskPointConfig.initIdentityScope(type);

        taskStandardConfig = daoConfigMap.get(TaskStandardDao.class).clone();
        taskStandardConfig.initIdentityScope(type);

        // The lineroominspection group starts here. Its common lookup tables, its room entities
        // and its two sub-packages each get a separate config and therefore a separate cache.
        checkMatterBeanConfig = daoConfigMap.get(CheckMatterBeanDao.class).clone();
        checkMatterBeanConfig.initIdentityScope(type);

        commonGenreBeanConfig = daoConfigMap.get(CommonGenreBeanDao.class).clone();
        commonGenreBeanConfig.initIdentityScope(type);

        commonObjectBeanConfig = daoConfigMap.get(CommonObjectBeanDao.class).clone();
        commonObjectBeanConfig.initIdentityScope(type);

        commonRoomBeanConfig = daoConfigMap.get(CommonRoomBeanDao.class).clone();
        commonRoomBeanConfig.initIdentityScope(type);

        commonUnitBeanConfig = daoConfigMap.get(CommonUnitBeanDao.class).clone();
        commonUnitBeanConfig.initIdentityScope(type);

        lineRoomCauseConfig = daoConfigMap.get(LineRoomCauseDao.class).clone();
        lineRoomCauseConfig.initIdentityScope(type);

        problemTypeBeanConfig = daoConfigMap.get(ProblemTypeBeanDao.class).clone();
        problemTypeBeanConfig.initIdentityScope(type);

        filesBeanConfig = daoConfigMap.get(FilesBeanDao.class).clone();
        filesBeanConfig.initIdentityScope(type);

        inspectionRoomBeanConfig = daoConfigMap.get(InspectionRoomBeanDao.class).clone();
        inspectionRoomBeanConfig.initIdentityScope(type);

        lineRoomInspectionBeanConfig = daoConfigMap.get(LineRoomInspectionBeanDao.class).clone();
        lineRoomInspectionBeanConfig.initIdentityScope(type);

        objectStandardBeanConfig = daoConfigMap.get(ObjectStandardBeanDao.class).clone();
        objectStandardBeanConfig.initIdentityScope(type);

        // The Rectification and Rectify entities are scoped apart from the room entities beside
        // them, so a RectifyRoomBean and a RoomBean with equal keys are cached independently.
        lineRoomRectificationBeanConfig = daoConfigMap.get(LineRoomRectificationBeanDao.class).clone();
        lineRoomRectificationBeanConfig.initIdentityScope(type);

        rectificationObjectStandardBeanConfig = daoConfigMap.get(RectificationObjectStandardBeanDao.class).clone();
        rectificationObjectStandardBeanConfig.initIdentityScope(type);

        rectificationRoomBeanConfig = daoConfigMap.get(RectificationRoomBeanDao.class).clone();
        rectificationRoomBeanConfig.initIdentityScope(type);

        lineRoomRectifyBeanConfig = daoConfigMap.get(LineRoomRectifyBeanDao.class).clone();
        lineRoomRectifyBeanConfig.initIdentityScope(type);

        rectifyDrawingsBeanConfig = daoConfigMap.get(RectifyDrawingsBeanDao.class).clone();
        rectifyDrawingsBeanConfig.initIdentityScope(type);

        rectifyRoomBeanConfig = daoConfigMap.get(RectifyRoomBeanDao.class).clone();
        rectifyRoomBeanConfig.initIdentityScope(type);

        rectifyRoomStandardBeanConfig = daoConfigMap.get(RectifyRoomStandardBeanDao.class).clone();
        rectifyRoomStandardBeanConfig.initIdentityScope(type);

        roomBeanConfig = daoConfigMap.get(RoomBeanDao.class).clone();
        roomBeanConfig.initIdentityScope(type);

        roomDrawingsBeanConfig = daoConfigMap.get(RoomDrawingsBeanDao.class).clone();
        roomDrawingsBeanConfig.initIdentityScope(type);

        roomObjectBeanConfig = daoConfigMap.get(RoomObjectBeanDao.class).clone();
        roomObjectBeanConfig.initIdentityScope(type);

        roomObjectStandardBeanConfig = daoConfigMap.get(RoomObjectStandardBeanDao.class).clone();
        roomObjectStandardBeanConfig.initIdentityScope(type);

        standardBeanConfig = daoConfigMap.get(StandardBeanDao.class).clone();
        standardBeanConfig.initIdentityScope(type);

        baseDicConfig = daoConfigMap.get(BaseDicDao.class).clone();
        baseDicConfig.initIdentityScope(type);

        riskLevelConfig = daoConfigMap.get(RiskLevelDao.class).clone();
        riskLevelConfig.initIdentityScope(type);

        // Adding an entity takes a field, one block here, one DAO construction and one registerDao
        // call. If this block is left out, the matching final field stays unassigned and the class
        // does not compile.
        equipmentBeanConfig = daoConfigMap.get(EquipmentBeanDao.class).clone();
        equipmentBeanConfig.initIdentityScope(type);

        equipmentFileBeanConfig = daoConfigMap.get(EquipmentFileBeanDao.class).clone();
        equipmentFileBeanConfig.initIdentityScope(type);

        equipmentIncidentBeanConfig = daoConfigMap.get(EquipmentIncidentBeanDao.class).clone();
        equipmentIncidentBeanConfig.initIdentityScope(type);

        equipmentLineBeanConfig = daoConfigMap.get(EquipmentLineBeanDao.class).clone();
        equipmentLineBeanConfig.initIdentityScope(type);

        equipmentTaskBeanConfig = daoConfigMap.get(EquipmentTaskBeanDao.class).clone();
        equipmentTaskBeanConfig.initIdentityScope(type);

        spaceFileBeanConfig = daoConfigMap.get(SpaceFileBeanDao.class).clone();
        spaceFileBeanConfig.initIdentityScope(type);

        spaceIncidentBeanConfig = daoConfigMap.get(SpaceIncidentBeanDao.class).clone();
        spaceIncidentBeanConfig.initIdentityScope(type);

        spaceLineBeanConfig = daoConfigMap.get(SpaceLineBeanDao.class).clone();
        spaceLineBeanConfig.initIdentityScope(type);

        taskFinishUserBeanConfig = daoConfigMap.get(TaskFinishUserBeanDao.class).clone();
        taskFinishUserBeanConfig.initIdentityScope(type);

        // The scope type applies to every config alike. Under Session, a second load of the same
        // PestBean key returns the object from the first load. Under None it returns a freshly
        // built object.
        pestBeanConfig = daoConfigMap.get(PestBeanDao.class).clone();
        pestBeanConfig.initIdentityScope(type);

        pestFileConfig = daoConfigMap.get(PestFileDao.class).clone();
        pestFileConfig.initIdentityScope(type);

        pestIncidentConfig = daoConfigMap.get(PestIncidentDao.class).clone();
        pestIncidentConfig.initIdentityScope(type);

        pestPointConfig = daoConfigMap.get(PestPointDao.class).clone();
        pestPointConfig.initIdentityScope(type);

        pestStandardConfig = daoConfigMap.get(PestStandardDao.class).clone();
        pestStandardConfig.initIdentityScope(type);

        publicFileConfig = daoConfigMap.get(PublicFileDao.class).clone();
        publicFileConfig.initIdentityScope(type);

        publicIncidentConfig = daoConfigMap.get(PublicIncidentDao.class).clone();
        publicIncidentConfig.initIdentityScope(type);

        pubLickBeanConfig = daoConfigMap.get(PubLickBeanDao.class).clone();
        pubLickBeanConfig.initIdentityScope(type);

        publicPointBeanConfig = daoConfigMap.get(PublicPointBeanDao.class).clone();
        publicPointBeanConfig.initIdentityScope(type);

        publicStandardConfig = daoConfigMap.get(PublicStandardDao.class).clone();
        publicStandardConfig.initIdentityScope(type);

        // The QualityInspector group holds seven DAO classes, each cloned and scoped separately,
        // so caching in one does not change what another returns.
        checkItemBeanConfig = daoConfigMap.get(CheckItemBeanDao.class).clone();
        checkItemBeanConfig.initIdentityScope(type);

        pingFenItemBeanConfig = daoConfigMap.get(PingFenItemBeanDao.class).clone();
        pingFenItemBeanConfig.initIdentityScope(type);

        qualityInspectorAddBeanConfig = daoConfigMap.get(QualityInspectorAddBeanDao.class).clone();
        qualityInspectorAddBeanConfig.initIdentityScope(type);

        qualityInspectorBeanConfig = daoConfigMap.get(QualityInspectorBeanDao.class).clone();
        qualityInspectorBeanConfig.initIdentityScope(type);

        qualityInspStandardConfig = daoConfigMap.get(QualityInspStandardDao.class).clone();
        qualityInspStandardConfig.initIdentityScope(type);

        questionFileBeanConfig = daoConfigMap.get(QuestionFileBeanDao.class).clone();
        questionFileBeanConfig.initIdentityScope(type);

        questionTypeBeanConfig = daoConfigMap.get(QuestionTypeBeanDao.class).clone();
        questionTypeBeanConfig.initIdentityScope(type);

        jhReportTypeBeanConfig = daoConfigMap.get(JhReportTypeBeanDao.class).clone();
        jhReportTypeBeanConfig.initIdentityScope(type);

        lineIndoorBeanConfig = daoConfigMap.get(LineIndoorBeanDao.class).clone();
        lineIndoorBeanConfig.initIdentityScope(type);

        linePublicBeanConfig = daoConfigMap.get(LinePublicBeanDao.class).clone();
        linePublicBeanConfig.initIdentityScope(type);

        reportDealBeanConfig = daoConfigMap.get(ReportDealBeanDao.class).clone();
        reportDealBeanConfig.initIdentityScope(type);

        reportFollowBeanConfig = daoConfigMap.get(ReportFollowBeanDao.class).clone();
        reportFollowBeanConfig.initIdentityScope(type);

        // Nothing here checks that a config actually matches its key. If the map held a config
        // under the wrong DAO class, the clone would succeed and the DAO built below would use
        // that config's table metadata.
        secureBeanConfig = daoConfigMap.get(SecureBeanDao.class).clone();
        secureBeanConfig.initIdentityScope(type);

        secureFileConfig = daoConfigMap.get(SecureFileDao.class).clone();
        secureFileConfig.initIdentityScope(type);

        secureIncidentConfig = daoConfigMap.get(SecureIncidentDao.class).clone();
        secureIncidentConfig.initIdentityScope(type);

        securePointConfig = daoConfigMap.get(SecurePointDao.class).clone();
        securePointConfig.initIdentityScope(type);

        secureStandardConfig = daoConfigMap.get(SecureStandardDao.class).clone();
        secureStandardConfig.initIdentityScope(type);

        trashBeanConfig = daoConfigMap.get(TrashBeanDao.class).clone();
        trashBeanConfig.initIdentityScope(type);

        trashFileConfig = daoConfigMap.get(TrashFileDao.class).clone();
        trashFileConfig.initIdentityScope(type);

        trashIncidentConfig = daoConfigMap.get(TrashIncidentDao.class).clone();
        trashIncidentConfig.initIdentityScope(type);

        trashPointConfig = daoConfigMap.get(TrashPointDao.class).clone();
        trashPointConfig.initIdentityScope(type);

        trashStandardConfig = daoConfigMap.get(TrashStandardDao.class).clone();
        trashStandardConfig.initIdentityScope(type);

        // This is the last config. Construction of the DAOs begins only after it is set, so every
        // DAO constructor below receives a config whose identity scope is already initialised.
        appModuleConfig = daoConfigMap.get(AppModuleDao.class).clone();
        appModuleConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready. Each receives its own config and this
        // session, and it keeps the session as the one it belongs to even though the constructor
        // has not yet returned.
        ambientBeanDao = new AmbientBeanDao(ambientBeanConfig, this);
        ambientFileDao = new AmbientFileDao(ambientFileConfig, this);
        ambientIncidentDao = new AmbientIncidentDao(ambientIncidentConfig, this);
        ambientPointDao = new AmbientPointDao(ambientPointConfig, this);
        ambientStandardDao = new AmbientStandardDao(ambientStandardConfig, this);
        greenBeanDao = new GreenBeanDao(greenBeanConfig, this);
        greenFileDao = new GreenFileDao(greenFileConfig, this);
        greenIncidentDao = new GreenIncidentDao(greenIncidentConfig, this);
        greenPointDao = new GreenPointDao(greenPointConfig, this);
        greenStandardDao = new GreenStandardDao(greenStandardConfig, this);
        pointFileDao = new PointFileDao(pointFileConfig, this);
        pointIncidentDao = new PointIncidentDao(pointIncidentConfig, this);
        taskBeanDao = new TaskBeanDao(taskBeanConfig, this);
        taskPointDao = new TaskPointDao(taskPointConfig, this);
        taskStandardDao = new TaskStandardDao(taskStandardConfig, this);
        checkMatterBeanDao = new CheckMatterBeanDao(checkMatterBeanConfig, this);
        commonGenreBeanDao = new CommonGenreBeanDao(commonGenreBeanConfig, this);
        commonObjectBeanDao = new CommonObjectBeanDao(commonObjectBeanConfig, this);
        commonRoomBeanDao = new CommonRoomBeanDao(commonRoomBeanConfig, this);
        commonUnitBeanDao = new CommonUnitBeanDao(commonUnitBeanConfig, this);
        lineRoomCauseDao = new LineRoomCauseDao(lineRoomCauseConfig, this);
        problemTypeBeanDao = new ProblemTypeBeanDao(problemTypeBeanConfig, this);
        filesBeanDao = new FilesBeanDao(filesBeanConfig, this);
        inspectionRoomBeanDao = new InspectionRoomBeanDao(inspectionRoomBeanConfig, this);
        lineRoomInspectionBeanDao = new LineRoomInspectionBeanDao(lineRoomInspectionBeanConfig, this);
        objectStandardBeanDao = new ObjectStandardBeanDao(objectStandardBeanConfig, this);
        // Each call pairs a DAO with its matching config. Swapping two config arguments would
        // still compile, since both are DaoConfig, but the DAO would then use another table's
        // metadata and cache.
        lineRoomRectificationBeanDao = new LineRoomRectificationBeanDao(lineRoomRectificationBeanConfig, this);
        rectificationObjectStandardBeanDao = new RectificationObjectStandardBeanDao(rectificationObjectStandardBeanConfig, this);
        rectificationRoomBeanDao = new RectificationRoomBeanDao(rectificationRoomBeanConfig, this);
        lineRoomRectifyBeanDao = new LineRoomRectifyBeanDao(lineRoomRectifyBeanConfig, this);
        rectifyDrawingsBeanDao = new RectifyDrawingsBeanDao(rectifyDrawingsBeanConfig, this);
        rectifyRoomBeanDao = new RectifyRoomBeanDao(rectifyRoomBeanConfig, this);
        rectifyRoomStandardBeanDao = new RectifyRoomStandardBeanDao(rectifyRoomStandardBeanConfig, this);
        roomBeanDao = new RoomBeanDao(roomBeanConfig, this);
        roomDrawingsBeanDao = new RoomDrawingsBeanDao(roomDrawingsBeanConfig, this);
        roomObjectBeanDao = new RoomObjectBeanDao(roomObjectBeanConfig, this);
        roomObjectStandardBeanDao = new RoomObjectStandardBeanDao(roomObjectStandardBeanConfig, this);
        standardBeanDao = new StandardBeanDao(standardBeanConfig, this);
        baseDicDao = new BaseDicDao(baseDicConfig, this);
        riskLevelDao = new RiskLevelDao(riskLevelConfig, this);
        equipmentBeanDao = new EquipmentBeanDao(equipmentBeanConfig, this);
        equipmentFileBeanDao = new EquipmentFileBeanDao(equipmentFileBeanConfig, this);
        equipmentIncidentBeanDao = new EquipmentIncidentBeanDao(equipmentIncidentBeanConfig, this);
        equipmentLineBeanDao = new EquipmentLineBeanDao(equipmentLineBeanConfig, this);
        equipmentTaskBeanDao = new EquipmentTaskBeanDao(equipmentTaskBeanConfig, this);
        spaceFileBeanDao = new SpaceFileBeanDao(spaceFileBeanConfig, this);
        spaceIncidentBeanDao = new SpaceIncidentBeanDao(spaceIncidentBeanConfig, this);
        spaceLineBeanDao = new SpaceLineBeanDao(spaceLineBeanConfig, this);
        taskFinishUserBeanDao = new TaskFinishUserBeanDao(taskFinishUserBeanConfig, this);
        // Because each DAO gets the config cloned for it above, its identity scope is shared
        // neither with any other DAO here nor with the DAOs of another session built from the same
        // map.
        pestBeanDao = new PestBeanDao(pestBeanConfig, this);
        pestFileDao = new PestFileDao(pestFileConfig, this);
        pestIncidentDao = new PestIncidentDao(pestIncidentConfig, this);
        pestPointDao = new PestPointDao(pestPointConfig, this);
        pestStandardDao = new PestStandardDao(pestStandardConfig, this);
        publicFileDao = new PublicFileDao(publicFileConfig, this);
        publicIncidentDao = new PublicIncidentDao(publicIncidentConfig, this);
        pubLickBeanDao = new PubLickBeanDao(pubLickBeanConfig, this);
        publicPointBeanDao = new PublicPointBeanDao(publicPointBeanConfig, this);
        publicStandardDao = new PublicStandardDao(publicStandardConfig, this);
        checkItemBeanDao = new CheckItemBeanDao(checkItemBeanConfig, this);
        pingFenItemBeanDao = new PingFenItemBeanDao(pingFenItemBeanConfig, this);
        qualityInspectorAddBeanDao = new QualityInspectorAddBeanDao(qualityInspectorAddBeanConfig, this);
        qualityInspectorBeanDao = new QualityInspectorBeanDao(qualityInspectorBeanConfig, this);
        qualityInspStandardDao = new QualityInspStandardDao(qualityInspStandardConfig, this);
        questionFileBeanDao = new QuestionFileBeanDao(questionFileBeanConfig, this);
        questionTypeBeanDao = new QuestionTypeBeanDao(questionTypeBeanConfig, this);
        jhReportTypeBeanDao = new JhReportTypeBeanDao(jhReportTypeBeanConfig, this);
        lineIndoorBeanDao = new LineIndoorBeanDao(lineIndoorBeanConfig, this);
        linePublicBeanDao = new LinePublicBeanDao(linePublicBeanConfig, this);
        reportDealBeanDao = new ReportDealBeanDao(reportDealBeanConfig, this);
        reportFollowBeanDao = new ReportFollowBeanDao(reportFollowBeanConfig, this);
        secureBeanDao = new SecureBeanDao(secureBeanConfig, this);
        secureFileDao = new SecureFileDao(secureFileConfig, this);
        secureIncidentDao = new SecureIncidentDao(secureIncidentConfig, this);
        securePointDao = new SecurePointDao(securePointConfig, this);
        secureStandardDao = new SecureStandardDao(secureStandardConfig, this);
        trashBeanDao = new TrashBeanDao(trashBeanConfig, this);
        trashFileDao = new TrashFileDao(trashFileConfig, this);
        trashIncidentDao = new TrashIncidentDao(trashIncidentConfig, this);
        trashPointDao = new TrashPointDao(trashPointConfig, this);
        trashStandardDao = new TrashStandardDao(trashStandardConfig, this);
        // The last DAO is built before any registration, so registerDao never receives an
        // unassigned field.
        appModuleDao = new AppModuleDao(appModuleConfig, this);

        // registerDao maps each entity class to its DAO in the superclass map.
        // session.insert(ambientBean) looks up the exact class of its argument and reaches
        // ambientBeanDao. An object whose class is a subclass of a registered entity finds no
        // entry, and such lookups throw DaoException. Registering the same class twice would keep
        // only the later DAO.
        registerDao(AmbientBean.class, ambientBeanDao);
        registerDao(AmbientFile.class, ambientFileDao);
        registerDao(AmbientIncident.class, ambientIncidentDao);
        registerDao(AmbientPoint.class, ambientPointDao);
        registerDao(AmbientStandard.class, ambientStandardDao);
        registerDao(GreenBean.class, greenBeanDao);
        registerDao(GreenFile.class, greenFileDao);
        registerDao(GreenIncident.class, greenIncidentDao);
        registerDao(GreenPoint.class, greenPointDao);
        registerDao(GreenStandard.class, greenStandardDao);
        registerDao(PointFile.class, pointFileDao);
        registerDao(PointIncident.class, pointIncidentDao);
        registerDao(TaskBean.class, taskBeanDao);
        registerDao(TaskPoint.class, taskPointDao);
        registerDao(TaskStandard.class, taskStandardDao);
        registerDao(CheckMatterBean.class, checkMatterBeanDao);
        registerDao(CommonGenreBean.class, commonGenreBeanDao);
        registerDao(CommonObjectBean.class, commonObjectBeanDao);
        registerDao(CommonRoomBean.class, commonRoomBeanDao);
        registerDao(CommonUnitBean.class, commonUnitBeanDao);
        // Registration order has no effect on lookup. The superclass map is keyed by Class, so
        // each entity finds its DAO regardless of position.
        registerDao(LineRoomCause.class, lineRoomCauseDao);
        registerDao(ProblemTypeBean.class, problemTypeBeanDao);
        registerDao(FilesBean.class, filesBeanDao);
        registerDao(InspectionRoomBean.class, inspectionRoomBeanDao);
        registerDao(LineRoomInspectionBean.class, lineRoomInspectionBeanDao);
        registerDao(ObjectStandardBean.class, objectStandardBeanDao);
        registerDao(LineRoomRectificationBean.class, lineRoomRectificationBeanDao);
        registerDao(RectificationObjectStandardBean.class, rectificationObjectStandardBeanDao);
        registerDao(RectificationRoomBean.class, rectificationRoomBeanDao);
        registerDao(LineRoomRectifyBean.class, lineRoomRectifyBeanDao);
        registerDao(RectifyDrawingsBean.class, rectifyDrawingsBeanDao);
        registerDao(RectifyRoomBean.class, rectifyRoomBeanDao);
        registerDao(RectifyRoomStandardBean.class, rectifyRoomStandardBeanDao);
        registerDao(RoomBean.class, roomBeanDao);
        registerDao(RoomDrawingsBean.class, roomDrawingsBeanDao);
        registerDao(RoomObjectBean.class, roomObjectBeanDao);
        registerDao(RoomObjectStandardBean.class, roomObjectStandardBeanDao);
        registerDao(StandardBean.class, standardBeanDao);
        // BaseDic and RiskLevel come from Main.model. Registration depends only on the Class
        // object, not on the package an entity lives in.
        registerDao(BaseDic.class, baseDicDao);
        registerDao(RiskLevel.class, riskLevelDao);
        registerDao(EquipmentBean.class, equipmentBeanDao);
        registerDao(EquipmentFileBean.class, equipmentFileBeanDao);
        registerDao(EquipmentIncidentBean.class, equipmentIncidentBeanDao);
        registerDao(EquipmentLineBean.class, equipmentLineBeanDao);
        registerDao(EquipmentTaskBean.class, equipmentTaskBeanDao);
        registerDao(SpaceFileBean.class, spaceFileBeanDao);
        registerDao(SpaceIncidentBean.class, spaceIncidentBeanDao);
        registerDao(SpaceLineBean.class, spaceLineBeanDao);
        registerDao(TaskFinishUserBean.class, taskFinishUserBeanDao);
        registerDao(PestBean.class, pestBeanDao);
        registerDao(PestFile.class, pestFileDao);
        registerDao(PestIncident.class, pestIncidentDao);
        registerDao(PestPoint.class, pestPointDao);
        registerDao(PestStandard.class, pestStandardDao);
        registerDao(PublicFile.class, publicFileDao);
        registerDao(PublicIncident.class, publicIncidentDao);
        // The keys are the exact entity classes as declared, for example PubLickBean here and
        // PublicPointBean next, and each must be the class its DAO was generated for.
        registerDao(PubLickBean.class, pubLickBeanDao);
        registerDao(PublicPointBean.class, publicPointBeanDao);
        registerDao(PublicStandard.class, publicStandardDao);
        registerDao(CheckItemBean.class, checkItemBeanDao);
        registerDao(PingFenItemBean.class, pingFenItemBeanDao);
        registerDao(QualityInspectorAddBean.class, qualityInspectorAddBeanDao);
        registerDao(QualityInspectorBean.class, qualityInspectorBeanDao);
        registerDao(QualityInspStandard.class, qualityInspStandardDao);
        registerDao(QuestionFileBean.class, questionFileBeanDao);
        registerDao(QuestionTypeBean.class, questionTypeBeanDao);
        registerDao(JhReportTypeBean.class, jhReportTypeBeanDao);
        registerDao(LineIndoorBean.class, lineIndoorBeanDao);
        registerDao(LinePublicBean.class, linePublicBeanDao);
        registerDao(ReportDealBean.class, reportDealBeanDao);
        registerDao(ReportFollowBean.class, reportFollowBeanDao);
        registerDao(SecureBean.class, secureBeanDao);
        registerDao(SecureFile.class, secureFileDao);
        registerDao(SecureIncident.class, secureIncidentDao);
        registerDao(SecurePoint.class, securePointDao);
        registerDao(SecureStandard.class, secureStandardDao);
        registerDao(TrashBean.class, trashBeanDao);
        registerDao(TrashFile.class, trashFileDao);
        registerDao(TrashIncident.class, trashIncidentDao);
        registerDao(TrashPoint.class, trashPointDao);
        registerDao(TrashStandard.class, trashStandardDao);
        // AppModule has no typed getter, so this registration is its only route out of the
        // session: getDao(AppModule.class) or the inherited class-keyed methods.
        registerDao(AppModule.class, appModuleDao);
    }

    /**
     * Returns the DAO registered for AmbientBean. It is the same instance the session finds by
     * class, so session.insert(ambientBean) and getAmbientBeanDao().insert(ambientBean) use one
     * identity scope.
     */
    public AmbientBeanDao getAmbientBeanDao() {
        return ambientBeanDao;
    }

    public AmbientFileDao getAmbientFileDao() {
        return ambientFileDao;
    }

    public AmbientIncidentDao getAmbientIncidentDao() {
        return ambientIncidentDao;
    }

    public AmbientPointDao getAmbientPointDao() {
        return ambientPointDao;
    }

    /**
     * The field is final and set in the constructor with a new object, so this getter and every
     * other one here returns a non-null DAO, and the same DAO on each call.
     */
    public AmbientStandardDao getAmbientStandardDao() {
        return ambientStandardDao;
    }

    public GreenBeanDao getGreenBeanDao() {
        return greenBeanDao;
    }

    public GreenFileDao getGreenFileDao() {
        return greenFileDao;
    }

    public GreenIncidentDao getGreenIncidentDao() {
        return greenIncidentDao;
    }

    public GreenPointDao getGreenPointDao() {
        return greenPointDao;
    }

    public GreenStandardDao getGreenStandardDao() {
        return greenStandardDao;
    }

    /**
     * Returns the DAO registered for PointFile from the InspectionPlan package. Its cache is
     * separate from those of the Ambient, Green and other file entities.
     */
    public PointFileDao getPointFileDao() {
        return pointFileDao;
    }

    public PointIncidentDao getPointIncidentDao() {
        return pointIncidentDao;
    }

    /**
     * For a key k, getTaskBeanDao().load(k) and session.load(TaskBean.class, k) go to this same
     * DAO. Under a Session scope, the second call returns the object cached by the first without
     * reading the row again.
     */
    public TaskBeanDao getTaskBeanDao() {
        return taskBeanDao;
    }

    public TaskPointDao getTaskPointDao() {
        return taskPointDao;
    }

    public TaskStandardDao getTaskStandardDao() {
        return taskStandardDao;
    }

    /**
     * The line-room getters start here. Of the common lookup DAOs, only commonUnitBeanDao and the
     * next two are offered directly; the others are reached by entity class.
     */
    public CommonUnitBeanDao getCommonUnitBeanDao() {
        return commonUnitBeanDao;
    }

    public LineRoomCauseDao getLineRoomCauseDao() {
        return lineRoomCauseDao;
    }

    public ProblemTypeBeanDao getProblemTypeBeanDao() {
        return problemTypeBeanDao;
    }

    /**
     * InspectionRoomBean and LineRoomInspectionBean DAOs are offered directly. FilesBean,
     * ObjectStandardBean and CheckMatterBean DAOs are reached through getDao with their entity
     * class.
     */
    public InspectionRoomBeanDao getInspectionRoomBeanDao() {
        return inspectionRoomBeanDao;
    }

    public LineRoomInspectionBeanDao getLineRoomInspectionBeanDao() {
        return lineRoomInspectionBeanDao;
    }

    /**
     * Of the rectify and rectification DAOs, the four in the Rectify sub-package have getters
     * here. The three Rectification DAOs are used through the session's class-keyed methods.
     */
    public LineRoomRectifyBeanDao getLineRoomRectifyBeanDao() {
        return lineRoomRectifyBeanDao;
    }

    public RectifyDrawingsBeanDao getRectifyDrawingsBeanDao() {
        return rectifyDrawingsBeanDao;
    }

    public RectifyRoomBeanDao getRectifyRoomBeanDao() {
        return rectifyRoomBeanDao;
    }

    public RectifyRoomStandardBeanDao getRectifyRoomStandardBeanDao() {
        return rectifyRoomStandardBeanDao;
    }

    /**
     * RoomDrawingsBean and RoomObjectStandardBean have getters. RoomBean, RoomObjectBean and
     * StandardBean DAOs are reached by entity class.
     */
    public RoomDrawingsBeanDao getRoomDrawingsBeanDao() {
        return roomDrawingsBeanDao;
    }

    public RoomObjectStandardBeanDao getRoomObjectStandardBeanDao() {
        return roomObjectStandardBeanDao;
    }

    /**
     * Returns the DAO for BaseDic. Calling detachAll on it empties only the BaseDic cache, because
     * no other DAO shares this config.
     */
    public BaseDicDao getBaseDicDao() {
        return baseDicDao;
    }

    public RiskLevelDao getRiskLevelDao() {
        return riskLevelDao;
    }

    /**
     * The Equipment and Space DAOs write through the database in their cloned config. Wrapping
     * several of their calls in session.runInTx groups them in one transaction only when that is
     * the same database passed to the constructor.
     */
    public EquipmentBeanDao getEquipmentBeanDao() {
        return equipmentBeanDao;
    }

    public EquipmentFileBeanDao getEquipmentFileBeanDao() {
        return equipmentFileBeanDao;
    }

    public EquipmentIncidentBeanDao getEquipmentIncidentBeanDao() {
        return equipmentIncidentBeanDao;
    }

    public EquipmentLineBeanDao getEquipmentLineBeanDao() {
        return equipmentLineBeanDao;
    }

    public EquipmentTaskBeanDao getEquipmentTaskBeanDao() {
        return equipmentTaskBeanDao;
    }

    public SpaceFileBeanDao getSpaceFileBeanDao() {
        return spaceFileBeanDao;
    }

    public SpaceIncidentBeanDao getSpaceIncidentBeanDao() {
        return spaceIncidentBeanDao;
    }

    public SpaceLineBeanDao getSpaceLineBeanDao() {
        return spaceLineBeanDao;
    }

    /**
     * TaskFinishUserBean lives in the NewEquipment package. Its DAO is distinct from taskBeanDao,
     * so the caches of the two never mix.
     */
    public TaskFinishUserBeanDao getTaskFinishUserBeanDao() {
        return taskFinishUserBeanDao;
    }

    /**
     * These are the five Pest getters. Each returns the DAO that registerDao tied to one Pest
     * entity class.
     */
    public PestBeanDao getPestBeanDao() {
        return pestBeanDao;
    }

    public PestFileDao getPestFileDao() {
        return pestFileDao;
    }

    public PestIncidentDao getPestIncidentDao() {
        return pestIncidentDao;
    }

    public PestPointDao getPestPointDao() {
        return pestPointDao;
    }

    public PestStandardDao getPestStandardDao() {
        return pestStandardDao;
    }

    /**
     * The Public getters return DAOs for PublicFile, PublicIncident, PubLickBean, PublicPointBean
     * and PublicStandard, each under the entity's own spelling.
     */
    public PublicFileDao getPublicFileDao() {
        return publicFileDao;
    }

    public PublicIncidentDao getPublicIncidentDao() {
        return publicIncidentDao;
    }

    public PubLickBeanDao getPubLickBeanDao() {
        return pubLickBeanDao;
    }

    public PublicPointBeanDao getPublicPointBeanDao() {
        return publicPointBeanDao;
    }

    public PublicStandardDao getPublicStandardDao() {
        return publicStandardDao;
    }

    /**
     * These getters expose all seven QualityInspector DAOs, each with its own config and cache.
     */
    public CheckItemBeanDao getCheckItemBeanDao() {
        return checkItemBeanDao;
    }

    public PingFenItemBeanDao getPingFenItemBeanDao() {
        return pingFenItemBeanDao;
    }

    public QualityInspectorAddBeanDao getQualityInspectorAddBeanDao() {
        return qualityInspectorAddBeanDao;
    }

    public QualityInspectorBeanDao getQualityInspectorBeanDao() {
        return qualityInspectorBeanDao;
    }

    public QualityInspStandardDao getQualityInspStandardDao() {
        return qualityInspStandardDao;
    }

    public QuestionFileBeanDao getQuestionFileBeanDao() {
        return questionFileBeanDao;
    }

    public QuestionTypeBeanDao getQuestionTypeBeanDao() {
        return questionTypeBeanDao;
    }

    /**
     * These getters expose all five Report DAOs. Each is the instance that session.update or
     * session.delete reaches for that entity class.
     */
    public JhReportTypeBeanDao getJhReportTypeBeanDao() {
        return jhReportTypeBeanDao;
    }

    public LineIndoorBeanDao getLineIndoorBeanDao() {
        return lineIndoorBeanDao;
    }

    public LinePublicBeanDao getLinePublicBeanDao() {
        return linePublicBeanDao;
    }

    public ReportDealBeanDao getReportDealBeanDao() {
        return reportDealBeanDao;
    }

    public ReportFollowBeanDao getReportFollowBeanDao() {
        return reportFollowBeanDao;
    }

    /**
     * Deleting through a Secure DAO also removes the key from its identity scope, so a later load
     * of that key checks the table again instead of returning the deleted object.
     */
    public SecureBeanDao getSecureBeanDao() {
        return secureBeanDao;
    }

    public SecureFileDao getSecureFileDao() {
        return secureFileDao;
    }

    public SecureIncidentDao getSecureIncidentDao() {
        return secureIncidentDao;
    }

    public SecurePointDao getSecurePointDao() {
        return securePointDao;
    }

    public SecureStandardDao getSecureStandardDao() {
        return secureStandardDao;
    }

    /**
     * The Trash getters close the list of typed accessors. AppModuleDao is reachable only by
     * entity class.
     */
    public TrashBeanDao getTrashBeanDao() {
        return trashBeanDao;
    }

    public TrashFileDao getTrashFileDao() {
        return trashFileDao;
    }

    public TrashIncidentDao getTrashIncidentDao() {
        return trashIncidentDao;
    }

    public TrashPointDao getTrashPointDao() {
        return trashPointDao;
    }

    /**
     * Returns the TrashStandard DAO. Like every getter here it only returns a field and never
     * builds a DAO, so repeated calls have no side effects.
     */
    public TrashStandardDao getTrashStandardDao() {
        return trashStandardDao;
    }

}
