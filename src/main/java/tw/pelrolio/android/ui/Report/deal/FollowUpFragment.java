/*
 * Shows a report's follow-up records in a paged, pull-to-refresh list and lets the user add one
 * from the floating button. The fragment implements ReportFollowUpView for a
 * ReportFollowUpPresenter built in onCreateView, and it forwards refresh, load-more and button
 * clicks to that presenter. getFollowUpList runs the paged request and hands the decoded list, or
 * null on failure, to presenter.showFollowUpList. The host pushes details in through
 * setDealDetail, and each resume passes the arguments to presenter.restoreState.
 */
package tw.pelrolio.android.ui.Report.deal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportFollowUpAdapter;
import tw.pelrolio.android.databinding.FragmentReportDealFollowUpBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportFollowUpPresenter;
import tw.pelrolio.android.ui.Report.view.ReportFollowUpView;

public class FollowUpFragment extends BaseNewFragment implements ReportFollowUpView {
    /**
     * Cached in onCreateView; showMsg and submitFollowUp read it, so they fail if called before
     * that.
     */
    private BaseActivity activity;
    /**
     * Created only in initRecyclerView, and both list setters dereference it, so that method must
     * run before any list arrives.
     */
    private ReportFollowUpAdapter adapter;
    private tw.pelrolio.android.ui.Report.presenter2.ReportFollowUpView presenter;
    private FragmentReportDealFollowUpBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before the presenter exists because every view method below reads binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_follow_up, container, false);

        activity = (BaseActivity) getActivity();

        presenter = new ReportFollowUpPresenter(this);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called here rather than in onCreateView, so binding and the cached activity are already
        // set when the presenter starts its setup.
        presenter.initView();
    }

    public void setDealDetail(String faultdetailkey, ReportDealDetailBean detailBean, boolean isRemote, boolean isProcessCard) {
        // The detail bean and both flags pass straight to the presenter; the fragment never reads
        // them.
        presenter.showFollowUpDetail(faultdetailkey, detailBean, isRemote, isProcessCard);
    }

    @Override
    public void initRecyclerView() {
        adapter = new ReportFollowUpAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Pull-down maps to presenter.loadList and the load-more gesture to presenter.loadMore.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout layout) {
                presenter.loadList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout layout) {
                super.onRefreshLoadMore(layout);
                presenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is recorded with the CrashTrail agent before addFollowUp runs, so it
                // is logged even if that call throws.
                CrashTrail.getInstance().onClickEventEnter(view, FollowUpFragment.class);
                presenter.addFollowUp();
            }
        });
    }

    @Override
    public void setLoadmore(boolean loadMore) {
        binding.refreshLayout.setLoadMore(loadMore);
    }

    @Override
    public void getFollowUpList(String commId, String incidentId, int pageIndex, int pageSize) {
        // onStart hides the empty view before the call, and onFinish stops both the refresh and
        // the load-more spinners, since either gesture can lead here.
        addRequest(PropertyRequests.getFollowUpList(commId, incidentId, pageIndex, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String response) {
                try {
                    // Both keys are read before the branch: {"Result":true,"data":"[...]"} is
                    // decoded into beans, {"Result":false,"data":"Denied"} shows Denied as a
                    // message, and a body missing either key lands in the catch.
                    JSONObject object = new JSONObject(response);
                    boolean success = object.getBoolean("Result");
                    String data = object.getString("data");
                    if (success) {
                        // The anonymous TypeToken subclass keeps the element type that erasure
                        // would drop, so Gson builds ReportFollowUpBean objects.
                        List<ReportFollowUpBean> list = (List<ReportFollowUpBean>) new com.google.gson.Gson()
                                .fromJson(data, new com.google.gson.reflect.TypeToken<List<ReportFollowUpBean>>() {}.getType());
                        presenter.showFollowUpList(list);
                    } else {
                        FollowUpFragment.this.showMsg(data);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed: the presenter gets no list and no message
                    // is shown.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isCancelled, String msg) {
                // On failure the presenter receives null in place of a list, and then the error
                // text is shown.
                presenter.showFollowUpList(null);
                FollowUpFragment.this.showMsg(msg);
            }

            @Override
            protected void onStart() {
                binding.noContent.noContentLayout.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setFollowUpList(List<ReportFollowUpBean> list) {
        adapter.setData(list);
    }

    @Override
    public void addFollowUpList(List<ReportFollowUpBean> list) {
        adapter.appendData(list);
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        binding.refreshLayout.setRefreshEnable(enable);
        binding.refreshLayout.setEnabled(enable);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setFabVisible(int visibility) {
        binding.fab.setVisibility(visibility);
    }

    @Override
    public void showMsg(String msg) {
        activity.showMsg(msg);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.noContentLayout.setVisibility(visibility);
    }

    @Override
    public void submitFollowUp(String commId, String incidentId, boolean isOverDue, String dispose) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses ReportFollowActivity when it is already on top, handing it these
        // extras through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportFollowActivity.class);
        // ReportFollowActivity must read these exact keys: dispose, CommID, IncidentID and
        // IsOverDue.
        intent.putExtra("dispose", dispose);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("IsOverDue", isOverDue);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ReportFollowActivity; getArguments() is
        // null when none were set, and that null goes to the presenter as is.
        presenter.restoreState(getArguments());
    }

}
