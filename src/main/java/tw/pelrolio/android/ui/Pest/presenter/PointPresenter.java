/*
 * Coordinates the screen for one inspection point: handleIntent sets up the toolbar, tabs and
 * listeners, then reads the point bean and scan flag from the Intent and passes them to the view's
 * fragments. checkPoint runs a fixed series of checks against the model and shows the first
 * failing message, or a confirmation dialog when all pass. submit then records progress on the
 * task and marks the point complete. Both later calls use the point field set in handleIntent.
 */
package tw.pelrolio.android.ui.Pest.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.ui.Pest.contract.PointDetailContract;
import tw.pelrolio.android.util.DateUtils;

/**
 * 类描述：点位内巡查项选择页面业务逻辑协调
 */
public class PointPresenter implements PointDetailContract.PointDetailPresenter {
    /*页面调用接口*/
    private PointDetailContract.PointDetailView view;
    /*页面调用数据*/
    private PestBeanModel model;
    /*巡查对象实体类*/
    private PestPoint point;
    /*是否签到*/
    private boolean scanned;
    /**
     * Used only by checkPoint, to count report records already filed for this point.
     */
    private LineReportModel reportModel;

    public PointPresenter(PointDetailContract.PointDetailView view) {
        this.view = view;
        this.model = new PestBeanModel();
        this.reportModel = new LineReportModel();
    }

    /**
     * 逻辑初始化
     *
     * @param intent 请求intent
     */
    @Override
    public void handleIntent(Intent intent) {
        view.initActionBar();//工具栏初始化
        view.initTabLayoutBar();//滑动标签初始化
        view.initListener();
        point = (PestPoint) intent.getSerializableExtra(PestObjectActivity.mPestPointBean);//巡查对象实体类
        scanned = intent.getBooleanExtra(PestObjectActivity.mIsScan, false);
        // Without a point bean the page exits after 1000 ms. checkPoint() checks for null, but submit()
        // reads point directly.
        if (point == null) {
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        view.setTvToolbarTitleText(point.getPointName());//巡查对象名称初始化
        view.setFragmentData(point, scanned);//fragment初始化
    }

    /**
     * 数据加载
     */
    @Override
    public void checkPoint() {
        if (point != null) {
            // Checks run in order and stop at the first failure: scan, check photo, photo for
            // failed items, unchecked standards, then report. This order decides which single
            // message the user sees.
            if (!point.isScan() && model.isScan(point.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else if (!model.hasFile(point.getTaskId(), point.getPointId()) && model.isTaskPhotograph(point.getTaskId())) {
                view.showMsg("未发现核查照片，请拍照");
            } else if (!model.hasErrorFile(point.getTaskId(), point.getPointId()) && model.hasUnQualified(point.getTaskId(), point.getPointId()) && model.isPointPhotograph(point.getTaskId())) {
                view.showMsg("有不合格项，请拍照");
            } else if (model.isRegist(point.getTaskId(), point.getPointId()) == false) {
                view.showMsg("还有对象标准未核查");
            } else {
                // Reaching here means every earlier check passed. When the task requires
                // incidents, a failed item still needs either a saved incident or a filed report
                // record before the dialog opens.
                List<PestIncident> incidents = model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId());
                if (model.hasUnQualified(point.getTaskId(), point.getPointId()) &&
                        (incidents == null || incidents.size() <= 0) &&
                        model.isIncident(point.getTaskId()) && reportModel.getState("四害消杀", point.getTaskId(), point.getPointId()) <= 0) {
                    view.showMsg("有不合格项，请报事");
                } else {
                    view.showDialog(point.getPointName());
                }
            }
        }
    }

    /**
     * 提交数据
     */
    @Override
    public void submit() {
        PestBean plan = model.getInspectionPlanBean(point.getTaskId());
        // Only a plan still in state 0 moves to state 1 with the current time as its start time,
        // so the first submitted point sets the start time and later submits keep it.
        if (plan.getPlanState() == 0) {
            //更新任务计划状态
            model.updateInspectionPlanState(plan.getTaskId(), 1);
            //更新执行时间
            model.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        //更新任务计划执行状态
        model.isUpdatePlanBean(point.getTaskId());
        //更新巡查对象执行状态
        model.complete(point.getTaskId(), point.getPointId());
    }
}
