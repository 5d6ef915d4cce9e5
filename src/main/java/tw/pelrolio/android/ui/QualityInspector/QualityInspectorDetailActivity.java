/*
 * Shows the detail screen for one scoring item as two tabs: check standards first, then plus and
 * deduction points. onCreate inflates the layout and hands the launching Intent to a
 * ScoreItemDetailPresenter that is given this activity as its DetailView. The presenter reaches
 * back through initActionBar and initTabLayout to set the title and build the tabs. Both callbacks
 * use binding, so they work only after setContentView has run. The lifecycle overrides wrap each
 * super call in ActivityInfo trace calls.
 */
package tw.pelrolio.android.ui.QualityInspector;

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
import tw.pelrolio.android.databinding.TabViewPagerBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.QualityInspector.contract.InspectionDetailContract;
import tw.pelrolio.android.ui.QualityInspector.fragment.QualityInspectorPlusPointFragment;
import tw.pelrolio.android.ui.QualityInspector.fragment.QualityInspectorStandardFragment;
import tw.pelrolio.android.ui.QualityInspector.presenter.ScoreItemDetailPresenter;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class QualityInspectorDetailActivity extends BaseActivity implements InspectionDetailContract.DetailView {

    /**
     * Null until onCreate assigns it, and every DetailView callback reads it.
     */
    private TabViewPagerBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Must come before the presenter is created, because handleIntent may call back into
        // initActionBar or initTabLayout, which use binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_inspector_detail);
        InspectionDetailContract.DetailIntentCallback callback = new ScoreItemDetailPresenter(this);
        callback.handleIntent(getIntent());

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(String name) {
        setSupportActionBar(binding.titleBar.toolbar);
        // Clears the toolbar's own title so that only the custom titleText shows the name.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // A null or blank name falls back to a fixed default label instead of leaving the title
        // empty.
        binding.titleBar.titleText.setText(
                CommonUtils.isBlank(name)? "详情" : name
        );
    }

    @Override
    public void initTabLayout(String taskId, String scoreId) {
        List<TabPagerAdapter.TabItem> list = new ArrayList<>();
        QualityInspectorStandardFragment standardFragment = new QualityInspectorStandardFragment();
        QualityInspectorPlusPointFragment plusPointFragment = new QualityInspectorPlusPointFragment();
        // One Bundle instance is shared by both fragments, so both read the same "Task_Id" and
        // "Ping_Fen_Item_Id" values through their presenters' loadArguments.
        Bundle bundle = new Bundle();
        bundle.putString("Task_Id", taskId);
        bundle.putString("Ping_Fen_Item_Id", scoreId);
        standardFragment.setArguments(bundle);
        plusPointFragment.setArguments(bundle);
        // List order sets tab order: the standard tab is at index 0 and the plus-point tab is at
        // index 1.
        list.add(new TabPagerAdapter.TabItem("检查标准", standardFragment));
        list.add(new TabPagerAdapter.TabItem("加扣分项", plusPointFragment));
        // The adapter instance is not kept here; the next line links the tab layout to the same
        // view pager.
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, list);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityInspectorDetailActivity.class);
        // Only the toolbar home arrow closes the screen, but true is returned for every item, so
        // no menu item is passed on to other handlers.
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        // The finish trace is recorded after super.finish, and runs both for the home arrow and
        // for exit().
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is traced before super.onPause, while resume and start are traced around their
        // super calls.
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
