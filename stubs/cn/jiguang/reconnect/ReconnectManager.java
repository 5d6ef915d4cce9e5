/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): there is no connection to restore.
 */
package cn.jiguang.reconnect;

public class ReconnectManager {

    private static final ReconnectManager INSTANCE = new ReconnectManager();

    public static ReconnectManager getInstance() {
        return INSTANCE;
    }

    public void onConnected() {
    }
}
