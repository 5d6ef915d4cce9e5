/*
 * Shows a customer's delegate entries in a divider-separated RecyclerView driven by a
 * CustomerRecordPresenter. createView inflates the binding and creates the presenter.
 * initArguments then inits the presenter and asks it to load, using the customer id from the host
 * activity's intent. initRecyclerView installs the adapter and a click listener on it.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustomerDelegateAdapter;
import tw.pelrolio.android.databinding.FragmentCustomerDelegateBinding;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter2.SearchKeywordView;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerRecordPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerPaginationView;

public class CustomerDelegateFragment extends BaseFragment implements CustomerPaginationView
{
    /**
     * Set in createView; initRecyclerView reaches the RecyclerView through it.
     */
    private FragmentCustomerDelegateBinding binding;
    /**
     * Created in initRecyclerView, which works on binding, so createView has to come first.
     */
    private CustomerDelegateAdapter adapter;
    /**
     * Typed as SearchKeywordView while holding a CustomerRecordPresenter built with this fragment
     * as its view.
     */
    private SearchKeywordView presenter;
    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_customer_delegate, viewGroup, false);
        // Created here so that it exists by the time initArguments calls it.
        presenter = new CustomerRecordPresenter( this );
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle)
    {
        // Read from the host activity's intent and null when "CustID" is absent. It is handed to
        // presenter.loadPage as it is.
        String custId = getActivity().getIntent().getStringExtra("CustID");
        // init is called before loadPage, the same order the other customer lists use.
        presenter.init();
        presenter.loadPage( custId );
    }

    @Override
    public void initRecyclerView() {
        adapter = new CustomerDelegateAdapter(getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize( true );
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter( adapter );
        // The adapter reports clicks with the clicked view and a string through this listener.
        adapter.setListener( new CustomerDelegateAdapter.DelegateListener() {
                @Override
                public void onClick(View view, String string) {

                }
            }
        );
    }

    @Override
    public void onLoadFinish()
    {

    }

    /**
     * CustomerPaginationView callback taking a customer id and a page number; the presenter call
     * in initArguments passes only the id.
     */
    @Override
    public void loadPage(String custId, int page)
    {

    }
}
