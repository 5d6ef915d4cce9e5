/*
 * Screen calls for the quality page: setup, fetching by source, and showing the text and the
 * chart.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;

public interface QualityDynamicView {
    void initActionBar();

    void initChart();

    /** 取文字说明 */
    void getDynamic(String source);

    void setDynamic(String dynamic);

    /** 取图表数据 */
    void getDynamicChart(String source);

    void setDynamicChart(QualityDynamicChartBean chart);
}
