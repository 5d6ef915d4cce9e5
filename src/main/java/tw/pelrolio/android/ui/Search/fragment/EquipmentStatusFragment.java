/*
 * Loads and lists status records for one piece of equipment, with pull-to-refresh and a floating
 * add button. initArguments creates an EquipmentStatusPresenterImpl with this fragment as its
 * EquipmentStatusListView and hands it the id. Pulls and fab taps go to the presenter. loadStatus
 * sends the network request and passes a successful response's data to presenter.showStatusList.
 * The binding made in createView backs every other method, so createView has to run before any of
 * them.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.EquipmentStatusAdapter;
import tw.pelrolio.android.bean.Search.EquipmentStatusBean;
import tw.pelrolio.android.databinding.FragmentEquipmentStatusBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.EquipmentAddStatusActivity;
import tw.pelrolio.android.ui.Search.presenter.impl.EquipmentStatusPresenterImpl;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentStatusView;
import tw.pelrolio.android.ui.Search.view.EquipmentStatusListView;

/**
 * Lists status entries for the equipment in the "EQUIPMENT_ID" argument. openAddStatus opens
 * EquipmentAddStatusActivity for an id.
 */
public class EquipmentStatusFragment extends BaseFragment implements EquipmentStatusListView {
    private FragmentEquipmentStatusBinding binding;
    private EquipmentStatusView presenter;
    private EquipmentStatusAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Passing false keeps the inflated root out of container; the root is returned, and the
        // binding is kept for all later view access.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_status,container,false);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        presenter = new EquipmentStatusPresenterImpl(this);
        // getString returns null when the key is missing, so the presenter then gets a null id; a
        // null bundle throws NullPointerException here.
        presenter.init(bundle.getString("EQUIPMENT_ID"));
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Only the two-argument a callback does its own work, asking the presenter to loadStatus.
        // The other callbacks keep the defaults.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                presenter.loadStatus();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The adapter starts with a null list, and setStatusList fills it. Each initRecyclerView call
        // adds one more scroll listener and replaces the fab click listener.
        adapter = new EquipmentStatusAdapter(getActivity(),null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list moved toward later rows. For example, dy = 12 with
                // the fab visible hides it, dy = -5 with it hidden shows it, and dy = 0 changes
                // nothing. The visibility checks stop hide or show from being called again on
                // every scroll frame.
                if (dy > 0 && binding.fab.getVisibility() == View.VISIBLE) {
                    binding.fab.hide();
                } else if (dy < 0 && binding.fab.getVisibility() != View.VISIBLE) {
                    binding.fab.show();
                }
            }
        });
        binding.fab.setOnClickListener(view -> {
            // The click is reported to CrashTrail before the presenter handles it.
            CrashTrail.getInstance().onClickEventEnter(view, EquipmentStatusFragment.class);
            presenter.openAddStatus();
        });
    }

    @Override
    public void loadStatus(String equipmentId) {
        // onStart turns the progress view on. onFinish turns it off and calls finishRefresh, which
        // ends the pull animation that onRefresh started.
        addRequest(PropertyRequests.getEquipmentStatus(equipmentId),new RequestObserver(){

            @Override
            protected void onSuccess(Object object) {
                // The callback gets a raw Object, so it is cast to BaseResponse. Passing that raw
                // type to the generic handleResponse parameter is an unchecked conversion, hence
                // @SuppressWarnings.
                BaseResponse response = (BaseResponse) object;
                handleResponse(response);
            }

            @SuppressWarnings("unchecked")
            protected void handleResponse(BaseResponse<List<EquipmentStatusBean>> response) {
                // When isResult is false, response.toString() is shown as a message and the
                // current list stays as it was.
                if (response.isResult()){
                    presenter.showStatusList(response.getData());
                }else {
                    EquipmentStatusFragment.this.showMsg(response.toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                // errorMsg is shown as given, and the adapter keeps whatever list it already held.
                EquipmentStatusFragment.this.showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                EquipmentStatusFragment.this.setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                EquipmentStatusFragment.this.setProgressVisible2(false);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setStatusList(List<EquipmentStatusBean> list) {
        // The whole list is replaced. adapter is null until initRecyclerView has run.
        adapter.setList(list);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // visibility is expected to be View.VISIBLE, INVISIBLE or GONE, and it applies to the
        // empty-state view inside the included no-content layout.
        binding.noContent.noContentView.setVisibility(visibility);
    }

    @Override
    public void openAddStatus(String equipmentId) {
        Intent intent = new Intent(getActivity(), EquipmentAddStatusActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, an EquipmentAddStatusActivity already at the top of the
        // task gets this intent through onNewIntent instead of a second copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // This is the same "EQUIPMENT_ID" key that initArguments reads, so the id keeps one extra
        // name across both screens.
        intent.putExtra("EQUIPMENT_ID",equipmentId);
        startActivity(intent);
    }
}
