/*
 * Runs the login screen that the splash screen opens for the "pa" and "pa_test" version types, as
 * the view half of a login presenter. Clicks on the login button, the two tabs and the captcha
 * image go to the presenter, and the presenter calls back the VerifyLoginView methods here to
 * restyle the tabs, show a captcha, fill or clear fields, warn about an account change, register a
 * push alias, send the login request and move to the home screen. Each network call goes through
 * addRequest with a RequestObserver that shows progress between onStart and onFinish and parses
 * the reply into a BaseResponseBean with Gson. Every lifecycle method also reports to the
 * ActivityInfo tracer.
 */
package tw.pelrolio.android.ui.Main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.MD5;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.databinding.ActivityLoginPaBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.VerifyLoginView;
import tw.pelrolio.android.ui.Main.presenter.SyncView;
import tw.pelrolio.android.ui.Main.presenter.LoginPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class PALoginActivity extends BaseActivity implements VerifyLoginView {

    /**
     * Set in onCreate; every view callback below reads it, so none of them may run before
     * onCreate.
     */
    private ActivityLoginPaBinding binding;
    /**
     * Created in onCreate with this activity as its view; click handlers and response handlers all
     * delegate to it.
     */
    private SyncView presenter;

    /**
     * Nothing in this class changes it, so each login click sends 1 as the account type.
     */
    private int accountType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_pa);
        // The presenter must exist before init and before any click, since the listeners and
        // callbacks read this field.
        presenter = new LoginPresenter(this);
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initListener() {
        // Each listener records the click with CrashTrail before delegating. Login reads the
        // current username, password, captcha text and remember-checkbox state at the moment of
        // the click.
        binding.loginButton.setOnClickListener(view -> {
            CrashTrail.getInstance().onClickEventEnter(view, PALoginActivity.class);
            presenter.login(binding.usernameEdit.getText().toString(), binding.passwordEdit.getText().toString(), accountType, binding.checkBox.isChecked(), binding.verifyCodeEdit.getText().toString());
        });
        binding.tabLeft.setOnClickListener(view -> {
            CrashTrail.getInstance().onClickEventEnter(view, PALoginActivity.class);
            // The left tab selects login type 0 and the right tab selects type 1.
            presenter.switchLoginType(0);
        });
        binding.tabRight.setOnClickListener(view -> {
            CrashTrail.getInstance().onClickEventEnter(view, PALoginActivity.class);
            presenter.switchLoginType(1);
        });
        binding.captchaImage.setOnClickListener(view -> {
            CrashTrail.getInstance().onClickEventEnter(view, PALoginActivity.class);
            presenter.refreshVerifyCode();
        });
    }

    @Override
    public void setTvLeftBackground(int id) {
        binding.tabLeft.setBackgroundResource(id);
    }

    @Override
    public void setTvRightBackground(int id) {
        binding.tabRight.setBackgroundResource(id);
    }

    @Override
    public void setLLVCodeVisible(int visibility, Bitmap data) {
        binding.captchaLayout.setVisibility(visibility);
        binding.captchaLabel.setVisibility(visibility);
        if (null != data)
            binding.captchaImage.setImageBitmap(data);
    }

    @Override
    public void getFreshVCode(String account) {
        addRequest(PropertyRequests.refreshValidateCode(account), new RequestObserver() {
            @Override
            protected void onSuccess(Object responseBean) {
                handleResponse((String) responseBean);
            }

            protected void handleResponse(String response) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    try {
                        // optString returns an empty string for a missing key, so an absent field
                        // reaches the presenter as "" and not null.
                        JSONObject jsonObject = new JSONObject(baseResponseBean.getData().toString());
                        String requestId = jsonObject.optString("RequestId");
                        String validateImgData = jsonObject.optString("ValidateImgData");
                        presenter.showVerifyCode(requestId, validateImgData);
                    } catch (JSONException e) {
                        // Data that is not a JSON object only prints a stack trace, so no message
                        // appears and the captcha stays unchanged.
                        e.printStackTrace();
                    }
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean hasResponse, String responseString) {
                showMsg(responseString);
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
    public void clearEditText() {
        binding.usernameEdit.setText("");
        binding.passwordEdit.setText("");
        binding.verifyCodeEdit.setText("");
    }

    @Override
    public void clearVCodeEdittext() {
        binding.verifyCodeEdit.setText("");
    }

    @Override
    public void setUsername(String username) {
        binding.usernameEdit.setText(username);
    }

    @Override
    public void setPassword(String pwd) {
        binding.passwordEdit.setText(pwd);
    }

    @Override
    public void showNoticeDialog(String username, String password, int accountType, boolean remember) {
        CustomAlertDialog dialog = new CustomAlertDialog(Objects.requireNonNull(this));
        dialog.build()
                .reset()
                .setTitle("请仔细阅读以下内容")
                .setMessage("检测到与上次登录账号不一致，继续登录会清空任务数据，确定继续登录？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PALoginActivity.class);
                        presenter.doLogin(username, password, accountType, remember);
                    }
                })
                .show();
    }

    @Override
    public void setAlias(String propertyNo) {
        JCollectionAuth.setAuth(this, true);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        if (JPushInterface.isPushStopped(App.getApplication()))
            JPushInterface.resumePush(App.getApplication());
        JPushInterface.setAlias(App.getApplication(), 2222, propertyNo);
    }

    @Override
    public void login(String account, String inputPwd, String vCode, String device, String RequestId, String ValidateImgData) {
        AppConfig.getInstance().setPassword(inputPwd);
        String password = null;
        if (!CommonUtils.isBlank(device) && device.contains("tw"))
            password = MD5.md5(inputPwd).toUpperCase();
        else password = inputPwd;
        addRequest(PropertyRequests.loginWithValidateCode(account, password, vCode, device, RequestId, ValidateImgData), new RequestObserver() {
            @Override
            protected void onSuccess(Object responseBean) {
                handleResponse((String) responseBean);
            }

            protected void handleResponse(String response) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // On success the data is a JSON array of UserInfo, and the parsed list is handed
                // to the presenter.
                if (baseResponseBean.isResult()) {
                    List<UserInfo> userList = (List<UserInfo>) new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<UserInfo>>() {
                    }.getType());
                    presenter.onUserListLoaded(userList);
                } else {
                    // On failure the data holds a new captcha and an optional message. The message
                    // is shown only when it is non-blank, and the captcha is refreshed in every
                    // case so the next attempt uses the new RequestId.
                    try {
                        JSONObject jsonObject = new JSONObject(baseResponseBean.getData().toString());
                        String RequestId = jsonObject.optString("RequestId");
                        String ValidateImgData = jsonObject.optString("ValidateImgData");
                        String Message = jsonObject.optString("Message");
                        if (!CommonUtils.isBlank(Message))
                            showMsg(Message);
                        presenter.showVerifyCode(RequestId, ValidateImgData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // If the failure data is not a JSON object, its raw text is shown instead.
                        showMsg(baseResponseBean.getData().toString());
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean hasResponse, String responseString) {
                // With a server reply its text is shown; with no reply a fixed prompt asks the
                // user to check account and password.
                if (hasResponse)
                    showMsg(responseString);
                else showMsg("登录失败,请检查帐号密码是否正确");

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
    public void toHome() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses MainActivity if it is already on top. finish() then drops the login
        // screen, so Back from the home screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation, and confirming ends the whole process with System.exit(0).
        // Returning true consumes the key so the default Back handling does not finish the
        // activity; other keys go to the superclass.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == event.KEYCODE_BACK)) {
            CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.build()
                    .reset()
                    .setTitle("提示")
                    .setMessage("确定要退出程序吗?")
                    .setSingleButton("取消", null)
                    .setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, PALoginActivity.class);
                            System.exit(0);
                        }
                    }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Reported after super.finish(), so the tracer sees the finish once it has been requested.
        ActivityInfo.finishActivity(getClass().getName());
    }
    @Override
    public void onPause() {
        // Pause is reported before the superclass runs; resume and start are bracketed around
        // their super calls, and stop is reported after it.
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
