package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;

/**
 * Presenter contract for the execution detail of a point, with separate confirm and submit steps.
 */
public interface PointExecutionDetailPresenter {
    void init();

    void handleIntent(Intent intent);

    void selectInquiry();

    void setExecutionBean(PointExecutionBean bean);

    TaskBean getTask();

    boolean isScoreEnabled();

    void openCurrencyPoint();

    void submit();

    void confirmComplete();
}
