/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): lists no stream apps.
 */
package io.dcloud.common.adapter.util;

import android.content.Context;

public class PlatformUtil {

    public static String getStartupSechemeList(Context context, String scheme) {
        return "";
    }
}
