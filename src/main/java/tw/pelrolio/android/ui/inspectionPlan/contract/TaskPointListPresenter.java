/*
 * Declares presenter calls for the points of one TaskBean: set the task, load and receive its
 * TaskPoint list, take a submit result, and release.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface TaskPointListPresenter {
    void setTask(TaskBean taskBean);

    void load();

    void setTaskPoints(List<TaskPoint> taskPoints);

    void handleResult(boolean isSubmit, String msg, boolean result);

    void release();
}
