/*
 * Drives an inspection plan's detail screen: it loads one plan and its points from PestBeanModel,
 * orders the points for display, and gates each point action (open, scan, photograph, report,
 * finish) on the plan state, the plan's scan requirement and the point's own records before
 * handing the next step to the view. restoreState has to run first, because it fills plan,
 * userInfo and taskId, which most other methods dereference. currentPoint is shared state: the
 * point action methods set it, and editPicture, savePhoto, saveIncident, scanCurrentPoint,
 * openIncidentDetail and submit act on whichever point was set last. fileType and filePaths are
 * likewise written by takePhoto and reportPoint and read later. Whenever a write records the first
 * activity on a plan still in state 0, the plan is moved to state 1 and given a start time.
 */
package tw.pelrolio.android.ui.Pest.presenter;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.ui.Pest.contract.PointActionContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class PestPresenter implements PointActionContract.PointActionPresenter {
    private PointActionContract.PointActionView view;
    private UserRepository userManager;
    private PestBeanModel pestModel;
    private LineReportModel lineReportModel;
    /**
     * Loaded in restoreState from taskId; load skips its work when this is null.
     */
    private PestBean plan;
    private UserInfo userInfo;
    private String taskId;
    /**
     * Plan-level flag read once in restoreState and used by openPoint; the other actions call
     * pestModel.isScan again with the point's task id.
     */
    private boolean isScanned;
    /**
     * The point the last action started on; most later callbacks read it without a null check, so
     * openPoint, scanPoint, photographPoint, reportPoint or checkPoint has to have run first.
     */
    private PestPoint currentPoint;
    /**
     * Set by takePhoto and used as the file type and title suffix; it stays empty until
     * takePhoto is called.
     */
    private String fileType = "";
    /**
     * Comma-joined jpg paths built by reportPoint and passed on by openIncidentDetail.
     */
    private String filePaths;

    public PestPresenter(PointActionContract.PointActionView view) {
        this.view = view;
        // The repository is the SessionManager singleton, so user info comes from the current
        // session.
        userManager = SessionManager.getInstance();
        pestModel = new PestBeanModel();
        lineReportModel = new LineReportModel();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        view.initRecycleView();
        view.initListener();
        taskId = savedInstanceState.getString(PestDetailActivity.mTaskId);
        isScanned = pestModel.isScan(taskId);
        plan = pestModel.getInspectionPlanBean(taskId);
        userInfo = userManager.getUserInfo();
        if (plan == null || userInfo == null) {
            view.showMsg("数据异常");
            // Give the message a second on screen before the page closes.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void load() {
        if (plan != null) {
            List<PestPoint> pointList = pestModel.loadInspectionPlanPointList(plan.getTaskId(), false);
            // Sorting is skipped for zero or one point, where the order cannot change.
            if (pointList.size() > 1) {
                // Two passes build a combined order: Collections.sort is stable, so sorting by
                // sort ascending and then by isMustCheck keeps the first order among points with
                // equal isMustCheck. Example: A(sort 1, must 0), B(sort 2, must 1), C(sort 3, must
                // 1) become A,B,C after the first pass and B,C,A after the second.
                Collections.sort(pointList, new Comparator<PestPoint>() {

                    @Override
                    public int compare(PestPoint fplus, PestPoint tplus) {
                        // A null point is ordered before the others, in this pass and in the next.
                        if (fplus == null) {
                            return -1;
                        }
                        if (tplus == null) {
                            return 1;
                        }
                        return fplus.getSort() - tplus.getSort();
                    }
                });
                Collections.sort(pointList, new Comparator<PestPoint>() {

                    @Override
                    public int compare(PestPoint tplus, PestPoint fplus) {
                        if (tplus == null) {
                            return -1;
                        }
                        if (fplus == null) {
                            return 1;
                        }
                        // Returns the second point's value minus the first's, so higher
                        // isMustCheck values sort earlier.
                        return fplus.getIsMustCheck() - tplus.getIsMustCheck();
                    }
                });
            }
            // The empty-state view is shown for an empty list; the list is passed to the view
            // either way.
            view.setNoContentVisibility(CommonUtils.isListEmpty(pointList) ? View.VISIBLE : View.GONE);
            view.showPoints(pointList);
        }

    }

    @Override
    public void openPoint(PestPoint pointPlan) {
        if (pointPlan != null) {
            currentPoint = pointPlan;
            //先默认可以巡查，比如不需要扫描
            boolean result = true;
            // Opening is refused only when the plan requires scanning and the point has no
            // didTime. Example: isScanned true and didTime blank gives !(false || false), so
            // result becomes false; in every other case the point opens with result true.
            if (!(!isScanned || !CommonUtils.isBlank(pointPlan.getDidTime()))) {
                result = false;
            }
            if (!result) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else {
                view.toPestObjectActivity(pointPlan.getTaskId(), pointPlan.getPointId(), pointPlan, result);
            }
        }
    }

    @Override
    public void scanPoint(PestPoint pointPlan) {
        if (pointPlan != null) {
            currentPoint = pointPlan;
            // A plan in state 2 blocks the action; the state is read through the model by task id,
            // not from the cached plan object.
            if (2 == pestModel.getPlanState(currentPoint.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
                return;
            }
            if (pointPlan.isScan()) {
                view.showMsg("该点位已经扫描过,无需再次扫描");
                return;
            }
            // Only starts the scanner; scanCurrentPoint later checks a scanned code against the
            // currentPoint set here.
            view.startScan(2);
        }
    }

    @Override
    public void scanTaskPoint(String title, boolean remember) {
        if (2 == pestModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        // Formatting now as a date and parsing it back drops the time of day, so a plan whose end
        // date is today still passes and only an end date before today counts as overdue.
        String curDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
        long date = DateUtils.parseTimeMillis(curDate, "yyyy-MM-dd");
        long endTime = DateUtils.parseTimeMillis(plan.getEndTime(), "yyyy-MM-dd");
        if (endTime < date) {
            view.showMsg("已逾期，请获取有效任务");
            return;
        }
        // Looks up points of this plan matching the scanned title; a match already scanned opens
        // directly, otherwise the scan is recorded with the current time and user before opening.
        List<PestPoint> pointList = pestModel.loadScanPointList(plan.getTaskId(), title, false);
        if (pointList != null && pointList.size() > 0) {
            if (pointList.get(0).isScan()) {
                view.toPestObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
                return;
            } else {
                boolean isOk = pestModel.updateInspectionPlanPointScan(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), userInfo.getUserCode(), userInfo.getUserName());
                if (!isOk) {
                    view.showMsg("扫描失败,请重试");
                    return;
                } else {
                    // The first recorded action on a plan moves it from state 0 to 1 and stamps
                    // the start time; savePhoto, saveIncident and submit repeat this.
                    if (plan.getPlanState() == 0) {
                        pestModel.updateInspectionPlanState(plan.getTaskId(), 1);
                        pestModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    view.showMsg("扫描成功");
                    view.toPestObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
                    return;
                }
            }
        }
        // No usable match: a lookup with true tells a point whose task is already done apart from
        // a code that matches nothing.
        List<PestPoint> pointplans = pestModel.loadScanPointList(plan.getTaskId(), title, true);
        if (pointplans != null && pointplans.size() > 0) {
            view.showMsg("扫描失败,该点位任务已完成");
        } else {
            view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
        }
    }



    @Override
    public void scanCurrentPoint(String code) {
        if (currentPoint == null) {
            view.showMsg("数据异常");
            return;
        }
        if (2 == pestModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        List<PestPoint> pointList = pestModel.loadScanPointList(currentPoint.getTaskId(), code, false);
        if (pointList != null && pointList.size() > 0) {
            if (pointList.get(0).isScan()) {
                view.toPestObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
                return;
            } else {
                String curDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
                long date = DateUtils.parseTimeMillis(curDate, "yyyy-MM-dd");
                long endTime = DateUtils.parseTimeMillis(plan.getEndTime(), "yyyy-MM-dd");
                if (endTime < date) {
                    view.showMsg("已逾期，请获取有效任务");
                    return;
                } else {
                    // Ties the scan to the point the scanner was started for, so another point's
                    // code fails here even though the lookup found it.
                    if (!currentPoint.getPointId().equals(code)) {
                        view.showMsg("扫描失败,点位二维码不匹配");
                        return;
                    }
                    // The scan is written for currentPoint, while the navigation below uses the
                    // looked-up point.
                    boolean isOk = pestModel.updateInspectionPlanPointScan(currentPoint.getTaskId(), currentPoint.getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), userInfo.getUserCode(), userInfo.getUserName());
                    if (!isOk) {
                        view.showMsg("扫描失败,请重试");
                        return;
                    }
                    if (plan.getPlanState() == 0) {
                        pestModel.updateInspectionPlanState(plan.getTaskId(), 1);
                        pestModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    view.showMsg("扫描成功");
                    view.toPestObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
                    return;
                }
            }
        }
        List<PestPoint> pointplans = pestModel.loadScanPointList(plan.getTaskId(), code, true);
        if (pointplans != null && pointplans.size() > 0) {
            view.showMsg("扫描失败,该点位任务已完成");
        } else {
            view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
        }
    }

    @Override
    public void editPicture(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File fFile = new File(path);
        if (!fFile.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.editPicture(path, currentPoint.getPointName() + " （" + fileType + "）");
    }

    @Override
    public void savePhoto(String path, String remark) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File fFile = new File(path);
        if (!fFile.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        // The file is stored under the point chosen last, with the type set by takePhoto.
        boolean isAddOk = pestModel.addInspectionPlanFile(fileType, currentPoint.getTaskId(), currentPoint.getPointId(), path, remark);
        if (!isAddOk) {
            view.showMsg("添加失败,请重试");
            return;
        }
        if (plan.getPlanState() == 0) {
            pestModel.updateInspectionPlanState(plan.getTaskId(), 1);
            pestModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        view.showMsg("添加成功");
    }

    @Override
    public void saveIncident(PointIncident bean) {
        // A null bean does nothing; otherwise its task and point ids are overwritten with
        // currentPoint's before conversion, so the incident is filed under the last chosen point,
        // and the list is reloaded afterwards.
        if (bean != null) {
            bean.setTaskId(currentPoint.getTaskId());
            bean.setPointId(currentPoint.getPointId());
            PestIncident incident = convertIncident(bean);
            pestModel.saveInspectionPlanIncidentBean(incident);
            if (plan.getPlanState() == 0) {
                pestModel.updateInspectionPlanState(plan.getTaskId(), 1);
                pestModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            load();
        }
    }


    @Override
    public void startScan(int position) {
        // Same plan-state guard as the other actions before the view starts scanning.
        if (2 == pestModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        view.startScan(position);
    }

    @Override
    public void photographPoint(PestPoint pointPlan) {
        // currentPoint is set before the null check, so a null point clears it.
        currentPoint = pointPlan;
        if (pointPlan != null) {
            // Checks run in order: camera permission, plan state, then scanning, where a plan
            // requiring scans refuses an unscanned point.
            if (!view.checkPermission(Manifest.permission.CAMERA)) {
                view.showMsg("由于用户拒绝授权,无法打开相机");
                return;
            }
            if (2 == pestModel.getPlanState(pointPlan.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
                return;
            }
            if (!pointPlan.isScan() && pestModel.isScan(pointPlan.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            view.showPhotoTypeDialog();
        }
    }

    @Override
    public void takePhoto(String type) {
        // The type stored here is what editPicture and savePhoto use for the title and the file
        // record.
        fileType = type;
        view.takePhoto(3);
    }

    @Override
    public void reportPoint(PestPoint pointPlan) {
        currentPoint = pointPlan;
        if (pointPlan != null) {
            if (2 == pestModel.getPlanState(pointPlan.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
                return;
            }
            if (!pointPlan.isScan() && pestModel.isScan(pointPlan.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            // Reset on every call so paths from an earlier point do not carry over.
            filePaths = "";
            List<PestFile> fileList = pestModel.loadPointFileList(pointPlan.getTaskId(), pointPlan.getPointId());
            if (fileList != null) {
                for (PestFile temp : fileList) {
                    String filePath = temp.getFilePath();
                    if (CommonUtils.isBlank(filePath)) {
                        continue;
                    }
                    // Any path containing jpg anywhere is kept. Example: a.jpg, b.png, c.jpg build
                    // a.jpg,c.jpg once the trailing comma is cut below.
                    if (filePath.contains("jpg")) {
                        filePaths += filePath + ",";
                    }
                }
            }
            // Guarded because substring on an empty string with end index -1 would throw.
            if (!CommonUtils.isBlank(filePaths)) {
                filePaths = filePaths.substring(0, filePaths.length() - 1);
            }

            StringBuilder label = new StringBuilder();
            int itemIndex = 0;
            List<PestStandard> standards = pestModel.loadStandardList(pointPlan.getTaskId(), pointPlan.getPointId());
            // Each failing item (result 不合格) becomes a numbered line of object name and standard,
            // such as 1、name-standard; null items are skipped and only failing items are counted.
            for (PestStandard item : standards) {
                if (item == null) {
                    continue;
                }
                if ("不合格".equals(item.getTaskResult())) {
                    itemIndex++;
                    // A sixth failing item shows the over-limit dialog, and no details are shown.
                    if (itemIndex > 5) {
                        view.showOverLimitDialog();
                        return;
                    }
                    label.append(itemIndex).append("、");
                    label.append(item.getObjName()).append("-");
                    label.append(item.getCheckStandard()).append("\n");
                }
            }
            // With no failing items the report opens with an empty label.
            if (CommonUtils.isBlank(label.toString())) {
                openIncidentDetail("");
                return;
            }
            // Drops the final newline before the heading line is put in front.
            label = new StringBuilder(label.substring(0, label.length() - 1));
            openIncidentDetail("公区巡查不合格项:\n" + label);
        }
    }

    @Override
    public void openIncidentDetail(String label) {
        // Uses filePaths from the last reportPoint call and the region id as a string.
        view.toReportPublicActivity(String.valueOf(currentPoint.getRegionalID()), currentPoint.getRegionalPlace(),
                filePaths, label, currentPoint.getTaskId(), currentPoint.getPointId(), currentPoint.getSpaceId());
    }

    @Override
    public void checkPoint(PestPoint point) {
        currentPoint = point;
        if (2 == pestModel.getPlanState(point.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        if (!currentPoint.isScan() && pestModel.isScan(currentPoint.getTaskId())) {
            view.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        if (!pestModel.hasFile(currentPoint.getTaskId(), currentPoint.getPointId()) && pestModel.isTaskPhotograph(currentPoint.getTaskId())) {
            view.showMsg("未发现核查照片，请拍照");
            return;
        }
        if (!pestModel.hasErrorFile(currentPoint.getTaskId(), currentPoint.getPointId())
                && pestModel.hasUnQualified(currentPoint.getTaskId(), currentPoint.getPointId())
                && pestModel.isPointPhotograph(currentPoint.getTaskId())) {
            view.showMsg("有不合格项，请拍照");
            return;
        }
        if (!pestModel.isRegist(point.getTaskId(), point.getPointId())) {
            view.showMsg("还有对象标准未核查");
            return;
        }
        List<PestIncident> incidentList = pestModel.loadInspectionPlanIncidentList(currentPoint.getTaskId(), currentPoint.getPointId());
        // The incident rule is met either by a stored incident for the point or by a line report
        // state above 0 for this task and point under its fixed category name.
        if (pestModel.hasUnQualified(this.currentPoint.getTaskId(), this.currentPoint.getPointId())
                && (incidentList == null || incidentList.size() <= 0)
                && pestModel.isIncident(this.currentPoint.getTaskId())
                && lineReportModel.getState("四害消杀", this.currentPoint.getTaskId(), this.currentPoint.getPointId()) <= 0) {
            view.showMsg("有不合格项，请报事");
            return;
        }
        view.showFinishDialog(currentPoint.getPointName());

    }

    @Override
    public void submit() {
        if (plan.getPlanState() == 0) {
            pestModel.updateInspectionPlanState(plan.getTaskId(), 1);
            pestModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        pestModel.complete(currentPoint.getTaskId(), currentPoint.getPointId());
        load();
        pestModel.isUpdatePlanBean(currentPoint.getTaskId());
        view.refreshView();
    }

    /**
     * Copies the ten incident fields one to one; a null bean yields an empty PestIncident rather
     * than null.
     */
    private PestIncident convertIncident(PointIncident bean) {
        PestIncident incident = new PestIncident();
        if (bean != null) {
            incident.setTaskId(bean.getTaskId());
            incident.setPointId(bean.getPointId());
            incident.setIncidentID(bean.getIncidentID());
            incident.setIncidentNum(bean.getIncidentNum());
            incident.setIncidentContent(bean.getIncidentContent());
            incident.setEmergencyDegree(bean.getEmergencyDegree());
            incident.setRegionalName(bean.getRegionalName());
            incident.setTypeName(bean.getTypeName());
            incident.setPhone(bean.getPhone());
            incident.setTiId(bean.getTiId());
        }
        return incident;
    }
}
