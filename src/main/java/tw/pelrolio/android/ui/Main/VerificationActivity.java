/*
 * Runs the verification-code screen: a tap on view d asks the presenter to send a code, and a tap
 * on a submits the text typed in b. The RegisterPresenter methods implemented here perform the
 * network requests through addRequest, and their RequestObserver callbacks show messages or report
 * back through setMessageId, onRegisterSuccess and onBackClick. A successful send starts a
 * 60-second countdown on d, which onDestroy cancels. The activity also registers the mobile number
 * as a JPush alias, changes the password, and opens MainActivity or LoginNewActivity.
 */
package tw.pelrolio.android.ui.Main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.databinding.ActivityVerificationBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.mvpimpl.ModifyPasswordPresenter;
import tw.pelrolio.android.ui.Main.contract2.RegisterContract;
import tw.pelrolio.android.util.CodeCountDownTimer;

@Instrumented
public class VerificationActivity extends BaseActivity
        implements RegisterContract.RegisterPresenter {

    public static final String mOldPassword = "mOldPassword";
    public static final String mNewPassword = "mNewPassword";
    public static final String mUserInfo = "mUserInfo";
    private ActivityVerificationBinding binding;
    /**
     * Named presenter but typed as RegisterContract.RegisterView; built over this activity in
     * onCreate and given every click and request result.
     */
    private RegisterContract.RegisterView presenter;
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification);
        // The presenter must exist before handleIntent below, and binding before both the
        // presenter and the timer, since they use its views.
        presenter = new ModifyPasswordPresenter(this);
        // A 60 * 1000 = 60000 ms countdown with 1000 ms ticks, i.e. 60 ticks. It is created before
        // handleIntent because the presenter's callbacks may reach getSendVCode, which starts it.
        countDownTimer = new CodeCountDownTimer(binding.d, 60 * 1000, 1000);
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }


    @Override
    public void initListener() {
        binding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VerificationActivity.class);
                presenter.sendVCode();
            }
        });
        binding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, VerificationActivity.class);
                presenter.submitVCode(binding.b.getText().toString().trim());
            }
        });
    }

    @Override
    public void setBtLoginText(String text) {
        binding.a.setText(text);
    }

    @Override
    public void getSendVCode(String phoneNumber) {
        // onStart and onFinish are empty, so no progress indicator is shown while the code is
        // being sent, unlike modifyPassword.
        addRequest(PropertyRequests.sendVerifyCode(phoneNumber), new RequestObserver<String>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable throwable, boolean isResourceError, String result) {
                // With isResourceError set, the server text is shown as is; otherwise the
                // throwable's message is wrapped, e.g. "timeout" shows "获取验证码失败(timeout)", and a
                // null message shows "获取验证码失败(null)" by string concatenation.
                if (isResourceError)
                    showMsg(result);
                else
                    showMsg("获取验证码失败(" + throwable.getMessage() + ")");
            }

            @Override
            protected void onSuccess(boolean success, String result) {
                super.onSuccess(success, result);
                if (success) {
                    // The countdown starts before parsing, so it runs even when the reply lacks
                    // "smsid"; getString then throws JSONException, which is only printed, and
                    // setMessageId is skipped.
                    countDownTimer.start();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String messageId = jsonObject.getString("smsid");
                        presenter.setMessageId(messageId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showMsg(result);
                }
            }
        });

    }

    @Override
    public void verifyVCode(String userName, String vCode, String messageId) {
        // Sends the user name, the code and the message id from the send step; a true result hands
        // control to presenter.onRegisterSuccess, and a false one shows the server text.
        addRequest(PropertyRequests.verifyVerifyCode(userName, vCode, messageId), new RequestObserver<String>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable throwable, boolean isResourceError, String result) {
            }

            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                super.onSuccess(isSuccess, result);
                if (isSuccess) {
                    presenter.onRegisterSuccess();
                } else {
                    showMsg(result);
                }
            }
        });

    }

    @Override
    public void setAlias(String mobile) {
        JCollectionAuth.setAuth(this, true);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
        // 2222 is the sequence number JPush echoes back in its alias-operation result.
        JPushInterface.setAlias(App.getApplication(), 2222, mobile);
    }

    @Override
    public void toHome() {
        final Intent intent = new Intent();
        // SINGLE_TOP reuses a MainActivity already at the top of the task instead of stacking a
        // new one; finishing here keeps back from returning to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(VerificationActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void modifyPassword(String oldPassword, String password) {
        // The progress indicator is shown on start and hidden on finish, so it clears on both
        // success and failure; success shows the response data, then calls presenter.onBackClick.
        addRequest(PropertyRequests.changePassword(oldPassword, password), new RequestObserver<BaseResponse<String>>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isResponseError, String result) {
                if (isResponseError)
                    showMsg(result);
                else
                    showMsg("修改密码失败(" + throwable.getMessage() + ")");
            }

            @Override
            protected void onSuccess(BaseResponse<String> result) {
                showMsg(result.getData());
                presenter.onBackClick();
            }
        });
    }

    @Override
    public void toLogin() {
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Unlike toHome, this activity is not finished, so it stays below LoginNewActivity.
        intent.setClass(VerificationActivity.this, LoginNewActivity.class);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Reports the close to ActivityInfo after super.finish, so toHome's finish is traced too.
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause, while resume and start traces open before their
        // super call and close after it.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), this.getClass().getName());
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

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            // Cancelled before super.onDestroy, so no further tick updates view d after the screen
            // is gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
