/*
 * Shows the pass-handling records of one item as a pull-to-refresh list, with an empty-state
 * placeholder when there is nothing to show. onCreate inflates the layout, builds a
 * PassesDetailPresenterImpl around this activity and hands it the launching intent; the class
 * implements PassesListView so the presenter can call back into it. Each resume and each pull-down
 * calls presenter.loadPasses. getDecoratePassesList runs the network request, parses the reply and
 * gives the records to presenter.showPasses. setPlanList and addPlanList replace or extend the
 * adapter's rows, and the ActivityInfo and CrashTrail calls wrap the lifecycle and menu methods
 * for tracing.
 */
package tw.pelrolio.android.ui.Decorate;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.DecoratePassesAdapter;
import tw.pelrolio.android.bean.Decorate.DecoratePassesBean;
import tw.pelrolio.android.databinding.ActivityDecoratePassesListBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.PassesDetailPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.PassesDetailPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.PassesListView;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 出入证办证信息列表
 */
@Instrumented
public class PassesDetailActivity extends BaseActivity implements PassesListView {

    /**
     * Public, static and not final; its value is its own name, the text mRenoID.
     */
    public static String mRenoID = "mRenoID";
    private ActivityDecoratePassesListBinding binding;
    private PassesDetailPresenter presenter;
    private DecoratePassesAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The trace start and end calls bracket the whole of onCreate, so layout inflation and
        // presenter setup fall inside the traced span.
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_decorate_passes_list);
        presenter = new PassesDetailPresenterImpl(this);
        // The binding and presenter are assigned first, so any callback the presenter makes while
        // reading the intent finds both set.
        presenter.readIntent(getIntent());

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The built-in title is blanked and the visible title goes into toolbarTitle instead, with
        // a custom up indicator taken from LayoutToDrawable.
        getSupportActionBar().setTitle("");
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.toolbarTitle.setText("出入证办证信息");
    }

    @Override
    public void initRecyclerView() {
        // The empty-state image and text are set once here; setNoContentVisible and the request's
        // onStart only toggle the layout that holds them.
        binding.noContentLayout.ivNoContent.setImageResource(R.mipmap.incident_content);
        binding.noContentLayout.tvNoContent.setText("暂无办证信息");
        adapter = new DecoratePassesAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip re-measuring itself on updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // A pull-down reloads through loadPasses, while a pull-up for more calls
        // presenter.initView; onfinish adds nothing to the library default.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadPasses();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.initView();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    /**
     * Turns the pull-up-to-load-more gesture on or off on the refresh layout.
     */
    public void setCanLoadMore(boolean enable) {
        binding.refreshLayout.setLoadMore(enable);
    }

    @Override
    public void setNoContentVisible(int code) {
        // code is a View visibility constant such as View.VISIBLE or View.GONE, passed straight
        // through.
        binding.noContentLayout.layoutNoContent.setVisibility(code);
    }

    @Override
    public void getDecoratePassesList(String renoId) {
        // Requests the pass records for renoId; the reply arrives as a JSON string whose data
        // field holds the list.
        addRequest(InspectionPlanApi.getRenoTaskPointPassDetail(renoId), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                parseResponse((String) response);
            }

            protected void parseResponse(String response) {
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // Gson parses twice: first the envelope into BaseResponseBean, then the data
                // field's string form into a list of DecoratePassesBean. When isResult is false
                // nothing is passed on and the current rows stay.
                if (bean.isResult()) {
                    List<DecoratePassesBean> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<DecoratePassesBean>>() {
                    }.getType());
                    presenter.showPasses(list);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean flag, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The progress indicator shows and the empty-state layout hides before the
                // request, so an old placeholder does not sit over the loading view.
                setProgressVisible(true);
                binding.noContentLayout.layoutNoContent.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both the refresh and the load-more animations are stopped, because the request
                // may have come from either gesture or from onResume.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setPlanList(List<DecoratePassesBean> data) {
        // Replaces the adapter's rows with data; addPlanList below appends instead.
        adapter.setPasses(data);
    }

    public void addPlanList(List<DecoratePassesBean> data) {
        adapter.appendPasses(data);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PassesDetailActivity.class);
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; any other
        // item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {

        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());

        super.onResume();
        // Loading on every resume refreshes the list each time the user returns to this screen,
        // not only on first display.
        presenter.loadPasses();

        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();

        // The home button and exit both call finish, so the trace hears of the activity finishing
        // through this one method.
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
