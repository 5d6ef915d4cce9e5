/*
 * Stand-in for the WiseAPM monitoring agent (not served by any registry): the app only reports
 * to it, so this records nothing.
 */
package com.wiseapm.agent.android.harvest.appstartinfo;

import android.content.Context;

public class AppStaticUtils {

    public static void onAppStarted(Context base) {
    }

    public static void onAppLoadEnded(String name) {
    }

    public static void onAppRestart(String name) {
    }
}
