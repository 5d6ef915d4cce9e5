/*
 * Lists incidents that are waiting to be closed, with a "mine" and an "all" tab, pull-down
 * refresh, pull-up paging, row clicks that open a detail screen and a dialog for phoning a
 * contact. The activity builds a ReportCloseListPresenter and acts as its view. Taps, refreshes
 * and resumes are forwarded to the presenter, which calls back through getReportCloseList,
 * setList, addList, setCanLoadMore and the navigation methods. getReportCloseList parses the raw
 * JSON reply itself and gives the parsed list to presenter.showCloseList; a false Result shows the
 * server message and closes the screen.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportCloseAdapter;
import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.databinding.TabRefreshBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportCloseListPresenter;
import tw.pelrolio.android.ui.Report.presenter2.ReportCloseView;
import tw.pelrolio.android.ui.Report.view.ReportCloseView2;

@Instrumented
public class ReportCloseActivity extends BaseActivity implements ReportCloseAdapter.ReportCloseListener, ReportCloseView2 {

    private TabRefreshBinding binding;
    /**
     * Although typed ReportCloseView, this field holds the presenter, not a view.
     */
    private ReportCloseView presenter;
    private ReportCloseAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_close);
        presenter = new ReportCloseListPresenter(this);
        // initView comes after binding is set because the presenter may call the init methods
        // here, and those use binding.
        presenter.initView();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitle.toolbar);//设置 ActionBar
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeTitle.tvTitle.setText("报事关闭");
    }

    @Override
    public void initTabLayout() {
        // The tab order matters: position 0 maps to query type 1 and position 1 to query type 2 in
        // the listener below.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("我的工单"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("全部工单"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping the second tab gives position 1, which calls
                // setQueryType(2); reselecting the current tab does nothing.
                switch (tab.getPosition()) {
                    case 0: {
                        presenter.setQueryType(1);
                        break;
                    }
                    case 1: {
                        presenter.setQueryType(2);
                        break;
                    }
                    default:
                        break;
                }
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
        adapter = new ReportCloseAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // The default animator animates rows added by appendReports during paging.
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        binding.refresh.setSunStyle(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout view) {
                presenter.loadList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // A pull-up asks the presenter for the next page, which arrives through addList
                // rather than replacing the list.
                presenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void setCanLoadMore(boolean can) {
        // The presenter turns pull-up paging off when no more pages remain, for example after a
        // short page.
        binding.refresh.setLoadMore(can);
    }

    @Override
    public void setList(List<ReportCloseBean> list) {
        // setList replaces the adapter's rows and is meant for a first load or refresh, while
        // addList below appends a page.
        adapter.setReports(list);
    }

    @Override
    public void addList(List<ReportCloseBean> list) {
        adapter.appendReports(list);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        binding.includeNoContent.rlNoContent.setVisibility(visible);
    }


    @Override
    public void click(ReportCloseBean bean) {
        presenter.showClose(bean);
    }

    @Override
    public void callPhone(String phone) {
        presenter.callPhone(phone);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Each resume reloads from the start, so closures made on the detail screen show up on
        // return.
        presenter.loadList();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    /**
     * The delayed runnable in parseReportCloseList calls exit, as does the up arrow.
     */
    public void exit() {
        finish();
    }

    @Override
    public void getReportCloseList(String paramters, int max, int pad, int flag) {
        addRequest(PropertyRequests.getReportCloseList(paramters, max, pad, flag), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                // Unlike the other requests in this package, this one returns the raw JSON string,
                // which is parsed below.
                String jString = (String) response;
                parseReportCloseList(jString);
            }

            protected void parseReportCloseList(String response) {
                // These defaults matter only for the catch path, which returns early after showing
                // a parse-failure message.
                String data = "";
                boolean Result = false;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean and getString throw JSONException when "Result" or "data" is
                    // missing, which sends the reply to the catch block.
                    Result = jsonObject.getBoolean("Result");
                    data = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                    showMsg("数据解析失败");
                    return;
                }
                if (Result) {
                    Gson gson = new Gson();
                    // When Result is true, data is expected to be the JSON text of a
                    // ReportCloseBean array, which Gson turns into a list.
                    List<ReportCloseBean> reportCloseList = gson.fromJson(data, new TypeToken<List<ReportCloseBean>>() {
                    }.getType());
                    presenter.showCloseList(reportCloseList);
                } else {
                    // When Result is false, data carries the server's message; it is shown and the
                    // screen closes after 1000 ms.
                    showMsg(data);
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                binding.includeNoContent.rlNoContent.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both the refresh and load-more animations are stopped, because either gesture
                // may have started this request.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toReportCloseDetailActivity(String commId, String incidentId, int canClose, boolean isAll) {
        Intent tent = new Intent();
        tent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        tent.setClass(this, ReportCloseDetailActivity.class);
        // The detail activity must read these exact keys, including the lowercase "commid" and the
        // capitalised "IncidentId".
        tent.putExtra("commid", commId);
        tent.putExtra("IncidentId", incidentId);
        tent.putExtra("canClose", canClose);
        tent.putExtra("IsAll", isAll);
        startActivity(tent);
    }

    @Override
    public void showCallDialog(final String phone) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("拨打:" + phone + "?");
        dialog.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (phone)));
                // If the call permission is not granted, the number is copied to the clipboard
                // with a message instead of starting the call.
                if (ActivityCompat.checkSelfPermission(ReportCloseActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();//显示
        // The button colours are set after show(), because AlertDialog.getButton returns null
        // until the dialog has been shown.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));//设置按钮颜色
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));//设置按钮颜色
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MenuItem menuItem = item;
        CrashTrail.getInstance().onOptionsItemSelectedEnter(menuItem, ReportCloseActivity.class);
        boolean onOptionsItemSelected;
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through exit, which runs this class's finish and so also reports
            // the close to the tracing agent.
            exit();
            onOptionsItemSelected = true;
        } else {
            onOptionsItemSelected = super.onOptionsItemSelected(item);
        }
        return onOptionsItemSelected;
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
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
