/*
 * Lists report orders that can be grabbed, under a "my" tab and an "all" tab, with pull to refresh
 * and paging handled by a presenter. Views are bound by annotation injection in onCreate, after
 * which the presenter is created and initialised. The presenter calls back to set or append rows,
 * set tab colours, toggle the empty state, open details or offer a call. Both fetch methods end by
 * handing a list to presenter.showList, or null on failure. Row clicks arrive through click, which
 * finds the row from the tag on the clicked view.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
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
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.adapter.report.ReportRobAdapter;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.RobSingleListPresenterImpl;
import tw.pelrolio.android.ui.Report.presenter.RobSingleListPresenter;
import tw.pelrolio.android.ui.Report.view.ReportRobSingleListView;

/**
 * The ContentView annotation names the layout that x.view().inject inflates and binds, in place of
 * a setContentView call.
 */
@ContentView(R.layout.layout_report_rob_single)
@Instrumented
public class ReportRobSingleActivity extends BaseActivity
        implements ReportRobAdapter.ItemClickListener, ReportRobSingleListView {

    /**
     * Each ViewInject field stays null until x.view().inject(this) runs in onCreate and binds it
     * by id.
     */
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
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refreshLayout;
    private ReportRobAdapter adapter;
    private RobSingleListPresenter presenter;
    /**
     * Created with the activity but only reads presenter when a gesture fires, by which time
     * onCreate has assigned it.
     */
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        /**
         * 下拉刷新
         */
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            presenter.reload();
        }
        // 上拉加载

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            presenter.loadMore();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(ReportRobSingleActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Injection must come before initPresenter, since view callbacks reached from
        // presenter.init use the injected widgets.
        x.view().inject(this);
        initPresenter();
        ActivityInfo.endTraceActivity(ReportRobSingleActivity.this.getClass().getName());
    }

    private void initPresenter() {
        presenter = new RobSingleListPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        toolbarTitle.setText("报事抢单");
    }

    @Override
    public void initRecyclerView() {
        adapter = new ReportRobAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The Event annotation routes clicks on both tab views to this private method during
     * injection; the text passed tells the presenter which list to show.
     */
    @Event({R.id.tv_all, R.id.tv_my})
    private void myClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                presenter.switchTab("all");
                break;
            case R.id.tv_my:
                presenter.switchTab("my");
                break;
        }
    }

    @Override
    public void setReportList(List<ReportBean> reports) {
        adapter.setData(reports);
    }

    @Override
    public void setMyBg(int color) {
        myTab.setBackgroundColor(color);
    }

    @Override
    public void setAllBg(int color) {
        allTab.setBackgroundColor(color);
    }

    /**
     * Asks before dialling; both buttons get the blue_10 colour once the dialog is shown.
     */
    @Override
    public void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                // ACTION_CALL needs CALL_PHONE; when it is not granted, the number is copied to
                // the clipboard with a hint and the method returns before starting a call.
                Intent phoneintent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                //开启系统拨号器
                if (ActivityCompat.checkSelfPermission(ReportRobSingleActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context
                            .CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    return;
                }
                startActivity(phoneintent);
                di.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton only returns buttons after show has created them, which is why colouring
        // follows dialog.show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this,
                R.color.blue_10));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this,
                R.color.blue_10));
    }

    /**
     * Opens the detail screen with just the incident id and community id; SINGLE_TOP avoids a
     * duplicate when it is already on top.
     */
    @Override
    public void toRobSingleDetailActivity(ReportBean reportBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportRobSingleDetailActivity.class);
        intent.putExtra("IncidentID", reportBean.getIncidentID());
        // Appending "" turns the community id into text, so the extra has the same String type the
        // order pool screen sends under the Commid key.
        intent.putExtra("Commid", reportBean.getCommID() + "");
        startActivity(intent);
    }

    @Override
    public void initMaterialRefresh() {
        refreshLayout.setSunStyle(true);
        refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    /**
     * Fetches the current user's grab orders for the given type; here the response already arrives
     * as a typed list.
     */
    @Override
    public void getRobSingleMyList(int type) {
        addRequest(PropertyRequests.getUntreatedRobOrders(type), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse(((BaseResponse<List<ReportBean>>) o));
            }

            protected void handleResponse(BaseResponse<List<ReportBean>> response) {
                presenter.showList(response.getData());
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                // A failure passes null to the presenter and shows no message, leaving the empty
                // state to the presenter.
                presenter.showList(null);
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


    /**
     * Fetches every untreated incident for the robsingle category; this reply carries raw JSON
     * that is converted here rather than by the request layer.
     */
    @Override
    public void getRobSingleAllList(int type) {
        addRequest(PropertyRequests.getUntreatedIncidents("robsingle", 0,
                type), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse(((BaseResponse<JsonElement>) o));
            }

            protected void handleResponse(BaseResponse<JsonElement> response) {
                Log.e("string", response.getData().toString());
                // Gson turns the JSON array in data into ReportBean items; for example an array of
                // three objects yields a list of three orders.
                List<ReportBean> list = new Gson().fromJson(response.getData(), new
                        TypeToken<List<ReportBean>>() {
                        }.getType());
                presenter.showList(list);
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                // On failure the list is cleared through the presenter, and the server's message
                // is shown as well.
                presenter.showList(null);
                showMsg(msg);
                Log.e("e", String.valueOf(ex.getLocalizedMessage()));
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Both the refresh and load-more animations are stopped because either gesture
                // could have started this request.
                setProgressVisible(false);
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void addReportList(List<ReportBean> reports) {
        adapter.addData(reports);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void setNoContentVisible(int visiable) {
        noContentLayout.setVisibility(visiable);
    }

    /**
     * Shared handler for clicks inside a row; the clicked view's tag must hold the row position as
     * a decimal integer, or parseInt throws.
     */
    @Override
    public void click(View v) {
        int position = Integer.parseInt(v.getTag().toString());
        ReportBean mData = adapter.getItem(position);
        // The row body opens the detail screen; the contact icon starts the call flow for that
        // row's order.
        switch (v.getId()) {
            case R.id.main_content:
                presenter.openDetail(mData);
                break;
            case R.id.iv_contact:
                presenter.callPhone(mData);
                break;
        }
    }

    public void exit() {
        finish();
    }

    /**
     * Only the home arrow is handled here, closing the screen; every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportRobSingleActivity.class);
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(ReportRobSingleActivity.this.getClass().getName());
        super.onStart();
        Log.e("onStart", "onStart");
        ActivityInfo.endStartTrace(ReportRobSingleActivity.this.getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(ReportRobSingleActivity.this.getClass().getName(), ReportRobSingleActivity.this.getClass().getName());
        super.onResume();
        Log.e("onResume", "onResume");
        // The list is reloaded on every resume, including the first one after onCreate, so
        // returning from a detail screen shows current data.
        presenter.reload();
        ActivityInfo.endResumeTrace(ReportRobSingleActivity.this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(ReportRobSingleActivity.this.getClass().getName());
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
        // Reports a restart to the tracing helper after the system restart handling.
        AppStaticUtils.onAppRestart(ReportRobSingleActivity.this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    /**
     * Records the finish with the tracing agent after the system finish, covering both exit and
     * the back arrow.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(ReportRobSingleActivity.this.getClass().getName());
    }
}
