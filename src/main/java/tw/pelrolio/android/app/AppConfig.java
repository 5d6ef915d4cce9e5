/*
 * Process-wide singleton that keeps app settings in a PreferenceStore file named "global". It
 * holds flags, the community name, server address and token, the user's password, texts returned
 * for failed inspections, the ring and agreement flags, push state and a JSON module list. Each
 * getter/setter pair reads and writes one fixed key, while getValue and putValue reach any key in
 * the same file. The store is opened on the first getInstance call through x.app(), so xUtils must
 * already be initialised, as App.onCreate does.
 */
package tw.pelrolio.android.app;

import com.google.gson.Gson;

import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Main.AppModuleBean;

public class AppConfig {

	private static final Object lock = new Object();
	private static AppConfig instance;
	private final PreferenceStore preferences;

	/**
	 * Double-checked creation: the outer check skips locking once the instance exists, and the
	 * inner check stops two threads that both passed the outer check from building two instances.
	 */
	public static AppConfig getInstance() {
		if (AppConfig.instance == null) {
			synchronized (AppConfig.lock) {
				if (AppConfig.instance == null) {
					AppConfig.instance = new AppConfig();
				}
			}
		}
		return AppConfig.instance;
	}

	/** 质量配置 */
	private static final String qualityConfigKey = "QualityConfig";
	public boolean isQualityConfig() {
		// A key never written reads as false, the one-argument default in SharedPreferencesStore.
		return preferences.getBoolean(qualityConfigKey);
	}

	public void setQualityConfig(boolean isQualityConfig) {
		preferences.putBoolean(qualityConfigKey, isQualityConfig);
	}

	/** 小区名称 */
	private static final String commNameKey = "CommName";

	/**
	 * Returns "" rather than null when nothing has been stored.
	 */
	public String getCommName() {
		return preferences.getString(commNameKey);
	}

	/**
	 * defaultName is returned only when the key is absent; a stored empty string is returned as
	 * is.
	 */
	public String getCommNameOr(String defaultName) {
		return preferences.getString(AppConfig.commNameKey,defaultName);
	}

	public void setCommName(String commName) {
		this.preferences.putString(commNameKey, commName);
	}

	/** 服务器地址 */
	private static final String urlKey = "url";

	public void setUrl(String url) {
		this.preferences.putString(urlKey, url);
	}

	public String getUrl() {
		return this.preferences.getString(urlKey);
	}

	/** 服务器令牌 */
	private static final String blTokenKey = "BlToken";

	public void setBlToken(String blToken) {
		this.preferences.putString(blTokenKey, blToken);
	}

	public String getBlToken() {
		return this.preferences.getString(blTokenKey);
	}

	/** 密码 */
	private static final String passwordKey = "Password";

	public void setPassword(String password) {
		this.preferences.putString(passwordKey, password);
	}

	public String getPassword() {
		return this.preferences.getString(passwordKey);
	}

	/** 用户是否点击 */
	private static final String isClickKey = "isClick";

	public void setClick(boolean isClick) {
		this.preferences.putBoolean(isClickKey, isClick);
		;
	}

	public boolean isClick() {
		return this.preferences.getBoolean(isClickKey);
	}

	/** 不合格返回 */
	private static final String unQualifiedKey = "unQualifiedString";

	public void setUnQualifiedString(String unQualifiedString) {
		this.preferences.putString(unQualifiedKey, unQualifiedString);
		;
	}

	public String getUnQualifiedString() {
		return this.preferences.getString(unQualifiedKey);
	}

	/** 装修不合格返回 */
	private static final String decorateUnQualifiesKey = "decorateUnQualifiesString";

	public String getDecorateUnQualifiesString() {
		return this.preferences.getString(decorateUnQualifiesKey);
	}

	public void setDecorateUnQualifiesString(String unQualifiedString) {
		this.preferences.putString(decorateUnQualifiesKey, unQualifiedString);
		;
	}

	/** 空置申请不合格返回 */
	private static final String vacantUnQualifiesKey = "vacantUnQualifiesString";

	public String getVacantUnQualifiesString() {
		return this.preferences.getString(vacantUnQualifiesKey);
	}

	public void setVacantUnQualifiesString(String unQualifiedString) {
		this.preferences.putString(vacantUnQualifiesKey, unQualifiedString);
		;
	}

	private static final String isPlayPushMusicKey = "isPlayPushMusic";

	/**
	 * 是否响铃
	 * 
	 */
	public boolean isPlayPushMusic() {
		// Defaults to true when never set, unlike the other flags here, which default to false.
		return this.preferences.getBoolean(isPlayPushMusicKey, true);
	}

	public void setPlayPushMusicEnabled(boolean isPlayPushMusic) {
		this.preferences.putBoolean(isPlayPushMusicKey, isPlayPushMusic);
	}
	private final String errorKey="mError";
	private final String resultKey="mResult";
	private final String appModuleListKey="mAppModuleList";

	/**
	 * Returns the raw JSON text written by setAppModuleList, or "" if nothing was stored, so
	 * callers must parse it themselves.
	 */
	public String getAppModuleList() {
		return preferences.getString(appModuleListKey);
	}

	public void setAppModuleList(List<AppModuleBean> list) {
		// Gson writes a null list as the text "null" and an empty list as "[]".
		Gson converter = new Gson();
		this.preferences.putString(appModuleListKey, converter.toJson(list));
	}

	/**
	 * Shares one key space with the named settings, so passing a key such as "url" to putValue
	 * overwrites that setting.
	 */
	public String getValue(String key) {
		return this.preferences.getString(key);
	}

	public void putValue(String key, String value) {
		this.preferences.putString(key,value);
	}

	private static final String isAgreementKey = "isAgreement";

	/**
	 * 是否已同意协议
	 * true 同意
	 */
	public boolean isAgreement() {
		return this.preferences.getBoolean(isAgreementKey, false);
	}

	public void setAgreement(boolean isAgreement) {
		this.preferences.putBoolean(isAgreementKey, isAgreement);
	}

	private static final String pushIsConnectedKey = "pushIsConnected";

	/**
	 * 推送是否连接成功
	 */
	public boolean isPushConnected() {
		return this.preferences.getBoolean(pushIsConnectedKey, false);
	}

	public void setPushConnected(boolean isPushConnected) {
		this.preferences.putBoolean(pushIsConnectedKey, isPushConnected);
	}

	private AppConfig() {
		super();
		// Uses x.app(), which exists only after x.Ext.init has run.
		this.preferences = new SharedPreferencesStore(x.app().getApplicationContext(), "global");
	}

}
