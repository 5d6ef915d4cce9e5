/*
 * Lists rectification work orders on two tabs, in progress and completed, in a paged RecyclerView
 * with pull-to-refresh and load-more. An InspectionReformListPresenter built with this activity
 * holds the tab mode and paging state. It calls back through the InspectionReformListView methods
 * to set up the views, replace or append list items, and request a page. Each page request reads
 * the Result, data and PageCount keys and hands the raw data string and page count to the
 * presenter. A tapped item goes to the presenter, which may open the detail screen through
 * toInspectionReformDetailActivity.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.ReformListAdapter;
import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.databinding.ActivityInspectionReformBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.ReformPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionReformListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionReformListView;
import tw.pelrolio.android.util.DensityUtil;

@Instrumented
public class InspectionReformActivity extends BaseActivity implements ReformListAdapter.OnItemClickListener, InspectionReformListView {
    private ReformPresenter presenter;
    private ActivityInspectionReformBinding binding;
    private ReformListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_reform);
        presenter = new InspectionReformListPresenter(this);
        // init() runs here and refresh() runs again in onResume, so the first launch reaches the
        // presenter twice.
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("处理中工单");
    }

    @Override
    public void initTablayout() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.main_bottom_select));
        binding.tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dip2px(this, 2.0F));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.main_bottom_select));
        // The first tab added (in-progress orders) gets position 0 and the second (completed
        // orders) position 1; these positions are what setMode receives.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("处理中工单"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已完成工单"));
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab does not call setMode; only later tab changes do.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.setMode(tab.getPosition());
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
        // This activity is both the adapter's context and its click listener, so item taps arrive
        // in onclick below.
        adapter = new ReformListAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The fixed-size hint means list content changes do not resize the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-up load-more asks the presenter for the next page, while pull-down refresh
                // goes to presenter.refresh().
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void setList(List<InspectionReformBean> list) {
        adapter.setList(list);
    }

    @Override
    public void addList(List<InspectionReformBean> list) {
        adapter.addList(list);
    }

    @Override
    public void toInspectionReformDetailActivity(int state, InspectionReformBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(InspectionReformActivity.this, InspectionReformDetailActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("InspectionReformBean", bean);
        startActivity(intent);
    }

    @Override
    public void rectificationList(int ListCount, int PageNo, int completeState) {
        // The arguments are the page size, the page number and the completion state taken from the
        // current tab mode.
        addRequest(InspectionPlanApi.getRectificationList(ListCount, PageNo, completeState), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                parseRectificationList((String) data);
            }

            protected void parseRectificationList(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Reads all three keys before checking Result, so a response missing any of
                    // them, PageCount included, goes to the catch block.
                    boolean Result = jsonObject.getBoolean("Result");
                    String Data = jsonObject.getString("data");
                    int Pagecount = jsonObject.getInt("PageCount");
                    // On success the data value is passed as a raw string with the total page
                    // count; the presenter parses it. On failure the same data value is shown as
                    // the message.
                    if (Result) {
                        presenter.setReformList(Data, Pagecount);
                    } else {
                        showMsg(Data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showMsg(data);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                // A request failure gives the presenter a null list and zero pages, so it can
                // reset its paging.
                presenter.setReformList(null, 0);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh indicators are stopped on every finish, whichever gesture started
                // the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void onclick(InspectionReformBean bean) {
        // The tapped item goes to the presenter, not straight to a new screen; the presenter
        // decides what follows.
        presenter.setReform(bean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, InspectionReformActivity.class);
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
        // Reloads from the presenter on every resume, so changes made on the detail screen show
        // after returning.
        presenter.refresh();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();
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
