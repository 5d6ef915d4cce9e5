/*
 * Checks SessionManager through the UserRepository interface. Saving two login users in a row
 * leaves only the last one readable. clearUser removes both the login user and the user info, and
 * after it isLoggedIn reports false.
 */
package tw.pelrolio.android.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;

/** The login user is kept in the local database, one at a time, until the user logs out. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /**
     * Every user built here has id 0, so the second save in the first test is expected to replace
     * the first rather than add a row.
     */
    private static LoginUser user(String name) {
        LoginUser user = new LoginUser();
        user.setId(0);
        user.setUsername(name);
        user.setPassword("PW");
        user.setNet(1);
        return user;
    }

    @Test
    public void loginUserIsKeptAndReadBack() {
        UserRepository session = SessionManager.getInstance();
        // Clearing first makes the isLoggedIn check start from an empty store, whatever earlier
        // tests saved.
        session.clearUser();
        assertFalse(session.isLoggedIn());

        session.saveLoginUser(user("1000-tw"));
        session.saveLoginUser(user("1000-um"));

        // Reading through getUserRepository shows it returns the same stored user that getInstance
        // saved.
        LoginUser read = SessionManager.getUserRepository().getLoginUser();
        assertEquals("1000-um", read.getUsername());
        assertEquals(1, read.getNet());
        assertTrue(session.isLoggedIn());
        // No user info is saved in this test, so a login user alone is not expected to count as
        // saved user info.
        assertFalse(session.isUserInfoSaved());
    }

    @Test
    public void logoutClearsLoginUserAndUserInfo() {
        UserRepository session = SessionManager.getInstance();
        session.saveLoginUser(user("1000-tw"));
        UserInfo info = new UserInfo();
        info.setLoginCode("tw");
        session.saveUserInfo(info);
        assertEquals("tw", session.getUserInfo().getLoginCode());

        session.clearUser();

        assertNull(session.getLoginUser());
        assertNull(session.getUserInfo());
        assertFalse(session.isLoggedIn());
    }
}
