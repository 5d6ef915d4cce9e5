/*
 * Shows the list of customer visit tasks and opens a task's detail screen when a row is tapped.
 * onCreate binds the layout and hands control to VisitListPresenter, which drives the
 * VisitListView callbacks here; the list is reloaded through the presenter on every resume and on
 * each pull-to-refresh. getVisitList fetches the tasks over the network, unwraps the response
 * envelope and passes the parsed beans back to the presenter for display. The lifecycle overrides
 * only report to the ActivityInfo trace agent around the usual super calls.
 */
package tw.pelrolio.android.ui.Visit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.visit.VisitListAdapter;
import tw.pelrolio.android.bean.Visit.VisitBean;
import tw.pelrolio.android.databinding.ActivityVisitBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visit.contract.VisitListContract;
import tw.pelrolio.android.ui.Visit.presenter.VisitListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * description：任务列表
 */

@Instrumented
public class VisitActivity extends BaseActivity implements VisitListAdapter.ItemClickListener, VisitListContract.VisitListView {
    /**
     * Set in onCreate before the presenter exists; most view callbacks below read it, so they may
     * not run earlier.
     */
    private ActivityVisitBinding binding;
    private VisitListContract.VisitListPresenter presenter;
    private VisitListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Start and end trace calls bracket onCreate for the ActivityInfo agent.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visit);
        presenter = new VisitListPresenter(this);
        presenter.init();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The toolbar's own title is blanked because the heading is shown in the layout's tvTitle
        // text view instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("客户拜访");
    }

    @Override
    public void initRecycleView() {
        binding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        adapter = new VisitListAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that adapter changes cannot alter its own size.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh reloads through the presenter, the same path onResume uses.
                presenter.loadVisits();
            }
        });
    }

    @Override
    public void getVisitList() {
        // The response arrives as a JSON string and is parsed twice: first into the
        // BaseResponseBean envelope, then the envelope's data, turned back into text, into a List
        // of VisitBean.
        addRequest(InspectionPlanApi.downloadVisitTasks(), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                parseResponse((String) response);
            }

            protected void parseResponse(String jsonData) {
                Gson gson = new Gson();
                BaseResponseBean bean = gson.fromJson(jsonData, new TypeToken<BaseResponseBean>() {
                }.getType());
                // When result is false, the data field's text is shown as the error message
                // instead of a list.
                if (bean.isResult()) {
                    List<VisitBean> list = gson.fromJson(bean.getData().toString(),
                            new TypeToken<List<VisitBean>>() {
                            }.getType());
                    presenter.showVisits(list);
                } else showMsg(bean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable error, boolean interrupt, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
                // Both the refresh and load-more indicators are stopped once the request finishes.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toVisitDetailActivity(VisitBean v) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail screen if it is already on top of the task stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(VisitActivity.this, VisitDetailActivity.class);
        // The extra key is the constant VisitDetailActivity declares, so sender and receiver agree
        // on its name.
        intent.putExtra(tw.pelrolio.android.ui.Visit.VisitDetailActivity.mTaskId, v.getTaskId());
        startActivity(intent);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // Expects a View visibility constant such as VISIBLE or GONE.
        binding.noContent.layoutNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<VisitBean> data) {
        adapter.setData(data);
    }

    @Override
    public void onItemClick(VisitBean data) {
        // Taps go through the presenter rather than straight to toVisitDetailActivity.
        presenter.openVisitDetail(data);
    }

    @Override
    protected void onResume() {
        com.wiseapm.agent.android.harvest.ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Reloading here refreshes the list each time the screen comes back into view, for example
        // after a detail screen is closed.
        presenter.loadVisits();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, VisitActivity.class);
        // Home finishes the screen; true is returned for every item, so each selection counts as
        // handled.
        if (item.getItemId() == android.R.id.home) this.finish();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        com.wiseapm.agent.android.harvest.ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        com.wiseapm.agent.android.harvest.ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        com.wiseapm.agent.android.harvest.ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        com.wiseapm.agent.android.harvest.ActivityInfo.stopActivity();
    }
}
