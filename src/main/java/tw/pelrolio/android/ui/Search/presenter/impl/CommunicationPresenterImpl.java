/*
 * Forwards keyword searches for communication info to the view and hands the results back to it.
 * init must run first so the view builds its action bar, list, refresh control and listeners. The
 * last keyword is kept so that reload can repeat it from page one.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.ui.Search.presenter.CommunicationPresenter;
import tw.pelrolio.android.ui.Search.view.CommunicationInfoView;

public class CommunicationPresenterImpl implements CommunicationPresenter {

    private CommunicationInfoView view;
    private String keyword;
    private int pageNum = 1;

    public CommunicationPresenterImpl(CommunicationInfoView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
        view.initListener();
    }

    @Override
    public void release() {

    }

    @Override
    public void reload() {
        // reload reuses the keyword stored by the last search call. Before any search that keyword
        // is null, and null is what gets passed on.
        pageNum = 1;
        view.search(keyword, pageNum);
    }

    @Override
    public void search(String keyword) {
        pageNum = 1;
        this.keyword = keyword;
        view.search(keyword, pageNum);
    }

    @Override
    public void showCommunicationList(List<CommunicationInfoBean> list) {
        //获取数据后的逻辑操作
        if (list == null) {
            // A null result becomes an empty list, so the view is always given a list.
            list = new ArrayList<>();
        }
        view.setCommunicationInfoList(list);
    }

    @Override
    public boolean hasMore() {
        // No further pages are reported, and pageNum is only ever set to 1 in this class.
        return false;
    }

}
