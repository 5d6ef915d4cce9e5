/*
 * Shows one room's rectification detail as three tabs: inspection drawings, problems still to be
 * checked and problems already checked. onCreate builds a RectifyStandardPresenterImpl that reads
 * the launching Intent and drives the view callbacks here: the action bar title, the tab setup and
 * setFragment. setFragment fills the tab fragments created in initTabLayout, so the presenter has
 * to call initTabLayout first. Both beans travel to each fragment under the two key constants
 * declared here.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.databinding.ActivityLineInspectionReformDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.RectifyTabContract;
import tw.pelrolio.android.ui.lineroominspection.fragment.FinishReformQuestionFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.InspectionDrawingFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.ReformQuestionFragment;
import tw.pelrolio.android.ui.lineroominspection.presenter.RectifyStandardPresenterImpl;

@Instrumented
public class LineInspectionReformDetailActivity extends BaseActivity implements RectifyTabContract.RectifyTabView {

    private ActivityLineInspectionReformDetailBinding binding;
    /**
     * The three tab fragments are created in initTabLayout and receive their arguments in
     * setFragment.
     */
    private InspectionDrawingFragment checkPictureFragment;//查验图纸
    private ReformQuestionFragment pendingProblemFragment;//待验问题
    private FinishReformQuestionFragment resolvedProblemFragment;//已验问题

    /**
     * Argument keys under which setFragment stores the room bean and the standard bean for the
     * fragments.
     */
    public static final String mRectifyRoomBean = "mRectifyRoomBean";
    public static final String mRectifyStandardBean = "mRectifyStandardBean";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_inspection_reform_detail);
        // No reference to the presenter is kept; it works only through the callbacks it triggers
        // while handling the Intent.
        new RectifyStandardPresenterImpl(this).handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar(String RoomName) {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The toolbar heading is the room name supplied by the presenter.
        binding.includeToolbar.tvTitle.setText(RoomName);
    }

    @Override
    public void initTabLayout() {
        // List order fixes tab order: drawings, pending problems, resolved problems.
        List<TabPagerAdapter.TabItem> list = new ArrayList<>();
        checkPictureFragment = new InspectionDrawingFragment();
        pendingProblemFragment = new ReformQuestionFragment();
        resolvedProblemFragment = new FinishReformQuestionFragment();
        list.add(new TabPagerAdapter.TabItem("查验图纸", checkPictureFragment));
        list.add(new TabPagerAdapter.TabItem("待验问题", pendingProblemFragment));
        list.add(new TabPagerAdapter.TabItem("已验问题", resolvedProblemFragment));
        // The adapter is built from the list together with the ViewPager, so the pager pages are
        // ready before the TabLayout is linked to it.
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, list);
        // Tabs take their titles and selection from the ViewPager, so the two stay in sync when
        // swiping.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setFragment(RectifyRoomStandardBean rectifyRoomStandardBean, RectifyRoomBean obj) {
        // One Bundle object is given to all three fragments, so each gets both beans under the
        // same keys.
        Bundle bundle = new Bundle();
        bundle.putSerializable(mRectifyStandardBean, rectifyRoomStandardBean);
        bundle.putSerializable(mRectifyRoomBean, obj);
        // setArguments must run before the fragments are attached, so this callback has to follow
        // initTabLayout and come before the pager shows them.
        checkPictureFragment.setArguments(bundle);
        pendingProblemFragment.setArguments(bundle);
        resolvedProblemFragment.setArguments(bundle);
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, LineInspectionReformDetailActivity.class);
        // Only the toolbar home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item is reported as handled.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Reports the closing to the tracing hooks after super.finish.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // The tracing pause hook runs before the framework pause.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();

    }

    @Override
    public void onResume() {
        // Resume and start are each bracketed by begin and end tracing hooks around the super
        // call.
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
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
        // Stop is reported after the framework has stopped the activity.
        ActivityInfo.stopActivity();
    }
}
