/*
 * Declares the password-change and logout actions a presenter offers its view.
 */
package tw.pelrolio.android.ui.User.presenter;

/**
 * 类描述:  修改密码与退出登录 P 层
 */
public interface AccountPresenter {

    void init();

    void modifyPassword(String oldPwd, String newPwd, String rePwd);

    void logout();
}
