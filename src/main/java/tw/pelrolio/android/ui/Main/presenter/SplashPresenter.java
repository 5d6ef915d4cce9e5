/*
 * Runs the splash screen. checkAgreement shows the user agreement until AppConfig records it as
 * accepted, and then moves on to the permission check. checkLogin opens the main screen only when
 * a LoginUser and a UserInfo are both stored. A missing record or any exception while reading them
 * sends the user to login.
 */
package tw.pelrolio.android.ui.Main.presenter;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Main.contract.PermissionView;
import tw.pelrolio.android.ui.Main.presenter.PageView;

public class SplashPresenter implements PageView {
    private final PermissionView view;
    private final UserRepository userStore;

    public SplashPresenter(PermissionView view) {
        this.view = view;
        this.userStore = SessionManager.getInstance();
    }

    @Override
    public void checkAgreement() {
        AppConfig appConfig = AppConfig.getInstance();
        boolean isAgreement = appConfig.isAgreement();
        if (!isAgreement) {
            view.showUserAgreement();
        } else {
            view.checkPermission();
        }
    }

    @Override
    public void checkLogin() {
        try {
            LoginUser loginUser = userStore.getLoginUser();
            UserInfo userInfo = userStore.getUserInfo();
            if (loginUser == null || userInfo == null) {
                view.toLoginActivity();
            } else {
                view.toMainActivity();
            }
        } catch (Exception e) {
            // Any failure while reading the stored users is treated as not logged in.
            view.toLoginActivity();
        }
    }

    @Override
    public void onDestroy() {}
}
