/*
 * Drives a screen for working through the points of one inspection plan. restoreState reads the
 * task id from the saved bundle and loads the plan, the signed-in user and whether the task needs
 * a scan first; the other methods then act on that state. Many actions first refuse a plan in
 * state 2 and, where a scan is needed, an unscanned point, before SecureBeanModel writes scans,
 * photos, incidents or completion and the view is told what to show. currentPoint, set by
 * whichever action picked a point, is the target of later calls such as addPhoto, addIncident,
 * startReport and confirmComplete. Recording a scan, photo, incident or completion moves a plan in
 * state 0 to state 1 and stamps its start time.
 */
package tw.pelrolio.android.ui.secure.presenter;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.ui.secure.contract.SecurePointDetailContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class SecureInspectionPresenter implements SecurePointDetailContract.DetailPresenter{
    private final SecurePointDetailContract.DetailView view;
    private final UserRepository session;
    private final SecureBeanModel secureModel;
    private SecureBean plan;
    private String taskId;
    /**
     * Holds secureModel.isScan for the task. When true, a point without a did-time or scan is
     * blocked from editing, photos, reports and completion until it is scanned.
     */
    private boolean scanned;
    /**
     * The point that later calls act on. takePhoto and reportIncident assign it before their null
     * check, so it can be left null.
     */
    private SecurePoint currentPoint;
    private UserInfo user;
    /**
     * Comma-joined jpg paths built by reportIncident and read by startReport. It is null until
     * reportIncident has run, and it keeps the last point's value until the next run.
     */
    private String photoPaths;
    /**
     * Set by setPhotoLabel just before the camera opens, then used in the editor title and stored
     * with the photo by addPhoto.
     */
    private String photoLabel = "";
    private final LineReportModel reportModel;

    public SecureInspectionPresenter(SecurePointDetailContract.DetailView view) {
        this.view = view;
        this.session = SessionManager.getInstance();
        this.secureModel = new SecureBeanModel();
        this.reportModel = new LineReportModel();

    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The view is set up before the bundle is read, so the message and delayed exit below have
        // a built view to act on.
        view.initView();
        view.initListener();
        taskId = savedInstanceState.getString(SecureDetailActivity.mTaskId);
        // Read once here; later checks use this cached flag or ask secureModel again per point.
        scanned = secureModel.isScan(taskId);
        plan = secureModel.getInspectionPlanBean(taskId);
        user = session.getUserInfo();

        // When the plan or user is missing, the message shows first and the page closes one
        // second later, leaving both fields null.
        if (plan == null || user == null) {
            view.showMsg("数据异常");

            view.postDelayed(new Runnable() {

                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }


    }

    @Override
    public void loadPoints() {
        if (plan != null) {
            // Both names below refer to this same list, so the two sorts reorder it in place, one
            // after the other.
            List<SecurePoint> points = secureModel.loadInspectionPlanPointList(plan.getTaskId(), false);
            // 储存根据sort排序后的pointList
            List<SecurePoint> pointList1 = points;
            // 储存根据是否必查和sort排序后的pointList
            List<SecurePoint> pointList2 = points;
            if (pointList1.size() > 1) {
                // Collections.sort is stable, so this sort by sort value decides the order within
                // each must-check group of the next sort. For (sort, must) pairs (3,1), (1,0),
                // (2,1), this pass gives (1,0), (2,1), (3,1), and the next gives (2,1), (3,1),
                // (1,0).
                Collections.sort(pointList1, new Comparator() {
                    public int compare(Object object1, Object object2) {// 实现接口中的方法
                        SecurePoint p1 = (SecurePoint) object1; // 强制转换
                        SecurePoint p2 = (SecurePoint) object2;
                        return p1 == null ? -1 : p2 == null ? 1 : p1.getSort() - p2.getSort();
                    }
                });
                Collections.sort(pointList2, new Comparator() {

                    public int compare(Object object1, Object object2) {// 实现接口中的方法
                        SecurePoint p1 = (SecurePoint) object1; // 强制转换
                        SecurePoint p2 = (SecurePoint) object2; // 强制转换
                        // Higher isMustCheck comes first. A null element counts as smaller in
                        // either position.
                        return p1 == null ? -1 : p2 == null ? 1 : p2.getIsMustCheck() - p1.getIsMustCheck();
                    }
                });
            }


            // The empty view is hidden once any point is loaded and shown for an empty or null
            // list.
            view.setEmptyVisibility(!CommonUtils.isListEmpty(points) ? View.GONE : View.VISIBLE);
            view.showPoints(points);
        }
    }

    @Override
    public void openPoint(SecurePoint item) {
        if (item == null) {
            return;
        }
        currentPoint = item;

        // Editing is open by default and closed only when the task needs a scan and the point has
        // no did-time.
        boolean canEdit = true;

        if (scanned) {
            canEdit = !CommonUtils.isBlank(item.getDidTime());
        }

        if (!canEdit) {
            view.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        view.openPoint(item.getTaskId(), item.getPointId(), item, canEdit);
    }

    @Override
    public void scanPoint(SecurePoint securePoint) {
        if (securePoint != null) {
            currentPoint = securePoint;
            // A plan in state 2 blocks the scan. An already scanned point is not scanned again;
            // otherwise the scanner is opened, passing 2.
            if (2 == secureModel.getPlanState(securePoint.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
            } else {
                if (securePoint.isScan()) {
                    view.showMsg("该点位已经扫描过,无需再次扫描");
                } else {
                    view.openScanner(2);
                }
            }
        }
    }

    @Override
    public void onScanResult(String s, boolean check) {
        // The plan and user are read from fields, so restoreState must have loaded them first.
        if (2 == secureModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else {
            // Both sides are compared as day values at midnight. A plan whose end day is the
            // current day still passes, and only an end day before today counts as overdue.
            if (DateUtils.parseTimeMillis(plan.getEndTime(), "yyyy-MM-dd") <
                    DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                view.showMsg("已逾期，请获取有效任务");
            } else {
                // The code has the form "pointCode[,qrDate]". The first part selects the point,
                // and the optional second part is saved as the point's QR generation date.
                String[] cods = s.split(",");
                // The false lookup finds a matching point that is still open. On a miss, the true
                // lookup below tells a point whose task is already done apart from a code that
                // matches nothing.
                List<SecurePoint> poise = secureModel.loadScanPointList(plan.getTaskId(), cods[0], false);
                if (poise != null && poise.size() > 0) {
                    if (cods.length > 1) {
                        poise.get(0).setQRCodeGenerateDate(cods[1]);
                        secureModel.updateTaskPoint(poise.get(0));
                    }
                    if (poise.get(0).isScan()) {
                        // A point that is already scanned opens straight away, without new scan
                        // data being written.
                        view.openPoint(poise.get(0).getTaskId(), poise.get(0).getPointId(), poise.get(0), poise.get(0).isScan());
                    } else {
                        // The scan time and the scanning user's code and name are stored. On
                        // failure nothing else changes and the user is asked to retry.
                        if (!secureModel.updateInspectionPlanPointScan(poise.get(0).getTaskId(), poise.get(0).getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), user.getUserCode(), user.getUserName())) {
                            view.showMsg("扫描失败,请重试");
                        } else {
                            // The first successful scan of a plan in state 0 moves it to state 1
                            // and sets its start time.
                            if (plan.getPlanState() == 0) {
                                secureModel.updateInspectionPlanState(plan.getTaskId(), 1);
                                secureModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                            }
                            view.showMsg("扫描成功");
                            view.openPoint(poise.get(0).getTaskId(), poise.get(0).getPointId(), poise.get(0), poise.get(0).isScan());
                        }


                    }
                } else {
                    List<SecurePoint> poise2 = secureModel.loadScanPointList(plan.getTaskId(), cods[0], true);
                    if (poise2 != null && poise2.size() > 0) {
                        view.showMsg("扫描失败,该点位任务已完成");
                    } else {
                        view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                    }
                }
            }
        }
    }

    @Override
    public void saveNote(String s) {
        if (currentPoint == null) {
            view.showMsg("数据异常");
            return;
        }
        // saveNote takes a scanned code for currentPoint, so a code for any other point is
        // rejected below.
        if (2 == secureModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else {
            // The QR date is written to the current point when the code is its own, before the
            // other checks, so it is saved even when the scan is then rejected.
            String[] cods = s.split(",");
            if (cods.length > 1 && currentPoint.getPointId().equals(cods[0])) {
                currentPoint.setQRCodeGenerateDate(cods[1]);
                secureModel.updateTaskPoint(currentPoint);
            }
            // The lookup is by the scanned code, so poise can hold a point other than
            // currentPoint. The mismatch check further down catches that case for unscanned
            // points.
            List<SecurePoint> poise = secureModel.loadScanPointList(currentPoint.getTaskId(), cods[0], false);
            if (poise != null && poise.size() > 0) {
                // Here the overdue and mismatch checks come after the already-scanned branch, so a
                // scanned point still opens on an overdue plan. This differs from onScanResult.
                if (poise.get(0).isScan()) {
                    view.openPoint(poise.get(0).getTaskId(), poise.get(0).getPointId(), poise.get(0), poise.get(0).isScan());
                } else {
                    if (DateUtils.parseTimeMillis(plan.getEndTime(), "yyyy-MM-dd") <
                            DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                        view.showMsg("已逾期，请获取有效任务");
                    } else if (!currentPoint.getPointId().equals(cods[0])) {
                        view.showMsg("扫描失败,点位二维码不匹配");
                    } else {
                        plan.getLastPointScanTime();

                        if (!secureModel.updateInspectionPlanPointScan(currentPoint.getTaskId(), currentPoint.getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), user.getUserCode(), user.getUserName())) {
                            view.showMsg("扫描失败,请重试");
                            return;
                        }


                        if (plan.getPlanState() == 0) {
                            secureModel.updateInspectionPlanState(plan.getTaskId(), 1);
                            secureModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        }
                        //修改最后轨迹时间
                        secureModel.updateLastPointScanTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        view.showMsg("扫描成功");
                        view.openPoint(poise.get(0).getTaskId(), poise.get(0).getPointId(), poise.get(0), poise.get(0).isScan());

                    }

                }
            } else {
                List<SecurePoint> poise2 = secureModel.loadScanPointList(plan.getTaskId(), cods[0], true);
                if (poise2 != null && poise2.size() > 0) {
                    view.showMsg("扫描失败,该点位任务已完成");
                } else {
                    view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                }
            }
        }
    }

    @Override
    public void onPhotoTaken(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            // A non-blank path can still point at a file that was never written, so its existence
            // is checked before the editor opens.
            File temp = new File(path);
            if (!temp.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {

                // The title pairs the point name with the label chosen in setPhotoLabel, for
                // example "Gate （front）".
                view.openPictureEditor(path, currentPoint.getPointName() + " （" + photoLabel + "）");
            }
        }

    }

    @Override
    public void addPhoto(String path, String content) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File tempFile = new File(path);
        if (!tempFile.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        // The label set by setPhotoLabel is stored with the photo. It is empty until
        // setPhotoLabel has been called.
        if (!secureModel.addInspectionPlanFile(photoLabel, currentPoint.getTaskId(), currentPoint.getPointId(), path, content)) {
            view.showMsg("添加失败,请重试");
        } else {
            // A successfully added photo starts a plan in state 0, the same as a scan does.
            if (plan.getPlanState() == 0) {
                secureModel.updateInspectionPlanState(plan.getTaskId(), 1);
                secureModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            view.showMsg("添加成功");
        }
    }

    @Override
    public void addIncident(PointIncident item) {
        if (item != null) {
            // The incident is tied to currentPoint whatever ids it arrived with, so the point must
            // have been chosen first, for example by reportIncident.
            item.setTaskId(currentPoint.getTaskId());
            item.setPointId(currentPoint.getPointId());

            secureModel.saveInspectionPlanIncidentBean(toSecureIncident(item));
            if (plan.getPlanState() == 0) {
                secureModel.updateInspectionPlanState(plan.getTaskId(), 1);
                secureModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            // The list is reloaded so the view reflects the new incident.
            loadPoints();
        }
    }

    /**
     * Copies the incident fields one by one into a new SecureIncident. A null item yields an empty
     * incident instead of null.
     */
    private SecureIncident toSecureIncident(PointIncident item) {
        SecureIncident incident = new SecureIncident();
        if (item != null) {
            incident.setTaskId(item.getTaskId());
            incident.setPointId(item.getPointId());
            incident.setIncidentID(item.getIncidentID());
            incident.setIncidentNum(item.getIncidentNum());
            incident.setIncidentContent(item.getIncidentContent());
            incident.setEmergencyDegree(item.getEmergencyDegree());
            incident.setRegionalName(item.getRegionalName());
            incident.setTypeName(item.getTypeName());
            incident.setPhone(item.getPhone());
            incident.setTiId(item.getTiId());

        }
        return incident;
    }

    @Override
    public void requestScan(int item) {
        if (2 == secureModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else {
            // The given value is passed to the scanner unchanged once the state-2 check passes.
            view.openScanner(item);
        }
    }

    @Override
    public void takePhoto(SecurePoint point) {
        this.currentPoint = point;
        if (point == null)
            return;

        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        if (2 == secureModel.getPlanState(point.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else {
            // Checks whether the task needs a scan and this point has none. If so, the photo is
            // refused before the type dialog opens.
            if (!point.isScan() && secureModel.isScan(point.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else {
                // The type chosen in this dialog comes back through setPhotoLabel, which stores
                // the label and opens the camera.
                view.showPhotoTypeDialog();
            }
        }
    }

    @Override
    public void setPhotoLabel(String s) {
        this.photoLabel = s;
        // The label is stored before the camera opens, so onPhotoTaken and addPhoto read the label
        // for this photo.
        view.openCamera(3);

    }


    @Override
    public void reportIncident(SecurePoint point) {
        this.currentPoint = point;
        if (point == null)
            return;


        if (2 == secureModel.getPlanState(point.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else {
            if (!point.isScan() && secureModel.isScan(point.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else {
                photoPaths = "";
                List<SecureFile> fileList = secureModel.loadPointFileList(point.getTaskId(), point.getPointId());
                if (fileList != null) {
                    for (SecureFile file : fileList) {
                        String name = file.getFilePath();
                        if (!CommonUtils.isBlank(name)) {
                            // Any path containing "jpg" anywhere is kept. For files a.jpg and
                            // b.jpg the loop builds "a.jpg,b.jpg," and the trim below gives
                            // "a.jpg,b.jpg".
                            if (name.contains("jpg")) {
                                photoPaths += name + ",";
                            }
                        }
                    }
                }
                if (!CommonUtils.isBlank(photoPaths)) {
                    photoPaths = photoPaths.substring(0, photoPaths.length() - 1);
                }
                StringBuilder re = new StringBuilder();
                int reason_count = 0;
                // Each standard whose result is "不合格" adds a numbered line. For two such standards
                // the text reads "1、obj-standard\n2、obj-standard\n" before the last newline is
                // cut.
                for (SecureStandard standard : secureModel.loadStandardList(point.getTaskId(), point.getPointId())) {
                    if (standard != null && "不合格".equals(standard.getTaskResult())) {
                        reason_count++;
                        // More than five unqualified standards ends the method through
                        // showUnqualifiedDialog, and the detail is never shown.
                        if (reason_count > 5) {
                            view.showUnqualifiedDialog();
                            return;
                        }
                        re.append(reason_count).append("、")
                                .append(standard.getObjName())
                                .append("-")
                                .append(standard.getCheckStandard())
                                .append("\n");
                    }
                }
                if (CommonUtils.isBlank(re.toString())) {
                    // With no unqualified standards, the report opens with an empty remark.
                    startReport("");
                } else {
                    startReport("公区巡查不合格项:\n" + new StringBuilder(re.substring(0, re.length() - 1)).toString());
                }
            }
        }
    }

    @Override
    public void startReport(String remark) {
        // Under a version type with that prefix, every remark is dropped, whether it came from
        // reportIncident or from a direct call.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            remark = "";
        }
        // The region, place, space and ids come from currentPoint, and the photo list from the
        // field that reportIncident filled.
        view.openReport(String.valueOf(currentPoint.getRegionalID()), currentPoint.getRegionalPlace(), photoPaths, remark, currentPoint.getTaskId(), currentPoint.getPointId(), currentPoint.getSpaceId());
    }

    @Override
    public void completePoint(SecurePoint point) {
        this.currentPoint = point;
        // The checks run in order, and the first one that fails sets the message: plan state 2, a
        // missing scan, no photo on a task that needs photos, an unqualified item without an error
        // photo when the point needs photos, and standards not all checked.
        if (2 == secureModel.getPlanState(point.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else {
            if (!currentPoint.isScan() && secureModel.isScan(currentPoint.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else {
                if (!secureModel.hasFile(currentPoint.getTaskId(), currentPoint.getPointId()) && secureModel.isTaskPhotograph(currentPoint.getTaskId())) {
                    view.showMsg("未发现核查照片，请拍照");
                } else {
                    if (!secureModel.hasErrorFile(currentPoint.getTaskId(), currentPoint.getPointId()) && secureModel.hasUnQualified(currentPoint.getTaskId(), currentPoint.getPointId()) && secureModel.isPointPhotograph(currentPoint.getTaskId())) {
                        view.showMsg("有不合格项，请拍照");
                    } else {
                        if (secureModel.isRegist(point.getTaskId(), point.getPointId())) {
                            List<SecureIncident> base = secureModel.loadInspectionPlanIncidentList(currentPoint.getTaskId(), currentPoint.getPointId());
                            // The dialog opens if any one of these holds: nothing is unqualified,
                            // the point already has an incident, the task does not need incidents,
                            // or the report model shows a state above 0 for this point. Otherwise
                            // an incident must be reported first.
                            if ((!secureModel.hasUnQualified(currentPoint.getTaskId(), currentPoint.getPointId()) || (base != null && base.size() > 0)) || !secureModel.isIncident(currentPoint.getTaskId()) || reportModel.getState("安全巡更", currentPoint.getTaskId(), currentPoint.getPointId()) > 0) {
                                view.showCompleteDialog(currentPoint.getPointName());
                            } else {
                                view.showMsg("有不合格项，请报事");
                            }
                        } else {
                            view.showMsg("还有对象标准未核查");

                        }
                    }
                }
            }
        }
    }

    @Override
    public void confirmComplete() {
        // The same timestamp is used for both the plan start time and the point completion, so
        // they match exactly.
        String currentTime = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
        if (!DateUtils.isValidDate(currentTime, "yyyy-MM-dd HH:mm:ss")) {
            view.showMsg("时间格式错误，请同步手机时间");
            return;
        }

        if (plan.getPlanState() == 0) {
            secureModel.updateInspectionPlanState(plan.getTaskId(), 1);
            secureModel.updateInspectionPlanStartTime(plan.getTaskId(), currentTime);
        }
        // Uses the currentPoint that completePoint set, so this must follow completePoint for the
        // same point.
        secureModel.complete(currentPoint.getTaskId(), currentPoint.getPointId(), currentTime);
        loadPoints();
        // The plan bean is updated after the point is written, and the view then reloads the plan
        // detail from that state.
        secureModel.isUpdatePlanBean(currentPoint.getTaskId());
        view.refreshPlanDetail();
    }
}
