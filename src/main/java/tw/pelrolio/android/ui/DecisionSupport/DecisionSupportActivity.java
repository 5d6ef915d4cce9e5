/*
 * Shows the decision-support menu as a three-column grid and opens the screen for whichever item
 * is tapped. The activity is the view for DecisionSupportPresenterImpl: onCreate injects the views
 * and creates the presenter, and each onResume asks the presenter to load the menu entries, which
 * setDecisionSupportEntity passes to the adapter. A tap reaches onClick, which hands the item to
 * presenter.navigateToFunction. Each to…Activity method starts one target screen with
 * FLAG_ACTIVITY_SINGLE_TOP, and the lifecycle callbacks are wrapped in ActivityInfo trace calls
 * and log their names.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.main.MainAdapter;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DecisionSupport.presenter.DecisionSupportPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.DecisionSupportPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.view.DecisionSupportView;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

/**
 * 决策支持界面
 */
@ContentView(R.layout.layout_decision_support)
@Instrumented
public class DecisionSupportActivity extends BaseActivity
        implements MainAdapter.OnItemClickListener,
        DecisionSupportView{

    /**
     * These fields are null until x.view().inject(this) runs in onCreate; initActionBar and
     * initRecyclerView read them.
     */
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    /**
     * Created in initRecyclerView; setDecisionSupportEntity writes to it, so the grid must be set
     * up before any entries are delivered.
     */
    private MainAdapter adapter;
    /**
     * Set in initPresenter; onResume and onClick use it, and the platform calls both only after
     * onCreate has returned.
     */
    private DecisionSupportPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");

        // Injection runs before initPresenter so the view fields are filled before presenter setup
        // can reach the view methods.
        x.view().inject(this);
        initPresenter();

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initPresenter(){
        // The field is assigned before initView() so any call back into this activity during setup
        // already finds it set.
        presenter = new DecisionSupportPresenterImpl(this);
        presenter.initView();

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty built-in title leaves toolbarTitle as the only visible title; the up button
        // closes the screen in onOptionsItemSelected.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        toolbarTitle.setText("决策支撑");
    }

    @Override
    public void initRecyclerView() {
        adapter = new MainAdapter(this, this);
        // Three spans per row; the span count for each position comes from GridSpanSizeLookup,
        // which receives both the adapter and the layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, layoutManager));

        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that content changes do not change its own size, so it can skip a
        // full layout pass when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setDecisionSupportEntity(List<MainBean> decisionSupports) {
        // Hands the list to the adapter, which exists only after initRecyclerView has run.
        adapter.setData(decisionSupports);

    }

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, if the target is already at the top of the task, the existing
     * instance receives the intent and no new one is created; the same applies to every navigation
     * method below.
     */
    @Override
    public void toResourceDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecisionSupportActivity.this, ResourceDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toChargeDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecisionSupportActivity.this, ChargeDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toServiceDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecisionSupportActivity.this, ServiceDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toPersonnelDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecisionSupportActivity.this, PersonnelDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toSuppliesDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecisionSupportActivity.this, SuppliesDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecisionSupportActivity.this, EquipmentDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQualityDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecisionSupportActivity.this, QualityDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toCostDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecisionSupportActivity.this, CostDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMyWebViewActivity(String dynamic) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(DecisionSupportActivity.this, MyWebViewActivity.class);
        // The string reaches MyWebViewActivity under the extra key "dynamic", so the key must
        // match the one that activity reads.
        intent.putExtra("dynamic", dynamic);
        startActivity(intent);
    }

    /**
     * Grid taps are not handled here; the tapped item goes to the presenter, which picks the
     * destination.
     */
    @Override
    public void onClick(MainInfoBean mainInfo) {
        presenter.navigateToFunction(mainInfo);
    }

    /**
     * A public way to close the screen; the finish override below also reports the close to
     * ActivityInfo.
     */
    public void exit(){
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, DecisionSupportActivity.class);

        if(item.getItemId() == android.R.id.home){
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        Log.e("onStart", "onStart");
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        Log.e("onResume", "onResume");
        // Loading on every resume, not only in onCreate, reloads the entries each time the screen
        // comes back into view, for example after returning from one of the dynamic screens.
        presenter.loadDecisionSupportEntity();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        // Here the stop is reported before super.onStop runs.
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
        // The restart is reported after super.onRestart, as the activity comes back from the
        // stopped state.
        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

}
