/*
 * Manages the paged list of forwarding records for one incident and the button that starts a new
 * forward. Incident data comes from the host through showForwardDetail or from a saved Bundle
 * through restoreState. When offline, list loading and pull-to-refresh are turned off. loadList
 * and loadMore request pages through the view, and showForwardList appends when loadingMore is set
 * and otherwise replaces the list.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.ui.Report.presenter2.ReportForwardView;

/**
 * 类描述：转发
 */
public class ReportForwardPresenter implements ReportForwardView {
    private String incidentId;
    private ReportDealDetailBean detailBean;
    /**
     * Set by loadMore and cleared when the resulting page is shown, so it ties a request to its
     * answer.
     */
    private boolean loadingMore;
    private int pageIndex;
    private int pageSize;
    private boolean isOffline;

    private tw.pelrolio.android.ui.Report.view.ReportForwardView view;


    /**
     * Paging starts at page 1 with 10 rows per page.
     */
    public ReportForwardPresenter(tw.pelrolio.android.ui.Report.view.ReportForwardView view) {
        this.view = view;
        this.pageIndex = 1;
        this.pageSize = 10;
    }

    /**
     *描述：初始化控件
     */
    @Override
    public void initView() {
        view.initRecyclerView();
        view.initListener();
        view.initRefresh();
    }


    /**
     * 描述：数据还原
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            detailBean = savedInstanceState.getParcelable("mDetailBean");
            // The value saved under "CommID" is restored into incidentId.
            incidentId = savedInstanceState.getString("CommID");
            isOffline = savedInstanceState.getBoolean("isOffLine", false);
            boolean IsAll = savedInstanceState.getBoolean("IsAll", false);
            if (IsAll) {
                view.setFabVisible(View.VISIBLE);
            }

            // Online, the button follows the detail's CanTransmit value, and only 1 shows it;
            // offline, the button is hidden.
            if (!isOffline) {
                if (1 == detailBean.getCanTransmit()) {
                    view.setFabVisible(View.VISIBLE);
                } else {
                    view.setFabVisible(View.GONE);
                }

            } else {
                view.setFabVisible(View.GONE);
            }
            if (!isOffline) {
                loadList();
                view.setRefreshEnable(true);

            } else {
                view.setRefreshEnable(false);
            }

        }
    }

    @Override
    public void showForwardDetail(String incidentId, ReportDealDetailBean detailBean, boolean isOffline) {
        // A null detail is ignored, and earlier state is kept.
        if (detailBean == null) {
            return;
        }
        this.detailBean = detailBean;
        this.incidentId = incidentId;
        this.isOffline = isOffline;

        if (!isOffline) {
            loadList();
            view.setRefreshEnable(true);

        } else {
            view.setRefreshEnable(false);
        }
    }

    /**
     * 描述：
     * 列表数据加载方式
     */
    @Override
    public void loadList() {
        // Offline, or before any detail arrives, no request is sent and pageIndex is unchanged.
        if (isOffline) {
            return;
        }
        if (detailBean == null) {
            return;
        }
        // After loadMore the next page is requested; otherwise the list restarts at page 1.
        if (loadingMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        view.getForwardList(incidentId, detailBean.getIncidentID(), pageIndex, pageSize);
    }


    @Override
    public void showForwardList(List<ReportForwardBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A full page keeps load-more enabled: with pageSize 10, 10 rows enable it and 9 rows
        // disable it.
        view.setLoadmore(list.size() >= pageSize);
        if (loadingMore) {
            loadingMore = false;
            view.addForwardList(list);
        } else {
            view.setForwardList(list);
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        loadingMore = true;
        loadList();
    }

    @Override
    public void forwardReport() {

        // Without a detail, the forward action does nothing.
        if (detailBean == null) {
            return;
        }
        view.forwardReport(incidentId, detailBean);
    }
}
