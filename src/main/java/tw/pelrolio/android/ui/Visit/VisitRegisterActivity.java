/*
 * Drives the appointment-registration form as the view half of a presenter pair. The activity
 * binds the layout, hands itself to a BespeakVisitPresenter2 and then only forwards taps to the
 * presenter and shows what comes back. Taps on the user, object and way fields go to the
 * presenter, and the fetch methods getUserList, getObjectList and getWayList pull JSON through
 * InspectionPlanApi, parse it with Gson and pass the result to the presenter. The multi-select
 * dialogs return their choices to the presenter, and toSave posts the appointment, closing the
 * screen one second after a successful save. Each lifecycle override reports its transition to the
 * ActivityInfo tracer around the framework call.
 */
package tw.pelrolio.android.ui.Visit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ActivityVisitRegisterBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.bean.Visit.ObjectUserBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visit.contract.VisitUserContract;
import tw.pelrolio.android.ui.Visit.presenter.BespeakVisitPresenter2;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.view.DatePickDialogView;

/**
*
* 功    能：预约登记
*
*/


@Instrumented
public class VisitRegisterActivity extends BaseActivity implements VisitUserContract.VisitUserView {

    /**
     * Keys for intent extras this screen can be started with; each string value equals its
     * constant's name.
     */
    public static final String mRoomsBean = "mRoomsBean";
    public static final String mTaskId = "mTaskId";
    public static final String mAlter = "mAlter";
    public static final String mBespeakVisitBean = "mBespeakVisitBean";


    /**
     * Generated binding for activity_visit_register; every listener and every setTv...Text method
     * reaches its views through it, so it must be assigned before any of them run.
     */
    private ActivityVisitRegisterBinding binding;
    /**
     * Receives each user action and each parsed server response from this activity; the view
     * methods below are the interface it calls back through.
     */
    private VisitUserContract.VisitUserPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is created before the presenter is built and reads the intent, so any view
        // callback the presenter makes during readIntent finds binding non-null.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visit_register);
        presenter = new BespeakVisitPresenter2(this);
        // The launching intent goes to the presenter here, before any click listener can fire.
        presenter.readIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Clears the built-in toolbar title and writes the screen name into the custom tvTitle view;
     * the up indicator's tap arrives in onOptionsItemSelected as android.R.id.home.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("预约登记");
    }

    @Override
    public void initRecycleView() {

    }

    @Override
    public void initListener() {
        // The right toolbar button only records the click for crash tracing and has no other
        // action on this screen.
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VisitRegisterActivity.class);
            }
        });
        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VisitRegisterActivity.class);
                // Opens a date-and-time picker that writes the chosen value straight into tvTime
                // in the pattern yyyy-MM-dd HH:mm:ss; submit later reads that text back, only
                // trimmed.
                new DatePickDialogView(VisitRegisterActivity.this).dateTimePicKDialog(binding.tvTime, true,true,"yyyy-MM-dd HH:mm:ss").show();
            }
        });
        binding.tvBespeakUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VisitRegisterActivity.class);
                // Loading goes through the presenter, whose request reaches the server via
                // getUserList below; loadObjects and loadWays pair with getObjectList and
                // getWayList the same way.
                presenter.loadUsers();
            }
        });
        binding.tvBespeakObject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VisitRegisterActivity.class);
                presenter.loadObjects();
            }
        });
        binding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VisitRegisterActivity.class);
                presenter.loadWays();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VisitRegisterActivity.class);
                // Submit passes the object, mobile and time texts, each trimmed so surrounding
                // whitespace never reaches the presenter; the user and way fields are not read
                // here.
                presenter.submit(binding.tvBespeakObject.getText().toString().trim(),binding.tvMobile.getText().toString().trim(),binding.tvTime.getText().toString().trim());
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Opens the tabbed visit screen with task, room, customer and detail values under
     * VisitUserRegisterActivity's own keys; FLAG_ACTIVITY_SINGLE_TOP reuses that activity if it is
     * already on top of the stack instead of stacking a second copy.
     */
    public void toVisitUserRegisterActivity(String taskId, String roomId, String roomName, String custID, String custName, String detailID,String phone, String visitWay, String visitContent) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(VisitRegisterActivity.this, VisitUserRegisterActivity.class);
        intent.putExtra(VisitUserRegisterActivity.mTaskId, taskId);
        intent.putExtra(VisitUserRegisterActivity.mRoomID, roomId);
        intent.putExtra(VisitUserRegisterActivity.mRoomName, roomName);
        intent.putExtra(VisitUserRegisterActivity.mCustId, custID);
        intent.putExtra(VisitUserRegisterActivity.mCustName, custName);
        intent.putExtra(VisitUserRegisterActivity.mDetailID, detailID);
        startActivity(intent);
    }

    /**
     * Plain text setters for the form fields, called by the presenter.
     */
    @Override
    public void setTvRoomSignText(String s) {
        binding.tvRoomSign.setText(s);
    }

    @Override
    public void setTvBespeakUserText(String s) {
        binding.tvBespeakUser.setText(s);
    }

    @Override
    public void setTvBespeakObjectText(String s) {
        binding.tvBespeakObject.setText(s);
    }

    @Override
    public void setTvMobileText(String s) {
        binding.tvMobile.setText(s);
    }

    @Override
    public void setTvTimeText(String s) {
        binding.tvTime.setText(s);
    }

    @Override
    public void setTvStateText(String s) {
        binding.tvState.setText(s);
    }

    /**
     * Fetches appointment users for a task and house. The body is parsed twice: first into
     * BaseResponseBean, then, when isResult is true, the toString of its data is parsed again as a
     * RegisterUserBean list and given to presenter.setUsers. When isResult is false, that same
     * data text is shown as the message. Transport failures show the observer's message, and the
     * progress indicator stays visible from onStart until onFinish.
     */
    @Override
    public void getUserList(String taskId, String houseId) {
        addRequest(InspectionPlanApi.getAppointmentsUsers(taskId,houseId), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                BaseResponseBean base = new Gson().fromJson(response, new TypeToken<BaseResponseBean>(){}.getType());
                if (base.isResult()) {
                    List<RegisterUserBean> list = new Gson().fromJson(base.getData().toString(),new TypeToken<List<RegisterUserBean>>(){}.getType());
                    presenter.setUsers(list);
                } else {
                    // On a false result the data field's text is shown as the message.
                    showMsg(base.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean networkError, String msg) {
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
     * Same request pattern as getUserList, queried by customer name and phone; the data is parsed
     * as one ObjectUserBean, not a list, and goes to presenter.setObjectInfo.
     */
    @Override
    public void getObjectList(String custName,String phone) {
        addRequest(InspectionPlanApi.getCustomerHouseholdSimpleInfo(custName,phone), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                BaseResponseBean base = new Gson().fromJson(response, new TypeToken<BaseResponseBean>(){}.getType());
                if (base.isResult()) {
                    ObjectUserBean info = new Gson().fromJson(base.getData().toString(),new TypeToken<ObjectUserBean>(){}.getType());
                    presenter.setObjectInfo(info);
                } else {
                    showMsg(base.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean networkError, String msg) {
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
     * Same pattern with no parameters; the data becomes a VisitWayBean list for presenter.setWays.
     */
    @Override
    public void getWayList() {
        addRequest(InspectionPlanApi.getVisitWay(), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                BaseResponseBean base = new Gson().fromJson(response, new TypeToken<BaseResponseBean>(){}.getType());
                if (base.isResult()) {
                    List<VisitWayBean> list = new Gson().fromJson(base.getData().toString(),new TypeToken<List<VisitWayBean>>(){}.getType());
                    presenter.setWays(list);
                } else {
                    showMsg(base.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean networkError, String msg) {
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
     * Multi-select dialog over allData with selectData pre-checked and each row labelled by the
     * UserName field; the chosen list goes back to presenter.showUserText.
     */
    @Override
    public void showUserDialog(List<RegisterUserBean> allData, List<RegisterUserBean> selectData) {
        SelectDialog.builder(this).setItems(allData).setSelected(selectData).setDisplayFields("UserName").setMultiSelect(true).setListener(new SelectDialog.OnSelectListener<RegisterUserBean>() {
            @Override
            public void onSelected(List<RegisterUserBean> data) {
                presenter.showUserText(data);
            }
        }).build().show();
    }

    @Override
    public void showObjectDialog(List<ObjectUserBean.HoldInfo> allData, ArrayList<ObjectUserBean.HoldInfo> selectData) {
        // Rows show HoldName with RelationShip as hint text, and the selection returns through
        // presenter.showObjectText.
        SelectDialog.builder(this).setItems(allData).setSelected(selectData).setDisplayFields("HoldName").setHintField("RelationShip").setMultiSelect(true).setListener(new SelectDialog.OnSelectListener<ObjectUserBean.HoldInfo>() {
            @Override
            public void onSelected(List<ObjectUserBean.HoldInfo> data) {
                presenter.showObjectText(data);
            }
        }).build().show();
    }

    @Override
    public void showWayDialog(List<VisitWayBean> allData, List<VisitWayBean> selectData) {
        // Same dialog for visit ways, labelled by VisitWay; the selection returns through
        // presenter.showWayText.
        SelectDialog.builder(this).setItems(allData).setSelected(selectData).setDisplayFields("VisitWay").setMultiSelect(true).setListener(new SelectDialog.OnSelectListener<VisitWayBean>() {
            @Override
            public void onSelected(List<VisitWayBean> data) {
                presenter.showWayText(data);
            }
        }).build().show();
    }

    /**
     * Posts the appointment through makeAppointment with the values the presenter assembled.
     * Unlike the fetch methods, the data text is shown whether the save succeeded or not.
     */
    @Override
    public void toSave(String roomId, String uSymbol, String uName, String uMobile, String uBespeak, String taskId, String houseId, String cuSymbol) {
        addRequest(InspectionPlanApi.makeAppointment(roomId, uSymbol, uName, uMobile, uBespeak,taskId,houseId,cuSymbol), new RequestObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                BaseResponseBean base = new Gson().fromJson(response, new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(base.getData().toString());
                // Only a successful save closes the screen, and the 1000 ms delay leaves the
                // message just shown on screen before finish runs.
                if(base.isResult()){
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1000);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean networkError, String msg) {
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
     * Returns true for every item, so each is reported as handled; only the up arrow
     * (android.R.id.home) has an action, which closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, VisitRegisterActivity.class);
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Lets the framework finish first, then records the finish with the tracer; both the up arrow
     * and toSave's delayed close pass through here.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    /**
     * Pause is recorded before the framework call.
     */
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    /**
     * Resume is bracketed by begin and end trace calls so the traced span covers the framework's
     * own resume work.
     */
    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());

    }

    /**
     * Start is bracketed the same way, using the simple class name instead of the full one.
     */
    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    /**
     * Stop is recorded only after the framework call returns.
     */
    @Override
    public void onStop() {
        super.onStop();

        ActivityInfo.stopActivity();
    }
}
