/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): the name of the process that owns
 * the push data (the app's main process here).
 */
package cn.jiguang.messenger;

import android.content.Context;

class CurrentProcess {

    static String getName(Context context) {
        return context.getApplicationInfo().processName;
    }
}
