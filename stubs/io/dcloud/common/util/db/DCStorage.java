/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the mini-program storage; nothing to
 * migrate.
 */
package io.dcloud.common.util.db;

import android.content.Context;

public class DCStorage {

    private static DCStorage instance;

    public static synchronized DCStorage getDCStorage(Context context) {
        if (instance == null) {
            instance = new DCStorage();
        }
        return instance;
    }

    public void checkSPstorageToDB(Context context, String appid) {
    }
}
