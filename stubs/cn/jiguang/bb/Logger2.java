/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): writes the SDK's log lines to the platform log.
 */
package cn.jiguang.bb;

import android.util.Log;

public class Logger2 {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
