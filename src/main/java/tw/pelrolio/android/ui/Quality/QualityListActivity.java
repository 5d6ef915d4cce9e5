/*
 * Shows one of three task lists (comprehensive patrol, device patrol or supervision) in a single
 * RecyclerView, acting as the TaskListContract.View2 side of a presenter pair. onCreate binds the
 * layout and hands the launching Intent to a QualityListPresenter. The init and get*List methods
 * are never called from inside this class, only through that contract. Each get*List call sends a
 * request, parses the JSON reply with Gson and passes typed beans to the presenter's matching
 * on*Loaded method, while the set* and add* methods fill the adapter for that type. The binding
 * and the three adapter fields are shared state, so initRecycleView must run before any set* or
 * add* call.
 */
package tw.pelrolio.android.ui.Quality;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.file.DeviceAdapter;
import tw.pelrolio.android.adapter.file.QualityAdapter;
import tw.pelrolio.android.adapter.file.SuperviseAdapter;
import tw.pelrolio.android.databinding.RefreshRecyclerBinding2;
import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.SuperviseBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.contract.TaskListContract;
import tw.pelrolio.android.ui.Quality.presenter.QualityListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * Each adapter is built with this activity as its click listener, so row buttons from all three
 * list types land in the pressClick, closeClick and changeClick overloads below.
 */
@Instrumented
public class QualityListActivity extends BaseActivity implements DeviceAdapter.DeviceClickListener,
        QualityAdapter.QualityClickListener, SuperviseAdapter.PressClickListener,
        TaskListContract.View2 {

    /**
     * Assigned in onCreate before the presenter exists; every view method here reads it, so none
     * may run earlier.
     */
    private RefreshRecyclerBinding2 binding;

    /**
     * Intent extra keys whose values equal their own names. Inside this class only mTaskType is
     * used, when launching the close and change screens.
     */
    public static final String mTitle = "mTitle";
    public static final String mTaskType = "mTaskType";
    public static final String mTaskState = "mTaskState";
    public static final String mTaskNO = "mTaskNO";
    public static final String mRoleCode = "mRoleCode";
    public static final String mUserCode = "mUserCode";
    public static final String startTime = "startTime";
    public static final String endTime = "endTime";

    private TaskListContract.Presenter presenter;
    private QualityAdapter qualityAdapter;//巡检任务的adapter
    private DeviceAdapter deviceAdapter;//设备巡检任务的adapter
    /**
     * Adapter for supervision tasks. All three adapters are created together in initRecycleView,
     * and only the one last passed to setAdapter is shown.
     */
    private SuperviseAdapter superviseAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The content view is bound before the presenter is created, because handling the Intent
        // may call back into view methods that read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_list);

        presenter = new QualityListPresenter(this);
        // The Intent carries the title, task type, state, number, user, role and time range under
        // the key constants above.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * 初始化ActionBar
     */
    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText(title);
    }

    @Override
    public void initRecycleView(boolean swipe) {
        // Adapters are created once and reused. Switching list types swaps which adapter is
        // attached rather than building a new one.
        qualityAdapter = new QualityAdapter(this, this);
        deviceAdapter = new DeviceAdapter(this, this);
        superviseAdapter = new SuperviseAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that adapter changes never resize the view itself, so it can skip
        // re-measuring when rows change.
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        // Enables pull-up loading in addition to pull-down refresh; the two gestures map to
        // presenter.start and presenter.loadMore.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.start();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }



    /**
     * 获取设备巡检任务列表
     */
    @Override
    public void getEquipmentList(String roleCode,String taskNo, String userCode, String taskState, String startTime, String endTime, String sort, int pageIndex, int pageSize) {
        // The API takes taskNo before roleCode, while this method receives roleCode first; the
        // arguments are reordered here on purpose by position.
        addRequest(InspectionPlanApi.searchEquipmentTasks(taskNo,roleCode,userCode,taskState,startTime,endTime,sort,pageIndex,pageSize),new RequestObserver() {
            @Override
            protected void onSuccess(Object content) {
                String data = (String) content;
                parseResponse(data);
            }
            // Parses twice: first into BaseResponseBean to read the result flag, then the data
            // field's toString as a List<DeviceBean>. With a false flag, for example, the data
            // text is shown as a message, onDevicesLoaded is not called, and the list on screen
            // stays unchanged.
            protected void parseResponse(String data) {
                Gson gson = new Gson();
                BaseResponseBean finaldata = gson.fromJson(data,new TypeToken<BaseResponseBean>() {
                }.getType());
                if (finaldata.isResult()) {
                    List<DeviceBean> responseBean = gson.fromJson(finaldata.getData().toString(),new TypeToken<List<DeviceBean>>() {
                    }.getType());
                    presenter.onDevicesLoaded(responseBean);
                }else {
                    showMsg(finaldata.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnline, String content) {
                showMsg(content);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both indicators are stopped because the same loader serves pull-down refresh and
                // pull-up load-more, and the observer cannot tell which gesture started it.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * 获取综合巡视列表
     */
    @Override
    public void getQualityList(String roleCode,String taskNo, String userCode, String taskState, String startTime, String endTime, String sort, int pageIndex, int pageSize) {
        addRequest(InspectionPlanApi.searchComprehensiveTasks(taskNo,roleCode,userCode,taskState,startTime,endTime,sort,pageIndex,pageSize),new RequestObserver() {
            @Override
            protected void onSuccess(Object content) {
                String data = (String) content;
                parseResponse(data);
            }
            // Same two-step parse as the device list, but typed as List<QualityBean> and delivered
            // to onQualitiesLoaded only when the result flag is true.
            protected void parseResponse(String data) {
                Gson gson = new Gson();
                BaseResponseBean finaldata = gson.fromJson(data,new TypeToken<BaseResponseBean>() {
                }.getType());
                if (finaldata.isResult()) {
                    List<QualityBean> responseBean = gson.fromJson(finaldata.getData().toString(),new TypeToken<List<QualityBean>>() {
                    }.getType());
                    presenter.onQualitiesLoaded(responseBean);
                }else {
                    showMsg(finaldata.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnline, String content) {
                showMsg(content);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * 获取督查任务列表
     */
    @Override
    public void getSuperviseList(String roleCode,String taskNo, String userCode, String taskState, String startTime, String endTime, String sort, int pageIndex, int pageSize) {
        addRequest(InspectionPlanApi.searchSupervisionTasks(taskNo,roleCode,userCode,taskState,startTime,endTime,sort,pageIndex,pageSize),new RequestObserver() {
            @Override
            protected void onSuccess(Object content) {
                String data = (String) content;
                parseResponse(data);
            }
            // Same two-step parse, typed as List<SuperviseBean> and delivered to
            // onSupervisesLoaded; a false result flag shows the data text instead.
            protected void parseResponse(String data) {
                Gson gson = new Gson();
                BaseResponseBean finaldata = gson.fromJson(data,new TypeToken<BaseResponseBean>() {
                }.getType());
                if (finaldata.isResult()) {
                    List<SuperviseBean> responseBean = gson.fromJson(finaldata.getData().toString(),new TypeToken<List<SuperviseBean>>() {
                    }.getType());
                    presenter.onSupervisesLoaded(responseBean);
                }else {
                    showMsg(finaldata.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnline, String content) {
                showMsg(content);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * 设置显示无数据页面
     */
    @Override
    public void setRlContentVisible(int vis) {
        // vis is a View visibility constant such as View.VISIBLE or View.GONE, applied to the
        // empty-state layout.
        binding.noContent.rlContent.setVisibility(vis);
    }


    /**
     * 将集合传入到adapter
     */
    @Override
    public void setList(List<QualityBean> items) {
        // The adapter is attached before setting items so that a screen that showed another list
        // type switches to quality rows.
        binding.recyclerView.setAdapter(qualityAdapter);
        qualityAdapter.setItems(items);
    }

    /**
     * 追加数据到adapter
     */
    @Override
    public void addList(List<QualityBean> items) {
        // Appends without attaching the adapter, so rows only appear if setList already attached
        // qualityAdapter.
        qualityAdapter.addItems(items);
    }
    /**
     * 将集合传入到adapter
     */
    @Override
    public void setDeviceList(List<DeviceBean> items) {
        binding.recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setItems(items);
    }

    /**
     * 追加数据到adapter
     */
    @Override
    public void addDeviceList(List<DeviceBean> items) {
        // Appends to deviceAdapter alone; setDeviceList must have attached it first for the rows
        // to be visible.
        deviceAdapter.addItems(items);
    }
    /**
     * 将集合传入到adapter
     */
    @Override
    public void setSuperviseList(List<SuperviseBean> items) {
        binding.recyclerView.setAdapter(superviseAdapter);
        superviseAdapter.setItems(items);
    }

    /**
     * 追加数据到adapter
     */
    @Override
    public void addSuperviseList(List<SuperviseBean> items) {
        // Appends to superviseAdapter alone; setSuperviseList must have attached it first.
        superviseAdapter.addItems(items);
    }

    /**
     * 跳转至质量巡检任务关闭页面
     */
    @Override
    public void toQualityCloseActivity(QualityBean qualityBean,String taskType) {
        Intent intent = new Intent();
        // With SINGLE_TOP, an instance already at the top of the stack is reused and receives the
        // Intent in onNewIntent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCloseActivity.class);
        intent.putExtra(QualityListActivity.mTaskType, taskType);
        // The bean travels under the literal key "mQualityBean" rather than a constant, so the
        // receiving screen must read that exact string. QualityBean must be Serializable or
        // Parcelable for this putExtra overload to compile.
        intent.putExtra("mQualityBean", qualityBean);
        startActivity(intent);
    }

    /**
     * 跳转至质量巡检任务改派页面
     */
    @Override
    public void toQualityChangeActivity(QualityBean qualityBean,String taskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityChangeActivity.class);
        intent.putExtra(QualityListActivity.mTaskType, taskType);
        // Uses the same extras and key as the close screen, so both screens can read the task the
        // same way.
        intent.putExtra("mQualityBean", qualityBean);
        startActivity(intent);
    }

    /**
     * 设备巡检催办
     */
    @Override
    public void getEqUrgeTask(String planId, String urgeReason) {
        addRequest(InspectionPlanApi.urgeEquipmentTask(planId, urgeReason),new RequestObserver() {
            @Override
            protected void onSuccess(Object content) {
                String data = (String) content;
                parseResponse(data);
            }

            protected void parseResponse(String data) {
                Gson gson = new Gson();
                BaseResponseBean finaldata = gson.fromJson(data,new TypeToken<BaseResponseBean>() {
                }.getType());
                // Unlike the list loaders, the data text is shown whether or not the result flag
                // is set, and no refresh indicator is stopped.
                showMsg(finaldata.getData().toString());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnline, String content) {
                showMsg(content);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * 综合巡检催办
     */
    @Override
    public void getUrgeTask(String planId, String urgeReason) {
        addRequest(InspectionPlanApi.urgeComprehensiveTask(planId, urgeReason) ,new RequestObserver() {
            @Override
            protected void onSuccess(Object content) {
                String data = (String) content;
                parseResponse(data);
            }

            protected void parseResponse(String data) {
                Gson gson = new Gson();
                BaseResponseBean finaldata = gson.fromJson(data,new TypeToken<BaseResponseBean>() {
                }.getType());
                // Shows the reply's data text for any result flag, as the device urge does; only
                // the endpoint differs.
                showMsg(finaldata.getData().toString());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnline, String content) {
                showMsg(content);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void pressClick(QualityBean qualityBean) {
        // Urges the task by its task id. Device rows take the same path.
        presenter.urgeTask(qualityBean.getTaskId());
    }

    @Override
    public void closeClick(QualityBean qualityBean) {
        // Close and change go through the presenter, which can call toQualityCloseActivity or
        // toQualityChangeActivity with the task type it holds.
        presenter.closeQuality(qualityBean);
    }

    @Override
    public void changeClick(QualityBean qualityBean) {
        presenter.changeQuality(qualityBean);
    }

    @Override
    public void pressClick(DeviceBean deviceBean) {
        presenter.urgeTask(deviceBean.getTaskId());
    }

    @Override
    public void pressClick(SuperviseBean superviseBean) {

    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Called after super.onResume on every return to the foreground, including after the close
        // or change screens started here finish.
        presenter.resume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityListActivity.class);
        // android.R.id.home is the up arrow enabled in initActionBar; selecting it ends this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no selection falls through to the superclass handling.
        return true;
    }

    @Override
    public void finish() {
        // The finish event is recorded only after super.finish has run.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        // The start trace wraps super.onStart, opening before it and closing after it, as onCreate
        // and onResume do with their traces.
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
