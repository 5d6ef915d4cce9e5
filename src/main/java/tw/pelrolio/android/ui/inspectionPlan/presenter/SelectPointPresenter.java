/*
 * Reads the task id from the launching intent after setting up the action bar and listeners, then
 * sends each chosen point type, together with that id, to the view's point-selection screen. A
 * blank id shows an error message and schedules the screen to close.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.ActivityResultPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.SelectPointView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位选择Presenter
 */
public class SelectPointPresenter implements ActivityResultPresenter{
    
    private SelectPointView view;
    private String taskId;
    
    public SelectPointPresenter(SelectPointView selectPointView){
        view = selectPointView;
    }
    
    @Override
    public void handleIntent(Intent intent) {
        view.initActionBar();
        view.initListener();
        taskId = intent.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id);
        // No return follows this branch, so the screen stays usable until the delayed exit, and
        // taskId keeps whatever blank value was read.
        if(CommonUtils.isBlank(taskId)){
            view.showMsg("数据异常");
            view.delayExit(1000);
        }
    }
    
    @Override
    public void selectPointType(String type) {
        // The point type is forwarded together with the task id read from the intent.
        view.toSelectPointActivity(taskId,type);
    }
}
