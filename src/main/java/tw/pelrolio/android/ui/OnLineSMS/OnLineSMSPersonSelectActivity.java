/*
 * Two-level picker that shows departments, then the users of a chosen department, and returns one
 * user to the calling screen. onCreate initialises the presenter and immediately asks it for
 * departments. The presenter calls getDepList, whose request reports data, or null on failure, to
 * onDepListLoaded. A department tap goes onDepSelect, onDepSelected, getDepUserList(code),
 * onDepUserListLoaded, setDepUserList. A user tap ends in setSelectDepUser with RESULT_OK, and
 * exit is the RESULT_CANCELED path. Both the home button and the back key go to the presenter
 * instead of finishing here.
 */
package tw.pelrolio.android.ui.OnLineSMS;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.OnLineSMS.OnLineSMSPersonAdapter;
import tw.pelrolio.android.databinding.ActivityOnlineSmsPersonSelectBinding;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnLineSMS.presenter.OnLineSMSDepPresenterContract;
import tw.pelrolio.android.ui.OnLineSMS.presenter.OnLineSMSDepPresenter;
import tw.pelrolio.android.ui.OnLineSMS.view.OnLineSMSDepView;

@Instrumented
public class OnLineSMSPersonSelectActivity extends BaseActivity implements OnLineSMSPersonAdapter.OnPersonSelectListener, OnLineSMSDepView {
    private ActivityOnlineSmsPersonSelectBinding binding;
    private OnLineSMSPersonAdapter adapter;
    private OnLineSMSDepPresenterContract presenter;

    /**
     * Extra key under which the chosen OnLineSMSDepUserBean is returned; the caller reads it from
     * the result Intent on RESULT_OK.
     */
    public static final String result_online_sms_dep_user = "result_online_sms_dep_user";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is assigned before the presenter is created, because the view methods it drives
        // dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_sms_person_select);
        presenter = new OnLineSMSDepPresenter(this);
        presenter.init();
        // Requesting departments right after init makes the department list the first level shown.
        presenter.loadDepList();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // This is the starting title; initTitle replaces it later.
        binding.toolbarLayout.toolbarTitle.setText("请选择");
    }

    @Override
    public void initRecyclerView() {
        adapter = new OnLineSMSPersonAdapter(this,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTitle(String s) {
        binding.toolbarLayout.toolbarTitle.setText(s);
    }

    @Override
    public void getDepList() {
        addRequest(PropertyRequests.getDepartments(), new RequestObserver<BaseResponse<List<OnLineSMSDepBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<OnLineSMSDepBean>> response) {
                presenter.onDepListLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean error, String msg) {
                showMsg(msg);
                // Failure is reported as null, so the presenter handles success and failure
                // through one callback.
                presenter.onDepListLoaded(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Only the progress indicator is hidden; this screen has no refresh layout to
                // close.
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        // RESULT_CANCELED tells the caller that no user was chosen.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void setDepList(List<OnLineSMSDepBean> deps) {
        // One adapter shows both levels, switched by the second argument: departments use 1 and
        // users use 2.
        adapter.setList(deps, 1);
    }

    @Override
    public void setDepUserList(@Nullable List<OnLineSMSDepUserBean> users) {
        adapter.setList(users, 2);
    }

    @Override
    public void setSelectDepUser(@NonNull OnLineSMSDepUserBean bean) {
        // The chosen user is packed under result_online_sms_dep_user and the screen closes with
        // RESULT_OK.
        Intent data = new Intent();
        data.putExtra(result_online_sms_dep_user, bean);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContentLayout.noContentView.setVisibility(visibility);
    }

    @Override
    public void getDepUserList(final String code) {
        // The department code goes to the request unchanged, and the result returns through
        // onDepUserListLoaded.
        addRequest(PropertyRequests.getUserListWithDep(code), new RequestObserver<BaseResponse<List<OnLineSMSDepUserBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<OnLineSMSDepUserBean>> response) {
                presenter.onDepUserListLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean error, String msg) {
                showMsg(msg);
                presenter.onDepUserListLoaded(null);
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
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,OnLineSMSPersonSelectActivity.class);
        if (item.getItemId() == android.R.id.home) {
            // Home is routed to the presenter rather than finishing, so the presenter decides
            // whether to step back a level or exit.
            presenter.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key follows the same presenter route as the home button and consumes the
            // event.
            presenter.onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDepSelect(@NonNull OnLineSMSDepBean bean) {
        // Adapter taps are only forwarded; the presenter chooses the next load.
        presenter.onDepSelected(bean);
    }

    @Override
    public void onDepUserSelect(@NonNull OnLineSMSDepUserBean bean) {
        presenter.onDepUserSelected(bean);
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
        // Nothing is reloaded on resume; lists change only through explicit presenter calls.
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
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
