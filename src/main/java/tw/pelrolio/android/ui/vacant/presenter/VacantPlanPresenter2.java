package tw.pelrolio.android.ui.vacant.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Vacant.VacantBean;
import tw.pelrolio.android.ui.vacant.contract.VacantPlanContract;

/**
 * Vacant-room inspection plans: the list is the patrol tasks of the "空房巡查" type (its type name
 * comes from the downloaded base dictionary); a plan opens its rooms, and completing asks the
 * server to complete the task.
 */
public class VacantPlanPresenter2 implements VacantPlanContract.VacantPlanPresenter {

    private final VacantPlanContract.VacantPlanView view;
    private final BaseInfoBeanModel baseInfo;

    public VacantPlanPresenter2(VacantPlanContract.VacantPlanView view) {
        this.view = view;
        this.baseInfo = new BaseInfoBeanModel();
    }

    @Override
    public void initPage() {
        view.initActionBar();
        view.initRecycleView();
        view.initFresh();
    }

    @Override
    public void refreshPlans() {
        // Without the dictionary entry (base data not downloaded) nothing can be asked for.
        BaseDic baseDic = baseInfo.getBaseDic("空房巡查");
        if (baseDic == null) {
            return;
        }
        view.getVacantPlanList(baseDic.getTypeName());
    }

    @Override
    public void savePlans(List<VacantBean> plans) {
        if (plans == null) {
            plans = new ArrayList<>();
        }
        view.setPlanList(plans);
        view.setNoContentVisible(plans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectPlan(VacantBean plan) {
        view.totoVacantDetailActivity(plan);
    }

    @Override
    public void completePlan(String taskId) {
        view.complete(taskId);
    }
}
