/*
 * Shows one task in detail: three tabs of fragments for unfinished points, completed points and
 * the route, plus score and checkpoint text and badge counts on the first two tabs. A
 * SecureSummaryPresenter reads the launching intent and calls back into the view methods here to
 * set texts, visibility, badge counts and the task id given to each fragment. Tabs must be built
 * before setFragment, which reads the fragment fields. Tab data is reloaded through
 * presenter.startTabs on every resume and whenever refreshPlanDetailData is called. Confirming the
 * complete button asks the presenter to finish the task, and exit closes the screen.
 */
package tw.pelrolio.android.ui.secure;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivitySecureDetailBinding;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.secure.contract.SecureTabContract;
import tw.pelrolio.android.ui.secure.fragment.SecureCompleteFragment;
import tw.pelrolio.android.ui.secure.fragment.PublicTaskLineFragment;
import tw.pelrolio.android.ui.secure.fragment.UnPointFragment;
import tw.pelrolio.android.ui.secure.presenter.SecureSummaryPresenter;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.view.BadgeView;

/**
 * etc:安全巡更-任务内详情界面
 */
@Instrumented
public class SecureDetailActivity extends BaseActivity implements SecureTabContract.TabView {
    /**
     * Intent extra key for the task id, also used as the argument key given to every tab fragment.
     */
    public static String mTaskId = "mTaskId";
    /**
     * Intent extra key for the boolean scan flag that the task list sets.
     */
    public static String mIsScan = "mIsScan";
    private SecureTabContract.TabPresenter presenter;
    private ActivitySecureDetailBinding binding;
    private TabPagerAdapter tabAdapter;
    /**
     * Tab fragment fields, created in initTabLayoutBar and read by setFragment.
     */
    private UnPointFragment unfinishedFragment;
    private SecureCompleteFragment completedFragment;
    private PublicTaskLineFragment routeFragment;
    /**
     * Created in onCreate, so both badges exist before any setTabSumView call.
     */
    private BadgeView unfinishedBadge, completedBadge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // handleIntent runs last, after the binding and both badges exist, because the view
        // methods it can reach read them.
        presenter = new SecureSummaryPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_detail);
        unfinishedBadge = new BadgeView(this);
        completedBadge = new BadgeView(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        initStatusBar(true);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvToolbarTitle.setText("安全巡更详情");
    }

    @Override
    public void initTabLayoutBar() {
        // MODE_FIXED spreads the three tabs evenly; the indicator and selected text use blue_10,
        // unselected text uses text_color.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        binding.tabLayout.setTabTextColors(
                ContextCompat.getColor(this, R.color.text_color),
                ContextCompat.getColor(this, R.color.blue_10));
        // Tab order is fixed: index 0 unfinished points, 1 completed points, 2 route map.
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        unfinishedFragment = new UnPointFragment();
        completedFragment = new SecureCompleteFragment();
        routeFragment = new PublicTaskLineFragment();
        tabItems.add(new TabPagerAdapter.TabItem("未完成点位", unfinishedFragment));
        tabItems.add(new TabPagerAdapter.TabItem("已完成点位", completedFragment));
        tabItems.add(new TabPagerAdapter.TabItem("任务线路图", routeFragment));
        // The pager is passed to the adapter first; setupWithViewPager then builds the tabs from
        // the pager's titles.
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        // Completion is confirmed first; only the confirm button reaches presenter.completeTask.
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SecureDetailActivity.class);
                new CustomAlertDialog(SecureDetailActivity.this).build().reset()
                        .setTitle("提示").setMessage("你确定要完成任务？")
                        .setLeftButton("取消", null).setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, SecureDetailActivity.class);
                        presenter.completeTask();
                    }
                }).show();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setLlScoreVisible(int visible) {
        // Shows or hides the score row; takes a View visibility constant.
        binding.llScore.setVisibility(visible);
    }

    @Override
    public void setFragment(String taskId) {
        // All three fragments share this one Bundle, so each gets the same task id under the
        // mTaskId key. The fragment fields must already be set by initTabLayoutBar, and Android
        // rejects setArguments once a fragment's state has been saved.
        Bundle bundle = new Bundle();
        bundle.putString(mTaskId, taskId);
        unfinishedFragment.setArguments(bundle);
        completedFragment.setArguments(bundle);
        routeFragment.setArguments(bundle);
    }

    @Override
    public void setTvMustCheckPointText(String s) {
        binding.tvMustCheckPoint.setText(s);
    }

    @Override
    public void setTvOtherCheckPointText(String s) {
        binding.tvOtherCheckPoint.setText(s);
    }

    @Override
    public void setTvScoreText(String s) {
        binding.tvScore.setText(s);
    }

    @Override
    public void setTabSumView(int count1, int count2) {
        // count1 goes to the unfinished-points badge and count2 to the completed-points badge; the
        // target view is set again on every call.
        unfinishedBadge.setTargetView(binding.viewUnfinishedBadge);
        unfinishedBadge.setBadgeCount(count1);
        unfinishedBadge.setBadgeMargin(1);
        completedBadge.setTargetView(binding.viewCompletedBadge);
        completedBadge.setBadgeCount(count2);
        completedBadge.setBadgeMargin(1);
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(),
                this.getClass().getName());
        super.onResume();
        // Reloads the tab data each time the screen comes back to the foreground.
        presenter.startTabs();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SecureDetailActivity.class);
        switch (item.getItemId()) {
            // Home/up finishes the screen; other items go to the superclass, unlike the task list,
            // which consumes them all.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Public entry that runs the same reload as onResume, for callers outside the lifecycle.
     */
    public void refreshPlanDetailData() {
        presenter.startTabs();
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
