/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): collects no device information.
 */
package io.dcloud.stat.upload;

import android.app.Activity;
import android.content.SharedPreferences;

import io.dcloud.common.DHInterface.IApp;

import java.util.HashMap;

class DeviceInfoCollector {

    static HashMap<Object, Object> collect(Activity activity, SharedPreferences sp, IApp app) {
        return new HashMap<>();
    }
}
