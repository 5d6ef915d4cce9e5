/*
 * Screen for filing one of three requests against a reported incident: a delay, an assistance
 * request or a free request. onCreate binds the layout and hands the launching Intent to
 * ApplyPresenter. The presenter then calls back into this activity to set the toolbar, attach
 * listeners and show or hide the rows for the chosen request type. Listener input flows to the
 * presenter, which validates it and calls one of the three request methods. Each of those sends a
 * PropertyRequests call through addRequest, shows the server's message and closes the screen after
 * a success. The deferTimeEnabled flag is shared between the defer-time setter and its text
 * watcher.
 */
package tw.pelrolio.android.ui.apply;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.DeferBinding;
import tw.pelrolio.android.databinding.DialogNumberBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.apply.contract.ApplyContract;
import tw.pelrolio.android.ui.apply.presenter.ApplyPresenter;
import tw.pelrolio.android.util.TimeSelector.TimeSelector;

@Instrumented
public class ApplyActivity extends BaseActivity implements ApplyContract.View2 {
    /**
     * Intent extra keys read by ApplyPresenter.loadIntent. Title must hold one of the request
     * titles switched on there, and ReportDealDetailBean must hold a parcelable report.
     */
    public static final String Title = "mTitle";
    public static final String ReportDealDetailBean = "ReportDealDetailBean";
    public static final String IncidentId = "mIncidentId";
    /**
     * Assigned in onCreate before the presenter exists, because every presenter callback writes
     * through it.
     */
    private DeferBinding binding;
    private ApplyContract.Presenter presenter;
    // False while the defer time is set from code, so the text watcher ignores that change
    private boolean deferTimeEnabled;

    {
        // Starts true, so text placed in tvDeferTime before any code-side set is forwarded to the
        // presenter.
        this.deferTimeEnabled = true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before loadIntent below, because the presenter immediately calls
        // initActionBar, initListener and the setters, and all of them use it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_report_apply);
        this.presenter = new ApplyPresenter(this);
        // If the title, report or user is missing, loadIntent shows a message and closes the
        // screen after one second without attaching any listeners.
        this.presenter.loadIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    public void initActionBar(String pageTitle) {
        setSupportActionBar(this.binding.titleBar.toolbar);
        // The support action bar's own title is blanked, so the text appears only in the title
        // bar's custom tvTitle.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        this.binding.titleBar.tvTitle.setText((CharSequence) pageTitle);
    }

    /**
     * Called by the presenter after bad extras and by the request callbacks after a success; it
     * goes through the overridden finish, so the close is also reported to ActivityInfo.
     */
    public void exit() {
        finish();
    }

    public void initListener() {
        // Defer hours are entered through a dialog: a click asks the presenter, which opens
        // showDialog.
        this.binding.edDeferHour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ApplyActivity.class);
                ApplyActivity.this.presenter.showInputDialog();
            }
        });
        this.binding.tvDeferTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ApplyActivity.class);
                // Re-enables forwarding before the picker opens, since an earlier
                // setTvDeferTimeText call may have left the flag false; the picked time then
                // reaches onDeferTimeInput through the watcher below.
                ApplyActivity.this.deferTimeEnabled = true;
                ApplyActivity.this.showSelectDate(ApplyActivity.this, ApplyActivity.this.binding.tvDeferTime, "2030-12-31 00:00", TimeSelector.DateType.YMDHM);
            }
        });
        this.binding.tvDeferTime.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                // Only user-driven changes are forwarded. setText runs this watcher synchronously,
                // so without the flag a time written by onDeferHoursInput in yyyy/MM/dd HH:mm:ss
                // form would be fed to onDeferTimeInput, which parses yyyy-MM-dd HH:mm. Clearing
                // the field after a rejected time would also re-enter it with an empty string.
                if (ApplyActivity.this.deferTimeEnabled) {
                    ApplyActivity.this.presenter.onDeferTimeInput(ApplyActivity.this.binding.tvDeferTime.getText().toString());
                }
            }
        });
        this.binding.btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ApplyActivity.class);
                // All four fields are read and trimmed whatever the request type; the presenter's
                // switch on the title decides which ones are checked and sent.
                ApplyActivity.this.presenter.submit(ApplyActivity.this.binding.edContent.getText().toString().trim(), ApplyActivity.this.binding.edDeferHour.getText().toString().trim(), ApplyActivity.this.binding.tvDeferTime.getText().toString().trim(), ApplyActivity.this.binding.edHelpNum.getText().toString().trim());
            }
        });
    }

    public void setTvTitleText(String text) {
        // binding.tvTitle is the summary line in the page body, separate from the toolbar title
        // set in initActionBar.
        this.binding.tvTitle.setText((CharSequence) text);
    }

    /**
     * The presenter passes the defer hours second, the defer time text third and the reason
     * fourth, and they reach delayIncidentApply in that same order.
     */
    public void getDelayApply(String incidentID, String delaTime, String delaReason, String delayReserve) {
        addRequest(PropertyRequests.delayIncidentApply(incidentID, delaTime, delaReason, delayReserve), new RequestObserver() {
            protected void onSuccess(Object result) {
                handleResult((String) result);
            }

            protected void handleResult(String result) {
                // The reply body is read as a BaseResponseBean. Its data field supplies the
                // message shown whether or not isResult is true, and only a true result closes the
                // screen, one second after the message.
                BaseResponseBean retBase = (BaseResponseBean) new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                ApplyActivity.this.showMsg(retBase.getData().toString());
                if (retBase.isResult()) {
                    ApplyActivity.this.postDelayed(new Runnable() {
                        public void run() {
                            ApplyActivity.this.exit();
                        }
                    }, 1000);
                }
            }

            // A failure shows the message supplied by RequestObserver and leaves the screen open
            // with the entered values.
            protected void onFailure(Throwable throwable, boolean isCancel, String msg) {
                ApplyActivity.this.showMsg(msg);
            }

            // The progress indicator stays visible from onStart until onFinish.
            protected void onStart() {
                ApplyActivity.this.setProgressVisible(true);
            }

            protected void onFinish() {
                ApplyActivity.this.setProgressVisible(false);
            }
        });
    }

    public void setEdDeferHourText(String deferHour) {
        // edDeferHour has no text watcher, so unlike the defer time setter this needs no flag.
        this.binding.edDeferHour.setText((CharSequence) deferHour);
    }

    public void setTvDeferTimeText(String deferTime) {
        // Cleared before setText so the watcher skips this code-driven change; it stays false
        // until the user taps tvDeferTime again.
        this.deferTimeEnabled = false;
        this.binding.tvDeferTime.setText((CharSequence) deferTime);
    }

    public void setTvContentText(String content) {
        this.binding.tvContent.setText((CharSequence) content);
    }

    public void setEdContentHint(String hint) {
        this.binding.edContent.setHint((CharSequence) hint);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, as passed by
     * applyTypeLayout.
     */
    public void setLlDeferHourVisible(int visible) {
        this.binding.llDeferHour.setVisibility(visible);
    }

    public void setLlDeferTimeVisible(int visible) {
        this.binding.llDeferTime.setVisibility(visible);
    }

    public void setLlHelpSumVisible(int visible) {
        this.binding.llHelpSum.setVisibility(visible);
    }

    /**
     * Same response handling as getDelayApply: the message comes from the data field, the screen
     * closes one second after a true result, and progress shows while the request runs.
     */
    public void getAssistApply(String incidentID, String assistReason, String helpMoney) {
        addRequest(PropertyRequests.assistIncidentApply(incidentID, assistReason, helpMoney), new RequestObserver() {
            protected void onSuccess(Object result) {
                handleResult((String) result);
            }

            protected void handleResult(String result) {
                BaseResponseBean retBase = (BaseResponseBean) new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                ApplyActivity.this.showMsg(retBase.getData().toString());
                if (retBase.isResult()) {
                    ApplyActivity.this.postDelayed(new Runnable() {
                        public void run() {
                            ApplyActivity.this.exit();
                        }
                    }, 1000);
                }
            }

            protected void onFailure(Throwable throwable, boolean isCancel, String msg) {
                ApplyActivity.this.showMsg(msg);
            }

            protected void onStart() {
                ApplyActivity.this.setProgressVisible(true);
            }

            protected void onFinish() {
                ApplyActivity.this.setProgressVisible(false);
            }
        });
    }

    /**
     * Sent through PropertyRequests.freeIncidentApply, and the only request that also carries
     * commID from the report.
     */
    public void getIncidentFees(String commID, String incidentID, String applyReason) {
        addRequest(PropertyRequests.freeIncidentApply(commID, incidentID, applyReason), new RequestObserver() {
            protected void onSuccess(Object result) {
                handleResult((String) result);
            }

            protected void handleResult(String result) {
                BaseResponseBean retBase = (BaseResponseBean) new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                ApplyActivity.this.showMsg(retBase.getData().toString());
                if (retBase.isResult()) {
                    ApplyActivity.this.postDelayed(new Runnable() {
                        public void run() {
                            ApplyActivity.this.exit();
                        }
                    }, 1000);
                }
            }

            protected void onFailure(Throwable throwable, boolean isCancel, String msg) {
                ApplyActivity.this.showMsg(msg);
            }

            protected void onStart() {
                ApplyActivity.this.setProgressVisible(true);
            }

            protected void onFinish() {
                ApplyActivity.this.setProgressVisible(false);
            }
        });
    }

    /**
     * Dialog for entering defer hours. The value goes to the presenter, which rejects blank input
     * and accepts decimals.
     */
    public void showDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogNumberBinding dialogBinding = (DialogNumberBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_number, null, false);
        builder.setView(dialogBinding.getRoot());
        // The dialog is created before the listeners are set, so both buttons can dismiss it.
        final AlertDialog dialog = builder.create();
        dialogBinding.tvTitle.setText((CharSequence) "请输入延期时数（小时）");
        dialogBinding.edHours.setHint((CharSequence) "");
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ApplyActivity.class);
                dialog.dismiss();
            }
        });
        final DialogNumberBinding dialogNumberBinding = dialogBinding;
        dialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, ApplyActivity.class);
                // Confirm forwards the trimmed text and closes the dialog either way, so a blank
                // entry shows the presenter's message after the dialog is gone.
                ApplyActivity.this.presenter.onDeferHoursInput(dialogNumberBinding.edHours.getText().toString().trim());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ApplyActivity.class);
        // android.R.id.home is the toolbar up arrow enabled in initActionBar.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu selections are treated as handled here.
        return true;
    }

    public void finish() {
        // Both the up arrow and exit() end here, so ActivityInfo records each close after the
        // activity has finished.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    public void onPause() {
        // The lifecycle overrides only add ActivityInfo tracing around the super calls: pause is
        // reported before super.onPause, and stop after super.onStop.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
