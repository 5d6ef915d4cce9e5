package tw.pelrolio.android.ui.Main.contract2;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Login screen contract. The presenter takes the credentials and an alias, and also serves as a
 * BaseHostDelegate. The view reports the login start, notices, dialogs and the logged-in UserInfo.
 */
public interface LoginContract {
    interface LoginPresenter extends BaseHostDelegate {
        void setUsername(String username);

        void setPassword(String password);

        void login(String username, String passText, String alias);

        void loginXh(String username, String passText, String alias);

        void initListener();

        void toHome();

        void showNoticeDialog(String title, String msg, boolean encode);

        void setAlias(String alias);
    }

    interface LoginView {
        void onLoginStart();

        void showNotice(String title, String msg, boolean encode);

        void onLoginSuccess(UserInfo uInfo);

        void showDialog(String msg, String content, boolean cancelable);
    }
}
