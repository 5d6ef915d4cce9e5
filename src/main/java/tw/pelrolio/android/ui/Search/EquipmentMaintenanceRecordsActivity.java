/*
 * Shows a paged, pull-to-refresh list of maintenance records for one piece of equipment whose id
 * arrives as the EQUIPMENT_ID intent extra. The activity is the view for a
 * MaintenanceRecordsPresenterImpl. Refresh and load-more gestures go to the presenter.
 * getRecordsList runs the page request and hands the response data back through
 * presenter.showMaintenanceList. Adapter rows change only through setRecordsList and
 * addRecordsList. Tapping a row opens SpaceRecordDetailActivity for that record, and every
 * lifecycle override also reports its stage to the ActivityInfo tracing agent.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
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
import tw.pelrolio.android.adapter.search.EquipmentMaintenanceRecordsAdapter;
import tw.pelrolio.android.databinding.ActivityEquipmentMaintenanceRecordsBinding;
import tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentMaintenanceView;
import tw.pelrolio.android.ui.Search.presenter.impl.MaintenanceRecordsPresenterImpl;
import tw.pelrolio.android.ui.Search.view.EquipmentMaintenanceRecordsView;
import tw.pelrolio.android.ui.SpaceSearch.SpaceRecordDetailActivity;

@Instrumented
public class EquipmentMaintenanceRecordsActivity extends BaseActivity implements EquipmentMaintenanceRecordsAdapter.OnItemClickListener, EquipmentMaintenanceRecordsView {

    /**
     * Assigned in onCreate; every view method below reaches its widgets through it, so none of
     * them may run before setContentView has returned.
     */
    private ActivityEquipmentMaintenanceRecordsBinding binding;
    /**
     * Created only in initRecyclerView; addRecordsList and setRecordsList dereference it, so the
     * list must be initialised before either is called.
     */
    private EquipmentMaintenanceRecordsAdapter recordsAdapter;

    /**
     * Built in onCreate with this activity as its view; the refresh listener and the request
     * callback both call back into it.
     */
    private EquipmentMaintenanceView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // startTraceActivity and endTraceActivity bracket the whole creation sequence so the agent
        // times all of it.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is constructed and initialised, so any view
        // callback reached from init finds the views already inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_maintenance_records);
        presenter = new MaintenanceRecordsPresenterImpl(this);
        // If the extra is absent, getStringExtra returns null and that null is what init receives.
        presenter.init(getIntent().getStringExtra("EQUIPMENT_ID"));
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The ActionBar title is blanked so the text shows only in the toolbar's own title view
        // set below; the up icon comes from BaseActivity's LayoutToDrawable.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.toolbarTitle.setText("维保记录");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, EquipmentMaintenanceRecordsActivity.class);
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
    public void initRecyclerView() {
        // The adapter starts with a null list and gets rows later through setList or addList;
        // registering this activity as listener routes row taps to onItemClick.
        recordsAdapter = new EquipmentMaintenanceRecordsAdapter(this, null);
        recordsAdapter.setOnItemClickListener(this);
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
        // Turns on the pull-up gesture whose callback is onRefreshLoadMore below.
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
        addRequest(PropertyRequests.getEquipmentMaintenanceRecords(Id, pageIndex, pageSize), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The untyped result is cast to the response shape of this endpoint, and only its
                // data payload is forwarded.
                handleResponse((BaseResponse<List<EquipmentMaintenanceRecordsBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<EquipmentMaintenanceRecordsBean>> data) {
                presenter.showMaintenanceList(data.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Only the message reaches the user; the throwable and the network-error flag are
                // not used here.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Both finish calls run whichever gesture started the request, so neither the
                // refresh header nor the load-more footer keeps spinning after success or failure.
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void addRecordsList(@NonNull List<EquipmentMaintenanceRecordsBean> list) {
        recordsAdapter.addList(list);
    }

    @Override
    public void setRecordsList(@NonNull List<EquipmentMaintenanceRecordsBean> list) {
        recordsAdapter.setList(list);
    }

    @Override
    public void onItemClick(EquipmentMaintenanceRecordsBean data) {

        final Intent intent = new Intent();
        // SINGLE_TOP reuses the detail screen when it is already at the top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SpaceRecordDetailActivity.class);
        intent.putExtra("mTaskEquipmentId", data.getTaskEquipmentId());
        intent.putExtra("mTaskId", data.getTaskID());
        // Both boolean extras are fixed for every row of this screen; only the two ids vary per
        // record.
        intent.putExtra("mIsXunJian", false);
        intent.putExtra("mIsEquipment", true);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // The agent is notified only after the activity has been marked finishing.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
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
        // The start trace uses the simple class name, while the other lifecycle hooks pass the
        // fully qualified name.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reported after super.onStop, whereas onPause reports before its super call.
        ActivityInfo.stopActivity();
    }

}
