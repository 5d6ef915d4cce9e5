/*
 * Loads and lists the main technical parameters of one piece of equipment, refreshed by a downward
 * pull. It has the same shape as the status list, without the add button or scroll handling.
 * initArguments creates a MainTechParamsPresenterImpl with this fragment as its MainTechParamsView
 * and passes it the "EQUIPMENT_ID" string. A pull calls presenter.loadParameters. getParameters
 * sends the request, gives a successful response's data to presenter.showParameterList, and shows
 * the response as a message otherwise. The binding from createView backs every view method.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.TechnicalParametersAdapter;
import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;
import tw.pelrolio.android.databinding.FragmentEquipmentMainTechnicalParametersBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.MainTechParamsPresenterImpl;
import tw.pelrolio.android.ui.Search.presenter2.TechnicalParametersView;
import tw.pelrolio.android.ui.Search.view.MainTechParamsView;

public class EquipmentTechnicalParametersFragment extends BaseFragment implements MainTechParamsView{
    private FragmentEquipmentMainTechnicalParametersBinding binding;
    private TechnicalParametersView presenter;
    private TechnicalParametersAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // The inflated root stays out of container and is returned, while the binding is kept for
        // the recycler, refresh layout and empty view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_main_technical_parameters,container,false);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        presenter = new MainTechParamsPresenterImpl(this);
        // A missing "EQUIPMENT_ID" key gives the presenter a null id; a null bundle throws
        // NullPointerException here.
        presenter.init(bundle.getString("EQUIPMENT_ID"));
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Only the two-argument a callback does its own work, asking the presenter to loadParameters.
        // The other callbacks keep the listener's default behaviour.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                presenter.loadParameters();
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
        // The adapter starts with a null list, and setParameterList replaces it. If
        // setParameterList runs before initRecyclerView, it finds a null adapter.
        adapter = new TechnicalParametersAdapter(getActivity(),null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fixed-size hint lets list updates skip a full layout of the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getParameters(String equipmentId) {
        addRequest(PropertyRequests.getMainTechnicalParameters(equipmentId),new RequestObserver(){


            @Override
            protected void onSuccess(Object object) {
                // The raw Object is cast to BaseResponse and passed to the generic handleResponse,
                // which is an unchecked conversion and the reason for @SuppressWarnings.
                BaseResponse response = (BaseResponse) object;
                handleResponse(response);
            }

            @SuppressWarnings("unchecked")
            protected void handleResponse(BaseResponse<List<MainTechnicalParametersBean>> response) {
                // Only a true isResult sends the data on; otherwise the response text is shown and
                // the adapter keeps its old list.
                if (response.isResult()){
                    presenter.showParameterList(response.getData());
                }else {
                    EquipmentTechnicalParametersFragment.this.showMsg(response.toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                // On failure only errorMsg is shown, and onFinish still clears the progress view
                // and the refresh animation.
                EquipmentTechnicalParametersFragment.this.showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                EquipmentTechnicalParametersFragment.this.setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                EquipmentTechnicalParametersFragment.this.setProgressVisible2(false);
                // This stops the pull animation started through onRefresh, so the layout can be
                // pulled again.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setParameterList(List<MainTechnicalParametersBean> list) {
        adapter.setList(list);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // The value is passed straight to setVisibility, so it should be View.VISIBLE, INVISIBLE
        // or GONE.
        binding.noContent.noContentView.setVisibility(visible);
    }

}
