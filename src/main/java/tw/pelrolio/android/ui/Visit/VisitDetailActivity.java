/*
 * Shows one visit task as three tabs of unfinished, booked and finished visits, with a count badge
 * on each tab and plan and actual rate texts, and lets the user mark the task complete. onCreate
 * binds the layout and passes the launching Intent to VisitDetailPresenter, which drives the
 * VisitSummaryView callbacks here. On every resume the presenter reloads execution info;
 * getTaskExecutionInfo fetches it and returns the parsed VisitDetailBean through showSummary, and
 * the badge and rate setters here are the callbacks for showing it. Completing goes through a
 * confirmation dialog, the presenter, then getTaskComplete, which closes the screen a second after
 * a successful reply.
 */
package tw.pelrolio.android.ui.Visit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.bean.Visit.VisitDetailBean;
import tw.pelrolio.android.databinding.ActivityVisitDetailBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visit.contract.VisitSummaryContract;
import tw.pelrolio.android.ui.Visit.fragment.BespeakVisitFragment;
import tw.pelrolio.android.ui.Visit.fragment.UnVisitFragment;
import tw.pelrolio.android.ui.Visit.fragment.VisitUnVisitFragment;
import tw.pelrolio.android.ui.Visit.presenter.VisitDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.badgeView.QBadgeView;

/**
 * description：任务详情
 */

@Instrumented
public class VisitDetailActivity extends BaseActivity implements VisitSummaryContract.VisitSummaryView {
    private ActivityVisitDetailBinding binding;
    private VisitSummaryContract.VisitSummaryPresenter presenter;
    /**
     * The three tab fragments are created in initTabLayout and receive the task id in setFragment,
     * so initTabLayout must run first or setFragment would hit null fields.
     */
    private VisitUnVisitFragment unfinishedFragment;
    private BespeakVisitFragment bespeakFragment;
    private UnVisitFragment finishedFragment;
    /**
     * One badge per tab; positions 0, 1 and 2 match the unfinished, booked and finished tabs used
     * by the setTv*SumText methods.
     */
    private List<QBadgeView> badgeViews;
    /**
     * Key of the task id, both in the Intent extras that open this screen and in the fragments'
     * argument bundles.
     */
    public static final String mTaskId = "TaskId";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visit_detail);
        presenter = new VisitDetailPresenter(this);
        // The Intent reaches the presenter before any loading; onResume follows and triggers the
        // first load.
        presenter.readIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The toolbar title is blanked because the heading is shown in tvTitle.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("拜访管理详情");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTabLayout() {
        List<TabPagerAdapter.TabItem> items = new ArrayList<>();
        badgeViews = new ArrayList<>();
        unfinishedFragment = new VisitUnVisitFragment();
        bespeakFragment = new BespeakVisitFragment();
        finishedFragment = new UnVisitFragment();
        // Tab order here fixes the positions that the badge setters rely on.
        items.add(new TabPagerAdapter.TabItem("未完成", unfinishedFragment));
        items.add(new TabPagerAdapter.TabItem("已预约", bespeakFragment));
        items.add(new TabPagerAdapter.TabItem("已完成", finishedFragment));
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, items);
        badgeViews.add(getQBadgeView());
        badgeViews.add(getQBadgeView());
        badgeViews.add(getQBadgeView());
        // Builds the tabs from the ViewPager's adapter, so getTabAt can return them in the badge
        // setters afterward.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the first tab reacts to being unselected, by setting its current icon
                // again; other tabs and the selection events do nothing.
                if (tab.getPosition() == 0)
                    tab.setIcon(tab.getIcon());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initListener() {
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VisitDetailActivity.class);
                // Asks for confirmation first; the left button gets no listener, and only the
                // right one starts completion through the presenter.
                new CustomAlertDialog(VisitDetailActivity.this)
                        .build()
                        .reset()
                        .setTitle("提示")
                        .setMessage("你确定要完成任务？")
                        .setLeftButton("取消", null)
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, VisitDetailActivity.class);
                                presenter.loadCompletion();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void exit() {
        VisitDetailActivity.this.finish();
    }

    @Override
    public void setFragment(String taskId) {
        // One Bundle instance is shared by all three fragments; Fragment arguments are meant to be
        // set before the fragment is attached to its host.
        Bundle bundle = new Bundle();
        bundle.putString(mTaskId, taskId);
        unfinishedFragment.setArguments(bundle);
        bespeakFragment.setArguments(bundle);
        finishedFragment.setArguments(bundle);
    }

    @Override
    public void getTaskExecutionInfo(String taskId) {
        addRequest(InspectionPlanApi.getVisitTaskExecutionInfo(taskId), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                parseResponse((String) response);
            }

            protected void parseResponse(String jsonData) {
                Gson gson = new Gson();
                // The JSON string is parsed into the BaseResponseBean envelope, then its data, as
                // text, into a VisitDetailBean; a false result shows the data text as a message
                // instead.
                BaseResponseBean bean = gson.fromJson(jsonData, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    VisitDetailBean result = gson.fromJson(bean.getData().toString(),
                            new TypeToken<VisitDetailBean>() {
                            }.getType());
                    presenter.showSummary(result);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean interrupt, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void setTvUnSumText(int number) {
        // The badge is bound to the first tab's view on each call before its number is set; e.g. 3
        // puts a 3 on the unfinished tab. badgeViews and the tabs must already exist from
        // initTabLayout.
        QBadgeView badgeView = badgeViews.get(0);
        badgeView.bindTarget(binding.tabLayout.getTabAt(0).view);
        badgeView.setBadgeNumber(number);
    }

    @Override
    public void setTvBespeakSumText(int number) {
        // Same as setTvUnSumText, but for badge and tab 1, the booked tab.
        QBadgeView badgeView = badgeViews.get(1);
        badgeView.bindTarget(binding.tabLayout.getTabAt(1).view);
        badgeView.setBadgeNumber(number);
    }

    @Override
    public void setTvFinishSumText(int number) {
        // Same again, for badge and tab 2, the finished tab.
        QBadgeView badgeView = badgeViews.get(2);
        badgeView.bindTarget(binding.tabLayout.getTabAt(2).view);
        badgeView.setBadgeNumber(number);
    }

    @Override
    public void setTvPlanRateText(String s) {
        binding.tvPlanRate.setText(s);
    }

    @Override
    public void setTvRealRateText(String s) {
        binding.tvRealRate.setText(s);
    }

    @Override
    public void getTaskComplete(String taskId) {
        addRequest(InspectionPlanApi.completeVisitTask(taskId), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                parseResponse((String) response);
            }

            protected void parseResponse(String jsonData) {
                Gson gson = new Gson();
                BaseResponseBean bean = gson.fromJson(jsonData, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The data text is shown whether or not the call succeeded, so the server's
                // message appears in both cases.
                showMsg(bean.getData().toString());
                // On success the screen closes after 1000 ms, leaving the message in view for a
                // second first.
                if (bean.isResult()) postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exit();
                    }
                }, 1000);
            }

            @Override
            protected void onFailure(Throwable error, boolean interrupt, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // A progress indicator covers the request from start to finish.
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
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, VisitDetailActivity.class);
        // Home finishes the screen; every menu item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        com.wiseapm.agent.android.harvest.ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Execution info is reloaded on every resume, so badges and rates refresh when returning
        // to this screen, and also on first show after onCreate.
        presenter.loadExecutionInfo();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    public void onRefresh() {
        // Reloads the same execution info as onResume.
        presenter.loadExecutionInfo();
    }

    @Override
    public void finish() {
        super.finish();
        com.wiseapm.agent.android.harvest.ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        com.wiseapm.agent.android.harvest.ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        com.wiseapm.agent.android.harvest.ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        com.wiseapm.agent.android.harvest.ActivityInfo.stopActivity();
    }
}
