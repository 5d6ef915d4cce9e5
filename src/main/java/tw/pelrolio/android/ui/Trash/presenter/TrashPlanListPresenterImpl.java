/*
 * Presenter for the trash-collection plan list. start sets up the view, and loadList reads the
 * stored plans from TrashBeanModel and shows them or an empty hint. The tool actions decide
 * whether to download new plans, upload finished ones or open a plan. Downloading is refused while
 * updateInspectionPlanList returns any plan. Completing a plan writes state 2 with a finish time
 * and then reloads the list.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.contract.TrashPlanContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 类描述：垃圾清运计划列表的实现类了
 */
public class TrashPlanListPresenterImpl implements TrashPlanContract.TrashPlanPresenter {

    private TrashBeanModel model;//垃圾清运业务对象
    private BaseInfoBeanModel baseInfoModel;//基础资料业务对象
    private TrashPlanContract.TrashPlanView view;//垃圾清运计划列表页面接口
    /**
     * Used only to ask for a count under the "垃圾清运" key before uploading.
     */
    private LineReportModel lineReportModel;

    public TrashPlanListPresenterImpl(TrashPlanContract.TrashPlanView view) {
        this.view = view;
        baseInfoModel = new BaseInfoBeanModel();
        model = new TrashBeanModel();
        lineReportModel = new LineReportModel();
    }

    @Override
    public void start() {
        view.initActionBar();//初始化垃圾清运计划列表页面头部
        view.initRecycleView();//初始化垃圾清运计划子项布局
        view.initListener();//初始化垃圾清运计划列表页面监听
    }

    @Override
    public void loadList() {
        showPlanList(model.loadInspectionPlanList());
    }

    /**
     * 加载计划单数据
     */
    private void showPlanList(List<TrashBean> lineList) {
        // Both a null and an empty list show the no-content hint; the list is still passed to
        // setPlanList either way.
        if (CommonUtils.isListEmpty(lineList) || lineList.size() == 0) {
            view.setRlNoContentText("请点击右上角下载任务");
            view.setNoContentVisible(View.VISIBLE);
        } else {
            view.setNoContentVisible(View.GONE);
        }
        view.setPlanList(lineList);
    }

    @Override
    public void openTools() {
        view.showToolDialog();
    }

    //下载新的计划单数据
    @Override
    public void downloadPlans() {
        // Any plan returned here blocks the download, and the user is told to upload the offline
        // tasks first.
        List<TrashBean> tList = model.updateInspectionPlanList();
        if (!CommonUtils.isListEmpty(tList)) {
            view.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            view.toDownloadNewActivity();
        }
    }


    //上传已完成的计划单
    @Override
    public void uploadPlans() {
        // A state above zero for "垃圾清运" shows a dialog instead of going straight to the upload
        // screen.
        if (lineReportModel.getState("垃圾清运") > 0) {
            view.showUpDialog();
        } else {
            view.toUploadActivity();
        }
    }

    //查看计划单
    @Override
    public void openDetail(TrashBean plan) {
        if (plan != null) {
            view.toTrashDetailActivity(plan);
        }
    }

    @Override
    public void completePlan(TrashBean plan) {
        // The finish time is the current time formatted as "yyyy-MM-dd HH:mm:ss".
        String finishTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        model.updateInspectionPlanState(plan.getTaskId(), 2, finishTime);
        // The plan bean is refreshed after its state changes, then the list is reloaded so the new
        // state shows.
        model.isUpdatePlanBean(plan.getTaskId());
        view.showMsg("计划已完成，请及时上传");
        loadList();

    }

}
