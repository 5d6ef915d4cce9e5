/*
 * Starts the resource page and asks the view for its text and chart data. The returned chart items
 * are turned into pie slices named by type.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.bean.Dynamic.ResourceDynamicChartBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.DecisionSupport.presenter.ResourcePresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.ResourceDynamicView;

/**
 * 资源动态：文字说明（资源 KPI）与各类资源的饼图（项目分布）；数量为 0 的类不画
 */
public class ResourceDynamicPresenterImpl implements ResourcePresenter {
    private final ResourceDynamicView view;

    public ResourceDynamicPresenterImpl(ResourceDynamicView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initChart();
        view.getDynamic(PropertyRequests.getResourceKpiUrl());
        view.getDynamicChart(PropertyRequests.getProjectUrl(0));
    }

    @Override
    public void setDynamic(String dynamic) {
        view.setDynamic(dynamic == null ? "" : dynamic);
    }

    @Override
    public void setDynamicChart(List<ResourceDynamicChartBean> chart) {
        // A fresh slice list is built on every call. Null input gives an empty list rather than
        // null, so the view always receives a list.
        List<PieChartBean> slices = new ArrayList<>();
        if (chart != null) {
            for (ResourceDynamicChartBean item : chart) {
                // Null items and counts of zero or below are dropped. For example, items ("X",3),
                // ("Y",0) and null yield the single slice ("X",3).
                if (item != null && item.Count > 0) {
                    slices.add(new PieChartBean(item.TypeName, item.Count));
                }
            }
        }
        view.setDynamicChart(slices);
    }
}
