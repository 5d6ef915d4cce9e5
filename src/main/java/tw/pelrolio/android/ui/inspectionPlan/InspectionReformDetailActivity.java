/*
 * Shows the details of one rectification work order and lets the user act on it. The presenter
 * decides what to show, and this activity carries out its RectificationView callbacks. onCreate
 * builds the presenter, inflates the layout into binding and then hands the launch intent to the
 * presenter. The setTv...Text setters, button visibility and layout weight are how the presenter
 * fills the screen, and the two action buttons send their label text to presenter.handleAction.
 * The three request methods each send one call through addRequest, show the server's message and
 * close the screen after a delay when the JSON reply has Result true.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityInspectionReformDetailBinding;
import tw.pelrolio.android.databinding.DialogSelectBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.SelectionPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionReformDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.RectificationView;

/**
 * 整改工单明细
 */
@Instrumented
public class InspectionReformDetailActivity extends BaseActivity implements RectificationView {
    public final static String InspectionReformBean = "InspectionReformBean";
    public final static String State = "state";
    /**
     * Typed as the SelectionPresenter interface; onCreate assigns an
     * InspectionReformDetailPresenter that is given this activity as its view.
     */
    private SelectionPresenter presenter;
    /**
     * Null until setContentView in onCreate; every view callback below dereferences it.
     */
    private ActivityInspectionReformDetailBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The tracing start and end calls bracket all of onCreate, so the measured span includes
        // presenter setup and intent handling.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new InspectionReformDetailPresenter(this);
        // The binding must exist before handleIntent on the next line, because any view callback
        // the presenter makes from there reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_reform_detail);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        // setSupportActionBar must run before getSupportActionBar, which returns null until a
        // toolbar is installed.
        setSupportActionBar(binding.c.toolbar);
        getSupportActionBar().setTitle("");    //设置不显示标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.c.tvTitle.setText("整改工单详情");
    }

    @Override
    public void initListener() {
        // Each button forwards its current visible text, not a fixed code, to presenter.handleAction.
        // Changing a label therefore changes the value the presenter receives.
        binding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the crash trail before handleAction runs, so it is
                // recorded even if the action throws.
                CrashTrail.getInstance().onClickEventEnter(v, InspectionReformDetailActivity.class);
                presenter.handleAction(binding.a.getText().toString());
            }
        });
        binding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionReformDetailActivity.class);
                presenter.handleAction(binding.b.getText().toString());
            }
        });
    }

    /**
     * Each setter writes its string straight into one bound text view; which field shows which
     * value is fixed only by these pairings.
     */
    @Override
    public void setTvTitleText(String tvTitleText) {
        binding.r.setText(tvTitleText);
    }

    @Override
    public void setTvPlanTimeText(String tvPlanTimeText) {
        binding.o.setText(tvPlanTimeText);
    }

    @Override
    public void setTvIncidentNumText(String tvIncidentNumText) {
        binding.i.setText(tvIncidentNumText);
    }

    @Override
    public void setTvIncidentTypeText(String tvIncidentTypeText) {
        binding.l.setText(tvIncidentTypeText);
    }

    @Override
    public void setTvIncidentPtText(String tvIncidentPtText) {
        binding.j.setText(tvIncidentPtText);
    }

    @Override
    public void setTvAreaText(String tvAreaText) {
        binding.e.setText(tvAreaText);
    }

    @Override
    public void setTvIncidentGenreText(String tvIncidentGenreText) {
        binding.h.setText(tvIncidentGenreText);
    }

    @Override
    public void setTvIncidentTimeText(String tvIncidentTimeText) {
        binding.k.setText(tvIncidentTimeText);
    }

    @Override
    public void setTvTimeLimitText(String tvTimeLimitText) {
        binding.q.setText(tvTimeLimitText);
    }

    @Override
    public void setTvStateText(String tvStateText) {
        binding.p.setText(tvStateText);
    }

    @Override
    public void setTvIncidentContentText(String tvIncidentContentText) {
        binding.g.setText(tvIncidentContentText);
    }

    @Override
    public void setTvNameText(String tvNameText) {
        binding.n.setText(tvNameText);
    }

    @Override
    public void setTvInformationText(String tvInformationText) {
        binding.m.setText(tvInformationText);
    }

    @Override
    public void setTvCompleteTimeText(String tvCompleteTimeText) {
        binding.f.setText(tvCompleteTimeText);
    }

    /**
     * This text is also what a click on binding.b later sends to presenter.handleAction, so it sets
     * both the label and the action.
     */
    @Override
    public void setTvUpdateText(String tvUpdateText) {
        binding.b.setText(tvUpdateText);
    }

    /**
     * Sends the acceptance request for taskId with the remark. The observer's onStart and onFinish
     * show and hide the progress indicator around it, and a failure only shows the message passed
     * to onFailure.
     */
    @Override
    public void rectificationAcceptance(String taskId, String remark) {
        addRequest(InspectionPlanApi.acceptRectification(taskId, remark), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable error, boolean isUnauthorized, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            // Parses the reply as JSON with a boolean Result and a string data. For
            // {"Result":true,"data":"done"} it shows done and schedules finish; for Result false
            // it shows data and stays open. A body that is not JSON, or that lacks either key,
            // throws JSONException, and then the raw text is shown and finish is not scheduled.
            protected void handleResponse(String response) {
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    boolean result = mJsonObject.getBoolean("Result");
                    String msg = mJsonObject.getString("data");

                    showMsg(msg);
                    if (result) {
                        // finish is posted with a delay of 1000 instead of being called at once,
                        // and it still goes through the overridden finish below, which records it
                        // with the tracer.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }

                } catch (JSONException e) {
                    showMsg(response);
                }
            }
        });
    }

    /**
     * Sends an urge request for taskId only, with the same progress, failure and reply handling as
     * rectificationAcceptance: a JSON reply with Result true shows data and closes after the
     * delay.
     */
    @Override
    public void rectificationUrge(String taskId) {
        addRequest(InspectionPlanApi.getRectificationUrge(taskId), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable error, boolean isUnauthorized, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }


            protected void handleResponse(String response) {
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    boolean result = mJsonObject.getBoolean("Result");
                    String msg = mJsonObject.getString("data");

                    showMsg(msg);
                    if (result) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }

                } catch (JSONException e) {
                    showMsg(response);
                }
            }
        });
    }

    @Override
    public void rectificationReturn(String taskId, String reasonType, String description, String imagesUrl) {
        // Reason type, description and image URLs go to the return request unchanged, with no
        // check made on them here; the reply is handled exactly as in rectificationAcceptance.
        addRequest(InspectionPlanApi.submitRectificationReturn(taskId, reasonType, description, imagesUrl), new RequestObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable error, boolean isUnauthorized, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            protected void handleResponse(String response) {
                try {
                    JSONObject mJsonObject = new JSONObject(response);
                    boolean result = mJsonObject.getBoolean("Result");
                    String msg = mJsonObject.getString("data");

                    showMsg(msg);
                    if (result) {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }

                } catch (JSONException e) {
                    showMsg(response);
                }
            }
        });
    }

    @Override
    public void exit() {
        // Closes at once, unlike the delayed close after a successful request.
        finish();
    }

    @Override
    public void setLlHandleSum(int sum) {
        // The int from the presenter becomes the weight sum of binding.d, against which the
        // weights of its children are shared out.
        binding.d.setWeightSum(sum);
    }

    @Override
    public void setBtCheckVisible(int visibility) {
        // Expects a View visibility constant; hiding binding.a also takes away its click path to
        // handleAction.
        binding.a.setVisibility(visibility);
    }

    /**
     * Builds a new dialog from dialog_select on each call. Cancel only dismisses it. Confirm
     * passes the typed text, which may be an empty string, to presenter.returnRectification and
     * then dismisses, with no check on the text made here.
     */
    @Override
    public void showDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        DialogSelectBinding selectBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_select, null, false);
        mBuilder.setView(selectBinding.getRoot());
        // Declared final so both click listeners can dismiss this same instance.
        final AlertDialog dialog = mBuilder.create();
        selectBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionReformDetailActivity.class);
                dialog.dismiss();
            }
        });
        selectBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, InspectionReformDetailActivity.class);
                presenter.returnRectification(selectBinding.etContent.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, InspectionReformDetailActivity.class);
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; other items
        // go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish(); // back button
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Every close path here goes through this override: the up arrow, exit and the delayed finish.
     * The tracer therefore records each close after super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    /**
     * The tracing calls keep a fixed order around each super call. Pause and resume are recorded
     * before super, resume and start are also closed after super, and stop is recorded after
     * super.onStop.
     */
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
