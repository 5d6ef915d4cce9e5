/*
 * Lets the user pick one ProcessBean from a list fetched from the server and hands it back to the
 * caller as an activity result. onCreate binds the layout and gives the launching Intent to a
 * ProcessPresenter that works with this activity through ProcessContract.View2. getFlowList
 * fetches and parses the list and passes it to presenter.onListLoaded, and setList fills the
 * adapter; a tapped row goes through onClick to presenter.onItemSelected. setResult puts the
 * chosen bean under the mProcessBean key with RESULT_OK and finishes. The Home item and the back
 * key both go to presenter.onBack instead of finishing directly.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.SelectFlowAdapter;
import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.databinding.ActivitySelectFlowBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ProcessContract;
import tw.pelrolio.android.ui.Report.presenter.ProcessPresenter;

@Instrumented
public class SelectFlowActivity extends BaseActivity implements SelectFlowAdapter.OnItemClickListener, ProcessContract.View2 {

    public static final String mCommId = "mCommId";
    //选择的流程
    public static final String mProcessBean = "mProcessBean";

    private ActivitySelectFlowBinding binding;
    private ProcessContract.Presenter presenter;
    private SelectFlowAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace spans super.onCreate, the layout binding and the presenter's handling of the
        // Intent.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is set before the presenter is built so that any callback made from
        // onIntentReceived can use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_flow);
        presenter = new ProcessPresenter(this);
        presenter.onIntentReceived(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // requireNonNull throws at once if the activity has no support action bar, instead of
        // failing on a later call.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("选择流程");
    }

    @Override
    public void initRecycleView() {
        // This activity is passed twice, once as the Context and once as the row click listener
        // that receives onClick.
        adapter = new SelectFlowAdapter(this, this);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.listRecycler.setHasFixedSize(true);
        binding.listRecycler.setAdapter(adapter);
    }

    @Override
    public void getFlowList(String unused) {
        addRequest(PropertyRequests.getWorkFlowInfoSettingList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                // The response arrives as a raw String and is parsed by hand, first into the
                // BaseResponseBean envelope.
                BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                if (bean.isResult()) {
                    // The data is turned into a string and parsed again; the TypeToken carries the
                    // List<ProcessBean> element type, which a plain class literal cannot express.
                    List<ProcessBean> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<ProcessBean>>() {
                    }.getType());
                    presenter.onListLoaded(list);
                } else {
                    // When isResult is false the data itself is shown as the message text.
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // Unlike the list screens, no empty-state view is touched; only the progress
                // indicator is toggled.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });

    }

    @Override
    public void setList(List<ProcessBean> list) {
        adapter.setList(list);
    }

    @Override
    public void setResult(ProcessBean bean) {
        Intent intent = new Intent();
        // The bean is stored under the mProcessBean key, the key the caller reads back; this
        // putExtra overload requires ProcessBean to be Parcelable or Serializable.
        intent.putExtra(mProcessBean, bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onClick(ProcessBean bean) {
        // A tap is not turned into a result here; the presenter decides and may answer through
        // setResult.
        presenter.onItemSelected(bean);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(menuItem, SelectFlowActivity.class);
        // Home is routed to presenter.onBack, and true is returned for every item, so none reaches
        // super.onOptionsItemSelected.
        if (menuItem.getItemId() == android.R.id.home) {
            presenter.onBack();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed and goes to the presenter, so the default back handling is
        // skipped. Every other key is passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // super.finish runs first, then ActivityInfo records it, whether the finish came from
        // setResult, exit or elsewhere.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause and stop after super.onStop.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // resumeActivity and endResumeTrace enclose super.onResume so its work is timed.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // The start trace is keyed by the simple class name, unlike the fully qualified name used
        // in the other ActivityInfo calls.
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
