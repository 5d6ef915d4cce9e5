/*
 * Shows an account registration form with a toolbar whose up arrow closes the screen. The register
 * button trims the username, phone, password and confirmation fields and checks them in that
 * order, prompting for the first blank one; when none is blank it sends the trimmed values through
 * PropertyRequests.register. The server's data text is shown for both outcomes, and the screen
 * stays open either way. Lifecycle methods report to the ActivityInfo tracer.
 */
package tw.pelrolio.android.ui.Main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.RegisterBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 用户注册
 */
@Instrumented
public class RegisterActivity extends BaseActivity {

    /**
     * Assigned by setContentView in onCreate; initActionBar and initListener both read it, so they
     * must run after that call.
     */
    private RegisterBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        initActionBar();
        initListener();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    public void initActionBar() {
        // The toolbar must be installed first, or getSupportActionBar has no bar to return. The
        // bar's own title is emptied and the visible title is written into the custom title text
        // instead.
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow uses the drawable from LayoutToDrawable, which is provided by the base
        // activity.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("账号注册");
    }

    public void initListener() {
        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, RegisterActivity.class);
                // Only the first blank field is reported. For example, a username of "  " trims to
                // blank and shows the account prompt without checking the others.
                if (CommonUtils.isBlank(binding.usernameEdit.getText().toString().trim()))
                    showMsg("请输入账号");
                else if (CommonUtils.isBlank(binding.phoneEdit.getText().toString().trim()))
                    showMsg("请输入手机号");
                else if (CommonUtils.isBlank(binding.pwdEdit.getText().toString().trim()))
                    showMsg("请输入密码");
                else if (CommonUtils.isBlank(binding.confirmPwdEdit.getText().toString().trim()))
                    showMsg("请再次输入确认密码");
                else
                    doRegister(
                            binding.usernameEdit.getText().toString().trim(),
                            binding.phoneEdit.getText().toString().trim(),
                            binding.pwdEdit.getText().toString().trim(),
                            binding.confirmPwdEdit.getText().toString().trim()
                    );
            }
        });
    }

    public void doRegister(String username, String phone, String pwd, String cpwd) {
        // Progress is shown from onStart until onFinish, whichever of onSuccess or onFailure runs
        // in between.
        addRequest(PropertyRequests.register(username, phone, pwd, cpwd), new RequestObserver() {
            @Override
            protected void onSuccess(Object responseBean) {
                handleResponse((String) responseBean);
            }

            protected void handleResponse(String response) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The result flag is not read, so success and refusal both just display the data
                // text.
                showMsg(baseResponseBean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean hasResponse, String responseString) {
                // With a server reply its text is shown; otherwise the exception message is put
                // inside the fixed failure text.
                if (hasResponse)
                    showMsg(responseString);
                else
                    showMsg("注册失败(" + e.getMessage() + ")");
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
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, RegisterActivity.class);
        // android.R.id.home is the up arrow enabled in initActionBar, and pressing it closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
