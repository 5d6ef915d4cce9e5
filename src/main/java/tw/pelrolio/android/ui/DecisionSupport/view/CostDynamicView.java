/*
 * Screen calls for the cost page: setup, fetching by source, and showing the text and one chart
 * item.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;

public interface CostDynamicView {
    void initActionBar();

    void initChart();

    /** 取文字说明 */
    void getDynamic(String source);

    void setDynamic(String dynamic);

    /** 取图表数据 */
    void getDynamicChart(String source);

    void setDynamicChart(CostDynamicChartBean chart);
}
