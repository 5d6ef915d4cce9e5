/*
 * Lists the recorded states of one piece of equipment and offers a button that opens a screen for
 * adding a state. The presenter is created and initialised in createView, and initArguments does
 * nothing, so the equipment comes from applySearch, which passes a search bean to the presenter.
 * Each onResume asks the presenter to reload, and the presenter calls back loadStates to fetch the
 * list, setStateList to show it and openAddStatus to start the add screen. The add button's click
 * is first reported to CrashTrail and then forwarded to the presenter.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentStateAdapter;
import tw.pelrolio.android.databinding.EquipmentStateBinding;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.EquipmentAddStatusActivity;
import tw.pelrolio.android.ui.Search.presenter.EquipmentSearchPresenter;
import tw.pelrolio.android.ui.Search.presenter.impl.EquipmentSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.view.EquipmentStateView;

public class EquipmentStateFragment extends BaseFragment implements EquipmentStateView {
    //binding
    private EquipmentStateBinding binding;

    //presenter
    private EquipmentSearchPresenter presenter;

    private EquipmentStateAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equiment_state, container, false);
        // Building the presenter here means applySearch and onResume can use it only after the
        // view has been created.
        presenter = new EquipmentSearchPresenterImpl(this);
        presenter.init();
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {

    }

    /**
     * The search bean is handed to the presenter as it is; applySearch must not run before
     * createView, or presenter is still null.
     */
    public void applySearch(EquipmentSearchBean param) {
        presenter.setEquipment(param);
    }

    @Override
    public void initAdapter() {
        // getContext() is used for both the adapter and the layout manager.
        adapter = new EquipmentStateAdapter(getContext());
        binding.rvState.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvState.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is recorded with CrashTrail before the presenter decides what to open.
                CrashTrail.getInstance().onClickEventEnter(view, EquipmentStateFragment.class);
                presenter.openAddStatus();
            }
        });
    }

    @Override
    public void initRecyclerView() {

    }

    @Override
    public void setEmptyVisible(int visibility) {
        binding.emptyLayout.emptyView.setVisibility(visibility);
    }

    /**
     * The lint suppression covers the RestrictedApi warning that setVisibility raises on this
     * button.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setAddVisible(int visibility) {
        binding.fabAdd.setVisibility(visibility);
    }

    @Override
    public void setStateList(List<EqimentStateBean> value) {
        // setBeans replaces the adapter's whole list with the value from the presenter, which may
        // be null on failure.
        adapter.setBeans(value);
    }

    @Override
    public void openAddStatus(String equipmentId) {
        Intent intent = new Intent(getContext(), EquipmentAddStatusActivity.class);
        // SINGLE_TOP reuses the add screen if it is already at the top of the stack instead of
        // opening a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EQUIPMENT_ID", equipmentId);
        startActivity(intent);
    }

    @Override
    public void loadStates(String equipmentId) {
        // The id goes as the first argument; the other two are always empty strings.
        addRequest(PropertyRequests.getEquipmentStateList(equipmentId, "", ""), new RequestObserver<BaseResponse<List<EqimentStateBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<EqimentStateBean>> o) {
                BaseResponse<List<EqimentStateBean>> response = o;
                presenter.showStates(response.getData());
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                // Shows the failure message, then hands the presenter null so that it can update
                // the list and the empty view.
                showMsg(msg);
                presenter.showStates(null);
            }

            // The start and finish callbacks are left empty, so no progress indicator is shown for
            // this request.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the add screen started in
        // openAddStatus.
        presenter.loadEquipmentInfo();
    }
}
