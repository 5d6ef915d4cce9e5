package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface TaskPointListView {
    void showPointTip(String tip);
    void setStartListVisibility(int visibility);

    void setPointEmptyVisibility(int visibility);

    void setPointLayoutVisibility(int visibility);

    void setStartEmptyVisibility(int visibility);

    void showPoints(List<TaskPoint> points);

    /**
     * The original list and the result list arrive together in one call.
     */
    void showPointDiff(List<TaskPoint> originals, List<TaskPoint> results);

    void showPointLoading();
}
