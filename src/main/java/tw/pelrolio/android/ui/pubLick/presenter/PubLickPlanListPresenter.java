/*
 * Runs the plan list home screen. loadPlans reads every stored plan and shows it, with a download
 * hint when the list is empty. Download is refused while any offline task still waits for upload.
 * Upload opens a dialog or the upload screen, depending on a report state count. completePlan
 * checks must-check points and spot-check coverage before it stores state 2 with a completion time
 * and reloads the list.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.util.Log;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.pubLick.contract.PubLickPlanContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Description: 公区巡检的主页
 */
public class PubLickPlanListPresenter implements PubLickPlanContract.Presenter {
    private PubLickPlanContract.View2 view;
    private PubLickBeanModel pubLickModel;
    private LineReportModel lineReportModel;
    public PubLickPlanListPresenter(PubLickPlanContract.View2 view) {
        this.view = view;
        pubLickModel = new PubLickBeanModel();
        lineReportModel= new LineReportModel();
    }
    @Override
    public void initView() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }
    @Override
    public void loadPlans() {
        List<PubLickBean> beans = pubLickModel.loadInspectionPlanList();
        showPlans(beans);  // 把数据显示出来的过程
    }

    public void showPlans(List<PubLickBean> list){
        // A null or empty list shows the placeholder with the download hint. The list is still
        // passed to the view in both cases.
        if(CommonUtils.isListEmpty(list) || list.size() == 0){
            view.setRlNoContentText("请点击右上角下载任务");
            view.setNoContentVisible(View.VISIBLE);
        } else {
            view.setNoContentVisible(View.GONE);
        }
        view.setPlanList(list);
    }
    @Override
    public void openDetail(PubLickBean bean) {
        // A null bean is ignored, so no detail screen opens.
        if(bean != null){
            view.toPublicDetailActivity(bean);
        }
    }

    @Override
    public void onToolClick() {
        view.showToolDialog();
    }

    @Override
    public void onDownloadClick() {
        // A non-empty result means offline plans are still pending upload, so the download screen
        // is not opened.
        if(!CommonUtils.isListEmpty(pubLickModel.updateInspectionPlanList())){
            view.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            view.toDownloadNewActivity();
        }
    }

    @Override
    public void onUploadClick() {
        // A positive state count for this task type leads to the dialog. Otherwise the upload
        // screen opens directly.
        if(lineReportModel.getState("公区巡查") > 0){
            view.showUpDialog(); //显示
        } else {
            view.toUploadActivity();
        }
    }

    @Override
    public void completePlan(PubLickBean inspectionPlanBean) {
        // Any point in the list loaded with false whose must-check flag equals 1 blocks
        // completion. If that list is null or empty, the coverage check below is skipped as well.
        List<PublicPointBean> mustPoints = pubLickModel.loadInspectionPlanPointList(inspectionPlanBean.getTaskId(),false);
        if(!CommonUtils.isListEmpty(mustPoints)){
            for (PublicPointBean point : mustPoints){
                if(1 == point.getIsMustCheck()){
                    view.showMsg("还有必查点位没有操作完成！");
                    return;
                }
            }

            long plan = pubLickModel.getCompleteOtherCheckPointCount(inspectionPlanBean.getTaskId());
            // selectiveRate is scaled to a percentage and compared with the required percentage.
            // For example, a rate of 0.4 gives 40, which is below a required 50, so both messages
            // appear and the plan stays open.
            float planRate = inspectionPlanBean.selectiveRate(plan)*100;
            float countRate = inspectionPlanBean.getOtherPointPercentage();
            Log.e("mmpgrd",inspectionPlanBean.selectiveRate(plan)+":"+planRate+":"+countRate);
            if(planRate < countRate){
                view.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                view.showMsg("抽查点位要求覆盖率达到" + countRate + "%,当前实际达到" + planRate + "%");
                return;
            }
        }

        String completeTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // State 2 and the completion time are stored, and the list is then reloaded so it shows
        // the new state.
        pubLickModel.updateInspectionPlanState(inspectionPlanBean.getTaskId(), 2,completeTime);
        pubLickModel.isUpdatePlanBean(inspectionPlanBean.getTaskId());
        view.showMsg("计划已完成，请及时上传");
        loadPlans();
    }
}
