package tw.pelrolio.android.ui.Main.contract2;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the phone-number flow: login, password change and verification code. The view only
 * receives messages, errors, intents to open and the success or back events.
 */
public interface RegisterContract {
    interface RegisterPresenter extends BaseHostDelegate{
        void getLogin(String phone, String password, String alias);

        void modifyPassword(String phone, String newPassword);

        void getSendVCode(String phone);

        void initListener();

        void toHome();

        void setAlias(String alias);

        void setBtLoginText(String phone);

        void toLogin();
    }

    interface RegisterView {

        void showMessage(String msg);

        void onBackClick();

        void onRegisterSuccess();

        void openIntent(Intent intent);

        void showError(String error);

        void hideProgress();
    }
}
