/*
 * Runs an SMS verification step before either changing a password or finishing a login.
 * handleIntent reads the user and both passwords from the intent, falls back to the session user,
 * and requests a code at once. The view reports a message id through setMessageId, and submitVCode
 * sends it back with the typed code. onRegisterSuccess then asks the view to change the password
 * when a new one was given; otherwise it stores the user with a reset id and hashed password, sets
 * the push alias and goes home.
 */
package tw.pelrolio.android.ui.Main.mvpimpl;

import android.content.Intent;

import org.xutils.common.util.MD5;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Main.contract2.RegisterContract;
import tw.pelrolio.android.util.CommonUtils;

public class ModifyPasswordPresenter implements RegisterContract.RegisterView {

    private RegisterContract.RegisterPresenter view;
    private UserRepository userRepository;
    private String newPassword;
    private String oldPassword;
    /**
     * Set by the view after a code is sent; it stays null until setMessageId is called.
     */
    private String messageId;

    private UserInfo userInfo;

    public ModifyPasswordPresenter(RegisterContract.RegisterPresenter view) {

        this.view = view;

        userRepository = SessionManager.getInstance();

    }

    @Override
    public void handleIntent(Intent intent) {

        userInfo = (UserInfo) intent.getSerializableExtra("mUserInfo");
        oldPassword = intent.getStringExtra("mOldPassword");
        newPassword = intent.getStringExtra("mNewPassword");

        view.initListener();

        // Without a user extra, the current session user is used and the button text becomes 修改密码.
        if (userInfo == null) {
            userInfo = userRepository.getUserInfo();
            view.setBtLoginText("修改密码");
        }

        sendVCode();
    }

    @Override
    public void sendVCode() {

        // With no user there is no mobile number, so no code is requested; submitVCode follows the
        // same rule.
        if (userInfo != null) {

            view.getSendVCode(userInfo.getMobileTel());
        }
    }

    @Override
    public void setMessageId(String messageId) {

        this.messageId = messageId;
    }

    @Override
    public void submitVCode(String data) {

        if (userInfo != null) {

            if (CommonUtils.isBlank(data)) {
            	view.showMsg("请输入验证码");
            } else {

                // Passes the messageId from the last setMessageId call, or null if the view never
                // supplied one.
                view.verifyVCode(userInfo.getMobileTel(), data, messageId);
            }
        }
    }

	@Override
	public void onRegisterSuccess() {
		
		// The new-password extra alone picks the branch; a blank or missing value falls through to
		// saving the user.
		if(!CommonUtils.isBlank(newPassword)) {
			view.modifyPassword(oldPassword, newPassword);
		}else {
			
	        userRepository.isLoggedIn();
	        // Same reset as the login presenters: id 0, empty organ code, and the password field
	        // replaced by its uppercase MD5.
	        userInfo.setId(0);
	        userInfo.setOrganCode(""); // 组织代码重置为初始值
	        userInfo.setPassWord(MD5.md5(userInfo.getPassWord()).toUpperCase());
	        	userRepository.saveUserInfo(userInfo);
	        	
	        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
	            view.setAlias(userInfo.getUserCode());
	        }else {
	            view.setAlias(userInfo.getMobileTel());
	        }
	        view.toHome();
		}
	}

    @Override
    public void onBackClick() {

        // The view returns to login only when the repository reports a logged-in user; otherwise
        // the user is asked to exit manually.
        if (!userRepository.isLoggedIn()) {

        	view.showMsg("退出失败,请手动退出");
        } else {

            view.toLogin();
        }
    }
}
