/*
 * Login screen. It checks that the agreement box is ticked, passes the credentials to
 * UserLoginPresenter, and performs the network calls and navigation the presenter's flow needs.
 * onCreate binds the layout, builds the presenter and calls loadSavedUser, which can drive view
 * methods such as initListener, setUsername and setPassword. getUniToken, login and loginXh send
 * requests, parse the replies and pass the results back through presenter.onLoginSuccess or
 * presenter.onUserListLoaded. The view methods toVerificationActivity, toHome, setAlias and
 * showNoticeDialog cover navigation, push setup and the confirmation that leads back into
 * presenter.doLogin. A single agreement flag in AppConfig, set by either agreement dialog, decides
 * whether setAlias initialises push.
 */
package tw.pelrolio.android.ui.Main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.MD5;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.databinding.ActivityLoginBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.AuthApi;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.LoginView;
import tw.pelrolio.android.ui.Main.presenter.UserLoginPresenter;
import tw.pelrolio.android.util.AgreementDialogBuilder;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class LoginActivity extends BaseActivity implements LoginView {
    private ActivityLoginBinding binding;
    /**
     * Typed as the presenter interface; onCreate chooses UserLoginPresenter as the implementation.
     */
    private tw.pelrolio.android.ui.Main.presenter2.LoginView presenter;
    // Login type passed to the presenter for a normal login
    private final int loginType = 1;

    public LoginActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout is bound before the presenter is created, so callbacks from loadSavedUser can
        // already reach binding.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        this.presenter = new UserLoginPresenter(this);
        // Whatever loadSavedUser triggers, such as filling the saved user or registering
        // listeners, runs inside onCreate, before the screen is first shown.
        this.presenter.loadSavedUser();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void initListener() {
        this.binding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When CommonUtils.isBlank judges the username blank, the password field is
                // cleared too, so a remembered password is not left behind without its username.
                if (CommonUtils.isBlank(s.toString())) {
                    LoginActivity.this.binding.etPassword.setText("");
                }

            }
        });
        this.binding.btnLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, LoginActivity.class);
                // Login goes nowhere until cbAgreement is ticked. Only then does the presenter get
                // the raw username and password, loginType 1 and the save-password flag.
                if (!LoginActivity.this.binding.cbAgreement.isChecked()) {
                    LoginActivity.this.showMsg("请仔细阅读并确认用户隐私协议");
                } else {
                    LoginActivity.this.presenter.attemptLogin(LoginActivity.this.binding.etUsername.getText().toString(), LoginActivity.this.binding.etPassword.getText().toString(), LoginActivity.this.loginType, LoginActivity.this.binding.cbSavePassword.isChecked());
                }
            }
        });
        this.binding.tvRegister.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, LoginActivity.class);
                Intent intent = new Intent();
                // With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is
                // reused instead of a second one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                LoginActivity.this.startActivity(intent);
            }
        });
        this.binding.tvUserAgreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, LoginActivity.class);
                LoginActivity.this.showUserAgreement();
            }
        });
        this.binding.tvPrivacyAgreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, LoginActivity.class);
                LoginActivity.this.showPrivacyAgreement();
            }
        });
    }

    /**
     * The page URL is the service base string resource plus a fixed path, with the current time in
     * milliseconds added as parameter A, so every opening requests a different URL. The right
     * button stores acceptance through AppConfig.setAgreement(true), which setAlias later checks.
     */
    public void showUserAgreement() {
        (new AgreementDialogBuilder(this)).build().reset().setCancelable(false).setTitle("用户协议").setUrl(getString(R.string.service) + "/Interface/user_agreement.htm?A=" + System.currentTimeMillis()).setLeftButton("取消", (OnClickListener) null).setRightButton("同意并继续", new OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, LoginActivity.class);
                AppConfig.getInstance().setAgreement(true);
            }
        }).show();
    }

    /**
     * Sets the same agreement flag as the user agreement dialog, so accepting either dialog counts
     * as agreeing.
     */
    public void showPrivacyAgreement() {
        (new AgreementDialogBuilder(this)).build().reset().setCancelable(false).setTitle("隐私协议").setUrl(getString(R.string.service) + "/Interface/property_privacy.htm?A=" + System.currentTimeMillis()).setLeftButton("取消", (OnClickListener) null).setRightButton("同意", new OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, LoginActivity.class);
                AppConfig.getInstance().setAgreement(true);
            }
        }).show();
    }

    @Override
    public void toVerificationActivity(UserInfo info) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, VerificationActivity.class);
        // This putExtra overload compiles only because UserInfo is Parcelable or Serializable; the
        // receiving screen reads it under the key mUserInfo.
        intent.putExtra("mUserInfo", info);
        this.startActivity(intent);
    }

    @Override
    public void setUsername(String username) {
        this.binding.etUsername.setText(username);
    }

    @Override
    public void setPassword(String password) {
        this.binding.etPassword.setText(password);
    }

    @Override
    public void showNoticeDialog(final String username, final String password, final int loginType, final boolean savePassword) {
        (new CustomAlertDialog(Objects.requireNonNull(this))).build().reset()
                .setTitle("请仔细阅读以下内容")
                .setMessage("检测到与上次登录账号不一致，继续登录会清空任务数据，确定继续登录？")
                .setSingleButton("取消", (OnClickListener) null)
                .setRightButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, LoginActivity.class);
                        LoginActivity.this.presenter.doLogin(username, password, savePassword);
                    }
                }).show();
    }

    @Override
    public void getUniToken(String appId, String appKey) {
        this.addRequest(AuthApi.requestToken(appId, appKey), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                // The body is parsed by hand. A code of 1 means success: the data field is read as
                // a string, turned into a UserInfo by Gson and passed to presenter.onLoginSuccess.
                // Any other code shows msg. A JSONException from a missing key or a non-JSON body
                // is caught and printed, and the presenter is not called.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        data = jsonObject.getString("data");
                        Gson gson = new Gson();
                        UserInfo userInfo = gson.fromJson(data, UserInfo.class);
                        LoginActivity.this.presenter.onLoginSuccess(userInfo);
                    } else {
                        LoginActivity.this.showMsg(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean err, String msg) {
                LoginActivity.this.showMsg(msg);
            }

            @Override
            protected void onStart() {
                LoginActivity.this.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                LoginActivity.this.setProgressVisible(false);
            }
        });
    }

    @Override
    public void login(String account, String api_token, String secretAccount) {
        // The raw token is handed to AppConfig.setPassword before the request is sent, whatever
        // the login result turns out to be.
        AppConfig.getInstance().setPassword(api_token);
        // Only an uppercased MD5 digest of the token goes to the server. If MD5.md5 returns
        // lowercase hex, "abc" becomes 900150983cd24fb0d6963f7d28e17f72 and is sent as
        // 900150983CD24FB0D6963F7D28E17F72.
        this.addRequest(PropertyRequests.login(account, MD5.md5(api_token).toUpperCase(), secretAccount), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                super.onSuccess(data);
                Gson gson = new Gson();
                // A two-stage parse. The envelope is read first, then getData() is turned back
                // into JSON text and parsed again as a list. The anonymous TypeToken subclass
                // keeps the List<UserInfo> element type, which Gson would otherwise lose to
                // erasure.
                BaseResponseBean baseResponse = gson.fromJson(data, BaseResponseBean.class);
                if (baseResponse.isResult()) {
                    List<UserInfo> object = gson.fromJson(baseResponse.getData().toString(), (new TypeToken<List<UserInfo>>() {
                    }).getType());
                    LoginActivity.this.presenter.onUserListLoaded(object);
                } else {
                    LoginActivity.this.showMsg("登录失败,请检查帐号密码和登录线路是否选择正确");
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean err, String msg) {
                // err decides which text the user sees: true shows the message passed in, false
                // shows a fixed text saying login failed and asking the user to check account,
                // password and login route.
                if (err) {
                    LoginActivity.this.showMsg(msg);
                } else {
                    LoginActivity.this.showMsg("登录失败,请检查帐号密码和登录线路是否选择正确");
                }

            }

            @Override
            protected void onStart() {
                LoginActivity.this.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                LoginActivity.this.setProgressVisible(false);
            }
        });
    }

    /**
     * Same token handling as login, but it overrides the two-argument onSuccess. On success,
     * message itself is the JSON list of users; on failure, message is shown as the error text.
     */
    public void loginXh(String account, String api_token, String secretAccount) {
        AppConfig.getInstance().setPassword(api_token);
        this.addRequest(PropertyRequests.loginXh(account, MD5.md5(api_token).toUpperCase(), secretAccount), new RequestObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String message) {
                super.onSuccess(result, message);
                if (result) {
                    Gson gson = new Gson();
                    List<UserInfo> object = gson.fromJson(message, (new TypeToken<List<UserInfo>>() {
                    }).getType());
                    LoginActivity.this.presenter.onUserListLoaded(object);
                } else {
                    LoginActivity.this.showMsg(message);
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean err, String msg) {
                if (err) {
                    LoginActivity.this.showMsg(msg);
                } else {
                    LoginActivity.this.showMsg("登录失败,请检查帐号密码和登录线路是否选择正确");
                }

            }

            @Override
            protected void onStart() {
                LoginActivity.this.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                LoginActivity.this.setProgressVisible(false);
            }
        });
    }

    @Override
    public void setAlias(String serverId) {
        // Push is only initialised here once the user has accepted the agreement
        if (AppConfig.getInstance().isAgreement()) {
            JCollectionAuth.setAuth(this, true);
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
        }

        // The resume check runs whether or not the init above ran, so push is restarted on every
        // call if it had been stopped.
        if (JPushInterface.isPushStopped(this.getApplicationContext())) {
            JPushInterface.resumePush(this.getApplicationContext());
        }

        // The alias is the serverId passed in by the caller; the int argument is JPush's sequence
        // value for this request.
        JPushInterface.setAlias(this.getApplicationContext(), 2222, serverId);
    }

    @Override
    public void toHome() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MainActivity.class);
        this.startActivity(intent);
        // finish runs right after the main screen starts, so pressing back there does not return
        // to this login screen.
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back is caught and answered with a quit dialog. Its confirm button calls System.exit(0),
        // which ends the whole process rather than only this activity. Returning true means back
        // never finishes the login screen on its own.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            (new CustomAlertDialog(this)).build().reset().
                    setTitle("提示").
                    setMessage("确定要退出程序吗?").
                    setSingleButton("取消", (OnClickListener) null).
                    setRightButton("确定", new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CrashTrail.getInstance().onClickEventEnter(view, LoginActivity.class);
                            System.exit(0);
                        }
                    }).show();
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void finish() {
        // The finish is recorded after super.finish; the lifecycle overrides below bracket their
        // super calls with trace calls in the same way as the download screen.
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
