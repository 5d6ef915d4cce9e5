/*
 * Runs a five-step push diagnostic screen in which the presenter decides the order and this
 * activity performs each check, answering with a success call (toStepN, finishCheck) or a failure
 * call. Step 1 tests the JPush connection. Step 2 asks for the alias asynchronously, and the chain
 * resumes only when the registered JPushMsgCallBack receives the result. Steps 3 to 5 compare the
 * alias with the user's phone number, then check system notifications and the app's push-sound
 * setting. Row icons and texts change through setSetpStatus, and each failure shows a dialog that
 * may open the notification settings.
 */
package tw.pelrolio.android.ui.JPushCheck;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.MenuItem;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.databinding.PushCheckBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.JPushCheck.JPushCheckContract.JPushCheckPresenter;
import tw.pelrolio.android.ui.JPushCheck.JPushCheckContract.JPushCheckView;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * 推送检测页面
 * 1、检测与推送服务器的连接
 * 2、获取推送别名
 * 3、检测别名是否与用户预留手机号一致
 * 4、检测系统通知是否打开
 * 5、检测推送提示音是否打开
 */
@Instrumented
public class JPushCheckActivity extends BaseActivity implements JPushCheckView {

    //=========================================================
    //===============系统信息
    //=========================================================
    public static String getSystemVersion() {
        // Joins the release name and API level, so release "9" on SDK 28 gives "安卓9(SDK版本=28)";
        // initSystemInfo shows this text.
        return "安卓" + Build.VERSION.RELEASE + "(SDK版本=" + Build.VERSION.SDK_INT + ")";
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
    //=========================================================
    //===============成员对象
    //=========================================================

    private PushCheckBinding binding;

    /**
     * Created in onCreate and holds the check state (running flag, alias, step timing); every step
     * method here reports back to it.
     */
    private JPushCheckPresenter presenter;

    /**
     * Created on the first step 2 and reused by later runs; it is unregistered when the alias
     * result arrives, or in onDestroy.
     */
    private JPushMsgCallBack receiver;
    //=========================================================
    //===============Activity生命周期
    //=========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before presenter.init(), because init calls back into
        // initActionBar, initSystemInfo and setTvLoginUserText, which all touch the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_jpush_check);
        presenter = new JPushCheckPresenterImpl(this);
        presenter.init();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    //=========================================================
    //===============接口函数响应
    //=========================================================
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is cleared because the screen title is drawn by titleText
        // instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("推送检测");
    }

    @Override
    public void initListener() {
        // Each tap calls startCheck; the presenter ignores taps while a run is in progress and
        // hides this button until the run ends.
        binding.btnPushCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, JPushCheckActivity.class);
                presenter.startCheck();
            }
        });
    }

    @Override
    public void setBtnPushCheckVisible(int visible) {
        binding.btnPushCheck.setVisibility(visible);
    }

    @Override
    public void startCheckStep1() {
        //======1、检测与推送服务器的连接
        if (!JPushInterface.getConnectionState(getApplicationContext())) {
            // A missing connection fails step 1 at once; the presenter then marks the row red and
            // lets the user retry.
            presenter.onConnectFailed();
        } else {
            presenter.toStep2();
        }
    }

    @Override
    public void startCheckStep2() {
        //======2、获取推送别名
        if (receiver == null) {
            // Lazily created so that repeated runs share one receiver instance.
            receiver = new JPushMsgCallBack();
        }
        IntentFilter filter = new IntentFilter();
        // The receiver is registered for this action and category before the alias request, so the
        // result broadcast can reach it.
        filter.addAction("cn.jpush.android.intent.RECEIVE_MESSAGE");
        filter.addCategory("longtai_new.property.android");
        registerReceiver(receiver, filter);
        // Asynchronous: this method returns at once and step 3 starts only from
        // JPushMsgCallBack.onAliasOperatorResult. If no result ever arrives, the run stays in
        // progress with the button hidden.
        JPushInterface.getAlias(getApplicationContext(), 65569);
    }

    @Override
    public void startCheckStep3() {
        //======3、检测别名是否与用户预留手机号一致
        if (!presenter.isAliasMatch()) {
            presenter.onAliasMismatch();
        } else {
            presenter.toStep4();
        }
    }

    @Override
    public void startCheckStep4() {
        //======4、检测系统通知是否打开
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            presenter.onNotificationDisabled();
        } else {
            presenter.toStep5();
        }
    }

    @Override
    public void startCheckStep5() {
        //======5、检测推送提示音是否打开
        if (!AppConfig.getInstance().isPlayPushMusic()) {
            presenter.onPushSoundDisabled();
        } else {
            presenter.finishCheck(true);
        }
    }

    @Override
    public void showRepairMsg(final String message) {
        // Every failure message goes through this single-button dialog; the button's listener acts
        // only for the notification case below.
        new CustomAlertDialog(this).build().reset().setTitle("提示").setMessage(message)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, JPushCheckActivity.class);
                        // Matches the exact text that onNotificationDisabled sends, so only a
                        // step-4 failure tries to open settings. If that text changes in one place
                        // but not the other, the jump stops happening.
                        boolean isJumpSet = "检测到推送通知已被关闭,请到系统设置中打开".equals(message);
                        try {
                            if (isJumpSet) {
                                Intent intent = new Intent();
                                // API 26 and later take the package through
                                // Settings.EXTRA_APP_PACKAGE; older versions get the "app_package"
                                // and "app_uid" extras with the same action.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                                } else {
                                    //兼容其它版本
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", getPackageName());
                                    intent.putExtra("app_uid", getApplicationInfo().uid);
                                }
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            // If launching the notification settings screen throws, the app's
                            // details settings page for this package opens instead.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                }).show();
    }

    @Override
    public void setTvLoginUserText(String text) {
        binding.tvLoginUser.setText(text);
    }

    @Override
    public void setSetpStatus(int step, int imgId) {
        // Step numbers 1 to 5 choose a row, and any other number changes nothing. A red icon
        // appends （异常） and a green icon appends （正常）; any other icon, such as the yellow one set
        // at the start of a run, leaves the plain step text. For example, (2, ic_red) shows the
        // step-2 text plus （异常）.
        switch (step) {
            case 1:
                String text1 = getString(R.string.jpush_check_step_1);
                if (imgId == R.mipmap.ic_red) {
                    text1 += "（异常）";
                } else if (imgId == R.mipmap.ic_green) {
                    text1 += "（正常）";
                }
                binding.tvSeg1.setText(text1);
                binding.ivStep1.setImageResource(imgId);
                break;
            case 2:
                String text2 = getString(R.string.jpush_check_step_2);
                if (imgId == R.mipmap.ic_red) {
                    text2 += "（异常）";
                } else if (imgId == R.mipmap.ic_green) {
                    text2 += "（正常）";
                }
                binding.tvSeg2.setText(text2);
                binding.ivStep2.setImageResource(imgId);
                break;
            case 3:
                String text3 = getString(R.string.jpush_check_step_3);
                if (imgId == R.mipmap.ic_red) {
                    text3 += "（异常）";
                } else if (imgId == R.mipmap.ic_green) {
                    text3 += "（正常）";
                }
                binding.tvSeg3.setText(text3);
                binding.ivStep3.setImageResource(imgId);
                break;
            case 4:
                String text4 = getString(R.string.jpush_check_step_4);
                if (imgId == R.mipmap.ic_red) {
                    text4 += "（异常）";
                } else if (imgId == R.mipmap.ic_green) {
                    text4 += "（正常）";
                }
                binding.tvSeg4.setText(text4);
                binding.ivStep4.setImageResource(imgId);
                break;
            case 5:
                String text5 = getString(R.string.jpush_check_step_5);
                if (imgId == R.mipmap.ic_red) {
                    text5 += "（异常）";
                } else if (imgId == R.mipmap.ic_green) {
                    text5 += "（正常）";
                }
                binding.tvSeg5.setText(text5);
                binding.ivStep5.setImageResource(imgId);
                break;
        }
    }

    @Override
    public void initSystemInfo() {
        // 机型显示
        binding.tvSystemMode.setText(String.format(getString(R.string.jpush_check_system_mode), getSystemModel()));
        // 系统显示
        binding.tvSystemVersion.setText(String.format(getString(R.string.jpush_check_system_version), getSystemVersion()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, JPushCheckActivity.class);
        // Only the toolbar home item closes the screen, yet true is returned for every item, which
        // marks each one as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The trace call runs after super.finish(), so the finish is recorded for both the home
        // button and any other finish() call.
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

    @Override
    public void onDestroy() {
        // The receiver may already have been unregistered by the alias callback; unregistering it
        // again throws IllegalArgumentException, which is swallowed here so destruction can go on.
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // Already unregistered after the alias result.
            }
        }
        super.onDestroy();
    }

    //=========================================================
    //===============推送别名回调
    //=========================================================

    public class JPushMsgCallBack extends JPushMessageReceiver {

        @Override
        public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
            // Unregisters first so the receiver handles only one result per registration; the next
            // run registers it again in startCheckStep2.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            // Error code 0 means success, and the alias is stored before step 3 reads it through
            // isAliasMatch. Any other code is passed to the presenter, which maps it to a message.
            if (jPushMessage.getErrorCode() != 0) {
                presenter.onGetAliasFailed(jPushMessage.getErrorCode());
            } else {
                presenter.setAlias(jPushMessage.getAlias());
                presenter.toStep3();
            }
        }

        @Override
        public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
            // Tag results play no part in the check and are only passed to the base class.
            super.onTagOperatorResult(context, jPushMessage);
        }
    }
}
