package tw.pelrolio.android.ui.Main.contract;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Startup permission screen contract; it leads either to login or to the main screen.
 */
public interface PermissionView extends BaseHostDelegate {

    void checkPermission();

    void toLoginActivity();

    void toMainActivity();

    void showUserAgreement();

}
