/*
 * Prepares an app before startup. It first moves stored preferences into DCStorage's database, and
 * in the uni mini-program SDK mode it also reconciles the bundled app resources with the cached
 * copy by comparing the version codes in their configs. onExecuting returns a status Integer: 1
 * after reconciling, 0 outside SDK mode, or a negative code when the configs cannot be used.
 * onExecuteEnd posts an error message for negative codes in SDK mode and then posts the finish
 * message in every case. The activity's requested orientation is taken from whichever config wins.
 */
package io.dcloud.app.startup;

import android.app.Activity;
import android.text.TextUtils;

import io.dcloud.common.adapter.io.DHFile;
import io.dcloud.common.adapter.util.AsyncTaskHandler;
import io.dcloud.common.adapter.util.MessageHandler;
import io.dcloud.common.util.BaseInfo;
import io.dcloud.common.util.PdrUtil;
import io.dcloud.common.util.db.DCStorage;
import io.dcloud.feature.internal.sdk.SDK;

import org.json.JSONObject;

class AppPrepareTask implements AsyncTaskHandler.IAsyncTaskListener {
    final AppManager appManager;
    final String appid;
    final Activity activity;
    final String cls;

    AppPrepareTask(AppManager app, String appid, Activity act, String cls) {
        this.appManager = app;
        this.appid = appid;
        this.activity = act;
        this.cls = cls;
    }

    /**
     * Returns -1001 when the config is null or has no readable integer version.code, so callers
     * can tell an absent or unreadable config apart from a real code.
     */
    private int getVersionCode(JSONObject ins) {
        int code = -1001;
        if (ins != null) {
            try {
                code = ins.getJSONObject("version").getInt("code");
            } catch (Exception e) {
            }
        }
        return code;
    }

    @Override
    public void onExecuteEnd(Object result) {
        if (SDK.isUniMPSDK()) {
            if (result != null) {
                // result is the Integer from onExecuting, so the parse holds. Only negative
                // statuses such as -1001 or -1002 are reported, and the finish message below is
                // sent either way.
                int res = Integer.valueOf(result.toString()).intValue();
                if (res < 0) {
                    MessageHandler.sendMessage(new StartupErrorMessage(this, res), null);
                }
            }
        }
        MessageHandler.sendMessage(new StartupFinishMessage(this), null);
    }

    @Override
    public Object onExecuting() {
        int orientation = 2;
        // A failure in the storage migration is swallowed so that preparation still continues.
        try {
            DCStorage dCStorage = DCStorage.getDCStorage(this.activity);
            if (dCStorage != null) {
                Activity activity = this.activity;
                // An empty appid falls back to the default boot app.
                String str = TextUtils.isEmpty(this.appid) ? BaseInfo.sDefaultBootApp : this.appid;
                dCStorage.checkSPstorageToDB(activity, str);
            }
        } catch (Exception e) {
        }
        if (SDK.isUniMPSDK()) {
            // Both config files sit under <bootApp>/<www dir><config>, one under the bundled
            // resource root and one under the cache root. The directory forms below are what get
            // copied.
            String relativelyPath2SdCard = BaseInfo.sDefaultBootApp + "/" + BaseInfo.APP_WWW_FS_DIR + BaseInfo.sConfigXML;
            String sdCardFileSrc = BaseInfo.sCacheFsAppsPath + BaseInfo.sDefaultBootApp + "/";
            String buildInApkFileSrc = BaseInfo.sBaseResAppsPath + BaseInfo.sDefaultBootApp + "/";
            String buildInFileSrc = BaseInfo.sBaseResAppsPath + relativelyPath2SdCard;
            String sdCardFile = BaseInfo.sCacheFsAppsPath + relativelyPath2SdCard;
            JSONObject bundledJson = PdrUtil.getConfigData(this.activity, BaseInfo.sDefaultBootApp, buildInFileSrc, true);
            JSONObject cachedJson = PdrUtil.getConfigData(this.activity, BaseInfo.sDefaultBootApp, sdCardFile, false);
            int bundledCode = getVersionCode(bundledJson);
            int cachedCode = getVersionCode(cachedJson);
            // copy the bundled app into the cache when it is missing there or older than the bundled one
            if (cachedCode < 0 && bundledCode > 0) {
                DHFile.copyDir(buildInApkFileSrc, sdCardFileSrc);
                try {
                    orientation = PdrUtil.getConfigOrientation(bundledJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bundledCode == -1001 && cachedCode == -1001) {
                return Integer.valueOf(-1001);
            } else {
                if (bundledCode == -1002 || cachedCode == -1002) {
                    return Integer.valueOf(-1002);
                }
                // Example: bundled 7 and cached 5 deletes the cached directory and copies it
                // again, so files absent from the bundle do not remain. Equal codes, a newer cache
                // or a non-positive bundled code keep the cache and its orientation.
                if (bundledCode > 0 && cachedCode > 0 && bundledCode > cachedCode) {
                    DHFile.delete(sdCardFileSrc);
                    DHFile.copyDir(buildInApkFileSrc, sdCardFileSrc);
                    try {
                        orientation = PdrUtil.getConfigOrientation(bundledJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        orientation = PdrUtil.getConfigOrientation(cachedJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only on the non-error paths. The default 2 stays only if reading the
            // orientation threw.
            this.activity.setRequestedOrientation(orientation);
            return Integer.valueOf(1);
        }
        return Integer.valueOf(0);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onExecuteBegin() {
    }
}
