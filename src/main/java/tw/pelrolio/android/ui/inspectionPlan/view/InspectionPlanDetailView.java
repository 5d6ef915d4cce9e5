package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

/**
 * View of a plan's route (track) screen.
 */
public interface InspectionPlanDetailView {
    void initActionBar();

    void initTabLayoutBar();

    void initRecyclerView();

    void showMsg(String msg);

    void delayExit(int delay);

    void setList(List<InspectionPlanPointBean> list);

    void toInspectionObjectActivity(String taskId, String pointId);
}
