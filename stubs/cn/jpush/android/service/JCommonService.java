/*
 * Stand-in for the JPush push SDK (not served by any registry; a push service is not rebuilt
 * here): the service the app extends to host
 * the SDK; it offers no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
