/*
 * Presents the offline patrol plan list. loadList only sets up the view, and refreshList pulls
 * plans from SecureBeanModel and switches the empty placeholder on or off. The click handlers
 * route to the upload, download or detail screens. Download is refused while
 * updateInspectionPlanList still returns offline tasks, and the tool action first asks
 * LineReportModel for pending report state. removeSecure marks a plan done with the current time
 * and then calls refreshList, so the change is re-read from the model.
 */
package tw.pelrolio.android.ui.secure.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.contract.SecureListContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class PlanListPresenterImpl implements SecureListContract.ListPresenter {
    private SecureListContract.ListView2 view;
    private SecureBeanModel model;
    private LineReportModel reportModel;

    public PlanListPresenterImpl(SecureListContract.ListView2 view){
        this.view=view;
        model=new SecureBeanModel();
        reportModel=new LineReportModel();
    }
    @Override
    public void loadList() {

        // Only wires up the view and reads no data, so the list stays empty until refreshList
        // runs.
        view.initActionBar();
        view.initRecycleView();
        view.initListener();

    }

    @Override
    public void refreshList() {
        List<SecureBean> list=model.loadInspectionPlanList();
        showPlanList(list);
    }

    private void showPlanList(List<SecureBean> list){
        // A null or empty list shows the placeholder with a download prompt. The list still goes
        // to setPlanList in both branches.
        if(!CommonUtils.isListEmpty(list)&&list.size()!=0){
            view.setNoContentVisible(View.GONE);
        }else {
            view.setRlNoContentText("请点击右上角下载任务");
            view.setNoContentVisible(View.VISIBLE);
        }
        view.setPlanList(list);

    }

    @Override
    public void onUploadClick() {
        view.showToolDialog();
    }

    @Override
    public void onDownloadClick() {

        List<SecureBean> temp = model.updateInspectionPlanList();
        // A non-empty result means offline tasks still wait for upload, so downloading new ones is
        // blocked until they are sent.
        if(!CommonUtils.isListEmpty(temp)) {
            view.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            view.toDownloadNewActivity();
        }
    }

    @Override
    public void onToolClick() {
        // A positive state for the patrol report key opens the upload dialog instead of going
        // straight to the upload screen.
        if(reportModel.getState("安全巡更")>0){
            view.showUpDialog();
        }else {
            view.toUploadActivity();
        }
    }

    @Override
    public void selectSecure(SecureBean secureBean) {

        if(secureBean!=null){

            view.toSecureDetailActivity(secureBean);
        }

    }

    @Override
    public void removeSecure(SecureBean secureBean) {
        String did = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
        // The formatted device time must parse back under the same pattern; otherwise nothing is
        // written.
        if (!DateUtils.isValidDate(did, "yyyy-MM-dd HH:mm:ss")) {
            view.showMsg("时间格式错误，请同步手机时间");
            return;
        }
        // State 2 is stored with this timestamp. Then the plan bean is updated and the list is
        // reloaded so the finished plan shows at once.
        model.updateInspectionPlanState(secureBean.getTaskId(), 2, did);

        model.isUpdatePlanBean(secureBean.getTaskId());

        view.showMsg("计划已完成，请及时上传");

        refreshList();

    }
}
