/*
 * Shows a paged, pull-to-refresh list of repair records for one piece of equipment, identified by
 * the EQUIPMENT_ID intent extra. The activity is the view for a RepairRecordsPresenterImpl. Pull
 * gestures call presenter.refresh or presenter.loadMore. getRecordsList runs the page request and
 * passes its payload to presenter.showRepairList. The adapter changes only through setRecordsList
 * and addRecordsList, rows have no click handling, and lifecycle overrides report each stage to
 * the ActivityInfo agent.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.EquipmentRepairRecordsAdapter;
import tw.pelrolio.android.databinding.ActivityEquipmentRepairRecordsBinding;
import tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentRepairView;
import tw.pelrolio.android.ui.Search.presenter.impl.RepairRecordsPresenterImpl;
import tw.pelrolio.android.ui.Search.view.EquipmentRepairRecordsView;

@Instrumented
public class EquipmentRepairRecordsActivity extends BaseActivity implements EquipmentRepairRecordsView {

    /**
     * Set in onCreate and read by every view method, so those methods depend on setContentView
     * having run first.
     */
    private ActivityEquipmentRepairRecordsBinding binding;
    /**
     * Null until initRecyclerView runs; addRecordsList and setRecordsList use it without a check.
     */
    private EquipmentRepairRecordsAdapter recordsAdapter;

    /**
     * Holds the paging state behind refresh and load-more; the activity only forwards gestures and
     * response data to it.
     */
    private EquipmentRepairView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Inflating the layout before creating the presenter means any view callback reached from
        // init can touch the widgets.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_repair_records);
        presenter = new RepairRecordsPresenterImpl(this);
        // A missing extra arrives at init as null.
        presenter.init(getIntent().getStringExtra("EQUIPMENT_ID"));
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,EquipmentRepairRecordsActivity.class);
        final boolean onOptionsItemSelected;
        if (item.getItemId() == android.R.id.home) { // 点击返回箭头
            finish();
            onOptionsItemSelected = true;
        } else {
            onOptionsItemSelected = super.onOptionsItemSelected(item);
        }
        return onOptionsItemSelected;
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The default title is cleared so only the toolbar's own title view shows text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.toolbarTitle.setText("维修记录");
    }

    @Override
    public void initRecyclerView() {
        // No click listener is registered here, so tapping a repair row does nothing.
        recordsAdapter = new EquipmentRepairRecordsAdapter(this, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(recordsAdapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContentLayout.noContentView.setVisibility(visibility);
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Enables pull-up paging, delivered to onRefreshLoadMore.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getRecordsList(String Id, int pageIndex, int pageSize) {
        addRequest(PropertyRequests.getEquipmentRepairRecords(Id, pageIndex, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The result is cast to the list response of this endpoint before its data is
                // forwarded.
                handleResponse((BaseResponse<List<EquipmentRepairRecordsBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<EquipmentRepairRecordsBean>> data) {
                presenter.showRepairList(data.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Failures only surface the message text; the throwable and network flag are
                // ignored.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Ends both the refresh and the load-more animation, because either gesture may
                // have started this request and onFinish follows success and failure alike.
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void addRecordsList(@NonNull List<EquipmentRepairRecordsBean> list) {
        recordsAdapter.addList(list);
    }

    @Override
    public void setRecordsList(@NonNull List<EquipmentRepairRecordsBean> list) {
        recordsAdapter.setList(list);
    }

    @Override
    public void finish() {
        // super.finish runs before the agent is told the activity finished.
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
        // The resume trace opens before the super call and closes after it, so the agent times the
        // whole resume.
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
        // The stop is reported after super.onStop has completed.
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
