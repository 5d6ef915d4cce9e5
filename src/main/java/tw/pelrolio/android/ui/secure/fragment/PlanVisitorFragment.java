/*
 * Lists a plan's history records page by page, with VacantPlanPresenter doing the paging. The
 * presenter is created in onCreateView, given the arguments in onActivityCreated, and asked for a
 * page on every onResume. A pull-down calls loadVisitors and a pull-up calls nextPage.
 * requestHistory runs the network call and passes the data string back to
 * presenter.onHistoryLoaded, or null on any failure. showVisitors replaces the list,
 * appendVisitors adds a later page, and setEmptyVisibility toggles the empty view.
 */
package tw.pelrolio.android.ui.secure.fragment;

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

public class PlanVisitorFragment extends BaseNewFragment implements PlanVisitorContract.PlanVisitorView {
    private PlanVisitorContract.PlanVisitorPresenter presenter;
    private FragmentInspectionPlanVisitorBinding binding;

    private PlanVisitorAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Creating the presenter here ensures it exists before onActivityCreated hands it the
        // arguments.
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
        // The empty view starts with this image and text. Whether it is visible is set later
        // through setEmptyVisibility.
        binding.emptyView.emptyText.setText("暂无历史信息");
        adapter = new PlanVisitorAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initRefreshListener() {
        binding.refreshLayout.setSunStyle(true);
        // Pull-down reloads from the start via loadVisitors, and pull-up asks for the next page
        // via nextPage.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadVisitors();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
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
    public void requestHistory(String taskId, int page, int perPages) {
        // Fetches one page of history. onHistoryLoaded gets the data string when Result is true,
        // and null when Result is false or the request fails.
        addRequest(InspectionPlanApi.getSafePointHistory(taskId, page, perPages), new RequestObserver() {
            @Override
            protected void onSuccess(Object tag) {
                // The observer's tag is expected to be the response body as a String, and a tag of
                // any other type throws ClassCastException.
                handleResponse((String) tag);
            }

            protected void handleResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    boolean isSuccess = object.getBoolean("Result");
                    // data is read only when Result is true. On any parse error the stack trace
                    // is printed and onHistoryLoaded is called with null.
                    if (isSuccess) {
                        String data = object.getString("data");
                        presenter.onHistoryLoaded(data);
                    } else {
                        presenter.onHistoryLoaded(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    presenter.onHistoryLoaded(null);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean netWorkErr, String msg) {
                // The error message is shown, then null is passed, the same as a false Result.
                showMsg(msg);
                presenter.onHistoryLoaded(null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
                // Both spinners are stopped whichever gesture started the load, so neither one
                // stays visible.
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
    public void showVisitors(List<PlanVisitorBean> visitors) {
        adapter.setData(visitors);
    }

    @Override
    public void appendVisitors(List<PlanVisitorBean> visitors) {
        // Adds a later page to the end of the existing rows instead of replacing them.
        adapter.addData(visitors);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen loads the list again.
        presenter.loadPage();
    }
}
