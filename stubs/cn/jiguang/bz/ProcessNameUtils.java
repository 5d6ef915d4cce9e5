/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): the name of the app's process.
 */
package cn.jiguang.bz;

import android.content.Context;

public class ProcessNameUtils {

    public static String getProcessName(Context context) {
        return context.getApplicationInfo().processName;
    }
}
