/*
 * Pages through the record history of one space for a single tab. parseBundle reads the space id
 * and the tab index and loads page 1. onRefresh resets to page 1 and replaces the list, while
 * loadMore moves to the next page and appends. onListLoaded uses the loadingMore flag, set by
 * whichever call started the request, to choose between replacing and appending.
 */
package tw.pelrolio.android.ui.SpaceSearch.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordBean;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceRecordContract;
import tw.pelrolio.android.util.CommonUtils;

public class SpaceRecordListPresenterImpl implements SpaceRecordContract.RecordPresenter {
    private final SpaceRecordContract.RecordView view;
    private String spaceId;
    private int select;
    private int page;
    private final int pageSize;
    private boolean loadingMore;
    private boolean isFirstTab;

    public SpaceRecordListPresenterImpl(SpaceRecordContract.RecordView view) {
        this.view = view;
        this.page = 1;
        this.pageSize = 10;
        this.isFirstTab = false;
    }

    @Override
    public void initView() {
        view.initAdapter();
        view.initRefresh();
    }


    @Override
    public void parseBundle(Bundle arguments) {
        if (arguments != null) {
            spaceId = arguments.getString("mSpaceId");
            select = arguments.getInt("mSelect");
            // Only tab index 1 counts as the first tab, and this flag is passed on when a record
            // detail is opened. With no arguments, nothing is read and nothing is loaded.
            isFirstTab = (select == 1);
            loadList();
        }
    }

    @Override
    public void onRefresh() {
        loadingMore = false;
        page = 1;
        loadList();
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        page += 1;
        loadList();
    }

    private void loadList() {
        view.loadHistory(spaceId, select, page, pageSize);
    }

    @Override
    public void onListLoaded(List<SpaceRecordBean> recordBeans) {
        // A null or empty result becomes an empty list, so the no-content panel shows whenever the
        // latest page has no records, even when that page is being appended.
        if (CommonUtils.isListEmpty(recordBeans)) recordBeans=new ArrayList<>();
        view.setNoContentVisible(recordBeans.size() == 0 ? View.VISIBLE : View.GONE);
        if (!loadingMore) {
            view.setRecords(recordBeans);
        } else {
            view.appendList(recordBeans);
        }
    }

    @Override
    public void openDetail(SpaceRecordBean bean) {
        view.openRecordDetail(bean, isFirstTab);
    }
}
