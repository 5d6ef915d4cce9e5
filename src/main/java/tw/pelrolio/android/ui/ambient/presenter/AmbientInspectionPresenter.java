/*
 * Drives the ambient inspection point screen, where the view forwards each user action here and
 * gets back messages, navigation or list refreshes. init loads the task's plan and user, and every
 * later method assumes both are present. Several actions store the chosen point in a shared field
 * before the view returns with a scan result, photo path or report request, so calls such as
 * scanPoint before onPointScanResult, takePhoto before onPhotoTaken, and reportIncident before
 * startReport depend on that order. Any action that writes a scan, file or incident also moves a
 * plan in state 0 to state 1 and stamps its start time.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.contract.AmbientPointContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class AmbientInspectionPresenter implements
        AmbientPointContract.AmbientPointPresenter {
    private AmbientPointContract.AmbientPointView view;
    private UserInfo user;
    private UserRepository sessionManager;

    private AmbientBean plan;
    private AmbientPoint point;
    /**
     * True when the task requires scanning a point before acting on it, read once in init;
     * openPoint uses it to block points that have no scan time yet.
     */
    private boolean scanned;
    /**
     * Photo remark set by setPhotoRemark; it is added to the picture caption in onPhotoTaken and
     * saved with the file in addPhoto.
     */
    private String remark = "";
    private String taskId;
    /**
     * Comma-joined image paths built by reportIncident and read later by startReport, so
     * startReport sends whatever the last reportIncident call left here.
     */
    private String filePaths;
    private LineReportModel reportModel;

    private AmbientBeanModel planModel;

    public AmbientInspectionPresenter(
            AmbientPointContract.AmbientPointView view) {
        this.view = view;
        sessionManager = SessionManager.getUserRepository();
        planModel = new AmbientBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        view.initRecyclerView();
        view.initListener();
        // The task id must be in the bundle under the activity's key, because every later model
        // lookup is keyed by it.
        taskId = savedInstanceState
                .getString(AmbientDetailActivity.mTaskId);
        scanned = planModel.isScan(taskId);
        plan = planModel.getInspectionPlanBean(taskId);
        user = sessionManager.getUserInfo();
        // With no plan or no user, the screen shows an error and closes after a one-second delay
        // rather than at once, so the message can still be seen.
        if (plan == null || user == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void loadPointList() {
        if (plan != null) {
            // The false flag is the same value onScanResult passes to fetch points still open for
            // scanning; the true reload there is what reports a finished point.
            List<AmbientPoint> PointList = planModel.loadInspectionPlanPointList(plan.getTaskId(), false);
            view.setNoContentVisible(CommonUtils.isEmpty(PointList) ?
                    View.VISIBLE : View.GONE);// 判断是否加载成功 加载成功隐藏空视图
            // Collections.sort is stable, so the second sort keeps the first sort's order inside
            // each must-check group. Example: A(sort 3, must 0), B(sort 1, must 0) and C(sort 2,
            // must 1) become B, C, A after the first pass and C, B, A after the second.
            if (PointList.size() > 1) {
                // 先按排序号排序，再把必检点位排到前面
                Collections.sort(PointList, new Comparator() {
                    public int compare(Object arg0, Object arg1) {
                        AmbientPoint hr0 = (AmbientPoint) arg0;
                        AmbientPoint hr1 = (AmbientPoint) arg1;
                        return compareBySort(hr0, hr1);
                    }

                    public int compareBySort(AmbientPoint hr0, AmbientPoint hr1) {
                        // A null point compares as smaller, so nulls sort to the front.
                        if (hr0 == null)
                            return -1;
                        else if (hr1 == null)
                            return 1;
                        else
                            return hr0.getSort() - hr1.getSort();
                    }
                });

                Collections.sort(PointList, new Comparator() {
                    public int compare(Object arg0, Object arg1) {
                        AmbientPoint hr0 = (AmbientPoint) arg0;
                        AmbientPoint hr1 = (AmbientPoint) arg1;
                        return compareByMustCheck(hr0, hr1);
                    }

                    public int compareByMustCheck(AmbientPoint hr0, AmbientPoint hr1) {
                        if (hr0 == null)
                            return -1;
                        else if (hr1 == null)
                            return 1;
                        else
                            return hr1.getIsMustCheck() - hr0.getIsMustCheck();
                    }
                });
            }
            view.setList(PointList);
        }
    }

    @Override
    public void openPoint(AmbientPoint point) {
        if (point != null) {
            this.point = point;
            boolean enable = true;
            // Opening is refused only when the task requires scanning and this point has no
            // recorded scan time; tasks without the scan rule always open.
            enable = enable && !(scanned && CommonUtils.isEmpty(point.getDidTime()));// 未扫描

            if (!enable)
                view.showMsg("请先扫描点位后才能进行操作");
            else {
                view.toAmbientObjectActivity(point.getTaskId(), point.getPointId(),
                        point, enable);
            }
        }
    }

    @Override
    public void scanPoint(AmbientPoint point) {
        if (point != null) {
            this.point = point;
            // State 2 refuses the action here and in every other action method that reads the plan
            // state.
            int state = planModel.getPlanState(point.getTaskId());
            if (2 == state)
                view.showMsg("计划已完成，无法进行操作");
            else if (point.isScan()) {
                view.showMsg("该点位已经扫描过,无需再次扫描");
            } else {
                view.toScan(2);
            }
        }
    }

    @Override
    public void onScanResult(String command, boolean isScane) {
        int state = planModel.getPlanState(plan.getTaskId());
        if (2 == state)
            view.showMsg("计划已完成，无法进行操作");
        else if (DateUtils.parseTimeMillis(plan.getEndTime(), "yyyy-MM-dd") < DateUtils.parseTimeMillis(
                DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"),
                "yyyy-MM-dd")) {
            view.showMsg("已逾期，请获取有效任务");
        } else {
            // The scanned code is matched against the task's open points and only the first match
            // is used.
            List<AmbientPoint> list = planModel.loadScanPointList(plan.getTaskId(), command, false);
            if (list != null && list.size() > 0) {
                // A point that is already scanned goes straight to its objects without recording a
                // new scan.
                if (list.get(0).isScan()) {
                    view.toAmbientObjectActivity(list.get(0).getTaskId(),
                            list.get(0).getPointId(), list.get(0), list
                                    .get(0).isScan());
                } else {
                    // The scan is stored with the current time and the logged-in user's code and
                    // name; the plan start is marked only after this write succeeds.
                    boolean result = planModel.updateInspectionPlanPointScan(
                            list.get(0).getTaskId(),
                            list.get(0).getPointId(),
                            DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"),
                            user.getUserCode(), user.getUserName());
                    if (!result)
                        view.showMsg("扫描失败,请重试");
                    else {
                        if (plan.getPlanState() == 0) {
                            planModel
                                    .updateInspectionPlanState(
                                            plan.getTaskId(),
                                            1);
                            planModel.updateInspectionPlanStartTime(
                                    plan.getTaskId(), DateUtils
                                            .formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        }
                        view.showMsg("扫描成功");
                        view.toAmbientObjectActivity(list.get(0).getTaskId(),
                                list.get(0).getPointId(),
                                list.get(0), list.get(0)
                                        .isScan());
                    }

                }

            } else {
                // The second lookup with the true flag tells a point that exists but is finished
                // apart from a code that matches nothing.
                list = planModel.loadScanPointList(plan.getTaskId(), command, true);
                if (list != null && list.size() > 0)
                    view.showMsg("扫描失败,该点位任务已完成");
                else
                    view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }

        }
    }

    @Override
    public void onPointScanResult(String command) {
        // The point comes from scanPoint; if no point was selected first there is nothing to
        // compare the code against.
        if (point == null) {
            view.showMsg("数据异常");
        } else {
            int state = planModel.getPlanState(plan.getTaskId());
            if (2 == state)
                view.showMsg("计划已完成，无法进行操作");
            else {
                // Unlike onScanResult, the expiry check here runs only for a point not yet
                // scanned, so a scanned point can still be opened after the end date.
                List<AmbientPoint> list = planModel.loadScanPointList(
                        point.getTaskId(), command, false);
                if (list != null && list.size() > 0) {
                    if (list.get(0).isScan()) {
                        view.toAmbientObjectActivity(list.get(0).getTaskId(),
                                list.get(0).getPointId(), list.get(0),
                                list.get(0).isScan());
                    } else {
                        if (DateUtils.parseTimeMillis(
                                plan.getEndTime(),
                                "yyyy-MM-dd") < DateUtils.parseTimeMillis(
                                DateUtils.formatMillis(
                                        System.currentTimeMillis(),
                                        "yyyy-MM-dd"), "yyyy-MM-dd")) {
                            view.showMsg("已逾期，请获取有效任务");
                        } else if (!(point.getPointId()).equals(command)) {
                            view.showMsg("扫描失败,点位二维码不匹配");
                        } else {
                            // The scan is recorded for the selected point, which the equality
                            // check above makes the same point as the lookup result.
                            if (!planModel.updateInspectionPlanPointScan(
                                    point.getTaskId(),
                                    point.getPointId(),
                                    DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"),
                                    user.getUserCode(),
                                    user.getUserName()))
                                view.showMsg("扫描失败,请重试");
                            else {
                                if (plan.getPlanState() == 0) {
                                    planModel
                                            .updateInspectionPlanState(
                                                    plan.getTaskId(),
                                                    1);
                                    planModel.updateInspectionPlanStartTime(
                                            plan.getTaskId(), DateUtils
                                                    .formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                }
                                view.showMsg("扫描成功");
                                view.toAmbientObjectActivity(list.get(0).getTaskId(),
                                        list.get(0).getPointId(),
                                        list.get(0), list
                                                .get(0).isScan());
                            }
                        }
                    }

                } else {
                    list = planModel.loadScanPointList(plan.getTaskId(), command, true);
                    if (list != null && list.size() > 0)
                        view.showMsg("扫描失败,该点位任务已完成");
                    else
                        view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                }

            }
        }

    }

    @Override
    public void onPhotoTaken(String command) {
        if (CommonUtils.isEmpty(command)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            // The camera result is a file path, and the editor opens only if the file was really
            // written.
            File img = new File(command);
            if (img.exists()) {
                // The caption is the point name followed by the remark in full-width parentheses;
                // an empty remark leaves the parentheses empty.
                view.toPictureEditer(
                        command,
                        point.getPointName()
                                + " （" + remark + "）");
            } else
                view.showMsg("图片保存失败,请重试");
        }
    }

    @Override
    public void addPhoto(String path, String fileName) {
        if (CommonUtils.isEmpty(path)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File img = new File(path);
            if (img.exists()) {
                // The file is stored under the current point with the remark last set by
                // setPhotoRemark.
                boolean result = planModel.addInspectionPlanFile(remark, point.getTaskId(),
                        point.getPointId(), path, fileName);
                if (!result)
                    view.showMsg("添加失败,请重试");
                else {
                    if (plan.getPlanState() == 0) {
                        planModel.updateInspectionPlanState(plan.getTaskId(), 1);
                        planModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    view.showMsg("添加成功");
                }
            } else
                view.showMsg("添加失败,图片不存在");
        }

    }

    @Override
    public void addIncident(PointIncident report) {
        if (null != report) {
            // 关联 巡检任务Id、巡检点位Id
            report.setTaskId(point.getTaskId());
            report.setPointId(point.getPointId());
            planModel.saveInspectionPlanIncidentBean(toAmbientIncident(report));
            if (plan.getPlanState() == 0) {
                planModel.updateInspectionPlanState(plan.getTaskId(),
                        1);
                planModel.updateInspectionPlanStartTime(plan.getTaskId(),
                        DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));

            }
            // The list is reloaded so the view reflects the saved incident.
            loadPointList();
        }
    }

    @Override
    public void requestScan(int type) {
        int state = planModel.getPlanState(plan
                .getTaskId());
        if (2 == state)
            view.showMsg("计划已完成，无法进行操作");
        else {
            view.toScan(type);
        }

    }

    @Override
    public void takePhoto(AmbientPoint point) {
        // The point is stored even when null, so a null call clears the selection used by
        // onPhotoTaken and addPhoto.
        this.point = point;
        if (point != null) {
            // The camera permission is checked before the plan state, so a denied permission is
            // reported even for a finished plan.
            if (!view.checkPermission(Manifest.permission.CAMERA)) {
                view.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                int state = planModel.getPlanState(point.getTaskId());
                if (2 == state)
                    view.showMsg("计划已完成，无法进行操作");
                else if (point.isScan() || !planModel.isScan(point.getTaskId())) {
                    view.showPhotoTypeDialog();
                } else {
                    view.showMsg("请先扫描点位后才能进行操作");
                }
            }

        }
    }

    @Override
    public void setPhotoRemark(String remark) {
        this.remark = remark;
        // The remark is stored before the camera starts so that onPhotoTaken and addPhoto see it
        // when the result returns.
        view.toCamera(3);
    }

    @Override
    public void reportIncident(AmbientPoint point) {
        this.point = point;
        if (point != null) {
            int state = planModel.getPlanState(point.getTaskId());
            if (2 == state)
                view.showMsg("计划已完成，无法进行操作");
            else if (point.isScan() || !planModel.isScan(point.getTaskId())) {
                // The paths are rebuilt on every call, so a report never carries images from an
                // earlier point.
                filePaths = "";
                List<AmbientFile> fileList = planModel.loadPointFileList(point.getTaskId(), point.getPointId());
                if (fileList != null) {
                    for (AmbientFile file : fileList) {
                        String filePathTmp = file.getFilePath();
                        // Only paths containing "jpg" are kept; for a.jpg, notes.txt and b.jpg the
                        // loop builds "a.jpg,b.jpg," and the trailing comma is cut below.
                        if (!CommonUtils.isEmpty(filePathTmp)
                                && filePathTmp.contains("jpg"))
                            filePaths += filePathTmp + ",";
                    }
                }
                if (!CommonUtils.isEmpty(filePaths))
                    filePaths = filePaths.substring(0, filePaths.length() - 1);

                int count = 0;
                StringBuilder result = new StringBuilder();
                List<AmbientStandard> checkList = planModel.loadStandardList(point.getTaskId(), point.getPointId());
                // Each standard marked "不合格" becomes a numbered line such as
                // "1、objName-checkStandard", and counting stops at the sixth failure.
                for (AmbientStandard check : checkList) {
                    if (check != null && "不合格".equals(check.getTaskResult())) {
                        count++;
                        // A sixth failing standard switches to the manual report dialog and
                        // returns without calling startReport, though filePaths has already been
                        // set.
                        if (count > 5) {
                            view.showManualReportDialog();
                            return;
                        }

                        result.append(count).append("、")
                                .append(check.getObjName()).append("-")
                                .append(check.getCheckStandard()).append("\n");
                    }
                }
                // With no failing standards, the report starts with empty content; otherwise the
                // final newline is dropped and a fixed header line is put in front.
                if (CommonUtils.isEmpty(result.toString()))
                    startReport("");
                else
                    startReport("公区巡查不合格项:\n"
                            + result.substring(0, result.length() - 1));
            } else {
                view.showMsg("请先扫描点位后才能进行操作");
            }

        }
    }

    @Override
    public void startReport(String content) {
        // The regional id is joined with an empty string to pass it as text; the paths come from
        // the last reportIncident call.
        view.toReportPublicActivity(point.getRegionalID()
                + "", point.getRegionalPlace(), filePaths, content, point.getTaskId(), point.getPointId(), point.getSpaceId());
    }

    @Override
    public void completePoint(AmbientPoint point) {
        this.point = point;
        int state = planModel.getPlanState(point.getTaskId());
        if (2 == state)
            view.showMsg("计划已完成，无法进行操作");
        else if (!this.point.isScan() && planModel.isScan(this.point.getTaskId())) {
            view.showMsg("请先扫描点位后才能进行操作");
        } else {// 完成
            // The checks run in order and the first failure wins: task-level photo requirement,
            // then a failure photo when standards failed, then unchecked standards, then the
            // incident requirement.
            if (!planModel.hasFile(this.point.getTaskId(), this.point.getPointId())
                    && planModel.isTaskPhotograph(this.point.getTaskId()))
                // 需要拍照
                view.showMsg("未发现核查照片，请拍照");
            else if (!planModel.hasErrorFile(this.point.getTaskId(), this.point.getPointId()) && planModel.hasUnQualified(this.point.getTaskId(), this.point.getPointId())
                    && planModel.isPointPhotograph(this.point.getTaskId()))// 没有照片
                // 有不合格项
                // 也不合格项要求拍照
                view.showMsg("有不合格项，请拍照");
            else if (!planModel.isRegist(point.getTaskId(), point.getPointId())) {
                view.showMsg("还有对象标准未核查");
            } else {
                List<AmbientIncident> incidents = planModel
                        .loadInspectionPlanIncidentList(this.point
                                .getTaskId(), this.point.getPointId());
                // An incident is demanded only when standards failed, no incident is saved for the
                // point, the task requires incidents, and the report model shows no report for
                // this point under that category.
                if (planModel.hasUnQualified(this.point.getTaskId(), this.point.getPointId())
                        && (incidents == null || incidents.size() <= 0)
                        && planModel.isIncident(this.point.getTaskId())
                        && reportModel.getState("环境保洁"
                        , this.point.getTaskId(),
                        this.point.getPointId()) <= 0)
                    view.showMsg("有不合格项，请报事");
                else {
                    // Passing every check only opens a confirmation dialog; the point is marked
                    // complete later in confirmComplete.
                    view.showCompleteDialog(this.point
                            .getPointName());
                }

            }

        }

    }

    @Override
    public void confirmComplete() {
        if (plan.getPlanState() == 0) {
            planModel.updateInspectionPlanState(plan.getTaskId(),
                    1);
            planModel.updateInspectionPlanStartTime(
                    plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }

        // The list is reloaded after completing so the view sees the new point state before
        // refreshPlanDetail fires.
        planModel.complete(point.getTaskId(), point.getPointId());
        loadPointList();
        // The plan record is refreshed after the point is completed, before the view redraws the
        // plan details.
        planModel.isUpdatePlanBean(point.getTaskId());
        view.refreshPlanDetail();
    }

    /**
     * Copies ten report fields into a new incident; a null report gives an incident with no fields
     * set.
     */
    private AmbientIncident toAmbientIncident(PointIncident report) {
        AmbientIncident task = new AmbientIncident();
        if (report != null) {
            task.setTaskId(report.getTaskId());
            task.setPointId(report.getPointId());
            task.setIncidentID(report.getIncidentID());
            task.setIncidentNum(report.getIncidentNum());
            task.setIncidentContent(report.getIncidentContent());
            task.setEmergencyDegree(report.getEmergencyDegree());
            task.setRegionalName(report.getRegionalName());
            task.setTypeName(report.getTypeName());
            task.setPhone(report.getPhone());
            task.setTiId(report.getTiId());
        }
        return task;
    }
}
