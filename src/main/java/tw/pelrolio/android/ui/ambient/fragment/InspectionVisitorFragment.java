/*
 * Shows a paged history of visits to an inspection point, with pull-to-refresh and load-more.
 * VacantPlanPresenter gets the fragment arguments in onActivityCreated and loadPage on every
 * onResume. A refresh calls loadVisitors and load-more calls nextPage. requestHistory is the
 * network step: it asks for one page of point history by tpId, page number and page size, then
 * reports to presenter.onHistoryLoaded with the server's data string when Result is true and null
 * on the failure paths below. Both refresh indicators are stopped in onFinish.
 */
package tw.pelrolio.android.ui.ambient.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.PlanVisitorAdapter;
import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.databinding.FragmentInspectionPlanVisitorBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.vacant.contract.PlanVisitorContract;
import tw.pelrolio.android.ui.vacant.presenter.VacantPlanPresenter;

public class InspectionVisitorFragment extends BaseNewFragment implements PlanVisitorContract.PlanVisitorView {

    private FragmentInspectionPlanVisitorBinding binding;
    private PlanVisitorContract.PlanVisitorPresenter presenter;
    private PlanVisitorAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_visitor, container, false);
        presenter = new VacantPlanPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.handleArguments(getArguments());
    }

    @Override
    public void initView() {
        binding.emptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyView.emptyText.setText("暂无历史信息");
        // The adapter is created only here, so showVisitors and appendVisitors depend on initView
        // having run first.
        adapter = new PlanVisitorAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initRefreshListener() {
        binding.refreshLayout.setSunStyle(true);
        // Pull-down calls loadVisitors and pull-up calls nextPage; the load-more path runs the
        // library's own handler first.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {  //刷新事件
                presenter.loadVisitors();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {  //加载更多
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.nextPage();
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void requestHistory(String tpId, int currentPage, int pageSize) {
        // onStart is left empty, so no extra loading indicator is shown beyond the refresh
        // layout's own.
        addRequest(InspectionPlanApi.getEnvironmentPointHistory(tpId, currentPage, pageSize), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            // Casting data to String assumes the observer delivers the raw response body. For
            // example, {"Result":true,"data":"..."} passes that data string on, while
            // {"Result":false,"data":"..."} passes null.
            protected void handleResponse(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // "data" is read before Result is checked. A body that is not JSON, or lacks
                    // either key, ends in the catch and the presenter gets null.
                    boolean result = object.getBoolean("Result");
                    String message = object.getString("data");
                    // The presenter can only tell success from the value: non-null means loaded,
                    // and any server message on failure is dropped.
                    if (result) {
                        presenter.onHistoryLoaded(message);
                    } else {
                        presenter.onHistoryLoaded(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    presenter.onHistoryLoaded(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorIsNetwork, String msg) {
                // The error text is shown to the user, and the presenter gets the same null it
                // gets for a failed parse.
                showMsg(msg);
                presenter.onHistoryLoaded(null);
            }

            @Override
            protected void onFinish() {
                // Both finish calls are made because this one callback serves refresh and
                // load-more alike, and whichever indicator is running must stop.
                binding.refreshLayout.finishRefreshLoadMore();
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.emptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void showVisitors(List<PlanVisitorBean> beans) {
        // showVisitors goes through setData, while appendVisitors goes through addData for further
        // pages.
        adapter.setData(beans);
    }

    @Override
    public void appendVisitors(List<PlanVisitorBean> beans) {
        adapter.addData(beans);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadPage runs on every resume, so the history is requested again when the page returns.
        presenter.loadPage();
    }
}
