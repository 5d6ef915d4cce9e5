/*
 * Shows one task's points and decides which point actions a user may take. These actions are
 * opening, scanning, photographing, logging incidents, reporting and completing. init loads the
 * plan and the user, and later methods read both. openPoint, handlePointClick, openCamera,
 * prepareReport and completePoint store the chosen point in a field, and the photo, incident,
 * scan-code and report steps read that field later, so a point must be chosen before they run. The
 * first recorded activity on a plan in state 0 moves it to state 1 and stamps its start time,
 * while state 2 blocks most actions.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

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
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicPointEditContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class PubLickDetailPresenter implements PublicPointEditContract.Presenter {
    /**
     * Bundle key read in init; the scanned flag and the plan bean are both looked up with it.
     */
    private String taskId;
    /**
     * Loaded once in init. Only loadPointList checks it for null; the other methods read it
     * directly, so they depend on init having found it.
     */
    private PubLickBean planBean;

    private UserInfo user;
    /**
     * Caption set by setDescription; it stays empty until then and goes into both the editor title
     * and the saved file record.
     */
    private String description = "";
    /**
     * Comma-joined photo paths built by prepareReport and handed to the view by submitReport.
     */
    private String filePaths;
    private PublicPointEditContract.View2 view;
    private PubLickBeanModel model;
    private LineReportModel reportModel;
    private UserRepository sessionService;
    /**
     * Whether the task requires scanning, captured once in init. openPoint uses this cached value,
     * while openCamera, prepareReport and completePoint ask the model again.
     */
    private boolean scanned;
    /**
     * Currently chosen point, shared between the selection methods and the later photo, incident,
     * scan-code and report steps.
     */
    private PublicPointBean point;

    /**
     * Only wires up collaborators; nothing is loaded until init runs.
     */
    public PubLickDetailPresenter(PublicPointEditContract.View2 view) {
        this.view = view;
        sessionService = SessionManager.getInstance();
        model = new PubLickBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void init(Bundle bundle) {
        view.initView();
        view.initListener();

        // The task id comes from the activity's extras under the key the activity defines.
        taskId = bundle.getString(PubLickDetailActivity.mTaskId);
        scanned = model.isScan(taskId);
        planBean = model.getInspectionPlanBean(taskId);
        user = sessionService.getUserInfo();

        // With no plan or no user the screen cannot work, so the view shows a message and exits
        // one second later.
        if (planBean == null || user == null) {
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
        if (planBean == null) return;
        List<PublicPointBean> list = model.loadInspectionPlanPointList(planBean.getTaskId(), false);
        // Two stable sorts run in turn, so the second is the primary key. For example, A(sort 1,
        // not must), B(sort 2, must) and C(sort 3, must) become A,B,C after the first sort and
        // B,C,A after the second. Must-check points come first, each group keeping sort order.
        if (list.size() > 1) {
            //序号
            Collections.sort(list, new Comparator() {

                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareSort((PublicPointBean) lhs, (PublicPointBean) rhs);
                }

                // A null element is ordered before any non-null one.
                public int compareSort(PublicPointBean p1, PublicPointBean p2) {
                    if (p1 == null) return -1;
                    if (p2 == null) return 1;
                    return p1.getSort() - p2.getSort();
                }
            });

            Collections.sort(list, new Comparator() {

                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareMustCheck((PublicPointBean) lhs, (PublicPointBean) rhs);
                }

                public int compareMustCheck(PublicPointBean p1, PublicPointBean p2) {
                    if (p1 == null) return -1;
                    if (p2 == null) return 1;
                    // Subtracting in reverse order gives a descending order, so a higher
                    // must-check value comes first.
                    return p2.getIsMustCheck() - p1.getIsMustCheck();
                }
            });
        }
        // An empty list shows the no-content view; the list is still passed on so the adapter
        // clears.
        view.setNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.setList(list);
    }

    @Override
    public void openPoint(PublicPointBean point) {
        if (point != null) {
            this.point = point;
            boolean permission = true;
            // When the task requires scanning, a point without a did time cannot be opened. Any
            // point that reaches toPointObject here is passed permission true.
            if (scanned && CommonUtils.isBlank(point.getDidTime())) {
                permission = false;
            }
            if (!permission) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            view.toPointObject(point.getTaskId(), point.getPointId(), point, permission);
        }
    }


    @Override
    public void handlePointClick(PublicPointBean point) {
        if (point == null) return;
        this.point = point;
        if (2 == model.getPlanState(point.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        if (point.isScan()) {
            view.showMsg("该点位已经扫描过,无需再次扫描");
        } else {
            view.toScan(2);
        }
    }

    @Override
    public void scanPoint(String scanCode, boolean isNFC) {
        if (2 == model.getPlanState(planBean.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        // Both sides are parsed at day precision, so a plan ending today still passes and one that
        // ended yesterday is refused.
        if (DateUtils.parseTimeMillis(planBean.getEndTime(), "yyyy-MM-dd") <
                DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
            view.showMsg("已逾期，请获取有效任务");
            return;
        }
        // Only the first match is used. If it is already scanned, the view opens it without
        // recording anything.
        List<PublicPointBean> list = model.loadScanPointList(planBean.getTaskId(), scanCode, false);
        if (list != null && list.size() > 0) {
            //判断是否已经扫描
            if (list.get(0).isScan()) {
                view.toPointObject(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
            } else {
                // Records the scan time and the scanning user; if this fails, the plan state is
                // left untouched.
                boolean r = model.updateInspectionPlanPointScan(list.get(0).getTaskId(), list.get(0).getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), user.getUserCode(), user.getUserName());
                if (r == false) {
                    view.showMsg("扫描失败,请重试");
                } else {
                    // Reads the state on the plan bean loaded in init, not a fresh value from the
                    // model.
                    if (planBean.getPlanState() == 0) {
                        model.updateInspectionPlanState(planBean.getTaskId(), 1);
                        model.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    view.showMsg("扫描成功");
                    view.toPointObject(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
                }
            }
        } else {
            // A second lookup with the flag set to true tells the two failure messages apart: a
            // hit there gets a different message than no hit at all.
            List<PublicPointBean> list2 = model.loadScanPointList(planBean.getTaskId(), scanCode, true);
            if (list2 != null && list2.size() > 0) {
                view.showMsg("扫描失败,该点位任务已完成");
            } else {
                view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }
    }

    @Override
    public void scanPointCode(String code) {
        if (point == null) {
            view.showMsg("数据异常");
            return;
        }
        if (2 == model.getPlanState(planBean.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }

        List<PublicPointBean> list = model.loadScanPointList(point.getTaskId(), code, false);
        if (list != null && list.size() > 0) {
            //判断是否已经扫描
            if (list.get(0).isScan()) {
                view.toPointObject(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
            } else {
                // The deadline is only enforced when a new scan would be recorded; reopening an
                // already-scanned point skips it.
                if (DateUtils.parseTimeMillis(planBean.getEndTime(), "yyyy-MM-dd") <
                        DateUtils.parseTimeMillis(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")) {
                    view.showMsg("已逾期，请获取有效任务");
                    return;
                }
                // The comparison is exact string equality between the point id and the raw scanned
                // code.
                if (!point.getPointId().equals(code)) {
                    view.showMsg("扫描失败,点位二维码不匹配");
                    return;
                }
                boolean r = model.updateInspectionPlanPointScan(point.getTaskId(), point.getPointId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"), user.getUserCode(), user.getUserName());
                if (r == false) {
                    view.showMsg("扫描失败,请重试");
                    return;
                }
                if (planBean.getPlanState() == 0) {
                    model.updateInspectionPlanState(planBean.getTaskId(), 1);
                    model.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                view.showMsg("扫描成功");
                view.toPointObject(list.get(0).getTaskId(), list.get(0).getPointId(), list.get(0), list.get(0).isScan());
            }
        } else {
            List<PublicPointBean> list2 = model.loadScanPointList(planBean.getTaskId(), code, true);
            if (list2 != null && list2.size() > 0) {
                view.showMsg("扫描失败,该点位任务已完成");
            } else {
                view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }
    }

    @Override
    public void onPhotoTaken(String filePath) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File f = new File(filePath);
        if (!f.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditor(filePath, point.getPointName() + " （" + description + "）");
    }

    @Override
    public void addPhotoFile(String filePath, String time) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        // The path is checked, and the photo is stored against the currently selected point.
        File f = new File(filePath);
        if (!f.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        // Stores the photo with the current description and the caller's time string; only a
        // successful save can advance the plan state.
        boolean result = model.addInspectionPlanFile(description, point.getTaskId(), point.getPointId(), filePath, time);
        if (!result) {
            view.showMsg("添加失败,请重试");
        } else {
            if (planBean.getPlanState() == 0) {
                model.updateInspectionPlanState(planBean.getTaskId(), 1);
                model.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            view.showMsg("添加成功");
        }
    }

    @Override
    public void saveIncident(PointIncident incident) {
        if (incident != null) {
            incident.setTaskId(point.getTaskId());
            incident.setPointId(point.getPointId());
            model.saveInspectionPlanIncidentBean(toPublicIncident(incident));
            if (planBean.getPlanState() == 0) {
                model.updateInspectionPlanState(planBean.getTaskId(), 1);
                model.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            loadPointList();
        }
    }

    @Override
    public void startAction(int action) {
        if (2 == model.getPlanState(planBean.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        view.toScan(action);
    }

    @Override
    public void openCamera(PublicPointBean point) {
        this.point = point;
        if (point == null) return;
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else if (2 == model.getPlanState(point.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
        } else {
            // A scan is demanded only when the task requires scanning and this point has not been
            // scanned.
            if (!point.isScan() && model.isScan(point.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            view.showPhotoTypeDialog();
        }
    }

    @Override
    public void setDescription(String desc) {
        description = desc;
        view.takePhoto(3);
    }


    @Override
    public void prepareReport(PublicPointBean point) {
        this.point = point;
        if (point == null) return;
        if (2 == model.getPlanState(point.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        if (!point.isScan() && model.isScan(point.getTaskId())) {
            view.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        filePaths = "";
        List<PublicFile> files = model.loadPointFileList(point.getTaskId(), point.getPointId());
        if (files != null) {
            for (PublicFile file : files) {
                String f = file.getFilePath();
                if (CommonUtils.isBlank(f)) continue;
                // The test matches "jpg" anywhere in the path, not only as an extension.
                if (!f.contains("jpg")) continue;
                filePaths += f;
                filePaths += ",";
            }
        }
        if (!CommonUtils.isBlank(filePaths)) {
            // Drops the trailing separator, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
            filePaths = filePaths.substring(0, filePaths.length() - 1);
        }
        List<PublicStandard> standards = model.loadStandardList(point.getTaskId(), point.getPointId());
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (PublicStandard standard : standards) {
            if (standard != null) {
                String result = standard.getTaskResult();
                // Each standard whose result equals this marker adds a numbered line. A sixth such
                // standard shows the dialog instead, and no report is made.
                if ("不合格".equals(result)) {
                    count++;
                    if (count > 5) {
                        view.showUnqualifiedDialog();
                        return;
                    }
                    // Each line reads like "1、objName-checkStandard" followed by a newline.
                    builder.append(count).append("、").append(standard.getObjName()).append("-").append(standard.getCheckStandard()).append("\n");
                }
            }
        }
        // With no failed standards the report goes ahead with an empty description.
        if (CommonUtils.isBlank(builder.toString())) {
            submitReport("");
            return;
        }
        // Removes the final newline before the heading is prepended.
        StringBuilder sb = new StringBuilder(builder.substring(0, builder.length() - 1));
        submitReport("公区巡查不合格项:\n" + sb.toString());
    }

    @Override
    public void submitReport(String desc) {
        String descNew = "";
        String createType = App.getApplication().getString(R.string.VERSION_TYPE);
        // Builds whose VERSION_TYPE resource starts with this prefix always send an empty
        // description.
        if (createType.startsWith("longtai")) {
            descNew = "";
        } else {
            descNew = desc;
        }
        view.toReport(String.valueOf(point.getRegionalID()), point.getRegionalPlace(), filePaths,
                descNew, point.getTaskId(),
                point.getPointId(),
                point.getSpaceId());

    }

    @Override
    public void completePoint(PublicPointBean point) {
        this.point = point;
        if (2 == model.getPlanState(point.getTaskId())) {
            view.showMsg("计划已完成，无法进行操作");
            return;
        }
        if (!point.isScan() && model.isScan(point.getTaskId())) {
            view.showMsg("请先扫描点位后才能进行操作");
            return;
        }
        // A photo is required only when the task requires photographs.
        if (!model.hasFile(this.point.getTaskId(), this.point.getPointId()) &&
                model.isTaskPhotograph(this.point.getTaskId())) {
            view.showMsg("未发现核查照片，请拍照");
            return;
        }
        // A point with failed standards needs its own error photo when the task requires point
        // photos.
        if (!model.hasErrorFile(this.point.getTaskId(), this.point.getPointId()) &&
                model.hasUnQualified(this.point.getTaskId(), this.point.getPointId()) &&
                model.isPointPhotograph(this.point.getTaskId())) {
            view.showMsg("有不合格项，请拍照");
            return;
        }
        // Every standard of the point must have been checked before it can be completed.
        if (!model.isRegist(point.getTaskId(), point.getPointId())) {
            view.showMsg("还有对象标准未核查");
            return;
        }
        List<PublicIncident> incidentList = model.loadInspectionPlanIncidentList(this.point.getTaskId(), this.point.getPointId());
        // Failed standards with no incident on a task that requires incidents still pass if a
        // report record for this task and point has a state above zero.
        if (model.hasUnQualified(this.point.getTaskId(), this.point.getPointId()) &&
                (incidentList == null || incidentList.size() <= 0) &&
                model.isIncident(this.point.getTaskId())) {
            if (reportModel.getState("公区巡查", this.point.getTaskId(), this.point.getPointId()) > 0) {
            } else {
                view.showMsg("有不合格项，请报事");
                return;
            }
        }
        if (planBean.getPlanState() == 0) {
            model.updateInspectionPlanState(planBean.getTaskId(), 1);
            model.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        // After completion the list and the detail view are refreshed, and the model is then asked
        // to update the plan for this task.
        model.complete(point.getTaskId(), point.getPointId());
        loadPointList();
        view.refreshDetail();
        model.isUpdatePlanBean(point.getTaskId());
    }

    /**
     * Copies the incident fields into a new bean; a null input yields an empty bean rather than
     * null.
     */
    private PublicIncident toPublicIncident(PointIncident po) {
        PublicIncident pp = new PublicIncident();
        if (po != null) {
            pp.setTaskId(po.getTaskId());
            pp.setPointId(po.getPointId());
            pp.setIncidentID(po.getIncidentID());
            pp.setIncidentNum(po.getIncidentNum());
            pp.setIncidentContent(po.getIncidentContent());
            pp.setEmergencyDegree(po.getEmergencyDegree());
            pp.setRegionalName(po.getRegionalName());
            pp.setTypeName(po.getTypeName());
            pp.setPhone(po.getPhone());
            pp.setTiId(po.getTiId());
        }
        return pp;
    }
}
