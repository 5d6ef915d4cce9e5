/*
 * Shows one piece of equipment's history as a list that is reloaded with a pull-to-refresh
 * gesture. initArguments builds the presenter and passes it "EQUIPMENT_ID" from the fragment's
 * arguments. A pull on the refresh layout calls the presenter's loadChronicle, while
 * loadChronicle(id) here sends the request and passes successful data to the presenter. Nothing in
 * this class calls setChronicleList or setEmptyVisible; they are the view interface's entry
 * points. When a request finishes, both the progress indicator and the refresh animation are
 * stopped.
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
import tw.pelrolio.android.adapter.search.EquipmentChronicleAdapter;
import tw.pelrolio.android.databinding.EquipmentChronicleBinding;
import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.EquipmentChroniclePresenterImpl;
import tw.pelrolio.android.ui.Search.view.EquipmentChronicleView;

public class EquipmentChronicleFragment extends BaseFragment implements EquipmentChronicleView {
    private EquipmentChronicleBinding binding;
    /**
     * Typed to the presenter2 interface and assigned only in initArguments.
     */
    private tw.pelrolio.android.ui.Search.presenter2.EquipmentChronicleView presenter;
    private EquipmentChronicleAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_chronicle, container, false);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        presenter = new EquipmentChroniclePresenterImpl(this);
        // bundle must be non-null, and a missing key passes null to init.
        presenter.init(bundle.getString("EQUIPMENT_ID"));
    }

    @Override
    public void initMaterialRefresh() {
        // The refresh listener's a callback asks the presenter for loadChronicle. The other two
        // callbacks only defer to the superclass.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadChronicle();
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
        // The adapter starts with null data, so the list is empty until setChronicleList supplies
        // items.
        adapter = new EquipmentChronicleAdapter(getActivity(), null);
        binding.rvChronicle.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvChronicle.setHasFixedSize(true);
        binding.rvChronicle.setAdapter(adapter);
        binding.rvChronicle.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void loadChronicle(String id) {
        addRequest(PropertyRequests.getEquipmentChronicle(id), new RequestObserver<BaseResponse<List<EquipmentChronicleBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<EquipmentChronicleBean>> o) {
                BaseResponse<List<EquipmentChronicleBean>> baseResponse = o;
                if (baseResponse.isResult()) {
                    presenter.showChronicleList(baseResponse.getData());
                } else {
                    // A false result shows the response object's string form, and the list keeps
                    // its earlier contents.
                    showMsg(baseResponse.toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible2(false);
                // Ends the pull-to-refresh animation, and this runs whether the request succeeded
                // or failed.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setChronicleList(List<EquipmentChronicleBean> chronicleList) {
        // Replaces all items, since each refresh loads the whole history in one request.
        adapter.setData(chronicleList);
    }

    @Override
    public void setEmptyVisible(int visibility) {
        // visibility is one of the View constants, such as View.VISIBLE or View.GONE, as chosen by
        // the presenter.
        binding.emptyLayout.emptyView.setVisibility(visibility);
    }
}
