/*
 * Form screen that sends an incident back out of closure together with a typed reason. onCreate
 * builds a RetreatPresenterImpl and lets it read the launching Intent. Tapping submit passes the
 * raw text to presenter.sendBack, and getRetreat posts the request. On a success result the server
 * message is shown and, a second later, the screen finishes with RESULT_OK so the caller can
 * react; on a failure result only the message is shown.
 */
package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.RetreatBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter2.ReportIntentView;
import tw.pelrolio.android.ui.Report.presenter.impl.RetreatPresenterImpl;
import tw.pelrolio.android.ui.Report.view.RetreatView;

@Instrumented
public class ReportCancelCompleteActivity extends BaseActivity implements RetreatView {

    public static final String CommID = "commID";
    public static final String IncidentId = "incidentId";

    private RetreatBinding binding;
    /**
     * Declared as the ReportIntentView interface but always built as RetreatPresenterImpl in
     * onCreate.
     */
    private ReportIntentView presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_cancel_complete);
        presenter = new RetreatPresenterImpl(this);
        // The presenter reads the ids from the Intent; getRetreat receives commId and incidentId
        // as arguments instead of reading fields here.
        presenter.openIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitle.toolbar);//设置 ActionBar
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeTitle.tvTitle.setText("报事关闭退回");
    }

    @Override
    public void setOnclicLisner() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ReportCancelCompleteActivity.class);
                // The text is passed untrimmed and possibly empty; any check for empty input
                // belongs to the presenter.
                presenter.sendBack(binding.etContent.getText().toString());
            }
        });
    }

    @Override
    public void getRetreat(String paramters, String commId, String incidentId) {
        addRequest(PropertyRequests.getRetreat(paramters, commId, incidentId), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                // The cast assumes this request's response is a BaseResponse wrapping a String
                // message.
                BaseResponse<String> bResponse = (BaseResponse<String>) response;
                handleRetreatResponse(bResponse);
            }

            protected void handleRetreatResponse(BaseResponse<String> bResponse) {
                // The data string is the message shown in both branches, so the server text is
                // displayed as it is.
                if (bResponse.isResult()) {
                    showMsg(bResponse.getData());
                    // The 1000 ms delay leaves the message visible before the screen closes;
                    // setResult comes before finish so the caller receives RESULT_OK.
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 1000);
                } else {
                    showMsg(bResponse.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown for the length of the request and hidden in
                // onFinish, whether it succeeds or fails.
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
        MenuItem menuItem = item;
        CrashTrail.getInstance().onOptionsItemSelectedEnter(menuItem, ReportCancelCompleteActivity.class);
        boolean onOptionsItemSelected;
        // The up arrow simply finishes, with no result set, so the caller sees the default
        // cancelled result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            onOptionsItemSelected = true;
        } else {
            onOptionsItemSelected = super.onOptionsItemSelected(item);
        }
        return onOptionsItemSelected;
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
