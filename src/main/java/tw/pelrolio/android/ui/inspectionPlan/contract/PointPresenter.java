package tw.pelrolio.android.ui.inspectionPlan.contract;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Presenter contract for the paged visitor history of a task point.
 */
public interface PointPresenter {
    void init();

    void nextPage();

    void setVisitors(String visitorJson);

    void setTaskPoint(TaskPoint taskPoint);

    void setTaskPointChecked(TaskPoint taskPoint, boolean checked);
}
