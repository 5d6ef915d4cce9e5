/*
 * Forwards a report to other staff. The user picks a responsibility class with a radio pair, a
 * category in ReportTypeSelectActivity (request code 7), a main handler and assistants from a
 * selection dialog, and adds a remark. A ReportRelayPresenterImpl, built with this activity as its
 * ReportDispatchView, receives each of these choices. It calls back into the view methods here,
 * which send the network requests and update widgets. Submitting goes through getRelayWritten with
 * Force 0 first. If the server refuses and returns an earlier forwarding record, a confirmation
 * dialog can resend the same arguments with Force 1.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityWrittenBinding;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LastTransmitBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportRelayPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportRelayPresenterImpl;
import tw.pelrolio.android.ui.Report.view.ReportDispatchView;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class ReportWrittenActivity extends BaseActivity implements ReportDispatchView {

    public static final String mReportDealDetailBean = "ReportDealDetailBean";
    public static final String Type = "type";
    public static final String CommID = "CommID";
    private ActivityWrittenBinding binding;
    private ReportRelayPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());

        // As in the other report screens, the binding is set before the presenter is created and
        // given the intent, since the view methods it may call read binding fields.
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_written);
        presenter = new ReportRelayPresenterImpl(this);
        presenter.initData(getIntent());


        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar(String ToolbarTitle) {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        //设置ToolBar的标题
        binding.toolbarLayout.tvTitle.setText(ToolbarTitle);
    }

    @Override
    public void initOnclick() {
        binding.rgResponsible.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked id other than rbResponsible1 counts as the second class, including
                // -1 when the group is cleared.
                if (checkedId==binding.rbResponsible1.getId()){
                    presenter.onDutyChanged("物业类");
                }else {
                    presenter.onDutyChanged("地产类");
                }
            }
        });
        binding.tvReportBigType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ReportWrittenActivity.class);
                presenter.selectCategory();
            }
        });
        binding.tvDispatchUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ReportWrittenActivity.class);
                // Both user labels open the same selection flow; 1 marks the main dispatch user
                // and 2 the assistants.
                presenter.selectDispatchType(1);
            }
        });
        binding.tvAssistantMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ReportWrittenActivity.class);
                presenter.selectDispatchType(2);
            }
        });
        binding.btnRelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,ReportWrittenActivity.class);
                // The remark is read at click time, so an empty field is sent as an empty string.
                presenter.submitRelay(binding.etRelayRemark.getText().toString());
            }
        });
    }

    @Override
    public void setRbReportResponsible1Checked(boolean checked) {
        binding.rbResponsible1.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean checked) {
        binding.rbResponsible2.setChecked(checked);
    }

    @Override
    public void setBtnRelayText(String text) {
        binding.btnRelay.setText(text);
    }

    @Override
    public void initTouSuView(boolean enable) {
        // Turns both radio buttons and the category label on or off together; the category
        // background is reset to input_bg in both cases.
        binding.rbResponsible1.setEnabled(enable);
        binding.rbResponsible2.setEnabled(enable);
        binding.tvReportBigType.setEnabled(enable);
        binding.tvReportBigType.setBackgroundResource(R.drawable.input_bg);
    }

    @Override
    public void toSelectReportCategory(int requestcode, String ReportCategory, String dutyCode, String typename, int isTousu) {
        Intent toSelectReportCategory = new Intent();
        toSelectReportCategory.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        toSelectReportCategory.setClass(this, ReportTypeSelectActivity.class);
        toSelectReportCategory.putExtra("place", ReportCategory);
        // The requestcode parameter travels only as the "type" extra. The real request code is
        // fixed at 7, which is the only code onActivityResult handles.
        toSelectReportCategory.putExtra("type", requestcode);
        toSelectReportCategory.putExtra("duty", dutyCode);
        toSelectReportCategory.putExtra("IsTousu", isTousu);
        startActivityForResult(toSelectReportCategory, 7);
    }

    @Override
    public void setTvReportBigTypeText(String typeName) {
        binding.tvReportBigType.setText(typeName);
    }

    /**
     * Asks the server whether this user may assign the incident; no progress indicator is shown,
     * since onStart and onFinish are empty.
     */
    @Override
    public void getCanAssign(String UserAccount, String IncidentID, String IncidentState) {
        addRequest(PropertyRequests.queryCanAssignIncident(UserAccount, IncidentID, IncidentState), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                String response = (String) obj;
                handleResult(response);
            }

            protected void handleResult(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean result = object.getBoolean("Result");
                    if (result) {
                        // on failure "data" carries a message instead of a number
                        int data = object.getInt("data");
                        // e.g. {"Result":true,"data":1} calls onDispatchVisibility(1), while
                        // {"Result":false,"data":"not allowed"} shows that text. A JSONException
                        // is only printed, leaving the dispatch row unchanged.
                        presenter.onDispatchVisibility(data);
                    } else {
                        showMsg(object.getString("data"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean flag, String message) {
                showMsg(message);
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
    public void setDispatchVisible(int visibility) {
        // The visibility value goes straight to the dispatch row, so View.VISIBLE, INVISIBLE or
        // GONE are expected.
        binding.llDispatch.setVisibility(visibility);
    }

    @Override
    public void getDispatchUser(String incidentID, String incidentState) {
        // This overload fetches forwarding targets for a given incident and state; the overload
        // below fetches users able to handle incidents in a community. Both send the list to
        // presenter.showDealUsers.
        addRequest(PropertyRequests.getTranspondTargetUsers(incidentID, incidentState), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                BaseResponse<List<ReportDealUserBean>> response = (BaseResponse) obj;
                handleResponse(response);
            }

            protected void handleResponse(BaseResponse<List<ReportDealUserBean>> response) {
                presenter.showDealUsers(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean flag, String message) {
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
        });
    }

    @Override
    public void getDispatchUser(String commID) {
        // The first argument is sent empty, so only commID narrows the user query.
        addRequest(PropertyRequests.getCanDealIncidentUsers("", commID), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                BaseResponse<List<ReportDealUserBean>> response = (BaseResponse) obj;
                handleResponse(response);
            }

            protected void handleResponse(BaseResponse<List<ReportDealUserBean>> response) {
                presenter.showDealUsers(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean flag, String message) {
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
        });
    }

    @Override
    public void showDealUserDialog(List<ReportDealUserBean> userBeen, boolean mutil) {
        // mutil switches between single and multiple selection; the chosen users go back to the
        // presenter, which decides which label to fill.
        SelectDialog.builder(this)
                .setItems(userBeen)
                .setDisplayFields("UserName")
                .setDisplayFields("ClockOnlineState,EmployeeProfession,IncidentCount,LastLocation")
                .setMultiSelect(mutil)
                .setListener(new SelectDialog.OnSelectListener<ReportDealUserBean>() {
                    @Override
                    public void onSelected(List<ReportDealUserBean> selection) {
                        presenter.onDealUsersSelected(selection);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvDispatchUserText(String userName) {
        binding.tvDispatchUser.setText(userName);
    }

    @Override
    public void setTvAssistantManText(String userName) {
        binding.tvAssistantMan.setText(userName);
    }

    @Override
    public void getRelayWritten(String UserCode, String IncidentID, String ChannelType, String SubType, String TargetIDs, String TargetNames, String RelayRemark, int Force, String IncidentState) {
        addRequest(PropertyRequests.transpondIncident(UserCode, IncidentID, ChannelType, SubType, TargetIDs, TargetNames, RelayRemark, Force, IncidentState), new RequestObserver() {
            @Override
            protected void onSuccess(Object obj) {
                String response = (String) obj;
                handleResult(response);
            }

            protected void handleResult(String response) {
                // The response is parsed with Gson into BaseResponseBean; isResult picks success
                // or refusal, and data carries either a message or a forwarding record.
                final BaseResponseBean entity = (BaseResponseBean) new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {}.getType());
                if (entity.isResult()) {
                    showMsg(entity.getData().toString());
                    // On success the message is shown first, and RESULT_OK plus finish follow 1000
                    // ms later through postDelayed.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 1000);
                } else {
                    // Only a first attempt (Force 0) checks for an earlier forwarding. data is
                    // parsed as a LastTransmitBean; a parse error or a null result falls back to
                    // showing the message.
                    if (Force == 0) {//警示转发检查
                        LastTransmitBean mLastTransmitBean = null;
                        try {
                            mLastTransmitBean = (LastTransmitBean) new Gson().fromJson(entity.getData().toString(),
                                    new TypeToken<LastTransmitBean>() {}.getType());
                        } catch (JsonParseException e) {
                            mLastTransmitBean = null;
                        }
                        // e.g. a record with time T, user A and new handler B gives a dialog
                        // asking whether to forward again a report that A forwarded to B at T.
                        if (mLastTransmitBean != null) {
                            //若有，提示之前转发信息
                            String message = "该报事于" + mLastTransmitBean.getTransmitDateTime() + "被"
                                    + mLastTransmitBean.getTransmitUserName() + "转发给"
                                    + mLastTransmitBean.getNewLiableUserName() + "处理，确定要继续转发吗?";
                            //以上信息，在对话框中显示。
                            //提供取消、确定两个按钮。
                            //点击确定后，再次调用本方法，并将Force置1，表示可转发。
                            new CustomAlertDialog(ReportWrittenActivity.this)
                                    .build()
                                    .reset()
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setSingleButton("取消", null)
                                    .setRightButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CrashTrail.getInstance().onClickEventEnter(v,ReportWrittenActivity.class);
                                            // Confirming repeats the call with the same arguments
                                            // but Force 1. A second refusal then takes the Force
                                            // != 0 branch and only shows the message, so the
                                            // dialog is not shown again.
                                            getRelayWritten(UserCode, IncidentID, ChannelType, SubType, TargetIDs, TargetNames, RelayRemark, 1, IncidentState);
                                        }
                                    })
                                    .show();
                        } else { //若没有，则显示返回信息
                            showMsg(entity.getData().toString());
                        }
                    } else {
                        showMsg(entity.getData().toString());
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean flag, String message) {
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
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, ReportWrittenActivity.class);
        // Every item is reported as handled; only the home arrow does anything, and other items
        // are not passed to the base class.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 7 from the category screen is handled; a cancelled result or null data
        // is ignored.
        switch (requestCode) {
            case 7:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The chosen category comes back as a serializable ReportTypeBean extra
                        // and is passed on to the presenter as is.
                        JhReportTypeBean entity = (JhReportTypeBean) data.getSerializableExtra("ReportTypeBean");
                        presenter.onReportTypeSelected(entity);
                    }
                }
                break;
        }
    }


    @Override
    public void finish() {
        super.finish();

        // finish is recorded to the agent after super.finish, so closing through exit, the home
        // arrow or a successful forward is traced the same way.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The agent records the pause before the framework runs onPause; onStop records its event
        // after super.onStop instead.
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
