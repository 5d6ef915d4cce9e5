package tw.pelrolio.android.ui.Search.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.ui.Search.contract.PointCheckingHistoryContract;

/**
 * Pages through one point's checking history, 10 rows per request. loadingMore decides whether a
 * result replaces the list or is appended.
 */
public class PointHistoryPresenterImpl implements PointCheckingHistoryContract.View {

    private int pageIndex = 1;
    private int pageSize = 10;
    private String pointId;
    private boolean loadingMore = false;
    private PointCheckingHistoryContract.Presenter view;

    public PointHistoryPresenterImpl(PointCheckingHistoryContract.Presenter view) {
        this.view = view;
    }

    @Override
    public void init(String pointId) {
        // A null id only shows a message. No request is made and the stored pointId is left
        // unchanged.
        if (pointId == null) {
            view.showMsg("参数异常");
        } else {
            this.pointId = pointId;
            view.initMaterialRefresh();
            view.initRecyclerView();
            refresh();
        }
    }

    @Override
    public void refresh() {
        // A fresh load always restarts at page 1 in replace mode, even after pages 2 and 3 were
        // appended.
        pageIndex = 1;
        loadingMore = false;
        view.requestHistory(pointId, pageIndex, pageSize);
    }

    @Override
    public void showHistory(List<PointCheckingHistoryBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Null is turned into an empty list, so an empty later page appends nothing.
        if (loadingMore) {
            pageIndex++;
            view.appendHistory(list);
        } else {
            // visibility value: 0 (VISIBLE) when the list is empty, 8 (GONE) otherwise
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            view.setHistory(list);
        }
    }

    @Override
    public void loadMore() {
        // Each call asks for the page after the last one received; the first call after refresh
        // asks for page 2. loadingMore stays true until refresh resets it.
        loadingMore = true;
        view.requestHistory(pointId, pageIndex + 1, pageSize);
    }

}
