/*
 * Hosts five tab pages in a ViewPager, with a row of five title views above it and a cursor view
 * that slides under the selected title. onCreate inflates the data-binding layout and hands
 * control to SelfExaminationPresenterImpl, which gets this activity as its view and calls back
 * into the init methods below. Title clicks and page swipes both reach presenter.selectTab with
 * the same index, and switchView moves the cursor and the pager. The tab index is the position in
 * the fragments list, so click indices, list order and cursor offsets must stay aligned. The
 * lifecycle methods report to ActivityInfo around the framework calls.
 */
package tw.pelrolio.android.ui.selfExamination;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentPageAdapter;
import tw.pelrolio.android.databinding.ActivitySelfExaminationBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.selfExamination.presenter.SelfExaminationPresenter;
import tw.pelrolio.android.ui.selfExamination.view.SelfExaminationView;
import tw.pelrolio.android.ui.selfExamination.fragment.AnnualHolidayFragment;
import tw.pelrolio.android.ui.selfExamination.fragment.BasicInfoFragment;
import tw.pelrolio.android.ui.selfExamination.fragment.LeaveRecordFragment;
import tw.pelrolio.android.ui.selfExamination.fragment.PerformanceResultsFragment;
import tw.pelrolio.android.ui.selfExamination.fragment.SalaryInfoFragment;
import tw.pelrolio.android.ui.selfExamination.presenter.impl.SelfExaminationPresenterImpl;

/**
 * 用途：Tab滑动切换页面，页面分为 基本信息，工资信息，年假，请假记录，考勤记录
 */
@Instrumented
public class SelfExaminationActivity extends BaseActivity implements SelfExaminationView{

    /**
     * Binding for activity_self_examination. It is set in onCreate before presenter.init, so every
     * init callback can use it.
     */
    private ActivitySelfExaminationBinding binding;
    private SelfExaminationPresenter presenter;
    private FragmentPageAdapter adapter;
    /**
     * Pages in tab order 0 to 4. initViewPager fills it, and initCursorPos also reads it.
     */
    private ArrayList<Fragment> fragments;
    private BasicInfoFragment basicInfoFragment;
    private SalaryInfoFragment salaryInfoFragment;
    private AnnualHolidayFragment annualHolidayFragment;
    private LeaveRecordFragment leaveRecordFragment;
    private PerformanceResultsFragment performanceResultsFragment;
    /**
     * Pixel width of one tab slot: the screen width divided by the page count. switchView
     * multiplies it by an index to get the cursor's x offset.
     */
    private int cursorWidth;
    /**
     * Index of the tab the cursor now sits under. It starts at 0 to match the first page shown.
     */
    private int currentIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace calls bracket the whole setup, so the time spent in presenter.init counts
        // toward the activity's start.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_self_examination);
        // The presenter takes this activity as its view, so it must be created after the binding
        // exists.
        presenter=new SelfExaminationPresenterImpl(this);
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());

    }

    /**
     * 初始化ActionBar
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // LayoutToDrawable comes from BaseActivity, and its drawable replaces the default up
        // arrow.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("员工自查");
    }

    /**
     * 设置监听器
     */
    @Override
    public void initListener() {
        // Each title passes a fixed index. Indices 0 to 4 must match the order in which fragments
        // are added in initViewPager.
        binding.tvBasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SelfExaminationActivity.class);
                presenter.selectTab(0);
            }
        });
        binding.tvSalaryInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SelfExaminationActivity.class);
                presenter.selectTab(1);
            }
        });
        binding.tvAnnualHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SelfExaminationActivity.class);
                presenter.selectTab(2);
            }
        });
        binding.tvLeaveRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SelfExaminationActivity.class);
                presenter.selectTab(3);
            }
        });
        binding.tvPerformanceResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, SelfExaminationActivity.class);
                presenter.selectTab(4);
            }
        });
    }

    /**
     * 关闭页面
     */
    public void exit() {
        // Goes through the overridden finish below, so ActivityInfo is told that the activity
        // ended.
        this.finish();
    }

    /**
     * 处理Toolbar按钮点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SelfExaminationActivity.class);

        // Only the toolbar's up button is handled here; any other item falls through to the base
        // class.
        if (item.getItemId()==android.R.id.home)
        {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化ViewPager
     */
    @Override
    public void initViewPager() {
        // The list is created only when absent, but the five adds below always append to it.
        if (fragments==null)
            fragments=new ArrayList<>();
        basicInfoFragment=new BasicInfoFragment();
        salaryInfoFragment=new SalaryInfoFragment();
        annualHolidayFragment=new AnnualHolidayFragment();
        leaveRecordFragment=new LeaveRecordFragment();
        performanceResultsFragment=new PerformanceResultsFragment();
        fragments.add(basicInfoFragment);
        fragments.add(salaryInfoFragment);
        fragments.add(annualHolidayFragment);
        fragments.add(leaveRecordFragment);
        fragments.add(performanceResultsFragment);

        // The adapter takes the pager as well as the fragment manager and the page list.
        // setAdapter follows so the pager draws its pages from it.
        adapter=new FragmentPageAdapter(getSupportFragmentManager(),binding.viewPager,fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CrashTrail.getInstance().onPageSelectedEnter(position, SelfExaminationActivity.class);
                // A swipe reports the new page through the same selectTab path as a title click,
                // which keeps the cursor and titles in step with the page.
                presenter.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //预加载所有页面
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Starts on tab 0. Because currentIndex is already 0, a switchView(0) reached from here
        // leaves the cursor and pager as they are.
        presenter.selectTab(0);
    }

    /**
     * 初始化光标位置
     */
    @Override
    public void initCursorPos() {
        // Precondition: initViewPager has already run, because the width is divided by
        // fragments.size(). Example: a 1080 px wide screen with five pages gives a 216 px cursor.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWith = metrics.widthPixels;
        ViewGroup.LayoutParams params = binding.cursor.getLayoutParams();
        cursorWidth = screenWith / fragments.size();
        params.width = cursorWidth;
        binding.cursor.setLayoutParams(params);
    }

    /**
     * Required by the view interface and does nothing here; the visible title is set once in
     * initActionBar.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public void switchView(int nextIndex) {
        // An index equal to the current one does nothing. Selecting the current tab again neither
        // restarts the animation nor sets the pager again.
        if (nextIndex!=currentIndex) {
            // Offsets are measured from the cursor's layout position. Moving from tab 1 to tab 3
            // with 216 px slots animates x from 216 to 648.
            Animation animation = new TranslateAnimation(cursorWidth * currentIndex, cursorWidth * nextIndex, 0, 0);
            // currentIndex is updated after the start point has been computed, so the next move
            // starts from this tab.
            currentIndex = nextIndex;
            // Keeps the cursor at its end position after the animation, since the view's layout
            // position itself never changes.
            animation.setFillAfter(true);
            animation.setDuration(300);//移动速度
            binding.cursor.startAnimation(animation);
            // Scrolls smoothly. When a swipe has already put the pager on this page, the call
            // targets the page it is on.
            binding.viewPager.setCurrentItem(nextIndex,true);
        }
    }

    /**
     * 设置标题文字颜色
     */
    @Override
    public void setTvBasicInfoTextColor(int colorID) {
        // colorID is a color resource id; it is resolved against this context before being
        // applied.
        binding.tvBasicInfo.setTextColor(ContextCompat.getColor(this,colorID));
    }

    @Override
    public void setTvSalaryInfoTextColor(int colorID) {
        binding.tvSalaryInfo.setTextColor(ContextCompat.getColor(this,colorID));
    }

    @Override
    public void setTvAnnualHolidayTextColor(int colorID) {
        binding.tvAnnualHoliday.setTextColor(ContextCompat.getColor(this,colorID));
    }

    @Override
    public void setTvLeaveRecordTextColor(int colorID) {
        binding.tvLeaveRecord.setTextColor(ContextCompat.getColor(this,colorID));
    }

    @Override
    public void setTvPerformanceResultsTextColor(int colorID) {
        binding.tvPerformanceResults.setTextColor(ContextCompat.getColor(this,colorID));
    }

    @Override
    public void finish() {
        // ActivityInfo is notified after the framework's finish call.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();

    }

    @Override
    public void onResume() {
        // The resume reports bracket the base call, one before it and one after it.
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // Uses the simple class name, while the other lifecycle reports pass the full name.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // The stop is reported after the base call.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
