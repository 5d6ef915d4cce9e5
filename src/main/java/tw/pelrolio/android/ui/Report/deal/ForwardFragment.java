/*
 * Lists a report's forward records in a paged, pull-to-refresh view and lets the user forward the
 * report from the floating button. The fragment implements ReportForwardView for a
 * ReportForwardPresenter built in onCreateView, and it forwards refresh, load-more and button
 * clicks to that presenter. getForwardList decodes each page and hands it, or null on failure, to
 * presenter.showForwardList. Forwarding opens ReportWrittenActivity with request code 17, and an
 * OK result closes the host. Every resume restores presenter state from the arguments and reloads
 * the list.
 */
package tw.pelrolio.android.ui.Report.deal;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import tw.pelrolio.android.adapter.report.ReportForwardAdapter;
import tw.pelrolio.android.databinding.FragmentReportDealForwardBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportWrittenActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportForwardPresenter;
import tw.pelrolio.android.ui.Report.view.ReportForwardView;

public class ForwardFragment extends BaseNewFragment implements ReportForwardView {
    /**
     * Assigned before the presenter is built, since initView runs inside onCreateView and any view
     * method it reaches reads binding.
     */
    private FragmentReportDealForwardBinding binding;
    /**
     * Created only in initRecyclerView; both list setters dereference it, so that method must run
     * before a list arrives.
     */
    private ReportForwardAdapter adapter;
    private tw.pelrolio.android.ui.Report.presenter2.ReportForwardView presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_forward, container, false);

        this.presenter = new ReportForwardPresenter(this);

        // Runs after binding is set but before the root view is returned, so the view is not yet
        // attached to its container.
        presenter.initView();

        return binding.getRoot();
    }

    public void setDealDetail(String faultkey, ReportDealDetailBean detailBean, boolean isRemote) {
        presenter.showForwardDetail(faultkey, detailBean, isRemote);
    }

    @Override
    public void initRecyclerView() {
        adapter = new ReportForwardAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is recorded with the CrashTrail agent before forwardReport runs, so it
                // is logged even if that call throws.
                CrashTrail.getInstance().onClickEventEnter(view, ForwardFragment.class);
                presenter.forwardReport();
            }
        });
    }

    @Override
    public void forwardReport(String commId, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses ReportWrittenActivity when it is already on top. The bean travels as
        // an extra, so it must be Serializable or Parcelable for this putExtra to compile.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportWrittenActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("ReportDealDetailBean", detailBean);
        // 17 must match the code onActivityResult checks; changing only one side stops the host
        // from closing after a submit.
        startActivityForResult(intent, 17);
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        binding.refreshLayout.setRefreshEnable(enable);
        binding.refreshLayout.setEnabled(enable);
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
    public void setLoadmore(boolean loadMore) {
        binding.refreshLayout.setLoadMore(loadMore);
    }

    @Override
    public void addForwardList(List<ReportForwardBean> list) {
        adapter.appendData(list);
    }

    @Override
    public void setForwardList(List<ReportForwardBean> list) {
        adapter.setData(list);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setFabVisible(int visibility) {
        binding.fab.setVisibility(visibility);
    }

    /**
     * Casts the current host on each call, so it needs the fragment attached to a BaseActivity;
     * while the fragment is detached, getActivity() is null.
     */
    @Override
    public void showMsg(String msg) {
        ((BaseActivity) getActivity()).showMsg(msg);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.noContentLayout.setVisibility(visibility);
    }

    @Override
    public void getForwardList(String commId, String incidentId, int pageIndex, int pageSize) {
        // onStart hides the empty view before the call, and onFinish stops both the refresh and
        // the load-more spinners, since either gesture can lead here.
        addRequest(PropertyRequests.getForwardList(commId, incidentId, pageIndex, pageSize), new RequestObserver() {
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
                        // would drop, so Gson builds ReportForwardBean objects.
                        List<ReportForwardBean> list = (List<ReportForwardBean>) new com.google.gson.Gson()
                                .fromJson(data, new com.google.gson.reflect.TypeToken<List<ReportForwardBean>>() {}.getType());
                        presenter.showForwardList(list);
                    } else {
                        ForwardFragment.this.showMsg(data);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed: the presenter gets no list and no message
                    // is shown.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isCancelled, String msg) {
                // On failure the error text is shown first, and then the presenter receives null
                // in place of a list.
                ForwardFragment.this.showMsg(msg);
                presenter.showForwardList(null);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class still receives every result; anything other than code 17 with RESULT_OK
        // is ignored here and the host stays open.
        super.onActivityResult(requestCode, resultCode, data);
        // The written report was submitted, so the hosting activity is closed
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        // On every resume, including the return from ReportWrittenActivity, the arguments (null if
        // none were set) go to restoreState, and then the list is reloaded.
        super.onResume();
        presenter.restoreState(getArguments());
        presenter.loadList();
    }

}
