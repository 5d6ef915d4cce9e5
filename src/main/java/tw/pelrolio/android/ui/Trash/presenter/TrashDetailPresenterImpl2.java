/*
 * Runs the point list screen for one inspection task and turns each user action on a point into
 * checks, local record writes and view calls. restoreState reads the task id from the bundle and
 * loads the plan, the user and whether scanning is required; start then loads and orders the
 * points for the view. Open, scan, photo, report and check actions each pass gates in a fixed
 * order, such as a finished plan (state 2), a needed scan or an overdue end day, before they
 * navigate or write. currentPoint, remark and photoPaths carry values from one call to later
 * callbacks, so an action must set them before editPicture, savePhoto, saveIncident,
 * openIncidentDetail or submit reads them. Writes of a scan, photo, incident or completion also
 * move the plan from state 0 to 1 and record a start time.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashPointEditContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 点位编辑Presenter实现类
 */
public class TrashDetailPresenterImpl2 implements TrashPointEditContract.TrashPointEditPresenter {

    private TrashPointEditContract.TrashPointEditView view;
    private UserRepository session;
    private UserInfo userInfo;

    private TrashBeanModel trashModel;
    private LineReportModel reportModel;

    /**
     * Loaded once in restoreState and read without a null check by most actions, so restoreState
     * must run first; its cached state drives the 0 to 1 step, while finished-plan checks ask
     * trashModel afresh.
     */
    private TrashBean plan;
    /**
     * Set by scanPoint, openPoint, photographPoint, reportPoint and checkPoint, and read by the
     * later photo, incident, report and submit callbacks.
     */
    private TrashPoint currentPoint;

    /**
     * Cached once in restoreState; only openPoint reads it, while other methods call
     * trashModel.isScan again for the point's task.
     */
    private boolean planScanned;
    /**
     * Set by takePhoto and reused in the editPicture caption and the savePhoto file record.
     */
    private String remark = "";
    /**
     * Rebuilt by reportPoint as comma-separated photo paths and passed on by openIncidentDetail.
     */
    private String photoPaths;
    private String taskId;

    public TrashDetailPresenterImpl2(TrashPointEditContract.TrashPointEditView view) {
        this.view = view;
        this.session = SessionManager.getInstance();
        trashModel = new TrashBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The view is set up before the bundle is read, so this happens even when the data check
        // below closes the screen.
        view.initRecycleView();
        view.initListener();

        // The bundle must be non-null, since it is read at once.
        taskId = savedInstanceState.getString(TrashDetailActivity.mTaskId);
        planScanned = trashModel.isScan(taskId);
        plan = trashModel.getInspectionPlanBean(taskId);
        userInfo = session.getUserInfo();

        // With no plan or no user, the message stays for one second before the screen closes.
        if (plan == null || userInfo == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
    }

    @Override
    public void start() {
        if (plan != null) {
            // The returned list must be non-null, as its size is read without a check.
            List<TrashPoint> list = trashModel.loadInspectionPlanPointList(plan.getTaskId(), false);
            if (list.size() > 1) {
                /**
                 * 按点位排序号排序
                 */
                Collections.sort(list, new Comparator<TrashPoint>() {
                    @Override
                    public int compare(TrashPoint lhs, TrashPoint rhs) {
                        if (lhs == null) return -1;
                        else if (rhs == null) return 1;
                        else return lhs.getSort() - rhs.getSort();
                    }
                });
                /**
                 * 必查点位排在前面
                 */
                Collections.sort(list, new Comparator<TrashPoint>() {
                    @Override
                    public int compare(TrashPoint lhs, TrashPoint rhs) {
                        if (lhs == null) return -1;
                        else if (rhs == null) return 1;
                        else return rhs.getIsMustCheck() - lhs.getIsMustCheck();
                    }
                });
            }
            // The empty view is shown only when the list is empty, and the list itself is still
            // passed to the view.
            view.setEmptyVisibility(!CommonUtils.isListEmpty(list) ? View.GONE : View.VISIBLE);
            view.showPoints(list);
        }
    }

    @Override
    public void openPoint(TrashPoint point) {
        if (point != null) {
            currentPoint = point;
            // mScan is false only when the plan requires scanning and the point has no didTime, so
            // the screen is always opened with true.
            boolean mScan = (planScanned && CommonUtils.isBlank(point.getDidTime())) ? false : true;
            if (mScan == false) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else {
                /**
                 * 跳转点位编辑界面
                 */
                view.toTrashObjectActivity(point.getTaskId(), point.getPointId(), point, mScan);
            }
        }
    }

    /**
     * 计划未完成且点位未扫描时切换选中项
     */
    @Override
    public void scanPoint(TrashPoint point) {
        if (point != null) {
            this.currentPoint = point;
            // State 2 is the state reported as a finished plan; it is fetched from trashModel on
            // each call, not from the cached plan.
            if (2 == trashModel.getPlanState(point.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
            } else if (point.isScan()) {
                view.showMsg("该点位已经扫描过,无需再次扫描");
            } else {
                view.startScan(2);
            }
        }
    }

    @Override
    public void scanTaskPoint(String pointID, boolean flag) {
        // pointID is the scanned code; flag is not read.
        if (2 == trashModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else if (DateUtils.parseTimeMillis(plan.getEndTime(), "yyyy-MM-dd") < DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
            view.showMsg("已逾期，请获取有效任务");
        } else {
            List<TrashPoint> pointList = trashModel.loadScanPointList(plan.getTaskId(), pointID, false);
            if (pointList != null && pointList.size() > 0) {
                // Only the first match is used; a point already scanned opens straight away with
                // no new scan record.
                if (pointList.get(0).isScan()) {
                    view.toTrashObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
                } else if (!trashModel.updateInspectionPlanPointScan(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), userInfo.getUserCode(), userInfo.getUserName())) {
                    view.showMsg("扫描失败,请重试");
                } else {
                    // The cached plan bean decides the move from state 0 to 1, and a start time is
                    // recorded with it.
                    if (plan.getPlanState() == 0) {
                        trashModel.updateInspectionPlanState(plan.getTaskId(), 1);
                        trashModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    view.showMsg("扫描成功");
                    view.toTrashObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
                }
            } else {
                // With no match, the same lookup with the flag set tells a point whose task is
                // already done apart from a code that matches nothing.
                pointList = trashModel.loadScanPointList(plan.getTaskId(), pointID, true);
                if (pointList != null && pointList.size() > 0) {
                    view.showMsg("扫描失败,该点位任务已完成");
                } else {
                    view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                }
            }
        }
    }

    /**
     * 点位编辑界面扫描
     */
    @Override
    public void scanCurrentPoint(String pointID) {
        // Without a point picked by an earlier action, nothing is scanned.
        if (currentPoint == null) {
            view.showMsg("数据异常");
        } else if (2 == trashModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else {
            List<TrashPoint> pointList = trashModel.loadScanPointList(currentPoint.getTaskId(), pointID, false);
            if (pointList != null && pointList.size() > 0) {
                // Unlike scanTaskPoint, an already scanned match opens before the overdue check,
                // and even when pointID differs from currentPoint.
                if (pointList.get(0).isScan()) {
                    view.toTrashObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
                } else if (DateUtils.parseTimeMillis(plan.getEndTime(), "yyyy-MM-dd") < DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                    view.showMsg("已逾期，请获取有效任务");
                } else if (!currentPoint.getPointId().equals(pointID)) {
                    view.showMsg("扫描失败,点位二维码不匹配");
                } else {
                    if (!trashModel.updateInspectionPlanPointScan(currentPoint.getTaskId(), currentPoint.getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), userInfo.getUserCode(), userInfo.getUserName())) {
                        view.showMsg("扫描失败,请重试");
                        // Returning here keeps the plan state and start time untouched when the
                        // scan record fails.
                        return;
                    }
                    if (plan.getPlanState() == 0) {
                        trashModel.updateInspectionPlanState(plan.getTaskId(), 1);
                        trashModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    view.showMsg("扫描成功");
                    view.toTrashObjectActivity(pointList.get(0).getTaskId(), pointList.get(0).getPointId(), pointList.get(0), pointList.get(0).isScan());
                }
            } else {
                pointList = trashModel.loadScanPointList(plan.getTaskId(), pointID, true);
                if (pointList != null && pointList.size() > 0) {
                    view.showMsg("扫描失败,该点位任务已完成");
                } else {
                    view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
                }
            }
        }
    }

    /**
     * 跳转拍照回调
     */
    @Override
    public void editPicture(String filePath) {
        // A blank path and a missing file give the same message.
        if (CommonUtils.isBlank(filePath))
            view.showMsg("图片保存失败,请重试");
        else {
            File file = new File(filePath);
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                // The caption is the point name followed by the remark last set by takePhoto,
                // in full-width parentheses. For example, name "A" and remark "B" give "A （B）".
                view.editPicture(filePath, currentPoint.getPointName() + " （" + remark + "）");
            }
        }
    }

    @Override
    public void savePhoto(String filePath, String fileName) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else if (!trashModel.addInspectionPlanFile(remark, currentPoint.getTaskId(), currentPoint.getPointId(), filePath, fileName)) {
                view.showMsg("添加失败,请重试");
            } else {
                // The first successful photo of a plan in state 0 moves it to 1 and stamps its
                // start time.
                if (plan.getPlanState() == 0) {
                    trashModel.updateInspectionPlanState(plan.getTaskId(), 1);
                    trashModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                view.showMsg("添加成功");
            }
        }
    }

    /**
     * 保存点位报事
     */
    @Override
    public void saveIncident(PointIncident incident) {
        if (incident != null) {
            // The incident's ids are overwritten with currentPoint's before conversion; the save
            // result is not checked.
            incident.setTaskId(currentPoint.getTaskId());
            incident.setPointId(currentPoint.getPointId());
            trashModel.saveInspectionPlanIncidentBean(toTrashIncident(incident));
            if (plan.getPlanState() == 0) {
                trashModel.updateInspectionPlanState(plan.getTaskId(), 1);
                trashModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            // start reloads and reorders the points, so the view shows them after the save.
            start();
        }
    }

    @Override
    public void startScan(int position) {
        // position is handed to the view unchanged once the plan is known not to be finished.
        if (2 == trashModel.getPlanState(plan.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else {
            view.startScan(position);
        }
    }

    @Override
    public void photographPoint(TrashPoint point) {
        // currentPoint is replaced even when point is null, since the assignment comes before the
        // check.
        currentPoint = point;
        if (point != null) {
            // Checks run in order: camera permission, finished plan, then scanning, where an
            // unscanned point is blocked only when its task requires scanning.
            if (!view.checkPermission(Manifest.permission.CAMERA)) {
                view.showMsg("由于用户拒绝授权,无法打开相机");
            } else if (2 == trashModel.getPlanState(point.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
            } else if (!point.isScan() && trashModel.isScan(point.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else {
                view.showPhotoTypeDialog();
            }
        }
    }

    @Override
    public void takePhoto(String name) {
        // The name must be set before the photo callbacks run, as both editPicture and savePhoto
        // read it.
        remark = name;
        view.takePhoto(3);
    }

    @Override
    public void reportPoint(TrashPoint point) {
        currentPoint = point;
        if (point != null) {
            if (2 == trashModel.getPlanState(point.getTaskId())) {
                view.showMsg("计划已完成，无法进行操作");
            } else if (!point.isScan() && trashModel.isScan(point.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else {
                // Cleared on each call, so paths from an earlier point never carry over.
                photoPaths = "";
                List<TrashFile> files = trashModel.loadPointFileList(point.getTaskId(), point.getPointId());
                if (files != null) {
                    for (TrashFile file : files) {
                        String path = file.getFilePath();
                        // A path counts when it contains jpg anywhere; e.g. a.jpg, b.png and c.jpg
                        // build a.jpg,c.jpg, once the trailing comma is cut below.
                        if (!CommonUtils.isBlank(path) && path.contains("jpg")) {
                            photoPaths += path + ",";
                        }
                    }
                }
                if (!CommonUtils.isBlank(photoPaths))
                    photoPaths = photoPaths.substring(0, photoPaths.length() - 1);

                StringBuilder builder = new StringBuilder();
                int count = 0;
                List<TrashStandard> standards = trashModel.loadStandardList(point.getTaskId(), point.getPointId());
                // Standards with result 不合格 are numbered from 1; the sixth one shows the
                // over-limit dialog and returns without opening the incident screen, so at most
                // five are listed.
                for (TrashStandard standard : standards) {
                    if (standard != null && "不合格".equals(standard.getTaskResult())) {
                        count++;
                        if (count > 5) {
                            view.showOverLimitDialog();
                            return;
                        }
                        builder.append(count).append("、").append(standard.getObjName()).append("-").append(standard.getCheckStandard()).append("\n");
                    }
                }

                // With no failing standard the content is empty; otherwise the last line break is
                // cut and a header added, e.g. one failing object X with standard Y gives the
                // header, a line break and 1、X-Y.
                if (CommonUtils.isBlank(builder.toString())) {
                    openIncidentDetail("");
                } else
                    openIncidentDetail("公区巡查不合格项:\n" + builder.substring(0, builder.length() - 1));
            }
        }
    }

    @Override
    public void openIncidentDetail(String content) {
        // Needs currentPoint set and uses whatever photoPaths the last reportPoint left; the
        // regional id is passed in its string form.
        view.toReportPublicActivity(String.valueOf(currentPoint.getRegionalID()), currentPoint.getRegionalPlace(), photoPaths, content,
                currentPoint.getTaskId(), currentPoint.getPointId(), currentPoint.getSpaceId());
    }

    @Override
    public void checkPoint(TrashPoint bean) {
        // bean must be non-null, as its task id is read at once.
        this.currentPoint = bean;
        if (2 == trashModel.getPlanState(this.currentPoint.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else if (!this.currentPoint.isScan() && trashModel.isScan(this.currentPoint.getTaskId())) {
            view.showMsg("请先扫描点位后才能进行操作");
        } else if (!trashModel.hasFile(this.currentPoint.getTaskId(), this.currentPoint.getPointId()) && trashModel.isTaskPhotograph(this.currentPoint.getTaskId())) {
            view.showMsg("未发现核查照片，请拍照");
        } else if (!trashModel.hasErrorFile(this.currentPoint.getTaskId(), this.currentPoint.getPointId())
                && trashModel.hasUnQualified(this.currentPoint.getTaskId(), this.currentPoint.getPointId()) && trashModel.isPointPhotograph(this.currentPoint.getTaskId())) {
            view.showMsg("有不合格项，请拍照");
        } else if (!trashModel.isRegist(bean.getTaskId(), bean.getPointId())) {
            view.showMsg("还有对象标准未核查");
        } else {
            List<TrashIncident> list = trashModel.loadInspectionPlanIncidentList(this.currentPoint.getTaskId(), this.currentPoint.getPointId());
            // The finish dialog opens when any one holds: no unqualified item, an incident already
            // saved for the point, a task where isIncident is false, or a reportModel state above
            // 0 for 垃圾清运; otherwise the user is asked to report.
            if (!trashModel.hasUnQualified(this.currentPoint.getTaskId(), this.currentPoint.getPointId()) || (list != null && list.size() > 0) || !trashModel.isIncident(this.currentPoint.getTaskId()) || reportModel.getState("垃圾清运", this.currentPoint.getTaskId(), this.currentPoint.getPointId()) > 0) {
                view.showFinishDialog(this.currentPoint.getPointName());
            } else {
                view.showMsg("有不合格项，请报事");
            }
        }
    }

    @Override
    public void submit() {
        if (plan.getPlanState() == 0) {
            trashModel.updateInspectionPlanState(plan.getTaskId(), 1);
            trashModel.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        // The point is completed before start, so the reloaded list already reflects it; the
        // result of isUpdatePlanBean is not used before the view reloads.
        trashModel.complete(currentPoint.getTaskId(), currentPoint.getPointId());
        start();
        trashModel.isUpdatePlanBean(currentPoint.getTaskId());
        view.reload();
    }


    /**
     * 转换为报事实体类
     */
    private TrashIncident toTrashIncident(PointIncident incident) {
        // A null incident yields a bean with no fields set.
        TrashIncident bean = new TrashIncident();
        if (incident != null) {
            bean.setTaskId(incident.getTaskId());
            bean.setPointId(incident.getPointId());
            bean.setIncidentID(incident.getIncidentID());
            bean.setIncidentNum(incident.getIncidentNum());
            bean.setIncidentContent(incident.getIncidentContent());
            bean.setEmergencyDegree(incident.getEmergencyDegree());
            bean.setRegionalName(incident.getRegionalName());
            bean.setTypeName(incident.getTypeName());
            bean.setPhone(incident.getPhone());
            bean.setTiId(incident.getTiId());
        }
        return bean;
    }

}
