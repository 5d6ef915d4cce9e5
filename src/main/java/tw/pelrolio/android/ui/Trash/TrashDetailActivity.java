/*
 * Shows one garbage-collection task as three pager tabs for unfinished points, finished points and
 * the route map. Count badges sit on the tabs, with check-point and score text above them. A
 * TrashTabContract presenter drives the screen: onCreate creates it, binds the layout and both
 * badges, then passes the launch intent to handleIntent, and the presenter fills the screen
 * through the view methods here. presenter.start runs on every resume and from
 * refreshPlanDetailData. The complete button goes through presenter.checkComplete, and confirming
 * the dialog closes the screen and calls completePlan.
 */
package tw.pelrolio.android.ui.Trash;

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
import tw.pelrolio.android.ui.Trash.contract.TrashTabContract;
import tw.pelrolio.android.ui.Trash.capture.CompletedPointFragment;
import tw.pelrolio.android.ui.Trash.capture.TrashLineFragment;
import tw.pelrolio.android.ui.Trash.capture.TrashPointFragment;
import tw.pelrolio.android.ui.Trash.presenter.TrashPlanPresenter;
import tw.pelrolio.android.util.DialogHelper;
import tw.pelrolio.android.view.BadgeView;

/**
 * 垃圾清运详情页面
 */
@Instrumented
public class TrashDetailActivity extends BaseActivity implements TrashTabContract.TrashTabView {
    /**
     * Public keys shared by the launching intent and the fragments' arguments; TrashActivity uses
     * both as extra names, so changing a value breaks that hand-off.
     */
    public static String mTaskId = "mTaskId";
    public static String mIsScan = "mIsScan";
    private ActivityAmbientDetailBinding binding;
    private TrashPointFragment unfinishedFragment;
    private CompletedPointFragment finishedFragment;
    private TrashLineFragment routeFragment;
    private TabPagerAdapter pagerAdapter;
    private TrashTabContract.TrashTabPresenter presenter;
    private BadgeView unfinishedBadge;
    private BadgeView finishedBadge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        presenter = new TrashPlanPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_detail);
        // The badges exist before handleIntent runs, so a setTabSumView call during the
        // presenter's first pass has targets.
        unfinishedBadge = new BadgeView(this);
        finishedBadge = new BadgeView(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override public void initActionBar() {
        // Unlike TrashActivity, the status bar is set here rather than in onCreate, so it depends
        // on initActionBar being called.
        initStatusBar(true);
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("垃圾清运详情");
    }

    @Override public void initTabLayoutBar() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(this, R.color.blue_10));
        // The first color is for unselected tabs and the second for the selected one, matching the
        // blue indicator.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color),
            ContextCompat.getColor(this, R.color.blue_10));
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        // Each call makes fresh fragments; setFragment writes arguments into these fields, so it
        // must come after initTabLayoutBar or it hits null.
        this.unfinishedFragment = new TrashPointFragment();
        this.finishedFragment = new CompletedPointFragment();
        this.routeFragment = new TrashLineFragment();
        tabItems.add(new TabPagerAdapter.TabItem("未完成点位", unfinishedFragment));
        tabItems.add(new TabPagerAdapter.TabItem("已完成点位", finishedFragment));
        tabItems.add(new TabPagerAdapter.TabItem("任务线路图", routeFragment));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override public void initListener() {
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TrashDetailActivity.class);
                presenter.checkComplete();
            }
        });
    }

    @Override public void exit() {
        finish();
    }

    @Override
    public void setLlScoreVisible(int visible) {
        binding.llScore.setVisibility(visible);
    }

    @Override
    public void setFragment(String taskID) {
        Bundle bundle = new Bundle();
        // One Bundle, holding only the task id under the mTaskId key, is shared by all three
        // fragments.
        bundle.putString(mTaskId, taskID);
        unfinishedFragment.setArguments(bundle);
        finishedFragment.setArguments(bundle);
        routeFragment.setArguments(bundle);
    }

    @Override
    public void setTvMustCheckPointText(String msg) {
        binding.tvMustCheckPoint.setText(msg);
    }

    @Override
    public void setTvOtherCheckPointText(String msg) {
        binding.tvOtherCheckPoint.setText(msg);
    }

    @Override
    public void setTvScoreText(String msg) {
        binding.tvScore.setText(msg);
    }

    @Override
    public void setTabSumView(int unFinshNum, int finshNum) {
        // 未完成依然使用未完成的数字
        unfinishedBadge.setTargetView(binding.viewUnfinishedBadge);
        // setTargetView runs on every call, so repeated updates reuse the same two badges; with
        // counts 3 and 5, the unfinished tab shows 3 and the finished tab shows 5.
        unfinishedBadge.setBadgeCount(unFinshNum);
        unfinishedBadge.setBadgeMargin(1);

        // 已完成就是完成的数字
        finishedBadge.setTargetView(binding.viewFinishedBadge);
        finishedBadge.setBadgeCount(finshNum);
        finishedBadge.setBadgeMargin(1);
    }

    @Override public void showDialog() {

            // onCancel is empty, so declining leaves the task and the screen unchanged.
            DialogHelper.getInstance().showConfirmDialog(this, new DialogHelper.DialogCallback() {
                @Override public void onConfirm() {
                    // The activity finishes first and the presenter is released afterwards. finish
                    // only schedules teardown, so completePlan still runs in this callback.
                    finish();
                    presenter.completePlan();
                }

                @Override public void onCancel() {

                }
            }, "你确定要完成任务", "", R.color.material_blue, false, "", "");

    }

    @Override public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // The first call follows handleIntent from onCreate; later calls reload the data each time
        // the screen returns to the front.
        presenter.start();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, TrashDetailActivity.class);
        switch (item.getItemId()) {
            // Home finishes and returns true; any other item falls to super.
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Public hook that reloads the same way onResume does, without a lifecycle change.
     */
    public void refreshPlanDetailData() {
        presenter.start();
    }
    @Override
    public void finish() {
        super.finish();
        // finish is also called by exit, the home arrow and the confirm dialog, so each path
        // reports to monitoring.
        ActivityInfo.finishActivity(getClass().getName());
    }
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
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
