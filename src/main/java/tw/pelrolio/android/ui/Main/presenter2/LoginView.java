package tw.pelrolio.android.ui.Main.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;

public interface LoginView {

	/**
	 * 显示已经保存的用户名和密码
	 */
	void loadSavedUser();

	/**
	 * 检查账号后登录
	 * @param loginId
	 * @param pwd
	 * @param net
	 */
	void attemptLogin(String loginId, String pwd, int net, boolean IsAutoLogin);

	/**
	 * 登陆数据
	 * @param loginId
	 * @param pwd
	 * @param IsAutoLogin
	 */
	void doLogin(String loginId, String pwd, boolean IsAutoLogin);

	/**
	 * 登录后保存用户的信息
	 * @param loginUser
	 */
	void onUserListLoaded(List<UserInfo> loginUser);

	/**
	 * 用户信息存储,跳转home页面
	 * @param user
	 */
	void onLoginSuccess(UserInfo user);

}
