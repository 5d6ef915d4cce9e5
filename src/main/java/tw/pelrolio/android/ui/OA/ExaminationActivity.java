/*
 * Hosts the approval screen: a tool bar whose title is set in code, and a pager of four list
 * fragments with tabs bound to it. onCreate inflates the layout through data binding, then creates
 * the presenter and calls init. initActionBar and initView are the view callbacks that build the
 * tool bar and the pages from that binding. Every lifecycle method pairs ActivityInfo trace calls
 * with its super call.
 */
package tw.pelrolio.android.ui.OA;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.examination.ExaminationPagerAdapter;
import tw.pelrolio.android.databinding.ActivityExaminationBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OA.fragment.ExaminationCompleteFragment;
import tw.pelrolio.android.ui.OA.fragment.ExaminationNotPassFragment;
import tw.pelrolio.android.ui.OA.fragment.ExaminationProcessingFragment;
import tw.pelrolio.android.ui.OA.fragment.ExaminationRejectFragment;
import tw.pelrolio.android.ui.OA.presenter.ExaminationPresenter;
import tw.pelrolio.android.ui.OA.presenter.impl.ExaminationPresenterImpl;
import tw.pelrolio.android.ui.OA.view.ExaminationView;

@Instrumented
public class ExaminationActivity extends BaseActivity implements ExaminationView
{
    private ActivityExaminationBinding binding;
    /**
     * Titles pair with fragments by position, so this order must follow the order in which
     * initView adds the fragments.
     */
    private String[] tabTitles = new String[] { "处理中", "已驳回" ,"未通过","已完成" };
    public ArrayList<Fragment> fragments;
    private ExaminationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // binding is assigned before the presenter is created and initialised, since initActionBar
        // and initView both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_examination);
        presenter = new ExaminationPresenterImpl(this);
        presenter.init();

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar()
    {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The action bar's own title is blanked, and the text is shown in the layout's
        // toolbarTitle view instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.toolbarTitle.setText("审批");
    }

    @Override
    public void initView()
    {
        fragments = new ArrayList<>();
        fragments.add(new ExaminationProcessingFragment());
        fragments.add(new ExaminationRejectFragment());
        fragments.add(new ExaminationNotPassFragment());
        fragments.add(new ExaminationCompleteFragment());
        ExaminationPagerAdapter pagerAdapter = new ExaminationPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit equal to the page count keeps all four fragments alive while tabs change, so no
        // page is torn down and rebuilt.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(pagerAdapter);
        // The tabs are bound only after the pager has its adapter, so they can read the page count
        // and titles from it.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    @Override
    public void finish()
    {
        super.finish();
        // Trace calls come after super in finish and onStop, before it in onPause, and around it
        // in onResume and onStart.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause()
    {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume()
    {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart()
    {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
