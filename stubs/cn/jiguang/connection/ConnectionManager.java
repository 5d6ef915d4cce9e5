/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): there is no push connection, so it
 * is never logged in.
 */
package cn.jiguang.connection;

public class ConnectionManager {

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return false;
    }
}
