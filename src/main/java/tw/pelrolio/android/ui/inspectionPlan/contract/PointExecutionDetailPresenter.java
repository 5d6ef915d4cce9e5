package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;

/**
 * Presenter contract for the execution detail of a point, with separate save and submit steps.
 */
public interface PointExecutionDetailPresenter {
    void init();

    void handleIntent(Intent intent);

    void loadData();

    void setExecutionBean(PointExecutionBean bean);

    TaskBean getTask();

    boolean isSubmitted();

    void save();

    void submit();

    void refresh();
}
