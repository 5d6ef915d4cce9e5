/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): there is no JCore module, so a call
 * answers nothing.
 */
package cn.jiguang.bridge;

import android.content.Context;

public class JCoreBridge {

    public static Object call(Context context, String action, Object args) {
        return null;
    }
}
