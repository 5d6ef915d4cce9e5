/*
 * Connects the vacant-inspection plan list to its presenter. The view fetches plans by task type,
 * shows them, and opens the detail screen for the plan picked through selectPlan. Completing a
 * plan is sent by task id.
 */
package tw.pelrolio.android.ui.vacant.contract;

import java.util.List;

import tw.pelrolio.android.bean.Vacant.VacantBean;

public interface VacantPlanContract {
    interface VacantPlanPresenter {

        void initPage();

        void completePlan(String taskId);

        void savePlans(List<VacantBean> plan);

        void selectPlan(VacantBean plan);

        void refreshPlans();

    }

    interface VacantPlanView {


        void totoVacantDetailActivity(VacantBean plan);


        void setNoContentVisible(int visibility);

        void initRecycleView();

        void initFresh();

        void initActionBar();

        void setPlanList(List<VacantBean> plan);

        /**
         * taskType selects which plans the list request returns.
         */
        void getVacantPlanList(String taskType);

        void complete(String taskId);
    }
}
