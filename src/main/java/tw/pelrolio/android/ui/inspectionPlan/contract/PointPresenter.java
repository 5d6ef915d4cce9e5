package tw.pelrolio.android.ui.inspectionPlan.contract;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Presenter contract for choosing task points by keyword and checked state.
 */
public interface PointPresenter {
    void init();

    void loadData();

    void setKeyword(String keyword);

    void setTaskPoint(TaskPoint taskPoint);

    void setTaskPointChecked(TaskPoint taskPoint, boolean checked);
}
