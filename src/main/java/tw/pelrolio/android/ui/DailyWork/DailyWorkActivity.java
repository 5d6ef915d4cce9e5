/*
 * Shows the daily-work menu: xUtils injects the layout and views, a presenter builds a
 * three-column grid, and item clicks go back to the presenter, which calls the navigation methods
 * here. Every navigation method starts its target screen with FLAG_ACTIVITY_SINGLE_TOP. Two
 * permission checks, for meter reading and customer search, send a PropertyRequests call through a
 * RequestObserver that shows progress while it runs and parses a JSON reply with Result and data.
 * The integer data goes to the presenter, or the data text is shown as a message. Lifecycle
 * callbacks are wrapped in ActivityInfo and AppStaticUtils tracing and log each stage, and both
 * back and toolbar home finish the screen.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.main.MainAdapter;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.DailyWork.presenter.DailyWorkPresenter;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.DailyWorkPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.DailyWorkView;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Search.CommunicationSearchActivity;
import tw.pelrolio.android.ui.Search.ComplainSearchActivity;
import tw.pelrolio.android.ui.Search.CustomerSearchActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchActivity;
import tw.pelrolio.android.ui.Search.MaterialSearchActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

/**
 * 选择日常工作UI
 */
@ContentView(R.layout.layout_daily_work)
@Instrumented
public class DailyWorkActivity extends BaseActivity implements MainAdapter.OnItemClickListener, DailyWorkView {

    /**
     * These fields are filled by x.view().inject in onCreate and stay null before that call.
     */
    @ViewInject(R.id.toolbar) private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title) private TextView toolbarTitle;

    @ViewInject(R.id.rv_main) private RecyclerView recyclerView;

    /**
     * Created in initRecyclerView, which must run before setDailyWorkEntity uses it.
     */
    private MainAdapter adapter;

    private DailyWorkPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before the presenter is created and started, so the toolbar and list
        // fields are set by the time the view methods that use them are called. The ActivityInfo
        // calls bracket the whole body for tracing.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate","onCreate");
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void initPresenter() {
        // The activity passes itself as the view, so the presenter drives setup and navigation
        // through the DailyWorkView methods.
        presenter = new DailyWorkPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void initActionBar() {
        // The built-in title is blanked and the visible title goes into the custom TextView. The
        // up icon comes from the inherited LayoutToDrawable.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        toolbarTitle.setText("日常工作");
    }

    @Override
    public void initRecyclerView() {
        adapter = new MainAdapter(this, this);
        // Three columns. How many spans each item takes is decided by GridSpanSizeLookup, which is
        // given both the adapter and the manager.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, manager));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setDailyWorkEntity(List<MainBean> data) {
        adapter.setData(data);
    }

    @Override
    public void toReportIndoorActivity() {
        // Each navigation method builds an explicit intent with FLAG_ACTIVITY_SINGLE_TOP, so an
        // instance already at the top of the task is reused rather than stacked again.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportIndoorActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportPublicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportPublicActivity.class);
        startActivity(intent);
    }

    public void toWebView(String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // The address is passed under the "Url" extra key.
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    @Override
    public void toParkSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ParkSearchActivity.class);
        startActivity(intent);
    }

    public void toMaterialSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialSearchActivity.class);
        startActivity(intent);
    }

    public void toPointSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PointSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toCustomerSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CustomerSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportSearchActivity(boolean isComplaints) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportSearchActivity.class);
        // The flag travels as the "isComplaints" boolean extra.
        intent.putExtra("isComplaints", isComplaints);
        startActivity(intent);
    }

    public void toComplainSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ComplainSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EquipmentSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toOaWorkActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, OaWorkActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMeterReaderRoomActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MeterReaderRoomActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMeterAreaActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MeterAreaActivity.class);
        startActivity(intent);
    }

    @Override
    public void getCanMeterRead(final int type) {
        // type is final so the callback can hand it back to the presenter together with the
        // returned integer. A Result of false means data holds a message to show. JSON errors are
        // only logged, and network failures show the observer's message.
        addRequest(PropertyRequests.canMeterRead(type), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                parseResponse((String) data);
            }

            protected void parseResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getBoolean("Result")) {
                        presenter.handleMeterRead(jsonObject.getInt("data"), type);
                    } else {
                        showMsg(jsonObject.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The progress indicator stays on from onStart until onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getCanSearchtCust() {
        // Works like getCanMeterRead, but without a type: only the integer data reaches
        // handleCustSearch.
        addRequest(PropertyRequests.canSearchCust(), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                parseResponse((String) data);
            }

            protected void parseResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getBoolean("Result")) {
                        presenter.handleCustSearch(jsonObject.getInt("data"));
                    } else {
                        showMsg(jsonObject.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void toJobLogActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, JobLogActivity.class);
        startActivity(intent);
    }

    @Override
    public void toCommunicationSearchActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CommunicationSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(MainInfoBean bean) {
        // Adapter clicks are forwarded to the presenter, which decides which screen to open.
        presenter.onItemClick(bean);
    }

    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // CrashTrail records the menu selection before it is handled; only the home item finishes
        // the screen and consumes the event.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, DailyWorkActivity.class);
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on ACTION_DOWN and consumed, so it always finishes the screen through
        // exit.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStart() {
        // Each lifecycle override wraps its super call between the matching ActivityInfo start and
        // end trace calls.
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        Log.e("onStart","onStart");
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        Log.e("onResume","onResume");
        // The presenter is resumed after super.onResume, each time the screen comes back to the
        // foreground.
        presenter.resume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        Log.e("onPause","onPause");
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart","onRestart");
        // The restart is reported to AppStaticUtils only after super.onRestart has run.
        AppStaticUtils.onAppRestart(this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","onDestroy");
    }

    @Override
    public void finish() {
        super.finish();
        // The finish is reported to ActivityInfo after super.finish, and this covers both the back
        // and home paths.
        ActivityInfo.finishActivity(this.getClass().getName());
    }
}
