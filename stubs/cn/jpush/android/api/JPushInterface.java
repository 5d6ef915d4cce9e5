/*
 * Stand-in for the JPush push SDK (not served by any registry; a push service is not rebuilt
 * here): there is no push server, so nothing
 * connects; the stop/resume state and the alias are kept in memory.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean pushStopped;
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static boolean getConnectionState(Context context) {
        return false;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void getAlias(Context context, int sequence) {
    }
}
