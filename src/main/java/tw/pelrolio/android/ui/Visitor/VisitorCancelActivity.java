/*
 * Hosts the visitor check-off screen. onCreate binds the layout and then hands control to a
 * presenter whose view is this activity. The init callbacks it exposes set up the toolbar, build a
 * two-tab pager of CancelFragment and RecordFragment, and wire the toolbar's action text to the
 * scanner. The scan action uses the CancelFragment instance kept from tab setup, so initTabLayout
 * must have run before that text is tapped. The lifecycle overrides wrap their super calls with
 * ActivityInfo trace calls keyed by the class name.
 */
package tw.pelrolio.android.ui.Visitor;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.databinding.ActivityVisitorCancelBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visitor.contract.VisitorCancelContract;
import tw.pelrolio.android.ui.Visitor.fragment.CancelFragment;
import tw.pelrolio.android.ui.Visitor.fragment.RecordFragment;
import tw.pelrolio.android.ui.Visitor.presenter.VisitorInitPresenter;

//访客核销页面
@Instrumented
public class VisitorCancelActivity extends BaseActivity implements VisitorCancelContract.View {

    /**
     * Assigned in onCreate before the presenter is created; every init callback below reads it, so
     * none of them may run earlier.
     */
    private ActivityVisitorCancelBinding binding;
    //操作逻辑接口
    private VisitorCancelContract.Presenter presenter;
    //扫码界面
    private CancelFragment cancelFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(VisitorCancelActivity.this, R.layout.activity_visitor_cancel);
        // Kept in this order: the view callbacks this presenter can invoke all use binding, which
        // is assigned on the line above.
        presenter = new VisitorInitPresenter(VisitorCancelActivity.this);
        presenter.start();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    //初始化ActionBar
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar title is blanked so the only heading shown is binding.titleBar.titleText,
        // set below; the up indicator is whatever drawable LayoutToDrawable returns.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.titleBar.titleText.setText("访客核销");
        binding.titleBar.actionText.setText("扫码");
    }

    //初始化TabLayout
    @Override
    public void initTabLayout() {
        List<TabPagerAdapter.TabItem> tabs = new ArrayList<TabPagerAdapter.TabItem>();

        // Kept in a field rather than a local because the scan listener in initListener calls
        // openScanner on this same instance.
        cancelFragment = new CancelFragment();
        RecordFragment recordFragment = new RecordFragment();

        tabs.add(new TabPagerAdapter.TabItem("核销", cancelFragment));
        tabs.add(new TabPagerAdapter.TabItem("核销记录", recordFragment));

        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabs);

        // Must follow the pager setup above so the tabs reflect its pages, in the order added:
        // check-off first, records second.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    //初始化控件监听
    @Override
    public void initListener() {
        //添加扫码监听
        binding.titleBar.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VisitorCancelActivity.class);
                // Delegates to the fragment, which starts the scanner itself, so the scan result
                // comes back through CancelFragment.onActivityResult rather than this activity.
                cancelFragment.openScanner();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, VisitorCancelActivity.class);
        // Only the toolbar up button finishes the screen, yet true is returned for every item, so
        // every selection counts as handled here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        // The trace call runs after the base finish, including when the up button triggers it.
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // resumeActivity runs before super.onResume and endResumeTrace runs after it, so the trace
        // spans the base resume work; onStart below follows the same pattern using the simple
        // class name.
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
        ActivityInfo.stopActivity();
    }
}
