package tw.pelrolio.android.ui.Main.contract2;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Login screen contract. The presenter takes the credentials and an alias, and also serves as a
 * BaseHostDelegate. The view reports the login start, the login check, the confirmed login and the
 * logged-in UserInfo.
 */
public interface LoginContract {
    interface LoginPresenter extends BaseHostDelegate {
        void setUsername(String username);

        void setPassword(String password);

        void login(String username, String passText, String alias);

        void loginXh(String username, String passText, String alias);

        void initListener();

        void toHome();

        void showNoticeDialog(String username, String password, boolean rememberUser);

        void setAlias(String alias);
    }

    interface LoginView {
        void onLoginStart();

        void checkLogin(String loginId, String pwd, boolean rememberUser);

        void onLoginSuccess(UserInfo uInfo);

        void login(String loginId, String pwd, boolean rememberUser);
    }
}
