/*
 * Builds the grouped list of pending uploads that an upload screen shows, and decides what happens
 * when the user leaves that screen. initData reads a task-type label from the launching Intent
 * into typeName. buildUploadList then switches on that label into one of thirteen cases. Each case
 * reads the matching model's stored tasks, the points, equipment, standards, rooms or spaces under
 * each task, and the files attached to them. Long item lists are cut into fixed-size groups, each
 * wrapped in an UploadNewInfoBean under its task's UploadNewBean, and the result goes to the view
 * with an empty-state flag. On back press, the integer from the view's isUploaded selects exiting,
 * a dialog, or deleting the type's stored records through the same typeName and exiting after a
 * delay.
 */
package tw.pelrolio.android.ui.Upload.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.bean.Upload.UploadNewInfoBean;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.ui.Upload.presenter.UploadNewPresenter;
import tw.pelrolio.android.ui.Upload.view.UploadNewView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Presenter that keeps one model per task family plus the view. It holds no list state of its own:
 * buildUploadList rebuilds the whole list from the models on each call, so typeName is the only
 * field that changes after construction.
 */
public class UploadPresenterImpl implements UploadNewPresenter {
    /**
     * Receives every UI call this presenter makes: setup in initData, the finished list and the
     * empty-state visibility in buildUploadList, and the exit, dialog and message calls from
     * onBackPressed and exitDelayed.
     */
    private final UploadNewView view;
    private final InspectionPlanModel inspectionPlanModel; //品质核查
    private final PubLickBeanModel publicModel;//公区巡查
    private final EquipmentTaskBeanModel equipmentModel;//设备
    private final SecureBeanModel secureModel;//安全巡更
    private final AmbientBeanModel ambientModel;//环境保洁
    private final GreenBeanModel greenModel;//绿化养护
    private final PestBeanModel pestModel;//四害消杀
    private final TrashBeanModel trashModel;//垃圾清运
    private final QualityInspectorModel qualityModel;//品质督查

    private final LineRoomInspectionModel lineRoomInspectionModel;//查验计划
    private final LineRoomRectifyModel lineRoomRectifyModel;//查验整改
    /**
     * Written only in initData, and read by both buildUploadList and clearUploadedData, so
     * initData must run before onBackPressed can reach its clearing branch. Switching on a null
     * String throws NullPointerException, so a null label fails in either switch. A label that
     * matches no case builds an empty list and deletes nothing.
     */
    private String typeName;

    /**
     * Each of the eleven models is created here, whichever type the screen will show.
     * equipmentModel alone serves three labels (设备巡检, 设备维保 and 消防巡检); those are told apart only by
     * the codes "1", "2" and "3" passed in both buildUploadList and clearUploadedData.
     */
    public UploadPresenterImpl(UploadNewView view) {
        this.view = view;
        inspectionPlanModel = new InspectionPlanModel();
        publicModel = new PubLickBeanModel();
        equipmentModel = new EquipmentTaskBeanModel();
        secureModel = new SecureBeanModel();
        ambientModel = new AmbientBeanModel();
        greenModel = new GreenBeanModel();
        pestModel = new PestBeanModel();
        trashModel = new TrashBeanModel();
        qualityModel = new QualityInspectorModel();
        lineRoomInspectionModel = new LineRoomInspectionModel();
        lineRoomRectifyModel = new LineRoomRectifyModel();
    }

    @Override
    public void initData(Intent intent) {
        // The action bar and the recycler view are set up before the list is built, because
        // buildUploadList ends by handing its result to the view through setList within this same
        // call.
        view.initActionBar();
        view.initRecycleView();
        // getStringExtra returns null when the Intent has no "mTypeName" extra, and the switch in
        // buildUploadList would then throw, so any caller starting this screen has to supply that
        // extra.
        typeName = intent.getStringExtra("mTypeName");
        buildUploadList();
    }

    /**
     * Produces one UploadNewBean for each non-null task of the current type and gives it one or
     * more UploadNewInfoBean groups. Each group carries five things: the type label, a range text,
     * the task bean, the files gathered for the group, and the path of the first of those files.
     * Most cases also pass the group's items. Every non-null task ends up with at least one group,
     * whatever its item count.
     */
    private void buildUploadList() {
        // Nothing is written to this list unless a case matches and its model returns tasks. An
        // empty list here makes the no-content view visible at the end of the method.
        List<UploadNewBean> list = new ArrayList<>();
        switch (typeName) {
            case "品质核查":
                List<TaskBean> taskBeanList;
                // Task headers for 品质核查 come from inspectionPlanModel; the points and files for
                // each task are fetched separately below, one task at a time.
                taskBeanList = inspectionPlanModel.updateInspectionPlanList();
                if (!CommonUtils.isListEmpty(taskBeanList)) {
                    for (TaskBean taskBean : taskBeanList) {
                        if (taskBean != null) {
                            // The header text is the plan name, a line break, then "任务编号：" and the
                            // task number, so each task shows as two lines.
                            UploadNewBean uploadNewBean = new UploadNewBean
                                    (taskBean.getPlanName() + "\n任务编号：" + taskBean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            List<TaskPoint> taskPointList = inspectionPlanModel.UploadTaskPointList(taskBean.getTaskId());
                            // When the model gives back an empty list, it is replaced by a fresh
                            // ArrayList. The size checks and loops below can then run without a
                            // separate empty-list path, and a task with no points simply falls
                            // through to the single-group branch.
                            if (CommonUtils.isListEmpty(taskPointList)) {
                                taskPointList = new ArrayList<>();
                            }
                            // Group size defaults to 5 for this type. A non-zero
                            // getUploadPointPager on the task overrides it, and refusing zero also
                            // keeps the divisions below from dividing by zero.
                            int onceUpLoadSize = 5;
                            if (taskBean.getUploadPointPager() != 0) {
                                onceUpLoadSize = taskBean.getUploadPointPager();
                            }
                            int pageNum = 0;
                            if (taskPointList.size() > onceUpLoadSize) {
                                // This is a ceiling division. With 12 points and size 5, 12 % 5 is
                                // 2, so pageNum = 12 / 5 + 1 = 3. With 10 points, 10 % 5 is 0, so
                                // pageNum = 2. With 5 or fewer points the condition above is false
                                // and pageNum stays 0.
                                pageNum = taskPointList.size() % onceUpLoadSize == 0 ? taskPointList.size() / onceUpLoadSize : taskPointList.size() / onceUpLoadSize + 1;
                            }

                            // pageNum is set only when the point count exceeds the group size, so
                            // at this point it is either 0 or at least 2. The paged branch
                            // therefore handles every case of more than one group, and the else
                            // branch handles lists that fit in one group, including an empty list.
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    // Group bounds from i. With 12 points and size 5: i = 0 gives
                                    // (0, 5); i = 1 gives (5, 10); i = 2 gives (10, min(15, 12)) =
                                    // (10, 12). The first group can use the group size directly,
                                    // because this branch runs only when the list is longer than
                                    // one group.
                                    int minRange = i * onceUpLoadSize;
                                    int maxRang;
                                    if (i == 0) {
                                        maxRang = onceUpLoadSize;
                                    } else {
                                        maxRang = Math.min((i * onceUpLoadSize) + onceUpLoadSize, taskPointList.size());
                                    }
                                    List<Object> trashPointList = new ArrayList<>();
                                    // The points for this group are fetched again from the model
                                    // by task id and the two bounds, rather than taken from
                                    // taskPointList. The full list is used here only for its size,
                                    // so the groups reflect whatever this ranged query returns.
                                    List<TaskPoint> info = inspectionPlanModel.UploadTaskPointList(taskBean.getTaskId(), minRange, maxRang);
                                    List<Object> mUploadFileList = new ArrayList<>();
                                    String name = "";
                                    // Null points are skipped. Each other point goes into the
                                    // group's item list, and its files, looked up by the point's
                                    // own task id and point id, are appended, so the file order
                                    // follows the point order.
                                    for (TaskPoint taskPoint : info) {
                                        if (taskPoint != null) {
                                            trashPointList.add(taskPoint);
                                            List<PointFile> uploadFileList = inspectionPlanModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                            mUploadFileList.addAll(uploadFileList);
                                        }
                                    }
                                    // name becomes the path of the group's first file if that file
                                    // is a PointFile; otherwise it stays "". With no files at all,
                                    // the group is still built with an empty list and an empty
                                    // name.
                                    if (mUploadFileList.size() > 0) {
                                        Object bean = mUploadFileList.get(0);
                                        if (bean instanceof PointFile) {
                                            name = ((PointFile) bean).getFilePath();
                                        }
                                    }
                                    // Turns the zero-based start into a one-based label value: 0
                                    // becomes 1, 5 becomes 6 and 10 becomes 11. With 12 points and
                                    // size 5, the labels read "任务点位： 1~5", "6~10" and "11~12";
                                    // maxRang needs no change because it is already the last
                                    // position.
                                    minRange = minRange == 0 ? 1 : minRange + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("核查计划", "任务点位： " + minRange + "~" + maxRang, taskBean, mUploadFileList, name, trashPointList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                // Single-group path: the points come straight from taskPointList,
                                // with no ranged query, and all their files are gathered into one
                                // group.
                                List<TaskPoint> info = new ArrayList<>();
                                List<Object> mUploadFileList = new ArrayList<>();
                                String name = "";
                                for (TaskPoint taskPoint : taskPointList) {
                                    if (taskPoint != null) {
                                        info.add(taskPoint);
                                        List<PointFile> uploadFileList = inspectionPlanModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                        mUploadFileList.addAll(uploadFileList);
                                    }
                                }
                                if (mUploadFileList.size() > 0) {
                                    Object bean = mUploadFileList.get(0);
                                    if (bean instanceof PointFile) {
                                        name = ((PointFile) bean).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                // The range text counts taskPointList.size(), which includes any
                                // null entries that the loop skipped, so the count can exceed the
                                // item list. A task with no points still gets a group labelled
                                // plain "任务点位", with empty lists and an empty name.
                                if (taskPointList.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("核查计划", "任务点位： 1 ~" + taskPointList.size(), taskBean, mUploadFileList, name, info);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("核查计划", "任务点位", taskBean, mUploadFileList, name, info);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            // The groups are attached only after every group of the task is built,
                            // and the task is then added. Tasks appear in the order the model
                            // returned them.
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "公区巡查":
                List<PubLickBean> publicBeanList;
                publicBeanList = publicModel.updateInspectionPlanList();
                if (!CommonUtils.isListEmpty(publicBeanList)) {
                    for (PubLickBean bean : publicBeanList) {
                        if (bean != null) {
                            // 公区巡查 follows the same layout as 品质核查, with PubLickBean tasks,
                            // PublicPointBean points and PublicFile files; only the default group
                            // size differs.
                            UploadNewBean uploadNewBean = new UploadNewBean(bean.getPlanName() + "\n任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            List<PublicPointBean> taskPointList = publicModel.UploadTaskPointList(bean.getTaskId());
                            if (CommonUtils.isListEmpty(taskPointList)) {
                                taskPointList = new ArrayList<>();
                            }
                            // The default group size here is 10 instead of 5. For example, 25
                            // points with no override give pageNum = 25 / 10 + 1 = 3 and bounds
                            // (0, 10), (10, 20), (20, 25).
                            int onceUpLoadSize = 10;
                            if (bean.getUploadPointPager() != 0) {
                                onceUpLoadSize = bean.getUploadPointPager();
                            }
                            int pageNum = 0;
                            if (taskPointList.size() > onceUpLoadSize) {
                                pageNum = taskPointList.size() % onceUpLoadSize == 0 ? taskPointList.size() / onceUpLoadSize : taskPointList.size() / onceUpLoadSize + 1;
                            }
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    int minRange = i * onceUpLoadSize;
                                    int maxRang;
                                    if (i == 0) {
                                        maxRang = onceUpLoadSize;
                                    } else {
                                        maxRang = Math.min((i * onceUpLoadSize) + onceUpLoadSize, taskPointList.size());
                                    }
                                    List<Object> trashPointList = new ArrayList<>();
                                    // Each group's points come from the model's ranged query by
                                    // task id and bounds; taskPointList above only decides how
                                    // many groups there are and where the last one ends.
                                    List<PublicPointBean> info = publicModel.UploadTaskPointList(bean.getTaskId(), minRange, maxRang);
                                    List<Object> mUploadFileList = new ArrayList<>();
                                    String name = "";
                                    for (PublicPointBean taskPoint : info) {
                                        if (taskPoint != null) {
                                            trashPointList.add(taskPoint);
                                            // Files are looked up with the point's own getTaskId
                                            // and getPointId, not the outer bean's task id, and
                                            // every returned PublicFile is added without
                                            // filtering.
                                            List<PublicFile> uploadFileList = publicModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                            mUploadFileList.addAll(uploadFileList);
                                        }
                                    }
                                    if (mUploadFileList.size() > 0) {
                                        Object bean1 = mUploadFileList.get(0);
                                        if (bean1 instanceof PublicFile) {
                                            name = ((PublicFile) bean1).getFilePath();
                                        }
                                    }
                                    // For 25 points in groups of 10, this yields labels "任务点位：
                                    // 1~10", "11~20" and "21~25".
                                    minRange = minRange == 0 ? 1 : minRange + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("公区巡查", "任务点位： " + minRange + "~" + maxRang, bean, mUploadFileList, name, trashPointList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<PublicPointBean> info = new ArrayList<>();
                                List<Object> mUploadFileList = new ArrayList<>();
                                String name = "";
                                for (PublicPointBean taskPoint : taskPointList) {
                                    if (taskPoint != null) {
                                        info.add(taskPoint);
                                        List<PublicFile> uploadFileList = publicModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                        mUploadFileList.addAll(uploadFileList);
                                    }
                                }
                                if (mUploadFileList.size() > 0) {
                                    Object bean1 = mUploadFileList.get(0);
                                    if (bean1 instanceof PublicFile) {
                                        name = ((PublicFile) bean1).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                // The count in the label comes from taskPointList and may include
                                // skipped nulls. With an empty list, the group is labelled plain
                                // "任务点位" and carries no items or files.
                                if (taskPointList.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("公区巡查", "任务点位： 1 ~" + taskPointList.size(), bean, mUploadFileList, name, info);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("公区巡查", "任务点位", bean, mUploadFileList, name, info);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "设备巡检":
                // Equipment inspection tasks are requested with type code "1"; clearUploadedData
                // passes the same code for this label, so both sides address the same set of
                // tasks.
                List<EquipmentTaskBean> equipmentBeanList = equipmentModel.updateEquipmentTaskBeanList("1");
                if (!CommonUtils.isListEmpty(equipmentBeanList)) {
                    for (EquipmentTaskBean bean : equipmentBeanList) {
                        if (bean != null) {
                            UploadNewBean uploadNewBean = new UploadNewBean(bean.getPlanName() + "\n任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();

                            // The space group is built before the equipment groups for this type,
                            // so it is the first group under the task. It gathers SpaceFileBean
                            // files from every space row returned by UploadSpaceBean.
                            List<Object> mUploadFileList = new ArrayList<>();
                            String name = "";
                            List<EquipmentTaskBean> spaceBeanList = equipmentModel.UploadSpaceBean(bean.getTaskId());
                            if (!CommonUtils.isListEmpty(spaceBeanList)) {
                                for (EquipmentTaskBean equipmentTaskBean : spaceBeanList) {
                                    if (equipmentTaskBean != null) {
                                        // Spaces are EquipmentTaskBean rows, and their files are
                                        // keyed by the row's getTaskId and getTsId. Null rows are
                                        // skipped, but they still count in the "设备空间" range text
                                        // below.
                                        List<SpaceFileBean> spaceFileBeans = equipmentModel.getSpaceFiles(equipmentTaskBean.getTaskId(), equipmentTaskBean.getTsId());
                                        mUploadFileList.addAll(spaceFileBeans);
                                    }
                                }
                                if (mUploadFileList.size() > 0) {
                                    Object bean1 = mUploadFileList.get(0);
                                    if (bean1 instanceof SpaceFileBean) {
                                        name = ((SpaceFileBean) bean1).getFilePath();
                                    }
                                }
                                // The space group passes null as its item list, unlike the
                                // equipment groups. It is added only when UploadSpaceBean returns
                                // a non-empty list, so a task without spaces has only equipment
                                // groups.
                                UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                        ("设备巡检", "设备空间： 1 ~" + spaceBeanList.size(), bean, mUploadFileList, name, null);
                                infoBeanList.add(uploadNewInfoBean);
                            }

                            List<EquipmentBean> taskPointList = equipmentModel.UploadEquipmentBean(bean.getTaskId());

                            // Equipment groups default to 10 per group. The override is read from
                            // getUploadPageSize on this bean type, not from getUploadPointPager as
                            // in the point-based cases.
                            int onceUpLoadSize = 10;
                            if (bean.getUploadPageSize() != 0) {
                                onceUpLoadSize = bean.getUploadPageSize();
                            }
                            int pageNum = 0;
                            if (taskPointList.size() > onceUpLoadSize) {
                                pageNum = taskPointList.size() % onceUpLoadSize == 0 ? taskPointList.size() / onceUpLoadSize : taskPointList.size() / onceUpLoadSize + 1;
                            }
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    int minRange = i * onceUpLoadSize;
                                    int maxRang;
                                    if (i == 0) {
                                        maxRang = onceUpLoadSize;
                                    } else {
                                        maxRang = Math.min((i * onceUpLoadSize) + onceUpLoadSize, taskPointList.size());
                                    }
                                    List<Object> trashPointList = new ArrayList<>();
                                    // The equipment items for the group come from
                                    // UploadEquipmentBean's ranged form, with the same task id and
                                    // bounds; for example, 23 devices give (0, 10), (10, 20), (20,
                                    // 23).
                                    List<EquipmentBean> info = equipmentModel.UploadEquipmentBean(bean.getTaskId(), minRange, maxRang);
                                    List<Object> mUploadFiles = new ArrayList<>();
                                    String path = "";
                                    for (EquipmentBean taskPoint : info) {
                                        if (taskPoint != null) {
                                            trashPointList.add(taskPoint);
                                            // Equipment files are keyed by task id and getTeId.
                                            // Every returned EquipmentFileBean is added, and path
                                            // takes the first one's file path.
                                            List<EquipmentFileBean> uploadFileList = equipmentModel.getFiles(taskPoint.getTaskId(), taskPoint.getTeId());
                                            mUploadFiles.addAll(uploadFileList);
                                        }
                                    }
                                    if (mUploadFiles.size() > 0) {
                                        Object bean1 = mUploadFiles.get(0);
                                        if (bean1 instanceof EquipmentFileBean) {
                                            path = ((EquipmentFileBean) bean1).getFilePath();
                                        }
                                    }
                                    // Labels for this type read "巡检设备： " plus the one-based range,
                                    // for example "巡检设备： 11~20" for the second group of ten.
                                    minRange = minRange == 0 ? 1 : minRange + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("设备巡检", "巡检设备： " + minRange + "~" + maxRang, bean, mUploadFiles, path, trashPointList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<EquipmentBean> info = new ArrayList<>();
                                List<Object> mUploadFiles = new ArrayList<>();
                                String path = "";
                                // In the single-group path, an empty equipment list is replaced
                                // with a fresh list before the loop. A task with no equipment then
                                // gets a group labelled plain "巡检设备" with empty lists.
                                if (CommonUtils.isListEmpty(taskPointList)) {
                                    taskPointList = new ArrayList<>();
                                }
                                for (EquipmentBean taskPoint : taskPointList) {
                                    if (taskPoint != null) {
                                        info.add(taskPoint);
                                        List<EquipmentFileBean> uploadFileList = equipmentModel.getFiles(taskPoint.getTaskId(), taskPoint.getTeId());
                                        mUploadFiles.addAll(uploadFileList);
                                    }
                                }
                                if (mUploadFiles.size() > 0) {
                                    Object bean1 = mUploadFiles.get(0);
                                    if (bean1 instanceof EquipmentFileBean) {
                                        path = ((EquipmentFileBean) bean1).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                if (taskPointList.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("设备巡检", "巡检设备： 1 ~" + taskPointList.size(), bean, mUploadFiles, path, info);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("设备巡检", "巡检设备", bean, mUploadFiles, path, info);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            // For 设备巡检 the group order is the space group (when present) followed
                            // by the equipment groups in range order.
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "设备维保":
                // Maintenance tasks use type code "2" with the same equipmentModel;
                // clearUploadedData uses "2" for this label too.
                List<EquipmentTaskBean> equipmentTaskBeanList = equipmentModel.updateEquipmentTaskBeanList("2");
                if (!CommonUtils.isListEmpty(equipmentTaskBeanList)) {
                    for (EquipmentTaskBean bean : equipmentTaskBeanList) {
                        if (bean != null) {
                            UploadNewBean uploadNewBean = new UploadNewBean(bean.getPlanName() + "\n任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            List<EquipmentBean> equipmentTaskBeanList2 = equipmentModel.UploadEquipmentBean(bean.getTaskId());
                            int onceUpLoadSize = 10;
                            if (bean.getUploadPageSize() != 0) {
                                onceUpLoadSize = bean.getUploadPageSize();
                            }
                            int pageNum = 0;
                            if (equipmentTaskBeanList2.size() > onceUpLoadSize) {
                                pageNum = equipmentTaskBeanList2.size() % onceUpLoadSize == 0 ? equipmentTaskBeanList2.size() / onceUpLoadSize : equipmentTaskBeanList2.size() / onceUpLoadSize + 1;
                            }
                            // The paging is the same as for 设备巡检, with default size 10 and a
                            // getUploadPageSize override. Only the label text "维保设备" differs, for
                            // example "维保设备： 1~10".
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    int minRange = i * onceUpLoadSize;
                                    int maxRang;
                                    if (i == 0) {
                                        maxRang = onceUpLoadSize;
                                    } else {
                                        maxRang = Math.min((i * onceUpLoadSize) + onceUpLoadSize, equipmentTaskBeanList2.size());
                                    }
                                    List<Object> trashPointList = new ArrayList<>();
                                    List<EquipmentBean> info = equipmentModel.UploadEquipmentBean(bean.getTaskId(), minRange, maxRang);
                                    List<Object> mUploadFiles = new ArrayList<>();
                                    String path = "";
                                    for (EquipmentBean taskPoint : info) {
                                        if (taskPoint != null) {
                                            trashPointList.add(taskPoint);
                                            List<EquipmentFileBean> uploadFileList = equipmentModel.getFiles(taskPoint.getTaskId(), taskPoint.getTeId());
                                            mUploadFiles.addAll(uploadFileList);
                                        }
                                    }
                                    if (mUploadFiles.size() > 0) {
                                        Object bean1 = mUploadFiles.get(0);
                                        if (bean1 instanceof EquipmentFileBean) {
                                            path = ((EquipmentFileBean) bean1).getFilePath();
                                        }
                                    }
                                    minRange = minRange == 0 ? 1 : minRange + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("设备维保", "维保设备： " + minRange + "~" + maxRang, bean, mUploadFiles, path, trashPointList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<EquipmentBean> info = new ArrayList<>();
                                List<Object> mUploadFiles = new ArrayList<>();
                                String path = "";
                                if (CommonUtils.isListEmpty(equipmentTaskBeanList2)) {
                                    equipmentTaskBeanList2 = new ArrayList<>();
                                }
                                for (EquipmentBean taskPoint : equipmentTaskBeanList2) {
                                    if (taskPoint != null) {
                                        info.add(taskPoint);
                                        List<EquipmentFileBean> uploadFileList = equipmentModel.getFiles(taskPoint.getTaskId(), taskPoint.getTeId());
                                        mUploadFiles.addAll(uploadFileList);
                                    }
                                }
                                if (mUploadFiles.size() > 0) {
                                    Object bean1 = mUploadFiles.get(0);
                                    if (bean1 instanceof EquipmentFileBean) {
                                        path = ((EquipmentFileBean) bean1).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                // The count comes from equipmentTaskBeanList2.size(), the full
                                // list, including null entries. An empty list yields the plain
                                // label "维保设备".
                                if (equipmentTaskBeanList2.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("设备维保", "维保设备： 1 ~" + equipmentTaskBeanList2.size(), bean, mUploadFiles, path, info);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("设备维保", "维保设备", bean, mUploadFiles, path, info);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            // Unlike 设备巡检, the space group for 设备维保 is built after the equipment
                            // groups, so it becomes the last group of the task. It uses its own
                            // mUploadFiles list, separate from the ones inside the branches above.
                            List<Object> mUploadFiles = new ArrayList<>();
                            String name = "";
                            List<EquipmentTaskBean> spaceBeanList = equipmentModel.UploadSpaceBean(bean.getTaskId());
                            if (!CommonUtils.isListEmpty(spaceBeanList)) {
                                for (EquipmentTaskBean equipmentTaskBean : spaceBeanList) {
                                    if (equipmentTaskBean != null) {
                                        List<SpaceFileBean> spaceFileBeans = equipmentModel.getSpaceFiles(equipmentTaskBean.getTaskId(), equipmentTaskBean.getTsId());
                                        mUploadFiles.addAll(spaceFileBeans);
                                    }
                                }
                                if (mUploadFiles.size() > 0) {
                                    Object bean1 = mUploadFiles.get(0);
                                    if (bean1 instanceof SpaceFileBean) {
                                        name = ((SpaceFileBean) bean1).getFilePath();
                                    }
                                }
                                // The space group again carries null items and a "设备空间： 1 ~n"
                                // label, where n counts every row UploadSpaceBean returned. It is
                                // skipped entirely when there are no spaces.
                                UploadNewInfoBean spaceInfoBean = new UploadNewInfoBean
                                        ("设备维保", "设备空间： 1 ~" + spaceBeanList.size(), bean, mUploadFiles, name, null);
                                infoBeanList.add(spaceInfoBean);
                            }
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "消防巡检":
                // Fire-inspection tasks use type code "3"; the body mirrors 设备维保 step for step:
                // equipment groups first, then the optional space group last.
                List<EquipmentTaskBean> equipmentTaskBeanList3 = equipmentModel.updateEquipmentTaskBeanList("3");
                if (!CommonUtils.isListEmpty(equipmentTaskBeanList3)) {
                    for (EquipmentTaskBean bean : equipmentTaskBeanList3) {
                        if (bean != null) {
                            UploadNewBean uploadNewBean = new UploadNewBean(bean.getPlanName() + "\n任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            List<EquipmentBean> equipmentTaskBeanList2 = equipmentModel.UploadEquipmentBean(bean.getTaskId());
                            int onceUpLoadSize = 10;
                            if (bean.getUploadPageSize() != 0) {
                                onceUpLoadSize = bean.getUploadPageSize();
                            }
                            int pageNum = 0;
                            if (equipmentTaskBeanList2.size() > onceUpLoadSize) {
                                pageNum = equipmentTaskBeanList2.size() % onceUpLoadSize == 0 ? equipmentTaskBeanList2.size() / onceUpLoadSize : equipmentTaskBeanList2.size() / onceUpLoadSize + 1;
                            }
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    int minRange = i * onceUpLoadSize;
                                    int maxRang;
                                    if (i == 0) {
                                        maxRang = onceUpLoadSize;
                                    } else {
                                        maxRang = Math.min((i * onceUpLoadSize) + onceUpLoadSize, equipmentTaskBeanList2.size());
                                    }
                                    List<Object> trashPointList = new ArrayList<>();
                                    // Group items for 消防巡检 come from the same ranged
                                    // UploadEquipmentBean query used by the other two equipment
                                    // types, filtered only by this task's id.
                                    List<EquipmentBean> info = equipmentModel.UploadEquipmentBean(bean.getTaskId(), minRange, maxRang);
                                    List<Object> mUploadFiles = new ArrayList<>();
                                    String path = "";
                                    for (EquipmentBean taskPoint : info) {
                                        if (taskPoint != null) {
                                            trashPointList.add(taskPoint);
                                            List<EquipmentFileBean> uploadFileList = equipmentModel.getFiles(taskPoint.getTaskId(), taskPoint.getTeId());
                                            mUploadFiles.addAll(uploadFileList);
                                        }
                                    }
                                    if (mUploadFiles.size() > 0) {
                                        Object bean1 = mUploadFiles.get(0);
                                        if (bean1 instanceof EquipmentFileBean) {
                                            path = ((EquipmentFileBean) bean1).getFilePath();
                                        }
                                    }
                                    // Labels read "消防设备： " plus the range; for 15 devices in
                                    // groups of 10, these are "消防设备： 1~10" and "消防设备： 11~15".
                                    minRange = minRange == 0 ? 1 : minRange + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("消防巡检", "消防设备： " + minRange + "~" + maxRang, bean, mUploadFiles, path, trashPointList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<EquipmentBean> info = new ArrayList<>();
                                List<Object> mUploadFiles = new ArrayList<>();
                                String path = "";
                                if (CommonUtils.isListEmpty(equipmentTaskBeanList2)) {
                                    equipmentTaskBeanList2 = new ArrayList<>();
                                }
                                for (EquipmentBean taskPoint : equipmentTaskBeanList2) {
                                    if (taskPoint != null) {
                                        info.add(taskPoint);
                                        List<EquipmentFileBean> uploadFileList = equipmentModel.getFiles(taskPoint.getTaskId(), taskPoint.getTeId());
                                        mUploadFiles.addAll(uploadFileList);
                                    }
                                }
                                if (mUploadFiles.size() > 0) {
                                    Object bean1 = mUploadFiles.get(0);
                                    if (bean1 instanceof EquipmentFileBean) {
                                        path = ((EquipmentFileBean) bean1).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                if (equipmentTaskBeanList2.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("消防巡检", "消防设备： 1 ~" + equipmentTaskBeanList2.size(), bean, mUploadFiles, path, info);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("消防巡检", "消防设备", bean, mUploadFiles, path, info);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            List<Object> mUploadFiles = new ArrayList<>();
                            String name = "";
                            List<EquipmentTaskBean> spaceBeanList = equipmentModel.UploadSpaceBean(bean.getTaskId());
                            if (!CommonUtils.isListEmpty(spaceBeanList)) {
                                for (EquipmentTaskBean equipmentTaskBean : spaceBeanList) {
                                    if (equipmentTaskBean != null) {
                                        List<SpaceFileBean> spaceFileBeans = equipmentModel.getSpaceFiles(equipmentTaskBean.getTaskId(), equipmentTaskBean.getTsId());
                                        mUploadFiles.addAll(spaceFileBeans);
                                    }
                                }
                                if (mUploadFiles.size() > 0) {
                                    Object bean1 = mUploadFiles.get(0);
                                    if (bean1 instanceof SpaceFileBean) {
                                        name = ((SpaceFileBean) bean1).getFilePath();
                                    }
                                }
                                // The space group for 消防巡检 is labelled "设备空间： 1 ~n" and appended
                                // after the equipment groups, as in 设备维保.
                                UploadNewInfoBean spaceInfoBean = new UploadNewInfoBean
                                        ("消防巡检", "设备空间： 1 ~" + spaceBeanList.size(), bean, mUploadFiles, name, null);
                                infoBeanList.add(spaceInfoBean);
                            }
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "安全巡更":
                List<SecureBean> secureBeanList = secureModel.updateInspectionPlanList();
                if (!CommonUtils.isListEmpty(secureBeanList)) {
                    for (SecureBean bean : secureBeanList) {
                        if (bean != null) {
                            UploadNewBean uploadNewBean = new UploadNewBean(bean.getPlanName() + "\n任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            // Security patrol points come from secureModel. Like 品质核查, this type
                            // defaults to 5 points per group, with a non-zero getUploadPointPager
                            // taking over.
                            List<SecurePoint> taskPointList = secureModel.UploadTaskPointList(bean.getTaskId());
                            if (CommonUtils.isListEmpty(taskPointList)) {
                                taskPointList = new ArrayList<>();
                            }
                            int onceUpLoadSize = 5;
                            if (bean.getUploadPointPager() != 0) {
                                onceUpLoadSize = bean.getUploadPointPager();
                            }
                            int pageNum = 0;
                            if (taskPointList.size() > onceUpLoadSize) {
                                // With 7 points and the default size of 5, 7 % 5 is 2, so pageNum
                                // = 7 / 5 + 1 = 2 and the bounds are (0, 5) and (5, 7).
                                pageNum = taskPointList.size() % onceUpLoadSize == 0 ? taskPointList.size() / onceUpLoadSize : taskPointList.size() / onceUpLoadSize + 1;
                            }
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    int minRange = i * onceUpLoadSize;
                                    int maxRang;
                                    if (i == 0) {
                                        maxRang = onceUpLoadSize;
                                    } else {
                                        maxRang = Math.min((i * onceUpLoadSize) + onceUpLoadSize, taskPointList.size());
                                    }
                                    List<Object> trashPointList = new ArrayList<>();
                                    List<SecurePoint> info = secureModel.UploadTaskPointList(bean.getTaskId(), minRange, maxRang);
                                    List<Object> mUploadFiles = new ArrayList<>();
                                    String path = "";
                                    for (SecurePoint taskPoint : info) {
                                        if (taskPoint != null) {
                                            trashPointList.add(taskPoint);
                                            // SecureFile files are looked up per point by its task
                                            // id and point id. path keeps the first file's path,
                                            // or "" when the group has no files.
                                            List<SecureFile> uploadFileList = secureModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                            mUploadFiles.addAll(uploadFileList);
                                        }
                                    }
                                    if (mUploadFiles.size() > 0) {
                                        Object bean1 = mUploadFiles.get(0);
                                        if (bean1 instanceof SecureFile) {
                                            path = ((SecureFile) bean1).getFilePath();
                                        }
                                    }
                                    minRange = minRange == 0 ? 1 : minRange + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("安全巡更", "任务点位： " + minRange + "~" + maxRang, bean, mUploadFiles, path, trashPointList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<SecurePoint> info = new ArrayList<>();
                                List<Object> mUploadFiles = new ArrayList<>();
                                String path = "";
                                if (CommonUtils.isListEmpty(taskPointList)) {
                                    taskPointList = new ArrayList<>();
                                }
                                for (SecurePoint taskPoint : taskPointList) {
                                    if (taskPoint != null) {
                                        info.add(taskPoint);
                                        List<SecureFile> uploadFileList = secureModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                        mUploadFiles.addAll(uploadFileList);
                                    }
                                }
                                if (mUploadFiles.size() > 0) {
                                    Object bean1 = mUploadFiles.get(0);
                                    if (bean1 instanceof SecureFile) {
                                        path = ((SecureFile) bean1).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                // A task whose points fit in one group is labelled "任务点位： 1 ~n",
                                // with n counting the full point list; an empty list gives plain
                                // "任务点位".
                                if (taskPointList.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("安全巡更", "任务点位： 1 ~" + taskPointList.size(), bean, mUploadFiles, path, info);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("安全巡更", "任务点位", bean, mUploadFiles, path, info);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "环境保洁":
                List<AmbientBean> ambientBeanList = ambientModel.updateInspectionPlanList();
                if (!CommonUtils.isListEmpty(ambientBeanList)) {
                    for (AmbientBean bean : ambientBeanList) {
                        if (bean != null) {
                            UploadNewBean uploadNewBean = new UploadNewBean(bean.getPlanName() + "\n任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            // Cleaning tasks (环境保洁) use ambientModel with AmbientPoint and
                            // AmbientFile; the default group size is again 5, overridden by a
                            // non-zero getUploadPointPager.
                            List<AmbientPoint> taskPointList = ambientModel.UploadTaskPointList(bean.getTaskId());
                            if (CommonUtils.isListEmpty(taskPointList)) {
                                taskPointList = new ArrayList<>();
                            }
                            int onceUpLoadSize = 5;
                            if (bean.getUploadPointPager() != 0) {
                                onceUpLoadSize = bean.getUploadPointPager();
                            }
                            int pageNum = 0;
                            if (taskPointList.size() > onceUpLoadSize) {
                                pageNum = taskPointList.size() % onceUpLoadSize == 0 ? taskPointList.size() / onceUpLoadSize : taskPointList.size() / onceUpLoadSize + 1;
                            }
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    int minRange = i * onceUpLoadSize;
                                    int maxRang;
                                    if (i == 0) {
                                        maxRang = onceUpLoadSize;
                                    } else {
                                        maxRang = Math.min((i * onceUpLoadSize) + onceUpLoadSize, taskPointList.size());
                                    }
                                    List<Object> trashPointList = new ArrayList<>();
                                    // The ranged AmbientPoint query uses this task's id and the
                                    // group bounds. The loop below keeps only the non-null points
                                    // of that result as the group's items.
                                    List<AmbientPoint> info = ambientModel.UploadTaskPointList(bean.getTaskId(), minRange, maxRang);
                                    List<Object> mUploadFiles = new ArrayList<>();
                                    String path = "";
                                    for (AmbientPoint taskPoint : info) {
                                        if (taskPoint != null) {
                                            trashPointList.add(taskPoint);
                                            List<AmbientFile> uploadFileList = ambientModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                            mUploadFiles.addAll(uploadFileList);
                                        }
                                    }
                                    if (mUploadFiles.size() > 0) {
                                        Object bean1 = mUploadFiles.get(0);
                                        if (bean1 instanceof AmbientFile) {
                                            path = ((AmbientFile) bean1).getFilePath();
                                        }
                                    }
                                    // For 11 points in groups of 5, the bounds (0, 5), (5, 10),
                                    // (10, 11) are shown as "1~5", "6~10" and "11~11".
                                    minRange = minRange == 0 ? 1 : minRange + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("环境保洁", "任务点位： " + minRange + "~" + maxRang, bean, mUploadFiles, path, trashPointList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<AmbientPoint> info = new ArrayList<>();
                                List<Object> mUploadFiles = new ArrayList<>();
                                String path = "";
                                if (CommonUtils.isListEmpty(taskPointList)) {
                                    taskPointList = new ArrayList<>();
                                }
                                for (AmbientPoint taskPoint : taskPointList) {
                                    if (taskPoint != null) {
                                        info.add(taskPoint);
                                        List<AmbientFile> uploadFileList = ambientModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                        mUploadFiles.addAll(uploadFileList);
                                    }
                                }
                                if (mUploadFiles.size() > 0) {
                                    Object bean1 = mUploadFiles.get(0);
                                    if (bean1 instanceof AmbientFile) {
                                        path = ((AmbientFile) bean1).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                if (taskPointList.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("环境保洁", "任务点位： 1 ~" + taskPointList.size(), bean, mUploadFiles, path, info);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("环境保洁", "任务点位", bean, mUploadFiles, path, info);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "绿化养护":
                List<GreenBean> greenBeanList = greenModel.updateInspectionPlanList();
                if (!CommonUtils.isListEmpty(greenBeanList)) {
                    for (GreenBean bean : greenBeanList) {
                        if (bean != null) {
                            UploadNewBean uploadNewBean = new UploadNewBean(bean.getPlanName() + "\n任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            // Greening tasks (绿化养护) follow the same scheme through greenModel,
                            // with GreenPoint items, GreenFile files and a default group size of
                            // 5.
                            List<GreenPoint> taskPointList = greenModel.UploadTaskPointList(bean.getTaskId());
                            if (CommonUtils.isListEmpty(taskPointList)) {
                                taskPointList = new ArrayList<>();
                            }
                            int onceUpLoadSize = 5;
                            if (bean.getUploadPointPager() != 0) {
                                onceUpLoadSize = bean.getUploadPointPager();
                            }
                            int pageNum = 0;
                            if (taskPointList.size() > onceUpLoadSize) {
                                // With 20 points and groups of 5, 20 % 5 is 0, so pageNum = 4 and
                                // the last bounds are (15, min(20, 20)) = (15, 20).
                                pageNum = taskPointList.size() % onceUpLoadSize == 0 ? taskPointList.size() / onceUpLoadSize : taskPointList.size() / onceUpLoadSize + 1;
                            }
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    int minRange = i * onceUpLoadSize;
                                    int maxRang;
                                    if (i == 0) {
                                        maxRang = onceUpLoadSize;
                                    } else {
                                        maxRang = Math.min((i * onceUpLoadSize) + onceUpLoadSize, taskPointList.size());
                                    }
                                    List<Object> trashPointList = new ArrayList<>();
                                    List<GreenPoint> info = greenModel.UploadTaskPointList(bean.getTaskId(), minRange, maxRang);
                                    List<Object> mUploadFiles = new ArrayList<>();
                                    String path = "";
                                    for (GreenPoint taskPoint : info) {
                                        if (taskPoint != null) {
                                            trashPointList.add(taskPoint);
                                            // Every GreenFile returned for a point is kept, unlike
                                            // 品质督查, which drops files whose paths start with
                                            // "http".
                                            List<GreenFile> uploadFileList = greenModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                            mUploadFiles.addAll(uploadFileList);
                                        }
                                    }
                                    if (mUploadFiles.size() > 0) {
                                        Object bean1 = mUploadFiles.get(0);
                                        if (bean1 instanceof GreenFile) {
                                            path = ((GreenFile) bean1).getFilePath();
                                        }
                                    }
                                    minRange = minRange == 0 ? 1 : minRange + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("绿化养护", "任务点位： " + minRange + "~" + maxRang, bean, mUploadFiles, path, trashPointList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<GreenPoint> info = new ArrayList<>();
                                List<Object> mUploadFiles = new ArrayList<>();
                                String path = "";
                                if (CommonUtils.isListEmpty(taskPointList)) {
                                    taskPointList = new ArrayList<>();
                                }
                                for (GreenPoint taskPoint : taskPointList) {
                                    if (taskPoint != null) {
                                        info.add(taskPoint);
                                        List<GreenFile> uploadFileList = greenModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                        mUploadFiles.addAll(uploadFileList);
                                    }
                                }
                                if (mUploadFiles.size() > 0) {
                                    Object bean1 = mUploadFiles.get(0);
                                    if (bean1 instanceof GreenFile) {
                                        path = ((GreenFile) bean1).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                if (taskPointList.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("绿化养护", "任务点位： 1 ~" + taskPointList.size(), bean, mUploadFiles, path, info);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("绿化养护", "任务点位", bean, mUploadFiles, path, info);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "四害消杀":
                List<PestBean> pestBeanList = pestModel.updateInspectionPlanList();
                if (!CommonUtils.isListEmpty(pestBeanList)) {
                    for (PestBean bean : pestBeanList) {
                        if (bean != null) {
                            UploadNewBean uploadNewBean = new UploadNewBean(bean.getPlanName() + "\n任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            // Pest-control tasks (四害消杀) use pestModel, PestPoint and PestFile. The
                            // group size defaults to 5 and is overridden by a non-zero
                            // getUploadPointPager.
                            List<PestPoint> taskPointList = pestModel.UploadTaskPointList(bean.getTaskId());
                            if (CommonUtils.isListEmpty(taskPointList)) {
                                taskPointList = new ArrayList<>();
                            }
                            int onceUpLoadSize = 5;
                            if (bean.getUploadPointPager() != 0) {
                                onceUpLoadSize = bean.getUploadPointPager();
                            }
                            int pageNum = 0;
                            if (taskPointList.size() > onceUpLoadSize) {
                                pageNum = taskPointList.size() % onceUpLoadSize == 0 ? taskPointList.size() / onceUpLoadSize : taskPointList.size() / onceUpLoadSize + 1;
                            }
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    int minRange = i * onceUpLoadSize;
                                    int maxRang;
                                    if (i == 0) {
                                        maxRang = onceUpLoadSize;
                                    } else {
                                        maxRang = Math.min((i * onceUpLoadSize) + onceUpLoadSize, taskPointList.size());
                                    }
                                    List<Object> trashPointList = new ArrayList<>();
                                    // Each group's PestPoint items come from the ranged query
                                    // rather than from taskPointList, so the model decides what
                                    // each range holds.
                                    List<PestPoint> info = pestModel.UploadTaskPointList(bean.getTaskId(), minRange, maxRang);
                                    List<Object> mUploadFiles = new ArrayList<>();
                                    String path = "";
                                    for (PestPoint taskPoint : info) {
                                        if (taskPoint != null) {
                                            trashPointList.add(taskPoint);
                                            List<PestFile> uploadFileList = pestModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                            mUploadFiles.addAll(uploadFileList);
                                        }
                                    }
                                    if (mUploadFiles.size() > 0) {
                                        Object bean1 = mUploadFiles.get(0);
                                        if (bean1 instanceof PestFile) {
                                            path = ((PestFile) bean1).getFilePath();
                                        }
                                    }
                                    // A task with 6 points in groups of 5 produces "任务点位： 1~5" and
                                    // "任务点位： 6~6".
                                    minRange = minRange == 0 ? 1 : minRange + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("四害消杀", "任务点位： " + minRange + "~" + maxRang, bean, mUploadFiles, path, trashPointList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<PestPoint> info = new ArrayList<>();
                                List<Object> mUploadFiles = new ArrayList<>();
                                String path = "";
                                if (CommonUtils.isListEmpty(taskPointList)) {
                                    taskPointList = new ArrayList<>();
                                }
                                for (PestPoint taskPoint : taskPointList) {
                                    if (taskPoint != null) {
                                        info.add(taskPoint);
                                        List<PestFile> uploadFileList = pestModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                        mUploadFiles.addAll(uploadFileList);
                                    }
                                }
                                if (mUploadFiles.size() > 0) {
                                    Object bean1 = mUploadFiles.get(0);
                                    if (bean1 instanceof PestFile) {
                                        path = ((PestFile) bean1).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                if (taskPointList.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("四害消杀", "任务点位： 1 ~" + taskPointList.size(), bean, mUploadFiles, path, info);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("四害消杀", "任务点位", bean, mUploadFiles, path, info);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "垃圾清运":
                List<TrashBean> trashBeanList = trashModel.updateInspectionPlanList();
                if (!CommonUtils.isListEmpty(trashBeanList)) {
                    for (TrashBean bean : trashBeanList) {
                        if (bean != null) {
                            UploadNewBean uploadNewBean = new UploadNewBean(bean.getPlanName() + "\n任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            // Trash-collection tasks (垃圾清运) use trashModel with TrashPoint and
                            // TrashFile, and the same default group size of 5.
                            List<TrashPoint> taskPointList = trashModel.UploadTaskPointList(bean.getTaskId());
                            if (CommonUtils.isListEmpty(taskPointList)) {
                                taskPointList = new ArrayList<>();
                            }
                            int onceUpLoadSize = 5;
                            if (bean.getUploadPointPager() != 0) {
                                onceUpLoadSize = bean.getUploadPointPager();
                            }
                            int pageNum = 0;
                            if (taskPointList.size() > onceUpLoadSize) {
                                pageNum = taskPointList.size() % onceUpLoadSize == 0 ? taskPointList.size() / onceUpLoadSize : taskPointList.size() / onceUpLoadSize + 1;
                            }
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    int minRange = i * onceUpLoadSize;
                                    int maxRang;
                                    if (i == 0) {
                                        maxRang = onceUpLoadSize;
                                    } else {
                                        maxRang = Math.min((i * onceUpLoadSize) + onceUpLoadSize, taskPointList.size());
                                    }
                                    List<Object> trashPointList = new ArrayList<>();
                                    // The ranged TrashPoint query fills this group; null entries
                                    // are skipped before their files are gathered.
                                    List<TrashPoint> info = trashModel.UploadTaskPointList(bean.getTaskId(), minRange, maxRang);
                                    List<Object> mUploadFiles = new ArrayList<>();
                                    String path = "";
                                    for (TrashPoint taskPoint : info) {
                                        if (taskPoint != null) {
                                            trashPointList.add(taskPoint);
                                            List<TrashFile> uploadFileList = trashModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                            mUploadFiles.addAll(uploadFileList);
                                        }
                                    }
                                    if (mUploadFiles.size() > 0) {
                                        Object bean1 = mUploadFiles.get(0);
                                        if (bean1 instanceof TrashFile) {
                                            path = ((TrashFile) bean1).getFilePath();
                                        }
                                    }
                                    minRange = minRange == 0 ? 1 : minRange + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("垃圾清运", "任务点位： " + minRange + "~" + maxRang, bean, mUploadFiles, path, trashPointList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<TrashPoint> info = new ArrayList<>();
                                List<Object> mUploadFiles = new ArrayList<>();
                                String path = "";
                                if (CommonUtils.isListEmpty(taskPointList)) {
                                    taskPointList = new ArrayList<>();
                                }
                                for (TrashPoint taskPoint : taskPointList) {
                                    if (taskPoint != null) {
                                        info.add(taskPoint);
                                        List<TrashFile> uploadFileList = trashModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                                        mUploadFiles.addAll(uploadFileList);
                                    }
                                }
                                if (mUploadFiles.size() > 0) {
                                    Object bean1 = mUploadFiles.get(0);
                                    if (bean1 instanceof TrashFile) {
                                        path = ((TrashFile) bean1).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                // A single-group task here is labelled from taskPointList.size(),
                                // so 3 points give "任务点位： 1 ~3".
                                if (taskPointList.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("垃圾清运", "任务点位： 1 ~" + taskPointList.size(), bean, mUploadFiles, path, info);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("垃圾清运", "任务点位", bean, mUploadFiles, path, info);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "品质督查":
                // Quality-supervision tasks (品质督查) are never paged: each task gets exactly one
                // group holding all its standards and their files, whatever the count.
                List<QualityInspectorBean> qualityInspectorBeanList = qualityModel.uploadTaskBeanList();
                if (!CommonUtils.isListEmpty(qualityInspectorBeanList)) {
                    for (QualityInspectorBean bean : qualityInspectorBeanList) {
                        if (bean != null) {
                            UploadNewBean uploadNewBean = new UploadNewBean(bean.getPlanName() + "\n任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            // Standards come from qualityModel by task id. An empty result becomes
                            // a fresh list, so the loop and the size check below work on a real
                            // list.
                            List<QualityInspStandard> inspStandardList = qualityModel.uploadStandardBean(bean.getTaskId());
                            if (CommonUtils.isListEmpty(inspStandardList)) {
                                inspStandardList = new ArrayList<>();
                            }
                            List<Object> mUploadFiles = new ArrayList<>();
                            List<Object> info = new ArrayList<>();
                            String path = "";
                            if (CommonUtils.isListEmpty(inspStandardList)) {
                                inspStandardList = new ArrayList<>();
                            }
                            for (QualityInspStandard taskPoint : inspStandardList) {
                                if (taskPoint != null) {
                                    info.add(taskPoint);
                                    // Files for a standard are keyed by four values: task id,
                                    // score item id, item id and task-standard id, all read from
                                    // the standard itself.
                                    List<QuestionFileBean> uploadFileList = qualityModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getScoreItemID(), taskPoint.getItemId(), taskPoint.getTaskStandardId());
                                    // only local files still need uploading
                                    for (QuestionFileBean bean1 : uploadFileList) {
                                        // The check is a case-sensitive prefix match, so paths
                                        // starting with "https" are dropped too, while "HTTP…"
                                        // would be kept. Calling getFilePath on each file means
                                        // every returned file needs a path.
                                        if (!bean1.getFilePath().startsWith("http")) {
                                            mUploadFiles.add(bean1);
                                        }
                                    }
                                }
                            }
                            // path takes the first kept file. If every file for the task was
                            // dropped by the prefix check, path stays "" and the group's file list
                            // is empty.
                            if (mUploadFiles.size() > 0) {
                                Object bean1 = mUploadFiles.get(0);
                                if (bean1 instanceof QuestionFileBean) {
                                    path = ((QuestionFileBean) bean1).getFilePath();
                                }
                            }
                            UploadNewInfoBean uploadNewInfoBean;
                            // The label counts all standards, including nulls and standards with
                            // no kept files, for example "检查标准： 1 ~4" for four standards.
                            if (inspStandardList.size() > 0) {
                                uploadNewInfoBean = new UploadNewInfoBean
                                        ("品质督查", "检查标准： 1 ~" + inspStandardList.size(), bean, mUploadFiles, path, info);
                            } else {
                                uploadNewInfoBean = new UploadNewInfoBean
                                        ("品质督查", "检查标准", bean, mUploadFiles, path, info);
                            }
                            infoBeanList.add(uploadNewInfoBean);

                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "查验计划":
                List<LineRoomInspectionBean> lineRoomInspectionList = lineRoomInspectionModel.getUpLoadLineRoomInspectionList();
                if (!CommonUtils.isListEmpty(lineRoomInspectionList)) {
                    for (LineRoomInspectionBean lineRoomInspectionBean : lineRoomInspectionList) {
                        if (lineRoomInspectionBean != null) {
                            // The header puts the community name in 【】 brackets, then the batch
                            // name, a line break and the task number from getTaskNo.
                            UploadNewBean uploadNewBean = new UploadNewBean("【" + lineRoomInspectionBean.getCommName() + "】 " + lineRoomInspectionBean.getBatchName() + "\n任务编号：" + lineRoomInspectionBean.getTaskNo());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            List<InspectionRoomBean> inspectionRoomBeanList = lineRoomInspectionModel.getUpLoadInspectionRoomList(lineRoomInspectionBean.getTaskId());
                            if (CommonUtils.isListEmpty(inspectionRoomBeanList)) {
                                inspectionRoomBeanList = new ArrayList<>();
                            }
                            // Rooms are grouped ten at a time with no per-task override, so 10
                            // rooms stay in one group and 11 rooms give pageNum = 11 / 10 + 1 = 2.
                            int onCeUpLoadSize = 10;
                            int pageNum = 0;
                            if (inspectionRoomBeanList.size() > onCeUpLoadSize) {
                                pageNum = inspectionRoomBeanList.size() % onCeUpLoadSize == 0 ? inspectionRoomBeanList.size() / onCeUpLoadSize : inspectionRoomBeanList.size() / onCeUpLoadSize + 1;
                            }
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    // startIndex holds the zero-based start of
                                    // the group and endIndex its end. 23 rooms give (0, 10), (10,
                                    // 20), (20, 23).
                                    int startIndex = i * onCeUpLoadSize;
                                    int endIndex;
                                    if (i == 0) {
                                        endIndex = onCeUpLoadSize;
                                    } else {
                                        endIndex = Math.min((i * onCeUpLoadSize) + onCeUpLoadSize, inspectionRoomBeanList.size());
                                    }

                                    List<Object> inspectionBeanList = new ArrayList<>();
                                    // Rooms for this group come from the ranged
                                    // getUpLoadInspectionRoomList query, using the task id and the
                                    // two indexes shown above.
                                    List<InspectionRoomBean> InspectionRoomBeanList = lineRoomInspectionModel.getUpLoadInspectionRoomList(lineRoomInspectionBean.getTaskId(), startIndex, endIndex);
                                    List<Object> mUploadFileList = new ArrayList<>();
                                    String path = "";

                                    for (InspectionRoomBean inspectionRoomBean : InspectionRoomBeanList) {
                                        if (inspectionRoomBean != null) {
                                            inspectionBeanList.add(inspectionRoomBean);
                                            // getUploadRoomFileList takes the whole room bean
                                            // rather than ids, and every file it returns is
                                            // appended in room order.
                                            mUploadFileList.addAll(lineRoomInspectionModel.getUploadRoomFileList(inspectionRoomBean));
                                        }
                                    }

                                    if (mUploadFileList.size() > 0) {
                                        Object bean = mUploadFileList.get(0);
                                        // path is filled only if the first file is a
                                        // RoomDrawingsBean; otherwise it stays "" even when the
                                        // group holds files.
                                        if (bean instanceof RoomDrawingsBean) {
                                            path = ((RoomDrawingsBean) bean).getFilePath();
                                        }
                                    }
                                    // startIndex is turned into a one-based label here, so 23
                                    // rooms show as "查验房屋： 1~10", "11~20" and "21~23".
                                    startIndex = startIndex == 0 ? 1 : startIndex + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("查验计划", "查验房屋： " + startIndex + "~" + endIndex, lineRoomInspectionBean, mUploadFileList, path, inspectionBeanList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<InspectionRoomBean> InspectionRoomBeanList = new ArrayList<>();
                                List<Object> mUploadFileList = new ArrayList<>();
                                String path = "";

                                for (InspectionRoomBean inspectionRoomBean : inspectionRoomBeanList) {
                                    if (inspectionRoomBean != null) {
                                        InspectionRoomBeanList.add(inspectionRoomBean);
                                        mUploadFileList.addAll(lineRoomInspectionModel.getUploadRoomFileList(inspectionRoomBean));
                                    }
                                }
                                if (mUploadFileList.size() > 0) {
                                    Object bean = mUploadFileList.get(0);
                                    if (bean instanceof RoomDrawingsBean) {
                                        path = ((RoomDrawingsBean) bean).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                // For ten rooms or fewer, one group labelled "查验房屋： 1 ~n" is
                                // built. With no rooms, the label is plain "查验房屋" and the lists
                                // are empty.
                                if (inspectionRoomBeanList.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("查验计划", "查验房屋： 1 ~" + inspectionRoomBeanList.size(), lineRoomInspectionBean, mUploadFileList, path, InspectionRoomBeanList);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("查验计划", "查验房屋", lineRoomInspectionBean, mUploadFileList, path, InspectionRoomBeanList);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
            case "查验整改":
                List<LineRoomRectifyBean> lineRoomRectifyList = lineRoomRectifyModel.getUpLoadLineRoomInspectionList();
                if (!CommonUtils.isListEmpty(lineRoomRectifyList)) {
                    for (LineRoomRectifyBean lineRoomRectifyBean : lineRoomRectifyList) {
                        if (lineRoomRectifyBean != null) {
                            // Rectification headers show only the community name and task number,
                            // without the 【】 brackets or the batch name used by 查验计划.
                            UploadNewBean uploadNewBean = new UploadNewBean(lineRoomRectifyBean.getCommName() + "\n任务编号：" + lineRoomRectifyBean.getTaskNo());
                            List<UploadNewInfoBean> infoBeanList = new ArrayList<>();
                            List<RectifyRoomBean> RectifyRoomBeanList = lineRoomRectifyModel.getUpLoadRectifyRoomList(lineRoomRectifyBean.getTaskId());
                            if (CommonUtils.isListEmpty(RectifyRoomBeanList)) {
                                RectifyRoomBeanList = new ArrayList<>();
                            }
                            // Rectification rooms use the same fixed group size of 10 with no
                            // override, for example 31 rooms give pageNum = 31 / 10 + 1 = 4.
                            int onCeUpLoadSize = 10;
                            int pageNum = 0;
                            if (RectifyRoomBeanList.size() > onCeUpLoadSize) {
                                pageNum = RectifyRoomBeanList.size() % onCeUpLoadSize == 0 ? RectifyRoomBeanList.size() / onCeUpLoadSize : RectifyRoomBeanList.size() / onCeUpLoadSize + 1;
                            }
                            if (pageNum > 1) {
                                for (int i = 0; i < pageNum; i++) {
                                    // startIndex is the zero-based start and endIndex the end here
                                    // too: 23 rooms give (0, 10), (10, 20), (20, 23).
                                    int startIndex = i * onCeUpLoadSize;
                                    int endIndex;
                                    if (i == 0) {
                                        endIndex = onCeUpLoadSize;
                                    } else {
                                        endIndex = Math.min((i * onCeUpLoadSize) + onCeUpLoadSize, RectifyRoomBeanList.size());
                                    }

                                    List<Object> inspectionBeanList = new ArrayList<>();
                                    List<RectifyRoomBean> RectifyRoomBeanList1 = lineRoomRectifyModel.getUpLoadRectifyRoomList(lineRoomRectifyBean.getTaskId(), startIndex, endIndex);
                                    List<Object> mUploadFileList = new ArrayList<>();
                                    String path = "";

                                    for (RectifyRoomBean inspectionRoomBean : RectifyRoomBeanList1) {
                                        if (inspectionRoomBean != null) {
                                            inspectionBeanList.add(inspectionRoomBean);
                                            // Files per rectification room come from
                                            // lineRoomRectifyModel, again passing the room bean
                                            // itself.
                                            mUploadFileList.addAll(lineRoomRectifyModel.getUploadRoomFileList(inspectionRoomBean));
                                        }
                                    }

                                    if (mUploadFileList.size() > 0) {
                                        Object bean = mUploadFileList.get(0);
                                        // The path is taken only when the first file is a
                                        // RectifyDrawingsBean; otherwise path stays "".
                                        if (bean instanceof RectifyDrawingsBean) {
                                            path = ((RectifyDrawingsBean) bean).getFilePath();
                                        }
                                    }
                                    // Label bounds become one-based, so the fourth group of 31
                                    // rooms reads "整改房屋： 31~31".
                                    startIndex = startIndex == 0 ? 1 : startIndex + 1;
                                    UploadNewInfoBean uploadNewInfoBean = new UploadNewInfoBean
                                            ("查验整改", "整改房屋： " + startIndex + "~" + endIndex, lineRoomRectifyBean, mUploadFileList, path, inspectionBeanList);
                                    infoBeanList.add(uploadNewInfoBean);
                                }
                            } else {
                                List<RectifyRoomBean> inspectionRoomBeanList = new ArrayList<>();
                                List<Object> mUploadFileList = new ArrayList<>();
                                String path = "";

                                for (RectifyRoomBean inspectionRoomBean : RectifyRoomBeanList) {
                                    if (inspectionRoomBean != null) {
                                        inspectionRoomBeanList.add(inspectionRoomBean);
                                        mUploadFileList.addAll(lineRoomRectifyModel.getUploadRoomFileList(inspectionRoomBean));
                                    }
                                }
                                if (mUploadFileList.size() > 0) {
                                    Object bean = mUploadFileList.get(0);
                                    if (bean instanceof RectifyDrawingsBean) {
                                        path = ((RectifyDrawingsBean) bean).getFilePath();
                                    }
                                }
                                UploadNewInfoBean uploadNewInfoBean;
                                // The count uses the full RectifyRoomBeanList, so null rooms
                                // skipped by the loop still count; an empty list gives plain
                                // "整改房屋".
                                if (RectifyRoomBeanList.size() > 0) {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("查验整改", "整改房屋： 1 ~" + RectifyRoomBeanList.size(), lineRoomRectifyBean, mUploadFileList, path, inspectionRoomBeanList);
                                } else {
                                    uploadNewInfoBean = new UploadNewInfoBean
                                            ("查验整改", "整改房屋", lineRoomRectifyBean, mUploadFileList, path, inspectionRoomBeanList);
                                }
                                infoBeanList.add(uploadNewInfoBean);
                            }
                            uploadNewBean.setInfoBeanList(infoBeanList);
                            list.add(uploadNewBean);
                        }
                    }
                }
                break;
        }
        // The no-content view is VISIBLE only when no task produced an entry, and GONE otherwise.
        // setList is called after it even for an empty list, so the view always receives the
        // current result.
        int visible1 = CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE;
        view.setNnoContentVisible(visible1);
        view.setList(list);
    }

    @Override
    public void onBackPressed() {
        // The three codes are handled purely by value: 0 exits at once, 1 shows the exit dialog,
        // and 2 deletes this type's stored data before exiting. Any other value matches no case,
        // so the back press does nothing.
        int type = view.isUploaded();
        switch (type) {
            case 0:
                view.exit();
                break;
            case 1:
                view.showExitDialog();
                break;
            case 2:
                // The message is shown first, then clearUploadedData runs to completion in this
                // call. Only after that is the exit scheduled through xUtils' task controller.
                view.showMsg("正在清理数据");
                clearUploadedData();
                // The exit is delayed by 1000 ms after the clearing step returns, leaving the
                // "正在清理数据" message on screen for that time.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public void exitDelayed() {
        // Uses the view's own postDelayed rather than x.task(), with the same 1000 ms delay before
        // view.exit.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }

    /**
     * Calls deleteAll on the model for the current typeName, using the same thirteen labels as
     * buildUploadList. The three equipment labels pass the codes "1", "2" and "3" that were used
     * to list their tasks. A label with no case deletes nothing, and a null typeName throws here
     * just as it would in buildUploadList.
     */
    private void clearUploadedData() {
        switch (typeName) {
            case "品质核查":
                inspectionPlanModel.deleteAll();
                break;
            case "公区巡查":
                publicModel.deleteAll();
                break;
            case "设备巡检":
                equipmentModel.deleteAll("1");
                break;
            case "设备维保":
                equipmentModel.deleteAll("2");
                break;
            case "消防巡检":
                equipmentModel.deleteAll("3");
                break;
            case "安全巡更":
                secureModel.deleteAll();
                break;
            case "环境保洁":
                ambientModel.deleteAll();
                break;
            case "绿化养护":
                greenModel.deleteAll();
                break;
            case "四害消杀":
                pestModel.deleteAll();
                break;
            case "垃圾清运":
                trashModel.deleteAll();
                break;
            case "品质督查":
                qualityModel.deleteAll();
                break;
            case "查验计划":
                lineRoomInspectionModel.deleteAll();
                break;
            case "查验整改":
                lineRoomRectifyModel.deleteAll();
                break;
        }
    }

}
