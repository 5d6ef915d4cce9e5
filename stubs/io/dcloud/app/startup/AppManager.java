/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the mini-program manager; no
 * mini-program runs, so closing does nothing and no manager handles an event.
 */
package io.dcloud.app.startup;

import android.app.Activity;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.IMgr;

class AppManager {

    static void closeApp(AppManager manager, Activity activity, IApp app) {
    }

    Object dispatchEvent(IMgr.MgrType type, int event, Object args) {
        return null;
    }
}
