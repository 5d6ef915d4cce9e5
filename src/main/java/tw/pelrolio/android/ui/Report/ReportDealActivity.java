/*
 * Shows work orders to the person handling them. There are four category tabs, three sort tabs,
 * pull-to-refresh with load-more, an offline-download button and per-row actions. The activity is
 * the view half of a presenter pair. Tab, refresh and row events go to ReportDealPresenter2. The
 * presenter calls back into the request methods here, and each parsed response goes back to it
 * through showDealList, saveTypeList or setMouth. Display results come back through setReportList,
 * addReportList, setMouth and the navigation methods. All widget access goes through binding, and
 * the adapter and badgeView only exist after initRecyclerView and initTab have run.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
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
import tw.pelrolio.android.adapter.report.ReportDealAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.databinding.ActivityReportDealBinding;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDealPresenter2;
import tw.pelrolio.android.ui.Report.presenter2.ReportDealTypeView;
import tw.pelrolio.android.ui.Report.view.ReportDealListView;
import tw.pelrolio.android.util.badgeView.QBadgeView;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class ReportDealActivity extends BaseActivity implements ReportDealAdapter.ReportDealListener, ReportDealListView {

    /**
     * Layout binding assigned in onCreate before the presenter exists. Every view method below
     * reads widgets through it, so none of them may run earlier.
     */
    private ActivityReportDealBinding binding;
    /**
     * Created in initRecyclerView. addReportList and setReportList dereference it, so list results
     * must not arrive before that setup.
     */
    private ReportDealAdapter adapter;
    /**
     * Held through the ReportDealTypeView interface and built with this activity as its view. It
     * receives every tab, refresh and row event and every parsed server response.
     */
    private ReportDealTypeView presenter;
    /**
     * Obtained in initTab and attached lazily in setMouth, so a badge count can only be shown
     * after initTab.
     */
    private QBadgeView badgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Agent tracing brackets the whole method. The trace ends only after initView, so the span
        // includes layout inflation and presenter setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter is created, because any view callback the
        // presenter makes during initView reaches widgets through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_deal);

        presenter = new ReportDealPresenter2(this);
        presenter.initView();
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    public void initActionBar() {
        // The system title is blanked and the visible title goes into tvTitle instead. The
        // home-as-up indicator reaches onOptionsItemSelected, which finishes the activity.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.tvTitle.setText("报事处理");
        binding.tvDownload.setText("下载离线工单");
    }

    @Override
    public void initTab() {
        // Tab positions 0 to 3 are passed to presenter.setTab, and setMouth hard-codes index 2.
        // Reordering or inserting tabs changes what each index means on both sides.
        binding.tabCategory.addTab(binding.tabCategory.newTab().setText("我的工单"));
        binding.tabCategory.addTab(binding.tabCategory.newTab().setText("离线工单"));
        binding.tabCategory.addTab(binding.tabCategory.newTab().setText("口派工单"));
        binding.tabCategory.addTab(binding.tabCategory.newTab().setText("全部工单"));
        // Fetched here so the badge can later be bound to the third category tab in setMouth.
        badgeView = getQBadgeView();
        // The listener is added after the tabs. TabLayout auto-selects the first added tab without
        // it, so setup itself never calls setTab(0). Reselecting a tab does nothing, so tapping
        // the current tab does not reload.
        binding.tabCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.setTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // Sort tab positions 0 to 2 go straight to presenter.setFilterType, so their order is part
        // of the contract with the presenter.
        binding.tabSort.addTab(binding.tabSort.newTab().setText("按项目"));
        binding.tabSort.addTab(binding.tabSort.newTab().setText("按时间"));
        binding.tabSort.addTab(binding.tabSort.newTab().setText("按位置"));
        binding.tabSort.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.setFilterType(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        // Downloading replaces local offline data, so it is gated behind a confirmation dialog.
        // The left button has a null listener and only closes it, and only the right button calls
        // refreshOffLineData.
        binding.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click with the crash-trail agent before handling it; the same
                // pattern appears in every click handler here.
                CrashTrail.getInstance().onClickEventEnter(v, ReportDealActivity.class);
                CustomAlertDialog dialog=new CustomAlertDialog(ReportDealActivity.this);
                dialog.build().reset().setTitle("请仔细阅读以下内容")
                        .setMessage("下载将更新本地离线工单数据，请确保已经提交并保存的处理工单")
                        .setSingleButton("取消", null)
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, ReportDealActivity.class);
                                presenter.refreshOffLineData();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed twice: as the context and as the ReportDealListener whose row
        // callbacks at the bottom of this class forward to the presenter.
        adapter = new ReportDealAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that item changes never resize the RecyclerView itself, which lets it skip a
        // relayout when the adapter data changes.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        // Load-more starts enabled; setRefreshEnable can later switch pull and load-more off
        // together.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {


            /**
             * 上拉加载更多
             **/
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Asks the presenter for the next page. Completion is signalled by
                // finishRefreshLoadMore in the request observers' onFinish.
                presenter.loadMore();
            }

            /**
             * 下拉刷新
             **/
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down restarts the list through presenter.initData rather than touching
                // the adapter directly.
                presenter.initData();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visible, boolean showHint) {
        // The visible argument is a View visibility constant. showHint chooses the text prompting
        // an offline download over the generic empty message.
        binding.noContent.tvMessage.setText(showHint ? "请点击右上角下载离线工单" : "暂无内容");
        binding.noContent.container.setVisibility(visible);
    }

    /**
     * All six arguments are passed to the list endpoint unchanged. The reply is a JSON string
     * whose "Result" flag selects between a list of items and an error text, both carried in
     * "data".
     */
    @Override
    public void getReportDealList(String Id, int Flag, int page, int status, int position, int pageSize) {
        addRequest(PropertyRequests.getIncidentDealList(Id, Flag, page, status, position, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }


            // A missing key or unparsable body throws JSONException. It is only printed, so no
            // message appears and the presenter gets no list.
            protected void handleResult(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean isSuccess = object.getBoolean("Result");
                    // "data" is read before the flag is tested because both branches use it: as a
                    // JSON array on success and as message text on failure.
                    String data = object.getString("data");
                    if (isSuccess) {
                        // The anonymous TypeToken subclass keeps the generic List<ReportDealBean>
                        // type at runtime so Gson builds typed beans, not maps.
                        List<ReportDealBean> list = new Gson().fromJson(data, new TypeToken<List<ReportDealBean>>() {
                        }.getType());
                        presenter.showDealList(list);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean throwable, String value) {
                showMsg(value);

            }

            @Override
            protected void onStart() {
                // Hides the empty-state view while loading so it does not overlap the spinner; the
                // presenter decides later whether to show it again.
                setProgressVisible(true);
                binding.noContent.container.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both animations are stopped because the same request can be triggered by either
                // pull-to-refresh or load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Parsed and handled the same way as getReportDealList, but fetches offline orders by
     * community id and page only. Results reach the presenter through the same showDealList path.
     */
    @Override
    public void getReportOffLineList(String CommID, int page) {
        addRequest(PropertyRequests.getIncidentDealOfflineList(CommID, page), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean isSuccess = object.getBoolean("Result");
                    String data = object.getString("data");
                    if (isSuccess) {
                        List<ReportDealBean> list = new Gson().fromJson(data, new TypeToken<List<ReportDealBean>>() {
                        }.getType());
                        presenter.showDealList(list);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean throwable, String value) {
                showMsg(value);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                binding.noContent.container.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getReportTypeList() {
        // Loads incident types for the presenter to keep. Unlike the list requests, it touches
        // only the progress indicator, not the empty view or refresh animations.
        addRequest(PropertyRequests.getCommunityIncidentTypes(), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }


            protected void handleResult(String response) {
                super.onSuccess(response);
                BaseResponseBean responseBean = new Gson().fromJson(response, BaseResponseBean.class);
                if (responseBean.isResult()) {
                    // The string form of the already-parsed data object is fed back into Gson to
                    // obtain a typed List<JhReportTypeBean>.
                    List<JhReportTypeBean> list = new Gson().fromJson(responseBean.getData().toString(),
                            new TypeToken<List<JhReportTypeBean>>() {
                            }.getType());
                    presenter.saveTypeList(list);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean throwable, String value) {
                showMsg(value);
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
    public void showWrittenDialog(ReportDealBean data, int position) {

    }

    @Override
    public void showDelDialog(ReportDealBean data) {
        // No dialog is shown here; the item goes straight to presenter.toReportDel.
        presenter.toReportDel(data);
    }

    /**
     * Only IncidentID is sent; CommID is unused. The observer receives a BaseResponse<String> here
     * rather than a raw string, so the cast depends on what this request returns.
     */
    @Override
    public void onReceiving(String CommID, String IncidentID) {
        addRequest(PropertyRequests.receiveIncident(IncidentID), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((BaseResponse<String>) o);
            }


            protected void handleResult(BaseResponse<String> response) {
                if (response.isResult()) {
                    showMsg("接单成功");
                    // After a successful accept the list is reloaded so the row reflects its new
                    // state.
                    presenter.initData();
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean throwable, String value) {
                showMsg(value);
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

    /**
     * Uses the same receiveIncident endpoint and identical result handling as onReceiving. The two
     * differ only in which presenter path leads here.
     */
    @Override
    public void onJHOralReceiving(String IncidentID) {
        addRequest(PropertyRequests.receiveIncident(IncidentID), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((BaseResponse<String>) o);
            }


            protected void handleResult(BaseResponse<String> response) {
                if (response.isResult()) {
                    showMsg("接单成功");
                    presenter.initData();
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean throwable, String value) {
                showMsg(value);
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
    public void onArrive(String CommID, String IncidentID) {

    }

    @Override
    public void toReportFollowActivity(String CommID, String IncidentID, boolean IsOverDue) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the stack instead of
        // stacking a duplicate; every navigation method here sets it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportFollowActivity.class);
        intent.putExtra("CommID", CommID);
        // A fixed label extra that the follow-up screen receives alongside the ids.
        intent.putExtra("dispose", "处理中跟进");
        intent.putExtra("IncidentID", IncidentID);
        intent.putExtra("IsOverDue", IsOverDue);
        startActivity(intent);
    }

    @Override
    public void toReportDelActivity(String CommID, String IncidentID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDelActivity.class);
        intent.putExtra("CommID", CommID);
        intent.putExtra("IncidentID", IncidentID);
        startActivity(intent);
    }

    @Override
    public void toReportCompleteActivity(String CommID, String IncidentID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportCompleteActivity.class);
        intent.putExtra("CommID", CommID);
        intent.putExtra("IncidentID", IncidentID);
        startActivity(intent);
    }

    @Override
    public void toReportMouthActivity(String CommID, ReportDealBean reportDealBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportMouthActivity.class);
        // The key here is "CommId", while other screens get "CommID" or "Commid". Each receiver
        // must read its exact spelling. Putting the bean as an extra compiles only because
        // ReportDealBean is Serializable or Parcelable.
        intent.putExtra("CommId", CommID);
        intent.putExtra("rePortDealBean", reportDealBean);
        startActivity(intent);
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        // All three switches are set together so pull-to-refresh and load-more are enabled or
        // disabled as one.
        binding.refreshLayout.setRefreshEnable(enable);
        binding.refreshLayout.setEnabled(enable);
        binding.refreshLayout.setLoadMore(enable);
    }

    @Override
    public void getMouthSum(String CommID, int Flag, int page, int status, int position, int pageSize) {
        addRequest(PropertyRequests.getIncidentDealList(CommID, Flag, page, status, position, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }


            protected void handleResult(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean isSuccess = object.getBoolean("Result");
                    if (isSuccess) {
                        int number = object.getInt("Counts");
                        presenter.setMouth(number);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean throwable, String value) {
                showMsg(value);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // It shares the list requests' loading side effects, so loading the count also
                // hides the empty view and ends any refresh animation.
                binding.noContent.container.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setMouth(int number) {
        // Index 2 is the third category tab added in initTab. The badge is rebound to that tab's
        // view on every call, then shows the given number.
        TabLayout.Tab tab = binding.tabCategory.getTabAt(2);
        View view = tab.view;
        badgeView.bindTarget(view);
        badgeView.setBadgeNumber(number);
    }

    public void exit() {
        // Goes through the overridden finish below, so the agent records the finish.
        finish();
    }

    @Override
    public void addReportList(@NonNull List<ReportDealBean> list, int pageSize) {
        // Appends a further page; the pageSize argument is not used here.
        adapter.appendData(list);
    }

    @Override
    public void setReportList(@NonNull List<ReportDealBean> list, int Flag, int total) {
        // Replaces the adapter contents; Flag and total are passed through for the adapter to use.
        adapter.setData(list, Flag, total);
    }

    @Override
    public void toReportDealDetailActivity(String CommID, ReportDealBean reportDealBean, boolean isAll, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDealDetailActivity.class);
        // Only the incident id is taken from the bean, unlike toReportMouthActivity, which passes
        // the whole bean.
        intent.putExtra("IncidentID", reportDealBean.getIncidentID());
        intent.putExtra("Commid", CommID);
        intent.putExtra("IsAll", isAll);
        intent.putExtra("isOffLine", isOffLine);
        startActivity(intent);
    }

    @Override
    public void showCallDialog(final String number, final String IncidentID) {
        CustomAlertDialog dialog = new CustomAlertDialog(ReportDealActivity.this);
        // Confirmation comes before any call. Cancel has a null listener and only dismisses.
        dialog.build().reset()
                .setTitle("提示")
                .setMessage("拨打：" + number)
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, ReportDealActivity.class);
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                        // 没有拨号权限时把号码复制到剪切板
                        if (ActivityCompat.checkSelfPermission(ReportDealActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("报事联系电话", number);
                            clipboard.setPrimaryClip(clip);
                            showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                        } else {
                            // ACTION_CALL dials immediately without the dialer's own confirmation,
                            // which is why it needs the runtime permission checked above.
                            startActivity(intent);
                            // The call is reported to the server only when it was actually placed,
                            // not in the clipboard branch.
                            reportCall(IncidentID);
                        }
                    }
                }).show();
    }

    /**
     * Tells the server a call was made for this incident. Whatever text comes back in data is
     * shown, whether or not the result flag is true.
     */
    private void reportCall(String IncidentID) {
        addRequest(PropertyRequests.callIncident(IncidentID), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String response) {
                super.onSuccess(response);
                BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                showMsg(bean.getData().toString());
            }


            @Override
            protected void onFailure(Throwable t, boolean throwable, String value) {
                showMsg(value);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu selections are consumed here; only the home
        // button acts, by finishing.
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportDealActivity.class);
        if (item.getItemId() == android.R.id.home) {
            exit();
        }
        return true;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Both the list and the badge count reload on every resume, including returns from the
        // detail, follow-up and completion screens. This is skipped when the VERSION_TYPE string
        // resource starts with the checked prefix.
        if (!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("ruibang")) {
            presenter.initData();
            presenter.loadMouthSum();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }


    @Override
    public void onComplete(ReportDealBean data) {
        presenter.onComplete(data);
    }

    @Override
    public void onReceiving(ReportDealBean data) {
        presenter.onReceiving(data);
    }

    @Override
    public void onJHOralReceiving(ReportDealBean data) {
        presenter.onJHOralReceiving(data);
    }

    @Override
    public void onArrive(ReportDealBean data) {
        presenter.onArrive(data);
    }

    @Override
    public void onFollowUp(ReportDealBean data) {
        presenter.onFollowUp(data);
    }

    @Override
    public void toReportDealDetail(ReportDealBean data) {
        presenter.toReportDealDetail(data);
    }

    @Override
    public void toReportMouth(ReportDealBean data) {
        presenter.toReportMouth(data);
    }

    @Override
    public void onCallContact(ReportDealBean data) {
        presenter.onCallContact(data);
    }

    @Override
    public void toWritten(ReportDealBean data) {
        presenter.toWritten(data);
    }

    @Override
    public void onDel(ReportDealBean data) {
        presenter.onDel(data);
    }

    @Override
    public void finish() {
        super.finish();
        // The agent is notified after super.finish so the finish is logged whether it came from
        // exit() or elsewhere.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is traced before the superclass call, mirroring the start of the trace in
        // onResume.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        // Start tracing uses the simple class name, unlike the full name used in the create,
        // resume and finish traces.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop is reported to the agent after the superclass has stopped the activity.
        ActivityInfo.stopActivity();
    }
}
