/*
 * Pages through rectification records for the selected tab by asking the view to request each
 * page, then parses the JSON reply into beans. pageIndex and isLoadMore link the requesting side
 * (setMode, refresh, loadMore) with setReformList, which replaces the list after a first-page load
 * and appends after a load-more.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.ui.inspectionPlan.contract.ReformPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionReformListView;

/**
 * 隐患排查整改记录列表Presenter
 */

public class InspectionReformListPresenter implements ReformPresenter {
    private InspectionReformListView view;
    // LayoutTab类型 0:未完成  1:已完成
    private int planId;
    // 加载整改记录列表的页数
    private int pageIndex;
    // 加载整改记录列表时每页可加载的数据量
    private int pageSize;
    // 是否加载更多内容
    private boolean isLoadMore;

    public InspectionReformListPresenter(InspectionReformListView inspectionReformListView) {
        this.view = inspectionReformListView;

        pageIndex = 1;
        pageSize = 10;
        planId = 0;
        isLoadMore = false;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initTablayout();
        view.initRecycleView();
        view.initRefresh();
    }

    @Override
    public void setMode(int currentTab) {
        // Switching tabs returns to page 1 and replaces the list.
        planId = currentTab;
        pageIndex = 1;
        isLoadMore = false;
        loadList();
    }

    @Override
    public void setReform(InspectionReformBean reformBean) {
        view.toInspectionReformDetailActivity(planId, reformBean);
    }

    @Override
    public void loadList() {
        view.rectificationList(planId, pageIndex, pageSize);
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        isLoadMore = false;
        loadList();
    }

    @Override
    public void loadMore() {
        // The page advances before the request, e.g. from 1 to 2.
        ++pageIndex;
        isLoadMore = true;
        loadList();
    }

    @Override
    public void setReformList(String result, int mode) {
        Log.e("InspectionReformresult", result);
        // Gson maps the JSON array to beans; a null result becomes an empty list, so the view
        // never receives null.
        List<InspectionReformBean> entities = (List<InspectionReformBean>) new Gson().fromJson(result, new TypeToken<List<InspectionReformBean>>() {
        }.getType());
        if (entities == null) entities = new ArrayList<>();
        // Replace or append follows the flag from the last request, not the mode argument.
        if (!isLoadMore) {
            view.setList(entities);
        } else {
            view.addList(entities);
        }
    }
}
