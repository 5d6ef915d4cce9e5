/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): logs to the platform log.
 */
package io.dcloud.common.adapter.util;

import android.util.Log;

public class Logger {

    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
