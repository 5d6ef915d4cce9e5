/*
 * Shows the login screen and performs the login for a presenter that onCreate builds. The login
 * button hands the entered username, password and remember-user flag to that presenter, and the
 * presenter calls back into the LoginContract methods here: the field setters, showNoticeDialog,
 * login, setAlias and toHome. login chooses one of two login requests by the VERSION_TYPE string
 * resource, shows a progress indicator while the request runs, and passes the parsed UserInfo to
 * the presenter's onLoginSuccess. Each lifecycle override wraps its super call in ActivityInfo
 * tracing calls, and the back key leaves the app only through a confirmation dialog that ends the
 * process.
 */
package tw.pelrolio.android.ui.Main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import org.xutils.common.util.MD5;

import tw.pelrolio.android.R;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.databinding.ActivityLoginNewBinding;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract2.LoginContract;
import tw.pelrolio.android.ui.Main.mvpimpl.LoginPresenter;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * Description: 新的登录页面
 */
@Instrumented
public class LoginNewActivity extends BaseActivity implements LoginContract.LoginPresenter {

    private ActivityLoginNewBinding binding;
    /**
     * Built in onCreate with this activity; every button tap and every server result is forwarded
     * to it.
     */
    private LoginContract.LoginView presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end trace calls bracket the whole of onCreate, so the traced span covers
        // the layout and presenter setup.
        ActivityInfo.startTraceActivity(LoginNewActivity.this.getClass() .getName());
        super.onCreate(savedInstanceState);
        // binding is assigned before the presenter is created and started, so any setter the
        // presenter calls during onLoginStart finds the views in place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_login);
        presenter = new LoginPresenter(this);
        presenter.onLoginStart();
        ActivityInfo.endTraceActivity(LoginNewActivity.this.getClass() .getName());
    }

    @Override
    public void initListener() {
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, LoginNewActivity.class);
            // The fields are read at tap time, so any edits made after setUsername or setPassword
            // are what get checked.
            presenter.checkLogin(binding.etUsername.getText().toString(),
                        binding.etPassword.getText().toString(), binding.cbRememberUser.isChecked());
            }
        });

    }

    @Override
    public void setUsername(String username) {
        binding.etUsername.setText(username);
    }

    @Override
    public void setPassword(String password) {
        binding.etPassword.setText(password);
    }

    @Override
    public void setAlias(String id) {
        // Order matters: collection auth and init run before the push service is resumed or given
        // an alias.
        JCollectionAuth.setAuth (this, true);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Resume is requested only when push is currently stopped; otherwise the running service
        // is left as it is.
        if(JPushInterface.isPushStopped(App.getApplication())){
            JPushInterface.resumePush(App.getApplication());
        }
        // Binds this device's push registration to the given id; 2222 is passed as the call's
        // sequence number.
        JPushInterface.setAlias(App.getApplication(), 2222, id);
    }

    @Override
    public void showNoticeDialog(final String username, final String password, final boolean rememberUser) {
        // Only the right-hand button continues the login. The single button has no listener, so it
        // closes the dialog and leaves the presenter untouched.
        new CustomAlertDialog(Objects.requireNonNull(this)).build()
                .reset()
                .setTitle("请仔细阅读以下内容")
                .setMessage("检测到与上次登录账号不一致，继续登录会清空任务数据，确定继续登录？")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LoginNewActivity.class);
                        presenter.login(username, password, rememberUser);
                    }
                })
                .show();
    }

    @Override
    public void login(String username, String password, String md5) {
        // The plain password is stored in AppConfig, and only its upper-case MD5 hex is sent to
        // the server.
        AppConfig.getInstance().setPassword(password);
        // The hex digest is upper-cased, so a digest written as "a1f3…" is sent as "A1F3…".
        String passwordMd5 = MD5.md5(password).toUpperCase();
        // VERSION_TYPE values starting with "twys" use loginByAccount and read a list of users.
        // Every other value uses pmsUserLogin and reads a single user object.
        if (getString(R.string.VERSION_TYPE).startsWith("twys")) {
            addRequest(PropertyRequests.loginByAccount( username, passwordMd5, md5), new RequestObserver() {
                @Override
                protected void onStart() {
                    setProgressVisible(true);
                }

                @Override
                protected void onSuccess(Object bean) {
                    handleSuccess((String) bean);
                }

                protected void handleSuccess(String res) {
                    // The base class's onSuccess runs before the response is parsed.
                    super.onSuccess(res);
                    BaseResponseBean beanBaseResponseBean = new Gson().fromJson(res, BaseResponseBean.class);
                    if (beanBaseResponseBean.isResult()) {
                        // data is turned back into a string and parsed as a list of UserInfo. Only
                        // the first entry is used, so the response must hold at least one user.
                        List<UserInfo> list= new Gson().fromJson(beanBaseResponseBean.getData().toString(),new TypeToken<List<UserInfo>>(){}.getType());
                        presenter.onLoginSuccess(list.get(0));
                    }else
                        showMsg("登录失败,请检查帐号密码和登录线路是否选择正确");
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetworkError, String errorMessage) {
                    // For network errors the observer's own message is shown; every other failure
                    // shows the same fixed hint as a rejected login.
                    if (isNetworkError)
                        showMsg(errorMessage);
                    else
                        showMsg("登录失败,请检查帐号密码和登录线路是否选择正确");
                }

                @Override
                protected void onFinish() {
                    // onFinish hides the progress indicator that onStart showed, on success and on
                    // failure alike.
                    setProgressVisible(false);
                }

            });
        } else {
            addRequest(PropertyRequests.pmsUserLogin( username, passwordMd5, md5), new RequestObserver() {
                @Override
                protected void onStart() {
                    setProgressVisible(true);
                }

                @Override
                protected void onSuccess(Object bean) {
                    handleSuccess((String) bean);
                }

                protected void handleSuccess(String res) {
                    super.onSuccess(res);
                    BaseResponseBean beanBaseResponseBean = new Gson().fromJson(res, BaseResponseBean.class);
                    if (beanBaseResponseBean.isResult()) {
                        // In this branch data holds one UserInfo object, not a list.
                        UserInfo info = new Gson().fromJson(beanBaseResponseBean.getData().toString(), UserInfo.class);
                        presenter.onLoginSuccess(info);
                    }else
                        showMsg("登录失败,请检查帐号密码和登录线路是否选择正确");
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetworkError, String errorMessage) {
                    if (isNetworkError)
                        showMsg(errorMessage);
                    else
                        showMsg("登录失败,请检查帐号密码和登录线路是否选择正确");
                }

                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                }
            });
        }
    }

    @Override
    public void loginXh(String username, String password, String md5) {

    }

    public void toVerificationActivity(UserInfo info) {

    }

    @Override
    public void toHome() {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a MainActivity that is already on top of the stack from being created
        // again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(LoginNewActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing here takes the login screen off the back stack, so going back from the main
        // screen does not return to it.
        finish();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled, so a single back press opens one dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    new CustomAlertDialog(LoginNewActivity.this).build()
                            .reset()
                            .setTitle("提示")
                            .setMessage("确定要退出程序吗?")
                            .setSingleButton("取消", null)
                            .setRightButton("确定", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    CrashTrail.getInstance().onClickEventEnter(v, LoginNewActivity.class);
                                    // The confirm button ends the whole process rather than only
                                    // this activity.
                                    System.exit(0);
                                }
                            }).show();
                    break;
            }
        }
        // Back is always reported as handled, so the default behaviour never finishes the
        // activity. Every other key goes to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // The finish trace is recorded after super.finish has run.
        ActivityInfo.finishActivity(LoginNewActivity.this.getClass() .getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(LoginNewActivity.this.getClass() .getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(LoginNewActivity.this.getClass() .getName(), LoginNewActivity.this.getClass() .getName());
        super.onResume();
        ActivityInfo.endResumeTrace(LoginNewActivity.this.getClass() .getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(LoginNewActivity.this.getClass() .getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(LoginNewActivity.this.getClass() .getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
