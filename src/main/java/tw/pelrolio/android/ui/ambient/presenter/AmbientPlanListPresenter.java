/*
 * Presents the list of ambient inspection plans and guards navigation from it. Each reload pulls
 * plans from AmbientBeanModel, pushes them to the view and toggles an empty-state prompt. Download
 * is refused while updateInspectionPlanList still returns plans. Upload opens a dialog instead of
 * the upload screen when LineReportModel reports a positive count. Completing a plan writes its
 * new state before the list is reloaded.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.ambient.contract.PlanContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class AmbientPlanListPresenter implements PlanContract.PlanPresenter {

    private PlanContract.PlanView view;

    private BaseInfoBeanModel baseInfoModel;
    private AmbientBeanModel ambientModel;
    private LineReportModel reportModel;

    public AmbientPlanListPresenter(PlanContract.PlanView view) {
        this.view = view;
        baseInfoModel = new BaseInfoBeanModel();
        ambientModel = new AmbientBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void initPage() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void reloadPlanList() {
        List<AmbientBean> plans = ambientModel.loadInspectionPlanList();
        showPlanList(plans);
    }

    private void showPlanList(List<AmbientBean> plans) {
        // The empty prompt appears for an empty result, but setPlanList runs in both branches, so
        // the view is always given the latest list.
        if (CommonUtils.isListEmpty(plans) || plans.size() == 0) {
            view.setRlNoContentText("请点击右上角下载任务");
            view.setNoContentVisible(View.VISIBLE);
        } else {
            view.setNoContentVisible(View.GONE);
        }
        view.setPlanList(plans);
    }

    @Override
    public void onToolbarClick() {
        view.showToolDialog();
    }

    @Override
    public void onDownloadClick() {
        // A non-empty list from updateInspectionPlanList blocks the download and shows a message
        // instead.
        if (!CommonUtils.isListEmpty(ambientModel.updateInspectionPlanList())) {
            view.showMsg("存在需要上传的离线任务,请先上传");
            return;
        }
        view.toDownloadNewActivity();
    }

    @Override
    public void onUploadClick() {
        long inspectionTasks = reportModel.getState("公区巡查");
        // Any positive count for the given report category opens a dialog instead of the upload
        // screen.
        if (inspectionTasks > 0) {
            view.showUpDialog();
            return;
        }
        view.toUploadActivity();
    }

    @Override
    public void openDetail(AmbientBean bean) {
        if (bean != null) {
            view.toAmbientDetailActivity(bean);
        }
    }

    @Override
    public void completePlan(AmbientBean plan) {
        String time = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // State 2 and the current time are stored first, so the reloadPlanList call at the end
        // reads the plans back with the change applied.
        ambientModel.updateInspectionPlanState(plan.getTaskId(), 2, time);
        ambientModel.isUpdatePlanBean(plan.getTaskId());
        view.showMsg("计划已完成，请及时上传");
        reloadPlanList();
    }

}
