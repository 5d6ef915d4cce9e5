/*
 * Drives the detail screen for one inspection point, which is either a stored point loaded from
 * the model or a temporary point passed whole in the Intent. handleIntent reads the Intent flags,
 * sets up the view and loads or checks the point, exiting after a delay if it is missing, then
 * calls init to set the title. confirmComplete and completeAndExit run the same ordered list of
 * checks (scan, standards checked, photos, incident report) and stop at the first one that fails
 * with a message. On success confirmComplete opens a confirmation dialog, while completeAndExit
 * calls finishExecution, which starts the plan if needed and marks the point complete, then exits.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointExecutionPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskPointDetailView;
import tw.pelrolio.android.util.DateUtils;

public class PointPresenterImpl implements PointExecutionPresenter {

    private boolean isScore;
    /**
     * Chooses the path in every method: temporary points use temporaryPoint and the isScan flag
     * from the Intent, stored points use currentPoint and model lookups.
     */
    private boolean isTemporary = false;//是否是临时巡检点
    private TaskPoint temporaryPoint;
    private boolean isScan = false;
    private TaskPointDetailView view;
    /**
     * Assigned only on the stored-point path of handleIntent, so it stays null for temporary
     * points.
     */
    private TaskPoint currentPoint;
    private String taskId;

    private InspectionPlanModel model;
    private LineReportModel reportModel;

    public PointPresenterImpl(TaskPointDetailView view) {
        this.view = view;
        model = new InspectionPlanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void handleIntent(Intent intent) {
        taskId = intent.getStringExtra(InspectionObjectActivity.param_inspection_plan_task_id);
        String pointId = intent.getStringExtra(InspectionObjectActivity.param_inspection_plan_point_id);
        // Both flags default to false when the extras are missing, so a bare Intent is treated as
        // a stored point that has not been scanned.
        isTemporary = intent.getBooleanExtra(InspectionObjectActivity.param_inspection_plan_is_temporary, false);
        isScan = intent.getBooleanExtra(InspectionObjectActivity.param_inspection_plan_is_scan, false);
        temporaryPoint = (TaskPoint) intent.getSerializableExtra(InspectionObjectActivity.param_inspection_plan_point);
        isScore = intent.getBooleanExtra(InspectionObjectActivity.IsScore, false);

        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();

        // A missing point shows a message, exits after 1000 ms and returns before init, so the
        // title is never set.
        if (!isTemporary) {
            currentPoint = model.getTaskPoint(taskId, pointId);
            if (currentPoint == null) {
                view.showMsg("没有找到该任务");
                view.delayExit(1000);
                return;
            }
        } else {
            if (temporaryPoint == null) {
                view.showMsg("没有找到该任务");
                view.delayExit(1000);
                return;
            }
        }

        init();
    }

    @Override
    public void init() {

        if (!isTemporary) {
            if (currentPoint != null) {
                view.setTvToolbarTitleText(currentPoint.getPointName());
            }
        } else {
            if (temporaryPoint != null) {
                // Only temporary points pass their data to the view's fragments here; stored
                // points only get a title.
                view.setFragmentData(temporaryPoint, isTemporary, isScan);
                view.setTvToolbarTitleText(temporaryPoint.getPointName());
            }
        }
    }

    @Override
    public TaskPoint getTaskPoint() {
        // Returns null for temporary points, since only the stored-point path assigns
        // currentPoint.
        return currentPoint;
    }


    @Override
    public boolean isScoreEnabled() {
        return isScore;
    }


    /**
     * 开始执行
     */
    @Override
    public void confirmComplete() {
        if (!isTemporary) {
            if (currentPoint != null) {
                // Scanning is required only when the task demands it per the model and the point
                // itself has not been scanned.
                if (!currentPoint.isScan() && model.isScan(currentPoint.getTaskId())) {
                    view.showMsg("请先扫描点位后才能进行操作");
                    return;
                }

                if (!model.isRegist(currentPoint.getTaskId(), currentPoint.getPointId())) {
                    view.showMsg("还有对象标准未核查");
                    return;
                }


                // A missing photo blocks completion only when the task requires photographs.
                if (!model.hasFile(currentPoint.getTaskId(), currentPoint.getPointId()) && model.isTaskPhotograph(currentPoint.getTaskId())) {
                    view.showMsg("未发现核查照片，请拍照");
                    return;
                }

                // An unqualified result needs its own error photo, and this applies only when the
                // point-photo rule is on for the task.
                if (!model.hasErrorFile(currentPoint.getTaskId(), currentPoint.getPointId()) && model.hasUnQualified(currentPoint.getTaskId(), currentPoint.getPointId()) && model.isPointPhotograph(currentPoint.getTaskId())) {
                    view.showMsg("有不合格项，请拍照");
                    return;
                }


                List<PointIncident> incidentList = model.loadInspectionPlanIncidentList(currentPoint.getTaskId(), currentPoint.getPointId());
                // An unqualified point needs a report only when the task requires incidents, and
                // is blocked only when it has no incident records and the quality-check report
                // state is zero or less.
                if (model.hasUnQualified(currentPoint.getTaskId(), currentPoint.getPointId()) && (incidentList == null || incidentList.size() <= 0) && model.isIncident(currentPoint.getTaskId())
                        && reportModel.getState("品质核查", currentPoint.getTaskId(), currentPoint.getPointId()) <= 0) {
                    view.showMsg("有不合格项，请报事");
                    return;
                }
                // Every check passed, so the view asks for confirmation; the point is not
                // completed here.
                view.showDialog(currentPoint.getPointName());
            }
        } else {
            if (temporaryPoint != null) {
                //判断是否扫码
                if (!isScan) {
                    view.showMsg("请先扫描点位后才能进行操作");
                } else {
                    // For temporary points the scan flag from the Intent is the only check before
                    // the view takes over completion.
                    view.toComplelePoint(taskId, temporaryPoint.getPointId(), temporaryPoint.getTpId());
                }
            }
        }
    }

    /**
     * 完成操作
     */
    @Override
    public void finishExecution() {
        // Reads currentPoint without a null check, so this may run only for stored points.
        TaskBean inspectionPlanBean = model.getInspectionPlanBean(currentPoint.getTaskId());
        // Plan state 0 is moved to 1 with a start time, so the first completed point starts the
        // plan and later points leave the start time alone.
        if (inspectionPlanBean.getPlanState() == 0) {
            model.updateInspectionPlanState(inspectionPlanBean.getTaskId(), 1);
            model.updateInspectionPlanStartTime(inspectionPlanBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }

        model.isUpdatePlanBean(currentPoint.getTaskId());
        model.complete(currentPoint.getTaskId(), currentPoint.getPointId());
    }

    @Override
    public void handleBack() {
        // The && short-circuits, so currentPoint is not read for temporary points; a stored point
        // whose standards are all checked gets the finish prompt instead of leaving.
        if (!isTemporary && model.isRegist(currentPoint.getTaskId(), currentPoint.getPointId())) {
            view.showFinish();
        } else {
            view.delayExit(10);
        }
    }

    @Override
    public void completeAndExit() {
        // Unlike confirmComplete, a passing point is completed directly and the screen exits
        // without the dialog. Temporary points do nothing here.
        if (currentPoint != null) {
            if (!currentPoint.isScan() && model.isScan(currentPoint.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            }

            if (!model.isRegist(currentPoint.getTaskId(), currentPoint.getPointId())) {
                view.showMsg("还有对象标准未核查");
                return;
            }


            if (!model.hasFile(currentPoint.getTaskId(), currentPoint.getPointId()) && model.isTaskPhotograph(currentPoint.getTaskId())) {
                view.showMsg("未发现核查照片，请拍照");
                return;
            }

            if (!model.hasErrorFile(currentPoint.getTaskId(), currentPoint.getPointId()) && model.hasUnQualified(currentPoint.getTaskId(), currentPoint.getPointId()) && model.isPointPhotograph(currentPoint.getTaskId())) {
                view.showMsg("有不合格项，请拍照");
                return;
            }


            List<PointIncident> incidentList = model.loadInspectionPlanIncidentList(currentPoint.getTaskId(), currentPoint.getPointId());
            if (model.hasUnQualified(currentPoint.getTaskId(), currentPoint.getPointId()) && (incidentList == null || incidentList.size() <= 0) && model.isIncident(currentPoint.getTaskId())
                    && reportModel.getState("品质核查", currentPoint.getTaskId(), currentPoint.getPointId()) <= 0) {
                view.showMsg("有不合格项，请报事");
                return;
            }

            // The dialog is skipped: finishExecution updates the plan and the point right away,
            // and the screen exits after 10 ms.
            finishExecution();
            view.delayExit(10);
        }
    }

}
