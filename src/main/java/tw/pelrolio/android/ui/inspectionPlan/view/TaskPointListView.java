package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface TaskPointListView {
    void showPointTip(String tip);
    /**
     * Type, position, status and count are all plain ints set one at a time.
     */
    void setPointType(int type);

    void setPointPosition(int position);

    void setPointStatus(int status);

    void setPointCount(int count);

    void showPoints(List<TaskPoint> points);

    /**
     * The original list and the result list arrive together in one call.
     */
    void showPointDiff(List<TaskPoint> originals, List<TaskPoint> results);

    void showPointLoading();
}
