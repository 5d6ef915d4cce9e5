/*
 * Shows a paged pool of work orders under three sort tabs, and hands every decision to a presenter
 * built in onCreate. The activity implements both the view interface the presenter drives and the
 * adapter's action listener. User events (tab switches, row taps, contact taps, pull to refresh,
 * load more) go to the presenter. The presenter calls back to fetch a page, fill or extend the
 * list, toggle the empty state or load-more, show dialogs, or open a detail screen. The bound
 * layout, the presenter and the adapter are shared by all these callbacks.
 */
package tw.pelrolio.android.ui.Report;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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

import tw.pelrolio.android.R;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.report.ReportAdapter;
import tw.pelrolio.android.databinding.DialogLayoutBinding;
import tw.pelrolio.android.databinding.ActivityReportOrderPoolBinding;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportOrderPoolPresenterImpl;
import tw.pelrolio.android.ui.Report.presenter.ReportOrderPoolPresenter;
import tw.pelrolio.android.ui.Report.view.ReportOrderPoolView;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * Screen for the order pool; the annotation and the ActivityInfo calls in the lifecycle methods
 * feed a tracing agent and do not change screen behaviour.
 */
@Instrumented
public class ReportOrderPoolActivity extends BaseActivity implements ReportAdapter
        .ReportActionListener, ReportOrderPoolView {
    /**
     * Generated binding for activity_report_order_pool; every view callback below reaches widgets
     * through it, so it must be set before any of them run.
     */
    private ActivityReportOrderPoolBinding binding;
    /**
     * Receives every user event and decides what the screen shows; created once in onCreate and
     * kept for the activity's life.
     */
    private ReportOrderPoolPresenter presenter;
    /**
     * Holds the rows on screen; built empty in initRecyclerView and then filled by
     * setOrderPoolList or extended by addOrderPoolList.
     */
    private ReportAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace start and end calls bracket the whole creation so the measured time covers
        // layout inflation and presenter setup.
        ActivityInfo.startTraceActivity(ReportOrderPoolActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is bound before the presenter exists, so any view method reached from
        // presenter.init already finds binding set.
        binding = DataBindingUtil.setContentView(this, R.layout
                .activity_report_order_pool);
        presenter = new ReportOrderPoolPresenterImpl(this);
        presenter.init();
        ActivityInfo.endTraceActivity(ReportOrderPoolActivity.this.getClass().getName());
    }

    @Override public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.toolbarTitle.setText("工单池");
    }

    @Override
    public void initTabLayout() {
        // Tabs are added in this order, so getPosition reports 0 for location, 1 for project and 2
        // for time, and the presenter maps those indexes to a query.
        binding.myTab.addTab(binding.myTab.newTab().setText("按位置"));
        binding.myTab.addTab(binding.myTab.newTab().setText("按项目"));
        binding.myTab.addTab(binding.myTab.newTab().setText("按时间"));
        binding.myTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Left empty, so tapping the current tab again does not trigger a reload; only pulling
            // down refreshes the same tab.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override public void initRecyclerView() {
        // The adapter starts with a null list and this activity as its action listener, so row
        // taps come back as onOrderSelect and callContact.
        adapter = new ReportAdapter(this, null, this);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        binding.rvMain.addItemDecoration(
                new DividerItemDecoration(this, R.drawable
                        .main_recyclerview_divider));
        binding.rvMain.setAdapter(adapter);
    }

    @Override
    public void onOrderSelect(@Nullable ReportBean data) {
        // Besides the tapped row, the presenter also gets whatever row the adapter reports from
        // findRobReport, so it can compare the two before opening a detail screen.
        presenter.onOrderClick(data, adapter.findRobReport());
    }

    @Override
    public void callContact(@Nullable String phone) {
        presenter.callPhone(phone);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.noContentLayout.setVisibility(visibility);
    }

    @Override
    public void initMaterialRefresh() {
        binding.refresh.setSunStyle(true);
        // Pull down asks the presenter for the first page again; pull up asks for the next page,
        // and setLoadMore decides whether pull up is offered at all.
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadOrders();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Runs one paged fetch and reports the outcome back to the presenter; the observer's onStart
     * and onFinish show and hide the progress indicator around the request.
     */
    @Override
    public void getOrderPoolList(int numType, String Commid, int int_PageIndex, int
            int_PageSize) {
        addRequest(PropertyRequests.getIncidentPoolList(numType, Commid, int_PageIndex,
                int_PageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                parseResult(((String) o));
            }

            // Expects a JSON object with a boolean Result, a data field and an optional
            // IsReserveAssigned flag; a reply missing Result or data throws JSONException and is
            // only logged, so the list stays as it was.
            protected void parseResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    final boolean isSuccess = jsonObject.getBoolean("Result");
                    // getString returns the value as text, whether data holds an array or a
                    // string, so Gson below receives JSON text in both cases.
                    String data = jsonObject.getString("data");
                    // Defaults to false and stays false when the key is absent or not a boolean,
                    // because the inner catch swallows that failure.
                    boolean IsReserveAssigned = false;
                    try {
                        IsReserveAssigned = jsonObject.getBoolean("IsReserveAssigned");
                    } catch (Exception e) {
                    }
                    // With Result true, data is a JSON array of orders; for example
                    // "[{...},{...}]" becomes a list of two ReportBean items passed to the
                    // presenter with the reserve flag.
                    if (isSuccess) {
                        List<ReportBean> mList = new Gson().fromJson(data,
                                new TypeToken<List<ReportBean>>() {
                                }.getType());
                        presenter.onOrdersLoaded(mList, IsReserveAssigned);
                    } else {
                        // On Result false, data carries the server's message; it is shown and the
                        // screen closes one second later, giving the message time to appear.
                        showMsg(data);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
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
                // Stops both the refresh and the load-more animation whichever one started the
                // request, since this handler cannot tell which gesture triggered it.
                setProgressVisible(false);
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setLoadMore(boolean canLoadMore) {
        binding.refresh.setLoadMore(canLoadMore);
    }

    @Override
    public void addOrderPoolList(@NonNull List<ReportBean> mList) {
        adapter.addReports(mList);
    }

    @Override
    public void setOrderPoolList(@NonNull List<ReportBean> mList) {
        adapter.setReports(mList);
    }

    /**
     * Builds a bottom-anchored action sheet with three options, each of which logs the click and
     * closes the sheet without any other action.
     */
    public void showAskWindow(@NonNull final ReportBean mReportBean) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // 填充对话框的布局
        DialogLayoutBinding mDialogLayoutBinding = DataBindingUtil.inflate(LayoutInflater
                .from(this), R.layout.dialog_layout, null, false);

        // 将布局设置给Dialog
        dialog.setContentView(mDialogLayoutBinding.getRoot());
        // 获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        // If the dialog has no window, nothing is set up and the sheet is never shown.
        if (dialogWindow != null) {
            // 设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            // 获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // lp.y is measured from the gravity edge, so with BOTTOM gravity it lifts the sheet 20
            // pixels above the bottom of the screen.
            lp.y = 20;// 设置Dialog距离底部的距离
            // 将属性设置给窗体
            dialogWindow.setAttributes(lp);
            mDialogLayoutBinding.secondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportOrderPoolActivity.class);
                    dialog.dismiss();
                }
            });
            mDialogLayoutBinding.thirdOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportOrderPoolActivity.class);
                    dialog.dismiss();
                }
            });
            mDialogLayoutBinding.firstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, ReportOrderPoolActivity.class);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void toReportRobSingleActivity(String commid, String incidentID, int rob) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail screen if it is already on top instead of stacking a second
        // copy; the extra keys are the names the target screen reads them by.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportRobSingleDetailActivity.class);
        intent.putExtra("Commid", commid);
        intent.putExtra("IncidentID", incidentID);
        intent.putExtra("rob", rob);
        startActivity(intent);
    }

    @Override
    public void toReportDispatchSingleActivity(String commId, String incidentId, int dispatch, int isRob, ReportBean
            robBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDispatchSingleDetailActivity.class);
        intent.putExtra("Commid", commId);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("dispatch", dispatch);
        intent.putExtra("mIsRob", isRob);
        // The whole order is passed as an extra alongside the ids, so ReportBean must be a type
        // Intent can carry.
        intent.putExtra("mRobBean", robBean);
        startActivity(intent);
    }

    /**
     * Confirms before calling; cancel has no listener and only closes the dialog.
     */
    @Override
    public void showCallDialog(final String phone) {
        new CustomAlertDialog(ReportOrderPoolActivity.this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("拨打:" + phone + "?")
                .setSingleButton("取消", null)
                .setRightButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, ReportOrderPoolActivity.class);
                        // ACTION_CALL dials straight away and needs the CALL_PHONE permission;
                        // without it, the number goes to the clipboard with a hint and no call is
                        // placed.
                        Intent phoneintent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                + phone));
                        //开启系统拨号器

                        if (ActivityCompat.checkSelfPermission(ReportOrderPoolActivity.this, android
                                .Manifest.permission.CALL_PHONE) != PackageManager
                                .PERMISSION_GRANTED) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context
                                    .CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                            showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                            return;
                        }

                        startActivity(phoneintent);
                    }
                })
                .show();
    }

    /**
     * Tells the user to grab the order with the nearest reserved handling time first, naming its
     * incident number; the dialog has only a confirm button.
     */
    @Override
    public void showRob(String IncidentNO) {
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("清先抢预约处理时间最近的报事工单，报事编号【" + IncidentNO + "】")
                .setRightButton("确定", null)
                .show();
    }

    /**
     * Returns true for every item, so the menu event is always treated as consumed; only the home
     * arrow does anything, closing the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportOrderPoolActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(ReportOrderPoolActivity.this.getClass().getName(), ReportOrderPoolActivity.this.getClass().getName());
        super.onResume();
        // Builds whose VERSION_TYPE string starts with ruibang skip the reload here; all others
        // refetch the list each time the screen comes back, for example after returning from a
        // detail screen.
        if (!getString(R.string.VERSION_TYPE).startsWith("ruibang")) {
            presenter.loadOrders();
        }
        ActivityInfo.endResumeTrace(ReportOrderPoolActivity.this.getClass().getName());
    }

    /**
     * Overridden so the tracing agent records the finish after the system call, whether it comes
     * from the home arrow, exit or the delayed close after a failed fetch.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(ReportOrderPoolActivity.this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(ReportOrderPoolActivity.this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(ReportOrderPoolActivity.this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(ReportOrderPoolActivity.this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
