/*
 * Shows the user-centre screen: profile fields, a role list, password change, version check, cache
 * and data clearing, log upload and push-notification settings. The activity acts as the
 * SettingsView for a SettingsPresenter. The presenter decides what to show and calls back into the
 * setters and init methods here. Network calls go through addRequest with a RequestObserver, whose
 * results are handed back to the presenter. Lifecycle methods wrap their super calls with the
 * monitoring agent's trace calls, and onResume asks the presenter to refresh version data each
 * time the screen returns.
 */
package tw.pelrolio.android.ui.User;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.List;

import org.xutils.common.util.FileUtil;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.user.UserRoleAdapter;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.databinding.LayoutUserCenterBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.JPushCheck.JPushCheckActivity;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.Main.LoginNewActivity;
import tw.pelrolio.android.ui.Main.PALoginActivity;
import tw.pelrolio.android.ui.User.contract.SettingsView;
import tw.pelrolio.android.ui.User.presenter.SettingsPresenter;
import tw.pelrolio.android.ui.User.presenter.impl.SettingsPresenterImpl;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.UpdateChecker;

@Instrumented
public class UserCenterActivity extends BaseActivity implements SettingsView {
    public static final String Title = "title";
    /**
     * Holds every view of layout_user_center. It is set in onCreate before the presenter is built,
     * so any view callback the presenter makes can reach the widgets.
     */
    private LayoutUserCenterBinding binding;
    private SettingsPresenter presenter;
    /**
     * Created only in initRecyclerView. setUserRoleList dereferences it, so initRecyclerView must
     * run first.
     */
    private UserRoleAdapter roleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter is constructed and handed the intent on the
        // next lines.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_user_center);
        presenter = new SettingsPresenterImpl(this);
        // Passes the launching intent to the presenter, which decides how to configure the screen
        // from it.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeTitle.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the default up arrow with the drawable built by the base class.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeTitle.tvTitle.setText("个人中心");
    }

    @Override
    public void toLogin() {
        // SINGLE_TOP reuses the login activity if it is already at the top of the stack instead of
        // stacking a second copy.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The login screen depends on the VERSION_TYPE string resource. Both "pa_test" and "pa"
        // open PALoginActivity, "pms" opens LoginNewActivity, and any other value falls through to
        // LoginActivity.
        switch (App.getApplication().getString(R.string.VERSION_TYPE)) {
            case "pa_test":
            case "pa":
                intent.setClass(UserCenterActivity.this, PALoginActivity.class);
                break;
            case "pms":
                intent.setClass(UserCenterActivity.this, LoginNewActivity.class);
                break;
            default:
                intent.setClass(UserCenterActivity.this, LoginActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void modifyPassword(final String username, final String password) {
        // Sends the already-checked new credentials to the server. A spinner is shown from onStart
        // until onFinish.
        addRequest(PropertyRequests.changePassword(username, password),
                new RequestObserver() {
                    @Override
                    protected void onSuccess(Object result) {
                        onModifyPasswordLoaded((BaseResponse) result);
                    }

                    protected void onModifyPasswordLoaded(BaseResponse<String> data) {
                        showMsg(data.getData());
                        // After a successful change the server's message is shown and the session
                        // is ended through the presenter, so the user must sign in again with the
                        // new password.
                        presenter.logout();
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isLoginFailed, String info) {
                        // A login failure shows the server's own text. Any other error shows a
                        // generic message with the exception message appended.
                        if (isLoginFailed) {
                            showMsg(info);
                        } else {
                            showMsg("修改密码失败(" + throwable.getMessage() + ")");
                        }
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
    public void initVersionInfo() {
        // The installed version name is shown at once, before the remote lookup below returns.
        binding.tvCurrentVersion.setText(String.valueOf("当前版本号:V " + AppUtils.getVersionName(this)));
        addRequest(PropertyRequests.getUpdateInfo(), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                onVersionInfoLoaded((BaseResponse) result);
            }

            protected void onVersionInfoLoaded(BaseResponse<List<UpdateInfo>> data) {
                presenter.showUpdateInfo(data.getData());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isLoginFailed, String info) {
                // On failure the presenter gets null rather than an empty list, so it must handle
                // the "no update info" case itself. onStart and onFinish are left empty, so this
                // lookup shows no spinner.
                presenter.showUpdateInfo(null);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setNewVersion(String version) {
        binding.tvNewVersion.setVisibility(View.GONE);
        // A blank server version falls back to the installed version name. For example, a null
        // version with "2.3.0" installed displays "V 2.3.0". The text is set while the view is
        // kept GONE.
        binding.tvNewVersion.setText(String.valueOf("最新版本号:V " + (CommonUtils.isBlank(version) ? AppUtils.getVersionName(this) : version)));
    }

    @Override
    public void initUpdateBtn(int onlineVersionCode) {
        //检测应用升级
        binding.btnUpdate.setVisibility(View.GONE);
        // Compares integer version codes, not names. An online code of 12 against an installed 11
        // enables the "更新" button. An equal or lower code disables it with "已是最新版本". Either way
        // the button stays hidden by the line above.
        if (onlineVersionCode > AppUtils.getVersionCode(UserCenterActivity.this)) {
            binding.btnUpdate.setEnabled(true);
            binding.btnUpdate.setText("更新");
        } else {
            binding.btnUpdate.setEnabled(false);
            binding.btnUpdate.setText("已是最新版本");
        }
    }

    @Override
    public void update(UpdateInfo info) {
        // Builds a message carrying the update info with what = 2. A fresh UpdateChecker is
        // created, and its handler receives it.
        Message message = new Message();
        message.what = 2;
        message.obj = info;
        new UpdateChecker(this).handler.sendMessage(message);
    }

    @Override
    public void initResourceSize() {
        // Reports three figures: free disk space, the total size of the app root directory, and
        // the part of that directory the presenter counts as clearable cache.
        binding.tvResourceSize.setText("储存空间剩余:" + ImageUtils.formatFileSize(FileUtil.getDiskAvailableSize()) +
                "\n\n当前占用空间:" + ImageUtils.formatFileSize(FileUtil.getFileOrDirSize(new File(AppPaths.getRootDir()))) +
                "\n\n可清理:" + ImageUtils.formatFileSize(presenter.getCacheSize(new File(AppPaths.getRootDir()))));
    }

    @Override
    public void setTvNameText(String name) {
        binding.tvName.setText(name);
    }

    @Override
    public void setTvUsernameText(String username) {
        binding.tvUsername.setText(username);
    }

    @Override
    public void setTvMobileText(String mobile) {
        binding.tvMobile.setText(mobile);
    }

    @Override
    public void loadUserRoleList() {
        addRequest(PropertyRequests.getUserRoles(), new RequestObserver() {
            @Override
            protected void onSuccess(Object result) {
                onUserRolesLoaded((BaseResponse) result);
            }

            protected void onUserRolesLoaded(BaseResponse<List<UserRoleBean>> data) {
                // A response whose result flag is false is ignored, so the current role list stays
                // as it is. A transport failure instead passes null to the presenter.
                if (data.isResult()) {
                    presenter.showUserRoles(data.getData());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isLoginFailed, String info) {
                presenter.showUserRoles(null);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });

    }

    @Override
    public void initRecyclerView() {
        roleAdapter = new UserRoleAdapter(this);
        binding.rvUserRole.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the role list scrolls together with its parent instead
        // of on its own.
        binding.rvUserRole.setHasFixedSize(true);
        binding.rvUserRole.setNestedScrollingEnabled(false);
        binding.rvUserRole.setItemAnimator(new DefaultItemAnimator());
        binding.rvUserRole.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvUserRole.setAdapter(roleAdapter);

    }

    @Override
    public void initListener() {
        binding.btnModifyPassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, UserCenterActivity.class);
                // The three password fields are trimmed and handed to the presenter, which does
                // the validation. The fields are cleared right after the call, whether the change
                // goes on to succeed or not.
                presenter.modifyPassword(binding.etOldPassword.getText().toString().trim(),
                        binding.etNewPassword.getText().toString().trim(),
                        binding.etConfirmPassword.getText().toString().trim());
                binding.etOldPassword.setText("");
                binding.etNewPassword.setText("");
                binding.etConfirmPassword.setText("");
            }
        });
        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, UserCenterActivity.class);
                presenter.update();
            }
        });

        binding.btnClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, UserCenterActivity.class);
                // Clearing the cache and sizing the cache both work from the same root directory
                // passed to the presenter.
                presenter.clearCache(new File(AppPaths.getRootDir()));
            }
        });

        binding.btnClearData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, UserCenterActivity.class);
                presenter.clearData();
            }
        });

        binding.btnUploadLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, UserCenterActivity.class);
                presenter.uploadLog();
            }
        });

        // The switch is set from the stored preference before its listener is attached. Setting it
        // first keeps that initial setChecked from writing the value back.
        binding.switchPushMusic.setChecked(AppConfig.getInstance().isPlayPushMusic());
        binding.switchPushMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written straight to AppConfig, with no server call.
                AppConfig.getInstance().setPlayPushMusicEnabled(isChecked);
            }
        });

        binding.btnJPushCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, UserCenterActivity.class);
                startActivity(new Intent(UserCenterActivity.this, JPushCheckActivity.class));
            }
        });

    }

    @Override
    public void setUserRoleList(List<UserRoleBean> data) {
        roleAdapter.setData(data);
    }

    @Override
    public void openFile(File file) {
        // Only warns when the preferred document app is missing; execution goes on to the generic
        // open intent below.
        if (!FileOpenUtil.isWpsInstalled(getPackageManager())) {
            showMsg("该手机未安装WPS,请自行选择文件打开方式");
        }
        // The preferred app is used only when it is installed and reports that it can handle this
        // file. Otherwise the system chooser intent from FileOpenUtil opens it.
        if (FileOpenUtil.isWpsInstalled(getPackageManager()) && FileOpenUtil.canOpenWithWps(file)) {
            Intent docIntent = FileOpenUtil.getWpsOpenIntent(getPackageManager(), x.app().getPackageName(), AppPaths.getFileDir(), file);
            startActivity(docIntent);
        } else {
            startActivity(FileOpenUtil.getOpenFileIntent(file));
        }

    }

    @Override
    public void setLlUserVisible(int visible) {
        binding.llUser.setVisibility(visible);
    }

    @Override
    public void setLlPasswordVisible(int visible) {
        binding.llPassword.setVisibility(visible);
    }

    @Override
    public void setLlCleanVisible(int visible) {
        binding.llClean.setVisibility(visible);
    }

    @Override
    public void setTvTitleText(String title) {
        binding.includeTitle.tvTitle.setText(title);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initVersionTitle() {
        // The title reflects the push connection state at the moment this runs. It is not
        // refreshed when the state changes later.
        binding.tvPushTitle.setText("推送信息(推送服务启动" + (AppConfig.getInstance().isPushConnected() ? "成功" : "失败") + ")");
        binding.tvPushTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Records that the check was user-triggered before asking the presenter to act on
                // the current connection state.
                AppConfig.getInstance().setClick(true);
                presenter.handleJPush(AppConfig.getInstance().isPushConnected());
                // Returning false leaves the long press unconsumed, so other long-click handling
                // can still run.
                return false;
            }
        });
    }

    @Override
    public void showJPushAliasAndTags() {
        // The alias is not returned here. JPush delivers it asynchronously, tagged with this
        // sequence number, to the app's push receiver.
        JPushInterface.getAlias(getApplicationContext(), 2222);
    }

    @Override
    public void initJPush() {
        // Resumes push only when it was stopped, so an already running service is left untouched.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }


    /**
     * The up button and the back key both route through here and just close the screen.
     */
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, UserCenterActivity.class);
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on ACTION_DOWN and consumed, so the base class never sees it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Runs on every resume, not just the first, so version info is reloaded when the user
        // comes back to this screen.
        presenter.initVersion();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void finish() {
        super.finish();
        // The monitoring agent is told the activity finished only after the platform finish call
        // has run.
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
}
