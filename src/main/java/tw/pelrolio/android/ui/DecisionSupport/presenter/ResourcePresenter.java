/*
 * Presenter for the resource page: start-up, plus receiving its text and its chart items.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.ResourceDynamicChartBean;

public interface ResourcePresenter {
    void init();

    void setDynamic(String dynamic);

    void setDynamicChart(List<ResourceDynamicChartBean> chart);
}
