/*
 * Shows a customer's cards as a paged list. createView inflates the layout and builds a
 * CustomerCardPresenter around this fragment. initArguments reads the "CustID" extra, runs
 * presenter.init and asks for the first page. loadCardPage fetches one page of ten and hands the
 * parsed list, or null on failure, to presenter.showCardList, while setCardList and addCardList
 * render into the adapter. When scrolling stops on the last row, the next page is requested if
 * canLoadMore allows.
 */
package tw.pelrolio.android.ui.Search.fragment;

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
import tw.pelrolio.android.adapter.search.CustomerCardAdapter;
import tw.pelrolio.android.bean.Search.CustomerCard;
import tw.pelrolio.android.databinding.CustomerCardBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerCardPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerCardView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 客户信息(卡片信息)视图
 */

public class CustomerCardFragment extends BaseFragment implements CustomerCardView{
    private CustomerCardBinding binding;
    /**
     * Null until initRecyclerView runs. setCardList and addCardList dereference it, so that setup
     * must come before any list arrives.
     */
    private CustomerCardAdapter adapter;
    private tw.pelrolio.android.ui.Search.presenter2.CustomerCardView presenter;
    /**
     * Set once in initArguments and reused by every later page request from the scroll listener.
     * It is null when the Intent lacks "CustID".
     */
    private String custId;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_cardinformation, container, false);
        presenter = new CustomerCardPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        custId = getActivity().getIntent().getStringExtra("CustID");

        presenter.init();
        // loadPage gets false here and true from the scroll listener.
        presenter.loadPage(custId, false);
    }

    @Override
    public void loadCardPage(String custId,int currentPage) {
        // The second argument is 7 for this tab, 8 for advance and 0 for basic info. The page size
        // is fixed at 10 here, while the advance tab takes it from its caller.
        addRequest(PropertyRequests.searchCustomerInfo(custId, 7, currentPage, 10), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String json) {
                // Parses the envelope, then its data string, into a list of CustomerCard. When
                // isResult is false the data string is shown as a message and the presenter is not
                // called.
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    List<CustomerCard> customerCards = new Gson().fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<List<CustomerCard>>() {
                            }.getType());

                    presenter.showCardList(customerCards);

                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean bFailInvoked, String message) {
                // A network failure passes null, which setCardList treats the same as an empty
                // list.
                presenter.showCardList(null);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator.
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
        adapter = new CustomerCardAdapter(getActivity());

        binding.rvCard.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvCard.setHasFixedSize(true);
        binding.rvCard.setItemAnimator(new DefaultItemAnimator());
        binding.rvCard.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        binding.rvCard.setAdapter(adapter);
        binding.rvCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The last-row check runs only when scrolling comes to rest.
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
                        // CommonUtils.maxValue reduces them to one.
                        int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                        lastVisibleItem = CommonUtils.maxValue(into);
                    }
                    // After one page of 10 rows, last visible position 9 equals 10 - 1 and
                    // triggers the check. With no rows both sides are -1, so canLoadMore alone
                    // decides.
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
    public void setCardList(List<CustomerCard> customerCards) {
        // Null and empty lists both show the no-content panel and hide the list. The adapter
        // receives the list in either case.
        if (customerCards != null && customerCards.size() > 0) {
            binding.noContent.llNoContent.setVisibility(View.GONE);
            binding.rvCard.setVisibility(View.VISIBLE);
        } else {
            binding.noContent.llNoContent.setVisibility(View.VISIBLE);
            binding.rvCard.setVisibility(View.GONE);
        }
        adapter.setCards(customerCards);
    }

    @Override
    public void addCardList(List<CustomerCard> customerCards) {
        // Appends without changing the no-content or list visibility.
        adapter.addCards(customerCards);
    }

}
