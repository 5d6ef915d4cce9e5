/*
 * Loads one category of inspection work for offline use, based on a label read from the launching
 * intent. It empties that category's local store, waits, asks the view for the task list, then
 * parses the returned JSON with Gson and saves it. Each saved task becomes a display row whose
 * tags pair a caption with the value of a ServiceApi call, one tag per page of detail data. The
 * detail results come back through the show* callbacks, which write them into the same model. When
 * no base dictionary entry exists for the label, the base info is fetched first, and showBaseInfo
 * carries on from there.
 */
package tw.pelrolio.android.ui.download.task;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.service.ServiceApi;
import tw.pelrolio.android.ui.download.contract.DownloadContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Presenter for the download screen. Every branch keys off typeName, the label set in
 * handleIntent. Each label owns one local store, and that store is emptied and then
 * refilled from the server task list plus the paged detail requests built in showTasks.
 */
public class DownloadPresenter implements DownloadContract.Presenter {
    /**
     * The screen this presenter drives. Everything it does goes through this view: scheduling,
     * progress, list updates, exit and every network fetch.
     */
    private final DownloadContract.View view;
    /**
     * There is one model per category, and each one owns the local store that clearTableData
     * empties and that showTasks and the callbacks fill. equipmentTaskModel is shared by three
     * labels, which are kept apart by a code string.
     */
    private final InspectionPlanModel inspectionPlanModel;
    private final BaseInfoBeanModel baseInfoModel;
    private final PubLickBeanModel publicModel;
    private final EquipmentTaskBeanModel equipmentTaskModel;
    private final SecureBeanModel secureModel;
    private final AmbientBeanModel ambientModel;
    private final GreenBeanModel greenModel;
    private final PestBeanModel pestModel;
    private final TrashBeanModel trashModel;
    private final QualityInspectorModel qualityInspectorModel;

    /**
     * The two room models share the reference-data callbacks near the end of the class, and those
     * callbacks choose between them by comparing typeName with 查验计划.
     */
    private final LineRoomInspectionModel lineRoomInspectionModel;
    private final LineRoomRectifyModel lineRoomRectifyModel;

    /**
     * The category label that every switch in this class reads. A label no case matches falls
     * through to defaults that do nothing, except that clearTableData hides the progress indicator
     * for it.
     */
    private String typeName;
    /**
     * The base dictionary entry for typeName, which stays null while the base info store has no
     * match. The task-list fetches for the seven labels that need it receive its getTypeName
     * value, not typeName itself.
     */
    private BaseDic baseDic;

    /**
     * typeName starts as "品质核查" only until handleIntent replaces it with the intent
     * extra.
     */
    public DownloadPresenter(DownloadContract.View view) {
        this.view = view;
        this.inspectionPlanModel = new InspectionPlanModel();
        this.baseInfoModel = new BaseInfoBeanModel();
        this.publicModel = new PubLickBeanModel();
        this.equipmentTaskModel = new EquipmentTaskBeanModel();
        this.secureModel = new SecureBeanModel();
        this.ambientModel = new AmbientBeanModel();
        this.greenModel = new GreenBeanModel();
        this.pestModel = new PestBeanModel();
        this.trashModel = new TrashBeanModel();
        this.qualityInspectorModel = new QualityInspectorModel();
        this.lineRoomInspectionModel = new LineRoomInspectionModel();
        this.lineRoomRectifyModel = new LineRoomRectifyModel();
        typeName = "品质核查";
    }


    @Override
    public void handleIntent(Intent intent) {
        // The action bar and the list are prepared before the intent is read, so the screen is set
        // up even when no task fetch follows.
        view.initActionBar();
        view.initRecyclerView();
        // This replaces the constructor default. If the extra is missing, typeName becomes null,
        // and the switch statements on it then throw NullPointerException, so callers must always
        // pass mTypeName.
        typeName = intent.getStringExtra("mTypeName");

        // The lookup runs before the delay and before clearTableData. clearTableData never touches
        // baseInfoModel, so a dictionary saved in an earlier session is found and reused here.
        baseDic = baseInfoModel.getBaseDic(typeName);
        // The category store is emptied and progress is shown right away, so the fetch posted
        // below always writes into an empty store. For an unknown label this step only hides
        // progress.
        clearTableData();

        // The fetch is posted to run 3000 ms later through the view. The presenter keeps no handle
        // to this Runnable, so it runs with whatever typeName and baseDic hold at that moment.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // "设备巡检", "设备维保" and "消防巡检" share one request, told apart by the codes "1", "2"
                // and "3". clearTableData and the paged equipment requests in showTasks use the
                // same codes. The remaining labels here do not need baseDic.
                switch (typeName) {
                    case "设备巡检":
                        view.getEquipmentPatrolTask("1");
                        break;
                    case "设备维保":
                        view.getEquipmentPatrolTask("2");
                        break;
                    case "消防巡检":
                        view.getEquipmentPatrolTask("3");
                        break;
                    case "品质督查":
                        view.getQualityInspectorTask();
                        break;
                    // Both room labels lead to showTasks branches that put the shared room-info
                    // row from buildRoomInfoBean before their task rows.
                    case "查验计划":
                        view.getLineRoomDownloadTask();
                        break;
                    case "查验整改":
                        view.getDownloadRectifyTask();
                        break;
                    default:
                        // no base dictionary stored yet: reload the base info first
                        if (baseDic == null) {
                            // The base info store is cleared before the refetch, so showBaseInfo
                            // saves into an empty store and its getBaseDic sees only fresh data.
                            // The category fetch itself is then issued from showBaseInfo, not from
                            // here.
                            baseInfoModel.deleteAll();
                            view.getBaseInfo();
                        } else {
                            // Only seven labels have a case here. A label outside these and
                            // outside the outer cases fetches nothing, and progress was already
                            // hidden for it by clearTableData.
                            switch (typeName) {
                                case "品质核查":
                                    view.getDownloadTask(baseDic.getTypeName());
                                    break;
                                case "公区巡查":
                                    view.getPublicDownloadTask(baseDic.getTypeName());
                                    break;
                                case "安全巡更":
                                    view.getSecureDownloadTask(baseDic.getTypeName());
                                    break;
                                // Four labels share getAmbientDownloadTask and differ only in the
                                // baseDic type name they send. showTasks later parses each
                                // response into its own bean type, chosen by typeName.
                                case "环境保洁":
                                case "绿化养护":
                                case "四害消杀":
                                case "垃圾清运":
                                    view.getAmbientDownloadTask(baseDic.getTypeName());
                                    break;
                            }
                        }
                        break;
                }
            }
        }, 3000);
    }

    @Override
    public void showBaseInfo(BaseInfoBean baseInfoBean) {
        // The base info is stored before baseDic is read again, so the lookup sees the data just
        // received. If the response still has no entry for typeName, baseDic stays null and the
        // Runnable below does nothing, so no task list is requested.
        baseInfoModel.saveBaseInfoBean(baseInfoBean);
        baseDic = baseInfoModel.getBaseDic(typeName);
        // The store wipe and the category fetch run inside a Runnable handed to the view, not
        // inline in this callback.
        view.run(new Runnable() {
            @Override
            public void run() {
                if (baseDic != null) {
                    // Only the seven baseDic-dependent labels appear here. The equipment, 品质督查 and
                    // room labels never ask for base info from handleIntent, so they never reach
                    // this method that way.
                    switch (typeName) {
                        // 品质核查
                        case "品质核查":
                            // This wipe repeats the one done by clearTableData, so the task list
                            // that follows lands in an empty store whichever path led here.
                            inspectionPlanModel.deleteAll();
                            view.getDownloadTask(baseDic.getTypeName());
                            break;
                        // 公区巡查
                        case "公区巡查":
                            publicModel.deleteAll();
                            view.getPublicDownloadTask(baseDic.getTypeName());
                            break;
                        // 安全巡更
                        case "安全巡更":
                            secureModel.deleteAll();
                            view.getSecureDownloadTask(baseDic.getTypeName());
                            break;
                        // 环境保洁
                        case "环境保洁":
                            ambientModel.deleteAll();
                            view.getAmbientDownloadTask(baseDic.getTypeName());
                            break;
                        // 绿化养护
                        case "绿化养护":
                            // This sends the same request as 环境保洁 but empties a different store;
                            // the matching showTasks branch writes GreenBean data into it.
                            greenModel.deleteAll();
                            view.getAmbientDownloadTask(baseDic.getTypeName());
                            break;
                        // 四害消杀
                        case "四害消杀":
                            pestModel.deleteAll();
                            view.getAmbientDownloadTask(baseDic.getTypeName());
                            break;
                        // 垃圾清运
                        case "垃圾清运":
                            trashModel.deleteAll();
                            view.getAmbientDownloadTask(baseDic.getTypeName());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void showTasks(String str) {
        // Declared once and reassigned in each case; every branch creates its own Gson instance.
        Gson gson;
        Type type;
        switch (typeName) {
            // 品质核查
            case "品质核查":
                gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, which Gson
                // needs to build TaskBean elements rather than generic maps.
                type = new TypeToken<List<TaskBean>>() {
                }.getType();
                // Gson returns null for empty input and throws JsonSyntaxException for malformed
                // JSON, which is not caught here. A null or empty list is then handled by the
                // isEmpty checks that follow.
                List<TaskBean> taskBeanList = gson.fromJson(str, type);

                // The no-content placeholder is shown exactly when the parsed list is empty, and
                // in that case no rows are sent to the view and nothing is saved.
                view.setNnoContentVisible(CommonUtils.isEmpty(taskBeanList) ? View.VISIBLE : View.GONE);
                if (!CommonUtils.isEmpty(taskBeanList)) {
                    // The whole task list is saved before any detail row is built, so the tasks
                    // are stored whether or not the detail pages are downloaded later.
                    inspectionPlanModel.saveInspectionPlanList(taskBeanList);
                    List<DownloadBean> downloadBeans = new ArrayList<>();
                    for (TaskBean taskBean : taskBeanList) {
                        // A null element produces no row; the rows keep the server's order for the
                        // remaining tasks.
                        if (taskBean != null) {

                            DownloadBean downloadBean = new DownloadBean(taskBean.getPlanName());
                            // The first tag is only a caption with the task number and carries no
                            // request; each paged tag after it carries exactly one request.
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + taskBean.getTaskNO(), null));
                            // Points are split into tags only when the pager flag equals 1. Any
                            // other value adds no point tags for this task.
                            if (1 == taskBean.getPointPager()) {
                                // This is ceiling division. A count of 23 with page size 10 gives
                                // 23/10 = 2, plus 1 for the remainder 3, so 3 pages, while a count
                                // of 20 gives exactly 2. The page size must be positive because it
                                // is a divisor, and a count of 0 gives no pages.
                                int page = taskBean.getPointCount() / taskBean.getPointPageSize() + (taskBean.getPointCount() % taskBean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page; i++) {
                                    // Page i covers items (i-1)*size+1 to min(size*i, count). For
                                    // 23 items and size 10 the captions read 1~10, 11~20 and
                                    // 21~23, with Math.min capping the last one. Page numbers sent
                                    // to the server start at 1.
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + ((i - 1) * taskBean.getPointPageSize() + 1) + "~" + Math.min(taskBean.getPointPageSize() * i, taskBean.getPointCount()) + "条",
                                            ServiceApi.getInstance().downloadTaskPointWithPager(taskBean.getTaskId(), i, taskBean.getPointPageSize()))
                                    );
                                }
                            }
                            // Standards are paged independently of points, with their own flag,
                            // count and size, and their tags come after all the point tags in the
                            // row.
                            if (1 == taskBean.getStandardPager()) {
                                int page2 = taskBean.getStandardCount() / taskBean.getStandardPageSize() + (taskBean.getStandardCount() % taskBean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page2; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + ((i - 1) * taskBean.getStandardPageSize() + 1) + "~" + Math.min(taskBean.getStandardPageSize() * i, taskBean.getStandardCount()) + "条",
                                            ServiceApi.getInstance().downloadTaskPointStandardWithPager(taskBean.getTaskId(), i, taskBean.getStandardPageSize()))
                                    );
                                }
                            }

                            downloadBeans.add(downloadBean);
                        }
                    }
                    // One row is sent for each non-null task, together with the label.
                    view.setDownloadWork(downloadBeans, typeName);
                }
                break;
            // 公区巡查
            case "公区巡查":
                gson = new Gson();
                type = new TypeToken<List<PubLickBean>>() {
                }.getType();
                List<PubLickBean> pubLickBeanList = gson.fromJson(str, type);
                view.setNnoContentVisible(CommonUtils.isEmpty(pubLickBeanList) ? View.VISIBLE : View.GONE);
                if (!CommonUtils.isEmpty(pubLickBeanList)) {
                    // 公区巡查 rows carry no point tags, only standard pages. This matches the single
                    // callback, showPublicStandards, that stores its detail data.
                    publicModel.saveInspectionPlanList(pubLickBeanList);
                    List<DownloadBean> list = new ArrayList<>();
                    for (PubLickBean publickBean : pubLickBeanList) {
                        if (publickBean != null) {

                            DownloadBean downloadBean = new DownloadBean(publickBean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + publickBean.getTaskNO(), null));

                            if (1 == publickBean.getStandardPager()) {
                                int page = publickBean.getStandardCount() / publickBean.getStandardPageSize() + (publickBean.getStandardCount() % publickBean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page; i++) {
                                    // The patrol standard endpoint is used, with the same paging
                                    // arithmetic as 品质核查, for example 23 standards at size 10
                                    // giving captions 1~10, 11~20 and 21~23.
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + ((i - 1) * publickBean.getStandardPageSize() + 1) + "~" + Math.min(publickBean.getStandardPageSize() * i, publickBean.getStandardCount()) + "条",
                                            ServiceApi.getInstance().downloadPatrolTaskPointStandardWithPager(publickBean.getTaskId(), i, publickBean.getStandardPageSize()))
                                    );
                                }
                            }

                            list.add(downloadBean);
                        }
                    }
                    view.setDownloadWork(list, typeName);
                }
                break;
            // 设备巡检、设备维保、消防巡检
            case "设备巡检":
            case "设备维保":
            case "消防巡检":
                gson = new Gson();
                type = new TypeToken<List<EquipmentTaskBean>>() {
                }.getType();
                List<EquipmentTaskBean> equipmentTaskBeans = gson.fromJson(str, type);
                view.setNnoContentVisible(CommonUtils.isEmpty(equipmentTaskBeans) ? View.VISIBLE : View.GONE);
                if (!CommonUtils.isEmpty(equipmentTaskBeans)) {
                    // The task list is saved without a code, unlike deleteAll and the equipment,
                    // line and space-line saves, which all take one.
                    equipmentTaskModel.saveEquipmentTaskList(equipmentTaskBeans);
                    List<DownloadBean> list = new ArrayList<>();
                    for (EquipmentTaskBean equipmentTaskBean : equipmentTaskBeans) {
                        if (equipmentTaskBean != null) {

                            DownloadBean downloadBean = new DownloadBean(equipmentTaskBean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + equipmentTaskBean.getTaskNO(), null));

                            // This reads the VERSION_TYPE string resource, and only builds whose
                            // value starts with the checked prefix get the extra tag. It is the
                            // only tag built with three arguments, because it also carries the
                            // task bean along with its request.
                            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
                                // this version also downloads the finish-responsible users as base data
                                downloadBean.tagInfoList.add(new DownloadInfoBean("基础数据—完成责任人", equipmentTaskBean, ServiceApi.getInstance().getFinishManList(equipmentTaskBean.getPlanID())));
                            }

                            // Equipment, equipment-line and space-line pages each have their own
                            // flag, count and size, so a task may carry any mix of the three tag
                            // groups.
                            if (1 == equipmentTaskBean.getEquipmentPager()) {
                                int page = equipmentTaskBean.getEquipmentCount() / equipmentTaskBean.getEquipmentPageSize() + (equipmentTaskBean.getEquipmentCount() % equipmentTaskBean.getEquipmentPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page; i++) {
                                    // The code argument maps 消防巡检 to "3", 设备巡检 to "1" and anything
                                    // else, which here can only be 设备维保, to "2". These are the
                                    // same codes used by handleIntent and clearTableData.
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("设备：第" + ((i - 1) * equipmentTaskBean.getEquipmentPageSize() + 1) + "~" + Math.min(equipmentTaskBean.getEquipmentPageSize() * i, equipmentTaskBean.getEquipmentCount()) + "条",
                                            ServiceApi.getInstance().downloadTaskEquipmentWithPager(equipmentTaskBean.getTaskId(), i, equipmentTaskBean.getEquipmentPageSize(),
                                                    typeName.equals("消防巡检") ? "3" : (typeName.equals("设备巡检") ? "1" : "2")
                                            ))
                                    );
                                }
                            }
                            // Line pages repeat the equipment arithmetic with line counts; for
                            // example, 5 lines at size 2 give 3 tags captioned 1~2, 3~4 and 5~5.
                            if (1 == equipmentTaskBean.getEquipmentLinePager()) {
                                int page1 = equipmentTaskBean.getEquipmentLineCount() / equipmentTaskBean.getEquipmentLinePageSize() + (equipmentTaskBean.getEquipmentLineCount() % equipmentTaskBean.getEquipmentLinePageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page1; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("设备工艺路线：第" + ((i - 1) * equipmentTaskBean.getEquipmentLinePageSize() + 1) + "~" + Math.min(equipmentTaskBean.getEquipmentLinePageSize() * i, equipmentTaskBean.getEquipmentLineCount()) + "条",
                                            ServiceApi.getInstance().downloadTaskEquipmentLineWithPager(equipmentTaskBean.getTaskId(), i, equipmentTaskBean.getEquipmentLinePageSize(),
                                                    typeName.equals("消防巡检") ? "3" : (typeName.equals("设备巡检") ? "1" : "2")
                                            ))
                                    );
                                }
                            }
                            // Space-line pages come last in the row and send the same label code
                            // as the two groups above.
                            if (1 == equipmentTaskBean.getSpaceLinePager()) {
                                int page2 = equipmentTaskBean.getSpaceLineCount() / equipmentTaskBean.getSpaceLinePageSize() + (equipmentTaskBean.getSpaceLineCount() % equipmentTaskBean.getSpaceLinePageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page2; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("空间工艺路线：第" + ((i - 1) * equipmentTaskBean.getSpaceLinePageSize() + 1) + "~" + Math.min(equipmentTaskBean.getSpaceLinePageSize() * i, equipmentTaskBean.getSpaceLineCount()) + "条",
                                            ServiceApi.getInstance().downloadTaskSpaceLineWithPager(equipmentTaskBean.getTaskId(), i, equipmentTaskBean.getSpaceLinePageSize(),
                                                    typeName.equals("消防巡检") ? "3" : (typeName.equals("设备巡检") ? "1" : "2")
                                            ))
                                    );
                                }
                            }

                            list.add(downloadBean);
                        }

                    }
                    view.setDownloadWork(list, typeName);
                }
                break;
            // 安全巡更
            case "安全巡更":
                gson = new Gson();
                type = new TypeToken<List<SecureBean>>() {
                }.getType();
                List<SecureBean> secureBeanList = gson.fromJson(str, type);
                view.setNnoContentVisible(CommonUtils.isEmpty(secureBeanList) ? View.VISIBLE : View.GONE);
                if (!CommonUtils.isEmpty(secureBeanList)) {
                    // Secure tasks use the safe-task endpoints for both points and standards; the
                    // rows have the same shape as the 品质核查 rows.
                    secureModel.saveInspectionPlanList(secureBeanList);
                    List<DownloadBean> list = new ArrayList<>();
                    for (SecureBean secureBean : secureBeanList) {
                        if (secureBean != null) {

                            DownloadBean downloadBean = new DownloadBean(secureBean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + secureBean.getTaskNO(), null));

                            if (1 == secureBean.getPointPager()) {
                                int page = secureBean.getPointCount() / secureBean.getPointPageSize() + (secureBean.getPointCount() % secureBean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + ((i - 1) * secureBean.getPointPageSize() + 1) + "~" + Math.min(secureBean.getPointPageSize() * i, secureBean.getPointCount()) + "条",
                                            ServiceApi.getInstance().downloadSafeTaskPointWithPager(secureBean.getTaskId(), i, secureBean.getPointPageSize()))
                                    );
                                }
                            }
                            if (1 == secureBean.getStandardPager()) {
                                int page2 = secureBean.getStandardCount() / secureBean.getStandardPageSize() + (secureBean.getStandardCount() % secureBean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page2; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + ((i - 1) * secureBean.getStandardPageSize() + 1) + "~" + Math.min(secureBean.getStandardPageSize() * i, secureBean.getStandardCount()) + "条",
                                            ServiceApi.getInstance().downloadSafeTaskPointStandardWithPager(secureBean.getTaskId(), i, secureBean.getStandardPageSize()))
                                    );
                                }
                            }

                            list.add(downloadBean);
                        }
                    }
                    view.setDownloadWork(list, typeName);
                }
                break;
            // 品质督查
            case "品质督查":
                gson = new Gson();
                type = new TypeToken<List<QualityInspectorBean>>() {
                }.getType();
                List<QualityInspectorBean> qualityInspectorBeanList = gson.fromJson(str, type);
                view.setNnoContentVisible(CommonUtils.isEmpty(qualityInspectorBeanList) ? View.VISIBLE : View.GONE);
                if (!CommonUtils.isEmpty(qualityInspectorBeanList)) {
                    // Quality inspector tasks are saved with saveQualityInspList before the rows
                    // are built.
                    qualityInspectorModel.saveQualityInspList(qualityInspectorBeanList);
                    List<DownloadBean> list = new ArrayList<>();
                    for (QualityInspectorBean qualityInspectorBean : qualityInspectorBeanList) {
                        if (qualityInspectorBean != null) {

                            DownloadBean downloadBean = new DownloadBean(qualityInspectorBean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + qualityInspectorBean.getTaskNO(), null));
                            // Every 品质督查 row gets its own question-type request with no paging, so
                            // with several tasks the same request appears once per row.
                            downloadBean.tagInfoList.add(new DownloadInfoBean("品质督查问题类型", ServiceApi.getInstance().downloadQuestionType()));

                            if (1 == qualityInspectorBean.getStandardPager()) {
                                // The standard total comes from getStandardNum here rather than a
                                // Count getter, but the ceiling arithmetic is the same.
                                int page = qualityInspectorBean.getStandardNum() / qualityInspectorBean.getStandardPageSize() + (qualityInspectorBean.getStandardNum() % qualityInspectorBean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("督查标准：第" + ((i - 1) * qualityInspectorBean.getStandardPageSize() + 1) + "~" + Math.min(qualityInspectorBean.getStandardPageSize() * i, qualityInspectorBean.getStandardNum()) + "条",
                                            ServiceApi.getInstance().downloadTaskStandardWithPager(qualityInspectorBean.getTaskId(), i, qualityInspectorBean.getStandardPageSize()))
                                    );
                                }
                            }
                            {
                                // Deduction pages sit in a bare block with no pager flag check, so
                                // they are added whenever getDeductionNum is positive. The block
                                // only scopes this second page variable.
                                int page = qualityInspectorBean.getDeductionNum() / qualityInspectorBean.getDeductionPageSize() + (qualityInspectorBean.getDeductionNum() % qualityInspectorBean.getDeductionPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("督查加扣分项：第" + ((i - 1) * qualityInspectorBean.getDeductionPageSize() + 1) + "~" + Math.min(qualityInspectorBean.getDeductionPageSize() * i, qualityInspectorBean.getDeductionNum()) + "条",
                                            ServiceApi.getInstance().downloadTaskDeductionWithPager(qualityInspectorBean.getTaskId(), i, qualityInspectorBean.getDeductionPageSize()))
                                    );
                                }
                            }
                            list.add(downloadBean);
                        }
                    }
                    view.setDownloadWork(list, typeName);
                }
                break;
            // 环境保洁
            case "环境保洁":
                gson = new Gson();
                type = new TypeToken<List<AmbientBean>>() {
                }.getType();
                List<AmbientBean> ambientBeans = gson.fromJson(str, type);
                view.setNnoContentVisible(CommonUtils.isEmpty(ambientBeans) ? View.VISIBLE : View.GONE);
                if (!CommonUtils.isEmpty(ambientBeans)) {
                    // 环境保洁, 绿化养护, 四害消杀 and 垃圾清运 all call the same Env endpoints for points and
                    // standards. Only the bean type and the store differ, and each label's results
                    // are stored by its own callback pair.
                    ambientModel.saveInspectionPlanList(ambientBeans);
                    List<DownloadBean> list = new ArrayList<>();
                    for (AmbientBean ambientBean : ambientBeans) {
                        if (ambientBean != null) {

                            DownloadBean downloadBean = new DownloadBean(ambientBean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + ambientBean.getTaskNO(), null));

                            if (1 == ambientBean.getPointPager()) {
                                int page = ambientBean.getPointCount() / ambientBean.getPointPageSize() + (ambientBean.getPointCount() % ambientBean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + ((i - 1) * ambientBean.getPointPageSize() + 1) + "~" + Math.min(ambientBean.getPointPageSize() * i, ambientBean.getPointCount()) + "条",
                                            ServiceApi.getInstance().downloadEnvTaskPointWithPager(ambientBean.getTaskId(), i, ambientBean.getPointPageSize()))
                                    );
                                }
                            }
                            if (1 == ambientBean.getStandardPager()) {
                                int page2 = ambientBean.getStandardCount() / ambientBean.getStandardPageSize() + (ambientBean.getStandardCount() % ambientBean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page2; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + ((i - 1) * ambientBean.getStandardPageSize() + 1) + "~" + Math.min(ambientBean.getStandardPageSize() * i, ambientBean.getStandardCount()) + "条",
                                            ServiceApi.getInstance().downloadEnvTaskPointStandardWithPager(ambientBean.getTaskId(), i, ambientBean.getStandardPageSize()))
                                    );
                                }
                            }

                            list.add(downloadBean);
                        }
                    }
                    view.setDownloadWork(list, typeName);
                }
                break;
            // 绿化养护
            case "绿化养护":
                gson = new Gson();
                type = new TypeToken<List<GreenBean>>() {
                }.getType();
                List<GreenBean> greenBeanList = gson.fromJson(str, type);
                view.setNnoContentVisible(CommonUtils.isEmpty(greenBeanList) ? View.VISIBLE : View.GONE);

                if (!CommonUtils.isEmpty(greenBeanList)) {
                    // Green tasks go to greenModel, and their detail rows use the shared Env
                    // endpoints with GreenBean getters.
                    greenModel.saveInspectionPlanList(greenBeanList);
                    List<DownloadBean> list = new ArrayList<>();
                    for (GreenBean greenBean : greenBeanList) {
                        if (greenBean != null) {

                            DownloadBean downloadBean = new DownloadBean(greenBean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + greenBean.getTaskNO(), null));

                            if (1 == greenBean.getPointPager()) {
                                int page = greenBean.getPointCount() / greenBean.getPointPageSize() + (greenBean.getPointCount() % greenBean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + ((i - 1) * greenBean.getPointPageSize() + 1) + "~" + Math.min(greenBean.getPointPageSize() * i, greenBean.getPointCount()) + "条",
                                            ServiceApi.getInstance().downloadEnvTaskPointWithPager(greenBean.getTaskId(), i, greenBean.getPointPageSize()))
                                    );
                                }
                            }
                            if (1 == greenBean.getStandardPager()) {
                                int page2 = greenBean.getStandardCount() / greenBean.getStandardPageSize() + (greenBean.getStandardCount() % greenBean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page2; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + ((i - 1) * greenBean.getStandardPageSize() + 1) + "~" + Math.min(greenBean.getStandardPageSize() * i, greenBean.getStandardCount()) + "条",
                                            ServiceApi.getInstance().downloadEnvTaskPointStandardWithPager(greenBean.getTaskId(), i, greenBean.getStandardPageSize()))
                                    );
                                }
                            }

                            list.add(downloadBean);
                        }
                    }
                    view.setDownloadWork(list, typeName);
                }

                break;
            // 四害消杀
            case "四害消杀":
                gson = new Gson();
                type = new TypeToken<List<PestBean>>() {
                }.getType();
                List<PestBean> pestBeanList = gson.fromJson(str, type);

                view.setNnoContentVisible(CommonUtils.isEmpty(pestBeanList) ? View.VISIBLE : View.GONE);


                if (!CommonUtils.isEmpty(pestBeanList)) {
                    // Pest tasks go to pestModel; the steps after this mirror the other
                    // Env-endpoint branches.
                    pestModel.saveInspectionPlanList(pestBeanList);
                    List<DownloadBean> list = new ArrayList<>();
                    for (PestBean pestBean : pestBeanList) {
                        if (pestBean != null) {
                            DownloadBean downloadBean = new DownloadBean(pestBean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + pestBean.getTaskNO(), null));

                            if (1 == pestBean.getPointPager()) {
                                int page = pestBean.getPointCount() / pestBean.getPointPageSize() + (pestBean.getPointCount() % pestBean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + ((i - 1) * pestBean.getPointPageSize() + 1) + "~" + Math.min(pestBean.getPointPageSize() * i, pestBean.getPointCount()) + "条",
                                            ServiceApi.getInstance().downloadEnvTaskPointWithPager(pestBean.getTaskId(), i, pestBean.getPointPageSize()))
                                    );
                                }
                            }
                            if (1 == pestBean.getStandardPager()) {
                                int page2 = pestBean.getStandardCount() / pestBean.getStandardPageSize() + (pestBean.getStandardCount() % pestBean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page2; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + ((i - 1) * pestBean.getStandardPageSize() + 1) + "~" + Math.min(pestBean.getStandardPageSize() * i, pestBean.getStandardCount()) + "条",
                                            ServiceApi.getInstance().downloadEnvTaskPointStandardWithPager(pestBean.getTaskId(), i, pestBean.getStandardPageSize()))
                                    );
                                }
                            }

                            list.add(downloadBean);
                        }
                    }
                    view.setDownloadWork(list, typeName);
                }
                break;
            // 垃圾清运
            case "垃圾清运":
                gson = new Gson();
                type = new TypeToken<List<TrashBean>>() {
                }.getType();
                List<TrashBean> trashBeanList = gson.fromJson(str, type);

                view.setNnoContentVisible(CommonUtils.isEmpty(trashBeanList) ? View.VISIBLE : View.GONE);

                if (!CommonUtils.isEmpty(trashBeanList)) {
                    // Trash tasks go to trashModel, the last of the four stores that share the Env
                    // endpoints.
                    trashModel.saveInspectionPlanList(trashBeanList);
                    List<DownloadBean> list = new ArrayList<>();
                    for (TrashBean trashBean : trashBeanList) {
                        if (trashBean != null) {

                            DownloadBean downloadBean = new DownloadBean(trashBean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + trashBean.getTaskNO(), null));

                            if (1 == trashBean.getPointPager()) {
                                int page = trashBean.getPointCount() / trashBean.getPointPageSize() + (trashBean.getPointCount() % trashBean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + ((i - 1) * trashBean.getPointPageSize() + 1) + "~" + Math.min(trashBean.getPointPageSize() * i, trashBean.getPointCount()) + "条",
                                            ServiceApi.getInstance().downloadEnvTaskPointWithPager(trashBean.getTaskId(), i, trashBean.getPointPageSize()))
                                    );
                                }
                            }
                            if (1 == trashBean.getStandardPager()) {
                                int page2 = trashBean.getStandardCount() / trashBean.getStandardPageSize() + (trashBean.getStandardCount() % trashBean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= page2; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + ((i - 1) * trashBean.getStandardPageSize() + 1) + "~" + Math.min(trashBean.getStandardPageSize() * i, trashBean.getStandardCount()) + "条",
                                            ServiceApi.getInstance().downloadEnvTaskPointStandardWithPager(trashBean.getTaskId(), i, trashBean.getStandardPageSize()))
                                    );
                                }
                            }

                            list.add(downloadBean);
                        }
                    }
                    view.setDownloadWork(list, typeName);
                }
                break;
            // 查验计划
            case "查验计划":
                gson = new Gson();
                type = new TypeToken<List<LineRoomInspectionBean>>() {
                }.getType();
                List<LineRoomInspectionBean> roomInspectionBeans = gson.fromJson(str, type);

                view.setNnoContentVisible(CommonUtils.isEmpty(roomInspectionBeans) ? View.VISIBLE : View.GONE);

                if (!CommonUtils.isEmpty(roomInspectionBeans)) {
                    // Room inspection tasks are saved before the rows are built, like the other
                    // branches.
                    lineRoomInspectionModel.saveRoomInspectionList(roomInspectionBeans);
                    // The list starts with a single room-info row, not one per task, so its three
                    // reference requests appear once however many tasks come back.
                    List<DownloadBean> roomInspectionDownloadBeans = new ArrayList<>();

                    // 查验房基本信息
                    roomInspectionDownloadBeans.add(buildRoomInfoBean());

                    // 查验计划
                    for (LineRoomInspectionBean roomInspectionBean : roomInspectionBeans) {
                        if (roomInspectionBean != null) {
                            // Room rows are titled by community name rather than by plan name.
                            DownloadBean downloadBean = new DownloadBean(roomInspectionBean.getCommName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + roomInspectionBean.getTaskNo(), null));

                            // This uses a fixed page size of 50 and no pager flag. For example,
                            // 120 rooms gives 120/50 = 2, plus 1 for the remainder, so 3 pages
                            // captioned 1~50, 51~100 and 101~120, while 0 rooms gives no page
                            // tags.
                            long page = roomInspectionBean.getRoomCount() / 50 + ((roomInspectionBean.getRoomCount() % 50 == 0) ? 0 : 1);
                            // Each page request also passes the task's range value along with the
                            // task ID, page and size.
                            for (int i = 1; i <= page; i++) {
                                downloadBean.tagInfoList.add(new DownloadInfoBean("查验房屋：第"
                                        + ((i - 1) * 50 + 1) + "~" + Math.min(i * 50, roomInspectionBean.getRoomCount()) + "条", ServiceApi.getInstance().downloadTaskRoom(
                                        roomInspectionBean.getTaskId(), roomInspectionBean.getRange(), i, 50))
                                );
                            }
                            roomInspectionDownloadBeans.add(downloadBean);
                        }

                    }
                    view.setDownloadWork(roomInspectionDownloadBeans, typeName);
                }
                break;
            // 查验整改
            case "查验整改":
                gson = new Gson();
                type = new TypeToken<List<LineRoomRectifyBean>>() {
                }.getType();
                List<LineRoomRectifyBean> roomRectifyBeanList = gson.fromJson(str, type);

                view.setNnoContentVisible(CommonUtils.isEmpty(roomRectifyBeanList) ? View.VISIBLE : View.GONE);

                if (!CommonUtils.isEmpty(roomRectifyBeanList)) {
                    // Rectify tasks are saved through saveLineRoomRectifyBean, and the rows have
                    // the same shape as in the inspection branch but use the rectify room
                    // endpoint.
                    lineRoomRectifyModel.saveLineRoomRectifyBean(roomRectifyBeanList);
                    List<DownloadBean> roomRectifyDownloadBeans = new ArrayList<>();
                    // 查验房基本信息
                    roomRectifyDownloadBeans.add(buildRoomInfoBean());
                    // 查验整改
                    for (LineRoomRectifyBean lineRoomRectifyBean : roomRectifyBeanList) {
                        if (lineRoomRectifyBean != null) {
                            DownloadBean downloadBean = new DownloadBean(lineRoomRectifyBean.getCommName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + lineRoomRectifyBean.getTaskNo(), null));

                            // This is the same 50-per-page arithmetic as the inspection branch; 50
                            // rooms exactly gives one tag captioned 1~50.
                            long page = lineRoomRectifyBean.getRoomCount() / 50 + ((lineRoomRectifyBean.getRoomCount() % 50 == 0) ? 0 : 1);
                            for (int i = 1; i <= page; i++) {
                                downloadBean.tagInfoList.add(new DownloadInfoBean("整改房屋：第"
                                        + ((i - 1) * 50 + 1) + "~" + Math.min(i * 50, lineRoomRectifyBean.getRoomCount()) + "条", ServiceApi.getInstance().downloadHouseInspRectifyRoom(
                                        lineRoomRectifyBean.getTaskId(), lineRoomRectifyBean.getRange(), i, 50))
                                );
                            }
                            roomRectifyDownloadBeans.add(downloadBean);
                        }

                    }
                    view.setDownloadWork(roomRectifyDownloadBeans, typeName);
                }
                break;
            // An unknown label parses nothing and sends no rows to the view.
            default:
                break;
        }
    }

    /**
     * The callbacks from here down store what the view hands back for the detail rows built in
     * showTasks. Each one writes to the model of its own type.
     */
    @Override
    public void showTaskPoints(List<TaskPoint> taskPointList) {
        // Points are written into inspectionPlanModel, the store that clearTableData empties for
        // 品质核查.
        inspectionPlanModel.saveTaskPointList(taskPointList);
    }

    @Override
    public void showTaskStandards(List<TaskStandard> taskStandardList) {
        // Standards for 品质核查 go into the same model as its points and tasks.
        inspectionPlanModel.saveTaskStandard(taskStandardList);
    }

    @Override
    public void showPublicStandards(List<PublicStandard> publicInspectionStandardList) {
        // This is the only detail callback for 公区巡查, because its rows carry standard pages only.
        publicModel.saveTaskStandard(publicInspectionStandardList);
    }

    @Override
    public void showSecurePoints(List<SecurePoint> securePointList) {
        // Secure points are saved through savePointList, the same call the Env-label models use.
        secureModel.savePointList(securePointList);
    }

    @Override
    public void showSecureStandards(List<SecureStandard> secureStandardList) {
        secureModel.saveTaskStandard(secureStandardList);
    }

    @Override
    public void showQualityInspStandards(List<QualityInspStandard> qualityInspStandardList) {
        // Standards for 品质督查 are written into qualityInspectorModel, which clearTableData empties
        // for that label.
        qualityInspectorModel.saveTaskStandard(qualityInspStandardList);
    }

    @Override
    public void showQuestionTypes(List<QuestionTypeBean> questionTypes) {
        // The question-type request is attached to every 品质督查 row, so this may be called once for
        // each task downloaded.
        qualityInspectorModel.saveQualityInspQuestionTypeList(questionTypes);
    }

    @Override
    public void showQualityInspectorAdds(List<QualityInspectorAddBean> qualityInspectorAdds) {
        // Results of the deduction pages from the bare block in showTasks are stored here.
        qualityInspectorModel.saveQualityInspDeduction(qualityInspectorAdds);
    }

    @Override
    public void showAmbientPoints(List<AmbientPoint> ambientPoints) {
        // This stores points for 环境保洁 only; the other three Env labels have their own callback
        // pairs below, even though they call the same endpoints.
        ambientModel.savePointList(ambientPoints);
    }

    @Override
    public void showAmbientStandards(List<AmbientStandard> ambientStandards) {
        ambientModel.saveTaskStandard(ambientStandards);
    }

    @Override
    public void showEquipmentLines(List<EquipmentLineBean> equipmentLines, String type) {
        // type carries the equipment code, so the three labels that share equipmentTaskModel keep
        // their lines apart, as deleteAll does with the same codes.
        equipmentTaskModel.saveEquipmentLine(equipmentLines, type);
    }

    @Override
    public void showSpaceLines(List<SpaceLineBean> spaceLines, String type) {
        // Space lines are stored per code in the same way as equipment lines.
        equipmentTaskModel.saveSpaceLine(spaceLines, type);
    }

    /**
     * The users are saved against the plan ID that the "longtai"-prefixed builds request in
     * showTasks.
     */
    @Override
    public void showTaskFinishUsers(List<TaskFinishUserBean> taskFinishUsers, String planId) {
        equipmentTaskModel.saveTaskFinishUser(taskFinishUsers, planId);
    }

    @Override
    public void showEquipments(List<EquipmentBean> equipments, String type) {
        // Equipment pages are saved per code, so data for one equipment label does not mix with
        // another's in the shared model.
        equipmentTaskModel.saveEquipment(equipments, type);
    }

    @Override
    public void showGreenPoints(List<GreenPoint> greenPoints) {
        // Green points go into greenModel, which clearTableData empties for 绿化养护.
        greenModel.savePointList(greenPoints);
    }

    @Override
    public void showGreenStandards(List<GreenStandard> greenStandards) {
        greenModel.saveTaskStandard(greenStandards);
    }

    @Override
    public void showPestPoints(List<PestPoint> pestPoints) {
        // Pest points go into pestModel, which clearTableData empties for 四害消杀.
        pestModel.savePointList(pestPoints);
    }

    @Override
    public void showPestStandards(List<PestStandard> pestStandards) {
        pestModel.saveTaskStandard(pestStandards);
    }

    @Override
    public void showTrashPoints(List<TrashPoint> trashPoints) {
        // Trash points go into trashModel, which clearTableData empties for 垃圾清运.
        trashModel.savePointList(trashPoints);
    }

    @Override
    public void showTrashStandards(List<TrashStandard> trashStandards) {
        trashModel.saveTaskStandard(trashStandards);
    }


    @Override
    public void exitPage() {
        // The page closes at once only when the view reports the download finished. Otherwise the
        // view shows its exit dialog, and the presenter takes no further step here.
        if (view.isDownloaded()) {
            view.exit();

        } else {
            view.showExitDialog();
        }
    }

    @Override
    public void showCommonUnits(List<CommonUnitBean> commonUnits) {
        // This reference data arrives from the shared room-info row, so typeName picks the store:
        // 查验计划 goes to the inspection model and any other label, which in practice is 查验整改, goes
        // to the rectify model.
        if (typeName.equals("查验计划")) {
            lineRoomInspectionModel.saveCommonUnitList(commonUnits);
        } else {
            lineRoomRectifyModel.saveCommonUnitList(commonUnits);
        }

    }

    @Override
    public void showProblemTypes(List<ProblemTypeBean> problemTypes) {
        // Problem types follow the same split by label as common units.
        if (typeName.equals("查验计划")) {
            lineRoomInspectionModel.saveProblemTypeList(problemTypes);
        } else {
            lineRoomRectifyModel.saveProblemTypeList(problemTypes);
        }
    }

    @Override
    public void showLineRoomCauses(List<LineRoomCause> causes) {
        if (typeName.equals("查验计划")) {
            // Causes follow the same split as well, so they are stored next to the units and
            // problem types for the current label.
            lineRoomInspectionModel.saveLineRoomCause(causes);
        } else {
            lineRoomRectifyModel.saveLineRoomCause(causes);
        }
    }

    @Override
    public void showInspectionRooms(List<InspectionRoomBean> inspectionRooms) {
        // Only 查验计划 page requests produce inspection rooms, so these always go to the inspection
        // model.
        lineRoomInspectionModel.saveInspectionRoom(inspectionRooms);
    }

    @Override
    public void showRectifyRooms(List<RectifyRoomBean> rectifyRoomBeanList) {
        // Rectify rooms go to the rectify model, even though that model's method name matches the
        // inspection one.
        lineRoomRectifyModel.saveInspectionRoom(rectifyRoomBeanList);
    }

    /**
     * Progress is turned on first, and then the store for each known label is emptied. Equipment
     * labels pass their code, so only that label's rows are removed from the shared model. For an
     * unknown label progress is turned off again so the indicator does not stay on.
     */
    private void clearTableData() {
        view.setProgressVisible(true);
        switch (typeName) {
            // 品质核查
            case "品质核查":
                inspectionPlanModel.deleteAll();
                break;
            // 公区巡查
            case "公区巡查":
                publicModel.deleteAll();
                break;
            // 安全巡更
            case "安全巡更":
                secureModel.deleteAll();
                break;
            // 环境保洁
            case "环境保洁":
                ambientModel.deleteAll();
                break;
            // 绿化养护
            case "绿化养护":
                greenModel.deleteAll();
                break;
            // 四害消杀
            case "四害消杀":
                pestModel.deleteAll();
                break;
            // 垃圾清运
            case "垃圾清运":
                trashModel.deleteAll();
                break;
            // 品质督查
            case "品质督查":
                qualityInspectorModel.deleteAll();
                break;
            case "查验计划": // 查验计划
                lineRoomInspectionModel.deleteAll();
                break;
            case "查验整改": // 查验整改
                lineRoomRectifyModel.deleteAll();
                break;
            // 设备巡检
            case "设备巡检":
                equipmentTaskModel.deleteAll("1");
                break;
            // 设备维保
            case "设备维保":
                equipmentTaskModel.deleteAll("2");
                break;
            case "消防巡检":
                equipmentTaskModel.deleteAll("3");
                break;
            default:
                view.setProgressVisible(false);
                break;
        }
    }

    /**
     * Builds a reference-data row that is not tied to any task, with three requests, and puts it
     * first in both room branches of showTasks. Each call creates a new row with new request
     * values.
     */
    private DownloadBean buildRoomInfoBean() {
        DownloadBean downloadBean = new DownloadBean("验房基本信息下载");
        downloadBean.tagInfoList.add(new DownloadInfoBean("责任单位：", ServiceApi.getInstance().downloadResponsibleUnit()));
        downloadBean.tagInfoList.add(new DownloadInfoBean("问题类型：", ServiceApi.getInstance().downloadProblemType()));
        downloadBean.tagInfoList.add(new DownloadInfoBean("不合格原因：", ServiceApi.getInstance().getUnqualifiedTypeList()));
        return downloadBean;
    }
}
