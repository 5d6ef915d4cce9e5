/*
 * Shows one duty shift as three tabs: previous-shift info, this shift's registrations and this
 * shift's photos, each a fragment kept in a field. onCreate binds the layout, creates
 * OnDutyHostPresenter and passes it the launching Intent. The view methods override the contract
 * and are not called within this class. initTabLayout must run before setFragment, because
 * setFragment writes one shared argument Bundle into the three fragment fields. setState forwards
 * new arguments to the presenter, and showArea selects a tab counted from the end of the tab row.
 */
package tw.pelrolio.android.ui.OnDuty;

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
import tw.pelrolio.android.databinding.ActivityOnDutyDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnDuty.contract.TabContract;
import tw.pelrolio.android.ui.OnDuty.fragment.DetailFragment;
import tw.pelrolio.android.ui.OnDuty.fragment.VacantCameraFragment;
import tw.pelrolio.android.ui.OnDuty.fragment.ThisRegisterFragment;
import tw.pelrolio.android.ui.OnDuty.presenter.OnDutyHostPresenter;

/**
 * 描述：值班登记主页面
 */

@Instrumented
public class OnDutyDetailActivity extends BaseActivity implements TabContract.TabView {

    private ActivityOnDutyDetailBinding binding;
    private TabContract.TabPresenter presenter;
    //tab对应的fragment
    private DetailFragment infoFragment;
    /**
     * Like infoFragment, null until initTabLayout runs; setFragment writes arguments into all
     * three.
     */
    private ThisRegisterFragment recordFragment;
    private VacantCameraFragment photoFragment;

    //上个页面传过来的数据对应的常量
    public static final String mIsOnDuty = "mIsOnDuty";
    /**
     * mIsOnDuty has the same value as OnDutyActivity.mIsOnDuty, and OnDutyGuideActivity.mIId has
     * the same value as mIID, so those screens share extra keys.
     */
    public static final String mIID = "mIID";
    public static final String mLastRecordID = "mLastRecordID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_duty_detail);
        presenter = new OnDutyHostPresenter(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText(title);
    }

    @Override
    public void initTabLayout() {
        List<TabPagerAdapter.TabItem> list = new ArrayList<>();
        infoFragment  = new DetailFragment();
        recordFragment = new ThisRegisterFragment();
        photoFragment  = new VacantCameraFragment();
        list.add(new TabPagerAdapter.TabItem("上班次信息", infoFragment));
        list.add(new TabPagerAdapter.TabItem("本班次登记", recordFragment));
        list.add(new TabPagerAdapter.TabItem("本班次照片", photoFragment));
        // The adapter object is not kept in a field; tab order follows the order the items were
        // added to the list above.
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, list);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setPagingEnabled(false);
    }

    @Override
    public void setMyTabVisible(int visible) {
        // visible is a View visibility constant applied to the whole tab row.
        binding.tabLayout.setVisibility(visible);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setFragment(boolean isOnDuty, String mIID, String mLastRecordID) {
        //设置fragment需要的数据
        Bundle args = new Bundle();
        args.putBoolean(OnDutyDetailActivity.mIsOnDuty,isOnDuty);
        args.putString(OnDutyDetailActivity.mIID,mIID);
        // When not on duty, mIID is also stored under the mLastRecordID key: isOnDuty false with
        // mIID "A" puts "A" under both keys. This value is stored as a Serializable, unlike the
        // other two.
        args.putSerializable(OnDutyDetailActivity.mLastRecordID,isOnDuty?mLastRecordID : mIID);
        // All three fragments get this same Bundle instance, so they see identical keys and
        // values.
        infoFragment.setArguments(args);
        recordFragment.setArguments(args);
        photoFragment.setArguments(args);
    }

    @Override
    public void showArea(int position) {
        // Counts from the end. With three tabs, position 1 selects index 2 (the photo tab) and
        // position 3 selects index 0. Position 0 or above 3 gives an out-of-range index, so
        // getTabAt returns null and nothing is selected.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(binding.tabLayout.getTabCount() - position);
        if(tab != null) {
            tab.select();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,OnDutyDetailActivity.class);
        if (item.getItemId() == android.R.id.home) {
            // Every menu item is consumed; only the home arrow closes the screen.
            finish();
        }
        return true;
    }

    public void setState(boolean isOnDuty, String mIID, String mLastRecordID){
        presenter.onFragmentArgs(isOnDuty, mIID, mLastRecordID);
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
