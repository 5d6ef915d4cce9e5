package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PlanVisitorView extends BaseHostDelegate {
    void setEmptyVisibility(int visibility);

    /**
     * A string start is followed by two int paging values, page and then pageCode.
     */
    void loadVisitors(String start, int page, int pageCode);

    void showVisitorList(List<PlanVisitorBean> visitors);

    void setVisitorCount(int recordCount);

    void showVisitorLoading();

    void hideVisitorLoading();

    /**
     * The selection is passed as its own list, separate from showVisitorList.
     */
    void showSelectedVisitors(List<PlanVisitorBean> selectedVisitors);
}
