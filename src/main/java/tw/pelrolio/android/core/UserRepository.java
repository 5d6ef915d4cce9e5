/*
 * Declares storage of the login user, user details and a list of persons. It adds the isLoggedIn
 * and isUserInfoSaved checks and clearUser.
 */
package tw.pelrolio.android.core;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;

public interface UserRepository {
    List<Person> findPersons(String filter);

    void savePersons(List<Person> persons);

    void saveLoginUser(LoginUser user);

    void saveUserInfo(UserInfo user);

    LoginUser getLoginUser();

    void clearUser();

    UserInfo getUserInfo();

    boolean isLoggedIn();

    boolean isUserInfoSaved();

    List<Person> findAllPersons();
}
