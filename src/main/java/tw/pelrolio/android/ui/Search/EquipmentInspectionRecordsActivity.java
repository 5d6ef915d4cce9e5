/*
 * Lists the inspection records of one piece of equipment, whose id comes from the EQUIPMENT_ID
 * extra and goes to EquipmentRecordsPresenterImpl in onCreate. Pull-to-refresh and load-more call
 * presenter.refresh and presenter.loadMore; getRecordsList fetches one page and passes its data to
 * presenter.showInspectionList, and results reach the adapter through setRecordsList, which
 * replaces the list, or addRecordsList, which appends to it. Tapping a record opens
 * SpaceRecordDetailActivity for that record's task.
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
import tw.pelrolio.android.adapter.search.EquipmentRecordsAdapter;
import tw.pelrolio.android.databinding.ActivityEquipmentInspectionRecordsBinding;
import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentInspectionView;
import tw.pelrolio.android.ui.Search.presenter.impl.EquipmentRecordsPresenterImpl;
import tw.pelrolio.android.ui.Search.view.EquipmentInspectionRecordsView;
import tw.pelrolio.android.ui.SpaceSearch.SpaceRecordDetailActivity;

/**
 * 巡检记录
 */
@Instrumented
public class EquipmentInspectionRecordsActivity extends BaseActivity implements EquipmentRecordsAdapter.EquipmentRecordsListener, EquipmentInspectionRecordsView {

    /**
     * Null until initRecyclerView runs; addRecordsList and setRecordsList dereference it, so that
     * callback must come first.
     */
    EquipmentRecordsAdapter adapter;
    private ActivityEquipmentInspectionRecordsBinding binding;
    private EquipmentInspectionView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Set before the presenter is created, because its callbacks such as initRecyclerView and
        // initMaterialRefresh read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_inspection_records);
        presenter = new EquipmentRecordsPresenterImpl(this);
        presenter.init(getIntent().getStringExtra("EQUIPMENT_ID"));
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("巡检记录");
    }


    @Override
    public void initRecyclerView() {
        // Starts with a null list; rows appear only after setRecordsList or addRecordsList.
        adapter = new EquipmentRecordsAdapter(this, null);
        adapter.setListener(this);
        binding.rvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecords.setHasFixedSize(true);
        binding.rvRecords.setAdapter(adapter);
        binding.rvRecords.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, passed straight
        // through.
        binding.noContentLayout.llNoContent.setVisibility(visible);
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Enables the pull-up gesture that triggers onRefreshLoadMore alongside pull-down refresh.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The superclass handler runs first, then the presenter asks for the next page.
                presenter.loadMore();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getRecordsList(String equipmentId, int pageIndex, int pageSize) {
        // pageIndex and pageSize go into the request unchanged, so the paging arithmetic is the
        // presenter's.
        addRequest(PropertyRequests.getInspectionRecords(equipmentId, pageIndex, pageSize), new RequestObserver() {

            @Override
            protected void onSuccess(Object response) {
                // The cast is unchecked; only the BaseResponse type is verified at runtime.
                handleRecords((BaseResponse<List<EquipmentInspectionRecordsBean>>) response);
            }
            protected void handleRecords(BaseResponse<List<EquipmentInspectionRecordsBean>> response) {
                // Neither the result flag nor a null data list is checked here; both are left to
                // the presenter.
                presenter.showInspectionList(response.getData());
            }
            @Override
            protected void onFailure(Throwable t, boolean isNetwork, String message) {
                showMsg(message);
            }
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both spinners are stopped on every finish, success or failure, since this
                // callback does not know which gesture started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }


    @Override
    public void addRecordsList(@NonNull List<EquipmentInspectionRecordsBean> list) {
        adapter.addRecords(list);
    }

    @Override
    public void setRecordsList(@NonNull List<EquipmentInspectionRecordsBean> list) {
        adapter.setRecords(list);
    }

    @Override
    public void onItemClick(EquipmentInspectionRecordsBean bean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail activity if it is already on top of the task instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SpaceRecordDetailActivity.class);
        // The two ids come from the tapped bean; the two boolean extras are always true from this
        // screen.
        intent.putExtra("mTaskEquipmentId", bean.getTaskEquipmentId());
        intent.putExtra("mTaskId", bean.getTaskID());
        intent.putExtra("mIsXunJian", true);
        intent.putExtra("mIsEquipment", true);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, EquipmentInspectionRecordsActivity.class);
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the list.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lifecycle overrides report to ActivityInfo: pause before the superclass runs, start and
     * resume bracketed by begin and end calls, finish and stop after the superclass.
     */
    @Override
    public void finish() {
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
