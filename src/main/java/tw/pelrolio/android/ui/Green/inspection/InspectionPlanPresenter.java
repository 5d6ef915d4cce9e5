/*
 * Drives the point list screen of one inspection plan: it loads the plan and its points from
 * GreenBeanModel, sorts them for display, and checks each point action (open, scan, photograph,
 * report, check, complete) before handing it to the view. initArguments must run first, because it
 * loads plan and userInfo, which most later methods read without a null check. Point-level calls
 * store their point in currentPoint, and the later callbacks (scan results, photo saves, incident
 * saves, submit) act on that stored point. Each write path that records work moves a plan from
 * state 0 to 1 and stamps its start time. A plan in state 2 blocks most actions with a
 * completed-plan message.
 */
package tw.pelrolio.android.ui.Green.inspection;

import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.ui.Green.contract.GreenPointDetailContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class InspectionPlanPresenter implements GreenPointDetailContract.GreenPointDetailPresenter {
    /**
     * Read from the launch bundle and used only to load scanned and plan; later methods take the
     * task id from plan or from the point.
     */
    private String taskId;
    /**
     * Comma-separated jpg paths of the current point, built by reportPoint and forwarded by
     * openIncidentDetail; it stays null until reportPoint runs.
     */
    private String photoPaths;
    /**
     * Set by takePhoto and used both in the photo caption and in the saved file record. It starts
     * empty, so a photo saved before any takePhoto call gets an empty remark.
     */
    private String remark = "";
    /**
     * Loaded once in initArguments and read only by openPoint; the other checks query
     * beanModel.isScan again on each call.
     */
    private boolean scanned;
    private GreenBean plan;
    /**
     * Point of the last point-level action; editPicture, savePhoto, saveIncident,
     * openIncidentDetail and submit all read it without a null check.
     */
    private GreenPoint currentPoint;
    private GreenPointDetailContract.GreenPointDetailView view;
    private UserRepository session;
    private GreenBeanModel beanModel;
    private UserInfo userInfo;
    private LineReportModel reportModel;

    /**
     * Only wires the view, the session singleton and the two models; no data is loaded until
     * initArguments.
     */
    public InspectionPlanPresenter(GreenPointDetailContract.GreenPointDetailView view) {
        this.view = view;
        this.session = SessionManager.getInstance();
        beanModel = new GreenBeanModel();
        reportModel = new LineReportModel();
    }

    /**
     * Sets up the view before reading the task. If the plan or the user is missing, it shows an
     * error and exits after 1000 ms, but it does not return early, so plan or userInfo may be null
     * until the exit runs.
     */
    @Override
    public void initArguments(Bundle bundle) {
        view.initRecycleView();
        view.initListener();
        taskId = bundle.getString(GreenDetailActivity.mTaskId);
        scanned = beanModel.isScan(taskId);
        plan = beanModel.getInspectionPlanBean(taskId);
        userInfo = session.getUserInfo();
        if (plan == null || userInfo == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    /**
     * Does nothing when the plan failed to load. Sorting is skipped for zero or one point.
     */
    @Override
    public void loadDetail() {
        if (plan != null) {
            List<GreenPoint> pointList = beanModel.loadInspectionPlanPointList(plan.getTaskId(), false);
            if (pointList.size() > 1) {
                // The first pass orders by sort value, ascending; a null point compares lower.
                Collections.sort(pointList, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareBySort((GreenPoint) o1, (GreenPoint) o2);
                    }

                    public int compareBySort(GreenPoint obj1, GreenPoint obj2) {
                        if (obj1 == null) return -1;
                        if (obj2 == null) return 1;
                        return (obj1.getSort() - obj2.getSort());
                    }
                });
                // Collections.sort is stable, so this pass groups points by isMustCheck,
                // descending, and keeps the sort order inside each group. Example: A(sort 3, must
                // 0), B(sort 1, must 1), C(sort 2, must 0) becomes B, C, A after the first pass
                // and stays B, C, A after this one.
                Collections.sort(pointList, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByMustCheck((GreenPoint) o1, (GreenPoint) o2);
                    }

                    public int compareByMustCheck(GreenPoint obj1, GreenPoint obj2) {
                        if (obj1 == null) return -1;
                        if (obj2 == null) return 1;
                        return (obj2.getIsMustCheck() - obj1.getIsMustCheck());
                    }
                });
            }
            // The empty view is shown only when the list is empty.
            view.setEmptyVisibility(CommonUtils.isListEmpty(pointList) ? View.VISIBLE : View.GONE);
            view.setPointList(pointList);
        }
    }

    /**
     * Remembers the point even when it is then refused.
     */
    @Override
    public void openPoint(GreenPoint point) {
        if (point != null) {
            currentPoint = point;
            // Precedence groups the && before the ternary, so checkable is false only when the
            // plan requires scanning and the point has no did time.
            boolean checkable = scanned && CommonUtils.isBlank(point.getDidTime()) ? false : true;
            if (!checkable) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else {
                // checkable is always true on this branch.
                view.toGreenObjectActivity(point.getTaskId(), point.getPointId(), point, checkable);
            }
        }
    }

    /**
     * Refuses a finished plan or an already scanned point; otherwise it opens the scanner with
     * request code 2, whose result is expected back through scanCurrentPoint.
     */
    @Override
    public void scanPoint(GreenPoint point) {
        if (point != null) {
            currentPoint = point;
            if (2 == beanModel.getPlanState(point.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
                return;
            }
            if (point.isScan()) {
                view.showMsg("该点位已经扫描过,无需再次扫描");
                return;
            }
            // Request code 2 marks a scan for the current point.
            view.startScan(2);
        }
    }

    /**
     * The checks run in order: plan state 2, then the overdue test. That test compares the plan's
     * end date with today's date at midnight, both parsed as yyyy-MM-dd, so a plan ending today
     * still passes and one that ended yesterday is rejected. The checked flag is not read.
     */
    @Override
    public void scanTaskPoint(String code, boolean checked) {
        if (2 == beanModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        } else if (DateUtils.parseTimeMillis(plan.getEndTime(), "yyyy-MM-dd")
                < DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
            view.showMsg("已逾期，请获取有效任务");
            return;
        }
        // Only the first matching point is used.
        List<GreenPoint> pointList = beanModel.loadScanPointList(plan.getTaskId(), code, false);
        if (pointList == null || pointList.size() <= 0) {
            // When no open point matches, the second lookup with true tells apart a point whose
            // task is already done from a code that matches nothing.
            pointList = beanModel.loadScanPointList(plan.getTaskId(), code, true);
            if (pointList != null && pointList.size() > 0) { //扫描失败,该点位任务已完成
                view.showMsg("扫描失败,该点位任务已完成");
            } else {
                view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
            return;
        }

        // An already scanned point goes straight to its object screen, with no new scan record.
        if (pointList.get(0).isScan()) {
            view.toGreenObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
            return;
        }
        //扫描二维码保存对应的巡查点信息(设置是否扫描,扫描时间,扫描人)
        if (!beanModel.updateInspectionPlanPointScan(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), userInfo.getUserCode(), userInfo.getUserName())) {
            view.showMsg("扫描失败,请重试");
            return;
        }
        // The first recorded scan starts the plan: state 0 becomes 1 and gets the current time as
        // its start time.
        if (plan.getPlanState() == 0) {
            beanModel.updateInspectionPlanState(plan.getTaskId(), 1);
            beanModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        view.showMsg("扫描成功");
        view.toGreenObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
    }

    /**
     * Handles the scanner result for currentPoint, so a point-level call must have set it.
     */
    @Override
    public void scanCurrentPoint(String code) {
        if (currentPoint == null) {
            view.showMsg("数据异常");
            return;
        }
        if (2 == beanModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        // The first lookup uses the current point's task id; the fallback uses the plan's task id.
        List<GreenPoint> pointList = beanModel.loadScanPointList(currentPoint.getTaskId(), code, false);
        if (pointList == null || pointList.size() <= 0) {
            pointList = beanModel.loadScanPointList(plan.getTaskId(), code, true);
            if (pointList != null && pointList.size() > 0) { //扫描失败,该点位任务已完成
                view.showMsg("扫描失败,该点位任务已完成");
            } else {
                view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
            return;
        }
        // This check comes before the overdue test, so a point scanned earlier can still be opened
        // after the plan's end date.
        if (pointList.get(0).isScan()) {
            view.toGreenObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
            return;
        }
        if (DateUtils.parseTimeMillis(plan.getEndTime(), "yyyy-MM-dd")
                < DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
            view.showMsg("已逾期，请获取有效任务");
            return;
        }
        // The scanned code must equal the current point's id; a valid code for some other point is
        // rejected as a mismatch.
        if (currentPoint.getPointId().equals(code)) {
            //扫描二维码保存对应的巡查点信息(设置是否扫描,扫描时间,扫描人)
            if (!beanModel.updateInspectionPlanPointScan(currentPoint.getTaskId(), currentPoint.getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), userInfo.getUserCode(), userInfo.getUserName())) {
                view.showMsg("扫描失败,请重试");
                return;
            }
            if (plan.getPlanState() == 0) {
                beanModel.updateInspectionPlanState(plan.getTaskId(), 1);
                beanModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            view.showMsg("扫描成功");
            view.toGreenObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
        } else {
            view.showMsg("扫描失败,点位二维码不匹配");
        }
    }

    /**
     * A blank path and a missing file give the same failure message. On success, the caption is
     * the point name followed by the last remark in full-width parentheses, such as "Gate （leak）".
     */
    @Override
    public void editPicture(String filePath) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("图片保存失败,请重试");
        } else if (!new File(filePath).exists()) {
            view.showMsg("图片保存失败,请重试");
        } else {
            //设置界面显示
            view.editPicture(filePath, currentPoint.getPointName() + " （" + remark + "）");
        }
    }

    /**
     * The file record stores the remark from the last takePhoto together with the current point's
     * task and point ids.
     */
    @Override
    public void savePhoto(String filePath, String time) {
        if (CommonUtils.isBlank(filePath)) {  //图片路径异常
            view.showMsg("添加失败,图片不存在");
        } else if (!new File(filePath).exists()) {
            view.showMsg("添加失败,图片不存在");
        } else {
            //更新巡查点图片
            if (!beanModel.addInspectionPlanFile(this.remark, currentPoint.getTaskId(), currentPoint.getPointId(), filePath, time)) {
                view.showMsg("添加失败,请重试");
            } else {
                // A saved photo also counts as starting the plan.
                if (plan.getPlanState() == 0) {
                    beanModel.updateInspectionPlanState(plan.getTaskId(), 1);
                    beanModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                //提示"添加成功"
                view.showMsg("添加成功");
            }
        }
    }

    /**
     * A null incident is ignored. Otherwise it is stamped with the current point's ids before
     * conversion and saving.
     */
    @Override
    public void saveIncident(PointIncident incident) {
        if (incident != null) {
            incident.setTaskId(currentPoint.getTaskId());
            incident.setPointId(currentPoint.getPointId());
            //保存巡检事件上报信息
            beanModel.saveInspectionPlanIncidentBean(convertIncident(incident));
            if (plan.getPlanState() == 0) {
                beanModel.updateInspectionPlanState(plan.getTaskId(), 1);
                beanModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloads the list so the view reflects the new incident.
            loadDetail();
        }
    }

    /**
     * Copies ten fields into a new GreenIncident. It never returns null; a null input gives an
     * empty bean.
     */
    private GreenIncident convertIncident(PointIncident incident) {
        GreenIncident planIncidentBean = new GreenIncident();
        if (incident != null) {
            planIncidentBean.setTaskId(incident.getTaskId());
            planIncidentBean.setPointId(incident.getPointId());
            planIncidentBean.setIncidentID(incident.getIncidentID());
            planIncidentBean.setIncidentNum(incident.getIncidentNum());
            planIncidentBean.setIncidentContent(incident.getIncidentContent());
            planIncidentBean.setEmergencyDegree(incident.getEmergencyDegree());
            planIncidentBean.setRegionalName(incident.getRegionalName());
            planIncidentBean.setTypeName(incident.getTypeName());
            planIncidentBean.setPhone(incident.getPhone());
            planIncidentBean.setTiId(incident.getTiId());
        }
        return planIncidentBean;
    }

    /**
     * Checks plan state 2 and passes any other request code through to the view.
     */
    @Override
    public void startScan(int requestCode) {
        if (2 == beanModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else {
            view.startScan(requestCode);
        }
    }

    @Override
    public void photographPoint(GreenPoint point) {
        // Assigned before the null check, so a null point clears currentPoint.
        currentPoint = point;
        if (point != null) {
            // Camera permission is checked first, then plan state, then the scan requirement: a
            // point must be scanned only when its task requires scanning.
            if (!view.checkPermission("android.permission.CAMERA")) {
                view.showMsg("由于用户拒绝授权,无法打开相机");
            } else if (2 == beanModel.getPlanState(point.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
            } else if (!point.isScan() && beanModel.isScan(point.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else {
                view.showPhotoTypeDialog();
            }
        }
    }

    @Override
    public void takePhoto(String remark) {
        this.remark = remark;
        // Request code 3 identifies the photo capture.
        view.takePhoto(3);
    }

    /**
     * Allowed when the point is scanned or its task does not require scanning. It gathers photos
     * and unqualified items, then hands them to openIncidentDetail.
     */
    @Override
    public void reportPoint(GreenPoint point) {
        currentPoint = point;
        if (point != null) {
            if (2 == beanModel.getPlanState(point.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
            } else if (point.isScan() || !beanModel.isScan(point.getTaskId())) {
                // photoPaths is reset on every call and is read later by openIncidentDetail.
                photoPaths = "";
                List<GreenFile> points = beanModel.loadPointFileList(point.getTaskId(), point.getPointId());
                if (points != null) {
                    for (GreenFile bean : points) {
                        String filePath = bean.getFilePath();
                        if (CommonUtils.isBlank(filePath)) {
                            continue;
                        }
                        // Any path containing "jpg" anywhere is kept. For "a.jpg", "", "b.mp4" and
                        // "c.jpg" the list becomes "a.jpg,c.jpg,".
                        if (filePath.contains("jpg")) {
                            photoPaths += filePath + ",";
                        }
                    }
                }
                if (!CommonUtils.isBlank(photoPaths)) {
                    // Drops the trailing comma, giving "a.jpg,c.jpg".
                    photoPaths = photoPaths.substring(0, photoPaths.length() - 1);
                }
                StringBuilder sb = new StringBuilder();
                int i = 0;
                List<GreenStandard> beans = beanModel.loadStandardList(point.getTaskId(), point.getPointId());
                // The standard list itself is not null-checked, only its entries.
                for (GreenStandard bean : beans) {
                    if (bean == null) {
                        continue;
                    }
                    // Only results equal to this fixed marker count as unqualified.
                    if ("不合格".equals(bean.getTaskResult())) {
                        i++;
                        // More than five unqualified items shows the over-limit dialog and returns
                        // before openIncidentDetail, so no description is filled. With five or
                        // fewer, lines look like "1、obj-standard".
                        if (i > 5) {
                            view.showOverLimitDialog();
                            return;
                        }
                        sb.append(i).append("、").append(bean.getObjName()).append("-").append(bean.getCheckStandard()).append("\n");
                    }
                }
                // With no unqualified items, the description is empty.
                if (CommonUtils.isBlank(sb.toString())) {
                    openIncidentDetail("");
                } else {
                    // The heading line goes first, and the last newline is cut off. Two items A-x
                    // and B-y give the heading, then "1、A-x", then "2、B-y".
                    openIncidentDetail("公区巡查不合格项:\n" + sb.substring(0, sb.length() - 1));
                }
            } else {
                view.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    /**
     * Needs currentPoint from an earlier point action; called straight from the view, it reuses
     * whatever photoPaths the last reportPoint left.
     */
    @Override
    public void openIncidentDetail(String description) {
        // Uses the photoPaths built by the last reportPoint call. The regional id is turned
        // into a string.
        view.toReportPublicActivity(String.valueOf(currentPoint.getRegionalID()), currentPoint.getRegionalPlace(), photoPaths, description, currentPoint.getTaskId(), currentPoint.getPointId(), currentPoint.getSpaceId());
    }

    /**
     * The checks run in order: plan finished; scan required but missing; no photo on file while
     * the task requires photos; unqualified items without an error photo while point photos are
     * required; object standards not all checked. Only then does it check incident reporting.
     * currentPoint is used without a null check.
     */
    @Override
    public void checkPoint(GreenPoint point) {
        currentPoint = point;
        if (2 == beanModel.getPlanState(currentPoint.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        } else if (!currentPoint.isScan() && beanModel.isScan(currentPoint.getTaskId())) {
            view.showMsg("请先扫描点位后才能进行操作");
            return;
        } else if (!beanModel.hasFile(currentPoint.getTaskId(), currentPoint.getPointId()) && beanModel.isTaskPhotograph(currentPoint.getTaskId())) {
            view.showMsg("未发现核查照片，请拍照");
            return;
        } else if (!beanModel.hasErrorFile(currentPoint.getTaskId(), currentPoint.getPointId()) && beanModel.hasUnQualified(currentPoint.getTaskId(), currentPoint.getPointId()) && beanModel.isPointPhotograph(currentPoint.getTaskId())) {
            view.showMsg("有不合格项，请拍照");
            return;
        } else if (!beanModel.isRegist(point.getTaskId(), point.getPointId())) {  //对象标准是否全部核查
            view.showMsg("还有对象标准未核查");
            return;
        }
        // Unqualified items need a report unless the point has a saved incident, the task does not
        // require incidents, or the report model's state for this category, task and point is
        // above zero.
        List<GreenIncident> incidentList = beanModel.loadInspectionPlanIncidentList(currentPoint.getTaskId(), currentPoint.getPointId());
        if (beanModel.hasUnQualified(currentPoint.getTaskId(), currentPoint.getPointId()) && (incidentList == null || incidentList.size() <= 0) && beanModel.isIncident(currentPoint.getTaskId()) && reportModel.getState("绿化养护", currentPoint.getTaskId(), currentPoint.getPointId()) <= 0) {
            view.showMsg("有不合格项，请报事");
            return;
        }
        //设置界面的巡检点标题
        view.showFinishDialog(currentPoint.getPointName());
    }

    @Override
    public void submit() {
        // Submitting can also start a plan that is still in state 0.
        if (plan.getPlanState() == 0) {
            beanModel.updateInspectionPlanState(plan.getTaskId(), 1);
            beanModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        // The point is completed before the reload, so the refreshed list already shows its new
        // state.
        beanModel.complete(currentPoint.getTaskId(), currentPoint.getPointId());
        loadDetail();
        // The result of isUpdatePlanBean for the task is not used here.
        beanModel.isUpdatePlanBean(currentPoint.getTaskId());
        // The view refresh comes last, after both the point and the plan have been processed.
        view.refreshView();
    }
}
