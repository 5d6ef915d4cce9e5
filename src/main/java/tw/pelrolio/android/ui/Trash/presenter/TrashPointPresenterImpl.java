/*
 * Presenter for one point's screen. handleIntent takes the point and scan flag from the intent and
 * fills the view, checkPoint runs a fixed chain of checks before asking for confirmation, and
 * submit records the point as done. The point is shared by all three methods. It stays null when
 * the intent lacks it; checkPoint then does nothing and the screen closes after 1000 ms.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashDetailContract;
import tw.pelrolio.android.util.DateUtils;

public class TrashPointPresenterImpl implements TrashDetailContract.TrashDetailPresenter {

    private TrashDetailContract.TrashDetailView view;
    private TrashBeanModel model;
    //扫描点位后，显示的点位信息 
    private TrashPoint point;
    private boolean scan;
    private LineReportModel lineReportModel;

    public TrashPointPresenterImpl(TrashDetailContract.TrashDetailView view) {
        this.view = view;
        model = new TrashBeanModel();
        lineReportModel = new LineReportModel();
    }

    @Override
    public void handleIntent(Intent intent) {
        // The action bar, tabs and listeners are set up before the intent is read, so they exist
        // even when the point is missing.
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();

        point = (TrashPoint) intent.getSerializableExtra(TrashObjectActivity.mTrashPointBean);
        scan = intent.getBooleanExtra(TrashObjectActivity.mIsScan, false);
        if (point == null) {
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            // The return keeps the title and fragments from being filled with a null point.
            return;
        }
        view.setTvToolbarTitleText(point.getPointName());
        // The point and the scan flag from the intent are handed to the fragments together.
        view.setFragmentData(point,scan);
    }

    @Override
    public void checkPoint() {
        // The checks run in order, and the first failing one shows its message and stops. For
        // example, an unscanned point whose task requires scanning never reaches the photo checks.
        if (point != null) {
            //已经进入了扫描界面并且没扫描
            if (!point.isScan() && model.isScan(point.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");

            } else if (!model.hasFile(point.getTaskId(), point.getPointId()) && model.isTaskPhotograph(point.getTaskId())) {
                view.showMsg("未发现核查照片，请拍照");

            } else if (!model.hasErrorFile(point.getTaskId(), point.getPointId()) && model.hasUnQualified(point.getTaskId(), point.getPointId()) && model.isPointPhotograph(point.getTaskId())) {
                view.showMsg("有不合格项，请拍照");

            } else if (!model.isRegist(point.getTaskId(), point.getPointId())) {
                view.showMsg("还有对象标准未核查");

            } else {
                List<TrashIncident> incidents = model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId());
                // An incident is demanded only when the point has an unqualified item, no incident
                // is stored and the task enables incidents. Even then, a "垃圾清运" state above zero
                // for this point lets the dialog open.
                if (model.hasUnQualified(point.getTaskId(), point.getPointId()) && (incidents == null || incidents.size() <= 0) && model.isIncident(point.getTaskId())) {
                    if (lineReportModel.getState("垃圾清运", point.getTaskId(), point.getPointId()) <= 0) {
                        view.showMsg("有不合格项，请报事");
                    } else {
                        view.showDialog(point.getPointName());
                    }
                } else {
                    view.showDialog(point.getPointName());
                }
            }
        }
    }

    @Override
    public void submit() {
        TrashBean plan = model.getInspectionPlanBean(point.getTaskId());
        // A plan still in state 0 moves to state 1 with the current time as its start time the
        // first time one of its points is submitted.
        if (plan.getPlanState() == 0) {
            model.updateInspectionPlanState(plan.getTaskId(), 1);
            model.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        model.isUpdatePlanBean(point.getTaskId());
        //已完成
        model.complete(point.getTaskId(), point.getPointId());
    }
}
