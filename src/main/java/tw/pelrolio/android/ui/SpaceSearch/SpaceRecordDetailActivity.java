/*
 * An activity that shows one inspection or maintenance task record for a space or a piece of
 * equipment. onCreate hands the launching intent to a SpaceRecordDetailPresenterImpl. The other
 * methods fetch a record, fill the screen, or close it. Both fetch methods send a request through
 * addRequest, unwrap the BaseResponseBean envelope with Gson, and pass the parsed
 * SpaceRecordDetailBean to presenter.onDetailLoaded. setDetailData writes it to the views and
 * fills the line list, which initListener must create first. The lifecycle overrides report to
 * ActivityInfo as in the other detail screens.
 */
package tw.pelrolio.android.ui.SpaceSearch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.space.SpaceRecordLineAdapter;
import tw.pelrolio.android.databinding.ActivitySpaceRecordDetailBinding;
import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordDetailBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceDetailContract;
import tw.pelrolio.android.ui.SpaceSearch.presenter.SpaceRecordDetailPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class SpaceRecordDetailActivity extends BaseActivity implements SpaceDetailContract.DetailView {

    /**
     * 空间id
     */
    public static final String mSpaceId = "mSpaceId";
    /**
     * 是否是设备
     */
    public static final String mIsEquipment = "mIsEquipment";
    /**
     * 是否是巡检
     */
    public static final String mIsXunJian = "mIsXunJian";
    /**
     * 任务id
     */
    public static final String mTaskId = "mTaskId";
    /**
     * 进行任务的人
     */
    public static final String mDidUser = "mDidUser";

    /**
     * 任务设备id
     */
    public static final String mTaskEquipmentId = "mTaskEquipmentId";

    private ActivitySpaceRecordDetailBinding binding;
    private SpaceDetailContract.DetailPresenter presenter;
    /**
     * Created in initListener; setDetailData dereferences it, so initListener must run before any
     * detail is shown.
     */
    private SpaceRecordLineAdapter lineAdapter;

    /**
     * The binding is assigned before the presenter parses the intent, so DetailView callbacks it
     * triggers can use the binding.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_space_record_detail);
        presenter = new SpaceRecordDetailPresenterImpl(this);
        presenter.parseIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(boolean isXunJian) {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText(isXunJian ? "巡检详情" : "维保详情");

        binding.tvFireControlLabel.setText(isXunJian ? "是否消防巡检:" : "是否消防维保:");
    }

    @Override
    public void initListener() {
        lineAdapter = new SpaceRecordLineAdapter(SpaceRecordDetailActivity.this);
        binding.rvLines.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off the list does not take part in nested scrolling. Fixed size
        // tells RecyclerView that adapter changes never alter its own dimensions.
        binding.rvLines.setNestedScrollingEnabled(false);
        binding.rvLines.setHasFixedSize(true);
        binding.rvLines.setAdapter(lineAdapter);
    }

    /**
     * The progress indicator is shown in onStart and hidden in onFinish. A network failure only
     * shows its message, and presenter.onDetailLoaded runs only when the envelope's result flag is
     * true.
     */
    @Override
    public void getSpaceRecordDetail(String spaceId, String taskId) {
        addRequest(InspectionPlanApi.getSpaceInspectionDetail(spaceId, taskId)
                , new RequestObserver() {
                    @Override
                    protected void onSuccess(Object o) {
                        handleResponse((String) o);
                    }

                    protected void handleResponse(String s) {
                        // Inside the anonymous class, super.onSuccess calls RequestObserver's own
                        // onSuccess, not the override above, so this does not recurse.
                        super.onSuccess(s);
                        BaseResponseBean responseBean = new Gson().fromJson(s, BaseResponseBean.class);
                        if (responseBean.isResult()) {
                            // The data field is turned back into a string and parsed a second time
                            // into the typed bean. On a false result the same field's text is
                            // shown as the message instead.
                            SpaceRecordDetailBean bean = new Gson().fromJson(responseBean.getData().toString(),
                                    new TypeToken<SpaceRecordDetailBean>() {
                                    }.getType());
                            presenter.onDetailLoaded(bean);
                        } else {
                            showMsg(responseBean.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean b, String s) {
                        showMsg(s);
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
    public void getEquipmentRecordDetail(String taskEquipmentId, String taskId, String taskType) {
        addRequest(InspectionPlanApi.getEquipmentInspectionDetail(taskEquipmentId, taskId, taskType)
                , new RequestObserver() {
                    @Override
                    protected void onSuccess(Object o) {
                        handleResponse((String) o);
                    }

                    protected void handleResponse(String s) {
                        super.onSuccess(s);
                        BaseResponseBean responseBean = new Gson().fromJson(s, BaseResponseBean.class);
                        if (responseBean.isResult()) {
                            SpaceRecordDetailBean bean = new Gson().fromJson(responseBean.getData().toString(),
                                    new TypeToken<SpaceRecordDetailBean>() {
                                    }.getType());
                            presenter.onDetailLoaded(bean);
                        } else {
                            showMsg(responseBean.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean b, String s) {
                        showMsg(s);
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
    public void setDetailData(SpaceRecordDetailBean bean, String disUserName) {
        binding.tvTaskNo.setText(CommonUtils.isBlank(bean.getTaskInfo().getTaskNO()) ? "" : bean.getTaskInfo().getTaskNO());
        binding.tvPlanName.setText(CommonUtils.isBlank(bean.getTaskInfo().getPlanName()) ? "" : bean.getTaskInfo().getPlanName());
        binding.tvBeginTime.setText(CommonUtils.isBlank(bean.getTaskInfo().getExecuteBeginTime()) ? "" : bean.getTaskInfo().getExecuteBeginTime());
        binding.tvEndTime.setText(CommonUtils.isBlank(bean.getTaskInfo().getExecuteEndTime()) ? "" : bean.getTaskInfo().getExecuteEndTime());
        binding.tvTaskUser.setText(CommonUtils.isBlank(disUserName) ?
                (CommonUtils.isBlank(bean.getTaskInfo().getTaskUserName()) ? "" : bean.getTaskInfo().getTaskUserName())
                : disUserName);
        // Only 0 reads as "否" (no); every other value, 1 or 2 alike, reads as "是" (yes).
        binding.tvFireControl.setText(bean.getTaskInfo().getIsFireControl() == 0 ? "否" : "是");
        // An empty or missing line list skips the update, so the adapter keeps whatever rows it
        // had.
        if (!CommonUtils.isListEmpty(bean.getLines())) {
            lineAdapter.setLines(bean.getLines());
        }
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Every menu item is reported as handled; only the home button closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, SpaceRecordDetailActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void finish() {
        // finish is reported after super.finish, so exit and the home button are traced alike.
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
        // Tracing wraps super.onResume, marking where the resume starts and ends.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // Start and stop trace by simple class name, while the other hooks use the full name.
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
