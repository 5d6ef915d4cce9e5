/*
 * Shows the paged visit history of one inspection point. VacantPlanPresenter, given this fragment
 * as its view, decides which page to load and calls requestHistory. It receives the data string,
 * or null on any failure, through onHistoryLoaded, and then calls showVisitors for a fresh list or
 * appendVisitors for a following page. Each onResume calls loadPage, pull-to-refresh calls
 * loadVisitors, and load-more calls nextPage.
 */
package tw.pelrolio.android.ui.vacant.fragment;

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

public class VacantVisitorFragment extends BaseNewFragment implements PlanVisitorContract.PlanVisitorView {

    private FragmentInspectionPlanVisitorBinding mBinding;
    private PlanVisitorContract.PlanVisitorPresenter mPresenter;
    private PlanVisitorAdapter mVisitorAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_visitor, container, false);
        // Created together with the binding; it receives the arguments only in onActivityCreated,
        // once the layout exists.
        mPresenter = new VacantPlanPresenter(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after onCreateView, so the presenter can safely trigger initView and the list
        // callbacks.
        mPresenter.handleArguments(getArguments());
    }

    @Override
    public void initView() {
        // The empty placeholder is set up once here; whether it shows is left to
        // setEmptyVisibility.
        mBinding.emptyLayout.ivEmpty.setImageResource(R.mipmap.incident_content);
        mBinding.emptyLayout.tvEmpty.setText("暂无历史信息");
        mVisitorAdapter = new PlanVisitorAdapter(getContext());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size, since the list's bounds do not depend on how many items it holds.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mVisitorAdapter);
    }

    @Override
    public void initRefreshListener() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.loadVisitors();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Load-more asks for the next page, while pull-to-refresh restarts from
                // loadVisitors.
                mPresenter.nextPage();
            }
        });
    }

    @Override
    public void exit() {
        // Closes the hosting activity.
        getActivity().finish();
    }

    @Override
    public void requestHistory(String taskPointId, int page, int pageSize) {
        // No progress indicator is used; the refresh layout's own spinners are the only feedback.
        addRequest(InspectionPlanApi.getPatrolPointHistory(taskPointId, page, pageSize), new RequestObserver() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException if "Result" is missing or not a boolean,
                    // which leads to the catch below; the key names are case-sensitive.
                    boolean result = jsonObject.getBoolean("Result");
                    // data is read only when Result is true. On any parse error the stack trace
                    // is printed and the presenter gets null.
                    if (result) {
                        String data = jsonObject.getString("data");
                        mPresenter.onHistoryLoaded(data);
                    } else {
                        mPresenter.onHistoryLoaded(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPresenter.onHistoryLoaded(null);
                }

            }

            @Override
            protected void onFinish() {
                // Both spinners are stopped after every request, success or failure, whichever one
                // started it.
                mBinding.refreshLayout.finishRefreshLoadMore();
                mBinding.refreshLayout.finishRefresh();
            }

            @Override
            protected void onFailure(Throwable t, boolean netWork, String msg) {
                showMsg(msg);
                mPresenter.onHistoryLoaded(null);
            }
        });
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        mBinding.emptyLayout.layoutEmpty.setVisibility(visibility);
    }

    @Override
    public void showVisitors(List<PlanVisitorBean> planVisitorBeanList) {
        // Replaces the whole list, whereas appendVisitors adds a page to the end.
        mVisitorAdapter.setList(planVisitorBeanList);
    }

    @Override
    public void appendVisitors(List<PlanVisitorBean> planVisitorBeanList) {
        mVisitorAdapter.addList(planVisitorBeanList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the history is refreshed each time the screen comes back.
        mPresenter.loadPage();
    }
}
