package tw.pelrolio.android.ui.Main.contract;

import android.graphics.Bitmap;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for login with a verification code; extends BaseHostDelegate like LoginView.
 */
public interface VerifyLoginView extends BaseHostDelegate{
    void setUsername(String username);

    void setPassword(String password);

    void setAlias(String alias);

    /**
     * Unlike LoginView.login, this also carries mobile, vcode and unitoken.
     */
    void login(String username, String password, String alias, String mobile, String vcode, String unitoken);

    void getFreshVCode(String token);

    void showNoticeDialog(String username, String password, int accountType, boolean remember);

    void setLLVCodeVisible(int visible, Bitmap bitmap);

    void setTvLeftBackground(int background);

    void setTvRightBackground(int background);

    void toHome();

    void clearEditText();

    void clearVCodeEdittext();

    void initListener();
}
