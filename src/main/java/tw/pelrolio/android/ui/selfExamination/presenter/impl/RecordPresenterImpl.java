package tw.pelrolio.android.ui.selfExamination.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.service.response.BaseBean;
import tw.pelrolio.android.ui.selfExamination.presenter.RecordPresenter;
import tw.pelrolio.android.ui.selfExamination.view.RecordView;

/**
 * 分页的记录：第一页替换列表，之后的页接在后面；已取到总数时不再加载更多
 */
public class RecordPresenterImpl implements RecordPresenter {
    static final int PAGE_SIZE = 10;

    private final RecordView view;
    /** 已显示到的页 */
    private int page = 1;
    /** 最近一次请求的页 */
    private int requested = 1;
    private int loaded;
    /** 尚未返回的请求数 */
    private int loading;
    /** 加载更多返回后再刷新 */
    private boolean refreshPending;

    public RecordPresenterImpl(RecordView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initView();
        view.initRecyclerView();
        view.initRefreshLayout();
        refresh();
    }

    @Override
    public void refresh() {
        if (loading > 0 && requested != 1) {
            refreshPending = true;
            return;
        }
        loading++;
        requested = 1;
        view.loadRecords(requested, PAGE_SIZE);
    }

    @Override
    public void loadMore() {
        if (loading > 0) {
            return;
        }
        loading++;
        requested = page + 1;
        view.loadRecords(requested, PAGE_SIZE);
    }

    @Override
    public void onDataLoaded(BaseBean<AnnualHolidayBean> result) {
        List<AnnualHolidayBean> list = result == null || result.getList() == null
                ? new ArrayList<AnnualHolidayBean>() : result.getList();
        if (requested == 1) {
            page = 1;
            loaded = list.size();
            view.setRecords(list);
            view.setNoDataVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (!list.isEmpty()) {
            page = requested;
            loaded += list.size();
            view.appendRecords(list);
        }
        view.setLoadMoreEnabled(result != null && loaded < result.getTotal());
    }

    @Override
    public void onLoadFinished() {
        loading--;
        if (refreshPending) {
            refreshPending = false;
            refresh();
        }
    }
}
