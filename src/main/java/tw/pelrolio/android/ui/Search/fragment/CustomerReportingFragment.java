/*
 * Lists a customer's reporting records page by page, with an empty view when there are none.
 * createView builds the binding and a CustomerReportingPresenter. initArguments then reads
 * "CustID" from the host activity's intent and has the presenter init and load the first page. The
 * presenter calls back loadReportingPage, which fetches a page, parses it with Gson and returns
 * the list. setReportingList and addReportingList receive lists for display, and the scroll
 * listener in initRecyclerView asks for later pages.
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
import tw.pelrolio.android.adapter.search.CustomerReportingAdapter;
import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.databinding.FragmentCustomerComplaintBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerReportingPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerReportingView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerReportingFragment extends BaseFragment implements CustomerReportingView
{
    /**
     * Set in createView; the RecyclerView and the empty view are reached through it.
     */
    private FragmentCustomerComplaintBinding binding;
    /**
     * Null until initArguments runs, or when the intent has no "CustID"; reused for every later
     * page.
     */
    private String custId;
    /**
     * Created in initRecyclerView; the list setters depend on it.
     */
    private CustomerReportingAdapter adapter;
    /**
     * Holds a CustomerReportingPresenter behind the presenter2 interface, with this fragment as
     * its view.
     */
    private tw.pelrolio.android.ui.Search.presenter2.CustomerReportingView presenter;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.fragment_customer_complaint, viewGroup, false);
        // Created here so it already exists when initArguments calls init and loadPage.
        presenter = new CustomerReportingPresenter( this );
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle)
    {
        custId = getActivity().getIntent().getStringExtra("CustID");
        presenter.init();
        // false marks the first load; the scroll listener passes true.
        presenter.loadPage( custId, false );
    }

    @Override
    public void loadReportingPage(String custId, int page)
    {
        // The request carries the fixed values 6 and 10 along with the page asked for.
        addRequest(PropertyRequests.searchCustomerInfo( custId, 6, page, 10 ), new RequestObserver()
        {
            @Override
            protected void onSuccess(Object o) {
                // The success payload is cast to String, so any other type throws
                // ClassCastException.
                handleResponse((String) o);
            }

            protected void handleResponse(String responses)
            {
                BaseResponseBean object;
                // The envelope is parsed first so that isResult can choose between the list branch
                // and the message branch.
                object = new Gson().fromJson( responses , new TypeToken<BaseResponseBean>() {}.getType() );
                if ( object.isResult() )
                {
                    // The data part is turned back into text and parsed again with a TypeToken to
                    // build CustomerReporting elements.
                    List<CustomerReporting> customerReportings = new Gson().fromJson( object.getData().toString(), new TypeToken < List<CustomerReporting>>() {}.getType() );
                    presenter.showReportingList( customerReportings );
                }
                else
                {
                    // When the result flag is false, the data text is shown as a message and the
                    // presenter gets no list.
                    showMsg( object.getData().toString() );
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String message) {
                // A failed request still reaches the presenter, with null in place of a list.
                presenter.showReportingList( null );
            }

            @Override
            protected void onStart() {
                // Progress is shown for the life of the request and hidden in onFinish.
                setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible2(false);
            }
        } );
    }

    @Override
    public void initRecyclerView()
    {
        adapter = new CustomerReportingAdapter( getActivity() );
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize( true );
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter( adapter );
        // Load the next page once the list comes to rest on its last item
        binding.recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only an idle scroll state triggers the check, so a single gesture loads at most
                // one page.
                if ( newState == RecyclerView.SCROLL_STATE_IDLE )
                {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // -1 remains if no branch matches, and equals getItemCount() - 1 only when the
                    // list is empty.
                    int lastVisibleItem = -1;

                    // GridLayoutManager is a LinearLayoutManager subclass, so it is tested first.
                    if (layoutManager instanceof GridLayoutManager)
                    {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    else if (layoutManager instanceof LinearLayoutManager)
                    {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    else if (layoutManager instanceof StaggeredGridLayoutManager)
                    {
                        // Staggered grids give one last position per span; maxValue picks the
                        // furthest.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = CommonUtils.maxValue(lastPositions);
                    }
                    // With 10 items, a last visible position of 9 equals 10 - 1 and marks the end
                    // of the list.
                    if ( lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1 )
                    {
                        if ( presenter.canLoadMore() )
                        {
                            // true asks for the next page rather than a first load.
                            presenter.loadPage( custId, true );
                        }
                    }
                }
            }
        } );
    }

    @Override
    public void setReportingList(List<CustomerReporting> customerReportings)
    {
        // Null and an empty list are treated alike, showing the empty view instead of the
        // RecyclerView.
        if ( customerReportings != null && customerReportings.size() > 0 )
        {
            binding.emptyLayout.emptyView.setVisibility( View.GONE);
            binding.recyclerView.setVisibility( View.VISIBLE );
        }
        else
        {
            binding.emptyLayout.emptyView.setVisibility( View.VISIBLE);
            binding.recyclerView.setVisibility( View.GONE );
        }
        // The adapter receives the list in either branch, null included.
        adapter.setReportings( customerReportings );
    }

    @Override
    public void addReportingList(List<CustomerReporting> customerReportings) {
        // Appends without changing visibility, which setReportingList alone decides.
        adapter.addReportings( customerReportings );
    }

}
