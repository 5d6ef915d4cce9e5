/*
 * Stand-in for the JCore SDK's data-collection consent switch (not served by any registry):
 * keeps the consent given.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean granted) {
        auth = granted;
    }
}
