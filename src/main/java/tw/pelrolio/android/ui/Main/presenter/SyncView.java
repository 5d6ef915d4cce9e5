/*
 * Contract for the captcha login presenter. login checks input and may warn about an account
 * change before doLogin runs. showVerifyCode and refreshVerifyCode handle the captcha, and
 * onUserListLoaded receives stored user records.
 */
package tw.pelrolio.android.ui.Main.presenter;

import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;

/**
 * 带验证码登录页的 presenter
 */
public interface SyncView {

    void init();

    /**
     * 检查输入后登录；与上次登录账号不一致时先提示
     */
    void login(String username, String password, int net, boolean isSavePw, String verifyCode);

    /**
     * 检查账号格式和密码后登录
     */
    void doLogin(String username, String password, int net, boolean isSavePw);

    void onUserListLoaded(List<UserInfo> userInfoList);

    /**
     * 0 账号登录，1 另一种登录方式
     */
    void switchLoginType(int type);

    void showVerifyCode(String captchaKey, String captcha);

    void refreshVerifyCode();
}
