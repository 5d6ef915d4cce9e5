/*
 * Shows one inspection plan as three tabs (unfinished points, finished points and a route view)
 * plus a score area and a complete button. A PubLickPlanPresenter is created with this activity as
 * its view and initialised from the launching Intent, which carries the task id and scan flag
 * under the mTaskId and mIsScan keys. The presenter then calls back into the init* methods,
 * setFragment, the score text setters and setTabSumView to fill the screen. Scores are refreshed
 * on every onResume and through refreshPlanDetailData, and completing the plan or opening the
 * general point screen are both delegated to the presenter.
 */
package tw.pelrolio.android.ui.pubLick;

import android.content.Intent;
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
import tw.pelrolio.android.databinding.TabScoreBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicTabContract;
import tw.pelrolio.android.ui.pubLick.fragment.PublicCompleteFragment;
import tw.pelrolio.android.ui.pubLick.fragment.PublicLineFragment;
import tw.pelrolio.android.ui.pubLick.fragment.PublicPointFragment;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickPlanPresenter;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.view.BadgeView;

@Instrumented
public class PubLickDetailActivity extends BaseActivity implements PublicTabContract.View2 {
    /**
     * Extra and argument keys shared with PubLickActivity, which writes them, and with the tab
     * fragments, which receive the task id under the same key.
     */
    public static String mTaskId = "mTaskId";
    public static String mIsScan = "mIsScan";
    private PublicTabContract.Presenter presenter;
    private TabScoreBinding binding;

    /**
     * These three fragments are null until initTabLayoutBar runs, so setFragment must only be
     * called after it.
     */
    private PublicPointFragment unfinishedFragment;
    private PublicCompleteFragment finishedFragment;
    private PublicLineFragment routeFragment;

    private TabPagerAdapter pagerAdapter;
    /**
     * Badges for the first two tab headers; created in onCreate before presenter.init so
     * setTabSumView can use them whenever the presenter calls it.
     */
    private BadgeView firstBadge;
    private BadgeView secondBadge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // The presenter is built before the content view is set, but it is not used until init
        // below, by which time binding and both badges exist.
        presenter = new PubLickPlanPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_public_detail);
        firstBadge = new BadgeView(this);
        secondBadge = new BadgeView(this);
        // The presenter reads the task id and scan flag from this Intent and drives the rest of
        // the setup through the view callbacks.
        presenter.init(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        initStatusBar(true);
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvToolbarTitle.setText("巡查计划详情");
    }

    @Override
    public void initTabLayoutBar() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        // Tab order defines the indices: 0 unfinished points, 1 finished points, 2 route view; the
        // badges for the first two are attached to separate views in setTabSumView.
        List<TabPagerAdapter.TabItem> fragments = new ArrayList<>();
        unfinishedFragment = new PublicPointFragment();
        finishedFragment = new PublicCompleteFragment();
        routeFragment = new PublicLineFragment();
        fragments.add(new TabPagerAdapter.TabItem("未完成点位", unfinishedFragment));
        fragments.add(new TabPagerAdapter.TabItem("已完成点位", finishedFragment));
        fragments.add(new TabPagerAdapter.TabItem("任务线路图", routeFragment));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, fragments);
        // Linking the tab layout comes after the pager adapter has been created with this pager,
        // so the tabs take their titles from the three TabItems.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PubLickDetailActivity.class);
                // Completing the plan asks for confirmation first; only the confirm button calls
                // presenter.complete, and cancel just closes the dialog.
                new CustomAlertDialog(PubLickDetailActivity.this).build()
                        .reset()
                        .setTitle("提示")
                        .setMessage("你确定要完成任务？")
                        .setSingleButton("取消", null)
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, PubLickDetailActivity.class);
                                presenter.complete();
                            }
                        })
                        .show();
            }
        });

        binding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PubLickDetailActivity.class);
                presenter.openCurrencyPoint();
            }
        });
    }

    @Override
    public void setLlScoreVisible(int visibility) {
        binding.scoreLayout.setVisibility(visibility);
    }

    @Override
    public void setFragment(String taskId) {
        Bundle bundle = new Bundle();
        // One Bundle instance is shared as the arguments of all three fragments, so each one reads
        // the same task id under the mTaskId key.
        bundle.putString(mTaskId, taskId);
        unfinishedFragment.setArguments(bundle);
        finishedFragment.setArguments(bundle);
        routeFragment.setArguments(bundle);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvMustCheckPointText(String text) {
        binding.mustCheckPointText.setText(text);
    }

    @Override
    public void setTvOtherCheckPointText(String text) {
        binding.otherCheckPointText.setText(text);
    }

    @Override
    public void setTvScoreText(String text) {
        binding.scoreText.setText(text);
    }

    @Override
    public void setTabSumView(int unfinishedPointSum, int finishedPointSum) {
        // Re-targeting on each call lets the presenter update counts repeatedly; for example 5
        // unfinished and 3 finished points show 5 on the first tab badge and 3 on the second.
        firstBadge.setTargetView(binding.badge1Text);
        firstBadge.setBadgeCount(unfinishedPointSum);
        firstBadge.setBadgeMargin(1);
        secondBadge.setTargetView(binding.badge2Text);
        secondBadge.setBadgeCount(finishedPointSum);
        secondBadge.setBadgeMargin(1);
    }

    @Override
    public void toCurrencyPointActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        intent.putExtra("mTaskType", "公区巡查");
        intent.putExtra("mTaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Refreshing here updates scores and counts after returning from a point screen where
        // points may have been completed.
        presenter.refreshScore();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, PubLickDetailActivity.class);
        // Only home/up is handled here; other items fall through to the base implementation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Public entry that performs the same score refresh as onResume, for callers holding a
     * reference to this activity.
     */
    public void refreshPlanDetailData() {
        presenter.refreshScore();
    }

    @Override
    public void finish() {
        super.finish();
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
