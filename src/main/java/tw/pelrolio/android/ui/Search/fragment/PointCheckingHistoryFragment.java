/*
 * Shows the paged check history of one point, with pull-to-refresh and load-more. createView
 * builds the binding and a PointHistoryPresenterImpl given this fragment, and initArguments passes
 * it the "PointID" string. A downward pull calls presenter.refresh, and a load-more pull calls
 * presenter.loadMore. requestHistory fetches one page by point code, page index and page size, and
 * hands the data to presenter.showHistory. setHistory replaces the adapter's rows and
 * appendHistory adds to them, so a first page and later pages can take different paths.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.PointHistoryAdapter;
import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.databinding.RefreshRecyclerBinding3;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.contract.PointCheckingHistoryContract;
import tw.pelrolio.android.ui.Search.presenter.PointHistoryPresenterImpl;

public class PointCheckingHistoryFragment extends BaseFragment implements PointCheckingHistoryContract.Presenter {
    private RefreshRecyclerBinding3 binding;
    private PointHistoryAdapter adapter;
    private PointCheckingHistoryContract.View presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_point_checking_history, container, false);
        // The presenter is made here, so initArguments must come after createView or presenter is
        // null.
        presenter = new PointHistoryPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        // A missing "PointID" key passes null to init; a null bundle throws NullPointerException.
        presenter.init(bundle.getString("PointID"));
    }

    @Override
    public void initRecyclerView() {
        // The adapter starts with a null list. setHistory or appendHistory called before
        // initRecyclerView finds a null adapter.
        adapter = new PointHistoryAdapter(getActivity(), null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void requestHistory(String pointCode, int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the request unchanged, so the numbering of the first page
        // is set by whoever calls requestHistory.
        addRequest(PropertyRequests.getPointCheckingHistory(pointCode, pageIndex, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object object) {
                BaseResponse response = (BaseResponse) object;
                handleResponse(response);
            }

            @SuppressWarnings("unchecked")
            protected void handleResponse(BaseResponse<List<PointCheckingHistoryBean>> response) {
                // No isResult branch exists here, so every successful response's getData() goes to
                // showHistory as is.
                presenter.showHistory(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                PointCheckingHistoryFragment.this.showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                PointCheckingHistoryFragment.this.setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                PointCheckingHistoryFragment.this.setProgressVisible2(false);
                // The same request serves both a top pull and a bottom load-more, and the observer
                // cannot tell which one started it. Both animations are therefore ended.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setHistory(List<PointCheckingHistoryBean> list) {
        adapter.setList(list);
    }

    @Override
    public void appendHistory(List<PointCheckingHistoryBean> list) {
        // The new page goes after the rows already shown. adapter is null until initRecyclerView
        // has run.
        adapter.addList(list);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // visibility applies to the empty-state view of the included no-content layout, so it
        // should be View.VISIBLE, INVISIBLE or GONE.
        binding.noContent.noContentView.setVisibility(visibility);
    }


    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // setLoadMore(true) enables the bottom pull handled by onRefreshLoadMore. The object and
        // parameter lists do not call it.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            // The two-argument a callback asks the presenter to refresh. b keeps its default
            // behaviour and then asks the presenter to loadMore.
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();

            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }
}
