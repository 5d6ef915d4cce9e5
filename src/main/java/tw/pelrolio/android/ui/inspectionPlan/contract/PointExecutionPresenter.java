package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Presenter contract for running one task point and reporting its score flag.
 */
public interface PointExecutionPresenter {
    void init();

    void handleIntent(Intent intent);

    TaskPoint getTaskPoint();

    void confirmComplete();

    void finishExecution();

    void handleBack();

    void completeAndExit();

    boolean isScoreEnabled();
}
