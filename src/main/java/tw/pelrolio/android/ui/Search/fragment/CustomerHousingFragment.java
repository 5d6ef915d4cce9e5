/*
 * Lists a customer's housing records page by page, with an empty view when there are none.
 * initArguments reads "CustID" from the host activity's intent, then loadHousing creates a
 * CustomerHousingPresenterImpl, inits it and asks for the first page. The presenter calls back
 * loadHousingPage to fetch and parse a page, and setHousingList and addHousingList to display the
 * lists. The scroll listener from initRecyclerView requests later pages; its staggered-grid branch
 * relies on the host being a CustomerInfoActivity.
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
import tw.pelrolio.android.adapter.search.CustomerHousingAdapter;
import tw.pelrolio.android.bean.Search.CustomerHousing;
import tw.pelrolio.android.databinding.FragmentCustomerHousinginformationBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerHousingPresenterImpl;
import tw.pelrolio.android.ui.Search.customer.CustomerHousingView;

public class CustomerHousingFragment extends BaseFragment implements CustomerHousingView
{

    /**
     * Set in createView; everything else reaches the RecyclerView and the empty view through it.
     */
    private FragmentCustomerHousinginformationBinding binding;
    /**
     * Created in initRecyclerView; setHousingList and addHousingList need it to exist.
     */
    private CustomerHousingAdapter adapter;
    /**
     * Null until initArguments runs, or when the intent lacks "CustID"; the scroll listener reuses
     * it for later pages.
     */
    private String custId;
    /**
     * Null until loadHousing runs, yet the scroll listener calls it, so initArguments must come
     * first.
     */
    private tw.pelrolio.android.ui.Search.presenter2.CustomerHousingView presenter;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup)
    {
        // Only the binding is made here; the presenter is created in loadHousing.
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.fragment_customer_housinginformation, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle)
    {
        custId = getActivity().getIntent().getStringExtra("CustID");
        loadHousing();
    }

    private void loadHousing()
    {
        // A new presenter each call, replacing any earlier one and its state.
        presenter = new CustomerHousingPresenterImpl( this );
        presenter.init();
        // false marks the first load; the scroll listener passes true.
        presenter.loadPage( custId, false );
    }

    @Override
    public void loadHousingPage(final String custId, final int page)
    {
        // The request carries the fixed values 1 and 10 along with the requested page.
        addRequest(PropertyRequests.searchCustomerInfo( custId, 1, page, 10 ), new RequestObserver()
        {
            @Override
            protected void onSuccess(Object object)
            {
                // The success payload must be a String, otherwise the cast throws
                // ClassCastException.
                handleResponse( (String)object );
            }

            protected void handleResponse(String responses)
            {
                BaseResponseBean object;
                // The envelope is parsed first so that isResult can decide between the list branch
                // and the message branch.
                object = new Gson().fromJson( responses , new TypeToken<BaseResponseBean>() {}.getType() );
                if ( object.isResult() )
                {
                    // The data part is converted back to text and parsed again with a TypeToken to
                    // get CustomerHousing elements.
                    List<CustomerHousing> customerHousings = new Gson().fromJson( object.getData().toString(), new TypeToken < List<CustomerHousing>>() {}.getType() );
                    presenter.showHousingList( customerHousings );
                }
                else
                {
                    // When the result flag is false, the data text is shown as a message and no
                    // list reaches the presenter.
                    showMsg(object.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String message) {
                // On failure the presenter gets null in place of a list.
                presenter.showHousingList( null );
            }

            @Override
            protected void onStart() {
                // Progress is shown while the request runs and hidden in onFinish.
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
        adapter = new CustomerHousingAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize( true );
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter( adapter );
        // Load the next page once the list comes to rest on its last item
        binding.recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The check runs only once scrolling settles, so one gesture triggers at most one
                // load.
                if ( newState == RecyclerView.SCROLL_STATE_IDLE )
                {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // -1 survives if no branch matches, and equals getItemCount() - 1 only for an
                    // empty list.
                    int lastVisibleItem = -1;

                    // GridLayoutManager extends LinearLayoutManager, so it must be checked first.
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
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        // Casts the host to CustomerInfoActivity; any other host would throw
                        // ClassCastException. This branch runs only with a
                        // StaggeredGridLayoutManager, which initRecyclerView does not set.
                        lastVisibleItem = ((CustomerInfoActivity)getActivity()).findMax( lastPositions );
                    }
                    // For 10 items, position 9 equals 10 - 1 and counts as the end of the list.
                    if ( lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1 )
                    {
                        if ( presenter.canLoadMore() )
                        {
                            // true requests the next page rather than a first load.
                            presenter.loadPage( custId, true );
                        }
                    }
                }
            }
        } );
    }

    @Override
    public void setHousingList(List<CustomerHousing> customerHousings) {
        // Null and an empty list both show the empty view in place of the RecyclerView.
        if ( customerHousings != null && customerHousings.size() > 0 )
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
        adapter.setHousings( customerHousings );
    }

    @Override
    public void addHousingList(List<CustomerHousing> customerHousings) {
        // Adds a page without changing visibility, which setHousingList alone controls.
        adapter.addHousings( customerHousings );
    }
}
