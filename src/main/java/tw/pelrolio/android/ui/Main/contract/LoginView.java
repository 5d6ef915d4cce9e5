package tw.pelrolio.android.ui.Main.contract;

import android.support.annotation.NonNull;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Login screen contract; extending BaseHostDelegate means implementers also provide its members.
 */
public interface LoginView extends BaseHostDelegate{
    void setUsername(String username);

    void setPassword(String password);

    void setAlias(String alias);

    void login(String username, String password, String alias);

    void getUniToken(String addr, String port);

    void showNoticeDialog(String title, String msg, int dialogFlag, boolean isSuccess);

    /**
     * userInfo must not be null, as the annotation declares.
     */
    void toVerificationActivity(@NonNull UserInfo userInfo);

    void initListener();

    void toHome();
}
