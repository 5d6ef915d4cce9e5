/*
 * An activity that shows one space's details in three tabs: basic info, inspection records and
 * maintenance records. onCreate binds the layout and hands the launching intent to a
 * SpaceFragmentPresenterImpl. The TabView callbacks build the toolbar, the tabs and the tab
 * listener, and hand argument bundles to the fragments. initTablayout creates the three fragments,
 * so it must run before setFragment or setXunJianFragment, which dereference them. Every lifecycle
 * override reports to the ActivityInfo tracing hooks around the matching super call.
 */
package tw.pelrolio.android.ui.SpaceSearch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.databinding.ActivitySpaceDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceTabContract;
import tw.pelrolio.android.ui.SpaceSearch.fragment.SpaceBasicFragment;
import tw.pelrolio.android.ui.SpaceSearch.fragment.SpaceRecordFragment;
import tw.pelrolio.android.ui.SpaceSearch.presenter.SpaceFragmentPresenterImpl;

@Instrumented
public class SpaceDetailActivity extends BaseActivity implements SpaceTabContract.TabView {

    /**
     * 空间id
     */
    public static final String mSpaceId = "mSpaceId";
    public static final String mSelect = "mSelect";


    /**
     * Created in initTablayout and null before it. The inspection and maintenance tabs share the
     * SpaceRecordFragment type and differ only by the arguments they are given.
     */
    private SpaceBasicFragment baseInfoFragment;
    private SpaceRecordFragment inspectionFragment;
    private SpaceRecordFragment maintenanceFragment;
    private ActivitySpaceDetailBinding binding;
    private SpaceTabContract.TabPresenter presenter;

    /**
     * The binding is assigned before the presenter is built and given the intent, so any TabView
     * callback it triggers finds the binding ready; each of those callbacks dereferences it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_space_detail);
        presenter = new SpaceFragmentPresenterImpl(this);
        presenter.parseIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    public void initActionBar() {
        // The default title is cleared and the text goes into the custom tvTitle view inside the
        // included toolbar instead.
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("空间详情");
    }

    @Override
    public void initTablayout() {
        // The tab order fixes the positions that selectTab receives: 0 is basic info, 1 is
        // inspection and 2 is maintenance. setupWithViewPager names the tabs from the pager, so
        // reordering the items shifts those indices.
        List<TabPagerAdapter.TabItem> items = new ArrayList<>();
        baseInfoFragment = new SpaceBasicFragment();
        inspectionFragment = new SpaceRecordFragment();
        maintenanceFragment = new SpaceRecordFragment();
        items.add(new TabPagerAdapter.TabItem("基础信息", baseInfoFragment));
        items.add(new TabPagerAdapter.TabItem("巡检记录", inspectionFragment));
        items.add(new TabPagerAdapter.TabItem("维保记录", maintenanceFragment));
        // The adapter instance is not kept; the constructor is given the ViewPager and the items.
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, items);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        // Only a new selection is forwarded, by position. Unselect and reselect are ignored, so
        // tapping the current tab again triggers nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.selectTab(tab.getPosition()); // 1:巡检 2:维保
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The same Bundle reference goes to all three fragments, so any later change to that object is
     * seen by each of them.
     */
    @Override
    public void setFragment(Bundle bundle) {
        baseInfoFragment.setArguments(bundle);
        maintenanceFragment.setArguments(bundle);
        inspectionFragment.setArguments(bundle);
    }

    /**
     * Writes true under "mIsXunJian", the same key SpaceRecordDetailActivity reads, into the
     * caller's bundle and gives it only to the inspection fragment. The bundle itself is changed,
     * not copied.
     */
    public void setXunJianFragment(Bundle bundle) {
        bundle.putBoolean("mIsXunJian", true);
        inspectionFragment.setArguments(bundle);
    }

    /**
     * Returns true for every item, so each menu event counts as handled. Only the home (up) button
     * finishes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SpaceDetailActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * The finish is reported to ActivityInfo after super.finish, so every path that closes the
     * screen, the home button included, is recorded.
     */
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
    public void onResume() {
        // Tracing brackets super.onResume, giving a start and an end point for the resume.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // onStart and onStop trace by simple class name, while the other hooks use the full name.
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
