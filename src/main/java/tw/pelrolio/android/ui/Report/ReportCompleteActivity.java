/*
 * Collects a free-text note and submits it to complete a dispatched report. onCreate hands the
 * launching intent to a ReportCompletePresenter, and the submit button passes the typed text to
 * presenter.complete. The complete callback here then sends the network request with the two ids
 * it receives. On a successful result the screen shows a message, waits one second, sets RESULT_OK
 * and closes; a failed result or request only shows a message and leaves the screen open. The
 * lifecycle overrides feed the APM trace agent and log each step.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityReportCompleteBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportCompletePresenter;
import tw.pelrolio.android.ui.Report.presenter2.ReportTransferView;
import tw.pelrolio.android.ui.Report.view.ReportCompleteView;

@Instrumented
public class ReportCompleteActivity extends BaseActivity implements ReportCompleteView
{
    public static final String CommID = "CommID";
    public static final String IncidentID = "IncidentID";


    private ActivityReportCompleteBinding binding;
    /**
     * Declared as ReportTransferView but built as a ReportCompletePresenter; only openIntent and
     * complete are called on it here.
     */
    private ReportTransferView presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_complete);
        presenter = new ReportCompletePresenter(this);
        presenter.openIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar()
    {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("口派报事完成");
    }

    @Override
    public void initListener()
    {
        binding.submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CrashTrail.getInstance().onClickEventEnter(v, ReportCompleteActivity.class);
                // The text is passed exactly as typed with no check here, so an empty field sends
                // an empty string.
                presenter.complete(binding.inputText.getText().toString());
            }
        });
    }


    @Override
    public void exit()
    {
        finish();
    }

    @Override
    public void complete(String commID, String incidentID, String str)
    {
        RequestObserver<BaseResponse<String>> observer = new RequestObserver<BaseResponse<String>>()
        {
            @Override
            protected void onSuccess(BaseResponse<String> data)
            {
                handleResponse(data);
            }

            protected void handleResponse(BaseResponse<String> baseResponse)
            {
                // isResult picks the branch; on false, the response's data string is shown as the
                // message instead of a fixed text.
                if (baseResponse.isResult())
                {
                    showMsg("完成成功");
                    // x.task() is the xUtils task controller; the close is delayed 1000 ms so the
                    // success message stays visible before the screen goes.
                    x.task().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Intent intent = new Intent();
                            // RESULT_OK with an empty intent only tells a caller that started this
                            // screen for a result that completion succeeded.
                            setResult(RESULT_OK, intent);
                            exit();
                        }
                    }, 1000);
                }
                else
                {
                    showMsg(baseResponse.getData());
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg)
            {
                // On a failed request only the message is shown and the screen stays open, so the
                // user can submit again.
                showMsg(msg);
            }

            @Override
            protected void onStart()
            {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish()
            {
                setProgressVisible(false);
            }
        };

        addRequest(PropertyRequests.completeReport(commID, incidentID, str), observer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportCompleteActivity.class);
        boolean result = false;
        // The up arrow calls finish directly; exit only wraps finish, so both paths close the
        // screen the same way.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            result = true;
        }
        else
        {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onStart()
    {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        Log.e("onStart", "onStart");
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume()
    {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        Log.e("onResume", "onResume");
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause()
    {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop()
    {
        // Stop is recorded before super.onStop here.
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        Log.e("onRestart", "onRestart");
        // Reports the restart to the agent once the framework's own restart handling has run.
        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
    @Override
    public void finish()
    {
        // The agent's finish record is written after the real finish call.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }
}
