/*
 * Lists a customer's decoration records page by page in a RecyclerView, and shows an empty view
 * when there are none. createView builds the binding and a CustomerDecorationPresenter, so it must
 * run before initArguments. initArguments reads "CustID" from the host activity's intent and asks
 * the presenter to init and load the first page. The presenter calls back through
 * CustomerDecorationView: loadDecorationPage fetches a page, parses it with Gson and hands the
 * list back, and setDecorationList and addDecorationList receive lists for display. The scroll
 * listener set up in initRecyclerView asks for further pages using the same custId field.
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
import tw.pelrolio.android.adapter.search.CustomerDecorationAdapter;
import tw.pelrolio.android.bean.Search.CustomerDecoration;
import tw.pelrolio.android.databinding.FragmentCustomerDecorationinformationBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerDecorationPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerDecorationView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerDecorationFragment extends BaseFragment implements CustomerDecorationView
{
    /**
     * Set in createView; every later method reaches the RecyclerView and the empty view through
     * it.
     */
    private FragmentCustomerDecorationinformationBinding binding;
    /**
     * Null until initArguments runs, and still null if the intent has no "CustID"; the scroll
     * listener reuses it for every further page.
     */
    private String custId;
    /**
     * Created in initRecyclerView, so setDecorationList and addDecorationList depend on that
     * having run first.
     */
    private CustomerDecorationAdapter adapter;
    /**
     * Declared as the presenter2 interface but holds a CustomerDecorationPresenter, which gets
     * this fragment as its view.
     */
    private tw.pelrolio.android.ui.Search.presenter2.CustomerDecorationView presenter;
    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_customer_decorationinformation, viewGroup, false);
        // Built here rather than in initArguments, so it already exists when initArguments calls
        // init and loadPage on it.
        presenter = new CustomerDecorationPresenter( this );
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle)
    {
        custId = getActivity().getIntent().getStringExtra("CustID");
        presenter.init();
        // false marks the first load; the scroll listener passes true when it asks for more.
        presenter.loadPage( custId, false );
    }

    @Override
    public void loadDecorationPage(String custId, int page)
    {
        // The request carries the fixed values 4 and 10 along with the page the presenter asked
        // for.
        addRequest(PropertyRequests.searchCustomerInfo( custId, 4, page, 10 ), new RequestObserver()
        {
            @Override
            protected void onSuccess(Object o) {
                // The success payload is cast to String, so any other type arriving here throws
                // ClassCastException.
                handleResponse((String) o);
            }

            protected void handleResponse(String responses)
            {
                BaseResponseBean object;
                // Parsed first into BaseResponseBean so that isResult can choose between the list
                // branch and the message branch.
                object = new Gson().fromJson( responses , new TypeToken<BaseResponseBean>() {}.getType() );
                if ( object.isResult() )
                {
                    // The data part is turned back into text and parsed a second time with a
                    // TypeToken, so Gson builds a List of CustomerDecoration.
                    List<CustomerDecoration> customerDecorations = new Gson().fromJson( object.getData().toString(), new TypeToken < List<CustomerDecoration>>() {}.getType() );
                    presenter.showDecorationList( customerDecorations );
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
                presenter.showDecorationList( null );
            }

            @Override
            protected void onStart() {
                // The progress indicator stays visible for the lifetime of the request; onFinish
                // hides it again.
                setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible2(false);
            }
        } );
    }

    @Override
    public void initRecyclerView() {
        adapter = new CustomerDecorationAdapter( getActivity() );
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells the RecyclerView that adapter changes do not alter its own size, so updates avoid
        // a full relayout of the view.
        binding.recyclerView.setHasFixedSize( true );
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter( adapter );
        // Load the next page once the list comes to rest on its last item
        binding.recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checking only when scrolling stops gives one end-of-list test per gesture
                // instead of one per scrolled frame.
                if ( newState == RecyclerView.SCROLL_STATE_IDLE )
                {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // -1 stays if the manager is none of the three kinds. It also matches an empty
                    // list, where getItemCount() - 1 is -1.
                    int lastVisibleItem = -1;

                    // GridLayoutManager extends LinearLayoutManager, so it must be tested first or
                    // its branch would never be reached.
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
                        // A staggered grid reports one last position per span; the largest of them
                        // is the last visible item.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = CommonUtils.maxValue(lastPositions);
                    }
                    // With 10 items, a last visible position of 9 equals 10 - 1 and counts as the
                    // end of the list.
                    if ( lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1 )
                    {
                        if ( presenter.canLoadMore() )
                        {
                            // true asks the presenter for the next page rather than a first load.
                            presenter.loadPage( custId, true );
                        }
                    }
                }
            }
        } );
    }

    @Override
    public void setDecorationList(List<CustomerDecoration> customerDecorations) {
        // Null and an empty list are handled alike: the empty view replaces the RecyclerView.
        if ( customerDecorations != null && customerDecorations.size() > 0 )
        {
            binding.emptyLayout.emptyView.setVisibility( View.GONE);
            binding.recyclerView.setVisibility( View.VISIBLE );
        }
        else
        {
            binding.emptyLayout.emptyView.setVisibility( View.VISIBLE);
            binding.recyclerView.setVisibility( View.GONE );
        }
        // The adapter receives the list in both branches, null included.
        adapter.setDecorations( customerDecorations );
    }

    @Override
    public void addDecorationList(List<CustomerDecoration> customerDecorations) {
        // Appends a page without changing which of the empty view and the RecyclerView is visible.
        adapter.addDecorations( customerDecorations );
    }

}
