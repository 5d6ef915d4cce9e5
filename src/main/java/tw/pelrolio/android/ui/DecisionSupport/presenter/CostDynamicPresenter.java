/*
 * Presenter for the cost page: start-up, plus receiving its text and its monthly chart list.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;

public interface CostDynamicPresenter {
    void init();

    void setDynamic(String dynamic);

    void setDynamicChart(List<CostDynamicChartBean> chart);
}
