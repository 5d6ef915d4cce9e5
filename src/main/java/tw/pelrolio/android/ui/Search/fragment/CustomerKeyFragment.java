/*
 * Shows a customer's key records in a list that loads further pages as the user scrolls to the
 * end. initArguments takes the customer id from the hosting activity's intent extra "CustID", then
 * builds the presenter, initialises it and asks it for the first page. Nothing in this class calls
 * loadKeyPage, initRecyclerView, setKeyList or addKeyList; they are the view interface's entry
 * points, through which the presenter issues requests and fills the list. The scroll listener asks
 * the presenter for another page once the last item is visible and hasMore reports true.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustomerKeyAdapter;
import tw.pelrolio.android.bean.Search.CustomerKey;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.CustomerKeyPresenter;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerKeyPresenterImpl;
import tw.pelrolio.android.ui.Search.view.customer.CustomerKeyView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 主畫面 -- 查詢 -- 客戶信息 -- 客戶通行碼
 */

@ContentView(R.layout.fragment_customer_keyinformation)
public class CustomerKeyFragment extends BaseFragment implements CustomerKeyView {

    /**
     * Filled by the xUtils injection in createView, so it stays null until that call has run.
     */
    @ViewInject(R.id.rv_key)
    private RecyclerView rvKey;


    /**
     * Created in initRecyclerView; setKeyList replaces its data and addKeyList appends to it.
     */
    private CustomerKeyAdapter adapter;
    private CustomerKeyPresenter presenter;
    /**
     * Read once from the activity intent and reused for the first request and for every later
     * page.
     */
    private String customerId;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // inject inflates the layout named in @ContentView and assigns the @ViewInject fields,
        // which is what gives rvKey its value.
        View view = x.view().inject(this,inflater,container);
        return view;
    }


    @Override
    public void initArguments(Bundle bundle) {
        // The Bundle argument is not used; the id comes from the activity's intent, and a missing
        // extra leaves customerId null, which is passed on unchanged.
        Intent intent=getActivity().getIntent();
        customerId=intent.getStringExtra("CustID");
        initPresenter();
    }

    /**
     * The order matters: the presenter must exist and be initialised before loadPage, and
     * customerId must already be set because loadPage receives it here.
     */
    private void initPresenter() {
        presenter = new CustomerKeyPresenterImpl(this);
        presenter.init();
        presenter.loadPage(customerId);
    }

    @Override
    public void loadKeyPage(String customerId, int pageIndex) {
        // The customer id, the number 9, the caller's page index and the number 10 are passed as
        // they stand; the presenter chooses pageIndex.
        addRequest(PropertyRequests.searchCustomerInfo(customerId, 9, pageIndex, 10), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String o) {
                // the response body is not processed here
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                // A failed request hands the presenter null instead of a list.
                presenter.showResult(null);
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown when the request starts and hidden in onFinish.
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
        // The adapter is only assigned here, so setKeyList throws a NullPointerException if
        // it runs before initRecyclerView.
        adapter = new CustomerKeyAdapter(getActivity());
        rvKey.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvKey.setHasFixedSize(true);
        rvKey.setItemAnimator(new DefaultItemAnimator());
        rvKey.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        rvKey.setAdapter(adapter);
        rvKey.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is checked, so one scroll that comes to rest triggers at
                // most one check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//空闲状态
                    // -1 is kept if the layout manager matches none of the three types, and
                    // findLastVisibleItemPosition also returns -1 when nothing is shown.
                    int lastVisibleItem = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // A staggered grid reports one last position per span, and the largest
                        // counts; for spans reporting [7, 9] the result is 9.
                        int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = CommonUtils.maxValue(lastPositions);
                    } //RecyclerView已经滑动到最后一个item
                    // With 20 items the last index is 19, so a last visible position of 19
                    // requests the next page. With an empty list, -1 equals 0 - 1, so the next
                    // page is also requested if hasMore is true.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1 && presenter.hasMore()) {
                        presenter.loadPage(customerId);
                    }
                }
            }
        });
    }

    @Override
    public void setKeyList(List<CustomerKey> keys) {
        // Replaces the adapter's items, while addKeyList below appends a further page to the ones
        // already shown.
        adapter.setData(keys);
    }

    @Override
    public void addKeyList(List<CustomerKey> keys) {
        adapter.addData(keys);
    }


}
