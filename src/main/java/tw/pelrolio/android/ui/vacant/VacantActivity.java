/*
 * Shows a list of vacant-room patrol plans and lets the user refresh it, open a plan or mark one
 * complete. The activity acts as the view for a VacantPlanContract presenter. Pull-to-refresh,
 * item taps, confirmed completions and every onResume are passed to the presenter. The contract
 * methods this class implements let the presenter start requests, fill the adapter, toggle the
 * empty placeholder and open the detail screen. Server replies arrive as JSON in a
 * BaseResponseBean envelope, which Gson unwraps. A parsed plan list goes back to the presenter
 * through savePlans instead of straight to the adapter.
 */
package tw.pelrolio.android.ui.vacant;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.vacant.VacantPlanAdapter;
import tw.pelrolio.android.bean.Vacant.VacantBean;
import tw.pelrolio.android.databinding.ActivityVacantBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.vacant.contract.VacantPlanContract;
import tw.pelrolio.android.ui.vacant.presenter.VacantPlanPresenter2;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class VacantActivity extends BaseActivity implements VacantPlanAdapter.OnItemClickListener, VacantPlanContract.VacantPlanView {

    /**
     * Assigned in onCreate before the presenter exists, so any view callback made during
     * presenter.initPage can already reach the layout.
     */
    private ActivityVacantBinding binding;
    /**
     * Created in initRecycleView; setPlanList depends on it, so list data must not arrive before
     * that setup has run.
     */
    private VacantPlanAdapter adapter;
    private VacantPlanContract.VacantPlanPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The ActivityInfo start/end calls bracket the whole creation so the agent times it. The
        // same pattern repeats in the other lifecycle overrides.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vacant);
        // The presenter is built with this activity as its view, and only after the binding is
        // set.
        presenter = new VacantPlanPresenter2(this);
        presenter.initPage();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbar.title.setText("空房巡查");
    }

    @Override
    public void initRecycleView() {
        // Sets the picture for the empty-list placeholder here; setNoContentVisible only changes
        // whether it is visible.
        binding.noContent.image.setImageResource(R.mipmap.incident_content);
        adapter = new VacantPlanAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull gesture reloads through the presenter. The spinner is stopped later, in
                // the request's onFinish.
                presenter.refreshPlans();
            }
        });
    }

    @Override
    public void getVacantPlanList(String taskType) {
        // Downloads the patrol tasks for taskType. onFinish hides the progress bar and ends the
        // pull-to-refresh animation, so both close after success or failure alike.
        addRequest(InspectionPlanApi.downloadPatrolTasksByType(taskType), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                parsePlanList((String) result);
            }

            @Override
            protected void onFailure(Throwable e, boolean isServccer, String erroMsg) {
                showMsg(erroMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.noContent.layout.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<VacantBean> list) {
        adapter.setList(list);
    }

    @Override
    public void totoVacantDetailActivity(VacantBean vacantBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, VacantDetailActivity.class);
        // The extra keys are VacantDetailActivity's public constants, so both screens share one
        // set of names.
        intent.putExtra(VacantDetailActivity.mVacantTaskID, vacantBean.getTaskId());
        intent.putExtra(VacantDetailActivity.mVacantPointScan, vacantBean.getTaskPointIsScan());
        // The server sends an int flag here. For example, 1 becomes true, while 0 or any other
        // value becomes false.
        intent.putExtra(VacantDetailActivity.mIsScore, 1 == vacantBean.getIsScore());
        startActivity(intent);
    }

    @Override
    public void complete(String taskId) {
        addRequest(InspectionPlanApi.completeTask(taskId), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                // Unlike the list download, completing a task does not call finishRefresh, because
                // it is not started by a pull.
                parseCompleteResult((String) result);
            }

            @Override
            protected void onFailure(Throwable e, boolean isServccer, String messager) {
                showMsg(messager);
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
     * Gson parses the envelope first. Its data field is turned back into a string with toString
     * and parsed a second time as a List of VacantBean. When the result flag is false, the same
     * data field holds the error text that is shown.
     */
    private void parsePlanList(String result) {
        BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
        }.getType());

        if (baseResponseBean.isResult()) {
            List<VacantBean> list = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<VacantBean>>() {
            }.getType());
            // The list is handed to the presenter, which decides what the adapter and placeholder
            // show.
            presenter.savePlans(list);
        } else {
            String errerMsg = baseResponseBean.getData().toString();
            showMsg(errerMsg);
        }
    }

    private void parseCompleteResult(String result) {
        BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
        }.getType());
        // The server's message is shown whether or not completion succeeded. Only success triggers
        // a reload, so the finished plan's new state is fetched.
        showMsg(baseResponseBean.getData().toString());

        if (baseResponseBean.isResult()) {
            presenter.refreshPlans();
        }
    }

    @Override
    public void onItemClick(VacantBean vacantBean) {
        presenter.selectPlan(vacantBean);
    }

    @Override
    public void onCompleteClick(final String taskId) {
        // Nothing is sent until the user confirms. The left button has no listener, so cancelling
        // just dismisses the dialog.
        new CustomAlertDialog(VacantActivity.this)
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, VacantActivity.class);
                        presenter.completePlan(taskId);
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(),this.getClass().getName());
        super.onResume();
        // Reloads the plans on every resume, both the first showing after onCreate and each return
        // from the detail screen, so changes made there appear here.
        presenter.refreshPlans();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, VacantActivity.class);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every menu item, so the activity consumes all of them, not only the
        // home arrow.
        return true;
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
