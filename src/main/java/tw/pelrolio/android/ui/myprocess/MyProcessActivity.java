/*
 * Shows the current user's initiated workflows in a paged list with pull-to-refresh. onCreate
 * creates MyProcessPresenter and calls init, which calls back initActionBar, initRecyclerView and
 * initMaterialRefresh in that order. Refresh gestures, load-more gestures and every onResume go to
 * the presenter, which asks this view to fetch a page through getMyProcessList. The response is
 * parsed here and passed back through presenter.showList, which chooses whether to replace the
 * rows with setProcessList or append them with addProcessList.
 */
package tw.pelrolio.android.ui.myprocess;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.process.MyProcessAdapter;
import tw.pelrolio.android.bean.MyProcess.MyProcessBean;
import tw.pelrolio.android.databinding.ActivityMyProcessBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;

@Instrumented
public class MyProcessActivity extends BaseActivity  implements MyProcessContract.View2{
    /**
     * Assigned in onCreate before the presenter exists. Every view callback reads it, so it must
     * be set before presenter.init runs.
     */
    private ActivityMyProcessBinding binding;
    private MyProcessAdapter listAdapter;
    /**
     * Holds paging state, so refresh and load-more must go through it rather than call
     * getMyProcessList directly.
     */
    private MyProcessContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each ActivityInfo pair brackets the superclass lifecycle call so the monitoring agent
        // can time that step. Keep the super call between the pair.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Must come before presenter.init, because the init callbacks dereference the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_process);
        presenter = new MyProcessPresenter(this);
        presenter.init();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up-arrow icon comes from LayoutToDrawable, inherited from BaseActivity.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.tvTitle.setText("发起流程");
    }

    @Override
    public void initRecyclerView() {
        listAdapter = new MyProcessAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(listAdapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Load-more is enabled from the start. setRefreshEnable can later switch pull-to-refresh
        // and load-more together.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The presenter requests the next page but commits the new page number only once
                // showList receives rows.
                presenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visible) {
        // The text is set on every call because the no-content include is a shared layout, so it
        // must show this screen's wording.
        binding.includeNoContent.tvNoContent.setText("暂无内容");
        binding.includeNoContent.noContentView.setVisibility(visible);
    }

    @Override
    public void getMyProcessList(int pageIndex, int pageSize) {
        // Lifecycle of the request: onStart shows progress and hides the empty view, and onFinish
        // hides progress and stops both refresh animations.
        addRequest(PropertyRequests.getMyInitiateWorkFlows(pageIndex, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object responseData) {
                parseResponse((String) responseData);
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                binding.includeNoContent.noContentView.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both finish calls run because the observer cannot tell whether a refresh or a
                // load-more started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }

            protected void parseResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean and getString throw JSONException when a key is missing, so
                    // missing fields lead to the catch block rather than being read as false.
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    // When Result is true, data is a JSON array string of workflow items. When it
                    // is false, data is shown to the user as the server's message.
                    if (result) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<MyProcessBean>>() {
                        }.getType();
                        // Gson's own parse exceptions are not JSONException, so they are not
                        // handled by the catch below.
                        List<MyProcessBean> myProcessBeen = gson.fromJson(data, type);
                        presenter.showList(myProcessBeen);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showMsg("数据解析失败");
                    // The empty view appears only when no rows are on screen, so a failed
                    // load-more leaves the existing list visible.
                    if (binding.recyclerView.getAdapter().getItemCount() == 0) {
                        setNoContentVisible(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Not part of the contract. It switches three flags together, so pull-to-refresh and load-more
     * are disabled or enabled as one.
     */
    public void setRefreshEnable(boolean enable) {
        binding.refreshLayout.setRefreshEnable(enable);
        binding.refreshLayout.setEnabled(enable);
        binding.refreshLayout.setLoadMore(enable);
    }

    public void exit() {
        finish();
    }

    @Override
    public void addProcessList(@NonNull List<MyProcessBean> myProcessBeenList) {
        listAdapter.addList(myProcessBeenList);
    }

    @Override
    public void setProcessList(@NonNull List<MyProcessBean> myProcessBeenList) {
        listAdapter.setList(myProcessBeenList);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, MyProcessActivity.class);
        // Only home is acted on, and true is returned for every item, so no menu item reaches the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            exit();
        return true;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Every resume reloads page 1, including the first resume right after onCreate. Returning
        // to this screen therefore always resets the list.
        presenter.refresh();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
