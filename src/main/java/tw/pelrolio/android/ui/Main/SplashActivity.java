/*
 * Runs the startup screen that gates the app behind two agreements before routing to a login
 * screen or the main screen. Each onResume calls presenter.checkAgreement. When shown, the
 * user-agreement dialog leads on accept to the privacy dialog. Accepting that dialog stores the
 * agreement in AppConfig and, after a three-second delay, calls presenter.checkLogin, whose
 * outcome reaches toLoginActivity or toMainActivity. Declining either dialog kills the process,
 * and the Back key is swallowed throughout.
 */
package tw.pelrolio.android.ui.Main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.appstartinfo.AppStaticUtils;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.PermissionView;
import tw.pelrolio.android.ui.Main.presenter.PageView;
import tw.pelrolio.android.ui.Main.presenter.SplashPresenter;
import tw.pelrolio.android.util.AgreementDialogBuilder;

@Instrumented
public class SplashActivity extends BaseActivity implements PermissionView {

    private PageView presenter;
    /**
     * Final and fixed at 0 by the constructor.
     */
    private final int startupState;

    public SplashActivity() {
        startupState = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // The no-title feature and full-screen flags are set before setContentView, since Android
        // rejects window features requested after content is added.
        setTheme(R.style.AppTheme_NoActionBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DataBindingUtil.setContentView(this, R.layout.layout_splash);
        // Created after the content view; onResume, checkPermission and onDestroy all use it.
        presenter = new SplashPresenter(this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }
    @Override
    public void showUserAgreement() {
        // The current time in milliseconds is appended as parameter A, so each request URL differs
        // from earlier ones.
        new AgreementDialogBuilder(this).build().reset()
                .setCancelable(false)
                .setTitle("用户协议")
                .setUrl(getString(R.string.service) + "/Interface/user_agreement.htm?A=" + System.currentTimeMillis())
                .setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, SplashActivity.class);
                        // Declining kills this app's own process, so there is no way past the
                        // splash screen without accepting.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                })
                .setRightButton("同意并继续", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, SplashActivity.class);
                        showPrivacyAgreement();
                    }
                }).show();
    }

    public void showPrivacyAgreement() {
        new AgreementDialogBuilder(this).build()
                .reset()
                .setCancelable(false)
                .setTitle("隐私协议")
                .setUrl(getString(R.string.service) + "/Interface/property_privacy.htm?A=" + System.currentTimeMillis())
                .setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, SplashActivity.class);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                })
                .setRightButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, SplashActivity.class);
                        // The agreement is saved before the delayed login check starts.
                        AppConfig.getInstance().setAgreement(true);
                        checkPermission();
                    }
                }).show();
    }

    @SuppressLint("CheckResult")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void checkPermission() {
        // No permission is examined here; the method only schedules presenter.checkLogin to run
        // 3000 ms later.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.checkLogin();
            }
        }, 3000);
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The VERSION_TYPE string resource picks the screen: "pa" and "pa_test" open
        // PALoginActivity, "pms" opens LoginNewActivity, and any other value opens LoginActivity.
        switch (App.getApplication().getString(R.string.VERSION_TYPE)) {
            case "pa":
            case "pa_test":
                intent.setClass(this, PALoginActivity.class);
                break;
            case "pms":
                intent.setClass(this, LoginNewActivity.class);
                break;
            default:
                intent.setClass(this, LoginActivity.class);
                break;
        }
        startActivity(intent);
        // Finishing removes the splash screen, so Back from the next screen cannot return here.
        finish();
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Runs on every resume, so returning from the background repeats the agreement check.
        presenter.checkAgreement();
        ActivityInfo.endResumeTrace(getClass().getName());
        // Tells the tracer that app loading has ended, once the resume trace is closed.
        AppStaticUtils.onAppLoadEnded(getClass().getName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is consumed while the splash screen is up; other keys go to the superclass.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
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

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
