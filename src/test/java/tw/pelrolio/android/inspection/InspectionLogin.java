/*
 * Stores a fixed login user and user profile through the session manager, so each test that calls
 * logIn starts as the same logged-in user. The user code, name and community id stored here appear
 * in the other tests' expected titles and requests.
 */
package tw.pelrolio.android.inspection;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;

/** The logged-in user of these tests, stored the way the login screen stores it. */
final class InspectionLogin {
    private InspectionLogin() {
    }

    static void logIn() {
        LoginUser user = new LoginUser();
        user.setId(0);
        user.setUsername("1000-tw");
        user.setPassword("E1DB6F0379E148A24BE84916D1457BD0");
        user.setNet(1);
        SessionManager.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setUserCode("U01");
        info.setUserName("王五");
        info.setCommID("C9");
        SessionManager.getInstance().saveUserInfo(info);
    }
}
