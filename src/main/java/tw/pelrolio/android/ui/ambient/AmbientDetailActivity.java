/*
 * Shows one environmental cleaning task as three tabs: uncompleted points, completed points and a
 * route map. Above the tabs sit check-point counts, a score and a badge count for each of the
 * first two tabs. An AmbientPlanPresenterImpl, created in onCreate, receives the launching intent
 * and calls back into the view methods here to set up the toolbar, tabs and listener, to pass the
 * task id to the fragments and to fill in the summary. The summary is refreshed on every resume.
 * The complete button goes through the presenter's check, and showDialog offers the confirmation
 * that closes the screen and completes the plan.
 */
package tw.pelrolio.android.ui.ambient;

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
import tw.pelrolio.android.databinding.ActivityAmbientDetailBinding;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.ambient.contract.TabContract;
import tw.pelrolio.android.ui.ambient.fragment.AmbientCompleteFragment;
import tw.pelrolio.android.ui.ambient.fragment.PublicTaskLineFragment;
import tw.pelrolio.android.ui.ambient.fragment.AmbientUnPointFragment;
import tw.pelrolio.android.ui.ambient.presenter.AmbientPlanPresenterImpl;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.view.BadgeView;

@Instrumented
public class AmbientDetailActivity extends BaseActivity implements TabContract.TabView {
    /**
     * Used by the list screen as an Intent extra key, and here as the Bundle key for the task id
     * given to each tab fragment.
     */
    public static String mTaskId = "mTaskId";
    /**
     * Intent extra key for the boolean the list screen derives from the task's scan flag.
     */
    public static String mIsScan = "mIsScan"; //是否需要扫码

    private TabContract.TabPresenter presenter;

    private ActivityAmbientDetailBinding binding;
    private AmbientUnPointFragment uncompletedFragment;
    private AmbientCompleteFragment completedFragment;
    private PublicTaskLineFragment routeMapFragment;

    private TabPagerAdapter tabAdapter;

    /**
     * One badge for each counted tab, created once in onCreate and re-targeted on every
     * setTabSumView call.
     */
    private BadgeView uncompletedBadge, completedBadge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // The presenter is created first, but init runs only after binding and both badges exist,
        // because the view callbacks it drives dereference them.
        presenter = new AmbientPlanPresenterImpl(this);
        //绑定该Activity对应的View的资源文件
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_detail);
        //实例化BadgeView
        uncompletedBadge = new BadgeView(this);
        completedBadge = new BadgeView(this);
        //执行初始化操作
        presenter.init(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        //状态栏设置
        initStatusBar(true);
        //替换支持的ActionBar的实现
        setSupportActionBar(binding.includeToolbar.toolbar);
        //设置标题渲染
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//将ActionBar Home键的ID变换成一个向左箭头
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        //设置banner
        binding.includeToolbar.tvTitle.setText("环境保洁详情");
    }

    @Override
    public void initTabLayoutBar() {
        //设置TabMode样式为固定
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //设置TabLayout下方指示器的颜色
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        //设置TabLayout的tab文字颜色(默认黑色,选中状态蓝色)
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        //实例化一个List<TabPagerAdapter.TabItem>数组参数
        List<TabPagerAdapter.TabItem> tabs = new ArrayList<>();
        //分别实例化AmbientUnPointFragment，AmbientCompleteFragment，PublicTaskLineFragment
        uncompletedFragment = new AmbientUnPointFragment();
        completedFragment = new AmbientCompleteFragment();
        routeMapFragment = new PublicTaskLineFragment();
        //将Fragment和相应的名字TAG放入List<TabPagerAdapter.TabItem>数组参数中
        tabs.add(new TabPagerAdapter.TabItem("未完成点位", uncompletedFragment));
        tabs.add(new TabPagerAdapter.TabItem("已完成点位", completedFragment));
        tabs.add(new TabPagerAdapter.TabItem("任务线路图", routeMapFragment));
        //实例化adapter
        this.tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabs);
        //TabLayout与ViewPage对接
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        //"完成"按钮的监听事件
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, AmbientDetailActivity.class);
                //presenter进行处理
                presenter.checkPlanComplete();
            }
        });
    }

    //退出当前页面
    @Override
    public void exit() {
        finish();
    }

    //设置分数布局是否显示
    @Override
    public void setLlScoreVisible(int visibility) {
        binding.llScore.setVisibility(visibility);
    }

    @Override
    public void setFragment(String taskId) {
        //给各个Fragment传参
        Bundle bundle = new Bundle();
        // A single Bundle carrying only the task id, under mTaskId, is shared by all three
        // fragments.
        bundle.putString(mTaskId, taskId);
        uncompletedFragment.setArguments(bundle);
        completedFragment.setArguments(bundle);
        routeMapFragment.setArguments(bundle);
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

    //给Tab设置任务数
    @Override
    public void setTabSumView(int uncompletedCount, int completedCount) {
        // Each badge is re-attached to its target view on every call; the counts are whatever the
        // presenter passes in.
        uncompletedBadge.setTargetView(binding.viewUncompletedSum);
        uncompletedBadge.setBadgeCount(uncompletedCount);
        uncompletedBadge.setBadgeMargin(1);
        completedBadge.setTargetView(binding.viewCompletedSum);
        completedBadge.setBadgeCount(completedCount);
        completedBadge.setBadgeMargin(1);
    }

    //点击"完成"按钮后的对话框
    @Override
    public void showDialog() {
        new CustomAlertDialog(this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, AmbientDetailActivity.class);
                        // finish() runs before completePlan, so the screen starts closing while
                        // the presenter call still runs within this listener.
                        finish();
                        presenter.completePlan();
                    }
                }).show();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        //presenter进行处理
        presenter.refreshSummary();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, AmbientDetailActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                // Items other than home fall back to the framework's handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Public but outside the view contract, this lets code that holds this activity trigger the
     * same summary refresh that onResume does.
     */
    public void refreshPlanDetailData() {
        //presenter进行处理
        presenter.refreshSummary();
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
