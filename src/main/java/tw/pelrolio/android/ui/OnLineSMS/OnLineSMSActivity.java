/*
 * Screen listing online SMS messages under three tabs, with pull-to-refresh and load-more, acting
 * as the view for OnLineSMSPresenter. User actions go to the presenter: tab selection to
 * switchTab, pulls to refresh and loadMore, and row taps to onSMSSelected. The presenter asks for
 * data through getOnLineSMSList, which issues the request and reports success data or null on
 * failure back to onSMSListLoaded. The presenter then fills the list through setOnLineSMSList,
 * addOnLineSMSList and the visibility setters. Lifecycle methods are wrapped with ActivityInfo
 * calls for the APM agent's tracing.
 */
package tw.pelrolio.android.ui.OnLineSMS;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.OnLineSMS.OnLineSMSAdapter;
import tw.pelrolio.android.databinding.ActivityOnlineSmsBinding;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnLineSMS.presenter.OnLineSMSPresenterContract;
import tw.pelrolio.android.ui.OnLineSMS.presenter.impl.OnLineSMSPresenter;
import tw.pelrolio.android.ui.OnLineSMS.view.OnLineSMSView;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

@Instrumented
public class OnLineSMSActivity extends BaseActivity implements OnLineSMSAdapter.OnItemClickListener,OnLineSMSView{
    private ActivityOnlineSmsBinding binding;
    private OnLineSMSPresenterContract presenter;
    private OnLineSMSAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace start and end bracket all of onCreate, so setup time is included in the
        // measured span.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The view methods dereference binding, so it is assigned before the presenter is created
        // and initialised.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_sms);
        presenter = new OnLineSMSPresenter(this);
        presenter.init();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The built-in title is blanked because the toolbarTitle text view shows the title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.toolbarTitle.setText("在线短信");
    }

    @Override
    public void initTabLayout() {
        // The add order fixes the positions 0, 1 and 2 that switchTab receives; reordering these
        // lines changes which list each position loads.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("7天内未读短信"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已读短信"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已发送短信"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection is forwarded, so tapping the current tab again does not reload.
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
    public void initRecyclerView() {
        adapter = new OnLineSMSAdapter(this,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initRefreshView() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new com.cjj.MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Keeps the listener's base handling, then asks the presenter for the next page.
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void getOnLineSMSList(int state, int startIndex, int pageSize) {
        // state, startIndex and pageSize are passed straight to the request; the paging values
        // come from the presenter.
        addRequest(PropertyRequests.getMessageList(state, startIndex, pageSize), new RequestObserver<BaseResponse<List<OnLineSMSBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<OnLineSMSBean>> response) {
                presenter.onSMSListLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean error, String msg) {
                showMsg(msg);
                // On failure the message is shown, then null is reported, so the presenter handles
                // both outcomes through the same callback.
                presenter.onSMSListLoaded(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both indicators are closed because the observer cannot tell whether a refresh or
                // a load-more started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setOnLineSMSList(@Nullable List<OnLineSMSBean> beans) {
        // setList replaces the rows for a fresh load, while addOnLineSMSList appends a further
        // page.
        adapter.setList(beans);
    }

    @Override
    public void addOnLineSMSList(@Nullable List<OnLineSMSBean> beans) {
        adapter.addList(beans);
    }

    @Override
    public void setLoadMore(boolean noMoreData) {
        binding.refreshLayout.setLoadMore(noMoreData);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContentLayout.noContentView.setVisibility(visibility);
    }

    @Override
    public void toOnLineSMSDetail(@NonNull OnLineSMSBean bean) {
        Intent intent = new Intent();
        // The SINGLE_TOP flag reuses an existing web view screen if it is already on top. The
        // receiver must read the bean under the "OnLineSMSBean" key.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("OnLineSMSBean", bean);
        startActivity(intent);
    }

    @Override
    public void onItemClick(@Nullable OnLineSMSBean bean) {
        // The bean may be null; deciding what to do with it is left to the presenter.
        presenter.onSMSSelected(bean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,OnLineSMSActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and consumes the event, so the tracing finish() override runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Refreshing on every resume, including the first one after onCreate, reloads the list
        // when returning from the detail screen.
        presenter.refresh();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();
        // The trace call comes after super.finish(), so it records the finish once the framework
        // has been told.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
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
