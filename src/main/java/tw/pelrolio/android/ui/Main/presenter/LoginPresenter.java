/*
 * Runs the login screen for two login modes held in loginType: 0 sends the type "tw" and any other
 * value sends "um". init fills the form from the stored LoginUser. login checks the input and, in
 * mode 0, asks the view to confirm first when the account differs from the stored UserInfo.
 * doLogin then adds the configured prefix to the username, checks its format, can save the
 * credentials, and passes everything to view.login. onUserListLoaded handles the server's user
 * list, saves the account and goes home. showVerifyCode sets needVerifyCode and captchaKey, which
 * login and doLogin read later, so the order of these calls matters.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.util.MD5;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Main.contract.VerifyLoginView;
import tw.pelrolio.android.ui.Main.presenter.SyncView;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class LoginPresenter implements  SyncView {
    private VerifyLoginView view;
    private UserRepository userStore;
    /**
     * Starts at 0. switchLoginType sets it. Mode 0 never requires a verify code, and it picks "tw"
     * over "um" in the login request.
     */
    private int loginType;
    /**
     * True only while showVerifyCode is showing a non-blank captcha.
     */
    private boolean needVerifyCode;
    private String captchaKey;
    /**
     * Set by login before doLogin runs. A direct doLogin call, such as one after the notice
     * dialog, sends the value from the last login call.
     */
    private String verifyCode;
    /**
     * Parsed in doLogin and reused by onUserListLoaded, so doLogin must have run before the list
     * arrives.
     */
    private int netId;

    public LoginPresenter(VerifyLoginView loginView) {
        this.view = loginView;
        this.userStore = SessionManager.getInstance();
        this.loginType = 0;
        this.needVerifyCode = false;
        this.verifyCode = "";
        this.captchaKey = "";
    }

    @Override
    public void init() {
        view.initListener();
        LoginUser loginUser = userStore.getLoginUser();
        if (loginUser != null) {
            String username = loginUser.getUsername();

            // If the stored name contains the prefix, only the text after the first dash is shown.
            // For example, "1234-abc" becomes "abc".
            if (username.contains(x.app().getString(R.string.login_prefix))) {
                username = username.split("-")[1];
                view.setUsername(username);
            } else {
                view.setUsername(loginUser.getUsername());
            }

            // Fills the plain-text password that doLogin saved as enablePassword.
            view.setPassword(loginUser.getEnablePassword());
        }
        view.setAlias("");
    }

    @Override
    public void login(String username, String password, int net, boolean isSavePw, String verifyCode) {
        this.verifyCode = verifyCode;
        if (CommonUtils.isBlank(username)) {
            view.showMsg("用户名不能为空!");
        } else if (loginType != 0 && needVerifyCode && CommonUtils.isBlank(verifyCode)) {
            view.showMsg("请填写验证码!");
        } else if (loginType == 0) {
            // Takes the part after the first dash, if there is one, so "1234-Abc" and "abc" give
            // the same code. The comparison below ignores case.
            String loginCode = username.contains("-") ? username.split("-")[1] : username;
            UserInfo userInfo = userStore.getUserInfo();
            if (userInfo != null && !userInfo.getLoginCode().toLowerCase().equals(loginCode.toLowerCase())) {
                // A different stored account makes the view confirm first. The dialog gets the
                // arguments it needs to call doLogin later.
                view.showNoticeDialog(username, password, net, isSavePw);
            } else {
                doLogin(username, password, net, isSavePw);
            }
        } else {
            doLogin(username, password, net, isSavePw);
        }
    }

    @Override
    public void doLogin(String username, String password, int net, boolean isSavePw) {
        // The net resource must hold an integer string, or Integer.valueOf throws.
        netId = Integer.valueOf(x.app().getString(R.string.net));

        String loginPrefix = x.app().getString(R.string.login_prefix);
        Pattern pattern = Pattern.compile("^\\d{4}-.*");
        Matcher matcher = pattern.matcher(username);

        // The prefix is added only when it is non-blank, the name is not already four digits and a
        // dash, and the name does not already contain the prefix.
        if (!CommonUtils.isBlank(loginPrefix) && !matcher.matches()) {
            if (!username.contains(loginPrefix)) {
                username = loginPrefix + username;
                // The name is matched again after the prefix is added. With a prefix such as
                // "1234-", "abc" becomes "1234-abc" and now passes ^\d{4}-.*.
                matcher = pattern.matcher(username);
            }
        }

        // A blank prefix leaves the name unchanged, so the name must already start with four
        // digits and a dash.
        if (!matcher.matches()) {
            view.showMsg("用户名格式不对(例:" + loginPrefix + "tw)!");
        } else if (CommonUtils.isBlank(password)) {
            view.showMsg("密码不能为空!");
        } else {
            if (isSavePw) {
                LoginUser loginUser = new LoginUser();
                loginUser.setId(0);
                loginUser.setUsername(username);
                loginUser.setEnablePassword(password);
                // Two copies are saved: enablePassword keeps the plain text for filling the form,
                // and password holds the upper-case hex MD5.
                loginUser.setPassword(MD5.md5(password).toUpperCase());
                loginUser.setNet(netId);
                userStore.saveLoginUser(loginUser);
            }

            view.login(username, password, String.valueOf(netId), loginType == 0 ? "tw" : "um", verifyCode, captchaKey);
            // The URL in AppConfig is set to the entry1 resource only after view.login has been
            // called.
            AppConfig.getInstance().setUrl(x.app().getString(R.string.entry1));
        }
    }

    @Override
    public void onUserListLoaded(List<UserInfo> userInfoList) {
        // Only the first element is used. An empty list and a null first element show different
        // numbered errors.
        if (CommonUtils.isListEmpty(userInfoList)) {
            view.showMsg("登录失败(1)");
        } else {
            UserInfo userInfo = userInfoList.get(0);
            if (userInfo == null) {
                view.showMsg("登录失败(2)");
            } else {
                // Outside mode 0, the stored login user is replaced by the server's login code and
                // password. The prefix is added by the same rule as in doLogin, but the format is
                // not checked.
                if (loginType != 0) {
                    String username = userInfo.getLoginCode();

                    String loginPrefix = x.app().getString(R.string.login_prefix);
                    Pattern pattern = Pattern.compile("^\\d{4}-.*");
                    Matcher matcher = pattern.matcher(username);
                    if (!CommonUtils.isBlank(loginPrefix) && !matcher.matches()) {
                        if (!username.contains(loginPrefix)) {
                            username = loginPrefix + username;
                        }
                    }

                    userStore.clearUser();
                    LoginUser userSystem = new LoginUser();
                    userSystem.setId(0);
                    userSystem.setUsername(username);
                    userSystem.setEnablePassword(userInfo.getPassWord());
                    // Both password fields get the value returned by the server, without the MD5
                    // step used in doLogin.
                    userSystem.setPassword(userInfo.getPassWord());
                    userSystem.setNet(netId);
                    userStore.saveLoginUser(userSystem);
                }

                UserInfo persisted = userStore.getUserInfo();
                // The UserInfo is rewritten only when none is stored or the login code differs,
                // and this comparison is case-sensitive.
                if (persisted == null || !persisted.getLoginCode().equals(userInfo.getLoginCode())) {
                    LoginUser loginUser = userStore.getLoginUser();
                    // The stored login user is cleared unless its name ends with "-" plus the new
                    // login code, ignoring case. For example, "1234-ABC" is kept for the code
                    // "abc".
                    if (loginUser != null && !loginUser.getUsername().toLowerCase().endsWith("-" + userInfo.getLoginCode().toLowerCase()))
                        userStore.clearUser();
                    userInfo.setId(0);
                    userInfo.setOrganCode("");
                    // The password is hashed before saving, so the stored UserInfo never holds the
                    // returned value.
                    userInfo.setPassWord(MD5.md5(userInfo.getPassWord()).toUpperCase());
                    userStore.saveUserInfo(userInfo);
                }

                view.setAlias(userInfo.getMobileTel());
                view.toHome();
            }
        }
    }


    @Override
    public void switchLoginType(int type) {
        this.loginType = type;
        // Only 0 and 1 change the tab backgrounds. Any other value still sets loginType and clears
        // the fields.
        switch (type) {
            case 0:
                view.setTvLeftBackground(R.drawable.login_left_checked);
                view.setTvRightBackground(R.drawable.login_right_uncheck);
                break;
            case 1:
                view.setTvLeftBackground(R.drawable.login_left_uncheck);
                view.setTvRightBackground(R.drawable.login_right_checked);
                break;
        }
        view.clearEditText();
    }

    @Override
    public void showVerifyCode(String captchaKey, String captcha) {
        Bitmap verifyBitmap = null;
        this.captchaKey = captchaKey;

        if (!CommonUtils.isBlank(captcha)) {
            // Drops everything up to "base64," so a data-URI captcha is reduced to its Base64
            // payload.
            if (captcha.contains("base64,")) {
                captcha = captcha.split("base64,")[1];
            }
            this.needVerifyCode = true;
            try {
                byte[] bytes = Base64.decode(captcha, Base64.DEFAULT);
                verifyBitmap = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.setLLVCodeVisible(View.VISIBLE, verifyBitmap);
        } else {
            // A blank captcha hides the panel, so login stops asking for a code.
            needVerifyCode = false;
            view.setLLVCodeVisible(View.GONE, null);
        }
    }

    @Override
    public void refreshVerifyCode() {
        view.clearVCodeEdittext();
        // Asks for a new captcha with the key from the last showVerifyCode call.
        view.getFreshVCode(captchaKey);
    }

}
