/*
 * Lists the points of an inspection plan's track and opens a point's detail when it is tapped.
 * onCreate inflates the layout into binding and gives the launch intent to
 * InspectionPlanDetailPresenter2, which drives the screen through the InspectionPlanDetailView
 * callbacks. Tab selection passes the tab position to presenter.setSortMode. Each onResume asks
 * the presenter to load the point list again, and the list arrives through setList. Taps on
 * adapter rows come back through onItemClick and go to presenter.onPointClick.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.InspectionPlanPointAdapter;
import tw.pelrolio.android.databinding.ActivityInspectionTrackBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.InspectionPlanDetailContract;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionPlanDetailPresenter2;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionPlanDetailView;

@Instrumented
public class InspectionTrackActivity extends BaseActivity implements InspectionPlanPointAdapter.OnPointClickListener, InspectionPlanDetailView {

    private ActivityInspectionTrackBinding binding;
    private InspectionPlanDetailContract presenter;

    /**
     * Created in initRecyclerView; setList dereferences it, so initRecyclerView must run before
     * the first setList.
     */
    private InspectionPlanPointAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is assigned before the presenter reads the intent, since the view callbacks it
        // may trigger all use binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_track);

        presenter = new InspectionPlanDetailPresenter2(this);
        presenter.loadIntent(getIntent());

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.b.toolbar);
        getSupportActionBar().setTitle("");// 设置不显示标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 设置返回键可用
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.b.tvTitle.setText("巡查轨迹");
    }

    @Override
    public void initTabLayoutBar() {
        // Positions 0 and 1 follow the order of these addTab calls and are the values setSortMode
        // receives. Adding a tab to an empty TabLayout selects it, and the listener is attached
        // afterwards, so that first selection is not reported.
        binding.e.addTab(binding.e.newTab().setText("计划路线"));
        binding.e.addTab(binding.e.newTab().setText("实际路线"));

        binding.e.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.setSortMode(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new InspectionPlanPointAdapter(this, this);
        binding.d.setLayoutManager(new LinearLayoutManager(this));
        binding.d.setHasFixedSize(true);
        binding.d.setItemAnimator(new DefaultItemAnimator());
        binding.d.setAdapter(adapter);
    }

    @Override
    public void setList(List<InspectionPlanPointBean> list) {
        // A null or empty list shows binding.c and hides binding.d, and any other list does the
        // reverse; the list, even null, is still passed on to the adapter.
        if (list == null || list.size() == 0) {
            binding.c.setVisibility(View.VISIBLE);
            binding.d.setVisibility(View.GONE);
        } else {
            binding.c.setVisibility(View.GONE);
            binding.d.setVisibility(View.VISIBLE);
        }
        adapter.setList(list);
    }

    @Override
    public void toInspectionObjectActivity(String taskId, String pointId) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP, an InspectionObjectActivity already at the top of the
        // task is reused instead of being stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionObjectActivity.class);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_task_id, taskId);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_point_id, pointId);
        startActivity(intent);
    }

    @Override
    public void delayExit(int delay) {
        // finish is posted after the given delay, so the screen stays up until then; it also
        // passes through the tracing finish override.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delay);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, InspectionTrackActivity.class);
        // Starts true so the up arrow counts as handled; only other items take the superclass's
        // answer.
        boolean bReturn = true;
        if (item.getItemId() == android.R.id.home) {
            finish(); // back button
        } else
            bReturn = super.onOptionsItemSelected(item);
        return bReturn;
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Runs on every resume, including the one right after onCreate, so the list is reloaded
        // when the user comes back from a point's detail.
        presenter.loadPointList();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void onItemClick(InspectionPlanPointBean item) {
        // The adapter was built with this activity as its listener, so row taps arrive here.
        presenter.onPointClick(item);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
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
