/*
 * Backs the task list screen: start sets up the toolbar, list and click listeners in that order,
 * and refresh reads all stored plans from the model and hands them to the view with an empty-state
 * hint. The toolbar actions allow downloading only when no offline plans are pending and divert
 * uploading to a dialog when report records exist. Completing a plan writes state 2 with the
 * current time before the list is reloaded.
 */
package tw.pelrolio.android.ui.Pest.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Pest.contract.PestListContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 类描述：任务页面数据处理事件
 */
public class PlanListPresenter implements PestListContract.PestListPresenter {
    /*页面调用接口*/
    private PestListContract.PestListView view;
    /*任务计划数据*/
    private PestBeanModel model;
    /*基础信息数据*/
    private BaseInfoBeanModel baseInfoModel;
    /*报事数据*/
    private LineReportModel reportModel;

    public PlanListPresenter(PestListContract.PestListView view) {
        this.view = view;
        this.baseInfoModel = new BaseInfoBeanModel();
        this.model = new PestBeanModel();
        this.reportModel = new LineReportModel();
    }

    /**
     * 页面初始化
     */
    @Override
    public void start() {
        view.initActionBar();//加载工具栏
        view.initRecycleView();//加载recycleview列表
        view.initListener();//加载点击事件
    }

    /**
     * 数据刷新
     */
    @Override
    public void refresh() {
        showPlans(model.loadInspectionPlanList());
    }//刷新数据

    /**
     * 加载表单列表数据
     */
    private void showPlans(List<PestBean> planList) {
        // A null or empty list shows the prompt to download tasks; the list is still passed to the
        // view below so the old rows are replaced.
        if (CommonUtils.isListEmpty(planList) || planList.size() == 0) {
            view.setRlNoContentText("请点击右上角下载任务");
            view.setNoContentVisible(View.VISIBLE);
        } else {
            view.setNoContentVisible(View.GONE);
        }
        view.setPlanList(planList);
    }

    /**
     * 显示工具对话框
     */
    @Override
    public void openTools() {
        view.showToolDialog();
    }

    /**
     * 无待上传的离线任务时跳转至下载页面
     */
    @Override
    public void downloadPests() {
        // Any plan returned here counts as offline data awaiting upload and blocks opening the
        // download screen.
        List<PestBean> pestBeans = model.updateInspectionPlanList();
        /*判断是否有离线数据*/
        if (!CommonUtils.isListEmpty(pestBeans)) {
            view.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            view.toDownloadNewActivity();
        }
    }

    /**
     * 有报事记录时显示上传提示，否则跳转至上传页面
     */
    @Override
    public void uploadPests() {
        // A positive count of report records under this category shows the upload dialog instead
        // of opening the upload page directly.
        long taskNum = reportModel.getState("公区巡查");
        if (taskNum > 0) {
            view.showUpDialog();
        } else {
            view.toUploadActivity();
        }
    }

    /**
     * 选择单据
     *
     * @param planBean 任务
     */
    @Override
    public void selectPest(PestBean planBean) {
        if (planBean == null) return;
        view.toPestDetailActivity(planBean);
    }

    /**
     * 完成任务计划
     *
     * @param bean 任务订单
     */
    @Override
    public void completePlan(PestBean bean) {
        // The end time is the current device clock formatted to the second.
        String endTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        model.updateInspectionPlanState(bean.getTaskId(), 2, endTime);
        model.isUpdatePlanBean(bean.getTaskId());
        view.showMsg("计划已完成，请及时上传");
        // Reloads the list so the completed plan's new state shows at once.
        refresh();
    }
}
