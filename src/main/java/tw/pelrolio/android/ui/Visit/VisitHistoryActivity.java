/*
 * Shows visit history for a year as a refreshable list, reusing the visit list layout and binding.
 * onCreate binds that layout and passes the launching Intent to VisitHistoryPresenter, which
 * drives the VisitHistoryView callbacks here; history is reloaded through the presenter on each
 * resume and on each pull-to-refresh. getVisitList fetches one year's history, parses the response
 * envelope and hands the VisitHistoryBean list back to the presenter. The lifecycle overrides
 * report to the ActivityInfo trace agent around the super calls.
 */
package tw.pelrolio.android.ui.Visit;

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
import tw.pelrolio.android.adapter.visit.VisitHistoryListAdapter;
import tw.pelrolio.android.bean.Visit.VisitHistoryBean;
import tw.pelrolio.android.databinding.ActivityVisitBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visit.contract.VisitHistoryContract;
import tw.pelrolio.android.ui.Visit.presenter.VisitHistoryPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * description：拜访历史
 */

@Instrumented
public class VisitHistoryActivity extends BaseActivity implements VisitHistoryContract.VisitHistoryView {
    /**
     * Typed as ActivityVisitBinding because this screen inflates the same activity_visit layout as
     * the task list.
     */
    private ActivityVisitBinding binding;
    private VisitHistoryContract.VisitHistoryPresenter presenter;
    private VisitHistoryListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding must exist before the presenter is built, since view callbacks such as
        // initActionBar read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visit);
        presenter = new VisitHistoryPresenter(this);
        presenter.readIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The toolbar title is blanked and the heading is set in tvTitle instead, as on the task
        // list screen.
        binding.toolbarLayout.tvTitle.setText("本年拜访历史");
    }

    @Override
    public void initRecycleView() {
        binding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        adapter = new VisitHistoryListAdapter(this);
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
                // Pull-to-refresh reloads through the presenter, the same path onResume takes.
                presenter.loadHistory();
            }
        });
    }

    @Override
    public void getVisitList(String year) {
        // year is passed through unchanged to the history request.
        addRequest(InspectionPlanApi.getVisitHistory(year), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                parseResponse((String) response);
            }

            protected void parseResponse(String jsonData) {
                Gson gson = new Gson();
                // The reply is parsed into the BaseResponseBean envelope, then the envelope's
                // data, as text, into a List of VisitHistoryBean for the presenter; a false result
                // shows the data text as a message.
                BaseResponseBean bean = gson.fromJson(jsonData, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<VisitHistoryBean> list = gson.fromJson(bean.getData().toString(),
                            new TypeToken<List<VisitHistoryBean>>() {
                            }.getType());
                    presenter.showHistory(list);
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
                // Both the refresh and load-more spinners are stopped when the request finishes.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    public void toVisitDetailActivity(VisitHistoryBean v) {
    }

    @Override
    public void setNoContentVisible(int visible) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        binding.noContent.layoutNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<VisitHistoryBean> data) {
        adapter.setData(data);
    }

    @Override
    public void exit() {
        // Closes the screen; the presenter can call it through the view contract.
        VisitHistoryActivity.this.finish();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // History is reloaded each time the screen returns to the foreground.
        presenter.loadHistory();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, VisitHistoryActivity.class);
        // Home finishes the screen; true is returned for every item.
        if (item.getItemId() == android.R.id.home) this.finish();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The trace agent is told after super.finish has run.
        com.wiseapm.agent.android.harvest.ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        com.wiseapm.agent.android.harvest.ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        // onStartTrace and endStartTrace bracket super.onStart for the trace agent.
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
