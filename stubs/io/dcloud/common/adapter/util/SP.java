/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): opens a named preferences file.
 */
package io.dcloud.common.adapter.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SP {

    public static SharedPreferences getOrCreateBundle(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
