/*
 * Drives the login screen through the view. onLoginStart fills in any remembered username and
 * password. checkLogin asks the view to confirm when the entered account differs from the stored
 * user. login normalizes the account with the configured prefix, may remember the credentials, and
 * hands the request to the view. onLoginSuccess takes the returned UserInfo, resets and hashes a
 * newly seen account, saves it, resumes JPush, sets the push alias and goes home. All state sits
 * in the SessionManager repository and AppConfig; the presenter keeps only its view and repository
 * references.
 */
package tw.pelrolio.android.ui.Main.mvpimpl;

import cn.jpush.android.api.JPushInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.util.MD5;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Main.contract2.LoginContract;
import tw.pelrolio.android.util.CommonUtils;

//登录类
public class LoginPresenter implements LoginContract.LoginView {

	//绑定的View
	private LoginContract.LoginPresenter view;
	//用户数据仓库
	private UserRepository userRepository;

	public LoginPresenter(LoginContract.LoginPresenter view) {
		this.view = view;
		//获取单例session
		userRepository = SessionManager.getInstance();
	}

	/**登录开始
	 *  1.启动监听器
	 *  2.如果userRepository已经保存了登录用户,把保存的用户名和密码返回给view
	 */

	@Override
	public void onLoginStart() {
		//初始化监听器
		view.initListener();

		LoginUser mLoginUserInfo = userRepository.getLoginUser();

		//获取当前是否已经保存了用户名和密码
		if (mLoginUserInfo != null) {
			// A name saved by login() carries login_prefix, so only the segment after the first
			// "-" is shown. If login_prefix were "1234-", a stored "1234-tw" shows as "tw". This
			// relies on the prefix containing a "-".
			if (mLoginUserInfo.getUsername().contains(App.getApplication().getString(R.string.login_prefix))) {
				// For one VERSION_TYPE prefix the remembered mobile number is shown instead of the
				// account.
				view.setUsername(
						App.getApplication().getString(R.string.VERSION_TYPE).startsWith("xinghe") ?
								mLoginUserInfo.getMobileTel() : mLoginUserInfo.getUsername().split("-")[1]);//返回给view账号数据
			} else {
				view.setUsername(mLoginUserInfo.getUsername());//返回给view账号数据
			}
			//返回保存的密码
			view.setPassword(AppConfig.getInstance().getPassword());//返回给view密码数据
		}
	}

	/**检查数据是否正确和通知显示Dialog进行下一步检查
	 * 1.检查用户名是否为空
	 * 2.如果含有[-],则账号取[-]后面的数据
	 * 3.如果本地保存的用户与输入的账号不同则显示提示dialog,否则继续登录
	 * @param loginId
	 * @param pwd
	 * @param rememberUser
	 */

	@Override
	public void checkLogin(String loginId, String pwd, boolean rememberUser) {
		//如果账号为空
		if (CommonUtils.isBlank(loginId)) {
			//提示用户名不能为空
			view.showMsg("用户名不能为空!");
		} else {
			// Only the segment after the first "-" is compared, so "1234-tw" and "tw" both compare
			// as "tw". The comparison with the stored login code ignores case.
			String _loginId = loginId.contains("-") ? loginId.split("-")[1] : loginId;
			//获取本地保存账号数据
			UserInfo user = userRepository.getUserInfo();
			//本地已有用户,而且与传入的账号不一致
			if (user != null && !user.getLoginCode().toLowerCase().equals(_loginId.toLowerCase())) {
				//不相同的时候使用
				view.showNoticeDialog(loginId, pwd, rememberUser);
			} else {
				//相同的时候使用
				login(loginId, pwd, rememberUser);
			}
		}
	}

	/**登录
	 * 1.读取网络配置
	 * 2.读取公司prefix
	 * 3.账号不符合格式时补上prefix,再检查账号格式
	 * 4.检查密码
	 * 5.需要时保存登录用户数据
	 * 6.根据版本选择view.loginXh或view.login
	 * 7.保存网址
	 * @param loginId
	 * @param pwd
	 * @param rememberUser
	 */
	@Override
	public void login(String loginId, String pwd, boolean rememberUser) {
		// The resource must hold an integer, or parseInt throws NumberFormatException. The value
		// is stored on a remembered user and passed to the view as text.
		final int net_ = Integer.parseInt(x.app().getString(R.string.net));//网络配置
		final String prefix = x.app().getString(R.string.login_prefix);//账号公司前缀
		//^\\d{4}- 表示以4个数字加-开头
		//.* 表示后面可有可无
		Pattern pattern = Pattern.compile("^\\d{4}-.*");
		// A Matcher stays bound to its input, so it is rebuilt below once the prefix has been
		// added.
		Matcher macher = pattern.matcher(loginId);
		//如果有前缀
		if (!CommonUtils.isBlank(prefix)) {
			// The prefix is added only when the id neither starts with four digits and "-" nor
			// already contains the prefix. Input "tw" with prefix "1234-" becomes "1234-tw", while
			// "1234-tw" is left alone and not doubled.
			if (!macher.matches() && !loginId.contains(prefix)) {
				loginId = prefix + loginId;
				macher = pattern.matcher(loginId);
			}
		}
		//如果字符串开头跟\\d{4}-吻合就返回true
		if (!macher.matches()) {
			// This branch is reached when the id still fails the pattern, for example when a blank
			// prefix leaves "tw" unchanged.
			view.showMsg("用户名格式不对(例:" + prefix + "tw)!");
		} else if (CommonUtils.isBlank(pwd)) {
			view.showMsg("密码不能为空!");
		} else {
			//需要保存账号时
			if (rememberUser) {
				// The remembered credentials keep the prefixed name, the password as typed in
				// enablePassword, its uppercase MD5 hex in password, and the net value.
				LoginUser user = new LoginUser();//保存登录用户数据到user
				user.setId(0);
				user.setUsername(loginId);
				user.setEnablePassword(pwd);
				user.setPassword(MD5.md5(pwd).toUpperCase());
				user.setNet(net_);
				userRepository.saveLoginUser(user);//保存登录用户数据到userRepository
			}
			// The view performs the actual request; VERSION_TYPE only selects which view method is
			// called.
			if (App.getApplication().getResources().getString(R.string.VERSION_TYPE).startsWith("xinghe")) {
				view.loginXh(loginId, pwd, String.valueOf(net_));
			} else {
				view.login(loginId, pwd, String.valueOf(net_));
			}
			// The entry URL is stored after the request is handed off, on both branches.
			AppConfig.getInstance().setUrl(x.app().getString(R.string.entry1));
		}
	}

	/**登录成功
	 * 1.登录用户Data是否为null,是则提示登录失败(2)
	 * 2.取本地保存的用户
	 * 3.本地没有用户或登录名不同时,清除当前用户并重置新用户数据
	 * 4.保存用户数据
	 * 5.帐号推送恢复
	 * 6.根据版本选择setAlias(推送帐号)
	 * @param user
	 */

	@Override
	public void onLoginSuccess(UserInfo user) {
		//如果登录用户Data为null
		if (user == null) {
			// A null user reports failure code (2), and nothing is saved.
			view.showMsg("登录失败(2)");
		} else {
			//取本地保存的用户
			UserInfo oldUser = userRepository.getUserInfo();
			//本地没有用户或登录名与传入的不同
			if (oldUser == null || !oldUser.getLoginCode().equals(user.getLoginCode())) {
				//清除上一个帐号的登录凭证和用户(本次登录保存的凭证保留)
				LoginUser loginUser = userRepository.getLoginUser();
				// Remembered credentials count as this account's when their name ends with "-"
				// plus the login code, ignoring case; "1234-TW" matches code "tw". Only otherwise
				// is the user cleared, so credentials saved by login() for this account survive.
				if (loginUser != null && !loginUser.getUsername().toLowerCase().endsWith("-" + user.getLoginCode().toLowerCase()))
					userRepository.clearUser();
				//重置id和组织代码,密码转为MD5
				user.setId(0);
				// This reset runs only for a new or changed account: id 0, empty organ code, and
				// the server password replaced by its uppercase MD5. A returning account is saved
				// as received.
				user.setOrganCode("");
				user.setPassWord(MD5.md5(user.getPassWord()).toUpperCase());
			}
			//保存用户数据到本地
			userRepository.saveUserInfo(user);
			//帐号推送恢复
			JPushInterface.resumePush(App.getApplication());
			// The push alias is the user code for one VERSION_TYPE prefix and the mobile number
			// for all others.
			if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
				//推送别名为用户代码
				view.setAlias(user.getUserCode());
			} else {
				//推送别名为手机
				view.setAlias(user.getMobileTel());
			}
			//进入主页
			view.toHome();
		}
	}
}
