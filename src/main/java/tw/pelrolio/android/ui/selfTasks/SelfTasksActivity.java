/*
 * Lists the user's personal tasks under two tabs, unfinished and finished. The presenter sets up
 * the bar, tabs, list, listeners and pull-to-refresh, and it remembers the selected tab. Each load
 * passes that tab index to getMyTasks, which requests the tasks and sends the parsed list back to
 * the presenter. The presenter then toggles the empty placeholder and fills the adapter. A load is
 * triggered on every resume, on each tab selection and on pull-to-refresh. Lifecycle methods are
 * wrapped in ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.selfTasks;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.selftasks.SelfTasksAdapter;
import tw.pelrolio.android.bean.selfTasks.SelfTasksBean;
import tw.pelrolio.android.databinding.ActivitySelfTasksBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * 功    能：个人任务
 */
@Instrumented
public class SelfTasksActivity extends BaseActivity implements SelfTasksContract.SelfTasksView {

    private ActivitySelfTasksBinding binding;
    private SelfTasksContract.SelfTasksPresenter presenter;
    private SelfTasksAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Trace start and end calls bracket the whole of onCreate so the traced time includes
        // layout inflation and presenter setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_tasks);
        presenter = new SelfTasksPresenterImpl(this);
        // No data is loaded here; the first load comes from onResume.
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.actionBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow uses the drawable built by the base activity's LayoutToDrawable instead
        // of the default indicator.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.actionBar.tvTitle.setText("个人任务");
    }

    @Override
    public void initRecycleView() {
        adapter = new SelfTasksAdapter(this);  //创建适配器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that its own size does not change with the adapter contents.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initTab() {
        //设置标题
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("未完成任务"));
        // Tab order fixes the index sent to the server: 0 is unfinished and 1 is finished, passed
        // unchanged through the presenter to searchTask.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已完成任务"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection reloads; reselecting the current tab does nothing.
                presenter.switchTab(tab.getPosition());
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
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Only pull-down refresh is used; the full list arrives in one response.
        binding.refreshLayout.setLoadMore(false);
        //设置刷新监听
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Reloads the tab the presenter last stored, not the one the UI shows, though
                // switchTab keeps the two in step.
                presenter.loadTasks();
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
    public void setRlNoContentText(String resPunch) {
        binding.noContent.tvNoContent.setText(resPunch);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setPlanList(List<SelfTasksBean> tasks) {
        adapter.setTasks(tasks);
    }

    @Override
    public void getMyTasks(int pagerPos) {
        // The tab index itself is the query parameter.
        addRequest(PropertyRequests.searchTask(pagerPos), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject json_back = new JSONObject(response);
                    boolean Result = json_back.getBoolean("Result");
                    // "data" carries the task list JSON on success and the message to show on
                    // failure.
                    String data = json_back.getString("data");
                    if (Result) {
                        // The response "data" is a JSON array that Gson maps onto a list of
                        // SelfTasksBean.
                        Type type = new TypeToken<List<SelfTasksBean>>() {
                        }.getType();
                        List<SelfTasksBean> selfTasks = new Gson().fromJson(data, type);

                        presenter.showTasks(selfTasks);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the salary screen, a malformed response here shows a parse-error
                    // message to the user.
                    showMsg("数据解析失败");
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean canRetry, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // Hides the empty placeholder while loading; showTasks shows it again if the
                // result is empty.
                binding.noContent.rlNoContent.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both finish calls run after success or failure, so the refresh spinner always
                // stops, even though load-more is disabled.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Runs on first display and on every return to this screen, so the list is refetched for
        // the current tab each time.
        presenter.loadTasks();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SelfTasksActivity.class);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu item falls through to default handling.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Reports the finish after the superclass has begun closing the activity.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
