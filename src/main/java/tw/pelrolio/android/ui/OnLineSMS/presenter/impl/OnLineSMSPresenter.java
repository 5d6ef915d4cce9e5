/*
 * Keeps the current tab state and page number and asks the view to fetch pages; the view answers
 * through onSMSListLoaded. The presenter holds no list itself: page 1 replaces the view's list and
 * later pages append to it. Because onSMSListLoaded checks pageIndex, each result has to arrive
 * before another refresh or loadMore changes that value.
 */
package tw.pelrolio.android.ui.OnLineSMS.presenter.impl;

import android.support.annotation.Nullable;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.ui.OnLineSMS.presenter.OnLineSMSPresenterContract;
import tw.pelrolio.android.ui.OnLineSMS.view.OnLineSMSView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 在线短信列表：按页签（状态）分页加载
 */
public class OnLineSMSPresenter implements OnLineSMSPresenterContract {
    /**
     * Page size sent with every request, and also the threshold for deciding whether more pages
     * may follow.
     */
    static final int PAGE_SIZE = 10;

    private final OnLineSMSView view;
    /**
     * Tab position from switchTab, passed on as the state filter; it stays 0 until a tab is
     * switched.
     */
    private int state;
    /**
     * Pages start at 1; the value 1 marks the first page in onSMSListLoaded.
     */
    private int pageIndex = 1;

    public OnLineSMSPresenter(OnLineSMSView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initTabLayout();
        view.initRecyclerView();
        view.initRefreshView();
    }

    @Override
    public void switchTab(int position) {
        state = position;
        refresh();
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        view.getOnLineSMSList(state, pageIndex, PAGE_SIZE);
    }

    @Override
    public void loadMore() {
        // Incremented before the request, so the matching result sees a page above 1 and is
        // appended.
        pageIndex++;
        view.getOnLineSMSList(state, pageIndex, PAGE_SIZE);
    }

    @Override
    public void onSMSListLoaded(@Nullable List<OnLineSMSBean> list) {
        if (pageIndex == 1) {
            view.setOnLineSMSList(list);
            // The empty-state view is updated only for the first page, so an empty later page
            // leaves it unchanged.
            view.setNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        } else {
            view.addOnLineSMSList(list);
        }
        // A full page means more may follow. With PAGE_SIZE 10, a page of 10 items passes true,
        // while a page of 7 items or a null list passes false.
        view.setLoadMore(list != null && list.size() >= PAGE_SIZE);
    }

    @Override
    public void onSMSSelected(@Nullable OnLineSMSBean bean) {
        if (bean != null) {
            view.toOnLineSMSDetail(bean);
        }
    }
}
