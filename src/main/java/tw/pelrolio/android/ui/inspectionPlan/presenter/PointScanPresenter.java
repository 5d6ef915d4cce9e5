/*
 * Drives a screen listing a task's inspection points and decides what the user may do at each one:
 * open it, scan its code, photograph it, report an incident or mark it complete. In online mode,
 * checks and writes go through InspectionPlanModel. In offline mode, set by handleResult, a
 * point's didTime stands for a scan, and the view loads, saves and completes points keyed by
 * offlineTaskKey and tpId. selectedPoint, set by the point actions, and currentPoint, set by
 * offline code matches, are read back by later callbacks such as editPicture, reportIncident,
 * onScanSucceeded and saveUploadedFiles. handleResult must run before setTask, which branches on
 * offlineMode.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointManagePresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskPointCheckView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡检计划点位查看的Presenter
 */
public class PointScanPresenter implements PointManagePresenter {
    private final TaskPointCheckView view;
    private final InspectionPlanModel planModel;
    private final LineReportModel lineReportModel;
    private final UserRepository appSession;
    /**
     * Filled in setTask. Its code and name are stamped on every online scan record, so the scan
     * paths depend on setTask having found a user.
     */
    private UserInfo currentUser;
    /**
     * Offline, setTask allows this to be null. Online paths read its taskId, endTime, planState
     * and lastPointScanTime without null checks, so they rely on setTask having rejected a null
     * bean.
     */
    private TaskBean taskBean;
    /**
     * Point of the latest open, scan, photo, report or complete action. The photo, incident and
     * upload callbacks that arrive later act on this point.
     */
    private TaskPoint selectedPoint;
    private boolean isNewTask;
    private boolean offlineMode = false;
    /**
     * Key handed to the view for offline loading, completing and removing points. When offline,
     * setTask rejects a blank key.
     */
    private String offlineTaskKey = "";
    /**
     * Holds only the pointState 0 points given to setTaskPoints, sorted by sort. Scanned codes are
     * matched against pointId here.
     */
    private List<TaskPoint> pointList = new ArrayList<>();// 离线点位列表
    /**
     * When true, offline open, photo, report and complete are refused for a point whose didTime is
     * blank.
     */
    private boolean mustScanFirst = false;// 是否必须先扫码
    /**
     * Comma-joined photo paths built by reportTaskPoint and sent with online reports by
     * reportIncident.
     */
    private String photoPaths;
    /**
     * Description from the latest addPicture call, passed on later by saveUploadedFiles.
     */
    private String photoDesc = "";
    private String photoLabel = "";
    private List<TaskPoint> scanPointList;
    /**
     * Set by offline code matches before view.scanPoint. onScanSucceeded opens this point, so it
     * must be the one that was last matched.
     */
    private TaskPoint currentPoint; // 当前点位

    /**
     * Builds its own models and takes the user repository from SessionManager. Nothing is loaded
     * until setTask.
     */
    public PointScanPresenter(TaskPointCheckView view) {
        this.view = view;
        this.planModel = new InspectionPlanModel();
        this.lineReportModel = new LineReportModel();
        this.appSession = SessionManager.getInstance();
        scanPointList = new ArrayList<>();
    }


    /**
     * Sets up the view's list and listeners before validating, so the view is initialised even
     * when the check fails and delayExit is called with 1000. Online, both taskBean and a
     * logged-in user are needed; offline, only a non-blank offlineTaskKey. Passing the check leads
     * to init.
     */
    @Override
    public void setTask(TaskBean taskBean, boolean isNewTask) {
        this.taskBean = taskBean;
        this.isNewTask = isNewTask;
        view.initRecyclerView();
        view.initListener();
        currentUser = appSession.getUserInfo();
        if (!offlineMode) {
            if (taskBean == null || currentUser == null) {
                view.showMsg("数据异常");
                view.delayExit(1000);
                return;
            }
        } else {
            if (CommonUtils.isBlank(offlineTaskKey)) {
                view.showMsg("数据异常");
                view.delayExit(1000);
                return;
            }
        }
        init();
    }

    /**
     * Online, reloads the task's points from the model and shows them. Offline, the view loads
     * points itself for offlineTaskKey, and setTaskPoints is the entry that filters and shows such
     * a list. setIncident and completeTaskPoint call this again to refresh.
     */
    @Override
    public void init() {
        if (!offlineMode) {
            if (taskBean != null) {
                // The load and the sort run inside the Runnable given to view.post, not directly
                // in init.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // 初始化巡检计划点位信息列表
                        List<TaskPoint> list = planModel.loadInspectionPlanPointList(taskBean.getTaskId(), false);
                        scanPointList = planModel.updateInspectionPlanPointScanList(taskBean.getTaskId());
                        // 区位排序 + 是否必检排序
                        if (list.size() > 1) {
                            // Two passes: first by sort ascending, then by isMustCheck descending.
                            // Collections.sort is stable, so the second pass keeps sort order
                            // inside each must-check group. Example: A(sort 2, must 0), B(sort 1,
                            // must 0), C(sort 3, must 1) becomes B, A, C after the first pass and
                            // C, B, A after the second.
                            Collections.sort(list, new Comparator() {
                                @Override
                                public int compare(Object lhs, Object rhs) {
                                    return compareBySort((TaskPoint) lhs, (TaskPoint) rhs);
                                }

                                public int compareBySort(TaskPoint lhs, TaskPoint rhs) {
                                    // A null element compares as smaller, so nulls go to the
                                    // front. Subtracting sort values gives ascending order.
                                    if (lhs == null) {
                                        return -1;
                                    } else if (rhs == null) {
                                        return +1;
                                    }
                                    return lhs.getSort() - rhs.getSort();
                                }
                            });
                            Collections.sort(list, new Comparator() {
                                @Override
                                public int compare(Object lhs, Object rhs) {
                                    return compareByMustCheck((TaskPoint) lhs, (TaskPoint) rhs);
                                }

                                public int compareByMustCheck(TaskPoint lhs, TaskPoint rhs) {
                                    if (lhs == null) {
                                        return -1;
                                    } else if (rhs == null) {
                                        return +1;
                                    }
                                    // The operands are reversed, so a larger isMustCheck value
                                    // sorts earlier.
                                    return rhs.getIsMustCheck() - lhs.getIsMustCheck();
                                }
                            });
                        }
                        // The empty placeholder shows only when no points were loaded.
                        view.setEmptyVisibility(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
                        view.showCheckList(list, offlineMode);
                    }
                });
            }
        } else {
            view.loadTaskPoints(offlineTaskKey);
        }
    }


    /**
     * Only stores the mode flags and triggers no loading. It must come before setTask for offline
     * mode to take effect.
     */
    @Override
    public void handleResult(boolean offlineMode, String offlineTaskKey, boolean mustScanFirst) {
        this.offlineMode = offlineMode;
        this.offlineTaskKey = offlineTaskKey;
        this.mustScanFirst = mustScanFirst;
    }

    /**
     * Online, refuses when the plan state is 2, which the message reports as a completed plan, or
     * when the point is unscanned and planModel.isScan returns true for its task. Otherwise it
     * opens the detail with the point's own isScan. Offline, didTime stands for the scan. Null
     * points are ignored.
     */
    @Override
    public void openTaskPoint(TaskPoint taskPoint) {
        if (taskPoint != null) {
            this.selectedPoint = taskPoint;
            if (!offlineMode) {
                if (2 == planModel.getPlanState(taskBean.getTaskId())) {
                    view.showMsg("计划已完成，无法进行操作");
                } else if (!taskPoint.isScan() && planModel.isScan(taskPoint.getTaskId())) {
                    view.showMsg("请先扫描点位后才能进行操作");
                } else {
                    view.toInspectionObjectActivity(taskPoint.getTaskId(), taskPoint.getPointId(), offlineMode, taskPoint, taskPoint.isScan(), isNewTask);
                }
            } else {
                boolean scanFlag = true;
                if (mustScanFirst && CommonUtils.isBlank(taskPoint.getDidTime())) {
                    scanFlag = false;
                }
                if (!scanFlag) {
                    view.showMsg("请先扫描点位后才能进行操作");
                } else {
                    // scanFlag is always true here, since the false case shows the message
                    // instead.
                    view.toInspectionObjectActivity(taskPoint.getTaskId(), taskPoint.getPointId(), offlineMode, taskPoint, scanFlag, isNewTask);
                }
            }
        }
    }

    /**
     * Checks that run before the capture screen is opened with 2. Online, a completed plan or an
     * already scanned point stops it. Offline, a non-blank didTime counts as already scanned. Null
     * points are ignored.
     */
    @Override
    public void scanTaskPoint(TaskPoint taskPoint) {
        if (taskPoint != null) {
            this.selectedPoint = taskPoint;
            if (!offlineMode) {
                if (2 == planModel.getPlanState(taskBean.getTaskId())) {
                    view.showMsg("计划已完成，无法进行操作");
                    return;
                }
                if (taskPoint.isScan()) {
                    view.showMsg("该点位已经扫描过,无需再次扫描");
                    return;
                }
            } else {
                if (!CommonUtils.isBlank(taskPoint.getDidTime())) {
                    view.showMsg("该点位已经扫描过,无需再次扫描");
                    return;
                }
            }
            view.toCaptureActivity(2);
        }
    }

    /**
     * Handles a scanned code that has no preselected point. Online, it rejects a completed plan or
     * an overdue task and looks the code up for taskBean. An already scanned match is opened. An
     * unscanned match gets its scan recorded, the plan is started if its state is 0, and then the
     * point is opened. Offline, the code is matched against pointList by pointId.
     */
    @Override
    public void handleScanResult(String scanString, boolean isCameraFlag) {
        if (!offlineMode) {
            if (2 == planModel.getPlanState(taskBean.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
            } else if (DateUtils.parseTimeMillis(taskBean.getEndTime(), "yyyy-MM-dd") < DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                view.showMsg("已逾期，请获取有效任务");
            } else {
                // Only the first row of the result is used. If the lookup with false finds
                // nothing, a second lookup with true chooses the message: any row there gives the
                // task-completed text.
                List<TaskPoint> list = planModel.loadScanPointList(taskBean.getTaskId(), scanString, false);
                if (list != null && list.size() > 0) {
                    if (list.get(0).isScan()) {
                        view.toInspectionObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), offlineMode, list.get(0), list.get(0).isScan(), isNewTask);
                    } else {
                        // The scan time is stamped as yyyy-MM-dd HH:mm:ss with the current user's
                        // code and name. A false return shows a retry message and opens nothing.
                        boolean flag = planModel.updateInspectionPlanPointScan(list.get(0).getTaskId(), list.get(0).getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss")
                                , currentUser.getUserCode(), currentUser.getUserName());
                        if (!flag) {
                            view.showMsg("扫描失败,请重试");
                        } else {
                            // Judged by the in-memory taskBean: a plan still in state 0 is moved
                            // to state 1 and given a start time.
                            if (taskBean.getPlanState() == 0) {
                                planModel.updateInspectionPlanState(taskBean.getTaskId(), 1);
                                planModel.updateInspectionPlanStartTime(taskBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                            }
                            view.showMsg("扫描成功");
                            view.toInspectionObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), offlineMode, list.get(0), list.get(0).isScan(), isNewTask);
                        }
                    }
                } else {
                    List<TaskPoint> list1 = planModel.loadScanPointList(taskBean.getTaskId(), scanString, true);
                    if (list1 != null && list1.size() > 0) {
                        view.showMsg("扫描失败,该点位任务已完成");
                    } else {
                        view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                    }
                }
            }
        } else {
            // The loop keeps going after a hit, so with duplicate pointIds the last match wins.
            if (pointList != null && pointList.size() > 0) {
                currentPoint = new TaskPoint();
                boolean isContains = false;
                for (int i = 0; i < pointList.size(); i++) {
                    if (scanString.equals(pointList.get(i).getPointId())) {
                        currentPoint = pointList.get(i);
                        isContains = true;
                    }
                }
                if (isContains) {
                    // A point with didTime set opens its detail directly. An unscanned one shows
                    // the tip for its tpId first, and onScanSucceeded later opens it.
                    if (!CommonUtils.isBlank(currentPoint.getDidTime())) {
                        // Inside this branch didTime is non-blank, so scanFlag always ends true.
                        boolean scanFlag = true;
                        if (!mustScanFirst || !CommonUtils.isBlank(currentPoint.getDidTime())) {
                            scanFlag = true;
                        } else {
                            scanFlag = false;
                        }
                        view.toInspectionObjectActivity(currentPoint.getTaskId(), currentPoint.getPointId(), offlineMode, currentPoint, scanFlag, isNewTask);
                    } else {
                        view.scanPoint(currentPoint.getTpId());
                    }
                } else {
                    view.showMsg("扫描失败,请重试");
                }
            } else {
                // With no offline points the loop finds nothing, so the fresh TaskPoint's
                // pointState picks the message.
                currentPoint = new TaskPoint();
                for (int i = 0; i < pointList.size(); i++) {
                    if (scanString.equals(pointList.get(i).getPointId())) {
                        currentPoint = pointList.get(i);
                    }
                }
                if (currentPoint.getPointState() == 1) {
                    view.showMsg("扫描失败,该点位任务已完成");
                } else {
                    view.showMsg("扫描失败,请检查是否到达对应的点位或是否逾期");
                }
            }
        }
    }

    /**
     * Handles a code scanned for selectedPoint. The online order is: plan state, lookup, open if
     * already scanned, overdue, code must equal the selected pointId, minimum interval, record
     * scan, plan start, and save the last scan time. Offline works like the offline part of
     * handleScanResult.
     */
    @Override
    public void handlePointScan(String keyword) {
        if (!offlineMode) {
            if (selectedPoint == null) {
                view.showMsg("数据异常");
                return;
            } else if (2 == planModel.getPlanState(taskBean.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
                return;
            }
            List<TaskPoint> list = planModel.loadScanPointList(selectedPoint.getTaskId(), keyword, false);
            if (list != null && list.size() > 0) {
                if (list.get(0).isScan()) {
                    view.toInspectionObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), offlineMode, list.get(0), list.get(0).isScan(), isNewTask);
                    return;
                } else if (DateUtils.parseTimeMillis(taskBean.getEndTime(), "yyyy-MM-dd") < DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                    view.showMsg("已逾期，请获取有效任务");
                    return;
                } else if (!selectedPoint.getPointId().equals(keyword)) {
                    view.showMsg("该二维码不是点位“" + selectedPoint.getPointName() + "”的二维码");
                    return;
                }
                // Holds the previous scan time from the bean; after a successful scan it is reused
                // for the new time.
                String curDate = taskBean.getLastPointScanTime();
                // 判断扫码时间是否少于1分钟
                if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("sampleclient") && !CommonUtils.isBlank(curDate) && DateUtils.parseTimeMillis(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss") - DateUtils.parseTimeMillis(curDate, "yyyy-MM-dd HH:mm:ss") < 1 * 60 * 1000) {
                    view.showMsg("扫码间隔不得小于1分钟");
                    return;
                }
                // Recorded under selectedPoint's ids, which the check above has tied to the
                // scanned code.
                boolean flag = planModel.updateInspectionPlanPointScan(selectedPoint.getTaskId(), selectedPoint.getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss")
                        , currentUser.getUserCode(), currentUser.getUserName());
                if (!flag) {
                    view.showMsg("扫描失败,请重试");
                } else {
                    if (taskBean.getPlanState() == 0) {
                        planModel.updateInspectionPlanState(taskBean.getTaskId(), 1);
                        planModel.updateInspectionPlanStartTime(taskBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    curDate = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
                    // Saved through the model for the task. The interval check reads it back from
                    // taskBean.getLastPointScanTime.
                    planModel.updateLastPointScanTime(taskBean.getTaskId(), curDate);
                    view.showMsg("扫描成功");
                    view.toInspectionObjectActivity(list.get(0).getTaskId(), list.get(0).getPointId(), offlineMode, list.get(0), list.get(0).isScan(), isNewTask);
                }
            } else {
                // No online match: the code is tried against pointList as in offline mode. A hit
                // opens the point or calls scanPoint, and then the method returns.
                if (pointList != null && pointList.size() > 0) {
                    currentPoint = new TaskPoint();
                    boolean isContains = false;
                    for (int i = 0; i < pointList.size(); i++) {
                        if (keyword.equals(pointList.get(i).getPointId())) {
                            currentPoint = pointList.get(i);
                            isContains = true;
                        }
                    }
                    if (isContains) {
                        if (!CommonUtils.isBlank(currentPoint.getDidTime())) {
                            boolean scanFlag = true;
                            if (!mustScanFirst || !CommonUtils.isBlank(currentPoint.getDidTime())) {
                                scanFlag = true;
                            } else {
                                scanFlag = false;
                            }
                            view.toInspectionObjectActivity(currentPoint.getTaskId(), currentPoint.getPointId(), offlineMode, currentPoint, scanFlag, isNewTask);
                        } else {
                            view.scanPoint(currentPoint.getTpId());
                        }
                        return;
                    }
                }
                    // Reached when pointList is empty or has no match. A row from the lookup with
                    // true gives the task-completed message.
                    List<TaskPoint> list1 = planModel.loadScanPointList(selectedPoint.getTaskId(), keyword, true);
                    if (list1 != null && list1.size() > 0) {
                        view.showMsg("扫描失败,该点位任务已完成");
                    } else {
                        // Falls back to the pointState of a pointList entry with the same id; with
                        // no such entry, the fresh TaskPoint's state decides.
                        currentPoint = new TaskPoint();
                        for (int i = 0; i < pointList.size(); i++) {
                            if (keyword.equals(pointList.get(i).getPointId())) {
                                currentPoint = pointList.get(i);
                            }
                        }
                        if (currentPoint.getPointState() == 1) {
                            view.showMsg("扫描失败,该点位任务已完成");
                        } else {
                            view.showMsg("扫描失败,请检查是否到达对应的点位或是否逾期");
                        }
                    }
            }
        } else {
            // Unlike online, no plan state, overdue or interval check runs here. A miss shows only
            // the retry message, and an empty pointList shows nothing.
            if (pointList != null && pointList.size() > 0) {
                currentPoint = new TaskPoint();
                boolean isContains = false;
                for (int i = 0; i < pointList.size(); i++) {
                    if (keyword.equals(pointList.get(i).getPointId())) {
                        currentPoint = pointList.get(i);
                        isContains = true;
                    }
                }
                if (isContains) {
                    if (!CommonUtils.isBlank(currentPoint.getDidTime())) {
                        boolean scanFlag = true;
                        if (!mustScanFirst || !CommonUtils.isBlank(currentPoint.getDidTime())) {
                            scanFlag = true;
                        } else {
                            scanFlag = false;
                        }
                        view.toInspectionObjectActivity(currentPoint.getTaskId(), currentPoint.getPointId(), offlineMode, currentPoint, scanFlag, isNewTask);
                    } else {
                        view.scanPoint(currentPoint.getTpId());
                    }
                } else {
                    view.showMsg("扫描失败,请重试");
                }
            }
        }
    }

    /**
     * selectedPoint is set before the null check, so a null point clears it. Order: camera
     * permission first, then either the online plan-state and scan checks on the point's own
     * taskId or the offline mustScanFirst check with didTime, and finally the photo type dialog.
     */
    @Override
    public void takePhoto(TaskPoint taskPoint) {
        this.selectedPoint = taskPoint;
        if (taskPoint == null) {
            return;
        }
        if (!view.checkPermission("android.permission.CAMERA")) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        if (!offlineMode) {
            if (2 == planModel.getPlanState(taskPoint.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
                return;
            } else if (!taskPoint.isScan() && planModel.isScan(taskPoint.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            }
        } else {
            if (mustScanFirst && CommonUtils.isBlank(taskPoint.getDidTime())) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            }
        }
        view.showPhotoTypeDialog();
    }

    @Override
    public void capturePhoto(String s) {
        // The label is reused as the photo caption, as the file category when adding the photo,
        // and in saveTaskPointFiles.
        photoLabel = s;
        view.openCamera(3);
    }

    /**
     * Needs an existing file at path s. The editor caption joins the selected point's name with
     * photoLabel; for example, name Gate and label Before give "Gate （Before）".
     */
    @Override
    public void editPicture(String s) {
        if (CommonUtils.isBlank(s)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(s);
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.openPictureEditor(s, selectedPoint.getPointName() + " （" + photoLabel + "）");
    }

    /**
     * photoDesc is stored before validation, so even a rejected call replaces it. Online, the file
     * is saved at once with photoLabel as its category. Offline, the single path goes to
     * view.uploadImages as a one-element array.
     */
    @Override
    public void addPicture(String photo, String desc) {
        this.photoDesc = desc;
        if (CommonUtils.isBlank(photo)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(photo);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        if (!offlineMode) {
            boolean flag = planModel.addInspectionPlanFile(photoLabel, selectedPoint.getTaskId(), selectedPoint.getPointId(),
                    photo, desc);
            if (!flag) {
                view.showMsg("添加失败,请重试");
            } else {
                view.showMsg("添加成功");
            }
        } else {
            String[] images = new String[]{photo};
            view.uploadImages(images);
        }
    }

    /**
     * Online, after the plan-state and scan checks, every standard of the point must be registered
     * (isRegist). It then gathers the point's jpg paths into photoPaths, numbers its failed items
     * as remark text, and calls reportIncident. Offline, a scan is needed when mustScanFirst is
     * set, and the configured unqualified string is the remark.
     */
    @Override
    public void reportTaskPoint(TaskPoint taskPoint) {
        this.selectedPoint = taskPoint;
        if (!offlineMode) {
            if (taskPoint != null) {
                if (2 == planModel.getPlanState(taskPoint.getTaskId())) {
                    view.showMsg("计划已完成，无法进行操作");
                    return;
                } else if (!taskPoint.isScan() && planModel.isScan(taskPoint.getTaskId())) {
                    view.showMsg("请先扫描点位后才能进行操作");
                    return;
                }
                boolean isRegist = planModel.isRegist(taskPoint.getTaskId(), taskPoint.getPointId());
                if (isRegist) {
                    photoPaths = "";
                    List<PointFile> files = planModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId());
                    // Only paths containing jpg are kept, comma-joined, and the trailing comma is
                    // cut below. Example: a.jpg, b.png, c.jpg give "a.jpg,c.jpg".
                    if (files != null) for (PointFile item : files) {
                        String path = item.getFilePath();
                        if (!CommonUtils.isBlank(path) && path.contains("jpg")) {
                            photoPaths += path + ",";
                        }
                    }
                    if (!CommonUtils.isBlank(photoPaths)) photoPaths = photoPaths.substring(0, photoPaths.length() - 1);
                    List<TaskStandard> details = planModel.loadStandardList(taskPoint.getTaskId(), taskPoint.getPointId());
                    StringBuilder sb = new StringBuilder();
                    int index = 0;
                    for (TaskStandard item : details) {
                        if (!CommonUtils.isBlank(item.getTaskResult()) && item.getTaskResult().equals("不正常")) {
                            // At most five failed ("不正常") items are listed. The sixth one calls
                            // showManualReportDialog and stops without setting a remark.
                            if (++index > 5) {
                                view.showManualReportDialog();
                                return;
                            }
                            // Each line reads n、object-standard, for example "1、Door-Closed"
                            // followed by a newline.
                            sb.append(index).append("、").append(item.getObjName()).append("-").append(item.getCheckStandard()).append("\n");
                        }
                    }
                    // No failed items give an empty remark; otherwise the numbered lines follow a
                    // fixed heading.
                    if (CommonUtils.isBlank(sb.toString())) {
                        reportIncident("");
                    } else {
                        reportIncident("品质巡查不合格项:\n" + sb.substring(0, sb.length()));
                    }
                } else {
                    view.showMsg("必须先全部登记完成才能进行报事");
                }
            }
        } else {
            if (mustScanFirst && CommonUtils.isBlank(taskPoint.getDidTime())) {
                view.showMsg("请先扫描二维码");
            } else {
                reportIncident(AppConfig.getInstance().getUnQualifiedString());
            }
        }
    }

    /**
     * Online checks run in a fixed order, and each stops with its own message: plan completed;
     * point unscanned; no file while isTaskPhotograph is true; no error file while the point
     * hasUnQualified and isPointPhotograph is true; standards not all registered.
     */
    @Override
    public void completeTaskPoint(TaskPoint taskPoint) {
        this.selectedPoint = taskPoint;
        if (!offlineMode) {
            if (2 == planModel.getPlanState(selectedPoint.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
                return;
            } else if (!selectedPoint.isScan() && planModel.isScan(selectedPoint.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            } else if (!planModel.hasFile(selectedPoint.getTaskId(), selectedPoint.getPointId()) && planModel.isTaskPhotograph(selectedPoint.getTaskId())) {
                view.showMsg("未发现核查照片，请拍照");
                return;
            } else if (!planModel.hasErrorFile(selectedPoint.getTaskId(), selectedPoint.getPointId()) && planModel.hasUnQualified(selectedPoint.getTaskId(), selectedPoint.getPointId()) && planModel.isPointPhotograph(selectedPoint.getTaskId())) {
                view.showMsg("有不合格项，请拍照");
                return;
            }
            boolean isRegist = planModel.isRegist(taskPoint.getTaskId(), taskPoint.getPointId());
            if (!isRegist) {
                view.showMsg("还有对象标准未核查");
                return;
            }
            // 获取当前点位报事报修信息
            List<PointIncident> incidents = planModel.loadInspectionPlanIncidentList(selectedPoint.getTaskId(), selectedPoint.getPointId());
            // 当有不合格 并且 没有生成报修时 判断是否已经生成报事
            if (planModel.hasUnQualified(selectedPoint.getTaskId(), selectedPoint.getPointId()) && (incidents == null || incidents.size() <= 0) && planModel.isIncident(selectedPoint.getTaskId())) {
                long eventID = lineReportModel.getState("品质核查", selectedPoint.getTaskId(), selectedPoint.getPointId());
                if (eventID <= 0) {
                    view.showMsg("有不合格项，请报事");
                    return;
                }
            }
            // Completion may be the first action on a plan, so it starts the plan too.
            if (taskBean.getPlanState() == 0) {
                planModel.updateInspectionPlanState(taskBean.getTaskId(), 1);
                planModel.updateInspectionPlanStartTime(taskBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            // The point is marked complete first; init then reloads the list, refreshActivity
            // updates the screen, and isUpdatePlanBean runs last for the task.
            planModel.complete(selectedPoint.getTaskId(), selectedPoint.getPointId());
            // 更新页面
            init();
            view.refreshActivity();
            planModel.isUpdatePlanBean(selectedPoint.getTaskId());
        } else {
            if (taskPoint != null) {
                if (mustScanFirst && CommonUtils.isBlank(taskPoint.getDidTime())) {
                    view.showMsg("请先扫描点位后才能进行操作");
                    return;
                }
                // Offline, completion is left to the view with the task key, pointId and tpId.
                view.completePoint(offlineTaskKey, taskPoint.getPointId(), taskPoint.getTpId());
            }
        }
    }

    /**
     * Blank messages are ignored; otherwise removal is left to the view under offlineTaskKey.
     */
    @Override
    public void deletePoint(String message, String state) {
        if (!CommonUtils.isBlank(message)) {
            view.removeTaskPoint(offlineTaskKey, message, state);
        }
    }

    /**
     * Online, a completed plan blocks the scanner. Offline, it always opens with the given
     * position.
     */
    @Override
    public void openScanner(int position) {
        if (!offlineMode && 2 == planModel.getPlanState(taskBean.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        view.toCaptureActivity(position);
    }

    /**
     * Online, the incident is bound to selectedPoint's task and point and saved, the plan is
     * started if still in state 0, and the list reloads through init. Offline, the view saves the
     * link between the point's tpId and the incident id. A null bean is ignored.
     */
    @Override
    public void setIncident(PointIncident bean) {
        if (bean != null) {
            if (!offlineMode) {
                bean.setTaskId(selectedPoint.getTaskId());
                bean.setPointId(selectedPoint.getPointId());

                planModel.saveInspectionPlanIncidentBean(bean);
                if (taskBean.getPlanState() == 0) {
                    planModel.updateInspectionPlanState(taskBean.getTaskId(), 1);
                    planModel.updateInspectionPlanStartTime(taskBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                init();
            } else {
                view.saveIncident(selectedPoint.getTpId(), bean.getIncidentID());
            }
        }
    }

    @Override
    public void reportIncident(String remark) {
        // Offline, the report view gets no photos and no category. Online, it gets the photo paths
        // from reportTaskPoint and the "品质核查" category.
        if (offlineMode) {
            view.toReportPublicActivity(selectedPoint, "", remark, "");
        } else {
            view.toReportPublicActivity(selectedPoint, photoPaths, remark, "品质核查");
        }
    }


    /**
     * Keeps the points whose pointState is 0 and sorts them by sort ascending, nulls first. A null
     * list changes nothing.
     */
    @Override
    public void setTaskPoints(List<TaskPoint> list) {
        if (list != null) {
            List<TaskPoint> lists = new ArrayList<>();
            for (TaskPoint item : list) {
                if (item.getPointState() == 0) {
                    lists.add(item);
                }
            }
            // pointList refers to the same list object, so the sort below also orders pointList.
            pointList = lists;
            Collections.sort(lists, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareBySort((TaskPoint) lhs, (TaskPoint) rhs);
                }

                public int compareBySort(TaskPoint lhs, TaskPoint rhs) {
                    if (lhs == null) {
                        return -1;
                    } else if (rhs == null) {
                        return +1;
                    }
                    return lhs.getSort() - rhs.getSort();
                }
            });
            view.setEmptyVisibility(CommonUtils.isListEmpty(lists) ? View.VISIBLE : View.GONE);
            view.showCheckList(lists, offlineMode);
        }
    }

    /**
     * Opens currentPoint with scan flag true whatever its didTime. It relies on an earlier offline
     * match having set currentPoint.
     */
    @Override
    public void onScanSucceeded() {
        view.showMsg("扫描成功");
        view.toInspectionObjectActivity(currentPoint.getTaskId(), currentPoint.getPointId(), offlineMode, currentPoint, true, isNewTask);
    }

    /**
     * Files are saved under selectedPoint's task, point and tpId.
     */
    @Override
    public void saveUploadedFiles(String description) {
        // Description is saved together with the photo description from addPicture and the label
        // from capturePhoto.
        view.saveTaskPointFiles(selectedPoint.getTaskId(), selectedPoint.getPointId(), selectedPoint.getTpId(), description, photoDesc, photoLabel);
    }
}
