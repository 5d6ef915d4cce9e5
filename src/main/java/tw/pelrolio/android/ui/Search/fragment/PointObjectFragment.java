/*
 * Lists the objects that belong to one point and opens the standard screen for a tapped object.
 * createView builds the binding and a PointObjectPresenterImpl given this fragment, and
 * initArguments passes it the "SysPointID" string. A downward pull calls presenter.refresh.
 * searchObjects fetches the object list for a point id and hands the data to
 * presenter.showObjectList. A tapped row reaches onItemClick, which starts PointStandardActivity
 * with that object's id.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.PointObjectAdapter;
import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.databinding.RefreshRecyclerCopyBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.PointStandardActivity;
import tw.pelrolio.android.ui.Search.contract.PointObjectContract;
import tw.pelrolio.android.ui.Search.presenter.PointObjectPresenterImpl;

public class PointObjectFragment extends BaseFragment implements PointObjectAdapter.PointObjectListener, PointObjectContract.Presenter{

    private RefreshRecyclerCopyBinding binding;
    private PointObjectAdapter adapter;
    private PointObjectContract.View presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_point_object, container, false);
        // The presenter exists only after createView, so initArguments called before it throws
        // NullPointerException.
        presenter = new PointObjectPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle bundle) {
        // A missing "SysPointID" key passes null to init; a null bundle throws
        // NullPointerException.
        presenter.init(bundle.getString("SysPointID"));
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Only the two-argument a callback does its own work, asking the presenter to refresh.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more keeps only the default behaviour, and setLoadMore(true) is never
                // called here, so only the top pull reaches the presenter.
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
        adapter = new PointObjectAdapter(getActivity(),null);
        // The listener is set before the adapter is attached, so taps reach onItemClick. Each
        // initRecyclerView call replaces the adapter and its list.
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void searchObjects(String sysPointId) {
        // The observer shows progress in onStart, and onFinish clears progress and the top refresh
        // animation.
        addRequest(PropertyRequests.getPointObjectList(sysPointId),new RequestObserver(){


            @Override
            protected void onSuccess(Object object) {
                // The raw Object is cast to BaseResponse and handed to the generic handleResponse,
                // which is an unchecked conversion and the reason for @SuppressWarnings.
                BaseResponse response = (BaseResponse) object;
                handleResponse(response);
            }

            @SuppressWarnings("unchecked")
            protected void handleResponse(BaseResponse<List<PointObjectBean>> response) {
                // The whole response text is written to the error log before its data is used.
                Log.e("",""+response.toString());
                // No isResult check is made, so each successful response's getData() goes to
                // showObjectList as is.
                presenter.showObjectList(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String errorMsg) {
                PointObjectFragment.this.showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                PointObjectFragment.this.setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                PointObjectFragment.this.setProgressVisible2(false);
                // Only finishRefresh is needed, since only the top pull starts a request here.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setObjects(List<PointObjectBean> list) {
        // The list is replaced whole. adapter is null until initRecyclerView has run.
        adapter.setList(list);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // visibility should be View.VISIBLE, INVISIBLE or GONE, and it applies to the included
        // empty-state view.
        binding.noContent.noContentView.setVisibility(visibility);
    }

    @Override
    public void onItemClick(PointObjectBean tour) {
        // Only the tapped bean's getSysObjId() value is passed on, under "SysObjID". SINGLE_TOP
        // reuses a PointStandardActivity already at the top of the task instead of stacking a
        // copy.
        Intent intent = new Intent(getActivity(), PointStandardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SysObjID", tour.getSysObjId());
        startActivity(intent);
    }
}
