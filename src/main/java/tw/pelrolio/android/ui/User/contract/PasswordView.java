/*
 * Contract for a change-password screen: its setup, messages, return to login and submitting the
 * old and new passwords.
 */
package tw.pelrolio.android.ui.User.contract;

public interface PasswordView {
    void initActionBar();
    void initListener();
    void showMsg(String str);
    void toLogin();
    void modifyPassword(String oldPwd,String newPwd);
}
