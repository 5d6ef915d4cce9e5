/*
 * Shows a list of points together with a check type on the screen titled for spot-check point
 * coverage. onCreate binds the layout and hands the launching intent to PubLickListPresenter.init.
 * The presenter calls back the PublicListView methods to set up the toolbar and list and to supply
 * either public points or task points. Both setters send their list and the check type to the same
 * CurrencyPointAdapter.
 */
package tw.pelrolio.android.ui.pubLick;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.publicarea.CurrencyPointAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.databinding.ActivityCurrencyPointBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicListContract;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickListPresenter;

@Instrumented
public class CurrencyPointActivity extends BaseActivity implements PublicListContract.PublicListView {
    /**
     * Public string constants whose values equal their own names.
     */
    public static final String mTaskId = "mTaskId";
    public static final String mTaskType = "mTaskType";
    private ActivityCurrencyPointBinding binding;
    private CurrencyPointAdapter adapter;
    /**
     * Declared as IntentCallback, and the only call made on it here is init with the launching
     * intent.
     */
    private PublicListContract.IntentCallback presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Must come before the presenter is created, because its callbacks dereference the
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency_point);
        presenter = new PubLickListPresenter(this);
        presenter.init(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitle.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeTitle.tvTitle.setText("抽查点位覆盖率");
    }

    @Override
    public void initRecycleView() {
        // The adapter is created here, so initRecycleView must run before setPublicList or
        // setInspList.
        adapter = new CurrencyPointAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.includeNoContent.noContentView.setVisibility(visible);
    }

    @Override
    public void setPublicList(List<PublicPointBean> publicPointBeanList, String checkType) {
        // Each setter replaces one kind of point list in the adapter and sets the check type both
        // kinds share.
        adapter.setPublicPoints(publicPointBeanList);
        adapter.setCheckType(checkType);
    }

    @Override
    public void setInspList(List<TaskPoint> taskPointList, String checkType) {
        adapter.setTaskPoints(taskPointList);
        adapter.setCheckType(checkType);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, CurrencyPointActivity.class);
        if (item.getItemId() == android.R.id.home) {
            // Only home is acted on, and true is returned for every item, so no menu item reaches
            // the superclass.
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Each ActivityInfo call brackets or follows the superclass lifecycle call so the
        // monitoring agent can time that step.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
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
