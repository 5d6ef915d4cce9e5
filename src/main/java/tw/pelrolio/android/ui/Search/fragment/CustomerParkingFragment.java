/*
 * Shows a customer's parking records in a paged list with an empty view for when there is nothing
 * to show. The customer id comes from the hosting activity's intent extra "CustID", and the
 * presenter is then initialised and asked for the first page. loadParkingPage requests one page
 * and parses the JSON with Gson before handing the list, or null, to the presenter. Nothing in
 * this class calls setParkingList, addParkingList or initRecyclerView; they are the view
 * interface's entry points. The scroll listener asks for the next page when the last item is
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
import tw.pelrolio.android.adapter.search.CustomerParkingAdapter;
import tw.pelrolio.android.databinding.CustomerParkingBinding;
import tw.pelrolio.android.bean.Search.CustomerParking;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerParkingPresenterImpl;
import tw.pelrolio.android.ui.Search.customer.CustomerParkingView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 主畫面 -- 查詢 -- 客戶信息 -- 車位信息
 */

public class CustomerParkingFragment extends BaseFragment implements CustomerParkingView {

    /**
     * Generated data binding for fragment_customer_parkinginformation, which gives access to
     * rvParking and the included empty layout.
     */
    private CustomerParkingBinding binding;
    private CustomerParkingAdapter adapter;

    /**
     * Typed to the presenter2 interface although it is built from CustomerParkingPresenterImpl, so
     * only that interface's methods are called on it.
     */
    private tw.pelrolio.android.ui.Search.presenter2.CustomerParkingView presenter;
    private String customerId;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so that BaseFragment receives the unattached root view returned
        // here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_parkinginformation, container, false);
        return binding.getRoot();
    }


    @Override
    public void initArguments(Bundle bundle) {
        // The Bundle argument is ignored; the id comes from the activity intent and is null if the
        // "CustID" extra is absent.
        Intent intent = getActivity().getIntent();
        customerId = intent.getStringExtra("CustID");
        initPresenter();
    }

    private void initPresenter() {
        presenter = new CustomerParkingPresenterImpl(this);
        // The second argument of loadPage is false for the first page and true when the scroll
        // listener asks for the next one.
        presenter.init();
        presenter.loadPage(customerId, false);

    }

        @Override
        public void loadParkingPage(String id, int page) {

            // The id, the number 2, the page index from the presenter and the number 10 are passed
            // as they stand.
            addRequest(PropertyRequests.searchCustomerInfo(id, 2, page, 10), new RequestObserver<String>() {
                @Override
                protected void onSuccess(String o) {
                    // Parses the raw string into the common response wrapper first, so that
                    // isResult can be checked before the data is read.
                    BaseResponseBean baseResponseBean=new Gson().fromJson(o,new TypeToken<BaseResponseBean>(){}.getType());
                    if (baseResponseBean.isResult()) {
                        // getData() is turned back into text and parsed a second time into a typed
                        // list, which works only if its toString output is JSON that Gson can
                        // read.
                        List<CustomerParking> customerParkings=new Gson().fromJson(baseResponseBean.getData().toString(),new TypeToken<List<CustomerParking>>(){}.getType());
                        presenter.showParkingList(customerParkings);
                    }else {
                        // When the result is false, the data text is shown as the message and the
                        // presenter receives null, as it does on failure.
                        showMsg(baseResponseBean.getData().toString());
                        presenter.showParkingList(null);
                    }
                }

                @Override
                protected void onFailure(Throwable error, boolean isOnCallback, String msg) {

                    presenter.showParkingList(null);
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

        adapter = new CustomerParkingAdapter(getActivity());
        binding.rvParking.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvParking.setHasFixedSize(true);
        binding.rvParking.setItemAnimator(new DefaultItemAnimator());
        binding.rvParking.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        binding.rvParking.setAdapter(adapter);
        binding.rvParking.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is checked, so each scroll that comes to rest makes one
                // check.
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
                        // For a staggered grid the largest of the per-span last positions is used;
                        // for [4, 6] the result is 6.
                        lastVisibleItem = CommonUtils.maxValue(lastPositions);
                    } //RecyclerView已经滑动到最后一个item
                    // For 10 items the next page is requested when position 9 is visible; an empty
                    // list gives -1 == -1, which also requests a page if canLoadMore allows.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1 && presenter.canLoadMore()) {
                        presenter.loadPage(customerId, true);
                    }
                }
            }
        });
    }

    @Override
    public void setParkingList(List<CustomerParking> result) {

        // A null or empty result shows the empty view and hides the list, and any item shows the
        // list again. The adapter receives the result in both cases, null included.
        if (null == result||result.size() <= 0) {
            binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
            binding.rvParking.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.emptyView.setVisibility(View.GONE);
            binding.rvParking.setVisibility(View.VISIBLE);
        }
        adapter.setData(result);
    }

    @Override
    public void addParkingList(List<CustomerParking> result) {
        // Appends a later page without touching the visibility of the empty view, because
        // setParkingList already handled it for the first page.
        adapter.addData(result);
    }
}
