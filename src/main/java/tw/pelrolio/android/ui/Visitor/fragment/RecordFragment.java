/*
 * Shows the paged history of checked-off visitors in a RecyclerView inside a pull-to-refresh
 * layout. Pull-down and pull-up gestures call the presenter's refresh and loadMore, and the
 * presenter calls back loadRecords with a page and page size. Each reply is parsed into a
 * VisitorBean list and passed to presenter.handleRecords, which can use setRecords, appendRecords
 * and showEmptyView. The adapter is created in setupRecyclerView, so that method must run before
 * setRecords or appendRecords are called.
 */
package tw.pelrolio.android.ui.Visitor.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.visitor.VisitorAdapter;
import tw.pelrolio.android.databinding.FragmentCancelRecordBinding;
import tw.pelrolio.android.bean.Visitor.VisitorBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visitor.contract.RecordFragmentContract;
import tw.pelrolio.android.ui.Visitor.presenter.VisitorListPresenter;

//核销记录界面
public class RecordFragment extends BaseNewFragment implements RecordFragmentContract.View {
    private FragmentCancelRecordBinding binding;
    //操作逻辑接口
    private RecordFragmentContract.Presenter presenter;
    //适配器
    private VisitorAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cancel_recprd, container, false);
        // As in CancelFragment, the presenter starts in onActivityCreated, once both the view and
        // the activity exist.
        presenter = new VisitorListPresenter(RecordFragment.this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    //设置RV
    @Override
    public void setupRecyclerView() {
        adapter = new VisitorAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that its own size does not change with the adapter contents, so
        // item updates can skip a full relayout.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.recyclerView.setAdapter(adapter);
    }

    //设置下拉刷新
    @Override
    public void setupRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    //加载数据：拿到数据后回调presenter的handleRecords方法
    @Override
    public void loadRecords(int page, int pageSize) {
        addRequest(PropertyRequests.getReleaseHistories(page, pageSize), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String o) {
                super.onSuccess(o);
                BaseResponseBean bean = new Gson().fromJson(o, BaseResponseBean.class);
                if (bean.isResult()) {
                    // A TypeToken is needed because a plain List class would lose the VisitorBean
                    // element type to erasure, and Gson would then build maps instead of beans.
                    List<VisitorBean> records = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<VisitorBean>>() {
                    }.getType());
                    presenter.handleRecords(records);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                showMsg(s);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
                // Both the refresh and the load-more indicators are stopped on every finish,
                // success or failure, because this callback does not know which gesture started
                // the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void showEmptyView(boolean isVisible) {
        // The empty view and the list are always set opposite to each other, so exactly one of
        // them is visible.
        binding.emptyLayout.emptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRecords(List<VisitorBean> visitors) {
        // Replaces the adapter's list, whereas appendRecords below adds to it.
        adapter.setVisitors(visitors);
    }

    @Override
    public void appendRecords(List<VisitorBean> visitors) {
        adapter.addVisitors(visitors);
    }
}
