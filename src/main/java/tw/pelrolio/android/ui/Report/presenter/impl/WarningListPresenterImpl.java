/*
 * Presenter for the paged report-warning list with five status tabs. initData builds the view,
 * requests the per-tab badge counts, and then either switches to the tab given by the "state"
 * extra or loads the default tab. Paging is shared state: refreshList resets to page 1 in replace
 * mode, and loadMore moves to the next page in append mode. showList parses the JSON page, records
 * the page limit and replaces or appends the items. showWarningCount fills the tab badges, and
 * onWarningClick opens a detail screen with the current tab.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter.WarningListPresenter;
import tw.pelrolio.android.ui.Report.view.ReportWarningView;

/**
 * 报事预警列表
 */

public class WarningListPresenterImpl implements WarningListPresenter {
    private ReportWarningView view;
    private UserRepository model;

    /**
     * Tab number from 1 to 5. It is sent with every list request and with the detail screen.
     */
    private int tabIndex;
    private int state;
    /**
     * Pages are 1-based. maxPageNum comes from the last showList, and loadingMore decides whether
     * results replace or extend the list.
     */
    private int pageSize;
    private int pageNum;
    private boolean loadingMore;
    private int maxPageNum;


    public WarningListPresenterImpl(ReportWarningView view) {
        this.view = view;

        this.model = SessionManager.getInstance();

        this.tabIndex = 1;//初始化tab,默认为第一个
        this.pageNum = 1;
        this.pageSize = 10;
        this.loadingMore = false;
        this.maxPageNum = 1;
        this.state = 0;
    }

    @Override
    public void initData(Intent intent) {
        // A non-zero state selects the starting tab, and 0 keeps tab 1.
        this.state = intent.getIntExtra("state",0);

        view.initActionBar();
        view.initListener();
        view.iniRecycleView();
        view.initFresh();
        view.initCursorPos();
        view.getIncidentWarningCount();
        // The non-zero branch goes through switchTab, which highlights the tab and switches the
        // page. No direct loadWarningList call is made on this path.
        if (state!=0){
            switchTab(state);
        }else {
            loadWarningList();
        }

    }

    public void loadWarningList() {
        view.getWarningList(tabIndex, pageNum, pageSize);
    }

    @Override
    public void switchTab(final int tabIndex) {
        this.tabIndex = tabIndex;

        // Each case from 1 to 5 highlights one label and greys the other four. Other values change
        // no colors but still reach switchView.
        switch (tabIndex) {
            case 1:
                view.setTvAciptTextColor(R.color.main_bottom_select);
                view.setTvOrderTextColor(R.color.text_color);
                view.setTvAssignTextColor(R.color.text_color);
                view.setTvDisposeTextColor(R.color.text_color);
                view.setTvReplyTextColor(R.color.text_color);
                break;
            case 2:
                view.setTvAciptTextColor(R.color.text_color);
                view.setTvOrderTextColor(R.color.main_bottom_select);
                view.setTvAssignTextColor(R.color.text_color);
                view.setTvDisposeTextColor(R.color.text_color);
                view.setTvReplyTextColor(R.color.text_color);
                break;
            case 3:
                view.setTvAciptTextColor(R.color.text_color);
                view.setTvOrderTextColor(R.color.text_color);
                view.setTvAssignTextColor(R.color.main_bottom_select);
                view.setTvDisposeTextColor(R.color.text_color);
                view.setTvReplyTextColor(R.color.text_color);
                break;
            case 4:
                view.setTvAciptTextColor(R.color.text_color);
                view.setTvOrderTextColor(R.color.text_color);
                view.setTvAssignTextColor(R.color.text_color);
                view.setTvDisposeTextColor(R.color.main_bottom_select);
                view.setTvReplyTextColor(R.color.text_color);
                break;
            case 5:
                view.setTvAciptTextColor(R.color.text_color);
                view.setTvOrderTextColor(R.color.text_color);
                view.setTvAssignTextColor(R.color.text_color);
                view.setTvDisposeTextColor(R.color.text_color);
                view.setTvReplyTextColor(R.color.main_bottom_select);
                break;
            default:
                break;
        }
        // View pages are 0-based, so tab 3 shows page 2.
        view.switchView(tabIndex - 1);
        view.onResult();

    }

    @Override
    public void refreshList() {
        // A refresh always restarts at page 1 in replace mode.
        this.pageNum = 1;
        this.loadingMore = false;
        loadWarningList();
    }

    @Override
    public void loadMore() {
        // Paging stops once pageNum reaches maxPageNum. With maxPage 3, pages 2 and 3 load, and
        // the next call shows the no-more message and turns load-more off.
        if (pageNum >= maxPageNum) {
            view.finishLoadmore();
            view.setLoadmore(false);
            view.showMsg("沒有更多了!");
            return;
        }

        // pageNum is advanced before the request, and nothing here rolls it back.
        this.pageNum++;
        this.loadingMore = true;
        loadWarningList();
    }

    //显示数量
    @Override
    public void showWarningCount(WarningCountBean bean) {
        if (bean != null) {
            // Badges are set in tab order 1 to 5, from the assign, receiving, deal, close and
            // reply counts.
            view.setTvAciptBadgeView(bean.getAssignWarning());
            view.setTvOrderBadgeView(bean.getReceivingWarning());
            view.setAssignBadgeView(bean.getDealWarning());
            view.setDisposeBadgeView(bean.getCloseWarning());
            view.setReplyBadgeView(bean.getReplyWarning());
        }
    }

    @Override
    public void showList(String result, int maxPage) {
        // The page limit is stored first, so the next loadMore check uses the newest count.
        this.maxPageNum = maxPage;

        // Gson returns null for a null input, and that case is turned into an empty list.
        List<ReportWarningBean> list = new Gson().fromJson(result,
                new TypeToken<List<ReportWarningBean>>() {
                }.getType());

        if (list == null) {
            list = new ArrayList<>();
        }

        // The empty state shows only on a fresh load. An empty page during load-more keeps the
        // earlier items and leaves load-more on.
        if (!loadingMore && list.size() == 0) {
            view.setNocontentVisible(View.VISIBLE);
            view.setLoadmore(false);
        } else {
            view.setNocontentVisible(View.GONE);
            view.setLoadmore(true);
        }

        if (!loadingMore) {
            // A fresh load replaces the list and tells the view which tab it belongs to, while a
            // load-more page is appended.
            view.setList(list, tabIndex);
        } else {
            view.addList(list);
        }
    }

    @Override
    public void onWarningClick(ReportWarningBean warning) {
        // A null click is ignored.
        if (warning != null) {
            view.toWarningDetailActivity(warning, tabIndex);
        }

    }
}
