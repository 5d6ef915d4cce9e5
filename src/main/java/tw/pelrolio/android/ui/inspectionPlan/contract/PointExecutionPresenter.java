package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Presenter contract for running one task point and reporting whether it has been executed.
 */
public interface PointExecutionPresenter {
    void init();

    void handleIntent(Intent intent);

    TaskPoint getTaskPoint();

    void startExecution();

    void finishExecution();

    void uploadExecution();

    void refreshPage();

    boolean isExecuted();
}
