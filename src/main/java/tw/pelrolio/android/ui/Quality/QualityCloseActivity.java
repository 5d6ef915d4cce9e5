/*
 * Screen for closing a task: it shows plan name, plan number and user name, lets the user pick
 * close reasons in a multi-select dialog, and submits the close with a remark. A
 * CloseTaskPresenter is built in onCreate with this activity as its view and reads the launching
 * intent; the public view methods below are its callbacks, and the two click listeners hand taps
 * to it. Network replies are JSON strings parsed with Gson into a BaseResponseBean, whose data
 * holds either the payload or a message. ActivityInfo and CrashTrail calls report lifecycle steps
 * and clicks to the monitoring agent.
 */
package tw.pelrolio.android.ui.Quality;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityReasonBean;
import tw.pelrolio.android.databinding.PlanEditBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.contract.TaskCloseContract;
import tw.pelrolio.android.ui.Quality.presenter.CloseTaskPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 关闭任务界面
 */
@Instrumented
public class QualityCloseActivity extends BaseActivity implements TaskCloseContract.View2 {

    /**
     * Public key strings whose values equal their own names.
     */
    public static final String mTaskType = "mTaskType";
    public static final String mQualityBean = "mQualityBean";
    private PlanEditBinding binding;
    private TaskCloseContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_close);
        // The presenter must exist before handleIntent, and every later click and callback goes
        // through this same instance.
        presenter = new CloseTaskPresenter(this);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.toolbarTitle.setText("关闭任务");
    }


    @Override
    public void initListener() {
        binding.reasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityCloseActivity.class);
                // A tap on the reason field hands control to the presenter, which owns the reason
                // selection state.
                presenter.start();
            }
        });
        binding.closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityCloseActivity.class);
                // The remark is trimmed, so a remark of only spaces reaches the presenter as an
                // empty string.
                presenter.closeTask(binding.contentEdit.getText().toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        this.finish();
    }


    @Override
    public void setTvPlanNameText(String planNameText) {
        binding.planNameText.setText(planNameText);
    }

    @Override
    public void setTvPlanNumText(String planNumText) {
        binding.planNumText.setText(planNumText);
    }

    @Override
    public void setTvUsernameText(String usernameText) {
        binding.usernameText.setText(usernameText);
    }


    @Override
    public void getCloseReason() {
        // Loads the close reasons without showing progress, because onStart and onFinish are
        // empty. On success the data is turned back into a string with toString and parsed as a
        // list of QualityReasonBean for the presenter. On a false result the data is shown as a
        // message. On failure the error text is shown.
        addRequest(InspectionPlanApi.getCloseReasons(), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String result) {
                BaseResponseBean bean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<QualityReasonBean> reasons = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<QualityReasonBean>>() {
                    }.getType());
                    presenter.onReasonsLoaded(reasons);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void showReasonDialog(List<QualityReasonBean> datas, ArrayList<QualityReasonBean> selected) {
        // Lists the reasons by their TypeName field with the previously chosen ones pre-checked.
        // Several may be picked, and the confirmed list goes back to the presenter, which then
        // sets the reason text.
        SelectDialog.builder(this)
                .setItems(datas)

                .setSelected(selected)
                .setDisplayFields("TypeName")
                .setMultiSelect(true)
                .setListener(new SelectDialog.OnSelectListener<QualityReasonBean>() {
                    @Override
                    public void onSelected(List<QualityReasonBean> seletedList) {
                        presenter.onReasonsAdded(seletedList);
                    }
                }).build().show();
    }

    @Override
    public void setTvReasonText(String reasonText) {
        binding.reasonText.setText(reasonText);
    }

    @Override
    public void getCloseTask(String taskid, String remarks, String planid, String reason) {
        // Sends the close request with a progress indicator shown from onStart to onFinish. The
        // data message is shown whether the close worked or not.
        addRequest(InspectionPlanApi.closeTask(taskid, remarks, planid, reason), new RequestObserver() {

            @Override
            protected void onSuccess(Object result) {
                handleResponse((String) result);
            }

            protected void handleResponse(String result) {
                BaseResponseBean bean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    // Waits 1000 ms before finishing, so the success message stays on screen for a
                    // moment before the activity closes.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, QualityCloseActivity.class);
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        // Returns true for every item, so no menu item ever reaches the superclass handler.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The agent is told of the finish after the superclass runs, for both the home button and
        // the delayed exit.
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
