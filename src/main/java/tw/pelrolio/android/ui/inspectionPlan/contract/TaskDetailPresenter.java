/*
 * Declares presenter calls for a task's detail: init, the TaskBean with its TaskPoint list, and a
 * submit result with a message.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface TaskDetailPresenter {
    void init();

    void setTask(TaskBean taskBean);

    void handleResult(boolean isSubmit, String msg);

    void setTaskPoints(List<TaskPoint> taskPoints);
}
