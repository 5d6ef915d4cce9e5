/*
 * Presenter for the inspection plan list screen: start builds the widgets, and refreshPlans reads
 * the stored plans from greenModel and shows them, with a placeholder when none exist. Downloading
 * is blocked while the model reports plans with changed state. Uploading goes to a dialog or
 * straight to the upload screen depending on the report model's state. completePlan stamps the
 * plan with state 2 and a finish time, then reloads the list so it shows the change.
 */
package tw.pelrolio.android.ui.Green.inspection;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Green.contract.GreenPlanContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 绿化巡查计划列表 Presenter
 */
public class GreenPlanListPresenter implements GreenPlanContract.GreenPlanPresenter {

    private GreenPlanContract.GreenPlanView view;
    private BaseInfoBeanModel baseInfoModel;
    private GreenBeanModel greenModel;
    private LineReportModel reportModel;

    public GreenPlanListPresenter(GreenPlanContract.GreenPlanView view) {
        this.view = view;
        this.baseInfoModel = new BaseInfoBeanModel();
        this.greenModel = new GreenBeanModel();
        this.reportModel = new LineReportModel();
    }

    @Override
    public void start() {
        // Only sets up the toolbar, list and listeners; no plan data is loaded here.
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void refreshPlans() {
        // The model's list goes unchanged to showPlanList, so null and empty results are handled
        // there.
        showPlanList(greenModel.loadInspectionPlanList());
    }

    /**
     * 展示巡查计划列表
     *
     * @param planList 巡查计划集合
     */
    private void showPlanList(List<GreenBean> planList) {
        // A null or empty list shows the placeholder prompting a download; setPlanList still runs
        // in both branches, so the view gets the list even when it is null or empty.
        if (CommonUtils.isListEmpty(planList) || planList.size() == 0) {
            view.setRlNoContentText("请点击右上角下载任务");
            view.setNoContentVisible(View.VISIBLE);
        } else {
            view.setNoContentVisible(View.GONE);
        }
        view.setPlanList(planList);
    }

    @Override
    public void openTools() {
        view.showToolDialog();
    }

    @Override
    public void downloadPlans() {
        //下载之前若有状态发生改变的巡查任务则需要先上传
        List<GreenBean> planList = greenModel.updateInspectionPlanList();
        // Any plan returned here must be uploaded first, so a non-empty result stops the download.
        if (!CommonUtils.isListEmpty(planList)) {
            view.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            view.toDownloadNewActivity();
        }
    }

    @Override
    public void uploadPlans() {
        // A state count above zero for this category opens the upload dialog instead of going
        // directly to the upload screen.
        if (reportModel.getState("绿化养护")>0){
            view.showUpDialog();
        }else {
            view.toUploadActivity();
        }
    }

    @Override
    public void selectPlan(GreenBean greenBean) {
        // A null selection is ignored and nothing opens.
        if (greenBean != null) {
            view.toGreenDetailActivity(greenBean);
        }
    }

    @Override
    public void completePlan(GreenBean inspectionPlanBean) {
        String taskFinishTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // The bean must be non-null because its task id is read directly; state 2 and the finish
        // time are written before isUpdatePlanBean runs for the same task.
        greenModel.updateInspectionPlanState(inspectionPlanBean.getTaskId(), 2, taskFinishTime);
        greenModel.isUpdatePlanBean(inspectionPlanBean.getTaskId());
        view.showMsg("计划已完成，请及时上传");
        // Reloading re-reads the plans from the model, so the list and the empty placeholder
        // reflect the new state.
        refreshPlans();
    }
}
