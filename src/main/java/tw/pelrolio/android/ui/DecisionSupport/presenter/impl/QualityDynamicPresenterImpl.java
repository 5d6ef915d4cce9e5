/*
 * Starts the quality page and asks the view to fetch its text and chart from PropertyRequests
 * addresses. A null text reply is turned into empty text. The chart reply, null included, goes to
 * the view unchanged.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.DecisionSupport.presenter.QualityDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.QualityDynamicView;

/**
 * 品质动态：文字说明（品质 KPI）与全年查见问题、复查合格的柱图（各月问题统计）
 */
public class QualityDynamicPresenterImpl implements QualityDynamicPresenter {
    private final QualityDynamicView view;

    public QualityDynamicPresenterImpl(QualityDynamicView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initChart();
        view.getDynamic(PropertyRequests.qualityKpiUrl());
        view.getDynamicChart(PropertyRequests.qualityQuestionUrl());
    }

    @Override
    public void setDynamic(String dynamic) {
        view.setDynamic(dynamic == null ? "" : dynamic);
    }

    @Override
    public void setDynamicChart(QualityDynamicChartBean chart) {
        view.setDynamicChart(chart);
    }
}
