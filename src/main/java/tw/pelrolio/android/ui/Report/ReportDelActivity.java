/*
 * Screen where the user enters a reason for discarding an incident and submits it. onCreate builds
 * the data-bound layout and a ReportDelPresenter around this view, then hands it the launching
 * intent. The submit button passes the typed reason to the presenter. del sends the discard
 * request through PropertyRequests and turns the JSON reply into a toast, a confirm dialog or a
 * RESULT_OK finish. Every lifecycle override wraps its super call with ActivityInfo trace calls.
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

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.databinding.ActivityReportDelBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter2.ReportSearchView;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDelPresenter;
import tw.pelrolio.android.ui.Report.view.ReportDelView;
import tw.pelrolio.android.util.DialogHelper;

@Instrumented
public class ReportDelActivity extends BaseActivity implements ReportDelView {


    /**
     * Public key strings whose values equal their names, so other classes can use the same strings
     * for this screen's intent extras.
     */
    public static final String CommID = "CommID";
    public static final String IncidentID = "IncidentID";
    public static final String DelType = "DelType";
    /**
     * Set in onCreate; initActionBar and initListener read it, so it must be assigned before
     * either runs.
     */
    private ActivityReportDelBinding binding;
    /**
     * Declared as ReportSearchView but built as ReportDelPresenter; only openIntent and discard
     * are called on it here.
     */
    private ReportSearchView presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Start and end trace calls bracket the whole of onCreate, including layout inflation and
        // presenter setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is created before the presenter, so its views already exist when any view
        // callback that reads them runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_del);
        presenter = new ReportDelPresenter(this);
        presenter.openIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow is replaced with the drawable built by LayoutToDrawable from BaseActivity.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("废弃原因");
    }

    @Override
    public void initListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ReportDelActivity.class);
                // The raw text goes to the presenter unchecked, so an empty reason arrives as an
                // empty string.
                presenter.discard(binding.etReason.getText().toString());
            }
        });

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void del(String id, String CommId, String delSate, String message) {
        // The observer's onStart and onFinish show and hide the progress indicator around the
        // request.
        addRequest(PropertyRequests.discardIncident(id, CommId, delSate, message), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                parseResponse((String) response);
            }

            protected void parseResponse(String response) {
                try {
                    // Missing "Result" or "data" keys, or a body that is not JSON, throw
                    // JSONException; the catch below only prints it, so the user sees nothing.
                    JSONObject resp = new JSONObject(response);
                    boolean Result = resp.getBoolean("Result");
                    String data = resp.getString("data");
                    // Defaults to 0, so a reply without an integer "GoBack" is handled as a plain
                    // failure message.
                    int GoBack = 0;
                    try {
                        GoBack = resp.getInt("GoBack");
                    } catch (Exception e) {
                        // GoBack is optional in the response
                    }
                    // On success the message is shown, and after 1000 ms the screen returns
                    // RESULT_OK and closes.
                    if (Result) {
                        showMsg(data);
                        x.task().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The result intent carries no extras; the caller learns only that
                                // the discard went through.
                                final Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                exit();
                            }
                        }, 1000);
                    } else {
                        // A failed reply with GoBack equal to 1 still lets the user leave with
                        // RESULT_OK by confirming the dialog; cancelling keeps the screen open.
                        if (1 == GoBack) {
                            DialogHelper.getInstance().showSingleDialog(ReportDelActivity.this, new DialogHelper.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    final Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    exit();
                                }

                                @Override
                                public void onCancel() {

                                }
                            }, data, R.color.material_blue, true);
                        } else {
                            // Any other failure shows the server text and leaves the screen open
                            // so the reason can be resubmitted.
                            showMsg(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isOnCallBack, String msg) {
                // Transport failures show the observer's message; no result is set.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportDelActivity.class);
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving through the up button sets no result, so the caller receives Activity's
                // default RESULT_CANCELED.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        // Each lifecycle step logs its own name at error level alongside the ActivityInfo trace.
        Log.e("onStart","onStart");
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        Log.e("onResume","onResume");
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        Log.e("onPause","onPause");
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        Log.e("onStop","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart","onRestart");
        AppStaticUtils.onAppRestart(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","onDestroy");
    }

    @Override
    public void finish() {
        // Reporting after super.finish covers every exit path, including exit() and the up button.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }
}
