/*
 * Shows the review status of three kinds of request tied to an incident, one tab each: extension,
 * free-of-charge and assistance applications. onCreate binds the layout, creates
 * IncidentApplyPresenter and passes it the launching intent. The View2 methods here set up the
 * action bar, tabs, list and pull-to-refresh, fetch a request list, show results and open a URL in
 * the web view screen. Tab selections, refresh pulls and item taps are all forwarded to the
 * presenter rather than handled here. Lifecycle overrides wrap the platform calls with tracing
 * hooks.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.CheckStateAdapter;
import tw.pelrolio.android.bean.Report.CheckStateBean;
import tw.pelrolio.android.databinding.ActivityCheckStateBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.CheckStateContract;
import tw.pelrolio.android.ui.Report.presenter.IncidentApplyPresenter;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

@Instrumented
public class CheckStateActivity extends BaseActivity implements CheckStateAdapter.CheckStateClickListener,
        CheckStateContract.View2 {

    private ActivityCheckStateBinding binding;
    private CheckStateContract.Presenter presenter;
    private CheckStateAdapter adapter;

    public static final String mIncidentId = "mIncidentId";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace start and end calls bracket all of onCreate, including the presenter's
        // handling of the intent, so that work counts toward the measured start-up.
        com.wiseapm.agent.android.harvest.ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_state);
        presenter = new IncidentApplyPresenter(this);
        // This runs only after binding and presenter exist, so any View2 callback the presenter
        // makes from here can use both.
        presenter.onIntentReceived(getIntent());
        com.wiseapm.agent.android.harvest.ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActioBar() {
        setSupportActionBar(binding.layoutTitle.toolbar);
        initStatusBar(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The home indicator comes from BaseActivity's LayoutToDrawable. The default title is
        // blanked so that only the custom title view shows text.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutTitle.tvTitle.setText("审核情况");
    }

    @Override
    public void initTabLayout() {
        // Tabs are added in this order, so onTabSelected passes position 0 for extension, 1 for
        // free-of-charge and 2 for assistance requests. The listener is attached after the tabs,
        // so TabLayout's automatic selection of the first added tab does not reach the presenter.
        // Reselecting a tab does nothing.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("延期申请"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("免费申请"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("协助申请"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecycleView() {
        // The activity serves as both the context and the click listener, so taps arrive in
        // onclick.
        adapter = new CheckStateAdapter(this,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        // A pull only calls presenter.start. The spinner is stopped by finishRefresh in each list
        // request's onFinish.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new com.cjj.MaterialRefreshListener() {
            @Override
            public void onRefresh(com.cjj.MaterialRefreshLayout materialRefreshLayout) {
                presenter.start();
            }
        });
    }

    @Override
    public void getDelayApplyList(String incidentId) {
        // The three list requests differ only in the API call. onStart shows the progress
        // indicator, and onFinish hides it and stops the pull-to-refresh spinner.
        addRequest(InspectionPlanApi.getDelayApplyList(incidentId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(final String response) {
                // The base class onSuccess is given the raw string before any parsing.
                super.onSuccess(response);

                // A true result means data holds the list. Its string form is parsed again as a
                // JSON array of CheckStateBean and handed to the presenter. Otherwise data is
                // shown as the message.
                BaseResponseBean bean = new Gson().fromJson(response,
                        BaseResponseBean.class);
                if (bean.isResult()) {
                    List<CheckStateBean> checkStates = new Gson().fromJson(
                            bean.getData().toString(),
                            new TypeToken<List<CheckStateBean>>() {
                            }.getType());
                    presenter.onListLoaded(checkStates);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean errorResponse,
                                     String msg) {
                    // Failures only show the message and leave the current list as it was.
                    showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void getFreeApplyList(String incidentId) {
        // Same flow as getDelayApplyList, but for free-of-charge requests.
        addRequest(InspectionPlanApi.getFreeApplyList(incidentId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(final String response) {
                super.onSuccess(response);

                BaseResponseBean bean = new Gson().fromJson(response,
                        BaseResponseBean.class);
                if (bean.isResult()) {
                    List<CheckStateBean> checkStates = new Gson().fromJson(
                            bean.getData().toString(),
                            new TypeToken<List<CheckStateBean>>() {
                            }.getType());
                    presenter.onListLoaded(checkStates);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean errorResponse,
                                     String msg) {
                showMsg(msg);

            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void getAssistApplyList(String incidentId) {
        // Same flow again, for assistance requests.
        addRequest(InspectionPlanApi.getAssistApplyList(incidentId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(final String response) {
                super.onSuccess(response);

                BaseResponseBean bean = new Gson().fromJson(response,
                        BaseResponseBean.class);
                if (bean.isResult()) {
                    List<CheckStateBean> checkStates = new Gson().fromJson(
                            bean.getData().toString(),
                            new TypeToken<List<CheckStateBean>>() {
                            }.getType());
                    presenter.onListLoaded(checkStates);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean errorResponse,
                                     String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // Toggles the empty-state panel from the included no-content layout; visibility is one of
        // the View constants.
        binding.layoutNoContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<CheckStateBean> checkStates) {
        // Replaces the adapter's data. The adapter is created in initRecycleView, which must have
        // run first.
        adapter.setCheckStates(checkStates);
    }

    @Override
    public void toMyWebViewActivity(String url) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a web view screen already at the top of the stack instead of stacking
        // a second one. The address travels in the Url extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    @Override
    public void onclick(CheckStateBean checkStateBean) {
        // The presenter decides what a tap on an entry does.
        presenter.onItemClicked(checkStateBean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only the home arrow acts, by finishing the
        // screen.
        com.wiseapm.agent.android.harvest.crash.CrashTrail.getInstance().onOptionsItemSelectedEnter(item, CheckStateActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void finish() {
        // The finish hook is reported after the platform call.
        super.finish();
        com.wiseapm.agent.android.harvest.ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before the platform pause. Resume is marked on both sides of
        // super.onResume so that its time is measured.
        com.wiseapm.agent.android.harvest.ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        com.wiseapm.agent.android.harvest.ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        com.wiseapm.agent.android.harvest.ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // Start is traced around super.onStart using the simple class name, unlike the other
        // hooks, which use the full name. Stop is reported after the platform call.
        com.wiseapm.agent.android.harvest.ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        com.wiseapm.agent.android.harvest.ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        com.wiseapm.agent.android.harvest.ActivityInfo.stopActivity();
    }
}
