package tw.pelrolio.android.user;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;

/** The logged-in user of these tests, stored the way the login screen (LoginNewActivity) stores it. */
final class UserLogin {
    static final String PASSWORD = "123456";

    private UserLogin() {
    }

    static void logIn() {
        LoginUser user = new LoginUser();
        user.setUsername("1000-tw");
        user.setEnablePassword(PASSWORD);
        user.setPassword("E10ADC3949BA59ABBE56E057F20F883E");
        user.setNet(1);
        SessionManager.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setUserCode("U01");
        info.setUserName("王五");
        info.setMobileTel("13800000000");
        info.setCommID("C9");
        SessionManager.getInstance().saveUserInfo(info);
        AppConfig.getInstance().setPassword(PASSWORD);
    }

    /** A server answer: {"Result":ok,"data":<data, a JSON value>}. */
    static String answer(boolean ok, String data) {
        return "{\"Result\":" + ok + ",\"data\":" + data + "}";
    }
}
