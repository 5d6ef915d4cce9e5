/*
 * Presenter for the quality page: start-up, plus receiving its text and a single chart.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;

public interface QualityDynamicPresenter {
    void init();

    void setDynamic(String dynamic);

    void setDynamicChart(QualityDynamicChartBean chart);
}
