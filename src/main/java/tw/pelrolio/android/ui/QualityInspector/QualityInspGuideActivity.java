/*
 * Shows the guidance for one inspection standard: a title bar, a block of text fields and a
 * three-column grid of image paths. onCreate binds the layout, creates a StandardDetailPresenter
 * with this activity as its view, and hands it the launching intent. The ItemView methods below
 * fill the title bar, grid and fields. setFileList relies on the adapter built in initRecycleView,
 * so initRecycleView has to run first. Each lifecycle override also reports to a monitoring agent.
 */
package tw.pelrolio.android.ui.QualityInspector;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;

import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.ImagePathAdapter;
import tw.pelrolio.android.databinding.CheckItemBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.QualityInspector.contract.InspectionItemContract;
import tw.pelrolio.android.ui.QualityInspector.presenter.StandardDetailPresenter;

@Instrumented
public class QualityInspGuideActivity extends BaseActivity implements ImagePathAdapter.OnImageClickListener, InspectionItemContract.ItemView
{
    public static final String QualityInsStandradBean = "QualityInsStandradBean";

    /**
     * Binding for activity_quality_insp_guide, assigned in onCreate. The title bar, text fields
     * and grid are all reached through it.
     */
    private CheckItemBinding binding;

    /**
     * Built only in initRecycleView, and null until then.
     */
    private ImagePathAdapter adapter;

    /**
     * Only handleIntent is called on it here.
     */
    private InspectionItemContract.ItemIntentCallback presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        com.wiseapm.agent.android.harvest.ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Any view method called during handleIntent reads binding, so setContentView has to come
        // before the presenter.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_insp_guide);
        presenter = new StandardDetailPresenter(this);
        presenter.handleIntent(getIntent());
        com.wiseapm.agent.android.harvest.ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar()
    {
        setSupportActionBar(binding.titleBar.toolbar);
        // An empty toolbar title leaves only the custom title text visible. The up arrow uses the
        // drawable returned by LayoutToDrawable.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("检查指引");
    }

    @Override
    public void initRecycleView()
    {
        // The activity is passed twice: as the context and as the image click listener.
        adapter = new ImagePathAdapter(this, this);
        // Three images per row, filled left to right.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.itemList.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the grid does not dispatch nested scroll events to a
        // scrolling parent.
        binding.itemList.setNestedScrollingEnabled(false);
        binding.itemList.setAdapter(adapter);

    }

    @Override
    public void exit()
    {
        finish();
    }

    @Override
    public void setFileList(List<String> pathList)
    {
        // Requires initRecycleView to have run, because adapter is null before that.
        adapter.setPaths(pathList);
    }

    @Override
    public void setTvCheckItemText(String text)
    {
        binding.checkItemText.setText(text);
    }

    @Override
    public void setTvContentText(String text)
    {
        binding.contentText.setText(text);
    }

    @Override
    public void setTvCheckSceneText(String text)
    {
        binding.checkSceneText.setText(text);
    }

    @Override
    public void setTvCheckMethodText(String text)
    {
        binding.checkMethodText.setText(text);
    }

    @Override
    public void setTvSamplingStandardText(String text)
    {
        binding.samplingStandardText.setText(text);
    }

    @Override
    public void setTvScoreStandardText(String text)
    {
        binding.scoreStandardText.setText(text);
    }

    @Override
    public void setTvStandardScoreText(String text)
    {
        binding.standardScoreText.setText(text);
    }

    @Override
    public void setTvRemarkText(String text)
    {
        binding.remarkText.setText(text);
    }

    @Override
    public void onClick(String s)
    {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        com.wiseapm.agent.android.harvest.crash.CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityInspGuideActivity.class);

        // The up arrow closes the screen and consumes the event; any other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Records the finish after the normal finish, so both the up arrow and exit are tracked.
     */
    @Override
    public void finish() {
        super.finish();
        com.wiseapm.agent.android.harvest.ActivityInfo.finishActivity(getClass().getName());
    }

    /**
     * Pause is reported before super.onPause, while stop is reported after super.onStop.
     */
    @Override
    public void onPause() {
        com.wiseapm.agent.android.harvest.ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume tracing wraps super.onResume between a start call and an end call.
        com.wiseapm.agent.android.harvest.ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        com.wiseapm.agent.android.harvest.ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        com.wiseapm.agent.android.harvest.ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        com.wiseapm.agent.android.harvest.ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        com.wiseapm.agent.android.harvest.ActivityInfo.stopActivity();
    }
}
