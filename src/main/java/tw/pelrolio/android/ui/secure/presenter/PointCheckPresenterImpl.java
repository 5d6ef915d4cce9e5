/*
 * Drives the check screen for one patrol point. handleIntent must run first: it reads the point
 * and scan flag from the Intent, and if no point was passed it closes the screen a second later.
 * loadPoint runs a chain of gates covering scan, task photo, unqualified photo, every standard
 * checked and incident report. It opens the confirm dialog only when all of them pass, and
 * otherwise shows the first failing reason. releaseFragment then marks the point complete, and it
 * also starts the plan if the plan was still at state 0.
 */
package tw.pelrolio.android.ui.secure.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.ui.secure.contract.SecurePointFragmentContract;
import tw.pelrolio.android.util.DateUtils;

public class PointCheckPresenterImpl implements SecurePointFragmentContract.FragmentPresenter {
    private SecurePointFragmentContract.FragmentView view;
    private SecureBeanModel model;
    private LineReportModel reportModel;
    private SecurePoint point;
    private boolean scanMode; // 扫描

    public PointCheckPresenterImpl(SecurePointFragmentContract.FragmentView view) {
        this.view = view;
        model = new SecureBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void handleIntent(Intent savedInstanceState) {

        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        point = (SecurePoint) savedInstanceState.getSerializableExtra(SecureObjectActivity.mSecurePointBean);
        scanMode = savedInstanceState.getBooleanExtra(SecureObjectActivity.mIsScan, false);

        // Without a point the title and fragment data are never set, and exit runs one second
        // after the message.
        if(point == null){
            view.showMsg("没有找到该任务");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
            return;
        }
        view.setTvToolbarTitleText(point.getPointName());
        view.setFragmentData(point,scanMode);
    }

    @Override
    public void loadPoint() {
        if(point != null){
            // The scan gate passes when the point was scanned or its task does not require
            // scanning.
            if(point.isScan() || !model.isScan(point.getTaskId())) {

                // The photo gate passes when a file exists for this point or the task does not
                // require photos.
                if(model.hasFile(point.getTaskId(), point.getPointId()) || !model.isTaskPhotograph(point.getTaskId())){

                    // An unqualified item blocks only when point photos are required and no error
                    // photo exists; any one of the three conditions lets it through.
                    if(model.hasErrorFile(point.getTaskId(), point.getPointId()) || !model.hasUnQualified(point.getTaskId(), point.getPointId()) || !model.isPointPhotograph(point.getTaskId())){

                        // Every standard of the point must be recorded before the incident check
                        // runs.
                        if(model.isRegist(point.getTaskId(), point.getPointId())) {

                            List<SecureIncident> temp = model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId());

                            // An incident is demanded only when there is an unqualified item, none
                            // is saved for the point, the task uses incidents and the report model
                            // has no positive state for this task and point.
                            if(model.hasUnQualified(point.getTaskId(),point.getPointId())&&(temp == null||temp.size()<=0)&&model.isIncident(point.getTaskId())&&!(reportModel.getState("安全巡更",point.getTaskId(),point.getPointId())>0)){
                                view.showMsg("有不合格项，请报事");
                            }else {
                                String pointName = point.getPointName();
                                view.showDialog(pointName);
                            }
                        } else {
                            view.showMsg("还有对象标准未核查");
                        }
                    } else {
                        view.showMsg("有不合格项，请拍照");
                    }

                } else {
                    view.showMsg("未发现核查照片，请拍照");
                }
            } else {
                view.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void releaseFragment() {
        String did = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
        if (!DateUtils.isValidDate(did, "yyyy-MM-dd HH:mm:ss")) {
            view.showMsg("时间格式错误，请同步手机时间");
            return;
        }
        SecureBean planBean = model.getInspectionPlanBean(point.getTaskId());
        // The first completed point of a plan at state 0 moves it to state 1 and records this time
        // as the start time.
        if(planBean.getPlanState() == 0){
            model.updateInspectionPlanState(planBean.getTaskId(), 1);
            model.updateInspectionPlanStartTime(planBean.getTaskId(), did);
        }

        model.isUpdatePlanBean(point.getTaskId());
        // The point is completed with the same validated timestamp.
        model.complete(point.getTaskId(), point.getPointId(), did);
    }
}
