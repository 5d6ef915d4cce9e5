/*
 * Presenter for one inspection point screen. parseIntent reads the point and a scan flag from the
 * launching intent and passes them to the view's fragments. checkPoint runs an ordered set of
 * checks and opens the confirm dialog only when all of them pass. submitPoint then writes the
 * result through the model. The point read in parseIntent is the shared state: checkPoint does
 * nothing when it is null, and submitPoint needs it to be set.
 */
package tw.pelrolio.android.ui.Green.inspection;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.ui.Green.contract.GreenObjectContract;
import tw.pelrolio.android.util.DateUtils;

/**
 * 绿化巡查点位 Presenter
 */
public class GreenPointPresenter implements GreenObjectContract.GreenObjectPresenter {


    private GreenBeanModel model;
    private LineReportModel reportModel;
    /**
     * Set only in parseIntent; null when the intent has no point extra.
     */
    private GreenPoint point;
    private GreenObjectContract.GreenObjectView view;
    /**
     * Read from the intent with a default of false and handed to the fragments together with the
     * point.
     */
    private boolean isScan;

    public GreenPointPresenter(GreenObjectContract.GreenObjectView view) {
        this.view = view;
        this.model = new GreenBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void parseIntent(Intent intent) {
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        point = (GreenPoint) intent.getSerializableExtra(GreenObjectActivity.mGreenPointBean);
        isScan = intent.getBooleanExtra(GreenObjectActivity.mIsScan, false);
        // A missing point shows a message and closes the screen after 1000 ms; the return skips
        // setting the title and the fragment data.
        if (point == null) {
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
            return;
        }
        view.setTvToolbarTitleText(point.getPointName());
        view.setFragmentData(point, isScan);
    }


    @Override
    public void checkPoint() {
        if (point != null) {
            // Checks run in order and only the first one that fails is reported: a scan the task
            // requires, then a check photo the task requires, then a defect photo for unqualified
            // items, then standards not yet checked.
            if (!point.isScan() && model.isScan(point.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else if (!model.hasFile(point.getTaskId(), point.getPointId()) && model.isTaskPhotograph(point.getTaskId())) {
                view.showMsg("未发现核查照片，请拍照");
            } else if (!model.hasErrorFile(point.getTaskId(), point.getPointId()) && model.hasUnQualified(point.getTaskId(), point.getPointId()) && model.isPointPhotograph(point.getTaskId())) {
                view.showMsg("有不合格项，请拍照");
            } else if (!model.isRegist(point.getTaskId(), point.getPointId())) {
                view.showMsg("还有对象标准未核查");
            } else {
                // Incidents are loaded only after every earlier check has passed.
                List<GreenIncident> inspectionIncidentList = model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId());

                // Example: the point has unqualified items and no incidents, the task requires
                // incident reports, and the report state for this task and point is 0. The user is
                // asked to file a report. If any of these conditions is false, the confirm dialog
                // opens instead.
                if (model.hasUnQualified(point.getTaskId(), point.getPointId()) && (inspectionIncidentList != null && inspectionIncidentList.size() > 0) == false && model.isIncident(point.getTaskId())&& reportModel.getState("绿化养护",point.getTaskId(), point.getPointId()) <= 0) {
                    view.showMsg("有不合格项，请报事");
                } else {
                    view.showDialog(point.getPointName());
                }
            }
        }
    }

    @Override
    public void submitPoint() {

        // Needs parseIntent to have set the point and the model to find its plan. A plan still in
        // state 0 is moved to state 1 and gets its start time before the point is completed.
        GreenBean inspectionPlan = model.getInspectionPlanBean(point.getTaskId());
        if (inspectionPlan.getPlanState() == 0) {
            model.updateInspectionPlanState(inspectionPlan.getTaskId(), 1);
            model.updateInspectionPlanStartTime(inspectionPlan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));//修改任务的开始时间

        }
        model.isUpdatePlanBean(point.getTaskId());
        model.complete(point.getTaskId(), point.getPointId());
    }

}
