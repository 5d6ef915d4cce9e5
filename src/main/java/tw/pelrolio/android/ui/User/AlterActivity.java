/*
 * Lets a signed-in user change their password. onCreate inflates the layout, creates
 * AccountPresenterImpl with this activity as its view and calls init. The button listener passes
 * the trimmed old, new and confirm texts to the presenter, then clears all three fields. The
 * view-side modifyPassword sends PropertyRequests.changePassword through addRequest and shows a
 * progress indicator while the request is running. On success it shows the server's message and
 * asks the presenter to log out; toLogin opens LoginActivity.
 */
package tw.pelrolio.android.ui.User;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ModifyPasswordBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.User.contract.PasswordView;
import tw.pelrolio.android.ui.User.presenter.AccountPresenter;
import tw.pelrolio.android.ui.User.presenter.impl.AccountPresenterImpl;

@Instrumented
public class AlterActivity extends BaseActivity implements PasswordView {
    private ModifyPasswordBinding binding;
    private AccountPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter);
        // The presenter holds this activity as its PasswordView, so its later calls come back into
        // initActionBar, modifyPassword and toLogin here.
        presenter=new AccountPresenterImpl(this);
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("修改密码");
    }

    @Override
    public void initListener() {
        binding.btnModifyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AlterActivity.class);
                // All three fields are read and trimmed before being cleared. They are emptied
                // straight after this call, whatever the outcome of the change.
                presenter.modifyPassword(binding.etOldPwd.getText().toString().trim(), binding.etNewPwd.getText().toString().trim(), binding.etConfirmPwd.getText().toString().trim());
                binding.etOldPwd.setText("");
                binding.etNewPwd.setText("");
                binding.etConfirmPwd.setText("");
            }
        });
    }
    @Override
    public void toLogin() {
        Intent intent = new Intent();
        // With SINGLE_TOP, if LoginActivity is already at the top of the task, that instance is
        // reused instead of a new one being stacked. This activity itself is not finished here.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }
    @Override
    public void modifyPassword(String oldPassword, String newPassword) {
        // Only two values arrive here. The confirm text is handled only by the presenter's
        // three-argument modifyPassword.
        addRequest(PropertyRequests.changePassword(oldPassword, newPassword), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                // The response is cast to BaseResponse<String> without a check, so any other type
                // throws ClassCastException here.
                onPasswordChanged((BaseResponse<String>) result);
            }

            protected void onPasswordChanged(BaseResponse<String> result) {
                showMsg(result.getData());
                // Logging out is left to the presenter once the message has been shown.
                presenter.logout();
            }

            @Override
            protected void onFailure(Throwable e, boolean handledByHttpStatus, String message) {
                // When the HTTP status was already handled, the observer's message is shown as is.
                // Otherwise the exception text is wrapped, so a null message shows as
                // "修改密码失败(null)".
                if (handledByHttpStatus)
                    showMsg(message);
                else
                    showMsg("修改密码失败(" + e.getMessage() + ")");
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown in onStart and hidden in onFinish.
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
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item,AlterActivity.class);
        boolean ret = true;
        // Only the home arrow finishes the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else
            ret = super.onOptionsItemSelected(item);
        return ret;
    }

    @Override
    public void finish() {
        super.finish();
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
