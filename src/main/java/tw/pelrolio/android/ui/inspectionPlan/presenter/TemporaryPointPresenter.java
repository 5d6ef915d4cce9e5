/*
 * Drives a search screen for temporary points: it reads the task id and point-type code from the
 * intent, sets the search hint and scan icon for that type, and asks the view to fetch matching
 * points. Results come back through setTemporaryPoints, and chosen points are saved under the same
 * task id.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.view.TemporaryPointView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 临时点位选择Presenter
 */
public class TemporaryPointPresenter implements tw.pelrolio.android.ui.inspectionPlan.contract.TemporaryPointPresenter {
    
    private TemporaryPointView view;
    private String taskId = "";
    private String pointType = "";
    /**
     * Kept so that init repeats the last search.
     */
    private String keyword = "";
    
    public TemporaryPointPresenter(TemporaryPointView temporaryPointView){
        view = temporaryPointView;
    }
    
    @Override
    public void handleIntent(Intent intent) {
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();
        taskId = intent.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id);
        pointType = intent.getStringExtra(InspectionPlanDetailActivity.param_inspection_query_point_type);
        // Returning here skips the hint setup, because pointType may be null and the switch needs
        // a value.
        if(CommonUtils.isBlank(taskId) || CommonUtils.isBlank(pointType)){
            view.showMsg("数据异常");
            view.exit();
            return;
        }
        applyPointTypeHint();
    }
    
    @Override
    public void init() {
        setKeyword(keyword);
    }
    
    /**
     * Code "0" and any unlisted code show the QR-scan hint and icon; codes "1" to "4" ask for a
     * typed name and hide the scan icon.
     */
    private void applyPointTypeHint(){
        switch (pointType){
            case "0":
                view.setEditHint("请扫码点位二维码或输入点位名称");
                view.setIvScanVisible(View.VISIBLE);
                break;
            case "1":
                view.setEditHint("请输入通用点位名称");
                view.setIvScanVisible(View.GONE);
                break;
            case "2":
                view.setEditHint("请输入通用对象名称");
                view.setIvScanVisible(View.GONE);
                break;
            case "3":
                view.setEditHint("请输入点位所属专业名称");
                view.setIvScanVisible(View.GONE);
                break;
            case "4":
                view.setEditHint("请输入点位所属类别名称");
                view.setIvScanVisible(View.GONE);
                break;
                default:
                    view.setEditHint("请扫码点位二维码或输入点位名称");
                    view.setIvScanVisible(View.VISIBLE);
                    break;
        }
    }
    
    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        view.getPointList(taskId,pointType,keyword);
    }
    
    @Override
    public void setTemporaryPoints(List<TemporaryPointBean> points) {
        view.setPointList(points);
    }
    
    @Override
    public void savePoints(String points) {
        view.savePoints(taskId,points);
    }
}
