/*
 * Declares the task point list screen contract: it loads points by line code, sets the visibility
 * of four areas through int values, and shows either one point list or a complete and uncomplete
 * pair.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface TaskPointListView {
    void loadLinePoints(String lineCode);
    void setStartListVisibility(int visibility);

    void setPointEmptyVisibility(int visibility);

    void setPointLayoutVisibility(int visibility);

    void setStartEmptyVisibility(int visibility);

    void showPoints(List<TaskPoint> points);

    /**
     * The complete list and the uncomplete list arrive together in one call.
     */
    void showPointDiff(List<TaskPoint> complete, List<TaskPoint> uncomplete);

    void initRecyclerView();
}
