/*
 * A second login flow for the contract LoginView, with the same check-then-login sequence as the
 * mvpimpl presenter. Its prefix is login_corp plus "-", the net is fixed at 1, and VERSION_TYPE
 * chooses both the password hashing and the login call. onLoginSuccess saves the user as given.
 * onUserListLoaded takes the first user of a list, may rebuild the remembered credentials or
 * divert a first login to verification, then resets a new account, saves it, resumes JPush, sets
 * the alias and goes home. State is kept in the SessionManager repository and AppConfig.
 */
package tw.pelrolio.android.ui.Main.presenter;

import cn.jpush.android.api.JPushInterface;

import java.util.List;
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
import tw.pelrolio.android.ui.Main.presenter2.LoginView;
import tw.pelrolio.android.util.CommonUtils;

public class UserLoginPresenter implements LoginView {

	private final UserRepository userRepository;
	private final tw.pelrolio.android.ui.Main.contract.LoginView view;

	public UserLoginPresenter(tw.pelrolio.android.ui.Main.contract.LoginView view) {
		this.view = view;
		//获取单例session
		userRepository = SessionManager.getInstance();
	}

	/**登录开始
	 *  1.启动监听器
	 *  2.如果userRepository已经保存了登录用户,把保存的用户名和密码返回给view
	 */
	@Override
	public void loadSavedUser() {
		//初始化监听器
		view.initListener();
		//获取是否已经保存了用户名和密码
		LoginUser user = userRepository.getLoginUser();

		// With remembered credentials, one VERSION_TYPE prefix shows the mobile number. Otherwise
		// a name containing login_prefix shows only its segment after the first "-".
		if (user != null) {
			//特定版本显示手机号
			if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("xinghe")) {
				//用户账号
				view.setUsername(user.getMobileTel());//返回给view账号数据
			} else {
				//账号包含前缀时前台不显示前缀
				if (user.getUsername().contains(x.app().getString(R.string.login_prefix))) {
					//用户账号
					view.setUsername(user.getUsername().split("-")[1]);//返回给view账号数据
				} else {
					//用户账号
					view.setUsername(user.getUsername());//返回给view账号数据
				}
			}
			//用户密码
			view.setPassword(AppConfig.getInstance().getPassword());//返回给view密码数据
		}
	}

	/**检查账号后登录
	 * 1.检查用户名是否为空
	 * 2.检查是否包含"-",(有的话取后面的)
	 * 3.本地保存的用户与输入的账号不同时显示提示dialog,否则继续登录
	 * @param username
	 * @param password
	 * @param net
	 * @param IsAutoLogin
	 */
	@Override
	public void attemptLogin(String username, String password, final int net, boolean IsAutoLogin) {
		//如果为空
		if (CommonUtils.isBlank(username)) {
			// The entered account's segment after the first "-" is compared with the stored login
			// code, ignoring case. The net argument reaches only the notice dialog, not doLogin.
			view.showMsg("用户名不能为空!");
		} else {
			//判断包含有"-"
			String _username = username.contains("-") ? username.split("-")[1] : username;//获得"-"后账号
			//获取保存账号
			UserInfo oldUser = userRepository.getUserInfo();//获取userRepository中登录用户
			//如果存在账号并且本地账号跟传入的登录用户的帐号不相同的时候
			if (oldUser != null && !oldUser.getLoginCode().toLowerCase().equals(_username.toLowerCase())) {
				//显示提示dialog
				view.showNoticeDialog(username, password, net, IsAutoLogin);
			} else {
				//继续登录
				doLogin(username, password, IsAutoLogin);
			}
		}
	}

	/**登陆数据
	 *  1.账号不符合格式时补上公司前缀,再检查账号格式
	 *  2.Username\password不为空
	 *  3.需要时保存登录凭证
	 *  4.是ruibang时
	 * 		1)判断是否包含"-"有取后面账号,否则账号依然为传输账号;
	 * 		2)把账号和密码传给view
	 * 	5.否则
	 *      1)view登录
	 *      2)设置URL
	 * @param username
	 * @param password
	 * @param IsAutoLogin
	 */
	@Override
	public void doLogin(String username, String password, boolean IsAutoLogin) {
		// Because "-" is always appended, the prefix is never blank, so the check below always
		// runs. A login_corp of "1234" turns "tw" into "1234-tw".
		final String prefix = App.getApplication().getString(R.string.login_corp) + "-";//公司前缀加"-"
		//^\\d{4}- 表示以4个数字加-开头
		//.* 表示后面可有可无
		Pattern pattern = Pattern.compile("^\\d{4}-.*");
		Matcher matcher = pattern.matcher(username);
		//如果前缀不为空
		if (!CommonUtils.isBlank(prefix)) {
			//如果字符串开头跟\\d{4}-不吻合且不包含前缀
			if (!(matcher.matches()) && !username.contains(prefix)) {
				username = prefix + username;
				// The matcher is rebuilt because a Matcher stays bound to the input it was created
				// with.
				matcher = pattern.matcher(username);
			}
		}
		//如果字符串开头跟\\d{4}-吻合
		if (!(matcher.matches())) {
			//如果字符串开头跟\\d{4}-不吻合
			view.showMsg("用户名格式不对(例:" + prefix + "tw)!");
		} else {
			//如果username为空
			if (CommonUtils.isBlank(username)) {
				view.showMsg("用户名不能为空!");
			} else {
				//如果Password为空
				if (CommonUtils.isBlank(password)) {
					// The password is checked only after the account format passes.
					view.showMsg("密码不能为空!");
				} else {
					//如果选了"保存账号",保存登录凭证
					if (IsAutoLogin) {
						LoginUser loginUser = new LoginUser();//新LoginUser
						loginUser.setId(0);//不存在赋0
						loginUser.setUsername(username);//存入用户名
						loginUser.setEnablePassword(password);//存放输入密码
						// The remembered password is stored as uppercase MD5 only for one
						// VERSION_TYPE prefix; other versions store it as entered. The net is
						// always 1 on this path.
						if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("jiaze")) {
							loginUser.setPassword(MD5.md5(password).toUpperCase());//存放MD5密码
						} else {
							loginUser.setPassword(password);//存放明文
						}
						loginUser.setNet(1);

						userRepository.saveLoginUser(loginUser);//保存登陆凭证
					}
					// One VERSION_TYPE prefix requests a token with the account after the first
					// "-" ("1234-tw" gives "tw"); the entry URL is not set on that path.
					if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("ruibang")) {
						String _username = username.contains("-") ? username.split("-")[1] : username;//没有"-"返回当前参数值
						view.getUniToken(_username, password);
					} else {
						view.login(username, password, String.valueOf(1));
						AppConfig.getInstance().setUrl(App.getApplication().getString(R.string.entry1));
					}
				}
			}
		}
	}

	/**登录成功
	 * 1.登录用户Data是否为null,是则提示登录失败(1)
	 * 2.清除当前登录用户
	 * 3.保存用户数据
	 * 4.根据版本选择setAlias(推送帐号)
	 * @param user
	 */
	@Override
	public void onLoginSuccess(UserInfo user) {
		//如果登录用户Data为null
		if (user == null) {
			// Failure code (1) marks a null user here, unlike the (2) used by the other presenter.
			view.showMsg("登录失败(1)");
		} else {
			//清除当前登录用户
			userRepository.isLoggedIn();
			//保存登录信息
			userRepository.saveUserInfo(user);
			// The alias is the user code for one VERSION_TYPE prefix and the mobile number for all
			// others.
			if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
				view.setAlias(user.getUserCode());//帐号设置
			} else {
				view.setAlias(user.getMobileTel());//帐号设置
			}
			//前往主页面
			view.toHome();
		}
	}

	/**登录成功后方法
	 * 1.用户List是否为空,是则提醒登录失败(1);否则取List第一个用户Data
	 * 2.用户Data是否为null,是则提醒登录失败(2)
	 * 3.特定版本把登录凭证存入LoginUser,首次登录时进入验证页面
	 * 4.获取userRepository(也就是session)中的用户Data
	 * 5.本地没有用户或登录名不同时,清除当前用户并重置新用户数据
	 * 6.保存用户数据到本地数据库
	 * 7.帐号推送恢复
	 * 8.根据版本选择setAlias(推送帐号)
	 * @param user
	 */
	@Override
	public void onUserListLoaded(List<UserInfo> user) {
		//如果用户集合Data为空
		if (CommonUtils.isListEmpty(user)) {
			// An empty or null list reports (1), and a null first element reports (2); elements
			// after the first are ignored.
			view.showMsg("登录失败(1)");
		} else {
			UserInfo userInfo = user.get(0);//取用户Data
			//用户Data是否为null
			if (userInfo == null) {
				view.showMsg("登录失败(2)");
			} else {
				//特定版本保存登录凭证
				if (App.getApplication().getResources().getString(R.string.VERSION_TYPE).startsWith("xinghe")) {
					// For one VERSION_TYPE prefix, stored data is cleared and credentials are
					// rebuilt from the server user. They hold login_prefix plus the login code,
					// the plain and MD5 password, the mobile number, and net parsed from the
					// resource.
					userRepository.clearUser();//清空当前用户

					LoginUser loginUser = new LoginUser();//新LoginUser
					loginUser.setId(0);//不存在赋0
					loginUser.setUsername(App.getApplication().getString(R.string.login_prefix) + userInfo.getLoginCode());//存入用户名
					loginUser.setEnablePassword(userInfo.getPassWord());//存放输入密码
					loginUser.setMobileTel(userInfo.getMobileTel());
					loginUser.setPassword(MD5.md5(userInfo.getPassWord()).toUpperCase());//存放MD5密码
					loginUser.setNet(Integer.parseInt(App.getApplication().getString(R.string.net)));

					userRepository.saveLoginUser(loginUser);//保存登陆凭证
					//首次登录
					if ("1".equals(userInfo.getIsFirstLogin())) {
						// A first login, marked by isFirstLogin "1", goes to verification and
						// returns before the user is saved or push is resumed.
						view.toVerificationActivity(userInfo);//进入验证页面
						return;//直接返回
					}
				}

				//获取userRepository(也就是session)中返回用户Data
				UserInfo oldUser = userRepository.getUserInfo();//获取userRepository中登录用户
				//如果本地用户数据为null 或者 本地登录用户跟传入的登录用户的帐号不相同的时候
				if (oldUser == null || !oldUser.getLoginCode().equals(userInfo.getLoginCode())) {
					//清除上一个帐号的登录凭证和用户(本次登录保存的凭证保留)
					LoginUser loginUser = userRepository.getLoginUser();
					// Remembered credentials are kept only when their name ends with "-" plus the
					// login code, ignoring case; any other remembered account is cleared.
					if (loginUser != null && !loginUser.getUsername().toLowerCase().endsWith("-" + userInfo.getLoginCode().toLowerCase()))
						userRepository.clearUser();
					//重置id和组织代码,密码转为MD5
					userInfo.setId(0);
					// Only a new or changed account gets id 0, an empty organ code and an
					// MD5-hashed password; a returning account is saved unchanged.
					userInfo.setOrganCode(""); // 组织代码重置为初始值
					userInfo.setPassWord(MD5.md5(userInfo.getPassWord()).toUpperCase());
				}
				userRepository.saveUserInfo(userInfo);

				// Push is resumed before the alias is set, then the view moves to home.
				JPushInterface.resumePush(App.getApplication());//帐号推送恢复
				if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
					view.setAlias(userInfo.getUserCode());
				} else {
					view.setAlias(userInfo.getMobileTel());
				}
				view.toHome();
			}
		}
	}
}
