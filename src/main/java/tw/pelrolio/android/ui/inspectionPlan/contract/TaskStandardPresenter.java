package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;

/**
 * Presenter contract for the standards of a task point; a batch check result is applied together
 * with the list it applies to.
 */
public interface TaskStandardPresenter {
    void init();

    void setTaskPoint(TaskPoint taskPoint, boolean isScanIn);

    void setStandards(List<TaskStandard> taskStandards);

    void updateTaskPoint(TaskPoint taskPoint, boolean scanIn, boolean isSkip);

    void applyCheckResult(boolean isAllNormal, List<TaskStandard> taskStandards);

    boolean isEditable();

    void updateSelection(List<TaskStandard> taskStandards);

    void showStandards(List<TaskStandard> taskStandards);
}
