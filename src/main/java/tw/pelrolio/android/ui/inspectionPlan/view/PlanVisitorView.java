package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PlanVisitorView extends BaseHostDelegate {
    void setEmptyVisibility(int visibility);

    /**
     * A string point id is followed by two int paging values, page and then pageSize.
     */
    void loadVisitors(String taskPointId, int page, int pageSize);

    void showVisitorList(List<PlanVisitorBean> visitors);

    void delayExit(int delay);

    void initRecyclerView();

    void initRefreshLayout();

    void addVisitorList(List<PlanVisitorBean> visitors);
}
