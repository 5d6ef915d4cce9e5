/*
 * Lists a customer's family members page by page, and lets the user call a member's phone number
 * from the list. initArguments reads "CustID" from the host activity's intent and only then
 * creates a CustomerFamilyPresenter, inits it and loads the first page, so the presenter field is
 * null before that. Through CustomerFamilyView the presenter calls loadFamilyPage, which fetches
 * and parses a page and hands it back, and it delivers lists to setFamilyList and addFamilyList.
 * Clicks from the adapter reach onClick and go to presenter.callPhone. showCallDialog asks for
 * confirmation, then either places the call or, without the call permission, copies the number to
 * the clipboard.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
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
import tw.pelrolio.android.adapter.search.CustomerFamilyAdapter;
import tw.pelrolio.android.bean.Search.CustomerFamily;
import tw.pelrolio.android.databinding.FragmentCustomerFamilyinformationBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerFamilyPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerFamilyView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerFamilyFragment extends BaseFragment implements CustomerFamilyAdapter.FamilyClickListener, CustomerFamilyView
{
    /**
     * Set in createView; later methods reach the RecyclerView and the empty view through it.
     */
    private FragmentCustomerFamilyinformationBinding binding;
    /**
     * Null until initArguments runs, and still null if the intent lacks "CustID"; the scroll
     * listener reuses it for later pages.
     */
    private String custId;
    /**
     * Created in initRecyclerView with this fragment as its click listener.
     */
    private CustomerFamilyAdapter adapter;
    /**
     * Null until loadFamily runs; the scroll listener and onClick both use it, so they rely on
     * initArguments having run first.
     */
    private tw.pelrolio.android.ui.Search.presenter2.CustomerFamilyView presenter;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup)
    {
        // Unlike the decoration list, this fragment creates its presenter in loadFamily, not here.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_customer_familyinformation, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle)
    {
        // getStringExtra returns null when the extra is missing, and that null is passed on to the
        // presenter.
        custId = getActivity().getIntent().getStringExtra("CustID");
        loadFamily();
    }

    /**
     * Creates a new presenter on each call, so calling it again replaces the old presenter and
     * whatever state it held.
     */
    private void loadFamily()
    {
        presenter = new CustomerFamilyPresenter( this );
        presenter.init();
        // false marks the first load; the scroll listener passes true for later pages.
        presenter.loadPage( custId, false );
    }

    @Override
    public void loadFamilyPage(final String custId, final int page)
    {
        // The request carries the fixed values 3 and 10 along with the page the presenter asked
        // for.
        addRequest(PropertyRequests.searchCustomerInfo( custId, 3, page, 10 ), new RequestObserver()
        {

            @Override
            protected void onSuccess(Object o) {
                // The success payload is cast to String; any other type throws ClassCastException.
                handleResponse((String) o);
            }

            protected void handleResponse(String responses)
            {
                BaseResponseBean object;
                // The response is parsed first into BaseResponseBean so that isResult can decide
                // whether a list follows.
                object = new Gson().fromJson( responses , new TypeToken<BaseResponseBean>() {}.getType() );
                // When the result flag is false, nothing is shown and the presenter gets no list.
                if ( object.isResult() )
                {
                    // The data part is turned back into text and parsed a second time, so Gson
                    // builds CustomerFamily elements.
                    List<CustomerFamily> customerFamilies = new Gson().fromJson( object.getData().toString(), new TypeToken < List<CustomerFamily>>() {}.getType() );
                    presenter.showFamilyList( customerFamilies );
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String message) {
                // A failed request reaches the presenter with null, cast to the list type, in
                // place of a list.
                presenter.showFamilyList( (List<CustomerFamily>)null );
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown on start and hidden in onFinish, whether the
                // request succeeded or failed.
                setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible2(false);
            }
        } );
    }

    @Override
    public void showCallDialog(final String phone)
    {
        // The confirmation dialog is built on the host activity, so the fragment must be attached
        // when this runs.
        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setTitle("提示");
        builder.setMessage( "拨打:" + phone + "?");
        builder.setPositiveButton( "拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL places the call directly, so this dialog is the only
                    // confirmation. The intent is built up front but started only when CALL_PHONE
                    // is granted.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    // Without the call permission, copy the number to the clipboard instead
                    if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                    {
                        ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context
                                .CLIPBOARD_SERVICE);
                        // The number goes onto the clipboard as plain text with a fixed label.
                        ClipData clip = ClipData.newPlainText("报事联系电话",phone);

                        clipboard.setPrimaryClip(clip);
                        showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                        // Leaves before the else branch, so on this path the number is copied and
                        // no activity is started.
                        return;
                    }
                    else
                    {
                        // Starts the call, then closes the dialog.
                        startActivity(intent);
                        dialog.dismiss();
                    }
            }
        } );
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog.
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns null until the dialog has been shown, so the colours can only be set
        // after show().
        dialog.getButton( DialogInterface.BUTTON_POSITIVE ).setTextColor( Color.BLUE);
        dialog.getButton( DialogInterface.BUTTON_NEGATIVE ).setTextColor( Color.BLUE );
    }

    @Override
    public void initRecyclerView()
    {
        // Passing this as the FamilyClickListener routes clicks on rows to onClick.
        adapter = new CustomerFamilyAdapter(getActivity(),this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize( true );
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter( adapter );
        // Load the next page once the list comes to rest on its last item
        binding.recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The end-of-list check runs only when scrolling stops, so one gesture triggers at
                // most one load.
                if ( newState == RecyclerView.SCROLL_STATE_IDLE )
                {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // If no branch below matches, -1 remains; that equals getItemCount() - 1 only
                    // when the list is empty.
                    int lastVisibleItem = -1;

                    // GridLayoutManager is a subclass of LinearLayoutManager, so it has to be
                    // tested before it.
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
                        // One slot per span; maxValue picks the furthest position among them.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = CommonUtils.maxValue(lastPositions);
                    }
                    // With 10 rows, a last visible position of 9 equals 10 - 1 and counts as
                    // reaching the bottom.
                    if ( lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1 )
                    {
                        if ( presenter.canLoadMore() )
                        {
                            // true asks for the page after the ones already loaded.
                            presenter.loadPage( custId, true );
                        }
                    }
                }
            }
        } );
    }



    @Override
    public void setFamilyList(List<CustomerFamily> customerFamilies) {
        // Null and an empty list both swap the RecyclerView for the empty view.
        if ( customerFamilies != null && customerFamilies.size() > 0 )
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
        adapter.setFamilies( customerFamilies );
    }

    @Override
    public void addFamilyList(List<CustomerFamily> customerFamilies) {
        // Appends without touching visibility, which setFamilyList alone controls.
        adapter.addFamilies( customerFamilies );
    }

    @Override
    public void onClick(View view, String string) {
        // The string reported by the clicked row is passed to presenter.callPhone.
        presenter.callPhone( string );
    }

}
