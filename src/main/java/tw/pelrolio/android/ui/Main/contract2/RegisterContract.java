package tw.pelrolio.android.ui.Main.contract2;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the phone-number flow: login, password change and verification code. RegisterView
 * only receives the intent, the code to submit, the id of a sent code and the success or back events.
 */
public interface RegisterContract {
    interface RegisterPresenter extends BaseHostDelegate{
        void verifyVCode(String phone, String vCode, String messageId);

        void modifyPassword(String phone, String newPassword);

        void getSendVCode(String phone);

        void initListener();

        void toHome();

        void setAlias(String alias);

        void setBtLoginText(String phone);

        void toLogin();
    }

    interface RegisterView {

        void submitVCode(String vCode);

        void onBackClick();

        void onRegisterSuccess();

        void handleIntent(Intent intent);

        void setMessageId(String messageId);

        void sendVCode();
    }
}
