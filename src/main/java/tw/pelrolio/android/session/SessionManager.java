/*
 * Keeps the signed-in user's credential, profile and the person list in the app database, so they
 * outlast a restart. Each save of LoginUser or UserInfo first empties that table, so one row of
 * each is kept and findFirst reads it back. isLoggedIn and isUserInfoSaved just test for those
 * rows. Database errors are logged and turned into empty lists, null or no change.
 */
package tw.pelrolio.android.session;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.util.DatabaseManager;

/**
 * 登录用户：登录凭证 LoginUser 与用户信息 UserInfo 存于本地数据库，重启后仍在。
 */
public class SessionManager implements UserRepository {

    private static SessionManager instance;

    private static final Object lock = new Object();

    private SessionManager() {

    }

    /**
     * Checks once without the lock and again inside it, so the lock is taken only until the first
     * instance exists.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public static UserRepository getUserRepository() {
        return getInstance();
    }

    private DbManager db() {
        return DatabaseManager.getInstance().getDb();
    }

    @Override
    public List<Person> findPersons(String filter) {
        List<Person> list = null;
        try {
            // The filter matches anywhere in UserName, and a null or empty filter matches every
            // person; % and _ in it act as LIKE wildcards.
            list = db().selector(Person.class)
                    .where("UserName", "like", "%" + (filter == null ? "" : filter) + "%")
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<Person>() : list;
    }

    @Override
    public void savePersons(List<Person> persons) {
        try {
            // The stored list is replaced, not merged: a null or empty list leaves no persons, and
            // if the delete fails the old list stays.
            db().delete(Person.class);
            if (persons != null && !persons.isEmpty()) {
                db().saveOrUpdate(persons);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Person> findAllPersons() {
        List<Person> list = null;
        try {
            list = db().findAll(Person.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<Person>() : list;
    }

    /** 只保留一个登录凭证 */
    @Override
    public void saveLoginUser(LoginUser user) {
        try {
            // Deleting first keeps a single credential; passing null just clears it, which logs
            // the user out.
            db().delete(LoginUser.class);
            if (user != null) {
                db().saveOrUpdate(user);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public LoginUser getLoginUser() {
        try {
            // Returns null when no credential is stored or the read fails.
            return db().findFirst(LoginUser.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 只保留一个用户信息 */
    @Override
    public void saveUserInfo(UserInfo user) {
        try {
            db().delete(UserInfo.class);
            if (user != null) {
                db().saveOrUpdate(user);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public UserInfo getUserInfo() {
        try {
            return db().findFirst(UserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 同 getUserInfo */
    public UserInfo getUser() {
        return getUserInfo();
    }

    /** 退出登录：清除登录凭证与用户信息 */
    @Override
    public void clearUser() {
        try {
            db().delete(LoginUser.class);
            // If deleting LoginUser throws, UserInfo is left in place.
            db().delete(UserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLoggedIn() {
        // A failed read also counts as logged out.
        return getLoginUser() != null;
    }

    @Override
    public boolean isUserInfoSaved() {
        return getUserInfo() != null;
    }
}
