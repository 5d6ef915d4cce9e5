/*
 * Shows a paged, refreshable list of incident reports found by a search, and opens one report's
 * detail on click. onCreate builds a ReportSearchPresenter around this activity and passes it the
 * launch intent. The presenter then reaches the view through JhReportSearchView callbacks. search
 * and getSearchMyList post requests whose JSON replies carry a Result flag and a data field. On
 * true, data goes to presenter.parseReports; on false, it is shown as a message. Rows reach the
 * adapter through setList or addList. When VERSION_TYPE starts with "zhangtai", a count panel is
 * made visible and search fills it from the reply's Count. Every lifecycle override wraps its
 * super call in ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.Search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.JhReportAdapter;
import tw.pelrolio.android.databinding.ActivityReportSearchDetailBinding;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter.impl.ReportSearchPresenter;
import tw.pelrolio.android.ui.Search.view.JhReportSearchView;

@Instrumented
public class ReportSearchDetailActivity extends BaseActivity implements JhReportAdapter.IncidentClickListener,JhReportSearchView{
    /**
     * Each key's value equals its name. Nothing in this class reads these keys, so intent senders
     * and the presenter must use exactly these strings.
     */
    public static final String reportState="reportState";
    public static final String commID="commID";
    public static final String IsUser="IsUser";
    public static final String admiUser="admiUser";
    public static final String houseKeeper="houseKeeper";
    public static final String dealState="dealState";
    public static final String isComplaints="isComplaints";
    public static final String startDate="startDate";
    public static final String endDate="endDate";
    public static final String dealUser="dealUser";// 处理人ID
    public static final String reportType="reportType";// 举报类型
    public static final String regionalPlace="regionalPlace";//地点
    public static final String roomID="roomID";//房屋编号
    public static final String mSource="mSource";//渠道
    public static final String mDuty="mDuty";//权责类型
    public static final String mBigTypeID="mBigTypeID";//问题类别
    public static final String dealStartDate="dealStartDate";//处理时限开始
    public static final String dealEndDate="dealEndDate";//处理时限结束
    private JhReportAdapter adapter;
    private ActivityReportSearchDetailBinding binding;
    /**
     * Concrete presenter created in onCreate with this activity as its view. Refresh, load-more,
     * click and parsing all go through it.
     */
    private ReportSearchPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is bound before the presenter is created, so callbacks such as initActionBar
        // and initRecyclerView find binding set.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_report_search_detail);
        presenter=new ReportSearchPresenter(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText(title);
        // The one-argument setTextSize is in scaled pixels, so this is 12sp.
        binding.titleBar.rightText.setTextSize(12);


        // Build-variant switch read from a string resource. search() repeats the same prefix test,
        // so Count is written only when these views have been made visible; otherwise they keep
        // their layout defaults.
        final String vsersionType = getString(R.string.VERSION_TYPE);
        //该版本显示工单合计
        if(vsersionType.startsWith("zhangtai")){
            binding.countLayout.setVisibility(View.VISIBLE);
            binding.countText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initRecyclerView() {
        adapter = new JhReportAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws main_recyclerview_divider between rows.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
        // The RecyclerView stops dispatching nested scroll events to its parents.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Load-more is enabled. Pulling up calls presenter.loadMore and pulling down calls
        // presenter.refresh.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The listener's default runs first, then the presenter is asked for the next
                // page.
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void setList(List<JhReportSearchBean> incidentList){
        // setItems replaces every row. Passing a later page here instead of to addList would drop
        // the rows already loaded.
        adapter.setItems(incidentList);
    }

    @Override
    public void addList(List<JhReportSearchBean> incidentList){
        // appendItems keeps the existing rows and adds these after them.
        adapter.appendItems(incidentList);
    }

    @Override
    public void toWarningDetailActivity(String commID, String IncidentID) {
        Intent intent=new Intent();
        // If the detail screen is already on top of the task, it gets the new intent instead of a
        // second instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportSearchDetailActivity.this,NewspaperInquiryDetailActivity.class);
        // Extra names are case-sensitive and must match what NewspaperInquiryDetailActivity reads.
        // The parameter commID shadows the constant here, so its value is sent under the literal
        // key "CommID".
        intent.putExtra("IncidentID",IncidentID);
        intent.putExtra("CommID",commID);
        startActivity(intent);
    }

    @Override
    public void getSearchMyList(String name, int status, int flag) {
        // The arguments are passed straight to searchMyIncidents. Its reply goes through the same
        // Result/data handling as search.
        addRequest(PropertyRequests.searchMyIncidents(name, status, flag), new RequestObserver() {
            @Override
            protected void onSuccess(Object t) {
                handleResponse((String) t);
            }

            protected void handleResponse(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // optBoolean gives false when Result is missing or not a boolean, so such a
                    // reply takes the message branch.
                    boolean result = object.optBoolean("Result");
                    // optString returns the field's text whatever its JSON type, so an array
                    // payload reaches parseReports as its JSON text.
                    String message = object.optString("data");

                    if (result) {
                        presenter.parseReports(message);
                    } else {
                        showMsg(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Ends both the refresh and the load-more animations, so neither stays visible
                // whichever gesture led to this request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * All 19 arguments are forwarded in the same order to searchIncidents. Most are Strings, so a
     * swapped pair still compiles but sends the wrong filter.
     */
    @Override
    public void search(String reportState, String commID, String IsUser, String admiUser, int dealState, boolean isComplaints,
                       String startDate, String endDate, String dealUser, String reportType, String regionalPlace,
                       String roomID, String houseKeeper, String mSource, String mDuty, String mBigTypeID,
                       int pageIndex, int pageSize, String type) {
        addRequest(PropertyRequests.searchIncidents(
                reportState,commID,IsUser,admiUser,dealState,isComplaints,startDate,endDate,dealUser,
                reportType,regionalPlace,roomID,houseKeeper,mSource,mDuty,mBigTypeID,pageIndex,pageSize,type
        ), new RequestObserver() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Object t) {
                handleResponse((String) t);
            }

            @SuppressLint("SetTextI18n")
            protected void handleResponse(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    boolean result = object.optBoolean("Result");
                    String message = object.optString("data");

                    // The count is read before Result is checked, so the total updates even on a
                    // reply whose Result is false.
                    final String vsersionType = getString(R.string.VERSION_TYPE);
                    //该版本显示工单合计
                    if(vsersionType.startsWith("zhangtai")) {
                       // getInt throws when Count is missing or not a number. The total is then
                       // not updated, and the Result handling below still runs. A
                       // Count of 37 shows "合计:37条工单".
                       try {
                           int count= object.getInt("Count");
                           binding.countText.setText("合计:"+count+"条工单");
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                    }
                    // Same branch as getSearchMyList: data is parsed into rows on success and
                    // shown as text otherwise.
                    if (result) {
                        presenter.parseReports(message);
                    } else {
                        showMsg(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // As in getSearchMyList, both indicators are stopped along with the progress view.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,ReportSearchDetailActivity.class);
        boolean returnValue=true;
        // Home closes the screen and returns true. Other items return whatever the superclass
        // decides.
        if(item.getItemId()==android.R.id.home){
            finish();
        }else{
            returnValue =super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    public void onClick(String arg) {
        // Item clicks from the adapter are routed to presenter.openDetail with the adapter's
        // argument.
        presenter.openDetail(arg);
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
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // The stop hook runs after super.onStop and takes no class name.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
