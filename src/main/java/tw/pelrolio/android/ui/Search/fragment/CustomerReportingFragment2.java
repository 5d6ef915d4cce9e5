/*
 * Shows a customer's report records in a paged list that has an empty view. Unlike the parking
 * screen, the presenter is built in createView, so it exists before initArguments reads the
 * "CustID" extra from the activity intent, initialises it and asks for the first page.
 * loadReportingDetailPage fetches a page, parses it with Gson and passes the list to the
 * presenter. Nothing in this class calls setReportingDetailList or addReportingDetailList; they
 * are the view interface's entry points. The scroll listener asks for more once the last item is
 * visible and canLoadMore is true.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustomerReportingAdapter;
import tw.pelrolio.android.databinding.CustomerReportingBinding;
import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerReportingPresenterImpl;
import tw.pelrolio.android.ui.Search.customer.CustomerReportingDetailView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 主畫面 -- 查詢 -- 客戶信息 -- 客戶回報信息
 */
public class CustomerReportingFragment2 extends BaseFragment implements CustomerReportingDetailView {

    private CustomerReportingBinding binding;
    private CustomerReportingAdapter adapter;
    /**
     * Typed to the presenter2 list interface and assigned in createView, before initArguments uses
     * it.
     */
    private tw.pelrolio.android.ui.Search.presenter2.CustomerReportingListView presenter;

    private String customerId;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // The returned root is left unattached because attachToRoot is false.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_reporting, container, false);
        presenter = new CustomerReportingPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        // The Bundle is not used; the id comes from the hosting activity's intent.
        Intent intent=getActivity().getIntent();
        customerId=intent.getStringExtra("CustID");
        presenter.init();
        presenter.loadPage(customerId,false);
    }

    @Override
    public void loadReportingDetailPage(String id, int page) {
        // The id, the number 5, the page index and the number 10 are passed unchanged.
        addRequest(PropertyRequests.searchCustomerInfo(id, 5, page, 10), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String o) {
                BaseResponseBean baseResponseBean=new Gson().fromJson(o,new TypeToken<BaseResponseBean>(){}.getType());
                if (baseResponseBean.isResult()) {
                    // The data is parsed twice: first inside the wrapper, then from its toString
                    // text into a typed list, which requires that text to be valid JSON.
                    List<CustomerReporting> customerReportingList =new Gson().fromJson(baseResponseBean.getData().toString(),new TypeToken<List<CustomerReporting>>(){}.getType());
                    presenter.showReportingList(customerReportingList);
                }else {
                    // A false result shows the data text as a message.
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {

                // A failed request gives the presenter null.
                presenter.showReportingList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible2(false);
            }
        });
    }

    @Override
    public void initRecyclerView() {

        adapter = new CustomerReportingAdapter(getActivity());
        binding.rvReporting.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvReporting.setHasFixedSize(true);
        binding.rvReporting.setItemAnimator(new DefaultItemAnimator());
        binding.rvReporting.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        binding.rvReporting.setAdapter(adapter);
        binding.rvReporting.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//空闲状态
                    int lastVisibleItem = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = CommonUtils.maxValue(lastPositions);
                    } //RecyclerView已经滑动到最后一个item
                    // Example: with 15 items a last visible position of 14 requests the next page;
                    // the false first-page flag from initArguments becomes true here.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1 && presenter.canLoadMore()) {
                        presenter.loadPage(customerId, true);
                    }
                }
            }
        });
    }

    @Override
    public void setReportingDetailList(List<CustomerReporting> result) {
        // Null or empty shows the empty view and hides the list; otherwise the reverse. The
        // adapter receives the result either way.
        if (null == result || result.size() <= 0) {
            binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
            binding.rvReporting.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.emptyView.setVisibility(View.GONE);
            binding.rvReporting.setVisibility(View.VISIBLE);
        }
        adapter.setData(result);
    }

    @Override
    public void addReportingDetailList(List<CustomerReporting> result) {
        // Later pages are appended and do not change which view is visible.
        adapter.addData(result);
    }
}
