/*
 * Displays a list of history records fetched for one point, a year-month string and a type, and
 * acts as the view for a PointCheckingPresenterImpl that onCreate creates and hands the launching
 * intent to. User actions are forwarded to that presenter: month text changes, the type chooser's
 * selection and item taps. The presenter is then reached back through the interface methods
 * getPointTaskList, setPointTaskList, setNoContentVisible, showChooseDialog,
 * toStandardDetailActivity and exit. A fetched list is not rendered directly: it is passed back
 * through presenter.showHistoryList, so the presenter decides what reaches the adapter.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.PointCheckingHistoryAdapter;
import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.databinding.RefreshListBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter.impl.PointCheckingPresenterImpl;
import tw.pelrolio.android.ui.Search.view.PointCheckingHistoryView;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * 点检历史详情列表
 */
@Instrumented
public class NewPointSearchDetailActivity extends BaseActivity implements PointCheckingHistoryAdapter.ItemClickListener, PointCheckingHistoryView {

    public static final String PointID = "PointID";

    /**
     * Created in onCreate with this activity as its view; every listener and network callback
     * below dereferences it.
     */
    private tw.pelrolio.android.ui.Search.presenter2.PointCheckingHistoryView presenter;

    private RefreshListBinding binding;
    /**
     * Built in initActionBar rather than onCreate, and setPointTaskList dereferences it, so
     * setPointTaskList must not run before initActionBar.
     */
    private PointCheckingHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Agent tracing brackets the whole of onCreate, including the presenter's intent handling.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is assigned only here, after super.onCreate, so initActionBar and initListener,
        // which both read binding, work only when invoked after this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_search_detail_new);
        presenter = new PointCheckingPresenterImpl(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("任务详情");
        // Seeds the month field with the current year and month as six digits (four-digit year,
        // two-digit month), the same pattern the date picker writes back.
        String time = DateUtils.formatCurrentTime("yyyyMM");
        binding.tvTime.setText(time);
        // Starts with no items; rows arrive later through setPointTaskList.
        adapter = new PointCheckingHistoryAdapter(this, null);
        adapter.setItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        // Pull-to-refresh and load-more are switched off; new data comes from the month and type
        // controls instead.
        binding.refreshLayout.setRefreshEnable(false);
        binding.refreshLayout.setLoadMore(false);
        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, NewPointSearchDetailActivity.class);
                // The picker writes its pick straight into tvTime using the yyyyMM pattern, which
                // then triggers the text watcher below.
                new DatePickDialogView(NewPointSearchDetailActivity.this)
                        .dateTimePicKDialog(binding.tvTime, false, false, "yyyyMM").show();
            }
        });
        // Any change to the tvTime text, whichever way it comes, passes the new value to
        // presenter.setKeyword.
        binding.tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the view's current text rather than the Editable argument; both hold the
                // same content at this point.
                presenter.setKeyword(binding.tvTime.getText().toString());
            }
        });
        binding.tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, NewPointSearchDetailActivity.class);
                presenter.chooseType();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, NewPointSearchDetailActivity.class);
        // The toolbar's up arrow closes the screen and consumes the event; every other item goes
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showChooseDialog(List<String> keywordList) {
        // Single-selection dialog over the keyword list; the selected entries are passed unchanged
        // to presenter.selectTypes.
        SelectDialog.builder(this).setItems(keywordList).setMultiSelect(false).setListener(new SelectDialog.OnSelectListener<String>() {
            @Override
            public void onSelected(List<String> rs) {
                presenter.selectTypes(rs);
            }
        }).build().show();

    }

    @Override
    public void getPointTaskList(String time, String pointId, String type) {
        // Request lifecycle: onStart shows progress, onSuccess parses the body, onFailure shows
        // the error text, and onFinish hides progress.
        addRequest(PropertyRequests.getPointCheckingHistoryByType(time, pointId, type), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            // Parses the raw response body into the history list
            protected void handleResponse(String o) {
                super.onSuccess(o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // Both Result and data are read before branching, so a body missing either key
                    // throws JSONException and ends in the catch, giving the same null list as
                    // Result false; for example {"Result":true,"data":[...]} yields the parsed
                    // list.
                    boolean result = jsonObject.getBoolean("Result");
                    String rs = jsonObject.getString("data");
                    if (result) {
                        List<PointCheckingHistoryBean> list = new Gson().fromJson(rs, new TypeToken<List<PointCheckingHistoryBean>>() {
                        }.getType());
                        presenter.showHistoryList(list);
                    } else {
                        // null is how the presenter is told there is nothing to show, for both a
                        // false Result and an unparsable body.
                        presenter.showHistoryList(null);
                    }
                } catch (JSONException ex) {
                    presenter.showHistoryList(null);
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
                setProgressVisible(false);
                // Both indicators are closed even though refreshing is disabled, so the layout
                // never stays in a loading state.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setNoContentVisible(int v) {
        // v is a View visibility constant such as View.VISIBLE or View.GONE.
        binding.noContent.noContentLayout.setVisibility(v);
    }

    @Override
    public void setPointTaskList(List<PointCheckingHistoryBean> list) {
        adapter.setItems(list);
    }

    @Override
    public void toStandardDetailActivity(PointCheckingHistoryBean bean, String mPointId) {
        Intent intent = new Intent();
        // With SINGLE_TOP, a detail screen already on top of the stack is reused instead of a
        // second copy being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, NewPointSearchStandardDetailActivity.class);
        // Keys are the constants declared on the target activity so both sides use the same names;
        // the task id and type come from the tapped row, the point id from the presenter.
        intent.putExtra(NewPointSearchStandardDetailActivity.mPointId,mPointId);
        intent.putExtra(NewPointSearchStandardDetailActivity.mTaskId,bean.getTaskID());
        intent.putExtra(NewPointSearchStandardDetailActivity.mTaskType,bean.getTaskType());
        startActivity(intent);
    }

    @Override
    public void onItemClick(PointCheckingHistoryBean bean) {
        // Taps go through the presenter, which decides whether and how to navigate.
        presenter.showHistoryDetail(bean);
    }

    @Override
    public void finish() {
        // The agent is told about the finish only after the framework call has run.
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
        // Resume tracing wraps super.onResume so its duration is measured.
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        // Start tracing wraps super.onStart in the same way.
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // The agent is notified after the framework stop completes.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
