/*
 * Shows a pull-to-refresh list of dispatch incident reports under three tabs ("all", "my",
 * "my_dispatch"), with this Activity acting as the passive view of a presenter. onCreate injects
 * the layout and widgets through xUtils, builds a ReportListPresenter around this Activity and
 * calls its initView. Taps, pulls, load-more gestures, row clicks and every onResume are handed to
 * the presenter. The ReportListView methods here (the three list fetchers, list setters, tab
 * background setters, dialog and navigation) only touch widgets or start requests, and each
 * request's data or failure goes back to presenter.showReportList, so list decisions stay outside
 * this class.
 */
package tw.pelrolio.android.ui.Report;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportRobAdapter;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportListPresenter;
import tw.pelrolio.android.ui.Report.presenter2.ReportListView2;
import tw.pelrolio.android.ui.Report.view.ReportListView;

@ContentView(R.layout.layout_report_dispatch_single)
@Instrumented
public class ReportDispatchSingleActivity extends BaseActivity implements ReportRobAdapter.ItemClickListener, ReportListView {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    @ViewInject(R.id.rl_no_content)
    private RelativeLayout noContentLayout;

    @ViewInject(R.id.tv_my)
    private TextView myTab;

    @ViewInject(R.id.tv_all)
    private TextView allTab;

    @ViewInject(R.id.tv_my_dispatch)
    private TextView myDispatchTab;

    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refreshLayout;

    /**
     * Assigned only in initRecyclerView; setReportList, addReportList and click all dereference
     * it, so that callback must have run before any list data or row click arrives.
     */
    private ReportRobAdapter adapter;

    /**
     * Declared as ReportListView2 although a ReportListPresenter is stored, so every presenter
     * call in this class goes through the ReportListView2 methods.
     */
    private ReportListView2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Runs after super.onCreate and before initPresenter, so every @ViewInject field is
        // already set when the presenter first receives this Activity.
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter() {
        presenter = new ReportListPresenter(this);
        presenter.initView();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The action bar's own title is blanked so that only the centred toolbarTitle text is
        // shown.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        toolbarTitle.setText("报事分派");
    }

    @Override
    public void initMaterialRefresh() {
        refreshLayout.setSunStyle(true);
        refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    /**
     * Created as a field initializer, so it already exists when initMaterialRefresh registers it,
     * whatever the order of the init callbacks.
     */
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
            // Pull-down and onResume both go through refreshList, so the first page is reloaded
            // the same way in both cases.
            presenter.refreshList();
        }

        //上拉加载监听
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // The super call runs before the presenter asks for the next chunk; finishing the
            // load-more animation is left to the request observers' onFinish.
            presenter.loadMore();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    public void initRecyclerView() {
        adapter = new ReportRobAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int visible) {
        noContentLayout.setVisibility(visible);
    }

    /**
     * The three tabs share this handler; the strings passed to loadTab are the keys the
     * presenter switches on, so they must not be renamed on one side only.
     */
    @Event({R.id.tv_all, R.id.tv_my, R.id.tv_my_dispatch})
    private void myClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                presenter.loadTab("all");
                break;

            case R.id.tv_my:
                presenter.loadTab("my");
                break;

            case R.id.tv_my_dispatch:
                presenter.loadTab("my_dispatch");
                break;

            default:
                break;
        }
    }

    @Override
    public void getDispatchSingleMyList(int i) {
        // The int is passed straight to PropertyRequests; success and failure both end in
        // presenter.showReportList, and onStart/onFinish frame the request with the progress
        // indicator.
        addRequest(PropertyRequests.getUntreatedDispatching(i), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                // Unlike the other two fetchers, this one treats the response data as an already
                // typed List; the generic cast is unchecked, so only the BaseResponse type itself
                // is verified at runtime.
                onResponse((BaseResponse<List<ReportBean>>) o);
            }

            protected void onResponse(BaseResponse<List<ReportBean>> response) {
                presenter.showReportList(response.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                // A null list marks a failed request; the presenter receives it through the same
                // method as real data.
                presenter.showReportList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh animations are stopped because this method may have been triggered
                // by either pull-down or load-more, and the observer does not know which.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getDispatchSingleAllList(int i) {
        // Only the int argument varies between calls; the "dispatch" and 0 arguments are fixed for
        // this tab.
        addRequest(PropertyRequests.getUntreatedIncidents("dispatch", 0, i), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                onResponse((BaseResponse<JsonElement>) o);
            }

            protected void onResponse(BaseResponse<JsonElement> response) {
                // The data arrives as a raw JsonElement, so it is converted with Gson and a
                // TypeToken, because a plain List.class cannot carry the ReportBean element type.
                Gson gson = new Gson();
                List<ReportBean> list = gson.fromJson(response.getData(), new TypeToken<List<ReportBean>>() {
                }.getType());

                presenter.showReportList(list);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                presenter.showReportList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getDispatchSingleMyDispatchList(int i) {
        // Same observer shape as the "all" tab: JsonElement data parsed with Gson, null on
        // failure, progress and both refresh animations reset in onFinish.
        addRequest(PropertyRequests.getMineDispatching(i), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                onResponse((BaseResponse<JsonElement>) o);
            }

            protected void onResponse(BaseResponse<JsonElement> response) {
                Gson gson = new Gson();
                List<ReportBean> list = gson.fromJson(response.getData(), new TypeToken<List<ReportBean>>() {
                }.getType());

                presenter.showReportList(list);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                presenter.showReportList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The call intent is built up front but used only when CALL_PHONE has already been
                // granted; this method never requests the permission.
                Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(ReportDispatchSingleActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission the number is copied to the clipboard and a message
                    // tells the user to dial it manually, so the user can still act on a denied
                    // permission.
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                    ClipData clip = ClipData.newPlainText("报事联系电话", phone);

                    cm.setPrimaryClip(clip);

                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(intent2);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The positive button is recoloured only after show(), since AlertDialog creates its
        // buttons when shown and getButton returns null before that.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(ReportDispatchSingleActivity.this, R.color.blue_10));
    }

    @Override
    public void setReportList(List<ReportBean> list) {
        // setData replaces the list for a refresh or tab change, while addReportList appends a
        // following chunk from load-more.
        adapter.setData(list);
    }

    @Override
    public void addReportList(List<ReportBean> list) {
        adapter.addData(list);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // The presenter switches load-more off here, so the layout stops offering the pull-up
        // gesture.
        refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void setMyDispatchBg(@ColorInt int bg) {
        myDispatchTab.setBackgroundColor(bg);
    }

    @Override
    public void toDispatchSingleDetailActivity(ReportBean reportBean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a detail Activity already at the top of the stack instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDispatchSingleDetailActivity.class);
        intent.putExtra("IncidentID", reportBean.getIncidentID());
        // CommID is turned into a String with + "", so the detail screen must read the "Commid"
        // extra as a String, whereas "IncidentID" keeps its own type.
        intent.putExtra("Commid", reportBean.getCommID() + "");
        startActivity(intent);
    }

    @Override
    public void click(View v) {
        // The adapter must tag each clickable view with its row position as text; a missing or
        // non-numeric tag makes this line throw.
        int position = Integer.parseInt(v.getTag().toString());
        ReportBean report = adapter.getItem(position);
        // One listener serves both clickable parts of a row: the contact icon asks the presenter
        // to call, and the row body opens the detail screen.
        switch (v.getId()) {
            case R.id.iv_contact:
                //拨打电话
                presenter.callContact(report);
                break;

            case R.id.main_content:
                presenter.toDetail(report);
                break;

            default:
                break;
        }
    }

    public void exit() {
        // Routes through the overridden finish below, so the closing is also reported to
        // ActivityInfo.
        finish();
    }

    @Override
    public void setMyBg(int color) {
        myTab.setBackgroundColor(color);
    }

    @Override
    public void setAllBg(int color) {
        allTab.setBackgroundColor(color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportDispatchSingleActivity.class);
        // The toolbar's home arrow closes this screen instead of navigating up through the parent
        // chain.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        Log.e("onStart", "onStart");
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        Log.e("onResume", "onResume");
        // Refreshing on every resume reloads the list when the user returns from the detail
        // screen, as well as on first display.
        presenter.refreshList();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
        // The restart is reported only after super.onRestart has run.
        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }


    @Override
    public void finish() {
        super.finish();
        // Reported after super.finish so every path that closes the Activity, including exit, is
        // traced.
        ActivityInfo.finishActivity(getClass().getName());
    }
}
