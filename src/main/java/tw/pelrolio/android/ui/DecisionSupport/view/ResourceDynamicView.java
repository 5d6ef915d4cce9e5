/*
 * Screen calls for the resource page: setup, fetching by source, and showing the text and pie
 * slices.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PieChartBean;

public interface ResourceDynamicView {
    void initActionBar();

    void initChart();

    /** 取文字说明 */
    void getDynamic(String source);

    void setDynamic(String dynamic);

    /** 取图表数据 */
    void getDynamicChart(String source);

    void setDynamicChart(List<PieChartBean> chart);
}
