/*
 * Closes an app when MessageHandler runs it. If an IApp is given, it first closes it through
 * AppManager. It then sends event 32 to the window manager for the activity and appid. The
 * activity is finished only when that call does not return Boolean true and the appid is the last
 * run app.
 */
package io.dcloud.app.startup;

import android.app.Activity;
import android.text.TextUtils;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.IMgr;
import io.dcloud.common.adapter.util.MessageHandler;
import io.dcloud.common.util.BaseInfo;

class CloseAppMessage implements MessageHandler.IMessages {
    final AppManager appManager;
    final IApp iApp;
    final Activity activity;
    final String appid;

    CloseAppMessage(AppManager app, IApp iApp, Activity activity, String appid) {
        this.appManager = app;
        this.iApp = iApp;
        this.activity = activity;
        this.appid = appid;
    }

    @Override
    public void execute(Object pArgs) {
        Object close;
        if (this.iApp != null) {
            AppManager.closeApp(this.appManager, this.activity, this.iApp);
        }
        // This is sent even when no IApp was given.
        close = this.appManager.dispatchEvent(IMgr.MgrType.WindowMgr, 32, new Object[]{this.activity, this.appid});
        // finish the activity unless the window manager reported that it handled the close
        if ((close instanceof Boolean ? !((Boolean) close).booleanValue() : true) && TextUtils.equals(BaseInfo.sLastRunApp, this.appid)) {
            // Clearing sLastRunApp first means a repeated close for the same appid will not finish
            // the activity again.
            BaseInfo.sLastRunApp = null;
            this.activity.finish();
        }
    }
}
