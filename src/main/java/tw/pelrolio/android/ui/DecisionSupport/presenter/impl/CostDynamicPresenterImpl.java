/*
 * Starts the cost page by setting up the bar and chart, then asks the view for the text and the
 * chart by source name. The replies return through setDynamic and setDynamicChart, which tidy them
 * up before handing them back to the view.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.presenter.CostDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.CostDynamicView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 成本动态：文字说明（CostKPI）与今年、去年逐月的成本折线（CostMonthly）
 */
public class CostDynamicPresenterImpl implements CostDynamicPresenter {
    /**
     * Source names passed to the view's getters, not addresses as on the quality and resource
     * pages.
     */
    static final String KPI = "CostKPI";
    static final String MONTHLY = "CostMonthly";

    private final CostDynamicView view;

    public CostDynamicPresenterImpl(CostDynamicView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initChart();
        view.getDynamic(KPI);
        view.getDynamicChart(MONTHLY);
    }

    @Override
    public void setDynamic(String dynamic) {
        view.setDynamic(dynamic == null ? "" : dynamic);
    }

    /** 只画第一项；没有数据时画全零 */
    @Override
    public void setDynamicChart(List<CostDynamicChartBean> chart) {
        // When CommonUtils.isListEmpty reports the list empty, the view gets null. Otherwise any
        // items after index 0 are ignored.
        view.setDynamicChart(CommonUtils.isListEmpty(chart) ? null : chart.get(0));
    }
}
