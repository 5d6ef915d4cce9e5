/*
 * Shows a customer's pre-stored (advance) records as a paged list. onCreateView inflates the
 * layout and builds a CustomerAdvancePresenter around this fragment. It then reads the customer id
 * from the host activity's "CustID" extra and calls presenter.init and the first loadPage.
 * loadAdvancePage fetches one page and hands the parsed list, or null on failure, to
 * presenter.showCustomerList, while setAdvanceList and addAdvanceList render lists into the
 * adapter. When scrolling stops on the last row, the next page is requested if canLoadMore allows.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import tw.pelrolio.android.adapter.search.CustomerAdvanceAdapter;
import tw.pelrolio.android.bean.Search.CustomerAdvance;
import tw.pelrolio.android.databinding.CustomerAdvanceBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.net.XCallback;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerAdvancePresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerAdvanceView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 客户信息(预存信息)视图
 */

public class CustomerAdvanceFragment extends BaseNewFragment implements CustomerAdvanceView {
    private CustomerAdvanceBinding binding;
    /**
     * Typed by the presenter2 interface but holds a CustomerAdvancePresenter built with this
     * fragment, so it can call back into the view methods below.
     */
    private tw.pelrolio.android.ui.Search.presenter2.CustomerAdvanceView presenter;
    /**
     * Null until initRecyclerView runs. setAdvanceList and addAdvanceList dereference it, so that
     * setup must happen before any list is delivered.
     */
    private CustomerAdvanceAdapter adapter;
    /**
     * Read once in onCreateView and reused by every later page request from the scroll listener.
     * It is null when the activity's Intent has no "CustID" extra.
     */
    private String custId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_advance, container, false);
        presenter = new CustomerAdvancePresenter(this);

        custId = getActivity().getIntent().getStringExtra("CustID");

        // The presenter is built first because these calls need it. loadPage is called with false
        // here and with true from the scroll listener.
        presenter.init();
        presenter.loadPage(custId,false);

        return binding.getRoot();
    }

    @Override
    public void loadAdvancePage(String custId,int currentPage,int pageSize) {
        // The second argument is 8 for this tab, 7 for cards and 0 for basic info. Page number and
        // size come straight from the caller.
        addRequest(PropertyRequests.searchCustomerInfo(custId, 8, currentPage, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            // The body is parsed twice: first into the BaseResponseBean envelope, then its data,
            // turned back into a string, into a list of CustomerAdvance. When isResult is false
            // the data string is shown as a message and the presenter is not called.
            protected void handleResponse(String json) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    List<CustomerAdvance> advances = new Gson().fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<List<CustomerAdvance>>() {
                            }.getType());

                    presenter.showCustomerList(advances);

                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean bFailInvoked, String message) {
                // A network failure still reaches the presenter, with null, which setAdvanceList
                // treats the same as an empty list.
                presenter.showCustomerList(null);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator.
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new CustomerAdvanceAdapter(getActivity());

        binding.rvAdvance.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvAdvance.setHasFixedSize(true);
        binding.rvAdvance.setItemAnimator(new DefaultItemAnimator());
        binding.rvAdvance.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        binding.rvAdvance.setAdapter(adapter);
        // The last-row check runs only when scrolling comes to rest, not on every scroll step.
        binding.rvAdvance.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                    // -1 remains when the layout manager is none of the three kinds. With the
                    // LinearLayoutManager set above, the linear branch is the one taken.
                    int lastVisibleItem = -1;
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // A staggered grid reports one last position per span, and
                        // CommonUtils.maxValue reduces them to a single position.
                        int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                        lastVisibleItem = CommonUtils.maxValue(into);
                    }

                    // True when the final adapter position is on screen: with 20 items and last
                    // visible position 19, 19 == 20 - 1. With no items both sides are -1, so
                    // canLoadMore alone decides.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {

                        if (presenter.canLoadMore()) {
                            presenter.loadPage(custId,true);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void setAdvanceList(List<CustomerAdvance> advanceList) {
        // Null and empty lists both show the no-content panel and hide the list. The adapter
        // receives the list in either case.
        if (advanceList != null && advanceList.size() > 0) {
            binding.noContent.llNoContent.setVisibility(View.GONE);
            binding.rvAdvance.setVisibility(View.VISIBLE);
        } else {
            binding.noContent.llNoContent.setVisibility(View.VISIBLE);
            binding.rvAdvance.setVisibility(View.GONE);
        }
        adapter.setAdvances(advanceList);
    }

    @Override
    public void addAdvanceList(List<CustomerAdvance> advanceList) {
        // Appends without changing the no-content or list visibility.
        adapter.addAdvances(advanceList);
    }

    /**
     * Parses s as a bare JSON array, unlike loadAdvancePage, which unwraps a BaseResponseBean
     * first.
     */
    XCallback<String> advanceCallback = new XCallback<String>() {
        @Override
        protected void doSuccess(String s) {
            super.doSuccess(s);
            Gson gson = new Gson();
            List<CustomerAdvance> list = gson.fromJson(s, new TypeToken<List<CustomerAdvance>>() {
            }.getType());
            presenter.showCustomerList(list);
        }

        @Override
        protected void doFailure(String s) {
            super.doFailure(s);
            // On failure the message is shown and null goes to the presenter, as with a network
            // failure in loadAdvancePage.
            showMsg(s);
            presenter.showCustomerList(null);
        }

        @Override
        protected void doFinish() {
            super.doFinish();
        }
    };

}
