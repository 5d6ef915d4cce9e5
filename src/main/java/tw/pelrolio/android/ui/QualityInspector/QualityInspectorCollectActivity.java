/*
 * Summary screen for a quality inspection task: three counts and a value at the top, with a
 * two-column grid of scoring items below. onCreate creates the binding and a TaskSummaryPresenter,
 * which gets the launching intent. onResume calls presenter.loadData on every return to the
 * screen, so the figures update after a detail screen closes, and the presenter writes results
 * back through setTaskData and setPingFenItemList. Tapping an item opens
 * QualityInspectorDetailActivity with that item's task id, name and id.
 */
package tw.pelrolio.android.ui.QualityInspector;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspector.QualityInspectorCollectAdapter;
import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;
import tw.pelrolio.android.databinding.StandardNumberBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.QualityInspector.contract.ScoreItemContract;
import tw.pelrolio.android.ui.QualityInspector.presenter.TaskSummaryPresenter;

/**
 * 描述：质量督查的汇总页面
 */
@Instrumented
public class QualityInspectorCollectActivity extends BaseActivity implements QualityInspectorCollectAdapter.CollectClickListener, ScoreItemContract.ScoreItemView {

    private StandardNumberBinding binding;
    private QualityInspectorCollectAdapter adapter;
    private ScoreItemContract.ScoreItemPresenter presenter;

    /**
     * Extra keys used by onClick when opening the detail screen; each string equals the name of
     * its constant.
     */
    public static final String Task_Id = "Task_Id";
    public static final String Ping_Fen_Item_Id = "Ping_Fen_Item_Id";
    public static final String Ping_Fen_Item_Name = "Ping_Fen_Item_Name";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
    ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);

        initStatusBar(true);

         // binding must exist before the presenter gets the intent, because setTaskData and
         // initActionBar write through it.
         binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_inspector_collec);

         presenter =  new TaskSummaryPresenter(this);
        presenter.handleIntent(getIntent());
    ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.toolbarTitle.setText("核查汇总");
    }

    @Override
    public void initRecycleView() {
        // The activity is passed as CollectClickListener, so item taps arrive at
        // onClick(PingFenItemBean).
        adapter = new QualityInspectorCollectAdapter(this, this);
        binding.rvItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvItems.setHasFixedSize(true);
        binding.rvItems.setAdapter(adapter);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setPingFenItemList(List<PingFenItemBean> items) {
        adapter.setItems(items);
    }

    /**
     * Counts are shown as plain integers, while the value goes through float formatting, so 85 is
     * shown as "85.0".
     */
    @Override
    public void setTaskData(long firstCount, long secondCount, long thirdCount, float value) {
        binding.tvFirstCount.setText(String.valueOf(firstCount));
        binding.tvSecondCount.setText(String.valueOf(secondCount));
        binding.tvThirdCount.setText(String.valueOf(thirdCount));
        binding.tvValue.setText(String.valueOf(value));
    }

    @Override
    public void onClick(PingFenItemBean item) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The application context is used only to resolve the target class; the intent is started
        // from this activity.
        intent.setClass(getApplicationContext(), QualityInspectorDetailActivity.class);
        intent.putExtra(Task_Id, item.getTaskId());
        intent.putExtra(Ping_Fen_Item_Name, item.getScoreItemName());
        intent.putExtra(Ping_Fen_Item_Id, item.getScoreItemID());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityInspectorCollectActivity.class);
        // Every menu item is reported as handled, but only home closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
    ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        // Runs after super.onResume on each resume, including the first one after onCreate, so the
        // summary is loaded again each time the user comes back from a detail screen.
        presenter.loadData();
    ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();
        // Reports the close to ActivityInfo after super.finish(), for both exit() and the home
        // button.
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
