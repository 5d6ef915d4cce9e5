/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): initialising reports that no
 * mini-program runtime is present, and starting a mini-program throws, which the caller catches.
 */
package io.dcloud.feature.sdk;

import android.content.Context;

import org.json.JSONObject;

public class DCUniMPSDK {

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUNIMPPreInitCallback callback) {
        if (callback != null) {
            callback.onInitFinished(false);
        }
    }

    public void startApp(Context context, String appId, JSONObject arguments) throws Exception {
        throw new Exception("no mini-program runtime: " + appId);
    }

    public interface IDCUNIMPPreInitCallback {
        void onInitFinished(boolean success);
    }
}
