/*
 * Detail screen for one greening plan. onCreate hands the launching intent to
 * presenter.parseIntent, and the GreenTabView methods render header texts, score, badge counts and
 * a three-tab pager of unfinished points, finished points and the route map. The task id reaches
 * the fragments through a Bundle under the same key the intent uses. The complete button goes to
 * the presenter's checkComplete, and showDialog's confirmation finishes the screen and then calls
 * completePlan. The presenter re-initialises tabs on every resume and whenever
 * refreshPlanDetailData is called.
 */
package tw.pelrolio.android.ui.Green;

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
import tw.pelrolio.android.adapter.Base.TabPagerAdapter.TabItem;
import tw.pelrolio.android.databinding.ActivityAmbientDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Green.contract.GreenTabContract;
import tw.pelrolio.android.ui.Green.fragment.AmbientCompleteFragment;
import tw.pelrolio.android.ui.Green.fragment.LineFragment;
import tw.pelrolio.android.ui.Green.fragment.UnPointFragment;
import tw.pelrolio.android.ui.Green.inspection.GreenPlanPresenter;
import tw.pelrolio.android.util.DialogHelper;
import tw.pelrolio.android.view.BadgeView;

/**
 * 描述 绿化养护详情
 */
@Instrumented
public class GreenDetailActivity extends BaseActivity implements GreenTabContract.GreenTabView {

    /**
     * Public, non-final static strings whose values equal their names. They serve as keys both in
     * the intent built by GreenActivity and in the fragment Bundle, so changing one value changes
     * both lookups at once.
     */
    public static String mTaskId = "mTaskId";//计划ID
    /**
     * Read as a boolean extra; GreenActivity sets it true only when the plan's scan flag is 1.
     */
    public static String mIsScan = "mIsScan";// 是否需要扫码
    private GreenTabContract.GreenTabPresenter presenter;
    private ActivityAmbientDetailBinding binding;
    private TabPagerAdapter pagerAdapter;
    /**
     * Both badges are created once in onCreate and only retargeted and updated in setTabSumView,
     * so they exist before any count arrives.
     */
    private BadgeView mustCheckBadge;
    private BadgeView otherCheckBadge;
    /**
     * These three fragments are created in initTabLayoutBar, and setFragment writes to each, so
     * that method needs initTabLayoutBar to have run first.
     */
    private UnPointFragment planFragment;
    private AmbientCompleteFragment pointFragment;
    private LineFragment routeFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The presenter is built before the layout is inflated, but parseIntent runs last, after
        // binding and both badges exist, so any view method reached from it can use them.
        presenter = new GreenPlanPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_detail);
        mustCheckBadge = new BadgeView(this);
        otherCheckBadge = new BadgeView(this);
        presenter.parseIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        // Unlike the list screen, the status bar is set up here rather than directly in onCreate.
        initStatusBar(true);
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("绿化养护详情");

    }

    @Override
    public void initTabLayoutBar() {
        // MODE_FIXED spreads the three tabs across the full bar width instead of scrolling them.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));

        List<TabItem> tabItems = new ArrayList<>();
        planFragment = new UnPointFragment();
        pointFragment = new AmbientCompleteFragment();
        routeFragment = new LineFragment();
        tabItems.add(new TabItem("未完成点位", planFragment));
        tabItems.add(new TabItem("已完成点位", pointFragment));
        tabItems.add(new TabItem("任务线路图", routeFragment));
        // The adapter is built with the ViewPager before the TabLayout is linked to that pager;
        // the tab titles are the three TabItem labels.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, GreenDetailActivity.class);
                // The click does not complete the plan directly; it only asks the presenter to
                // check first.
                presenter.checkComplete();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setLlScoreVisible(int visible) {
        binding.llScore.setVisibility(visible);
    }

    @Override
    public void setFragment(String taskId) {
        // One Bundle instance is shared by all three fragments, each finding the task id under the
        // mTaskId key.
        Bundle bundle = new Bundle();
        bundle.putString(GreenDetailActivity.mTaskId, taskId);
        planFragment.setArguments(bundle);
        pointFragment.setArguments(bundle);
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
    public void setTvScoreText(String  text) {
        binding.tvScore.setText(text);
    }

    @Override
    public void setTabSumView(int mustCheckReal, int otherCheckReal) {
        // The target views are reassigned on every call; each badge shows the latest count passed
        // in.
        mustCheckBadge.setTargetView(binding.tvMustCheckTab);
        mustCheckBadge.setBadgeCount(mustCheckReal);
        mustCheckBadge.setBadgeMargin(1);
        otherCheckBadge.setTargetView(binding.tvOtherCheckTab);
        otherCheckBadge.setBadgeCount(otherCheckReal);
        otherCheckBadge.setBadgeMargin(1);
    }

    @Override
    public void showDialog() {
        DialogHelper.getInstance().showConfirmDialog(this, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // finish only schedules closing and returns, so completePlan still runs right
                // after it in this callback.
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
        //页面跳转统计
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());//onResume+
        super.onResume();
        // The presenter re-initialises the tabs on every resume, after super.onResume, so counts
        // refresh when the user returns.
        presenter.initTabs();
        //自动统计结束
        ActivityInfo.endResumeTrace(this.getClass().getName());//onResume-
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, GreenDetailActivity.class);
        boolean onOptionsItemSelected;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                onOptionsItemSelected = true;
                break;
            default:
                // Unlike GreenActivity, unhandled items fall through to the superclass and return
                // its result.
                onOptionsItemSelected = super.onOptionsItemSelected(item);
                break;
        }
        return onOptionsItemSelected;
    }

    /**
     * Public hook that triggers the same initTabs call as onResume, without waiting for a
     * lifecycle change.
     */
    public void refreshPlanDetailData() {
        presenter.initTabs();
    }

    @Override
    public void finish() {
        super.finish();
        // exit, the home arrow and the confirm dialog all close through here, so the finish trace
        // follows each close.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());//onPause+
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
        // As in the list screen, the stop trace comes after super.onStop.
        ActivityInfo.stopActivity();//onStop

    }
}
