/*
 * Shows report warnings in five tabs, each with a badge count, a sliding cursor under the tabs and
 * a refreshable list that can load more pages. A WarningListPresenterImpl is created with this
 * activity as its view and given the launch intent. Tab taps, pull gestures and list item taps go
 * to the presenter. The view methods here send the list and count requests and hand the parsed
 * results back through presenter.showList and presenter.showWarningCount. The cursor shares two
 * fields, itemWidth and currentTab, so initCursorPos must run before switchView, or itemWidth
 * stays 0 and the cursor never moves.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportWarningAdapter;
import tw.pelrolio.android.databinding.ActivityReportWarningBinding;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.WarningListPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.WarningListPresenterImpl;
import tw.pelrolio.android.ui.Report.view.ReportWarningView;
import tw.pelrolio.android.ui.reportWarningDetail.ReportWarningDetailActivity;
import tw.pelrolio.android.view.BadgeView;

@Instrumented
public class ReportWarningActivity extends BaseActivity implements ReportWarningAdapter.ItemClickListener, ReportWarningView {

    public static final String State = "state";
    private ActivityReportWarningBinding binding;
    private WarningListPresenter presenter;
    private ReportWarningAdapter adapter;
    /**
     * Width in pixels of one tab slot, set only in initCursorPos; switchView multiplies tab
     * indexes by it.
     */
    private int itemWidth;
    /**
     * Tab index the cursor is currently drawn over; starting at 0 means the first animation starts
     * from x 0.
     */
    private int currentTab = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Each lifecycle method in this class brackets its super call with ActivityInfo trace
        // calls, so the APM agent can time the callback.
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter is created and initialised, because every
        // view method below reads binding fields and would throw a NullPointerException if called
        // earlier.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_warning);
        presenter = new WarningListPresenterImpl(this);
        presenter.initData(getIntent());

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        //设置ToolBar的标题
        binding.toolbarLayout.tvTitle.setText("报事预警");
    }

    @Override
    public void initListener() {
        // The five labels map in order to tab numbers 1 to 5 passed to presenter.switchTab; each
        // click is logged to CrashTrail first.
        binding.tvAcipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ReportWarningActivity.class);
                presenter.switchTab(1);
            }
        });
        binding.tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ReportWarningActivity.class);
                presenter.switchTab(2);
            }
        });
        binding.tvAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ReportWarningActivity.class);
                presenter.switchTab(3);
            }
        });
        binding.tvDispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ReportWarningActivity.class);
                presenter.switchTab(4);
            }
        });
        binding.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ReportWarningActivity.class);
                presenter.switchTab(5);
            }
        });
    }

    @Override
    public void iniRecycleView() {
        // The activity is passed twice: as the context and as the adapter's ItemClickListener,
        // whose onClick below forwards taps to the presenter.
        adapter = new ReportWarningAdapter(this, this);
        binding.rvWarning.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a layout pass on updates.
        binding.rvWarning.setHasFixedSize(true);
        binding.rvWarning.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        //刷新控件
        binding.refreshLayout.setSunStyle(true);
        // 设置是否加载更多
        binding.refreshLayout.setLoadMore(true);
        // 刷新回调
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                // A pull-down reloads the list and a pull-up asks for the next page; both
                // indicators are stopped later in getWarningList's onFinish or in finishLoadmore.
                presenter.refreshList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    /**
     * The cursor takes a fifth of the screen width. Integer division drops the remainder, e.g.
     * 1080 px gives 216 and 1081 px also gives 216.
     */
    @Override
    public void initCursorPos() {
        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        ViewGroup.LayoutParams cursor_Para = binding.ivCursor.getLayoutParams();
        itemWidth = screenW / 5;
        cursor_Para.width = itemWidth;// 得到每个item的宽度
        binding.ivCursor.setLayoutParams(cursor_Para);
    }

    @Override
    public void onResult() {
        // Starts a refresh in code through the refresh layout rather than waiting for a pull
        // gesture.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void setTvAciptTextColor(int colorid) {
        // colorid is a color resource id resolved through ContextCompat.getColor, so passing a raw
        // ARGB value instead fails with Resources.NotFoundException; the other four setters behave
        // the same way.
        binding.tvAcipt.setTextColor(ContextCompat.getColor(this,colorid));
    }

    @Override
    public void setTvOrderTextColor(int colorid) {
        binding.tvOrder.setTextColor(ContextCompat.getColor(this,colorid));
    }

    @Override
    public void setTvAssignTextColor(int colorid) {
        binding.tvAssign.setTextColor(ContextCompat.getColor(this,colorid));
    }

    @Override
    public void setTvDisposeTextColor(int colorid) {
        binding.tvDispose.setTextColor(ContextCompat.getColor(this,colorid));
    }

    @Override
    public void setTvReplyTextColor(int colorid) {
        binding.tvReply.setTextColor(ContextCompat.getColor(this,colorid));
    }

    /**
     * The cursor slides from currentTab * itemWidth to to * itemWidth, e.g. with itemWidth 216,
     * tab 1 to tab 3 moves from 216 to 648 px. currentTab is updated at once, so a quick second
     * tap starts from the new target.
     */
    @Override
    public void switchView(int to) {
        Animation animation = new TranslateAnimation(currentTab * itemWidth, to * itemWidth, 0, 0);
        currentTab = to;
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(300);
        // TranslateAnimation only shifts where the cursor is drawn, and its layout position stays
        // put; that is why the start x is rebuilt from currentTab rather than read from the view.
        binding.ivCursor.startAnimation(animation);
    }

    @Override
    public void getWarningList(int state, int pageIndex, int pageSize) {
        // This request returns the raw response string, which is parsed by hand below.
        addRequest(PropertyRequests.getIncidentWarningList(state, pageIndex, pageSize), new RequestObserver() {
            // Per-request parse results; pageCount stays 0 when Result is false, because it is
            // read only on success.
            boolean result;
            String data;
            int pageCount;

            @Override
            protected void onSuccess(Object obj) {
                String response = (String) obj;
                handleResult(response);
            }

            protected void handleResult(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing Result or data key throws JSONException, and the catch returns
                    // before either branch, so neither the list nor a message changes.
                    result = object.getBoolean("Result");
                    data = object.getString("data");
                    if (result) {
                        pageCount = object.getInt("PageCount");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                // e.g. {"Result":true,"data":"[...]","PageCount":3} calls showList with that data
                // string and 3; {"Result":false,"data":"no access"} shows "no access".
                if (result) {
                    presenter.showList(data, pageCount);
                } else {
                    showMsg(data);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean flag, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // The empty-content placeholder is hidden when each request starts, so it does not
                // cover new results; the presenter can show it again through setNocontentVisible.
                binding.noContentLayout.noContentView.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both indicators are stopped because the same request serves a pull-down refresh
                // and a pull-up load.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getIncidentWarningCount() {
        addRequest(PropertyRequests.getIncidentWarningCount(), new RequestObserver() {

            @Override
            protected void onSuccess(Object obj) {
                // Unlike the list request, this one delivers an already-parsed BaseResponse, so
                // the raw type is cast to the WarningCountBean form.
                BaseResponse<WarningCountBean> response = (BaseResponse) obj;
                handleResponse(response);
            }
            protected void handleResponse(BaseResponse<WarningCountBean> response) {
                presenter.showWarningCount(response.getData());
            }

            // Failures are not reported here, so no badge is updated.
            @Override
            protected void onFailure(Throwable e, boolean flag, String message) {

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
    public void setNocontentVisible(int visibility) {
        binding.noContentLayout.noContentView.setVisibility(visibility);
    }

    @Override
    public void setList(List<ReportWarningBean> data, int type) {
        adapter.setMode(type);
        adapter.setData(data);
    }

    @Override
    public void addList(List<ReportWarningBean> addData) {
        adapter.addData(addData);
    }

    @Override
    public void setTvAciptBadgeView(int count) {
        // A new BadgeView is built on each call and bound to the tab label through setTargetView;
        // the four setters below do the same for their labels.
        BadgeView badgeView = new BadgeView(ReportWarningActivity.this);
        badgeView.setTargetView(binding.tvAcipt);
        badgeView.setBadgeCount(count);
    }

    @Override
    public void setTvOrderBadgeView(int count) {
        BadgeView badgeView = new BadgeView(ReportWarningActivity.this);
        badgeView.setTargetView(binding.tvOrder);
        badgeView.setBadgeCount(count);
    }

    @Override
    public void setAssignBadgeView(int count) {
        BadgeView badgeView = new BadgeView(ReportWarningActivity.this);
        badgeView.setTargetView(binding.tvAssign);
        badgeView.setBadgeCount(count);
    }

    @Override
    public void setDisposeBadgeView(int count) {
        BadgeView badgeView = new BadgeView(ReportWarningActivity.this);
        badgeView.setTargetView(binding.tvDispose);
        badgeView.setBadgeCount(count);
    }

    @Override
    public void setReplyBadgeView(int count) {
        BadgeView badgeView = new BadgeView(ReportWarningActivity.this);
        badgeView.setTargetView(binding.tvReply);
        badgeView.setBadgeCount(count);
    }

    @Override
    public void finishLoadmore() {
        // Stops both the load-more and the refresh indicator, whichever is running.
        binding.refreshLayout.finishRefreshLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void toWarningDetailActivity(ReportWarningBean bean, int key) {
        // key picks the screen: 1 opens dispatch detail, 2 and 3 both open deal detail with the
        // same extras, 4 opens close detail with canClose 1, and 5 opens the warning detail with
        // only IncidentID and CommID. Any other key starts nothing.
        switch (key) {
            case 1:
                Intent intentToDispatch = new Intent();
                intentToDispatch.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentToDispatch.putExtra("ReportWarningBean", bean);
                intentToDispatch.setClass(this, ReportDispatchSingleDetailActivity.class);
                startActivity(intentToDispatch);
                break;
            case 2:
                Intent intentToDeal = new Intent();
                intentToDeal.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentToDeal.putExtra("ReportWarningBean", bean);
                intentToDeal.putExtra("ActivityFrom", "warning");
                intentToDeal.setClass(this, ReportDealDetailActivity.class);
                startActivity(intentToDeal);
                break;
            case 3:
                Intent intentToDeal1 = new Intent();
                intentToDeal1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentToDeal1.putExtra("ReportWarningBean", bean);
                intentToDeal1.putExtra("ActivityFrom", "warning");
                intentToDeal1.setClass(this, ReportDealDetailActivity.class);
                startActivity(intentToDeal1);
                break;
            case 4:
                Intent reportSubmitIntent = new Intent();
                reportSubmitIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                reportSubmitIntent.putExtra("ReportWarningBean", bean);
                reportSubmitIntent.putExtra("canClose", 1);
                reportSubmitIntent.putExtra("ActivityFrom","warning");
                reportSubmitIntent.setClass(ReportWarningActivity.this, ReportCloseDetailActivity.class);
                startActivity(reportSubmitIntent);
                break;
            case 5:
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("IncidentID",bean.getIncidentID());
                // CommID is sent as a String through String.valueOf, so the receiving screen must
                // read it as a string extra.
                intent.putExtra("CommID",String.valueOf(bean.getCommID()));
                intent.putExtra("ActivityFrom","warning");
                intent.setClass(ReportWarningActivity.this,ReportWarningDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setLoadmore(boolean isLoadmore) {
        // Turns pull-up loading on or off.
        binding.refreshLayout.setLoadMore(isLoadmore);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportWarningActivity.class);
        // Only the home arrow is handled here, by closing the screen; any other item falls back to
        // the base class, and its return value is passed through.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onClick(ReportWarningBean bean) {
        // Item taps from the adapter reach the presenter; the screen is then opened through
        // toWarningDetailActivity.
        presenter.onWarningClick(bean);
    }

    @Override
    public void finish() {
        super.finish();

        // finish is reported to the agent after super.finish, so every path that closes the
        // screen, including the home arrow, is recorded.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause is recorded before super.onPause, while onStop records the stop after
        // super.onStop.
        ActivityInfo.pauseActivity(getClass().getName());

        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());

        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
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
