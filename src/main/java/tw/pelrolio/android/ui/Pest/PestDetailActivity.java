/*
 * Shows one pest-control task as three tabs: unfinished points, finished points and the task
 * route. The first two tabs carry badge counts, and a submit button completes the task. The
 * activity is the TabContract view for a PestTaskPresenter, which receives the launching Intent in
 * handleIntent. The view methods build the toolbar and tabs, hand the task id to the fragments,
 * fill in check-point and score text, and set the badge counts. Task data reloads through
 * presenter.load on every onResume and through refreshPlanDetailData.
 */
package tw.pelrolio.android.ui.Pest;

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
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.databinding.ActivityAmbientDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Pest.contract.TabContract;
import tw.pelrolio.android.ui.Pest.fragment.PestCompleteFragment;
import tw.pelrolio.android.ui.Pest.fragment.PestPublicTaskLineFragment;
import tw.pelrolio.android.ui.Pest.fragment.PestUnPointFragment;
import tw.pelrolio.android.ui.Pest.presenter.PestTaskPresenter;
import tw.pelrolio.android.util.DialogHelper;
import tw.pelrolio.android.view.BadgeView;

/**
 * 四害消杀任务详情
 */

@Instrumented
public class PestDetailActivity extends BaseActivity implements TabContract.TabView {

    /**
     * Public keys shared with PestActivity's Intent extras; mTaskId is also the Bundle key that
     * carries the task id to the tab fragments.
     */
    public static String mTaskId = "mTaskId";
    public static String mIsScan = "mIsScan";
    private TabContract.TabPresenter presenter;
    private ActivityAmbientDetailBinding binding;
    private TabPagerAdapter pagerAdapter;
    private PestUnPointFragment planFragment;
    private PestCompleteFragment completedFragment;
    private PestPublicTaskLineFragment routeFragment;
    /**
     * Both badges are created once in onCreate and attached to the tab views in setTabSumView.
     */
    private BadgeView planBadge, completedBadge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        presenter = new PestTaskPresenter(this);
        // binding and both badges exist before handleIntent, since the view methods dereference
        // them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_detail);
        planBadge = new BadgeView(this);
        completedBadge = new BadgeView(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        // Unlike PestActivity, the status bar is set up here rather than in onCreate.
        initStatusBar(true);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvToolbarTitle.setText("四害消杀详情");
    }

    @Override
    public void initTabLayoutBar() {
        // MODE_FIXED spreads the three tabs evenly across the bar instead of letting it scroll.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        planFragment = new PestUnPointFragment();
        completedFragment = new PestCompleteFragment();
        routeFragment = new PestPublicTaskLineFragment();
        tabItems.add(new TabPagerAdapter.TabItem("未完成点位", planFragment));
        tabItems.add(new TabPagerAdapter.TabItem("已完成点位", completedFragment));
        tabItems.add(new TabPagerAdapter.TabItem("任务线路图", routeFragment));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        // Links the tab bar to the pager so that tapping a tab and swiping stay in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PestDetailActivity.class);
                // The submit button goes through presenter.checkComplete; the confirmation itself
                // is shown by showDialog.
                presenter.checkComplete();
            }
        });
    }

    @Override
    public void exit() {
        finish();

    }

    @Override
    public void setLlScoreVisible(int visibility) {
        binding.llScore.setVisibility(visibility);

    }

    @Override
    public void setFragment(String taskId) {
        Bundle bundle = new Bundle();
        // One Bundle holding only the task id is shared by all three fragments. The fragment
        // fields are created in initTabLayoutBar, which must therefore run first.
        bundle.putString(mTaskId, taskId);
        planFragment.setArguments(bundle);
        completedFragment.setArguments(bundle);
        routeFragment.setArguments(bundle);
    }

    @Override
    public void setTvMustCheckPointText(String text) {
        binding.tvMustCheckPoint.setText(text);
    }


    @Override
    public void setTvOtherCheckPointText(String text) {
        binding.tvOtherCheckPoint.setText(text);
    }

    @Override
    public void setTvScoreText(String text) {
        binding.tvScore.setText(text);

    }

    @Override
    public void setTabSumView(int pointCount, int finishCount) {
        // Each call attaches the badges to the two tab views and sets the unfinished and finished
        // counts.
        planBadge.setTargetView(binding.tabPointView);
        planBadge.setBadgeCount(pointCount);
        planBadge.setBadgeMargin(1);
        completedBadge.setTargetView(binding.tabFinishView);
        completedBadge.setBadgeCount(finishCount);
        completedBadge.setBadgeMargin(1);
    }

    @Override
    public void showDialog() {
        // The confirm dialog has a fixed title and an empty message, and onCancel is empty, so
        // cancelling takes no further action.
        DialogHelper.getInstance().showConfirmDialog(this, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // finish only schedules the close, so completePlan still runs afterwards on this
                // presenter.
                finish();
                presenter.completePlan();
            }

            @Override
            public void onCancel() {

            }
        }, "你确定要完成任务", "", R.color.material_blue, false, "", "");
    }


    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Reloading on every resume brings the counts and tab data up to date after returning from
        // another screen.
        presenter.load();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PestDetailActivity.class);
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen and consumes the event; other items fall through to the base
            // class.
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Triggers the same reload that onResume performs, for callers outside the lifecycle.
     */
    public void refreshPlanDetailData() {
        presenter.load();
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
