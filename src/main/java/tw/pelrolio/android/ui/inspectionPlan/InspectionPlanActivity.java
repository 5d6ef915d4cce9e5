/*
 * Shows quality-inspection tasks in three tabs (planned, temporary, history) and acts as the view
 * half of a presenter pair. User actions such as tab changes, the toolbar text button, the date
 * filter, row clicks and pull-to-refresh or load-more go to the presenter. The presenter calls
 * back into the view methods to set up the screen, start network requests and open other screens.
 * Each request goes through addRequest with a RequestObserver, which parses a BaseResponseBean
 * envelope with Gson and hands the decoded TaskBean list back to the presenter. The binding must
 * exist before the presenter is started, and the task list is reloaded on every resume.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.Date;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.TaskListAdapter;
import tw.pelrolio.android.databinding.ActivityInspectionPlanBinding;
import tw.pelrolio.android.databinding.DialogInspectionBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.TaskListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionPlanListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.temporary.AddInspectionActivity;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionPlanListView;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.util.CustomAlertDialog;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * 品质核查任务页面
 */
@Instrumented
public class InspectionPlanActivity extends BaseActivity implements TaskListAdapter.TaskClickListener, InspectionPlanListView {

    /**
     * Generated data-binding object for activity_inspection_plan, assigned in onCreate; every view
     * method dereferences it, so none of them may run before setContentView.
     */
    private ActivityInspectionPlanBinding binding;
    /**
     * Created only in initRecyclerView; setInspectionPlanList and addInspectionList use it, so
     * they must not be reached before that setup has run.
     */
    private TaskListAdapter adapter;
    /**
     * Held through the contract interface and built with this activity as its view; every user
     * action on the screen is routed through it.
     */
    private TaskListPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after presenter.init, so the trace covers
        // the layout inflation and the presenter start-up.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Inflates the layout and keeps the binding before the presenter exists, because the view
        // callbacks the presenter may trigger read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_plan);
        presenter = new InspectionPlanListPresenter(this);
        // Runs last, once both binding and presenter are assigned, since the init methods it may
        // reach use both fields.
        presenter.init();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // Clears the built-in title so that only the custom tvTitle text in the included toolbar
        // is visible.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("核查计划");
        binding.includeToolbar.tvRight.setTextSize(16);
        // This label is more than a caption: its click handler sends the current label text to
        // presenter.search, and setTvRightText can replace it.
        binding.includeToolbar.tvRight.setText("下载/上传");
    }

    @Override
    public void initTabLayout() {
        // The order of these addTab calls fixes the status numbers: 0 planned, 1 temporary, 2
        // history. toInspectionPlanDetail reads its flags from those same numbers.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("计划任务"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("临时任务"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("历史任务"));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The status is set before loadTasks so the reload uses the newly chosen tab.
                // onTabReselected is empty, so tapping the current tab does not reload.
                presenter.setStatus(tab.getPosition());
                presenter.loadTasks();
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
        // The activity is passed twice, as context and as the TaskClickListener that receives row,
        // delete and complete clicks.
        adapter = new TaskListAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanActivity.class);
                // Sends whatever text the label currently shows, so the presenter chooses its
                // behaviour from the value last given to setTvRightText.
                presenter.search(binding.includeToolbar.tvRight.getText().toString());
            }
        });
        // Default filter range: the begin time is DateUtils.getMonthStartTime for today, and the
        // end time is now in yyyy-MM-dd HH:mm:ss, the same pattern the pickers use.
        binding.tvBeginTime.setText(DateUtils.getMonthStartTime(new Date()));
        binding.tvEndTime.setText(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        binding.tvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanActivity.class);
                DatePickDialogView datePickDialogView = new DatePickDialogView(InspectionPlanActivity.this);
                // The picker is handed the TextView itself and the same pattern as the defaults,
                // so the search button always reads both times as text in one format.
                datePickDialogView.dateTimePicKDialog(binding.tvBeginTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        binding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanActivity.class);
                DatePickDialogView datePickDialogView = new DatePickDialogView(InspectionPlanActivity.this);
                datePickDialogView.dateTimePicKDialog(binding.tvEndTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanActivity.class);
                // Sends the raw label texts; this code does no check that the begin time is
                // earlier than the end time.
                presenter.filterBy(binding.tvBeginTime.getText().toString(), binding.tvEndTime.getText().toString());
            }
        });
    }

    @Override
    public void setTvRightText(String text) {
        binding.includeToolbar.tvRight.setText(text);
    }

    @Override
    public void setRlNoContentVisible(int visibility) {
        binding.includeNoContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setRlNoContentText(String text) {
        binding.includeNoContent.tvNoContent.setText(text);
    }

    @Override
    public void setInspectionPlanList(List<TaskBean> data, int status){
        // The type is set before the list so that the adapter already knows the tab status when it
        // binds the new rows.
        adapter.setType(status);
        adapter.setList(data);
    }

    @Override
    public void addInspectionList(List<TaskBean> data, int status){
        adapter.setType(status);
        adapter.addList(data);
    }

    @Override
    public void onItemClick(TaskBean bean) {
        // The presenter decides what a row click does, for example opening details through
        // toInspectionPlanDetail.
        presenter.selectTask(bean);
    }

    @Override
    public void onDelClick(String taskId) {
        presenter.deleteTask(taskId);
    }

    @Override
    public void onCompleteClick(TaskBean bean, boolean isOther) {
        // Completion is never sent directly; the user must first confirm it in a dialog.
        confirmCompleteTask(bean, isOther);
    }

    @Override
    public void toInspectionPlanDetail(String taskId, int status, TaskBean bean){
        // Turns the tab status into booleans. Status 0 gives temporary=false and history=false, 1
        // gives temporary=true and history=false, 2 gives both true. Bean flags equal to 1 become
        // true and any other value becomes false.
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP, a second launch reuses the target if it is already at the
        // top of the stack instead of stacking a copy. Every start method here sets this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id,taskId);
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_other_rate,bean.getOtherPointPercentage());
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_must_num,bean.getMustCheckPointNum());
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_did_must_num,bean.getDidMustCheckPointNum());
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_is_temporary,status != 0);
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_is_history,status == 2);
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_should_scan,bean.getTaskPointIsScan() == 1);
        intent.putExtra(InspectionPlanDetailActivity.IsScore,bean.getIsScore() == 1);
        intent.setClass(this, InspectionPlanDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the general point screen for one task; the task type label and id go under the fixed
     * keys mTaskType and mTaskId.
     */
    public void toCurrencyPointActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        intent.putExtra("mTaskType","品质核查");
        intent.putExtra("mTaskId",taskId);
        startActivity(intent);
    }

    @Override
    public void showToolDialog() {
        // Bottom action sheet offering download, upload and cancel, built from dialog_inspection.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载核查任务");
        dialogBinding.tvUpload.setText("上传核查任务");
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // If the dialog has no window, nothing is shown and no listeners are attached, so the
        // method quietly does nothing.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width with zero padding and margin, so the sheet spans the screen edge to edge
            // at the bottom.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanActivity.class);
                    // The dialog is dismissed before the presenter acts, so any screen or progress
                    // view the presenter opens is not covered by the sheet.
                    dialog.dismiss();
                    presenter.download();
                }
            });
            // show is called before the upload and cancel listeners are attached. They are still
            // in place before any tap, because this method finishes on the UI thread before touch
            // events are handled.
            dialog.show();
            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanActivity.class);
                    dialog.dismiss();
                    presenter.upload();
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toAddInspectionActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, AddInspectionActivity.class);
        startActivity(intent);
    }

    public void getDownloadTask(String keyword){
        addRequest(InspectionPlanApi.getTasksByTypeV3(keyword), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String t) {
                // Decodes in two passes: first the envelope, then the toString of its data field
                // is parsed again as a TaskBean list. When result is false, that data text is
                // shown as the message instead.
                BaseResponseBean baseResponseBean = (BaseResponseBean) new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    List<TaskBean> dataList = (List<TaskBean>) new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<TaskBean>>() {
                    }.getType());
                    presenter.setTasks(dataList);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean connected, String msg) {
                showMsg(msg);
            }

            // The empty-state view is hidden and the progress view shown while loading; onFinish
            // hides the progress again.
            @Override
            protected void onStart() {
                setRlNoContentVisible(View.GONE);
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Fetches temporary tasks for a date range and appends them through presenter.appendTasks
     * instead of replacing the list.
     */
    @Override
    public void getTemporaryTask(String fromDate, String toDate){
        addRequest(InspectionPlanApi.downloadComprehensiveTasksV2(fromDate, toDate), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String t) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    List<TaskBean> dataList = (List<TaskBean>) new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<TaskBean>>() {
                    }.getType());
                    presenter.appendTasks(dataList);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFinish() {
                // Both indicators are stopped whatever the outcome, because either pull-to-refresh
                // or load-more may have started this request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            protected void onStart() {
                // Only the empty-state view is hidden here, with no progress view, because the
                // refresh layout's own animation shows that loading is in progress.
                setRlNoContentVisible(View.GONE);
            }

            @Override
            protected void onFailure(Throwable e, boolean connected, String msg) {
                showMsg(msg);
            }

        });
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        intent.putExtra("mTypeName","品质核查");
        startActivity(intent);
    }

    /**
     * Asks whether to ignore locally stored offline reports and upload anyway. Cancel has a null
     * listener and only closes the dialog; confirm opens the upload screen.
     */
    @Override
    public void showUpDialog() {
        new CustomAlertDialog(this).build()
                .reset()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanActivity.class);
                        toUploadActivity();
                    }
                }).show();
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        // Both the download and upload screens receive the same mTypeName label, so they know
        // which kind of task to handle.
        intent.putExtra("mTypeName","品质核查");
        startActivity(intent);
    }

    @Override
    public void delTemporaryTask(String taskId) {
        // Deletes a temporary task on the server. The server's data text is shown whatever the
        // result, but the list is reloaded only when result is true.
        addRequest(InspectionPlanApi.removeTask(taskId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String t) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    presenter.loadTasks();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean connected, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setRlNoContentVisible(View.GONE);
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Load-more starts enabled; setCanLoadMore later switches it on or off as the presenter
        // decides.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down reloads the current tab from the start through loadTasks; a pull-up
                // asks the presenter for the next batch.
                presenter.loadTasks();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void setRefreshEnable(boolean show){
        // Sets both the library's refresh flag and the view's enabled state, so that pulling is
        // fully blocked when show is false.
        binding.refreshLayout.setRefreshEnable(show);
        binding.refreshLayout.setEnabled(show);
    }

    @Override
    public void setLLChooseDateVisible(int visibility){
        binding.llChooseDate.setVisibility(visibility);
    }

    @Override
    public void setCanLoadMore(boolean enable) {
        binding.refreshLayout.setLoadMore(enable);
    }

    @Override
    public void getHistoryTask(String keyword, String beginDate, String endDate, int status, int type){
        // Fetches history tasks using a keyword, date range, status and type, and hands the
        // decoded list to presenter.showTasks; the refresh indicators are stopped in onFinish.
        addRequest(InspectionPlanApi.getHistoryTasks(keyword, beginDate,  endDate, status, type), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String t) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    List<TaskBean> dataList = (List<TaskBean>) new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<TaskBean>>() {
                    }.getType());
                    presenter.showTasks(dataList);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFinish() {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            protected void onStart() {
                setRlNoContentVisible(View.GONE);
            }

            @Override
            protected void onFailure(Throwable e, boolean connected, String msg) {
                showMsg(msg);
            }

        });
    }

    @Override
    public void temporaryTaskComplete(String taskId){
        // Marks a task complete on the server. Unlike delete, it shows the message and reloads the
        // list whether or not result is true.
        addRequest(InspectionPlanApi.completeTask(taskId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            protected void handleResponse(String t) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponseBean.getData().toString());
                presenter.loadTasks();
            }

            @Override
            protected void onFailure(Throwable e, boolean connected, String msg) {
                showMsg(msg);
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
     * The parameters are final so the confirm listener can capture them; presenter.updateTaskState
     * decides the actual completion path from isOther.
     */
    private void confirmCompleteTask(final TaskBean bean, final boolean isOther){
        new CustomAlertDialog(this).build()
                .reset()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, InspectionPlanActivity.class);
                        presenter.updateTaskState(bean, isOther);
                    }
                }).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, InspectionPlanActivity.class);
        // The toolbar up arrow closes this screen; other menu items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate, so changes made
        // on the detail, upload or download screens appear when the user returns.
        presenter.loadTasks();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();
        // The tracing agent is told only after super.finish has run.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onStart() {
        // Start tracing uses the simple class name, while the other lifecycle trace calls use the
        // fully qualified name.
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The stop event is reported after super.onStop has finished.
        ActivityInfo.stopActivity();
    }
}
