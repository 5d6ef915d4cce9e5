package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

/**
 * Presenter contract for a plan's route (track) screen: the point list of one plan, planned or
 * actual order.
 */
public interface InspectionPlanDetailContract {
    void loadIntent(Intent intent);

    void loadPointList();

    void setSortMode(int sortMode);

    void onPointClick(InspectionPlanPointBean pointBean);
}
