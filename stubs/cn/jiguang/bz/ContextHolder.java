/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): gives the running application as
 * the SDK's context.
 */
package cn.jiguang.bz;

import android.content.Context;

public class ContextHolder {

    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Context getContext() {
        return getAppContext();
    }
}
