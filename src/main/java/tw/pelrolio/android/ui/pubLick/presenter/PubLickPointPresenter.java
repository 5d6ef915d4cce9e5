/*
 * Runs the screen for one point within a plan. init reads the point and the scan flag from the
 * Intent and, when the point exists, sets the title and the fragment data. checkPreconditions runs
 * ordered gates for scanning, photos, unchecked standards and incident reports, and opens the
 * confirmation dialog only when all of them pass. completePoint marks an unstarted plan as started
 * and then records the point as complete. Both depend on the point stored by init.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicFragmentContract;
import tw.pelrolio.android.util.DateUtils;

/**
 * Description: fragment供tab看的点位界面
 */

public class PubLickPointPresenter implements PublicFragmentContract.Presenter {
    private PubLickBeanModel pubLickModel;
    private PublicFragmentContract.View2 view;
    private LineReportModel lineReportModel;
    private PublicPointBean pointBean;
    private boolean isScanMode;
    public PubLickPointPresenter(PublicFragmentContract.View2 view) {
        this.view = view;
        pubLickModel = new PubLickBeanModel();
        lineReportModel = new LineReportModel();
    }
    @Override
    public void init(Intent intent) {
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();

        //获取对象标准表参数
        pointBean = (PublicPointBean) intent.getSerializableExtra(PubLickObjectActivity.mPublicPointBean);
        isScanMode = intent.getBooleanExtra(PubLickObjectActivity.mIsScan,false);
        // Returns early, so the title and fragments are never set for a missing point.
        if(pointBean == null){
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
            return;
        }
        view.setTvToolbarTitleText(pointBean.getPointName());
        view.setFragmentData(pointBean,isScanMode);
    }

    @Override
    public void checkPreconditions() {
        // Checks run in order, and only the first failing condition's message is shown.
        if(pointBean == null)return;
        // This blocks when the task requires scanning and this point has not been scanned.
        if(!pointBean.isScan() && pubLickModel.isScan(pointBean.getTaskId())){
            view.showMsg("请先扫描点位后才能进行操作");
        } else if(!pubLickModel.hasFile(pointBean.getTaskId(),pointBean.getPointId()) && pubLickModel.isTaskPhotograph(pointBean.getTaskId())){
            //如果当前点位没有拍照 并且计划要求全部拍照 那就不允许继续
            view.showMsg("未发现核查照片，请拍照");
        } else if(!pubLickModel.hasErrorFile(pointBean.getTaskId(),pointBean.getPointId()) && pubLickModel.hasUnQualified(pointBean.getTaskId(),pointBean.getPointId()) && pubLickModel.isPointPhotograph(pointBean.getTaskId())){
            //如果点位核查发现问题没有拍照，并且计划要求不合格项拍照 不允许继续
            view.showMsg("有不合格项，请拍照");
        } else if(!pubLickModel.isRegist(pointBean.getTaskId(),pointBean.getPointId())){
            //如果点位有未核查的对象标准 不允许继续
            view.showMsg("还有对象标准未核查");
        } else {
            // A report is required when the point has an unqualified item, has no stored
            // incidents, belongs to a task that requires incident reporting, and has no positive
            // report state for this point. Only when these do not all hold does the dialog open.
            List<PublicIncident> reports = pubLickModel.loadInspectionPlanIncidentList(pointBean.getTaskId(),pointBean.getPointId());
            if(pubLickModel.hasUnQualified(pointBean.getTaskId(),pointBean.getPointId()) && (null == reports || reports.size() <=0) && pubLickModel.isIncident(pointBean.getTaskId())
                    && lineReportModel.getState("公区巡查", pointBean.getTaskId(),pointBean.getPointId()) <=0){
                view.showMsg("有不合格项，请报事");
            }else {
                view.showDialog(pointBean.getPointName());
            }
        }
    }

    @Override
    public void completePoint() {
        // pointBean must be set by init, and the plan must exist for its task id.
        PubLickBean bean = pubLickModel.getInspectionPlanBean(pointBean.getTaskId());
        // A plan in state 0 moves to state 1 with the current time as its start, as in the
        // standards screen.
        if(bean.getPlanState() == 0){
            pubLickModel.updateInspectionPlanState(bean.getTaskId(),1);
            pubLickModel.updateInspectionPlanStartTime(bean.getTaskId(),DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        pubLickModel.isUpdatePlanBean(pointBean.getTaskId());
        pubLickModel.complete(pointBean.getTaskId(),pointBean.getPointId());
    }
}
