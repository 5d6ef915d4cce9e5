/*
 * Shows the standard detail entries for one task of a point. They are fetched through
 * PropertyRequests.getPointDetail using the point id, task id and task type that
 * NewPointSearchDetailActivity stores in the launching intent under the three keys declared here.
 * onCreate wraps this activity in a PointDetailPresenterImpl and hands it the intent. getDetail
 * issues the request and passes a successful list to the presenter's showDetailList, while
 * setDetailData fills the adapter. Because the adapter is built in initListener, setDetailData
 * relies on that having run first.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.PointStandardAdapter;
import tw.pelrolio.android.bean.Search.PointSearchStandardDetailBean;
import tw.pelrolio.android.databinding.ActivityNewPointSearchStandardDetailBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.contract.PointSearchDetailContract;
import tw.pelrolio.android.ui.Search.presenter.PointDetailPresenterImpl;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class NewPointSearchStandardDetailActivity extends BaseActivity implements PointSearchDetailContract.Presenter {

    /**
     * Intent-extra keys written by NewPointSearchDetailActivity; renaming them breaks that caller.
     */
    public static final String mPointId = "mPointId";
    public static final String mTaskId = "mTaskId";
    public static final String mTaskType = "mTaskType";

    /**
     * Created in onCreate; it receives the intent and the parsed result list.
     */
    private PointSearchDetailContract.View presenter;

    private ActivityNewPointSearchStandardDetailBinding binding;
    private PointStandardAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding exists only after this line, so initActionBar and initListener depend on running
        // later.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_point_search_standard_detail);
        presenter = new PointDetailPresenterImpl(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("详情");
    }

    @Override
    public void initListener() {
        adapter = new PointStandardAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list does not dispatch nested-scroll events to an
        // enclosing scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void getDetail(String pointId, String taskId, String taskType) {
        addRequest(PropertyRequests.getPointDetail(pointId, taskId, taskType), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            // Parses the raw response body into the standard detail list
            protected void handleResponse(String o) {
                super.onSuccess(o);
                // The body is read as a BaseResponseBean; when isResult is true, data's text is
                // parsed again as a JSON list, otherwise that text is shown as a message.
                BaseResponseBean bean = new Gson().fromJson(o, BaseResponseBean.class);
                if (bean.isResult()) {
                    List<PointSearchStandardDetailBean> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<PointSearchStandardDetailBean>>() {
                    }.getType());
                    presenter.showDetailList(list);
                } else {
                    // On a false result, data carries the text to display rather than entries.
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean logicFail, String errMsg) {
                showMsg(errMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Only the progress indicator needs hiding; this screen has no refresh layout.
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDetailData(List<PointSearchStandardDetailBean> list) {
        // A list that CommonUtils.isListEmpty reports as empty leaves the adapter untouched, so
        // any rows already shown stay visible.
        if (!CommonUtils.isListEmpty(list)) {
            adapter.setList(list);
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, NewPointSearchStandardDetailActivity.class);
        // Returns true for every item, home or not, and never calls the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;

    }

    @Override
    public void finish() {
        // The agent is told about the finish after the framework call.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Agent tracing is reported before the framework pause.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume tracing wraps super.onResume.
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        // Start tracing wraps super.onStart.
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // The agent is notified after the framework stop.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
