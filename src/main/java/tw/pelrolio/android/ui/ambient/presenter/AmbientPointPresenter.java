/*
 * Backs the detail screen of a single inspection point. initFromIntent sets up the view and stores
 * the point and scan flag from the intent. checkPrerequisites runs an ordered chain of model
 * checks before offering a confirm dialog, and completePoint records the completion. Both later
 * methods depend on the point stored by initFromIntent; when the intent has none, the page exits
 * after one second.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.contract.PointDetailContract;
import tw.pelrolio.android.util.DateUtils;

public class AmbientPointPresenter implements PointDetailContract.PointDetailPresenter{

    private PointDetailContract.PointDetailView view;

    private AmbientBeanModel model;
    private LineReportModel reportModel;
    private AmbientPoint point;
    private boolean scanned;

    public AmbientPointPresenter(PointDetailContract.PointDetailView view) {
        this.view = view;
        model = new AmbientBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void initFromIntent(Intent intent) {
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        point = (AmbientPoint) intent.getSerializableExtra(AmbientObjectActivity.mAmbientPointBean);
        scanned = intent.getBooleanExtra(AmbientObjectActivity.mIsScan, false);
        if (point == null) {
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AmbientPointPresenter.this.view.exit();
                }
            }, 1000);
            // Returning here keeps the title and fragment data from being set with a null point.
            return;
        }
        view.setTvToolbarTitleText(point.getPointName());
        view.setFragmentData(point, scanned);
    }

    @Override
    public void checkPrerequisites() {
        // The checks run in order, and the first failure shows its message and stops. The point
        // fails if the task requires scanning and the point is unscanned, or the task requires
        // photos and none exist. It fails if there are unqualified items, point photos are
        // required and no error photo exists. It fails if some standard is unregistered, or if
        // there are unqualified items, no incidents, incidents are required and the report count
        // is zero or less.
        if (point != null) {
            if (!point.isScan() && model.isScan(point.getTaskId())) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            }

            if (!model.hasFile(point.getTaskId(),point.getPointId()) && model.isTaskPhotograph(point.getTaskId())) {
                view.showMsg("未发现核查照片，请拍照");
                return;
            }

            if (!model.hasErrorFile(point.getTaskId(),point.getPointId()) && model.hasUnQualified(point.getTaskId(),point.getPointId()) && model.isPointPhotograph(point.getTaskId())) {
                view.showMsg("有不合格项，请拍照");
                return;
            }

            if (!model.isRegist(point.getTaskId(), point.getPointId())) {
                view.showMsg("还有对象标准未核查");
                return;
            }

            List<AmbientIncident> incidentList = model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId());
            if (model.hasUnQualified(point.getTaskId(),point.getPointId()) && (incidentList == null || incidentList.size() <= 0) && model.isIncident(point.getTaskId())
                    && reportModel.getState("环境保洁", point.getTaskId(), point.getPointId()) <= 0) {
                view.showMsg("有不合格项，请报事");
                return;
            }

            view.showDialog(point.getPointName());

        }
    }

    @Override
    public void completePoint() {
        AmbientBean plan = model.getInspectionPlanBean(point.getTaskId());
        // A plan still in state 0 is moved to state 1 and given a start time before the point
        // itself is completed, so the first finished point also starts the plan.
        if (plan.getPlanState() == 0) {
            model.updateInspectionPlanState(plan.getTaskId(),1);
            String starttime = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
            model.updateInspectionPlanStartTime(plan.getTaskId(), starttime);
        }
        model.isUpdatePlanBean(point.getTaskId());
        model.complete(point.getTaskId(),point.getPointId());
    }
}
